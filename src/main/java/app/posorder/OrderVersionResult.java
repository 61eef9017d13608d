package app.posorder;

/**
 * The main POS's answer to MAIN_POS_ORDER_VERSION: SyncSuccess (store, version and its time) or
 * SyncFailure (a message and the cause, if any).
 */
public abstract class OrderVersionResult {
}
