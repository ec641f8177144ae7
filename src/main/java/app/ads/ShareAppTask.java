/*
 * Runnable that calls AppRateHelper.shareApp with the activity given at construction, so sharing
 * can be handed to any code that runs Runnables.
 */
package app.ads;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.MainActivity;

public final class ShareAppTask implements Runnable {
   private MainActivity activity;

   public ShareAppTask(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      AppRateHelper.shareApp(this.activity);
   }
}
