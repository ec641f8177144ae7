package app.ads;

import java.io.File;

/**
 * Fetch of an offer image that is neither cached nor in the data dir. The images would come from
 * the maker's server, which is not rebuilt, so AdUtils.executeTask downloads nothing.
 */
final class ImageDownloadTask {
    ImageDownloadTask(ImageLoader loader, BitmapCallback callback, String name, File file) {
    }
}
