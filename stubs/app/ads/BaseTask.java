// Stand-in for the InMobi SDK's analytics task base.
package app.ads;

public abstract class BaseTask {
    public abstract AnalyticsSession getSession();
}
