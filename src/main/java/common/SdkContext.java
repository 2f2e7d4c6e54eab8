package common;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.jl_bt_ota.impl.BluetoothOTAManager;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.base.BaseError;

import com.luck.picture.lib.entity.LocalMedia;

import app.callback.ValueCallback;
import app.media.MediaSize;
import app.network.FirmwareDownloadCallback;
import app.viewmodel.OtaViewModel;

/**
 * A small holder whose fields its users fill in:
 * <ul>
 * <li>(kind): the settings screen's device helper; {@code rcspController} talks to the earbuds and
 * {@code callback} hears the product info the server sends.</li>
 * <li>(): the time picker dialog's views ({@code root}, {@code wheelLayout}).</li>
 * <li>(): the firmware download of the upgrade screen: {@code target} is the OtaViewModel and
 * {@code callback} the IUpgradeCallback; the saved file goes to the view model's OTA manager, and
 * a failed download reaches the callback as an upgrade error.</li>
 * <li>(): the measuring of a picked video: {@code target} is its LocalMedia and {@code callback}
 * the ValueCallback that hears its [width, height] once measured.</li>
 * </ul>
 */
public final class SdkContext implements FirmwareDownloadCallback.Listener, ValueCallback {
    public final int kind;
    public final RCSPController rcspController;
    public Object target;
    public Object callback;
    public Object root;
    public Object wheelLayout;

    public SdkContext() {
        this.kind = -1;
        this.rcspController = null;
    }

    public SdkContext(int kind) {
        this.kind = kind;
        this.rcspController = RCSPController.getInstance();
    }

    /**
     * The firmware file is saved: it is sent to the earbuds. The view model is busy until the
     * update stops, is cancelled or fails.
     */
    @Override
    public void onDownloaded(String filePath) {
        OtaViewModel viewModel = (OtaViewModel) target;
        IUpgradeCallback screen = (IUpgradeCallback) callback;
        BluetoothOTAManager manager = viewModel.otaModel.b;
        manager.setFirmwareFilePath(filePath);
        viewModel.isUpgrading = true;
        manager.startOTA(new IUpgradeCallback() {
            @Override
            public void onStartOTA() {
                screen.onStartOTA();
            }

            @Override
            public void onNeedReconnect(String address, boolean isNewReconnectWay) {
                screen.onNeedReconnect(address, isNewReconnectWay);
            }

            @Override
            public void onProgress(int type, float progress) {
                screen.onProgress(type, progress);
            }

            @Override
            public void onStopOTA() {
                viewModel.isUpgrading = false;
                screen.onStopOTA();
            }

            @Override
            public void onCancelOTA() {
                viewModel.isUpgrading = false;
                screen.onCancelOTA();
            }

            @Override
            public void onError(BaseError error) {
                viewModel.isUpgrading = false;
                screen.onError(error);
            }
        });
    }

    @Override
    public void onError(com.jieli.bluetooth.bean.base.BaseError error) {
        onError(new BaseError(error.getCode(), error.getSubCode(), error.getMessage()));
    }

    /**
     * The video's size: a measured width or height replaces the media's (a non-positive one keeps
     * it), then the callback hears [width, height].
     */
    @Override
    public void onResult(Object result) {
        MediaSize size = (MediaSize) result;
        LocalMedia media = (LocalMedia) target;
        if (size.width > 0) {
            media.s = size.width;
        }
        if (size.height > 0) {
            media.t = size.height;
        }
        if (callback != null) {
            ((ValueCallback) callback).onResult(new int[]{media.s, media.t});
        }
    }

    /** The firmware could not be had: the upgrade fails with this error. */
    public void onError(BaseError error) {
        if (callback != null) {
            ((IUpgradeCallback) callback).onError(error);
        }
    }
}
