package app.model;

import android.bluetooth.BluetoothDevice;
import android.media.AudioManager;

import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.impl.rcsp.RCSPController;

import java.util.List;

import app.device.LightEffect;
import app.device.PlayMode;
import app.device.PowerState;
import app.device2.DeviceNameListener;
import app.device2.DoubleConnectEventCallback;
import app.libversion.DispatchingCallback;
import app.manager.AudioHelper;
import app.manager.DeviceManager;
import app.viewmodel.DispatchListener;
import common.AppConstants;
import logging.Logger;
import manager.BluetoothReceiver;
import model.PlayStatus;
import model.SwitchStatus;

/**
 * The device screens' link to the earbuds in use: sends custom commands through the RCSP
 * controller, and turns what comes back (connection, name, battery, music info, custom data,
 * phone volume) into calls on the listeners the screen set; a null listener drops its updates.
 *
 * Custom data, both ways, is {function, type, ...}: function 16 is music control ({16, 1, p}:
 * p 1 playing, 0 paused), 28 the light ({28, 1, s}: s 1 off, 2 on; {28, 2, 1, e}: the light
 * effect e) and 29 the play source ({29, 1, t}: t 1 Bluetooth, 2 MP3; {29, 2, 2, m}: the MP3 play
 * mode m).
 */
public final class DeviceModel {
    public final RCSPController controller;
    /** Receives the controller's events for this model (DoubleConnectEventCallback kind 0). */
    public final DoubleConnectEventCallback eventCallback;
    /** Tells nameListener of device name changes; registered in DeviceManager.listeners. */
    public final DeviceNameListener connectCallback;
    /** Reports phone volume changes through volumeListener. */
    public final BluetoothReceiver receiver;
    public final AudioHelper audioHelper;
    /** The voice (ANC) modes the earbuds last listed. */
    public List voiceModes;

    /** Play source and mode (PlayStatus). */
    public DispatchListener statusListener;
    /** The light (SwitchStatus). */
    public DispatchListener stateListener;
    /** Phone media volume in percent (Integer). */
    public DispatchListener volumeListener;
    /** Device name (String). */
    public DispatchListener nameListener;
    /** Playing or paused (PowerState). */
    public DispatchListener eqListener;
    /** Connected or not (Boolean). */
    public DispatchListener connectStatusListener;
    /** Voice control on or off (ToggleState). */
    public DispatchListener modeListener;
    /** Battery levels (BatteryInfo). */
    public DispatchListener batteryListener;
    /** ID3 music info. */
    public DispatchListener musicInfoListener;
    /** The light effect the earbuds last reported; a light switched on shows it again. */
    public LightEffect lightEffect = LightEffect.OFF;

    public DeviceModel() {
        controller = RCSPController.getInstance();
        eventCallback = new DoubleConnectEventCallback(this, 0);
        controller.addBTRcspEventCallback(eventCallback);
        audioHelper = new AudioHelper(AppConstants.context);
        receiver = new BluetoothReceiver(AppConstants.context, this);
        connectCallback = new DeviceNameListener(this);
        DeviceManager.listeners.add(connectCallback);
    }

    /** Sends a custom command to the earbuds in use; does nothing when none is in use. */
    public void sendCommand(CommandBase command) {
        BluetoothDevice device = controller.getUsingDevice();
        if (device == null) {
            Logger.info("DeviceModelImpl", "sendCommand: no device in use");
            return;
        }
        controller.sendRcspCommand(device, command, new DispatchingCallback(this, 0));
    }

    public void notifyConnectStatus(boolean connected) {
        DispatchListener listener = connectStatusListener;
        if (listener != null) {
            listener.dispatch(connected);
        }
    }

    /** Reports the phone's music volume in percent (maximum 15 steps when unknown). */
    public void notifyVolume() {
        DispatchListener listener = volumeListener;
        AudioManager audioManager = audioHelper.audioManager;
        if (listener != null && audioManager != null) {
            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            listener.dispatch(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / (max > 0 ? max : 15));
        }
    }

    /** Decodes custom data from the earbuds (see the class comment); anything else is ignored. */
    public static void handleCustomData(DeviceModel model, byte[] data) {
        if (data == null || data.length < 3) {
            return;
        }
        int function = data[0] & 0xFF;
        int type = data[1] & 0xFF;
        int value = data[data.length - 1] & 0xFF;
        DispatchListener listener;
        Object event;
        if (function == 16 && type == 1) {
            listener = model.eqListener;
            event = value == 1 ? PowerState.ON : PowerState.OFF;
        } else if (function == 28 && type == 1) {
            listener = model.stateListener;
            event = new SwitchStatus(value, model.lightEffect);
        } else if (function == 28 && type == 2 && data.length >= 4) {
            listener = model.stateListener;
            model.lightEffect = lightEffect(value);
            event = new SwitchStatus(SwitchStatus.ON, model.lightEffect);
        } else if (function == 29 && type == 1) {
            listener = model.statusListener;
            event = new PlayStatus(value, null);
        } else if (function == 29 && type == 2 && data.length >= 4) {
            listener = model.statusListener;
            event = new PlayStatus(PlayStatus.TYPE_MP3, playMode(value));
        } else {
            Logger.info("DeviceModelImpl", "handleCustomData: unknown function " + function + " type " + type);
            return;
        }
        if (listener != null) {
            listener.dispatch(event);
        }
    }

    private static LightEffect lightEffect(int value) {
        for (LightEffect effect : LightEffect.values()) {
            if (effect.value == value) {
                return effect;
            }
        }
        return LightEffect.OFF;
    }

    private static PlayMode playMode(int value) {
        for (PlayMode mode : PlayMode.values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return PlayMode.ORDER;
    }
}
