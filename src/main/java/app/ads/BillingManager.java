package app.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.MainActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BillingManager
{
    public static int state;
    private static BillingManager instance = null;
    private Handler handler;
    public MainActivity activity;
    private static File purchaseFile;
    private static File statusFile;
    public long lastClickTime;
    public ArrayList<PurchaseItem> skus;
    private static ArrayList<PurchaseRecord> purchases;
    public BillingSession helper;
    public String payload;

    private BillingManager()
    {
        this.lastClickTime = -1L;
    }

    public static BillingSession getHelper(final BillingManager billingManager) {
        return billingManager.helper;
    }

    public final void init(final MainActivity context, final MainActivity activity, final String payload, final ArrayList list) {
        this.activity = activity;
        this.payload = payload;
        this.skus = (ArrayList)list;
        if (state == 1 || this.handler != null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
        if (state == 1 || this.helper == null) {
            this.helper = new BillingSession(context, payload, list);
        }
        if (BillingManager.purchases == null) {
            BillingManager.purchases = new ArrayList<>();
        }
        this.reportPurchases(context);
    }

    public final void reportPurchases(final Context context) {
        if (isVerifiedRecently()) {
            return;
        }
        saveVerifyStatus(true);
        loadPurchases();
        final ArrayList<PurchaseRecord> list = BillingManager.purchases;
        String string = null;
        if (list != null && list.size() > 0) {
            for (final PurchaseRecord purchaseRecord : list) {
                if (string == null) {
                    string = purchaseRecord.packageName;
                }
                else {
                    string = string + "," + purchaseRecord.packageName;
                }
            }
        }
        final String joinSkuIds = joinSkuIds(BillingManager.purchases);
        if (string != null && joinSkuIds != null) {
            this.verifyPurchase(context, string, joinSkuIds, "inapp", 1L);
        }
    }

    private static boolean isVerifiedRecently() {
        if (!statusFile.exists()) {
            return false;
        }
        try {
            final String file = DeviceIdentity.readFile(statusFile);
            if (file == null) {
                return false;
            }
            final JSONObject jsonObject = new JSONObject(file);
            final long long1 = jsonObject.getLong("lt");
            final int int1 = jsonObject.getInt("r");
            // the stored status is valid for one hour
            final long n = 3600000L + long1;
            final long currentTimeMillis = System.currentTimeMillis();
            boolean b = true;
            final boolean b2 = n <= currentTimeMillis;
            if (int1 == 1 && !b2) {
                return b;
            }
            return false;
        }
        catch (IOException ex) {
            return false;
        }
        catch (Exception ex2) {
            return false;
        }
    }

    static void saveVerifyStatus(final boolean b) {
        try {
            final JSONObject jsonObject = new JSONObject();
            if (b) {
                jsonObject.put("r", 1);
            }
            else {
                jsonObject.put("r", 0);
            }
            jsonObject.put("lt", System.currentTimeMillis());
            DeviceIdentity.writeFile(BillingManager.statusFile, jsonObject.toString());
        }
        catch (JSONException ex) {}
    }

    private static String joinSkuIds(final ArrayList<PurchaseRecord> list) {
        String sku = null;
        if (list != null && list.size() > 0) {
            for (final PurchaseRecord purchaseRecord : list) {
                if (sku == null) {
                    sku = purchaseRecord.sku;
                }
                else {
                    sku += "," + purchaseRecord.sku;
                }
            }
        }
        return sku;
    }

    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    public static void verifyPurchase(final BillingManager billingManager, final Context context, final String s, final String s2, final String s3) {
        billingManager.verifyPurchase(context, s, s2, s3, -1L);
    }

    private void verifyPurchase(final Context context, final String s, final String s2, final String s3, final long n) {
        final ArrayList list = new ArrayList();
        list.add(new BasicNameValuePair("lib_ver", "7"));
        list.add(new BasicNameValuePair("pkg", s));
        list.add(new BasicNameValuePair("did", AdScheduler.getAndroidId(context)));
        list.add(new BasicNameValuePair("cc", AdHelper.getCountryCode(context)));
        list.add(new BasicNameValuePair("sku", s2));
        list.add(new BasicNameValuePair("email", AdHelper.getGoogleAccounts(context)));
        list.add(new BasicNameValuePair("rt", s3));
        list.add(new BasicNameValuePair("usid", IncentiveManager.getUserId()));
        int n2;
        if (n == -1L) {
            n2 = 0;
        }
        else {
            n2 = AdScheduler.random.nextInt(5) * 1000;
        }
        DeviceIdentity.postForm(new VerifyCallback(this, s3, n, context, s2), "http://verify.example/iap.php", n2, list);
    }

    public static void onPurchaseClick(final BillingManager billingManager, final MainActivity activity, final String s) {
        if (billingManager.lastClickTime == -1L) {
            billingManager.lastClickTime = System.currentTimeMillis();
            return;
        }
        final boolean b = System.currentTimeMillis() - billingManager.lastClickTime > 5000L;
        if (b) {
            billingManager.lastClickTime = -1L;
        }
        if (b) {
            return;
        }
        if (!AdHelper.isNetworkAvailable(activity)) {
            AdHelper.showToast(activity, "Not Connected to Internet");
            return;
        }
        if (billingManager.handler != null) {
            billingManager.handler.post(new PurchaseErrorDialog(billingManager, activity, s));
        }
    }

    public static void showMessage(final BillingManager billingManager, final String s) {
        billingManager.showMessageOnUi(s, false);
    }

    private void showMessageOnUi(final String s, final boolean notify) {
        if (this.activity != null && s != null && this.handler != null) {
            this.handler.post(new CommaSplitTask(this, s, notify));
        }
    }

    public static boolean handleActivityResult(final int n, final int n2, final Intent intent) {
        if (BillingManager.instance == null) {
            return false;
        }
        if (BillingManager.instance.helper != null) {
            final BillingSession helper = BillingManager.instance.helper;
            if (helper.billingHelper != null) {
                return helper.billingHelper.handleActivityResult(n, n2, intent);
            }
        }
        return false;
    }

    public static void dispose() {
        if (BillingManager.instance == null) {
            return;
        }
        if (BillingManager.state == 3) {
            if (BillingManager.instance.helper != null) {
                final BillingSession helper = BillingManager.instance.helper;
                if (helper.billingHelper != null) {
                    try {
                        final BillingHelper billingHelper = helper.billingHelper;
                        billingHelper.connected = false;
                        if (billingHelper.serviceConnection != null && billingHelper.context != null) {
                            billingHelper.context.unbindService(billingHelper.serviceConnection);
                        }
                        billingHelper.disposed = true;
                        billingHelper.context = null;
                        billingHelper.serviceConnection = null;
                        billingHelper.service = null;
                        billingHelper.purchaseListener = null;
                    }
                    catch (Exception ex2) {}
                }
                helper.billingHelper = null;
            }
            BillingManager.instance.helper = null;
            BillingManager.instance.handler = null;
            BillingManager.instance.activity = null;
            BillingManager.state = 1;
            BillingManager.instance = null;
        }
    }

    static void resetState() {
    }

    static void releaseState() {
    }

    public static void notifyPurchased(final String s) {
        if (BillingManager.instance != null) {
            BillingManager.instance.showMessageOnUi(s, true);
        }
    }

    static PurchaseRecord addPurchase(final String s, final String s2) {
        if (BillingManager.purchases == null) {
            if (BillingManager.instance == null) {
                BillingManager.instance = new BillingManager();
            }
            loadPurchases();
        }
        if (BillingManager.purchases == null) {
            return null;
        }
        final PurchaseRecord purchaseRecord = new PurchaseRecord(s, s2, System.currentTimeMillis());
        BillingManager.purchases.add(purchaseRecord);
        return purchaseRecord;
    }

    static boolean savePurchases() {
        if (BillingManager.purchases == null) {
            if (BillingManager.instance == null) {
                BillingManager.instance = new BillingManager();
            }
            loadPurchases();
        }
        if (BillingManager.purchases == null) {
            return false;
        }
        BillingManager.purchases.clear();
        try {
            JSONArray jsonArray = null;
            if (BillingManager.purchaseFile.exists()) {
                final String file = DeviceIdentity.readFile(BillingManager.purchaseFile);
                if (file != null) {
                    jsonArray = new JSONArray(file);
                }
            }
            if (jsonArray == null) {
                jsonArray = new JSONArray();
            }
            if (BillingManager.purchases != null && BillingManager.purchases.size() > 0) {
                for (final PurchaseRecord purchaseRecord : BillingManager.purchases) {
                    final JSONObject jsonObject = new JSONObject();
                    jsonObject.put("pkg", purchaseRecord.packageName);
                    jsonObject.put("sku", purchaseRecord.sku);
                    jsonObject.put("time", purchaseRecord.time);
                    jsonArray.put(jsonObject);
                }
                DeviceIdentity.writeFile(BillingManager.purchaseFile, jsonArray.toString());
                return true;
            }
            DeviceIdentity.writeFile(BillingManager.purchaseFile, jsonArray.toString());
            return true;
        }
        catch (IOException ex) {
            return true;
        }
        catch (JSONException ex2) {
            return true;
        }
    }

    private static void loadPurchases() {
        try {
            final String file = DeviceIdentity.readFile(BillingManager.purchaseFile);
            if (file == null) {
                return;
            }
            final JSONArray jsonArray = new JSONArray(file);
            if (jsonArray.length() <= 0) {
                return;
            }
            final int length = jsonArray.length();
            if (BillingManager.purchases == null) {
                BillingManager.purchases = new ArrayList<>();
            }
            BillingManager.purchases.clear();
            for (int i = 0; i < length; ++i) {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                BillingManager.purchases.add(new PurchaseRecord(jsonObject.getString("pkg"), jsonObject.getString("sku"), jsonObject.getLong("time")));
            }
        }
        catch (IOException ex) {
            return;
        }
        catch (JSONException ex2) {
            return;
        }
    }

    static {
        BillingManager.state = 1;
        BillingManager.purchaseFile = new File(IncentiveManager.dataDir, "pir");
        BillingManager.statusFile = new File(IncentiveManager.dataDir, "siar");
    }

    static final class PurchaseRecord
    {
        String packageName;
        String sku;
        long time;

        PurchaseRecord(final String packageName, final String sku, final long time) {
            super();
            this.packageName = packageName;
            this.sku = sku;
            this.time = time;
        }

        @Override
        public final String toString() {
            return "\n\nPackage Name : " + this.packageName + "\nSku Id : " + this.sku + "\nTime : " + this.time;
        }
    }
}
