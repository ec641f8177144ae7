/*
 * Builds an ad POST request to a fixed URL. The constructor fills the inherited params map with
 * identifiers, device data, selected user data, app data, location data, and wifi and cell data.
 * getPostBody later encrypts the serialized params. Each getPostBody call creates a fresh salt, IV
 * and session key and stores the key in a static field shared by all instances. It returns null
 * when the app key, app id or account id is empty.
 */
package app.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class InMobiAdRequest extends ServiceRequest {
    /**
     * Package-visible, unlike salt, and replaced with 16 random bytes on every getPostBody call.
     */
    byte[] iv;
    private byte[] salt;
    /**
     * Static, so each getPostBody call on any instance overwrites the key that getSessionKey
     * returns.
     */
    private static byte[] sessionKey;
    /**
     * Start empty, so the key check in getPostBody fails unless KeyProvider supplies non-empty
     * values.
     */
    private String appKey = "";
    private String appId = "";
    private String accountId = "";
    private static String adUrl = "http://i.w.inmobi.com/showad.asm";

    public InMobiAdRequest() {
        super(adUrl, HttpMethod.POST);
        EventTracker.RequestParams.addIdentifiers(this.params, SdkConfig.getInstance().identifierConfig.identifiers, false);
        EventTracker.RequestParams.addDeviceParams(this.params);
        Map map = this.params;
        if (map != null) {
            // Age and income are added only when positive; zero or below adds nothing.
            if (UserInfo.getAge().intValue() > 0) {
                map.put("u-age", UserInfo.getAge());
            }
            // The remaining user details are read but not added to the request.
            UserInfo.getGender();
            UserInfo.getEducation();
            UserInfo.getEthnicity();
            UserInfo.getDateOfBirth();
            UserInfo.getPostalCode();
            UserInfo.getAreaCode();
            UserInfo.getInterests();
            if (UserInfo.getIncome().intValue() > 0) {
                map.put("u-income", UserInfo.getIncome());
            }
            UserInfo.getLanguage();
            UserInfo.getMaritalStatus();
            UserInfo.getSexualOrientation();
            UserInfo.getHasChildren();
            UserInfo.getSearchString();
        }
        EventTracker.RequestParams.addAppParams(this.params);
        Map locationParams = this.params;
        if (locationParams != null) {
            String accuracy = LocationInfo.getLatLongAccuracy();
            // Timestamp and sdk-collected flag go in only when an accuracy string exists, while
            // loc-allowed is always sent as 1 or 0.
            if (accuracy != null && !"".equals(accuracy)) {
                locationParams.put("u-latlong-accu", accuracy);
                if (LocationInfo.getLocationTimestamp() > 0L) {
                    locationParams.put("u-ll-ts", LocationInfo.getLocationTimestamp());
                }
                locationParams.put("sdk-collected", LocationInfo.getSdkCollected());
            }
            locationParams.put("loc-allowed", UserInfo.isLocationAllowed() ? 1 : 0);
            WifiAccessPoint connectedWifi = null;
            // Each lookup has its own try, so one failing source, such as missing wifi permission,
            // does not stop the others.
            try {
                connectedWifi = WifiScanner.getConnectedAccessPoint(AppUtils.getContext());
            } catch (Exception e) {
                Logger.debug("[InMobi]-4.5.5", "No wifi permissions set, unable to send wifi data");
            }
            if (connectedWifi != null) {
                locationParams.put("c-ap-bssid", connectedWifi.bssid);
            }
            try {
                AppUtils.getContext();
                ArrayList list = WifiScanner.getVisibleAccessPoints();
                // Several values are joined with commas into one param, e.g. two entries become
                // "a,b".
                if (list != null && 0 != list.size()) {
                    locationParams.put("v-ap-bssid", AppUtils.joinList(list, ","));
                }
            } catch (Exception e) {
                Logger.errorWithCause("[InMobi]-4.5.5", "Couldn't get cell tower info in Request Builder", e);
            }
            try {
                ArrayList list = CellInfoHelper.getNeighboringCellIds(AppUtils.getContext());
                if (list != null && 0 != list.size()) {
                    locationParams.put("v-sid", AppUtils.joinList(list, ","));
                }
            } catch (Exception e) {
                Logger.errorWithCause("[InMobi]-4.5.5", "Couldn't get cell tower info in Request Builder", e);
            }
            try {
                String cellId = CellInfoHelper.getCellInfo(AppUtils.getContext()).cellId;
                if (cellId != null && !"".equals(cellId)) {
                    locationParams.put("c-sid", cellId);
                }
            } catch (Exception e) {
                Logger.errorWithCause("[InMobi]-4.5.5", "Couldn't get cell tower info in Request Builder", e);
            }
        }
        // fetchTimeout is multiplied by 1000, so a value of 60 becomes 60000 milliseconds.
        this.timeoutMillis = 1000 * SdkConfig.getInstance().fetchTimeout;
    }

    @Override
    public final String getPostBody() {
        // Logged before encryption, so the plain params appear in the debug log.
        String postBody = super.getPostBody();
        Logger.debug("[InMobi]-[Monetization]",  "Raw Postbody: " + postBody);
        HashMap<String, String> params = new HashMap<String, String>();
        // A new 8-byte salt and 16-byte IV on each call means two bodies built from one request
        // differ.
        this.salt = CryptoUtils.randomBytes(8);
        this.iv = CryptoUtils.randomBytes(16);
        sessionKey = CryptoUtils.generateKey();
        KeyManager.getInstance();
        this.appKey = KeyProvider.getAppKey();
        KeyManager.getInstance();
        this.appId = KeyProvider.getAppId();
        KeyManager.getInstance();
        this.accountId = KeyProvider.getAccountId();

        // Checked after the session key is regenerated, so even a null return replaces the shared
        // key.
        if(this.appKey.equals("") || this.appId.equals("") || this.accountId.equals("")){
            Logger.error("[InMobi]-[Monetization]", "Exception retreiving Ad due to key problem");
            return null;
        }
        // Only the encrypted body and the account id are sent, as sm and sn joined with "&".
        String encryptedBody = CryptoUtils.encrypt(postBody, sessionKey, this.iv, this.salt, this.appId, this.appKey);
        params.put("sm", encryptedBody);
        params.put("sn", this.accountId);
        return AppUtils.joinMap(params, "&");
    }

    @Override
    public final void setUrl(String url) {
        super.setUrl(url);
    }

    /**
     * Returns the key from the latest getPostBody call on any instance, or null if none has run
     * yet.
     */
    static byte[] getSessionKey() {
        return sessionKey;
    }
}
