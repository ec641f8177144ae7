/*
 * Keeps ad action records in a JSON file named action_info inside IncentiveManager.dataDir and
 * answers questions about them for the running app's package. Every public method first calls
 * loadActions, which rebuilds the shared static vector from the file. Changes are saved by writing
 * the whole vector back through serializeActions. Records are matched on appPackageName against
 * the caller's package and on the action string.
 */
package app.ads;

import android.content.Context;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.MainActivity;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActionStore {
   /**
    * Shared cache that is reloaded from disk at the start of every public call, so nothing relies
    * on its contents between calls.
    */
   private static Vector<ActionPackage> actions;
   private static final File actionFile = new File(IncentiveManager.dataDir, "action_info");

   private static void loadActions() {
      if(actions == null) {
         actions = new Vector();
      }

      // Clearing first means a missing file (null contents) or an IOException leaves an empty list
      // rather than stale entries.
      actions.clear();

      try {
         String contents = DeviceIdentity.readFile(actionFile);
         if(contents != null) {
            parseActions(contents, actions);
         }
      } catch (IOException e) {
         ;
      }

   }

   /**
    * Appends without checking for duplicates, so calling twice with the same values stores two
    * records. A null action is ignored and the file is left untouched.
    */
   public static void addAction(String packageName, String appPkgName, String action) {
      if(action != null) {
         loadActions();
         actions.add(new ActionPackage(packageName, appPkgName, action));
         DeviceIdentity.writeFile(actionFile, serializeActions(actions));
      }
   }

   /**
    * Returns true at the first record that has the caller's package, the given action and
    * actionComplete set. It returns false for an empty list, a null action, or when the iterator
    * runs out.
    */
   public static boolean hasCompletedAction(Context context, String action) {
      boolean ret = false;
      loadActions();
      if(actions.size() > 0 && action != null) {
         Iterator iterator = actions.iterator();

         while(true) {
            ActionPackage obj;
            do {
               if(!iterator.hasNext()) {
                  return ret;
               }

               obj = (ActionPackage)iterator.next();
            } while(!obj.appPackageName.equals(context.getPackageName()) || !obj.getAction().equals(action) || !obj.actionComplete);

            ret = true;
            break;
         }
      }

      return ret;
   }

   /**
    * The loop keeps overwriting pkg, so only the last record matching this package and action is
    * chosen and earlier duplicates stay. The file is rewritten only when a match was found.
    */
   public static void removeAction(Context context, String action) {
      if(action != null) {
         loadActions();
         if(actions.size() > 0) {
            ActionPackage pkg = null;
            Iterator iterator = actions.iterator();

            while(iterator.hasNext()) {
               ActionPackage obj = (ActionPackage)iterator.next();
               if(obj.appPackageName.equals(context.getPackageName()) && obj.getAction().equals(action)) {
                  pkg = obj;
               }
            }

            if(pkg != null) {
               actions.remove(pkg);
               DeviceIdentity.writeFile(actionFile, serializeActions(actions));
            }

         }
      }
   }

   /**
    * Returns the first completed record for the activity's package whatever its action, or null
    * when there is none.
    */
   public static ActionPackage findCompletedAction(MainActivity activity) {
      loadActions();
      ActionPackage pkg = null;
      if(actions.size() > 0) {
         Iterator iterator = actions.iterator();

         while(iterator.hasNext()) {
            ActionPackage obj = (ActionPackage)iterator.next();
            if(obj.appPackageName.equals(activity.getPackageName()) && obj.actionComplete) {
               pkg = obj;
               break;
            }
         }

      }
      return pkg;
   }

   /**
    * Replaces info with one ActionPackage per array element. A JSONException while parsing the
    * array leaves info unchanged. One thrown at element i keeps the elements before i.
    */
   private static void parseActions(String actionJson, Vector<ActionPackage> info) {
      if(actionJson != null && info != null) {
         try {
            JSONArray arr = new JSONArray(actionJson);
            int length = arr.length();
            info.clear();

            for(int i = 0; i < length; ++i) {
               JSONObject obj = arr.getJSONObject(i);
               ActionPackage pkg = new ActionPackage(obj);
               info.add(pkg);
            }
         } catch (JSONException e) {
            ;
         }
      }
   }

   /**
    * Reuses a record's existing json object and overwrites the four keys, so any other keys
    * already in it are written out too. Null or empty input gives "[]".
    */
   private static String serializeActions(Vector<ActionPackage> info) {
      JSONArray arr = new JSONArray();
      if(info != null && info.size() > 0) {
         Iterator iterator = info.iterator();

         while(iterator.hasNext()) {
            ActionPackage pkg = (ActionPackage)iterator.next();

            try {
               if(pkg.json == null) {
                  pkg.json = new JSONObject();
               }

               pkg.json.put("pkg", pkg.packageName);
               pkg.json.put("app_pkg", pkg.appPackageName);
               pkg.json.put("action", pkg.action);
               pkg.json.put("isComplete", pkg.actionComplete);
               arr.put(pkg.json);
            } catch (JSONException e) {
               ;
            }
         }

         return arr.toString();
      } else {
         return arr.toString();
      }
   }
}
