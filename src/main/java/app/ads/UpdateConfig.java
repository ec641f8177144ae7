package app.ads;

/**
 * The update info: the latest version code, the days between checks (0 meaning one) and the text
 * of the update prompt. Nothing downloads it (the maker's server is not rebuilt), so it holds only
 * what is set on it; by default no version is newer.
 */
final class UpdateConfig {
    int latestVersionCode;
    int checkIntervalDays;
    String title;
    String message;
}
