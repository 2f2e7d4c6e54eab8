package common;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evvivo.audio.data.OtaInfo;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.jl_bt_ota.impl.BluetoothOTAManager;

import java.util.ArrayList;

import app.permission.PermissionCallback;

/**
 * Two helpers under one name.
 * <ul>
 * <li>(activity): asks for runtime permissions. {@link #setOptions} names them and
 * {@link #showWith} asks for the missing ones and tells the callback whether all were granted
 * (at once when nothing is missing).</li>
 * <li>(kind): the firmware upgrade model of the upgrade screen: {@code a} the RCSP controller,
 * {@code b} the OTA manager that sends a firmware file to the earbuds, {@code info} what the
 * server offers, {@code callback} the view model's listener for the offered version.</li>
 * </ul>
 */
public final class ModelHolder {
    private static final String PERMISSION_TAG = "common.ModelHolder.permissions";
    private static final int PERMISSION_REQUEST = 0x4d48;

    public final int kind;
    public final Activity activity;
    private String[] options = new String[0];

    public final RCSPController a;
    public final BluetoothOTAManager b;
    public final OtaInfo info;
    public Object callback;

    public ModelHolder(Activity activity) {
        this.kind = -1;
        this.activity = activity;
        this.a = null;
        this.b = null;
        this.info = null;
    }

    public ModelHolder(int kind) {
        this.kind = kind;
        this.activity = null;
        this.a = RCSPController.getInstance();
        this.b = new BluetoothOTAManager(AppConstants.context);
        this.info = new OtaInfo();
    }

    /** The permissions that {@link #showWith} asks for. */
    public ModelHolder setOptions(String[] permissions) {
        this.options = permissions == null ? new String[0] : permissions.clone();
        return this;
    }

    /** Asks for the permissions not yet granted; the callback hears whether all are granted. */
    public void showWith(PermissionCallback callback) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : options) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
                    && !missing.contains(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onResult(true);
            return;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        Fragment old = manager.findFragmentByTag(PERMISSION_TAG);
        if (old != null) {
            manager.beginTransaction().remove(old).commitNowAllowingStateLoss();
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callback = callback;
        manager.beginTransaction().add(fragment, PERMISSION_TAG).commitNowAllowingStateLoss();
        fragment.requestPermissions(fragment.permissions, PERMISSION_REQUEST);
    }

    /** A fragment without a view that receives the answer to one permission request. */
    public static final class RequestFragment extends Fragment {
        String[] permissions;
        PermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] asked, int[] grantResults) {
            if (requestCode != PERMISSION_REQUEST || callback == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            PermissionCallback done = callback;
            callback = null;
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            done.onResult(granted);
        }
    }
}
