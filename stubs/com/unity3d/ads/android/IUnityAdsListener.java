// Stand-in for the Unity Ads SDK's listener interface.
package com.unity3d.ads.android;

public interface IUnityAdsListener {
    void onFetchFailed();
    void onFetchCompleted();
    void onShow();
    void onHide();
    void onVideoStarted();
    void onVideoCompleted(String rewardKey, boolean skipped);
}
