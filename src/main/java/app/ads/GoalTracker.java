package app.ads;

/**
 * The InMobi ad tracker's goals. Its tracking server is not rebuilt, so no goal is kept or
 * uploaded and there is no tracker page to load.
 */
final class GoalTracker {
    private static GoalTracker instance;

    static void prepare() {
        if (instance == null) {
            instance = new GoalTracker();
        }
    }

    static GoalTracker getInstance() {
        return instance;
    }

    void queueGoal(String goal, boolean retry) {
    }

    static void upload(String siteId) {
    }

    static String getUrl() {
        return null;
    }
}
