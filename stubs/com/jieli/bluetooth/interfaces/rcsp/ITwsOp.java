// Stand-in for the Jieli Bluetooth SDK's ITwsOp: the members TwsOpImpl implements.
package com.jieli.bluetooth.interfaces.rcsp;

import android.bluetooth.BluetoothDevice;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.double_connect.ConnectedBtInfo;
import com.jieli.bluetooth.bean.device.double_connect.DeviceBtInfo;
import com.jieli.bluetooth.bean.device.double_connect.DoubleConnectionState;
import com.jieli.bluetooth.bean.device.voice.AdaptiveData;
import com.jieli.bluetooth.bean.device.voice.SceneDenoising;
import com.jieli.bluetooth.bean.device.voice.SmartNoPick;
import com.jieli.bluetooth.bean.device.voice.VocalBooster;
import com.jieli.bluetooth.bean.device.voice.WindNoiseDetection;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnAdaptiveANCListener;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnTwsEventListener;
import java.util.List;

public interface ITwsOp {

    void addOnTwsEventListener(OnTwsEventListener listener);

    void configDeviceName(BluetoothDevice device, String name, OnRcspActionCallback<Integer> callback);

    void configKeySettings(BluetoothDevice device, List<ADVInfoResponse.KeySettings> KeySettings, OnRcspActionCallback<Integer> callback);

    void configLedSettings(BluetoothDevice device, List<ADVInfoResponse.LedSettings> ledSettings, OnRcspActionCallback<Integer> callback);

    void controlAdvBroadcast(BluetoothDevice device, boolean on, OnRcspActionCallback<Boolean> callback);

    ADVInfoResponse getADVInfo(BluetoothDevice device);

    void getAdaptiveANCData(BluetoothDevice device, OnRcspActionCallback<Boolean> callback);

    void getAllVoiceModes(BluetoothDevice device, OnRcspActionCallback<Boolean> callback);

    void getCurrentVoiceMode(BluetoothDevice device, OnRcspActionCallback<Boolean> callback);

    void getDeviceSettingsInfo(BluetoothDevice device, int mask, OnRcspActionCallback<ADVInfoResponse> callback);

    void getSceneDenoising(BluetoothDevice device, OnRcspActionCallback<Boolean> callback);

    void getSmartNoPick(BluetoothDevice device, OnRcspActionCallback<Boolean> callback);

    void getVocalBooster(BluetoothDevice device, OnRcspActionCallback<Boolean> callback);

    void getWindNoiseDetection(BluetoothDevice device, OnRcspActionCallback<Boolean> callback);

    boolean isSupportAdaptiveANC(BluetoothDevice device);

    boolean isSupportDoubleConnection(BluetoothDevice device);

    boolean isSupportSceneDenoising(BluetoothDevice device);

    boolean isSupportSmartNoPick(BluetoothDevice device);

    boolean isSupportVocalBooster(BluetoothDevice device);

    boolean isSupportWindNoiseDetection(BluetoothDevice device);

    void modifyDeviceSettingsInfo(BluetoothDevice device, int type, byte[] data, OnRcspActionCallback<Integer> callback);

    void queryConnectedPhoneBtInfo(BluetoothDevice device, DeviceBtInfo btInfo, OnRcspActionCallback<ConnectedBtInfo> callback);

    void queryDoubleConnectionState(BluetoothDevice device, OnRcspActionCallback<Boolean> callback);

    void removeOnTwsEventListener(OnTwsEventListener listener);

    void setAdaptiveANCData(BluetoothDevice device, AdaptiveData adaptiveData,
                                   OnRcspActionCallback<Boolean> callback);

    void setCurrentVoiceMode(BluetoothDevice device, VoiceMode mode, OnRcspActionCallback<Boolean> callback);

    void setDoubleConnectionState(BluetoothDevice device, DoubleConnectionState state, OnRcspActionCallback<Boolean> callback);

    void setSceneDenoising(BluetoothDevice device, SceneDenoising sceneDenoising, OnRcspActionCallback<Boolean> callback);

    void setSmartNoPickParam(BluetoothDevice device, SmartNoPick smartNoPick, OnRcspActionCallback<Boolean> callback);

    void setVocalBooster(BluetoothDevice device, VocalBooster vocalBooster, OnRcspActionCallback<Boolean> callback);

    void setWindNoiseDetection(BluetoothDevice device, WindNoiseDetection windNoiseDetection,
                                      OnRcspActionCallback<Boolean> callback);

    void startAdaptiveANC(BluetoothDevice device, OnAdaptiveANCListener listener);

    void updateConnectedTime(BluetoothDevice device, int timeoutSecond, OnRcspActionCallback<Integer> callback);

    void updateFunctionValue(BluetoothDevice device, int type, byte value, OnRcspActionCallback<Integer> callback);

}
