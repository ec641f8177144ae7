// Stand-in for the InMobi SDK's analytics SessionManager: stores no session.
package app.ads;

public final class SessionManager {
    private static final SessionManager instance = new SessionManager();

    public static SessionManager getInstance() {
        return instance;
    }

    public void saveSession(AnalyticsSession session) {
    }
}
