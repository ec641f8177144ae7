/*
 * Parses a promotion from JSON text into public fields and decides whether it applies now to the
 * running app. Start and end dates are split on dashes into year, month and day numbers. isActive
 * then requires the context's package to equal the promotion's package and today to fall between
 * those dates, both bounds inclusive. Malformed JSON leaves every field at its default, so
 * isActive returns false for such a promotion.
 */
package app.ads;

import android.content.Context;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Promotional information.
 */
public final class PromoInfo {
    /**
     * Raw JSON text.
     */
    private String   rawJson;
    /**
     * Null when the text fails to parse.
     */
    public JSONObject json;

    public String packageName;

    /**
     * Date parts hold -1 when a part is missing or not numeric, or 0 when the JSON text itself
     * fails to parse.
     */
    private int startDay;
    private int startMonth;
    private int startYear;

    private int endDay;
    private int endMonth;
    private int endYear;

    public String iapCode;
    public String startDate;
    public String endDate;
    public String text;
    public String title;

    public boolean showNotification;

    /**
     * parses and holds a promotion.
     *
     * @param json the JSON text.
     */
    public PromoInfo(String json) {
        this.rawJson = json;

        try {
            this.json = new JSONObject(json);

            this.packageName  = AdUtils.optString(this.json, "pkg", null);
            this.iapCode      = AdUtils.optString(this.json, "code", null);
            this.startDate    = AdUtils.optString(this.json, "stdate", null);
            this.endDate      = AdUtils.optString(this.json, "enddt", null);
            this.text         = AdUtils.optString(this.json, "txt", null);
            this.title        = AdUtils.optString(this.json, "title", null);
            // Notifications default to shown when the key is absent.
            this.showNotification        = AdUtils.optBoolean(this.json, "showNotification", true);

            // dates are year-month-day
            this.startDay   = parseDatePart(this.startDate, 2);
            // Index 1 of the dash-split text is the month, since dates are written year first.
            this.startMonth = parseDatePart(this.startDate, 1);
            this.startYear  = parseDatePart(this.startDate, 0);

            this.endDay   = parseDatePart(this.endDate, 2);
            this.endMonth = parseDatePart(this.endDate, 1);
            this.endYear  = parseDatePart(this.endDate, 0);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Gets the string representation of this PromoInfo instance.
     */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        text.append("Package Name : ").append(packageName).append("\n");
        text.append("Iap Code : ").append(iapCode).append("\n");
        text.append("Start Date : ").append(startDate).append("\n");
        text.append("End Date : ").append(endDate).append("\n");
        text.append("Title : ").append(title).append("\n");
        text.append("Text : ").append(this.text);
        return text.toString();
    }


    /**
     * Gets whether or not this promotional info object refers to a currently-valid timeframe for the context.
     */
    public boolean isActive(Context context) {
        boolean active = true;

        String currentPkg = context.getPackageName();

        // A null packageName never equals the context's package, so such a promotion is inactive.
        if (!currentPkg.equals(this.packageName)) {
            active = false;
        } else {
            Calendar calendar = Calendar.getInstance();

            int day   = calendar.get(Calendar.DATE);
            // Calendar months count from zero, so one is added to match the 1-based month in the
            // JSON text.
            int month = calendar.get(Calendar.MONTH) + 1;
            int year  = calendar.get(Calendar.YEAR);

            // compare whole dates as yyyymmdd numbers
            int today = year * 10000 + month * 100 + day;
            // Folding a date into year*10000+month*100+day keeps calendar order: month 3 day 15
            // adds 315 and month 12 day 1 adds 1201, so one integer comparison per bound suffices.
            int start = startYear * 10000 + startMonth * 100 + startDay;
            int end   = endYear * 10000 + endMonth * 100 + endDay;

            // A part of -1 lowers its bound: an unparseable start makes start negative so every
            // day passes the start check, while an unparseable end year makes end negative and the
            // promotion inactive.
            if ((today < start) || (today > end)) {
                active = false;
            }
        }

        return active;
    }

    /**
     * Returns the idx-th dash-separated number, or -1 for a null date, a missing part or
     * non-numeric text.
     */
    private static int parseDatePart(String date, int idx) {
        int part = -1;

        try {
            String[] parts = date.split("-");
            part = Integer.parseInt(parts[idx]);
        } catch (Exception ex) {
            part = -1;
        }

        return part;
    }
}
