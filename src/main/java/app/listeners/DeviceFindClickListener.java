/*
 * Handles clicks on the device-finding screen, with the constructor's mode choosing the action: 0
 * closes the screen, 1 toggles ringing, 2 recentres the map and restarts location updates, and any
 * other value opens a map chooser for the focused device's position. The ring and map-chooser
 * actions show dialog fragments held by the activity, and each shows its dialog only when that
 * dialog is not already added and activity.resumed is true. State is read from activity.viewModel
 * and from the shared DeviceManagerHolder and LocationManagerHolder instances, not kept in this
 * listener.
 */
package app.listeners;

import android.util.Pair;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import com.evvivo.audio.R;
import com.evvivo.audio.data.DeviceInfo;
import com.evvivo.audio.ui.DeviceFindActivity;

import app.callback2.ActivityHolder;
import app.ui.binding.DeviceFindBinding;
import app.device.RingMode;
import app.dialogs.MapChooserDialog;
import app.dialogs.MessageDialog;
import app.dialogs.VolumeWarningDialog;
import finder.DeviceFindHolder;
import app.manager.DeviceManager;
import app.manager.DeviceManagerHolder;
import app.manager.LocationManagerHolder;
import app.viewmodel.AudioPlayerViewModel;

public final class DeviceFindClickListener implements View.OnClickListener {
    public final int mode;
    public final DeviceFindActivity activity;

    public DeviceFindClickListener(DeviceFindActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DeviceFindActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.finish();
                break;
            case 1:
                String tag = activity.tag;
                DeviceFindBinding b = (DeviceFindBinding) activity.binding;
                // The play button's selected state marks ringing: when selected, the click sets
                // the view model's mode to NORMAL; when not, the click goes on to one of two
                // dialogs.
                View ringButton = b.tvPlayOrPause;
                boolean selected = ringButton.isSelected();
                if (selected) {
                    AudioPlayerViewModel viewModel = activity.viewModel;
                    RingMode ringMode = RingMode.NORMAL;
                    viewModel.setMode(ringMode);
                } else {
                    DeviceManager manager = DeviceManagerHolder.instance;
                    // Missing device info counts the same as a disconnected device, so both lead
                    // to the not-connected message dialog.
                    if (manager.getDeviceInfo() == null ? true : !manager.getDeviceInfo().isConnected()) {
                        MessageDialog dialog = activity.deviceHelper;
                        boolean added = dialog.isAdded();
                        // Checking isAdded first stops a second tap from adding the same fragment
                        // again, which would throw IllegalStateException; checking resumed keeps
                        // the dialog from being shown while the activity is not in the foreground.
                        if (!added) {
                            boolean active = activity.resumed;
                            if (active) {
                                String tips = activity.getString(R.string.tips);
                                // Title, message and callback are all set on the dialog before
                                // show, so they are in place when it is created.
                                dialog.title = tips;
                                String notConnected = activity.getString(R.string.device_not_connected);
                                dialog.message = notConnected;
                                ActivityHolder callback = new ActivityHolder(activity, 13);
                                dialog.callback = callback;
                                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                                dialog.show(fragmentManager, tag);
                            }
                        }
                    } else {
                        // A connected device gets the volume warning dialog instead, with its
                        // title, message, icon and a DeviceFindHolder host set before it is shown.
                        VolumeWarningDialog warning = activity.mapHelper;
                        boolean alreadyShowing = warning.isAdded();
                        if (!alreadyShowing) {
                            boolean active2 = activity.resumed;
                            if (active2) {
                                String title = activity.getString(R.string.play_sound_hint_title);
                                warning.title = title;
                                String hint = activity.getString(R.string.play_sound_hint);
                                warning.message = hint;
                                warning.iconRes = R.drawable.ic_volume_warning;
                                DeviceFindHolder listener = new DeviceFindHolder(activity, 11);
                                warning.host = listener;
                                FragmentManager fragmentManager2 = activity.getSupportFragmentManager();
                                warning.show(fragmentManager2, tag);
                            }
                        }
                    }
                }
                break;
            case 2:
                AudioPlayerViewModel vm = activity.viewModel;
                LiveData markerLiveData = vm.getMarkerLiveData();
                // When the marker value is null the map stays where it is, but location updates
                // below still start.
                Pair location = (Pair) markerLiveData.getValue();
                if (location != null) {
                    Object first = location.first;
                    Double latD = (Double) first;
                    Object second = location.second;
                    Double lngD = (Double) second;
                    activity.moveMapTo(latD, lngD);
                }
                AudioPlayerViewModel vm2 = activity.viewModel;
                // Location updates are started on every click in this branch, reporting to the
                // view model's completionListener.
                LocationManagerHolder.instance.startLocation(vm2.completionListener);
                break;
            default:
                AudioPlayerViewModel vm3 = activity.viewModel;
                LiveData focusLiveData = vm3.focusLiveData;
                DeviceInfo info = (DeviceInfo) focusLiveData.getValue();
                // parseLocation yields a latitude and longitude pair or null; a null result ends
                // the click with no dialog.
                Pair location2 = AudioPlayerViewModel.parseLocation(info);
                if (location2 == null) {
                    return;
                }
                Object first2 = location2.first;
                // Unboxing to double throws NullPointerException if either coordinate in the pair
                // is null.
                double lat = (Double) first2;
                Object second2 = location2.second;
                double lng = (Double) second2;
                MapChooserDialog mapDialog = activity.infoHelper;
                boolean added2 = mapDialog.isAdded();
                if (!added2) {
                    boolean set = activity.resumed;
                    if (set) {
                        // The coordinates are written onto the dialog before show so it opens on
                        // this position.
                        mapDialog.latitude = lat;
                        mapDialog.longitude = lng;
                        FragmentManager fragmentManager3 = activity.getSupportFragmentManager();
                        String tag3 = activity.tag;
                        mapDialog.show(fragmentManager3, tag3);
                    }
                }
        }
    }
}
