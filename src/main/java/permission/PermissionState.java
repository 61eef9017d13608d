/*
 * The three outcomes PermissionStatusMap assigns to each requested permission.
 */
package permission;

public enum PermissionState {
    GRANTED,
    DENIED,
    PERMANENTLY_DENIED;
}
