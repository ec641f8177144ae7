package app.ads;

import java.util.ArrayList;

/**
 * Queue of the InMobi ad tracker's goals. Its tracking server is not rebuilt, so nothing is
 * uploaded and there is no tracker page to load.
 */
final class GoalTracker {
    private static GoalTracker instance;
    final ArrayList<String> goals = new ArrayList<String>();

    static void prepare() {
        if (instance == null) {
            instance = new GoalTracker();
        }
    }

    static GoalTracker getInstance() {
        return instance;
    }

    void queueGoal(String goal, boolean retry) {
        goals.add(goal);
    }

    static void upload(String siteId) {
    }

    static String getUrl() {
        return null;
    }
}
