// Stand-in for the InMobi SDK's interstitial player: loads and shows no ad.
package app.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public final class AdPlayer {
    public Listener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static void cancelTimeout(AdPlayer player) {
    }

    public static void access$2800(AdPlayer player) {
    }

    public void stopTimer() {
    }

    public interface Listener {
        void onAdLoaded();

        void onAdFailed(AdConfig2 error);

        void onAdShown();

        void onAdDismissed();

        void onAdEvent(HashMap params);

        void onAdClicked(HashMap params);
    }
}
