/*
 * Result callback for permission requests; onGranted fires immediately when nothing is missing.
 */
package app.support;

public interface PermissionCallback {
    void onDenied();

    void onGranted();
}
