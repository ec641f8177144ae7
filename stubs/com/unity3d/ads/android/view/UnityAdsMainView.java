// Stand-in for the Unity Ads SDK's main view: only its action names.
package com.unity3d.ads.android.view;

public class UnityAdsMainView {
    public enum UnityAdsMainViewAction { BackButtonPressed, VideoStart, VideoEnd, VideoSkipped, RequestRetryVideoPlay }
}
