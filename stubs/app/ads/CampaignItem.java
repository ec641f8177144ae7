// Stand-in for the ad SDK's campaign item.
package app.ads;

public final class CampaignItem {
    public String group;
    public Object offer;
}
