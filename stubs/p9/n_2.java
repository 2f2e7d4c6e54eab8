// Stand-in for PictureSelector's picker fragment (shrunk name p9.n_2): only the permission-result entry this app calls.
package p9;

import android.content.pm.PackageManager;

public abstract class n_2 extends o_2 {
    /** Goes on once the media permissions were answered: granted only where every one was. */
    protected abstract void onPermissionResult(boolean granted);

    /** The permission results of the picker's request. */
    public static void M(n_2 fragment, int[] grantResults) {
        boolean granted = grantResults != null && grantResults.length > 0;
        if (grantResults != null) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        fragment.onPermissionResult(granted);
    }
}
