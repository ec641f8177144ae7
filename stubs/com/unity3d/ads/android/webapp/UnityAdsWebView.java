// Stand-in for the Unity Ads SDK's web view: shows nothing.
package com.unity3d.ads.android.webapp;

public class UnityAdsWebView {
}
