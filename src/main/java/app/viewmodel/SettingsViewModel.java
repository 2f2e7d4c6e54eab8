/*
 * Holds a settings live-data field, unset at start, and a PickerViews helper built with 5.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.upload.PickerViews;

public class SettingsViewModel extends ViewModel {
    public MutableLiveData settingsLiveData;

    public final PickerViews settingsHelper = new PickerViews(5);

    @Override
    public final void onCleared() {
        // Clearing only calls getClass() on the helper, so nothing is released here.
        this.settingsHelper.getClass();
    }
}
