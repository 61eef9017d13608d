package tablelock;

/** IN_USE: another device (ownerDevice, since lockDate) holds the table. */
public final class TableInUse extends TableLockResult {
    public final String ownerDevice;
    public final String lockDate;

    public TableInUse(String message, String ownerDevice, String lockDate) {
        super(message);
        this.ownerDevice = ownerDevice;
        this.lockDate = lockDate;
    }
}
