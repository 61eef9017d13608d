package extras;

/**
 * The option and category screens' name for compat.IntentExtras.
 */
public final class IntentExtras extends compat.IntentExtras {
    private IntentExtras() {
    }
}
