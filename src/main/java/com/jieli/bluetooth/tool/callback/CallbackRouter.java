/*
 * Packs a kind code and two untyped values into one object that can act as any of four callbacks.
 * As a CbBasicHelper callback handler, it casts first to the device and second to the event
 * payload, then passes both, with the listener it is given, to one dispatcher chosen by kind. The
 * other three entry points ignore kind and read first and second as different types. Each instance
 * therefore only works through the entry point whose types its creator stored, and any other call
 * fails with a ClassCastException.
 */
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.ParcelUuid;
import android.view.View;

import androidx.lifecycle.Observer;

import screen.FirmwareUpgradeBinding;
import device.DeviceType;
import extractor.ValueExtractor;
import app.components.ComponentLookup;
import app.components.InstanceFactory;
import app.libversion.LibraryVersion;
import app.manager.DeviceManager;
import app.manager.DeviceManagerHolder;
import common.ModelHolder;
import app.permission.PermissionCallback;
import app.util.VersionUtils;

import com.google.firebase.FirebaseCommonRegistrar;
import com.evvivo.audio.R;
import com.evvivo.audio.ui.DeviceAddActivity;
import com.evvivo.audio.ui.DeviceSelectActivity;
import com.evvivo.audio.ui.FirmwareUpgradeActivity;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.DevBroadcastMsg;
import com.jieli.bluetooth.bean.device.alarm.AlarmListInfo;
import com.jieli.bluetooth.bean.device.double_connect.ConnectedBtInfo;
import com.jieli.bluetooth.bean.device.double_connect.DoubleConnectionState;
import com.jieli.bluetooth.bean.device.eq.DynamicLimiterParam;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;
import com.jieli.bluetooth.bean.device.eq.ReverberationParam;
import com.jieli.bluetooth.bean.device.fm.FmStatusInfo;
import com.jieli.bluetooth.bean.device.hearing.HearingAssistInfo;
import com.jieli.bluetooth.bean.device.hearing.HearingChannelsStatus;
import com.jieli.bluetooth.bean.device.light.LightControlInfo;
import com.jieli.bluetooth.bean.device.music.ID3MusicInfo;
import com.jieli.bluetooth.bean.device.music.MusicNameInfo;
import com.jieli.bluetooth.bean.device.music.MusicStatusInfo;
import com.jieli.bluetooth.bean.device.music.PlayModeInfo;
import com.jieli.bluetooth.bean.device.status.BatteryInfo;
import com.jieli.bluetooth.bean.device.status.DevStorageInfo;
import com.jieli.bluetooth.bean.device.voice.VoiceFunc;
import com.jieli.bluetooth.bean.device.voice.VolumeInfo;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;
import com.jieli.bluetooth.interfaces.rcsp.callback.ITwsEventListener;

public final class CallbackRouter implements CbBasicHelper.ICallbackHandler, PermissionCallback, Observer, InstanceFactory {

  /**
   * Only onCallback reads this value to choose a dispatch; onResult, create and onChanged never
   * look at it.
   */
  public final int kind;
  /**
   * What this holds depends on the entry point: a BluetoothDevice in onCallback, a ModelHolder in
   * onResult, a String sku id in create, or a FirmwareUpgradeActivity in onChanged.
   */
  public final Object first;
  /**
   * What this holds depends on the entry point: the event payload in onCallback, a DeviceType in
   * onResult, a ValueExtractor in create, or the version String that the observed value is
   * compared against in onChanged.
   */
  public final Object second;

  public CallbackRouter(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  // === ICallbackHandler.onCallback ===
  @Override
  public void onCallback(Object target) {
    // Kind 0 goes to the Bluetooth callback manager, each of kinds 1 through 20 goes to one
    // RcspEventListenerManager dispatch, and any other kind goes to the TWS broadcast. The target
    // must fit the listener type for that kind; for example, kind 2 needs an IRcspEventListener
    // target and a BatteryInfo in second.
    switch (kind) {
      case 0:
        BluetoothCallbackManager.notifyDeviceUuidsDiscovery(
            (BluetoothDevice) first, (ParcelUuid[]) second, (IBluetoothCallback) target);
        break;
      case 1:
        RcspEventListenerManager.dispatchDevStorageInfoChange(
            (BluetoothDevice) first, (DevStorageInfo) second, (IRcspEventListener) target);
        break;
      case 2:
        RcspEventListenerManager.dispatchBatteryChange(
            (BluetoothDevice) first, (BatteryInfo) second, (IRcspEventListener) target);
        break;
      case 3:
        RcspEventListenerManager.dispatchLightControlInfo(
            (BluetoothDevice) first, (LightControlInfo) second, (IRcspEventListener) target);
        break;
      case 4:
        RcspEventListenerManager.dispatchPlayModeChange(
            (BluetoothDevice) first, (PlayModeInfo) second, (IRcspEventListener) target);
        break;
      case 5:
        RcspEventListenerManager.dispatchReverberation(
            (BluetoothDevice) first, (ReverberationParam) second, (IRcspEventListener) target);
        break;
      case 6:
        RcspEventListenerManager.dispatchID3MusicInfo(
            (BluetoothDevice) first, (ID3MusicInfo) second, (IRcspEventListener) target);
        break;
      case 7:
        RcspEventListenerManager.dispatchHearingAssistInfo(
            (BluetoothDevice) first, (HearingAssistInfo) second, (IRcspEventListener) target);
        break;
      case 8:
        RcspEventListenerManager.dispatchMusicStatusChange(
            (BluetoothDevice) first, (MusicStatusInfo) second, (IRcspEventListener) target);
        break;
      case 9:
        RcspEventListenerManager.dispatchCurrentVoiceMode(
            (BluetoothDevice) first, (VoiceMode) second, (IRcspEventListener) target);
        break;
      case 10:
        RcspEventListenerManager.dispatchDynamicLimiter(
            (BluetoothDevice) first, (DynamicLimiterParam) second, (IRcspEventListener) target);
        break;
      case 11:
        RcspEventListenerManager.dispatchVoiceFunctionChange(
            (BluetoothDevice) first, (VoiceFunc) second, (IRcspEventListener) target);
        break;
      case 12:
        RcspEventListenerManager.dispatchEqPresetChange(
            (BluetoothDevice) first, (EqPresetInfo) second, (IRcspEventListener) target);
        break;
      case 13:
        RcspEventListenerManager.dispatchVolumeChange(
            (BluetoothDevice) first, (VolumeInfo) second, (IRcspEventListener) target);
        break;
      case 14:
        RcspEventListenerManager.dispatchFileFormatChange(
            (BluetoothDevice) first, (String) second, (IRcspEventListener) target);
        break;
      case 15:
        RcspEventListenerManager.dispatchMusicNameChange(
            (BluetoothDevice) first, (MusicNameInfo) second, (IRcspEventListener) target);
        break;
      case 16:
        RcspEventListenerManager.dispatchHearingChannelsStatus(
            (BluetoothDevice) first, (HearingChannelsStatus) second, (IRcspEventListener) target);
        break;
      case 17:
        RcspEventListenerManager.dispatchFmStatusChange(
            (BluetoothDevice) first, (FmStatusInfo) second, (IRcspEventListener) target);
        break;
      case 18:
        RcspEventListenerManager.dispatchAlarmListChange(
            (BluetoothDevice) first, (AlarmListInfo) second, (IRcspEventListener) target);
        break;
      case 19:
        RcspEventListenerManager.dispatchDoubleConnectionChange(
            (BluetoothDevice) first, (DoubleConnectionState) second, (IRcspEventListener) target);
        break;
      case 20:
        RcspEventListenerManager.dispatchConnectedBtInfo(
            (BluetoothDevice) first, (ConnectedBtInfo) second, (IRcspEventListener) target);
        break;
      // This branch catches every kind outside 0 to 20, negatives included. A mistaken kind lands
      // here and fails on the DevBroadcastMsg or ITwsEventListener cast unless second and target
      // happen to fit.
      default:
        TwsEventListenerHelper.notifyDeviceBroadcast(
            (BluetoothDevice) first, (DevBroadcastMsg) second, (ITwsEventListener) target);
        break;
    }
  }

  // === PermissionCallback.onResult ===
  @Override
  public void onResult(boolean z) {
    ModelHolder opt = (ModelHolder) first;
    DeviceType deviceType = (DeviceType) second;
    // When the permission is denied (z false), nothing happens. When it is granted,
    // DeviceAddActivity opens for result with request code 1, and the device type's pid goes under
    // the "filter_pid" extra.
    if (z) {
      // Requires that opt.activity is a DeviceSelectActivity.
      DeviceSelectActivity deviceSelectActivity = (DeviceSelectActivity) opt.activity;
      int namePrefix = deviceType.getPid();
      Intent intent = new Intent(deviceSelectActivity, DeviceAddActivity.class);
      intent.putExtra("filter_pid", namePrefix);
      deviceSelectActivity.startActivityForResult(intent, 1);
    }
  }

  // === InstanceFactory.create ===
  @Override
  public Object create(ComponentLookup other) {
    String skuId = (String) first;
    ValueExtractor libUtils = (ValueExtractor) second;
    // The Context is fetched from the lookup before the switch, so every branch needs it, although
    // each branch only reads its application info or package manager.
    Context context = (Context) other.get(Context.class);
    // Each branch starts from this empty string and keeps it when its lookup yields nothing.
    String androidId = "";
    // The extractor's kind picks what is reported: 7 gives the target SDK, 8 the minimum SDK, 9
    // the device form factor, and any other value the installer package.
    switch (libUtils.kind) {
      case 7:
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (applicationInfo != null) {
          androidId = String.valueOf(applicationInfo.targetSdkVersion);
        }
        return new LibraryVersion(skuId, androidId);
      case 8:
        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
        if (applicationInfo2 != null) {
          androidId = String.valueOf(applicationInfo2.minSdkVersion);
        }
        return new LibraryVersion(skuId, androidId);
      case 9:
        int sdk = Build.VERSION.SDK_INT;
        PackageManager pm = context.getPackageManager();
        // The checks run in a fixed order and the first match wins, so a device reporting both
        // television and watch features gets "tv". The embedded check only runs from API 26 on,
        // and a device matching none of them keeps the empty string.
        if (pm.hasSystemFeature("android.hardware.type.television")) {
          androidId = "tv";
        } else if (pm.hasSystemFeature("android.hardware.type.watch")) {
          androidId = "watch";
        } else if (pm.hasSystemFeature("android.hardware.type.automotive")) {
          androidId = "auto";
        } else if (sdk >= 26 && pm.hasSystemFeature("android.hardware.type.embedded")) {
          androidId = "embedded";
        }
        return new LibraryVersion(skuId, androidId);
      default: {
        // getInstallerPackageName returns null when no installer is recorded for the package, and
        // then the empty string is kept. Otherwise the name goes through FirebaseCommonRegistrar.a
        // before it is stored.
        String installerPackageName2 = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        if (installerPackageName2 != null) {
          androidId = FirebaseCommonRegistrar.a(installerPackageName2);
        }
        return new LibraryVersion(skuId, androidId);
      }
    }
  }

  // === Observer.onChanged ===
  @Override
  public void onChanged(Object obj) {
    // The activity supplies the binding whose views are updated, and obj is the newly observed
    // version String.
    FirmwareUpgradeActivity activity = (FirmwareUpgradeActivity) first;
    String str = (String) second;
    String str2 = (String) obj;
    // If either version fails VersionUtils.isValid, the views stay exactly as they were.
    if (VersionUtils.isValid(str) && VersionUtils.isValid(str2)) {
      // Only the results -1, 0 and 1 are handled, so any other value from compareVersion also
      // leaves the views unchanged.
      int h = VersionUtils.compareVersion(str2, str);
      // A result of -1 shows the latest-version text and hides both the button and the hint, which
      // matches the equal-version case on any device type other than EVVIVO_LINK.
      if (h != -1) {
        if (h != 0) {
          // A result of 1 shows the upgrade-available text with the observed version filled in and
          // reveals both the upgrade button and the hint.
          if (h == 1) {
            ((FirmwareUpgradeBinding) activity.binding).tvVersion.setText(activity.getString(R.string.upgrade_available, str2));
            ((FirmwareUpgradeBinding) activity.binding).piUpgrade.setVisibility(View.VISIBLE);
            ((FirmwareUpgradeBinding) activity.binding).tvUpgradeHint.setVisibility(View.VISIBLE);
          }
        } else {
          // When the versions are equal, only the EVVIVO_LINK device type keeps the upgrade button
          // visible; every other type hides it.
          DeviceType deviceType = DeviceManager.getDeviceType(DeviceManagerHolder.instance.address);
          if (deviceType == DeviceType.EVVIVO_LINK) {
              ((FirmwareUpgradeBinding) activity.binding).piUpgrade.setVisibility(View.VISIBLE);
          } else {
              ((FirmwareUpgradeBinding) activity.binding).piUpgrade.setVisibility(View.GONE);
          }
          ((FirmwareUpgradeBinding) activity.binding).tvVersion.setText(R.string.latest_version);
          ((FirmwareUpgradeBinding) activity.binding).tvUpgradeHint.setVisibility(View.GONE);
        }
      } else {
        ((FirmwareUpgradeBinding) activity.binding).tvVersion.setText(R.string.latest_version);
        ((FirmwareUpgradeBinding) activity.binding).piUpgrade.setVisibility(View.GONE);
        ((FirmwareUpgradeBinding) activity.binding).tvUpgradeHint.setVisibility(View.GONE);
      }
    }
  }
}
