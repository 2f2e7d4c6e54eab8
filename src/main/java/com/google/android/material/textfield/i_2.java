package com.google.android.material.textfield;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.evvivo.audio.data.DeviceInfo;
import com.evvivo.audio.data.DeviceListItem;
import com.evvivo.audio.ui.DeviceFindActivity;
import com.evvivo.audio.ui.DeviceSettingsActivity;
import com.evvivo.audio.ui.FeedbackListActivity;
import com.evvivo.audio.ui.HomeActivity;
import com.evvivo.audio.ui.ProductInfoListActivity;
import com.evvivo.audio.ui.SettingsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.devices.DeviceListFragment;
import app.audio.dispatch.DispatchWrapper;
import app.dialogs.OnSelectionListener;
import app.listener.ContextHelper;
import app.manager.ActivityCallbacks;
import app.manager.LocationManager2;
import app.manager.LocationTarget;
import app.navigation.ActivityNavigator;
import app.permission.PermissionCallback;
import app.viewmodel.AudioPlayerViewModel;
import app.viewmodel.EventViewModel;
import app.viewmodel.SettingsViewModel;

/**
 * Listener shared by the screens; {@code kind} picks the role and {@code b} holds the object it
 * acts on. Some kinds are only holders: their callers read {@code b} themselves (8: the device
 * type list of DeviceSelectActivity, 18: the country list of CountryCodeDialog, 27: the scan
 * results of DeviceCallbackViewModel, 28: the firmware version of DeviceSettingsViewModel).
 */
public final class i_2 implements Observer, OnSelectionListener, PermissionCallback {
    public final int kind;
    public final Object b;

    public i_2(Object target, int kind) {
        this.kind = kind;
        this.b = target;
    }

    /** A single value from a source: 24, the find state of the earbuds; 26, the device name. */
    public void e(Object value) {
        switch (kind) {
            case 24:
                ((AudioPlayerViewModel) b).sourceLiveData.postValue(value);
                return;
            case 26: {
                MutableLiveData liveData = ((SettingsViewModel) b).settingsLiveData;
                if (liveData != null) {
                    liveData.postValue(value);
                }
                return;
            }
            default:
                throw new IllegalStateException("i_2: kind " + kind + " takes no value");
        }
    }

    /**
     * A stream of values: 4, the phone's heading in degrees from the orientation sensor, passed to
     * every find screen that listens for locations; 25, the known devices, posted to the screen's
     * event LiveData.
     */
    public void g(Object value) {
        switch (kind) {
            case 4:
                for (Object listener : ((LocationManager2) b).listeners) {
                    LocationTarget target = (LocationTarget) listener;
                    if (target.type == 1) {
                        MutableLiveData angle = ((AudioPlayerViewModel) target.payload).deviceAngleLiveData;
                        if (angle != null) {
                            angle.postValue(value);
                        }
                    }
                }
                return;
            case 25: {
                MutableLiveData liveData = ((EventViewModel) b).eventLiveData;
                if (liveData != null) {
                    liveData.postValue(value);
                }
                return;
            }
            default:
                throw new IllegalStateException("i_2: kind " + kind + " takes no stream");
        }
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 10:
                ((FeedbackListActivity) b).feedbackAdapter.submitList((List) value);
                return;
            case 11: {
                // No known device: the first-pair page; otherwise the device list.
                HomeActivity home = (HomeActivity) b;
                List devices = (List) value;
                Object page = devices == null || devices.isEmpty() ? home.deviceFragment : home.otherFragment;
                home.binding.vpHome.setCurrentItem(home.fragments.indexOf(page));
                return;
            }
            case 13:
                ((ProductInfoListActivity) b).adapter.submitList((List) value);
                return;
            case 21: {
                DeviceListFragment fragment = (DeviceListFragment) b;
                ArrayList<DeviceListItem> items = new ArrayList<>();
                if (value != null) {
                    for (Object info : (List) value) {
                        DeviceListItem item = new DeviceListItem((DeviceInfo) info);
                        item.setProductImageResId(((DeviceInfo) info).getImageResId());
                        items.add(item);
                    }
                }
                fragment.adapter.submitList(items);
                return;
            }
            default:
                throw new IllegalStateException("i_2: kind " + kind + " observes nothing");
        }
    }

    /**
     * Kind 14: the language picker of SettingsActivity. The positions follow its list: follow the
     * system, Chinese, English, Korean. The choice is saved and every open screen is recreated so
     * that it shows the new language.
     */
    @Override
    public void onSelected(int pos, String data) {
        switch (kind) {
            case 14: {
                SettingsActivity activity = (SettingsActivity) b;
                Locale locale = pos == 1 ? Locale.CHINESE : pos == 2 ? Locale.ENGLISH : pos == 3 ? Locale.KOREAN : null;
                if (locale == null) {
                    ContextHelper.setLocale(activity, "", "");
                } else {
                    ContextHelper.setLocale(activity, locale.getLanguage(), locale.getCountry());
                }
                for (Activity open : new ArrayList<>(ActivityCallbacks.stack.activities)) {
                    open.recreate();
                }
                return;
            }
            default:
                throw new IllegalStateException("i_2: kind " + kind + " selects nothing");
        }
    }

    /**
     * Kind 9: the location permission asked for from the device settings (b is that screen's
     * DispatchWrapper); once granted the find screen opens.
     */
    @Override
    public void onResult(boolean granted) {
        switch (kind) {
            case 9:
                if (granted) {
                    ActivityNavigator.start((DeviceSettingsActivity) ((DispatchWrapper) b).target, DeviceFindActivity.class);
                }
                return;
            default:
                throw new IllegalStateException("i_2: kind " + kind + " asks for no permission");
        }
    }
}
