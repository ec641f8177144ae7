/*
 * Holds one package/action record, built either from a JSON object's "pkg", "app_pkg", "action"
 * and "isComplete" keys or from three strings with completion set to false. getAction filters out
 * placeholder action values, and toString prints every field for logging.
 */
package app.ads;

import org.json.JSONObject;

final class ActionPackage
{

    String action;
    boolean actionComplete;
    String appPackageName;
    /**
     * Set only by the JSON constructor; the three-string constructor leaves it null.
     */
    JSONObject json;
    String packageName;

    ActionPackage(JSONObject jsonobject)
    {
        json = jsonobject;
        String pkg = AdUtils.getString(jsonobject, "pkg", null);
        String appPkg = AdUtils.getString(jsonobject, "app_pkg", null);
        String actionName = AdUtils.getString(jsonobject, "action", null);
        boolean complete = AdUtils.getBoolean(jsonobject, "isComplete", false);
        packageName = pkg;
        appPackageName = appPkg;
        action = actionName;
        actionComplete = complete;
    }

    ActionPackage(String pkg, String appPkg, String actionName)
    {
        packageName = pkg;
        appPackageName = appPkg;
        action = actionName;
        actionComplete = false;
    }

    public final String getAction()
    {
        // Empty text and the literal string "null" in any case both count as no action, so callers
        // get a real null for either.
        if(action != null && !action.equals("") && !action.equalsIgnoreCase("null"))
            return action;
        else
            return null;
    }

    @Override
    public final String toString()
    {
        return (new StringBuilder("Package Name : ")).append(packageName).append(" App Package Name : ").append(appPackageName).append(" Action : ").append(action).append(" Action Complete : ").append(actionComplete).toString();
    }
}
