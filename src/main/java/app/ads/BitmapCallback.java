/*
 * Receives a decoded bitmap once an image load finishes.
 */
package app.ads;

import android.graphics.Bitmap;

public interface BitmapCallback
{

    public abstract void onBitmapLoaded(Bitmap bitmap);
}
