// Stand-in for the Smaato SDK's video listener interface.
package com.smaato.soma.video;

public interface VASTAdListener {
    void onFailedToLoadAd();
    void onReadyToShow();
    void onWillClose();
    void onWillOpenLandingPage();
    void onWillShow();
}
