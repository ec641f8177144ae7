/*
 * Forwards IMWebView callbacks to the controller's listener as data, opened, shown, closed and
 * error events. Each callback checks for a null listener first. Two of the callbacks also change
 * the controller's ready flag.
 */
package app.ads;

import com.inmobi.re.container.IMWebView;

import java.util.HashMap;

final class WebViewListenerAdapter implements IMWebView.if_ {

    private AdController ctrl;
    
    WebViewListenerAdapter(AdController controller) {
        ctrl = controller;
    }
    
    @Override
    public final void ˊ(HashMap params) {
        if (null != ctrl.listener)
            ctrl.listener.onData(params);
    }

    @Override
    public final void ˋ(HashMap params) {
    }

    @Override
    public final void ˊ() {
        if (null != ctrl.listener)
            ctrl.listener.onOpened();
    }

    @Override
    public final void ˎ() {
        if (null != ctrl.listener)
            ctrl.listener.onShown();
    }

    @Override
    public final void ᐝ() {
        if (null != ctrl.listener)
            ctrl.listener.onClosed();
        // Sets the ready flag back to true whether or not a listener is present.
        ctrl.ready.set(true);
    }

    @Override
    public final void ʼ() {
        if (null != ctrl.listener)
            ctrl.listener.onClosed();
    }

    @Override
    public final void ʻ() {
        if (null != ctrl.listener)
            ctrl.listener.onOpened();
        // Clears the ready flag after the opened event has been reported.
        ctrl.ready.set(false);
    }

    @Override
    public final void ʽ() {
        if (null != ctrl.listener)
            ctrl.listener.onOpened();
    }

    @Override
    public final void ˋ() {
        if (null != ctrl.listener)
            ctrl.listener.onClosed();
    }
    
    @Override
    public final void ˏ() {
        // Every error from this callback is reported as INTERNAL_ERROR.
        if (null != ctrl.listener)
            ctrl.listener.onError(ErrorCode.INTERNAL_ERROR);
    }
}
