/*
 * Mutable holder of the ad, rules and event endpoint URLs, preset with defaults.
 */
package app.ads;

public final class ServerUrls {
    public String adUrl = "http://a.ai.inmobi.com/v2/ad.html";
    public String rulesUrl = "https://rules-ltvp.inmobi.com/v2/rules.json";
    public String eventUrl = "https://e-ltvp.inmobi.com/storm/v1/event";
}
