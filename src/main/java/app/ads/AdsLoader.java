/*
 * Builds the list of house ad offers from the bundled asset ads/ads.json when constructed. Each
 * element of the "list" array is read key by key through DeviceIdentity helpers and turned into an
 * AdOffer. An offer is kept only when its package is not installed and IncentiveManager does not
 * report that version as installed. An I/O or JSON error stops loading and keeps the offers
 * already added.
 */
package app.ads;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AdsLoader {
   private int version = 1;
   /**
    * Filled only by the constructor, in the order of the JSON array.
    */
   Vector<AdOffer> ads = new Vector();

   AdsLoader(Context context) {
      AssetManager res = context.getAssets();

      try {
         InputStream in = res.open("ads/ads.json");
         String jsonStr = DeviceIdentity.readStream(in);
         // A null read leaves ads empty.
         if(jsonStr != null) {
            JSONObject json = new JSONObject(jsonStr);
            // A missing "list" key throws JSONException and ends loading with no offers.
            JSONArray apps = json.getJSONArray("list");
            int appCount = apps.length();

            for(int i = 0; i < appCount; ++i) {
               JSONObject app = apps.getJSONObject(i);
               // Each key is read with the value passed as the third argument for cases where it
               // is absent, for example btntxt with "GET IT NOW" and vc with 1.
               String adId = DeviceIdentity.getString(app, "adid", "Default Ads");
               String name = DeviceIdentity.getString(app, "name", null);
               String pkg = DeviceIdentity.getString(app, "pkg", null);
               String img = DeviceIdentity.getString(app, "img", null);
               String ic_img = DeviceIdentity.getString(app, "ic_img", null);
               int layout = DeviceIdentity.getInt(app, "lv", 0);
               String title = DeviceIdentity.getString(app, "lv4_title", null);
               String desc = DeviceIdentity.getString(app, "lv4_txt", null);
               int vc = DeviceIdentity.getInt(app, "vc", 1);
               String link = DeviceIdentity.getString(app, "link", null);
               String promoText = DeviceIdentity.getString(app, "promotxt", null);
               String btn = DeviceIdentity.getString(app, "btntxt", "GET IT NOW");
               String skip = DeviceIdentity.getString(app, "skiptxt", "Maybe Later");
               int nv = DeviceIdentity.getInt(app, "nv", 1);
               boolean reset = DeviceIdentity.getBoolean(app, "reset", false);
               String ntext = DeviceIdentity.getString(app, "ntext", null);
               String action = DeviceIdentity.getString(app, "action", null);
               String actext = DeviceIdentity.getString(app, "act_text", null);
               String rimg = DeviceIdentity.getString(app, "rimg", null);
               String rpkg = DeviceIdentity.getString(app, "rpkg", null);
               AdOffer ad = new AdOffer(adId, name, pkg, img, ic_img, layout, title, desc, vc, link, promoText, btn, skip, nv, reset, ntext, action, actext, rimg, rpkg);
               // Both checks must fail for the offer to be added, so an app already on the device
               // is never listed.
               if(!AdHelper.isPackageInstalled(context, ad.packageName) && !IncentiveManager.isInstalledVersion(ad.packageName, ad.versionCode)) {
                  this.ads.add(ad);
               }
            }
         }
      } catch (IOException e) {
         // Errors are only printed and the constructor still returns normally.
         e.printStackTrace();
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }
}
