// Stand-in for the InMobi SDK's activity-result listener interface.
package app.ads;

import android.content.Intent;

public interface ActivityResultListener {
    void onActivityResult(int requestCode, Intent intent);
}
