package app.ads;

/**
 * The app's listener for video ads, handed the reports that AdTracker receives
 */
interface VideoAdListener extends AdListener {
}
