/*
 * Maps each UnityAdsMainViewAction ordinal to a fixed case number from 1 to 5, and unlisted
 * actions stay 0, so code can switch on the number. Each entry catches NoSuchFieldError on its
 * own, so a constant missing at run time skips only that entry.
 */
package app.ads;

import com.unity3d.ads.android.view.UnityAdsMainView;

public final class UnityAdsActionSwitchMap {
    // Case number for each main view action, indexed by ordinal
    public static final int[] ACTION_CASES = new int[UnityAdsMainView.UnityAdsMainViewAction.values().length];

    static {
        try {
            ACTION_CASES[UnityAdsMainView.UnityAdsMainViewAction.BackButtonPressed.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ACTION_CASES[UnityAdsMainView.UnityAdsMainViewAction.VideoStart.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ACTION_CASES[UnityAdsMainView.UnityAdsMainViewAction.VideoEnd.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ACTION_CASES[UnityAdsMainView.UnityAdsMainViewAction.VideoSkipped.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ACTION_CASES[UnityAdsMainView.UnityAdsMainViewAction.RequestRetryVideoPlay.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
