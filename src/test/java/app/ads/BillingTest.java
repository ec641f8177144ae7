/*
 * Robolectric tests of BillingManager's purchase flow as MainActivity drives it through its pro
 * button and Buy dialog. By default the billing service answers "4:Item unavailable";
 * paidAnswerUnlocksPro installs its own answer through BillingAnswer and puts the previous one
 * back afterwards. The tests check the toast and the error dialog after a second refusal within
 * five seconds, the one-hour hold of a verified status stored in a file, and that a paid result,
 * or an owned SKU on the next start, hides the pro button. reset clears BillingManager's private
 * static singleton, purchases and file fields by reflection, so each test starts without a stored
 * purchase.
 */
package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.vending.billing.BillingAnswer;
import com.android.vending.billing.IInAppBillingService;
import com.belvitec.best.app.multi.copy.paste.clipboard.history.MainActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import nws.best.app.multi.copy.paste.clipboard.history.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * The product id the app sells; the paid test's purchase data and owned list must match it.
     */
    private static final String SKU = "multicopypaste_pro_version";

    @Before
    public void reset() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        AdManager.appContext = null;
        // The private statics are reached by reflection; the two files are named as report()
        // writes them.
        BillingManager.state = 1;
        String[] names = {"instance", "purchases", "purchaseFile", "statusFile"};
        Object[] values = {null, null, new File(dir, "pir"), new File(dir, "siar")};
        for (int i = 0; i < names.length; i++) {
            Field field = BillingManager.class.getDeclaredField(names[i]);
            field.setAccessible(true);
            field.set(null, values[i]);
        }
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the billing setup MainActivity posts finish before any click.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Opens the pro dialog from its button and presses Buy. */
    private static void buy(MainActivity activity) {
        // The pro button opens the purchase dialog; its positive button is Buy.
        activity.findViewById(R.id.pro).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Runs reportPurchases over the given verify status; returns the status it leaves. */
    private static JSONObject report(MainActivity activity, String status) throws Exception {
        // Writes the given verify status, runs reportPurchases, idles five seconds for its delayed
        // work, then reads back the status it left.
        DeviceIdentity.writeFile(new File(IncentiveManager.dataDir, "siar"), status);
        BillingManager.getInstance().reportPurchases(activity);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        return new JSONObject(DeviceIdentity.readFile(new File(IncentiveManager.dataDir, "siar")));
    }

    @Test
    public void unpaidBuyTellsUserAndUnlocksNothing() {
        MainActivity activity = start();
        buy(activity);
        // With the default answer the purchase is refused with response 4, shown as a toast, and
        // the pro button stays visible.
        assertEquals("Unable to buy item (response: 4:Item unavailable)", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pro).getVisibility());
    }

    @Test
    public void secondRefusalWithinFiveSecondsOpensErrorDialog() {
        MainActivity activity = start();
        buy(activity);
        // A second refusal within five seconds of the first opens the error dialog instead of the
        // toast.
        buy(activity);
        assertEquals("Purchase could not be completed at this time. Please try again later.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        buy(activity);
        // Back-dating the last click by 6000 ms puts it outside the five-second window, so the
        // next Buy shows the normal prompt.
        BillingManager.getInstance().lastClickTime = System.currentTimeMillis() - 6000;
        buy(activity);
        assertEquals("Buy the pro version?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void verifiedStatusHoldsOneHour() throws Exception {
        MainActivity activity = start();
        // One stored purchase record gives reportPurchases something to report.
        DeviceIdentity.writeFile(new File(IncentiveManager.dataDir, "pir"), "[{\"pkg\":\"p\",\"sku\":\"s\",\"time\":1}]");
        long now = System.currentTimeMillis();
        // A verified status 3590000 ms (59 min 50 s) old is kept as written; at exactly 3600000
        // ms, one hour, r drops to 0.
        String fresh = "{\"r\":1,\"lt\":" + (now - 3590000) + "}";
        assertEquals(fresh, report(activity, fresh).toString());
        assertEquals(0, report(activity, "{\"r\":1,\"lt\":" + (now - 3600000) + "}").getInt("r"));
        // A refused status is rewritten with r still 0 and lt re-stamped to at least now.
        JSONObject refused = report(activity, "{\"r\":0,\"lt\":" + (now - 1000) + "}");
        assertEquals(0, refused.getInt("r"));
        assertTrue(refused.getLong("lt") >= now);
    }

    @Test
    public void paidAnswerUnlocksPro() throws Exception {
        // getPurchases below returns this list, so adding the SKU later makes it owned on the next
        // start.
        final ArrayList<String> owned = new ArrayList<String>();
        final PendingIntent buyIntent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        // set returns the answer it replaces; the finally block puts it back so later tests get
        // the default refusal.
        IInAppBillingService unpaid = BillingAnswer.set(new IInAppBillingService.Stub() {
            @Override
            public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("BUY_INTENT", buyIntent);
                return bundle;
            }

            @Override
            public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", owned);
                return bundle;
            }
        });
        try {
            MainActivity activity = start();
            View pro = activity.findViewById(R.id.pro);
            buy(activity);
            // A cancelled result under the purchase request code 49411 must leave the pro button
            // visible.
            shadowOf(activity).callOnActivityResult(49411, Activity.RESULT_CANCELED, null);
            shadowOf(getMainLooper()).idle();
            assertEquals(View.VISIBLE, pro.getVisibility());
            // RESULT_OK with response code 0 and purchase data naming the SKU is what unlocks pro.
            shadowOf(activity).callOnActivityResult(49411, Activity.RESULT_OK, new Intent()
                    .putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"" + SKU + "\"}"));
            shadowOf(getMainLooper()).idle();
            assertEquals(View.GONE, pro.getVisibility());
            owned.add(SKU);
            // reset drops the cached singleton and purchases, so the next MainActivity has to
            // learn ownership from getPurchases.
            reset();
            assertEquals(View.GONE, start().findViewById(R.id.pro).getVisibility());
        } finally {
            BillingAnswer.set(unpaid);
        }
    }
}
