// Stand-in for the ad SDK's slideshow context: holds no ad.
package app.ads;

import android.content.Context;

public final class AdContext {
    public Context context;
    public Settings config = new Settings();
    public BitmapCallback callback;

    public static final class Settings {
        public boolean useAssets;
    }
}
