/*
 * Keeps per-package ad counters in a static Vector of AppStats that load fills from a JSON file
 * and save writes back. The offer methods find or create the AppStats for the caller's package,
 * then the record for a post id and click token, and bump a counter chosen by an ad type code. The
 * count methods that take a type string instead reach the package through IncentiveManager's
 * context and update a separate list of records keyed by that string. Call load before any
 * counting method, since the Vector is only created there.
 */
package app.ads;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdStats {
  /**
   * The store is a file named adstats under IncentiveManager.dataDir, read and written through
   * DeviceIdentity.
   */
  private static final File statsFile = new File(IncentiveManager.dataDir, "adstats");

  /**
   * Null until load runs, then holds one AppStats per package name.
   */
  private static Vector<AppStats> appStats;

  public static void load() {
    appStats = new Vector();
    try {
      String contents = DeviceIdentity.readFile(statsFile);
      // With no stored contents, load leaves an empty Vector and does not report an error.
      if (contents == null)
        return;
      JSONObject json = new JSONObject(contents);
      // If a JSONException is thrown partway through, any entries added before the failure stay in
      // the Vector.
      fromJsonArray(json.getJSONArray("adstats"), appStats);
      return;
    } catch (IOException e) {
      return;
    } catch (JSONException e) {
    }
  }

  public static void countOfferView(Context context, String postId, String clickToken, int adType) {
    AppStats app = findOrCreateApp(context, appStats);

    AdStatRecord stats = app.getOrAddStat(postId, clickToken);
    if (stats != null)
    {
      // The codes are 11 for incentivized, 12 for non-incentivized and 13 for non-tracked. Any
      // other code still creates the record but changes no counter.
      switch (adType)
      {
        case 12:
          stats.nonIncentivizedViews += 1; break;
        case 11:
          stats.incentivizedViews += 1; break;
        case 13:
          stats.nonTrackedViews += 1; break;
      }
    }
  }

  /**
   * Counts a click with the same type codes as countOfferView: 11, 12 and 13.
   */
  public static void countOfferClick(Context context, String postId, String clickToken, int adType)
  {
    AppStats app = findOrCreateApp(context, appStats);

    AdStatRecord stats = app.getOrAddStat(postId, clickToken);
    if (stats != null)
    {
      switch (adType)
      {
        case 12:
          stats.nonIncentivizedClicks += 1; break;
        case 11:
          stats.incentivizedClicks += 1; break;
        case 13:
          stats.nonTrackedClicks += 1; break;
      }
    }
  }

  public static void setDownloadType(Context context, String postId, String clickToken, int adType)
  {
    AppStats app = findOrCreateApp(context, appStats);

    AdStatRecord stats = app.getOrAddStat(postId, clickToken);
    if (stats != null)
    {
      // The same codes map to short labels: 11 gives "i", 12 gives "n" and 13 gives "nt". Any
      // other code leaves the previous label in place.
      switch (adType)
      {
        case 12:
          stats.downloadType = "n"; break;
        case 11:
          stats.downloadType = "i"; break;
        case 13:
          stats.downloadType = "nt"; break;
      }
    }
  }

  private static AppStats findOrCreateApp(Context context, Vector<AppStats> stats)
  {
    if (stats == null)
      return null;
    AppStats app;
    for (Iterator localIterator = stats.iterator(); localIterator.hasNext(); )
    {
        app = (AppStats)localIterator.next();
        // Matching is by package name, so repeated calls from one package share a single AppStats.
        if (app.appName.equals(context.getPackageName()))
        return app;
    }
    app = new AppStats(context.getPackageName());
    stats.add(app);
    return app;
  }

  public static void save()
  {
    String contents = serialize();
    if (contents == null)
      return;
    DeviceIdentity.writeFile(statsFile, contents);
  }

  public static String serialize() {
    JSONObject json = new JSONObject();
    try {
      // If the put fails, the exception is dropped and the result is "{}".
      json.put("adstats", toJsonArray(appStats));
    }
    catch (Exception ignored)
    {
    }
    return json.toString();
  }

  private static JSONArray toJsonArray(Vector<AppStats> stats) throws JSONException {
    JSONArray jsonArray = new JSONArray();
    if ((stats == null) || (stats.size() <= 0)) {
      return jsonArray;
    }

    for (AppStats app : stats) {
      // Each app's existing JSONObject is reused. Keys other than app, stats and extstats that it
      // already holds are written out again, and those three are overwritten.
      if (app.json == null) {
        app.json = new JSONObject();
      }
      JSONObject json = app.json;
      json.put("app", app.appName);

      json.put("stats", app.toJsonStats());

      json.put("extstats", app.toJsonExtStats());

      jsonArray.put(json);
    }

    return jsonArray;
  }

  private static void fromJsonArray(JSONArray json, Vector<AppStats> stats)
    throws JSONException
  {
    if ((stats == null) || (json == null))
      return;
    // An empty array returns before the clear, so the Vector keeps what it already holds.
    if ((json == null) || (json.length() <= 0)) {
      return;
    }
    stats.clear();

    int jsonLength = json.length();
    for (int i = 0; i < jsonLength; i++)
      stats.add(new AppStats(json.getJSONObject(i)));
  }

  public static void clearStore()
  {
    // Only the file is removed. The counters in memory stay until load runs again.
    if (statsFile.exists())
      statsFile.delete();
  }

  private static ExtStatRecord findOrCreateEntry(String type)
  {
    Context context = IncentiveManager.getContext();
    // Without a context from IncentiveManager, the count methods below silently skip counting.
    if (context == null)
      return null;
    AppStats app = findOrCreateApp(context, appStats);
    if ((app.extStats == null) || (app.extStats.size() <= 0)) {
      ExtStatRecord extStatRecord = new ExtStatRecord(type);
      app.extStats.add(extStatRecord);
      return extStatRecord;
    }
    // A record whose id equals the type string is reused. Otherwise a new one is appended, so each
    // type gets at most one record.
    for (ExtStatRecord extStatRecord : app.extStats) {
      if (extStatRecord.id.equals(type)) {
        return extStatRecord;
      }
    }

    ExtStatRecord extStatRecord = new ExtStatRecord(type);
    app.extStats.add(extStatRecord);
    return extStatRecord;
  }

  public static void countFetchFailed(String type)
  {
    ExtStatRecord stat = findOrCreateEntry(type);
    if (stat != null)
      stat.fetchFailedCount += 1L;
  }

  public static void countFetch(String type)
  {
    ExtStatRecord stat = findOrCreateEntry(type);
    if (stat != null)
      stat.fetchCount += 1L;
  }

  public static void countView(String type)
  {
    ExtStatRecord stat = findOrCreateEntry(type);
    if (stat != null)
      stat.viewCount += 1L;
  }

  public static void countClick(String type)
  {
    ExtStatRecord stat = findOrCreateEntry(type);
    if (stat != null)
      stat.clickCount += 1L;
  }
}
