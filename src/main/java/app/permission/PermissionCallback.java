package app.permission;

/**
 * Receives the outcome of a runtime permission request: granted is true when every asked-for
 * permission was granted.
 */
public interface PermissionCallback {
    void onResult(boolean granted);
}
