// Stand-in for the InMobi SDK's MonetizationController: holds no ad view.
package app.ads;

import android.app.Activity;
import android.view.View;

public final class MonetizationController {
    public Command command;
    public int state;
    public View adView;
    public Activity activity;
}
