/*
 * Drives the share popup under Robolectric. Fake apps that accept text shares are registered with
 * the package manager, and a share is started either from the main menu or from Share.share. The
 * popup activity is then built from the intent that start recorded. The popup fills its app grid
 * asynchronously, so every test goes through popup(), which waits for the grid's adapter before
 * touching rows. Static ShareHelper state is cleared before each test, so one test's helper or
 * listener can't answer another test's share.
 */
package com.abc;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.MainActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import nws.best.app.multi.copy.paste.clipboard.history.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.ads.ShareHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The share popup, its ranking and counting, "add" under the history limit, and the file check. */
@RunWith(RobolectricTestRunner.class)
public class SharePopupTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The "list" preferences file keeps a tap count per package name. Under the key "list" it also
     * keeps the saved clip set, together with delete_entry_limit.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("list", 0);

    @Before
    public void reset() {
        ShareHelper.instance = null;
        ShareHelper.shareListener = null;
    }

    /**
     * Registers a fake app whose only activity, pkg + ".Send", answers ACTION_SEND with the
     * DEFAULT category and text/plain type, so a query for text senders returns it. Its label is
     * the package name and its icon a 1×1 bitmap.
     */
    private static void app(Application app, String pkg) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Send";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        info.nonLocalizedLabel = pkg;
        shadowOf(app.getPackageManager()).setUnbadgedApplicationIcon(pkg,
                new BitmapDrawable(app.getResources(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).addCategory(Intent.CATEGORY_DEFAULT).setType("text/plain"), info);
    }

    /**
     * Builds and resumes the popup from the given share intent, then waits until its grid has an
     * adapter, since rows don't exist before the app list is loaded.
     */
    private Popup popup(Intent intent) throws Exception {
        Popup popup = Robolectric.buildActivity(Popup.class, intent).setup().get();
        GridView grid = popup.findViewById(R.id.more_apps);
        await(() -> grid.getAdapter() != null);
        return popup;
    }

    /** Lets the popup's loader threads and main looper run until done holds, for at most five seconds. */
    private static void await(BooleanSupplier done) throws Exception {
        // Each round sleeps 10 ms of real time for background threads, then idles the main looper
        // to deliver what they posted. The closing assert turns a timeout into a failure rather
        // than a silent return.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void shareAppListsMostUsedFirstAndSendsToTappedApp() throws Exception {
        app(app, "com.other");
        app(app, "com.google.android.gm");
        // Replaces com.other's icon with a plain colour. The wait below still casts the row icon
        // to BitmapDrawable, so the popup is expected to show it as a bitmap.
        shadowOf(app.getPackageManager()).setUnbadgedApplicationIcon("com.other", new ColorDrawable(Color.RED));
        List<String> clicked = new ArrayList<>();
        Share.setOnShareItemClickListener(clicked::add);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Menu item 9 on the main screen starts the popup; the started intent is captured and
        // replayed into popup().
        shadowOf(main).clickMenuItem(9);
        Popup popup = popup(shadowOf(main).getNextStartedActivity());
        GridView grid = popup.findViewById(R.id.more_apps);
        assertEquals(2, grid.getCount());
        // With no tap counts yet, the package registered second is expected first, so the order is
        // not registration order.
        assertEquals("com.google.android.gm", ((ResolveInfo) grid.getItemAtPosition(0)).activityInfo.packageName);
        ImageView icon = grid.getChildAt(1).findViewById(R.id.icon);
        // Row 1 is com.other; its icon arrives later, so the tap waits until a bitmap is in place.
        await(() -> ((BitmapDrawable) icon.getDrawable()).getBitmap() != null);

        grid.getChildAt(1).findViewById(R.id.icon).performClick();
        Intent sent = shadowOf(popup).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.other", sent.getComponent().getPackageName());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Check Out"));
        // One tap raises com.other's count in prefs from 0 to 1 and passes its package name to the
        // listener set through Share.
        assertEquals(1, prefs.getInt("com.other", 0));
        assertEquals("[com.other]", clicked.toString());
    }

    /** An APK share whose copy fails still sends to the tapped app, without a stream. */
    @Test
    public void apkShareWithoutCopySendsNoStream() throws Exception {
        app(app, "com.other");
        // An APK share with the single text "t" has no file to copy. The copy fails and a toast
        // reports it, but the popup still opens.
        Share.share(app, new String[]{"t"}, "T", "S", Share.TYPE_APK, -1, false);
        Popup popup = popup(shadowOf(app).getNextStartedActivity());
        await(() -> "Apk file can not be extracted".equals(ShadowToast.getTextOfLatestToast()));
        ((GridView) popup.findViewById(R.id.more_apps)).getChildAt(0).findViewById(R.id.icon).performClick();
        Intent sent = shadowOf(popup).getNextStartedActivity();
        assertEquals("com.other", sent.getComponent().getPackageName());
        // The send keeps its target app but carries no EXTRA_STREAM, since no copied file exists
        // to attach.
        assertNull(sent.getExtras().get(Intent.EXTRA_STREAM));
    }

    @Test
    public void addKeepsLimitAndFileNeedsPath() throws Exception {
        Set<String> twelve = new HashSet<>();
        for (int i = 0; i < 12; i++) twelve.add("e" + i);
        // Twelve saved clips with delete_entry_limit 1: adding one more leaves 10, so 12 + 1 = 13
        // entries lose three, and the new text is kept.
        prefs.edit().putStringSet("list", twelve).putInt("delete_entry_limit", 1).commit();
        Share.share(app, new String[]{"new text"}, "T", "S", Share.TYPE_TEXT, -1, true);
        Popup popup = popup(shadowOf(app).getNextStartedActivity());
        popup.findViewById(R.id.add_text).performClick();
        assertEquals("Text Add", ShadowToast.getTextOfLatestToast());
        assertEquals(10, prefs.getStringSet("list", null).size());
        assertTrue(prefs.getStringSet("list", null).contains("new text"));

        // A file share gives its path as the second string. This path doesn't exist, so the call
        // only toasts and starts no popup.
        Share.share(app, new String[]{"t", "/no/such/file.txt"}, "T", "S", Share.TYPE_FILE, -1, true);
        assertEquals("File not exist in external storage", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
