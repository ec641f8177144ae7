/*
 * LRU bitmap cache with a budget of 3145728 bytes (3 × 1024 × 1024). sizeOf charges 4 bytes per
 * pixel, so a 512×512 bitmap costs 1048576 and three of them fill the cache.
 */
package app.ads;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

final class BitmapCache extends LruCache<Object, Object> {
   private ImageLoader owner = null;

   BitmapCache(ImageLoader owner) {
      super(3145728);
      this.owner = owner;
   }

   @Override
   protected final int sizeOf(Object key, Object value) {
      Bitmap bitmap = (Bitmap)value;
      return bitmap.getWidth() * 4 * bitmap.getHeight();
   }
}
