/*
 * Relays InMobi web view interstitial callbacks to the AdPlayer's listener, and each forwarding
 * method checks that listener for null first. Four of the callbacks have no body. On a load
 * failure it removes any pending message 301 from the player's handler and cancels the timeout
 * before it reports INTERNAL_ERROR. On dismissal it stops the player's timer before it notifies
 * the listener.
 */
package app.ads;

import com.inmobi.re.container.IMWebView;

import java.util.HashMap;

final class InterstitialListener implements IMWebView.if_ {
   private AdPlayer player;

   InterstitialListener(AdPlayer player) {
      this.player = player;
   }

   @Override
   public final void ˋ() {
   }

   @Override
   public final void ˊ() {
   }

   @Override
   public final void ˎ() {
      if(this.player.listener != null) {
         this.player.listener.onAdLoaded();
      }

   }

    @Override
    public final void ˏ() {
        Logger.log("[InMobi]-[Monetization]", "Error loading the interstitial ad ");
        this.player.handler.removeMessages(301);
        AdPlayer.cancelTimeout(this.player);
        if (this.player.listener != null) {
            this.player.listener.onAdFailed(AdConfig2.INTERNAL_ERROR);
        }
    }

   @Override
   public final void ᐝ() {
      if(this.player.listener != null) {
         this.player.listener.onAdShown();
      }

   }

   @Override
   public final void ʻ() {
      this.player.stopTimer();
      if(this.player.listener != null) {
         this.player.listener.onAdDismissed();
      }

   }

   @Override
   public final void ʼ() {
   }

   @Override
   public final void ʽ() {
   }

   @Override
   public final void ˊ(HashMap params) {
      if(this.player.listener != null) {
         this.player.listener.onAdEvent(params);
      }

   }

   @Override
   public final void ˋ(HashMap params) {
      if(this.player.listener != null) {
         this.player.listener.onAdClicked(params);
      }

   }
}
