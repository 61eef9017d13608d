package navigation;

import app.rollout.JsonParser;

/**
 * The settings popup's name for the app's user level (app.rollout.JsonParser), which a closing
 * screen hands back as it is.
 */
public final class AppNavigator {
    private AppNavigator() {
    }

    public static int current() {
        return JsonParser.getUserLevel();
    }

    public static void restore(int level) {
        JsonParser.setUserLevel(level);
    }
}
