package tablelock;

/** ACQUIRED: this device now holds the table (ownerDevice and lockDate as the main POS recorded them). */
public final class TableAcquired extends TableLockResult {
    public final String ownerDevice;
    public final String lockDate;

    public TableAcquired(String message, String ownerDevice, String lockDate) {
        super(message);
        this.ownerDevice = ownerDevice;
        this.lockDate = lockDate;
    }
}
