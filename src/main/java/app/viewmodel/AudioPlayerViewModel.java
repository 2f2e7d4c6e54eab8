/*
 * Starts looping playback of a bundled sound on the process-wide MediaPlayManager as soon as the
 * view model is built, and on API 26+ requests audio focus first. It turns DeviceInfo records into
 * map markers, using a stored color index to pick each marker image. It sends find-mode commands
 * to a FindDeviceController. onCleared undoes the setup: it resets the find mode, releases the
 * player and detaches this model's location listener before stopping location updates.
 */
package app.viewmodel;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import compat.AudioFocusCompat;
import device.DeviceManager;
import common.AppConstants;
import app.device.RingMode;
import app.device2.DoubleConnectEventCallback;
import finder.FindDeviceController;
import app.manager.CompletionListener;
import app.manager.LocationManager2;
import app.manager.LocationManagerHolder;
import app.manager.LocationTarget;
import app.manager.MediaPlayManager;
import app.manager.MediaPlayManagerHolder;
import device.DeviceType;
import app.upload.AppPreferences;

import com.evvivo.audio.R;
import com.evvivo.audio.data.DeviceInfo;
import com.evvivo.audio.data.DeviceMarker;
import com.jieli.bluetooth.impl.rcsp.RCSPController;

public class AudioPlayerViewModel extends ViewModel {
    public MutableLiveData sourceLiveData;
    public MutableLiveData markerLiveData;
    public MutableLiveData deviceAngleLiveData;
    public final MutableLiveData focusLiveData = new MutableLiveData();
    public final MutableLiveData progressLiveData = new MutableLiveData();
    public final RCSPController rcspController = RCSPController.getInstance();
    public final DoubleConnectEventCallback focusListener = new DoubleConnectEventCallback(this, 3);
    public final FindDeviceController modeController;
    /**
     * The location manager's listener list holds this object by reference, and onCleared removes
     * it from there.
     */
    public final LocationTarget completionListener = new LocationTarget(this);

    public AudioPlayerViewModel() {
        FindDeviceController helper = new FindDeviceController(13, false);
        this.modeController = helper;
        MediaPlayManager audioHelper = MediaPlayManagerHolder.instance;
        Context context = AppConstants.context;
        // The audio manager must be set here because the focus request below is made through it.
        audioHelper.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioHelper.player = MediaPlayer.create(context, R.raw.opening);
        // Looping is turned on before start(), so the sound repeats until the manager releases the
        // player.
        audioHelper.player.setLooping(true);
        // AudioFocusRequest only exists from API 26. Below that, playback starts without any focus
        // request from here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The request is tagged as media usage with music content, and focus changes go to the
            // manager's own listener on the manager's handler.
            AudioFocusRequest build = AudioFocusCompat.completeBuilder(AudioFocusCompat.setupBuilder(AudioFocusCompat.createBuilder().setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()))).setOnAudioFocusChangeListener(audioHelper.focusListener, audioHelper.handler).build();
            // The request is stored on the manager before focus is requested, so the manager holds
            // the exact request that was sent.
            audioHelper.focusRequest = build;
            AudioFocusCompat.requestFocus(audioHelper.audioManager, build);
        }
        audioHelper.player.setOnCompletionListener(new CompletionListener(audioHelper));
        // Playback begins inside the constructor, so the sound starts as soon as the view model is
        // created.
        audioHelper.player.start();
    }

    /**
     * Creates the holder on the first call and returns that same instance on every later call.
     */
    public final MutableLiveData getMarkerLiveData() {
        if (this.markerLiveData == null) {
            this.markerLiveData = new MutableLiveData();
        }
        return this.markerLiveData;
    }

    public final void setMode(RingMode mode) {
        // Each call builds a new DeviceManager(14) to go with the mode.
        this.modeController.handleFindCommand(mode, new DeviceManager(14));
    }

    /**
     * Returns null for a null device or when either coordinate is empty; otherwise (latitude,
     * longitude). A non-numeric string that is not empty throws NumberFormatException.
     */
    public static Pair parseLocation(DeviceInfo deviceInfo) {
        if (deviceInfo == null) {
            return null;
        }
        String latitude = deviceInfo.getLatitude();
        if (com.bumptech.glide.StringAndIntentHelper.isEmpty(deviceInfo.getLongitude()) || com.bumptech.glide.StringAndIntentHelper.isEmpty(latitude)) {
            return null;
        }
        return new Pair<>(Double.parseDouble(latitude), Double.parseDouble(deviceInfo.getLongitude()));
    }

    /**
     * Returns null for a null record or a missing coordinate. A coordinate that is present but not
     * numeric makes parseLocation throw, and that exception passes through here.
     */
    public static DeviceMarker toDeviceMarker(DeviceInfo deviceInfo) {
        if (deviceInfo != null) {
            DeviceMarker deviceMarker = new DeviceMarker();
            Pair println = parseLocation(deviceInfo);
            if (println != null) {
                deviceMarker.setDeviceName(deviceInfo.getDeviceName());
                deviceMarker.setLatitude((Double) println.first);
                deviceMarker.setLongitude((Double) println.second);
                deviceMarker.setMac(deviceInfo.getMac());
                // If the product id matches no DeviceType, the marker keeps DeviceMarker's own
                // initial image value.
                DeviceType product = DeviceType.fromProductId(deviceInfo.getProductId());
                if (product != null) {
                    AppPreferences safePrefs = AppPreferences.getInstance();
                    // The color index is stored per device: for MAC m the key is
                    // current_device_color_index_m. When nothing is stored, index 0 is used.
                    String key = "current_device_color_index_" + deviceInfo.getMac();
                    deviceMarker.setImageResId(product.getImageResId(safePrefs.preferences.getInt(key, 0)));
                }
                return deviceMarker;
            }
        }
        return null;
    }

    @Override
    public final void onCleared() {
        FindDeviceController controller = this.modeController;
        // The find controller gets RingMode.NORMAL with a null second argument, before the player
        // is released.
        controller.handleFindCommand(RingMode.NORMAL, null);
        MediaPlayManagerHolder.instance.release();
        LocationManager2 instance = LocationManagerHolder.instance;
        LocationTarget list = this.completionListener;
        // The listener is removed before stopLocation(), so it cannot receive a late location
        // result from this model.
        instance.listeners.remove(list);
        instance.stopLocation();
    }
}
