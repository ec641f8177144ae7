/*
 * Common contract for an ad unit: load it, show it plainly or with a config or parameter map, hide
 * it, and release it.
 */
package app.ads;

import java.util.HashMap;

public interface AdLifecycle
{

    public abstract void hide();

    public abstract void hideWithParams(HashMap params);

    public abstract void load();

    public abstract void release();

    public abstract void show();

    public abstract void showWithConfig(AdConfig2 adconfig2);

    public abstract void showWithParams(HashMap params);
}
