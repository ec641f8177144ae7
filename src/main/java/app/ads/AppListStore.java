/*
 * Keeps a list of app package names as static state, stored as a JSON array file under
 * IncentiveManager.dataDir. Both public methods create the in-memory Vector if needed and merge
 * the file into it first. register adds the calling app's package and rewrites the file, while
 * joinPackages reports the listed packages that are, or are not, installed. Entries are kept
 * unique by package name.
 */
package app.ads;

import android.content.Context;

import java.io.File;
import java.util.Iterator;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AppListStore {
    private static final File listFile = new File(IncentiveManager.dataDir, "all_app_list_new");
    private static Vector<AppEntry> entries;

    /**
     * One listed app; json keeps the object read from the file, so fields other than PACKAGE_NAME
     * are written back unchanged when the file is rewritten.
     */
    static final class AppEntry {
        String packageName;
        JSONObject json;

        public AppEntry(String packageName) {
            super();
            this.packageName = packageName;
        }

        public AppEntry(JSONObject json) {
            super();
            this.json = json;
            this.packageName = DeviceIdentity.optString(json, "PACKAGE_NAME", null);
        }
    }

    /**
     * Appends each object in the file whose package is not yet listed, so repeated loads add no
     * duplicates. When readFile gives null the list is left as is. A parse error stops the loop
     * silently, keeping the entries added before it.
     */
    private static void loadFromFile() {
        JSONArray jsonArray;
        try {
            final String content = DeviceIdentity.readFile(AppListStore.listFile);
            if (content != null) {
                jsonArray = new JSONArray(content);
                for (int length = jsonArray.length(), i = 0; i < length; ++i) {
                    final JSONObject object = (JSONObject) jsonArray.get(i);
                    final AppEntry appEntry = new AppEntry(object);
                    if (!containsEntry(appEntry)) {
                        AppListStore.entries.add(appEntry);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    private static boolean containsEntry(final AppEntry appEntry) {
        if (AppListStore.entries != null && AppListStore.entries.size() > 0) {
            for (final AppEntry listed : AppListStore.entries) {
                if (listed.packageName.equals(appEntry.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns without writing when the package is already listed. Otherwise the whole list is
     * written back, with each entry's json created if absent and its PACKAGE_NAME refreshed.
     */
    public static void register(final Context context) {
        if (AppListStore.entries == null) {
            AppListStore.entries = new Vector<AppEntry>();
        }
        loadFromFile();
        final String packageName = context.getPackageName();
        final Iterator<AppEntry> iterator = AppListStore.entries.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().packageName.equals(packageName)) {
                return;
            }
        }
        AppListStore.entries.add(new AppEntry(packageName));
        try {
            final JSONArray jsonArray = new JSONArray();
            for (final AppEntry appEntry : AppListStore.entries) {
                if (appEntry.json == null) {
                    appEntry.json = new JSONObject();
                }
                appEntry.json.put("PACKAGE_NAME", appEntry.packageName);
                jsonArray.put(appEntry.json);
            }
            DeviceIdentity.writeFile(AppListStore.listFile, jsonArray.toString());
        } catch (Exception ex) {
        }
    }

    /**
     * Joins, in list order, the packages whose installed state matches the flag. Example: entries
     * a, b, c with a and c installed give "a,c" for true and "b" for false; no match gives "".
     */
    public static String joinPackages(final Context context, final boolean installed) {
        String joined = null;
        if (AppListStore.entries == null) {
            AppListStore.entries = new Vector<AppEntry>();
        }
        loadFromFile();
        for (final AppEntry appEntry : AppListStore.entries) {
            if (installed) {
                if (AdHelper.isPackageInstalled(context, appEntry.packageName)) {
                    final String previous = joined;
                    joined = appEntry.packageName;
                    if (previous == null) {
                        continue;
                    }
                    joined = previous + "," + joined;
                }
                continue;
            }
            if (!AdHelper.isPackageInstalled(context, appEntry.packageName)) {
                final String previous = joined;
                joined = appEntry.packageName;
                if (previous == null) {
                    continue;
                }
                joined = previous + "," + joined;
            }
        }
        return (joined == null) ? "" : joined;
    }
}
