/*
 * Download callback that saves the received bytes to its file only when they decode as a bitmap,
 * so data that is not an image is never written. The original bytes are stored, not a re-encoded
 * bitmap, and onComplete does nothing.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public final class BitmapFileWriter implements DownloadCallback {
   private final File file;

   public BitmapFileWriter(File file) {
      this.file = file;
   }

   @Override
   public final void onData(byte[] data) {
      // Decodes the whole array only to check that it is an image.
      Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
      if(bitmap != null) {
         DeviceIdentity.writeBytes(this.file, data);
      }
   }

   @Override
   public final void onComplete() {
   }
}
