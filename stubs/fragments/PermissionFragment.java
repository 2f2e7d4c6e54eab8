// Stand-in for a permission library's request fragment (under the name this app gives it): asks and reports to its callback.
package fragments;

import androidx.fragment.app.Fragment;

import app.support.PermissionCallback;

public class PermissionFragment extends Fragment {
    /** The request code the app's permission requests use. */
    public static final int REQUEST_CODE = 10086;
    /** Told the outcome of the request in flight. */
    public PermissionCallback permissionCallback;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || permissionCallback == null) {
            return;
        }
        PermissionCallback callback = permissionCallback;
        permissionCallback = null;
        for (int result : grantResults) {
            if (result != 0) {
                callback.onDenied();
                return;
            }
        }
        callback.onGranted();
    }
}
