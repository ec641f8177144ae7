/*
 * Holds two separate jobs. A static helper copies the platform's last known location for a
 * provider into a LocationFix. As a timer callback, execute sends the stored payload string
 * through ThinIceSessionManager once the device is online, and onComplete does nothing.
 */
package app.ads;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public final class LastKnownLocationTask implements AdsTimerConfig.TimerCallback {
    private String payload;

    public LastKnownLocationTask() {
    }

    public static LocationFix getLastKnownLocation(Context context, String provider) {
        // With no cached fix for the provider the platform returns null, and that null is passed
        // on; without location permission it throws SecurityException.
        Location location = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(provider);
        if (location == null) {
            return null;
        }
        LocationFix fix = new LocationFix();
        fix.time = location.getTime();
        fix.provider = location.getProvider();
        fix.latitude = location.getLatitude();
        fix.longitude = location.getLongitude();
        fix.accuracy = location.getAccuracy();
        return fix;
    }

    LastKnownLocationTask(String payload) {
        this.payload = payload;
    }

    public final void onComplete() {
    }

    public final void execute() throws Exception {
        Logger.info("[InMobi]-4.5.5", "Sending ThinICE data to server " + Config.get().network.endpoint);
        Context context = AppUtils.getContext();
        // Stops here when offline, so no send is tried; the exception goes to whoever calls
        // execute.
        if (!AppUtils.isConnected(context)) {
            throw new Exception("Device not connected.");
        }
        ThinIceSessionManager.sendData(this.payload);
    }
}
