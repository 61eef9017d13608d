package app.lock;

/** NOT_OWNER: another device (ownerDevice, since lockDate) holds the lock. */
public final class TableLockNotOwner extends TableLockResponse {
    public final String ownerDevice;
    public final String lockDate;

    public TableLockNotOwner(String message, String ownerDevice, String lockDate) {
        super(message);
        this.ownerDevice = ownerDevice;
        this.lockDate = lockDate;
    }
}
