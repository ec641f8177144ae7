/*
 * Loads bitmaps by key. It serves them from an in-memory BitmapCache first, then falls back to app
 * assets or to a file under IncentiveManager.dataDir, and hands storage misses to an
 * ImageDownloadTask. Results reach callers only through a BitmapCallback. Nothing is delivered for
 * blank keys, failed opens or data that cannot be decoded. A shared instance lives in the static
 * field and is created lazily by callers.
 */
package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;

public final class ImageLoader
{

    /**
     * Created on first use by SlideshowRunnable when still null.
     */
    public static ImageLoader instance;
    BitmapCache cache;
    private HashMap<String, byte[]> bytesCache;

    public ImageLoader()
    {
        bytesCache = new HashMap<String, byte[]>();
        cache = new BitmapCache(this);
    }

    public final void loadFromAssets(Context context, BitmapCallback bitmapcallback, String s)
    {
        // Null, empty or "null" asset names return at once with no callback.
        if(s != null && !s.equals("") && !s.equalsIgnoreCase("null"))
        {
            Object obj = null;
            // The cache key here is the full asset path.
            if(cache != null)
                obj = (Bitmap)cache.get(s);
            if(obj != null)
            {
                if(bitmapcallback != null)
                {
                    bitmapcallback.onBitmapLoaded(((Bitmap) (obj)));
                    return;
                }
            } else
            {
                Bitmap bitmap;
                try
                {
                    obj = context.getAssets().open(s);
                }
                catch(IOException ioexception)
                {
                    // If the asset cannot be opened, nothing is delivered to the callback.
                    if(bitmapcallback != null)
                        ioexception.getMessage();
                    return;
                }
                // decodeStream returns null for data it cannot decode, and in that case the
                // callback is skipped.
                bitmap = BitmapFactory.decodeStream(((java.io.InputStream) (obj)));
                try
                {
                    ((java.io.InputStream) (obj)).close();
                }
                catch(IOException ioexception) { }
                if(bitmap != null && bitmapcallback != null)
                    bitmapcallback.onBitmapLoaded(bitmap);
                return;
            }
        }
    }

    public final void loadFromStorage(BitmapCallback bitmapcallback, String url)
    {
        if(url != null && !url.equals("") && !url.equalsIgnoreCase("null"))
        {
            // The cache and file key is the bare name from extractName, so URLs that share a base
            // name share one cache entry and one file.
            String name = extractName(url);
            // extractName yields the string "null" when it cannot cut a name, and this check
            // rejects that.
            if(name != null && !name.equals("") && !name.equalsIgnoreCase("null"))
            {
                Bitmap bitmap = null;
                if(cache != null)
                    bitmap = (Bitmap)cache.get(name);
                if(bitmap != null)
                {
                    if(bitmapcallback != null)
                    {
                        bitmapcallback.onBitmapLoaded(bitmap);
                        return;
                    }
                } else
                {
                    // The file on disk is named by the key alone, without the extension.
                    File file = new File(IncentiveManager.dataDir, name);
                    if(file.exists())
                    {
                        bitmap = decodeFile(file, name);
                        // A file that exists but fails to decode falls through to a fresh download
                        // into the same file.
                        if(bitmap != null)
                        {
                            if(bitmapcallback != null)
                            {
                                bitmapcallback.onBitmapLoaded(bitmap);
                                return;
                            }
                            return;
                        }
                    }
                    // not cached and not on disk: download it
                    AdUtils.executeTask(new ImageDownloadTask(this, bitmapcallback, name, file), url);
                    return;
                }
            }
        }
    }

    private Bitmap decodeFile(File file, String name)
    {
        Bitmap bitmap;
        try
        {
            FileInputStream stream = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(stream);
            stream.close();
        }
        catch(IOException ioexception)
        {
            ioexception.printStackTrace();
            return null;
        }
        // Only successful decodes are cached, so later calls skip the disk for them, while a file
        // that fails to decode is read again each time.
        if(cache != null && bitmap != null)
            cache.put(name, bitmap);
        return bitmap;
    }

    // file name without its directory and extension
    public static String extractName(String path)
    {
        try
        {
            // Takes the text between the last slash and the last dot, e.g. "img/banner.png" gives
            // "banner". With no dot, or a dot before the last slash, substring throws and "null"
            // is returned.
            path = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));
        }
        catch(Exception exception)
        {
            return "null";
        }
        return path;
    }
}
