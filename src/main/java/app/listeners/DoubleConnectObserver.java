/*
 * Feeds LiveData updates into the dual-device connection screen. Types 0 and 1 each replace one of
 * the two device lists and redraw its adapter. Any other type watches a Boolean whose true value
 * closes the loading dialog.
 */
package app.listeners;

import androidx.lifecycle.Observer;
import app.devicelist.DeviceListAdapter2;
import app.dialogs.LoadingDialog;
import com.evvivo.audio.ui.DoubleDeviceConnectActivity;

import java.util.ArrayList;
import java.util.List;

public final class DoubleConnectObserver implements Observer {
    public final int type;
    public final DoubleDeviceConnectActivity activity;

    public DoubleConnectObserver(DoubleDeviceConnectActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                List list = (List) obj;
                ArrayList firstList = activity.firstList;
                // The activity's list is cleared and refilled rather than replaced, so the adapter
                // ends up holding that same list object. A null update leaves the list empty.
                firstList.clear();
                if (list != null) {
                    firstList.addAll(list);
                }
                DeviceListAdapter2 firstAdapter = activity.firstAdapter;
                firstAdapter.items = firstList;
                // notifyDataSetChanged redraws every row, since no per-item change is worked out.
                firstAdapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                List list2 = (List) obj;
                ArrayList secondList = activity.secondList;
                secondList.clear();
                if (list2 != null) {
                    secondList.addAll(list2);
                }
                DeviceListAdapter2 secondAdapter = activity.secondAdapter;
                secondAdapter.items = secondList;
                secondAdapter.notifyDataSetChanged();
                return;
            }
            default:
                Boolean scanning = (Boolean) obj;
                // Only a true value acts; null or false leaves the loading dialog as it is. The
                // isAdded check skips dismissing a dialog that is not shown.
                if (scanning != null && scanning) {
                    LoadingDialog loadingDialog = activity.loadingDialog;
                    if (loadingDialog.isAdded()) {
                        loadingDialog.dismiss();
                    }
                }
        }
    }
}
