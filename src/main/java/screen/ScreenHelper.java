package screen;

import app.rollout.JsonParser;

/**
 * The option and category screens' name for the app's user level (app.rollout.JsonParser), which
 * a closing screen hands back as it is.
 */
public final class ScreenHelper {
    private ScreenHelper() {
    }

    public static int getCurrent() {
        return JsonParser.getUserLevel();
    }

    public static void release(int level) {
        JsonParser.setUserLevel(level);
    }
}
