package callback;

/**
 * The KSNET bridge's name for app.ui.click.LauncherCallback.
 */
public final class LauncherCallback extends app.ui.click.LauncherCallback {
    public LauncherCallback(int kind, Object owner) {
        super(kind, owner);
    }
}
