package tracking;

import app.rollout.JsonParser;

/**
 * The easy-pay screen's name for the app's user level (app.rollout.JsonParser), which a closing
 * screen hands back as it is.
 */
public final class ActivityTracker {
    private ActivityTracker() {
    }

    public static int current() {
        return JsonParser.getUserLevel();
    }

    public static void remove(int level) {
        JsonParser.setUserLevel(level);
    }
}
