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
        if(s != null && !s.equals("") && !s.equalsIgnoreCase("null"))
        {
            Object obj = null;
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
                    if(bitmapcallback != null)
                        ioexception.getMessage();
                    return;
                }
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

    public final void loadFromStorage(BitmapCallback bitmapcallback, String s)
    {
        if(s != null && !s.equals("") && !s.equalsIgnoreCase("null"))
        {
            String name = extractName(s);
            if(name != null && !name.equals("") && !name.equalsIgnoreCase("null"))
            {
                Object obj = null;
                if(cache != null)
                    obj = (Bitmap)cache.get(name);
                if(obj != null)
                {
                    if(bitmapcallback != null)
                    {
                        bitmapcallback.onBitmapLoaded(((Bitmap) (obj)));
                        return;
                    }
                } else
                {
                    File file = new File(IncentiveManager.dataDir, name);
                    if(file.exists())
                    {
                        obj = decodeFile(file, name);
                        if(obj != null)
                        {
                            if(bitmapcallback != null)
                            {
                                bitmapcallback.onBitmapLoaded(((Bitmap) (obj)));
                                return;
                            }
                            return;
                        }
                    }
                    // not cached and not on disk: download it
                    AdUtils.executeTask(new ImageDownloadTask(this, bitmapcallback, name, file), s);
                    return;
                }
            }
        }
    }

    private Bitmap decodeFile(File file, String s)
    {
        Object obj;
        try
        {
            FileInputStream stream = new FileInputStream(file);
            obj = BitmapFactory.decodeStream(stream);
            stream.close();
        }
        catch(IOException ioexception)
        {
            ioexception.printStackTrace();
            return null;
        }
        if(cache != null && obj != null)
            cache.put(s, (Bitmap)obj);
        return ((Bitmap) (obj));
    }

    // file name without its directory and extension
    public static String extractName(String s)
    {
        try
        {
            s = s.substring(s.lastIndexOf("/") + 1, s.lastIndexOf("."));
        }
        catch(Exception exception)
        {
            return "null";
        }
        return s;
    }
}
