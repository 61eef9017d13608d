package state;

/**
 * The payment screen's sale state: saleSaved is set once a sale is stored; printMode 2 skips the
 * kitchen print before the receipt (nothing sets it, so the kitchen print runs first).
 */
public final class SaleState {
    public static final SaleState INSTANCE = new SaleState();
    public static boolean saleSaved;
    public static int printMode;
}
