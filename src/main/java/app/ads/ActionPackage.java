package app.ads;

import org.json.JSONObject;

final class ActionPackage
{

    String action;
    boolean actionComplete;
    String appPackageName;
    JSONObject json;
    String packageName;

    ActionPackage(JSONObject jsonobject)
    {
        json = jsonobject;
        String pkg = AdUtils.getString(jsonobject, "pkg", null);
        String s = AdUtils.getString(jsonobject, "app_pkg", null);
        String s1 = AdUtils.getString(jsonobject, "action", null);
        boolean flag = AdUtils.getBoolean(jsonobject, "isComplete", false);
        packageName = pkg;
        appPackageName = s;
        action = s1;
        actionComplete = flag;
    }

    ActionPackage(String s, String s1, String s2)
    {
        packageName = s;
        appPackageName = s1;
        action = s2;
        actionComplete = false;
    }

    public final String getAction()
    {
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
