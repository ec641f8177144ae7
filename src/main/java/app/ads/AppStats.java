/*
 * Holds per-ad and per-network statistics for one application, built either empty from a name or
 * from a JSON object whose "app", "stats" and "extstats" entries fill two record lists.
 * getOrAddStat finds or creates a per-ad record keyed by ad id and package. toJsonStats and
 * toJsonExtStats write each record's fields back into that record's own JSONObject, creating one
 * when absent, and gather those objects into a new array. Both lists are created in every
 * constructor, so callers can add to them even when parsing fails.
 */
package app.ads;

import java.util.Iterator;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Encapsulates a collection of ad statistics.
 */
final class AppStats {
    /**
     * Application name
     */
    String appName;


    /**
     * Source object when built from JSON; stays null for the name-only constructor.
     */
    JSONObject json;

    /**
     * Per-ad stats.
     */
    private Vector<AdStatRecord> stats;

    /**
     * Extended per-network stats.
     */
    Vector<ExtStatRecord> extStats;


    public AppStats(
            String appName
    ) {
        this.appName = appName;
        this.stats       = new Vector<AdStatRecord>();
        this.extStats       = new Vector<ExtStatRecord>();
    }


    public AppStats(JSONObject json) {
        this.json = json;

        this.stats       = new Vector<AdStatRecord>();
        this.extStats       = new Vector<ExtStatRecord>();

        // Any parse failure is swallowed. A missing "app" key leaves appName null and skips both
        // lists, and a missing "stats" key skips "extstats" too, leaving both lists empty.
        try {
            this.appName = json.getString("app");

            JSONArray arr;



            arr = json.getJSONArray("stats");

            fillStats(arr, this.stats);



            // Read only after the per-ad list is filled, so a failure here keeps the per-ad
            // records already parsed.
            arr = json.getJSONArray("extstats");

            fillExtStats(arr, this.extStats);

        } catch (Exception ex) {
        }
    }


    private static void fillStats(
            JSONArray array,

            Vector<AdStatRecord> list
    ) throws JSONException {
        // A null or empty array leaves the list untouched instead of clearing it; otherwise
        // existing entries are replaced, not merged.
        if ((array != null) && (array.length() > 0)) {
            list.clear();

            int max = array.length();

            for (int idx = 0; idx < max; idx++) {
                JSONObject e = array.getJSONObject(idx);

                list.add(new AdStatRecord(e));
            }
        }
    }


    private static void fillExtStats(JSONArray array, Vector<ExtStatRecord> list) throws JSONException {
        if ((array != null) && (array.length() > 0)) {
            list.clear();

            int max = array.length();

            for (int idx = 0; idx < max; idx++) {
                JSONObject e = array.getJSONObject(idx);

                list.add(new ExtStatRecord(e));
            }
        }
    }


    final JSONArray toJsonStats() throws JSONException {
        JSONArray array = new JSONArray();

        // Writing into the record's kept JSONObject preserves any extra keys it was parsed with,
        // and the returned array holds those same objects.
        for (AdStatRecord e : this.stats) {
            JSONObject json = e.json;

            if (json == null) {
                json = new JSONObject();
                e.json = json;
            }

            e.json.put("adid", e.adId);
            e.json.put("pkg", e.packageName);
            e.json.put("iv",   e.incentivizedViews);
            e.json.put("ic",   e.incentivizedClicks);
            e.json.put("niv",   e.nonIncentivizedViews);
            e.json.put("nic",   e.nonIncentivizedClicks);
            e.json.put("ntv",   e.nonTrackedViews);
            e.json.put("ntc",   e.nonTrackedClicks);
            e.json.put("dt",   e.downloadType);

            array.put(e.json);
        }

        return array;
    }

    final JSONArray toJsonExtStats() throws JSONException {
        JSONArray array = new JSONArray();

        for (ExtStatRecord e : this.extStats) {
            JSONObject json = e.json;

            if (json == null) {
                json = new JSONObject();
                e.json = json;
            }

            e.json.put("nw",     e.id);
            e.json.put("v",      e.viewCount);
            e.json.put("c",      e.clickCount);
            e.json.put("f",      e.fetchCount);
            e.json.put("ff",     e.fetchFailedCount);

            array.put(e.json);
        }

        return array;
    }

    public final AdStatRecord getOrAddStat(String adId, String pkg) {
        AdStatRecord stat = null;


        // Linear search where the first record whose ad id and package both equal the arguments
        // wins; equals is called on the stored values, so a null argument never matches.
        if ((this.stats != null) && (this.stats.size() > 0)) {
            Iterator<AdStatRecord> itr = this.stats.iterator();

            while (itr.hasNext()) {
                AdStatRecord st = itr.next();

                if (st.adId.equals(adId) && st.packageName.equals(pkg)) {
                    stat = st;
                    break;
                }
            }
        }



        // With no match a new record is appended with "f" as its third argument, so later calls
        // with the same pair return this same instance.
        if (stat == null) {
            stat = new AdStatRecord(
                    adId,
                    pkg,
                    "f"
            );

            this.stats.add(stat);
        }


        return stat;
    }
}
