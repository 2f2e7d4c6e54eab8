/*
 * Manages the equalizer screen through an EventModel. The first getEqLiveData call installs a
 * listener on that model and requests the current EQ from the device in use. setEqPreset hands a
 * preset to the model, and getEqPresets builds the fixed list of choices. onCleared removes the
 * model from its controller's event callbacks.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evvivo.audio.data.EqPresetItem;
import com.jieli.bluetooth.impl.rcsp.RCSPController;

import callbacks.RcspEqCallback;
import app.device2.DoubleConnectEventCallback;
import events.EventModel;
import model.EqMode;
import repository.EqRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class EqViewModel extends ViewModel {
    public MutableLiveData eqLiveData;
    public MutableLiveData presetsLiveData;
    public final EventModel eqHelper = new EventModel();
    public final EqRepository eqListener = new EqRepository();
    public final MutableLiveData presetLiveData = new MutableLiveData();
    public final RCSPController rcspController = RCSPController.getInstance();
    public final DoubleConnectEventCallback eqCallback = new DoubleConnectEventCallback(this, 4);

    @Override
    public final void onCleared() {
        EventModel model = this.eqHelper;
        // The EventModel itself is the registered RCSP callback, so it is the object removed.
        model.controller.removeBTRcspEventCallback(model);
    }

    public final void setEqPreset(EqMode eqMode) {
        this.eqHelper.applyPreset(eqMode);
    }

    public final MutableLiveData getEqLiveData() {
        // The first call installs the listener and then requests EQ info, so the reply has
        // somewhere to go.
        if (this.eqLiveData == null) {
            this.eqLiveData = new MutableLiveData();
            CallbackAdapter callbackAdapter = new CallbackAdapter(this);

            EventModel handler = this.eqHelper;
            // The listener is set before the request below is sent, so a reply cannot arrive with
            // no listener in place.
            handler.eqListener = callbackAdapter;

            RCSPController controller = handler.controller;
            // The request targets whatever device the controller is using at that moment.
            controller.getEqInfo(controller.getUsingDevice(), new RcspEqCallback(10));
        }
        return this.eqLiveData;
    }

    /**
     * Returns nine presets in a fixed order, NATURE through COMMUTING, none marked selected. Each
     * call builds new items.
     */
    public static List getEqPresets() {
        Object[] presets = new Object[9];
        presets[0] = new EqPresetItem(EqMode.NATURE, false);
        presets[1] = new EqPresetItem(EqMode.ROCK_ROLL, false);
        presets[2] = new EqPresetItem(EqMode.POP_MUSIC, false);
        presets[3] = new EqPresetItem(EqMode.CLASSIC_MUSIC, false);
        presets[4] = new EqPresetItem(EqMode.JAZZ, false);
        presets[5] = new EqPresetItem(EqMode.COUNTRY_MUSIC, false);
        presets[6] = new EqPresetItem(EqMode.INDOOR, false);
        presets[7] = new EqPresetItem(EqMode.SPORT, false);
        presets[8] = new EqPresetItem(EqMode.COMMUTING, false);
        ArrayList list = new ArrayList<>(9);
        for (int i = 0; i < 9; i++) {
            Object item = presets[i];
            // requireNonNull throws if any slot was left empty. All nine slots are filled above,
            // so it passes.
            Objects.requireNonNull(item);
            list.add(item);
        }
        // The list cannot be changed, so callers who call add or set get
        // UnsupportedOperationException.
        return Collections.unmodifiableList(list);
    }
}
