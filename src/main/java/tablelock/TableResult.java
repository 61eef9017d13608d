package tablelock;

/** A main-POS answer about a table (ResponseHandler type 0); the lock answers are TableLockResult. */
public abstract class TableResult {
}
