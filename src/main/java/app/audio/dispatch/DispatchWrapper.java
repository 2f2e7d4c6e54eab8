/*
 * Routes many unrelated callback interfaces through one class. The int kind is fixed at
 * construction, and the methods with a switch (build, onConfirm, onFailure, onResponse) pick their
 * branch by it; the other methods ignore it. Each method casts the mutable target to the type it
 * expects, so a caller must pair kind and target to match the method that will be called, or the
 * cast throws ClassCastException. The only later write to target is the lazy fill in get();
 * getInstance hands out one shared kind-0 object whose target is a LinkedList.
 */
package app.audio.dispatch;

import loader.DelegatingLoader;
import loader.Loader;
import loader.LoaderCache;
import loader.LoaderFactory;
import loader.LoaderSupport;
import loader.MultiLoaderFactory;
import loader.UnitLoader;
import loader.UriFetcherFactory;

import app.callback2.ActivityHolder;
import device.DeviceType;
import model.EqPresetDefaults;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcel;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.f0_2;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.p;
import androidx.appcompat.widget.q1_2;
import androidx.fragment.app.r0_2;

import logging.Logger;

import databinding.EditEmailBinding;

import com.bumptech.glide.load.data.n_2;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.internal.s_2;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.textfield.i_2;
import com.google.gson.internal.ObjectConstructor;
import com.evvivo.audio.R;
import com.evvivo.audio.data.OtaInfo;
import com.evvivo.audio.data.response.CommonResponse;
import com.evvivo.audio.data.response.FirmwareFile;
import com.evvivo.audio.data.response.ManualInfoFather;
import com.evvivo.audio.data.response.ManualListResponse;
import com.evvivo.audio.data.response.ProductInfo;
import com.evvivo.audio.data.response.ProductInfoResponse;
import com.evvivo.audio.data.response.ResponseCode;
import com.evvivo.audio.ui.DeviceActivity;
import com.evvivo.audio.ui.DeviceSettingsActivity;
import com.evvivo.audio.ui.EditEmailActivity;
import com.evvivo.audio.ui.FeedbackActivity;
import com.evvivo.audio.ui.FirmwareUpgradeActivity;
import com.evvivo.audio.ui.LoginActivity;
import com.evvivo.audio.ui.RegisterActivity;
import com.evvivo.audio.ui.RetrievePasswordActivity;
import com.evvivo.audio.ui.base.BaseActivity;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.luck.picture.lib.entity.LocalMedia;

import app.manager.DeviceManagerHolder;

import app.network.ApiClient;
import app.network.FirmwareDownloadCallback;
import app.callback.ListCallback;

import device.DeviceManager;

import audio.AudioRenderer;


import playback.PlaybackHandler;

import signin.FaqItemBinding;
import signin.SignInIntents;

import cachekeys.CacheKeyUpdater;

import app.navigation.ActivityNavigator;
import app.dialogs.CountrySelectListener;
import app.dialogs.DialogActionListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import app.devices.FirstPairFragment;

import telemetry.TelemetryService;
import telemetry.TelemetryServiceClient;

import menu.MenuCallback;
import menu.MenuBuilder;

import app.viewmodel.CallbackAdapter;
import app.viewmodel.DeviceSettingsViewModel;
import app.viewmodel.OtaViewModel;

import support.KindCallback;
import common.SdkContext;

import app.libversion.DispatchingCallback;

import app.subtitle.CueTimeline;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import finder.DeviceFindHolder;

import common.ModelHolder;
import common.RecaptchaCall;

import session.SessionException;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import media.MediaConstants;

import logging.MediaLog;

import com.google.gson.internal.reflect.ReflectionHelper;

import text.TextViewHelper;

import okhttp3.ConnectionPool;



/**
 * Multi-purpose callback: {@code kind} selects the behaviour and {@code target}
 * holds the object that behaviour works on.
 */
public final class DispatchWrapper
        implements LoaderFactory, UriFetcherFactory, q1_2, MenuCallback, ObjectConstructor, CueTimeline, Callback, DialogActionListener, CountrySelectListener, ListCallback, Continuation, CacheKeyUpdater, s_2 {
    /**
     * Volatile so that a thread reading a non-null value in getInstance also sees the fields the
     * constructor set.
     */
    public static volatile DispatchWrapper instance;
    /**
     * Branch selector for the switch-based callbacks; the int constructor also uses it to choose
     * the starting target.
     */
    public final int kind;
    /**
     * Not final because get() replaces a null target with a new DeviceManager.
     */
    public Object target;

    /**
     * Stores both values as given, with no check that they fit together.
     */
    public DispatchWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void ignoreStart() {
    }

    private final void ignoreStop() {
    }

    private final void ignorePause() {
    }

    // Lazily created shared instance (double-checked locking).
    public static DispatchWrapper getInstance() {
        if (instance == null) {
            synchronized (DispatchWrapper.class) {
                // The second null test runs under the class lock, so two threads that both saw
                // null outside it still create one instance. Kind 0 falls to the default branch,
                // giving a LinkedList target.
                if (instance == null) {
                    instance = new DispatchWrapper(0);
                }
            }
        }
        return instance;
    }

    private final void ignoreResume() {
    }

    private final void ignoreAttach() {
    }

    private final void ignoreDetach() {
    }

    public void onProgress(PlaybackHandler session) {
    }

    public void onResult(PlaybackHandler session) {
    }

    @Override
    public void accept(Object client, Object completion) {
        // The target must be the TelemetryData to send; the client and completion arguments come
        // from the caller.
        TelemetryData telemetryData = (TelemetryData) this.target;
        com.google.android.gms.common.internal.f_2 gmsClient = (TelemetryServiceClient) client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completion;
        zaa service = (TelemetryService) gmsClient.getService();
        // The parcel comes from the service, is filled with the telemetry data, and goes back to
        // the service under code 1.
        Parcel parcel = service.zaa();
        zac.zac(parcel, telemetryData);
        service.zad(1, parcel);
        // Reached only if the send did not throw, so a null result tells the task only that the
        // call returned.
        taskCompletionSource.setResult(null);
    }

    public SessionException getError() {
        // Throws ClassCastException unless the target is a SessionException.
        return (SessionException) this.target;
    }

    @Override
    public int getNextEventIndex(long timeUs) {
        // Together with getEventTime and getEventCount, this forms a timeline with one event at
        // time 0 whose cues are the target list; -1 says no event lies after any given time.
        return -1;
    }

    @Override
    public void update(byte[] src, Object val, MessageDigest messageDigest) {
        // A null value returns at once and leaves the digest untouched, so even src is not added.
        Integer promptTextColor = (Integer) val;
        if (promptTextColor == null) {
            return;
        }
        messageDigest.update(src);
        Object buffer = this.target;
        // The lock guards the shared four-byte buffer from kind 9, because the reset and write
        // must not interleave with another thread's.
        synchronized (buffer) {
            ((Buffer) (ByteBuffer) buffer).position(0);
            // Rewinding to position 0 lets putInt fill all four bytes each time; without it a
            // second call on the full buffer would overflow. The bytes go in big-endian order, so
            // 0x00FF0000 adds 00 FF 00 00 after src.
            messageDigest.update(((ByteBuffer) buffer).putInt(promptTextColor.intValue()).array());
        }
    }

    @Override
    public void onItemsLoaded(ArrayList list) {
        FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
        ArrayList imagePaths = feedbackActivity.imagePaths;
        // At most three images in total.
        int count = Math.min(list.size(), 3 - imagePaths.size());
        for (int i = 0; i < count; i++) {
            String path = ((LocalMedia) list.get(i)).e;
            imagePaths.add(path);
            // Each added path is uploaded at once, and the callback keeps the path so the result
            // can be matched to that image.
            feedbackActivity.feedbackViewModel.uploadImage(path, new KindCallback(this, path, 7, false));
        }
        // Runs even when nothing was added.
        feedbackActivity.refreshImageSlots();
    }

    @Override
    public long getEventTime(int index) {
        return 0L;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // Forwards the prepared menu only when the ActionMenuView's field holds an adapter;
        // otherwise nothing happens.
        menuhost.CallbackAdapter dispatchAdapter = ((ActionMenuView) this.target).u;
        if (dispatchAdapter != null) {
            dispatchAdapter.dispatchMenuPrepared(menu);
        }
    }

    @Override
    public Loader build(MultiLoaderFactory source) {
        // The source argument is not used; only kind decides the loader.
        switch (this.kind) {
            case 1:
                // The int constructor with kind 1 creates this LoaderSupport target.
                return new DelegatingLoader((LoaderSupport) this.target, 1);
            default:
                // For any other kind the loader wraps this object instead of the target.
                return new UnitLoader(this);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        p clickListener = ((ActionMenuView) this.target).z;
        if (clickListener != null) {
            // The list is read from the listener's Toolbar target, and the loop returns true at
            // the first provider that accepts the item.
            for (r0_2 provider : (CopyOnWriteArrayList<r0_2>) ((Toolbar) ((ActivityHolder) clickListener).target).G.c) {
                if (provider.a.o(menuItem)) {
                    return true;
                }
            }
        }
        // False both when no listener is set and when no provider accepted the item.
        return false;
    }

    @Override
    public List getCues(long timeUs) {
        // The same list comes back for every time, matching the single event at time 0.
        return (List) this.target;
    }

    @Override
    public int getEventCount() {
        return 1;
    }

    @Override
    public com.bumptech.glide.load.data.e_2 buildFetcher(Uri uri) {
        // The target must be a ContentResolver.
        return new n_2(1, uri, (ContentResolver) this.target);
    }

    @Override
    public void onConfirm() {
        switch (this.kind) {
            case 14:
                DeviceSettingsActivity deviceSettingsActivity = (DeviceSettingsActivity) this.target;
                // Kind 14 requests the location permission set and shows the holder with a
                // callback bound to this object.
                ModelHolder holder = new ModelHolder(deviceSettingsActivity);
                holder.setOptions(EqPresetDefaults.LOCATION_PERMISSIONS);
                holder.showWith(new i_2(this, 9));
                return;
            case 17:
                FirmwareUpgradeActivity firmwareUpgradeActivity = (FirmwareUpgradeActivity) this.target;
                // Kind 17 starts the firmware download from the data that onResponse kind 11
                // stored in the OTA model's info.
                OtaViewModel otaViewModel = firmwareUpgradeActivity.firmwareViewModel;
                DispatchingCallback adapter = new DispatchingCallback(firmwareUpgradeActivity, 19);
                ModelHolder supplier = otaViewModel.otaModel;
                SdkContext downloadContext = new SdkContext();
                downloadContext.target = otaViewModel;
                downloadContext.callback = adapter;
                OtaInfo deviceData = (OtaInfo) supplier.info;
                HashMap deviceMap = app.manager.DeviceManager.devices;
                DeviceType defaultDevice = app.manager.DeviceManager.getDeviceType(DeviceManagerHolder.instance.address);
                // With no device type known for the current address, the error goes to the context
                // and nothing is fetched.
                if (defaultDevice == null) {
                    downloadContext.onError(new BaseError());
                    return;
                }
                String str = deviceData.getUpgradableVersion();
                String url = deviceData.getFirmwareFileUrl();
                // A download needs both an upgradable version and a file URL; if either is empty,
                // the error path below runs.
                if (!com.bumptech.glide.StringAndIntentHelper.isEmpty(str) && !com.bumptech.glide.StringAndIntentHelper.isEmpty(url)) {
                    // Worked example: series "A", model "B" and version "1.2" give
                    // "firmware_upgrade_A_B_1.2".
                    String fileName = "firmware_upgrade_" + defaultDevice.getSeries() + "_" + defaultDevice.getModel() + "_" + str;
                    // The download runs asynchronously; the context passed in reports success or
                    // error to the view model and the adapter.
                    ApiClient.getService().downloadFirmware(url).enqueue(new FirmwareDownloadCallback(supplier, fileName, downloadContext));
                    return;
                }
                downloadContext.onError(new BaseError());
                return;
            case 18:
                LoginActivity loginActivity = (LoginActivity) this.target;
                GoogleSignInClient signInClient = loginActivity.googleApiClient;
                Context context = signInClient.getApplicationContext();
                int c = signInClient.getImplementationType();
                // Worked example: implementation type 3 gives i = 2 and the APPAUTH action; type 4
                // gives i = 3 and a plain intent; types 1, 2 or 5 and above get the NO_IMPL
                // action.
                int i = c - 1;
                Intent intent = null;
                if (c == 0) {
                    throw null;
                } else if (i == 2) {
                    GoogleSignInOptions api = (GoogleSignInOptions) signInClient.getApiOptions();
                    SignInIntents.LOGGER.debug("getFallbackSignInIntent()");
                    intent = SignInIntents.createIntent(context, api);
                    intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                    loginActivity.startActivity(intent);
                    return;
                } else if (i != 3) {
                    GoogleSignInOptions api2 = (GoogleSignInOptions) signInClient.getApiOptions();
                    SignInIntents.LOGGER.debug("getNoImplementationSignInIntent()");
                    Intent noImplIntent = SignInIntents.createIntent(context, api2);
                    noImplIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                    intent = noImplIntent;
                    loginActivity.startActivity(intent);
                    return;
                } else {
                    intent = SignInIntents.createIntent(context, (GoogleSignInOptions) signInClient.getApiOptions());
                    loginActivity.startActivity(intent);
                    return;
                }
            case 19:
                DeviceFindHolder deviceFindHolder = (DeviceFindHolder) this.target;
                // The register screen is finished after starting login, so going back does not
                // return to it.
                ActivityNavigator.start((RegisterActivity) deviceFindHolder.target, LoginActivity.class);
                ((RegisterActivity) deviceFindHolder.target).finish();
                return;
            default:
                ((FirstPairFragment) this.target).getContext().startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        String message;
        switch (this.kind) {
            // Kinds 10 and 11 only log the error under a fixed tag, so the UI gets no failure
            // signal.
            case 10:
                message = "DeviceSettingsModelImpl";
                Logger.info(message, "getProductInfo error = " + th);
                return;
            case 11:
                message = "OtaModelImpl";
                Logger.info(message, "getProductInfo error = " + th);
                return;
            case 13:
                DeviceActivity deviceActivity = (DeviceActivity) this.target;
                Logger.info(deviceActivity.tag, "getProductInfo error = " + th);
                // Kind 13 still opens the guide page, with an empty page argument because no
                // product info arrived.
                com.bumptech.glide.StringAndIntentHelper.openWebPage(deviceActivity, deviceActivity.getString(R.string.remote_camera_guide), "");
                return;
            case 20:
                RetrievePasswordActivity retrievePasswordActivity = (RetrievePasswordActivity) this.target;
                String string = retrievePasswordActivity.getString(R.string.retrieve_password_fail);
                retrievePasswordActivity.showResultDialog(false, string, null);
                return;
            default:
                message = "DeviceSettingsViewModel";
                // The default branch logs only the throwable's message, not its type.
                Logger.info(message, th.getMessage());
                return;
        }
    }

    @Override
    public void onCancel() {
        switch (this.kind) {
        }
    }

    @Override
    public void onResponse(Call call, Response apiResponse) {
        switch (this.kind) {
            case 10:
                okhttp3.Response result = apiResponse.raw();
                if (result.isSuccessful()) {
                    ProductInfoResponse productInfoResponse = (ProductInfoResponse) apiResponse.body();
                    // The version is published only when the HTTP call succeeded, the body is
                    // present and the error code is 0; every other outcome returns with nothing
                    // logged.
                    if (productInfoResponse != null && productInfoResponse.getErrorCode() == 0) {
                        Logger.info("DeviceSettingsModelImpl", "getProductInfo " + productInfoResponse);
                        ProductInfo productInfo = productInfoResponse.getData();
                        // The listener is read from the SdkContext's callback and may be null, in
                        // which case the version is fetched but not published.
                        i_2 listener = (i_2) ((SdkContext) this.target).callback;
                        if (listener != null) {
                            String firmwareVersion = productInfo.getFirmwareVersion();
                            ((DeviceSettingsViewModel) listener.b).versionLiveData.setValue(firmwareVersion);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 11:
                ModelHolder supplier = (ModelHolder) this.target;
                okhttp3.Response otaResult = apiResponse.raw();
                if (otaResult.isSuccessful()) {
                    ProductInfoResponse response = (ProductInfoResponse) apiResponse.body();
                    if (response != null && response.getErrorCode() == 0) {
                        Logger.info("OtaModelImpl", "getProductInfo " + response);
                        ProductInfo data = response.getData();
                        String str = null;
                        List<FirmwareFile> firmwareList = data.getFirmwareList();
                        // A file URL is kept only when exactly one firmware file is listed; with
                        // none or several, null is stored and overwrites any earlier URL.
                        if (firmwareList != null && firmwareList.size() == 1) {
                            str = firmwareList.get(0).getUrl();
                        }
                        ((OtaInfo) supplier.info).setFirmwareFileUrl(str);
                        ((OtaInfo) supplier.info).setUpgradableVersion(data.getFirmwareVersion());
                        ((OtaInfo) supplier.info).setFirmwareUpgradeDesc(data.getFirmwareUpdateDesc());
                        // All three OTA fields are written before the view model sees the new
                        // version, so observers read consistent info.
                        CallbackAdapter callback = (CallbackAdapter) supplier.callback;
                        if (callback != null) {
                            String upgradableVersion = ((OtaInfo) supplier.info).getUpgradableVersion();
                            ((OtaViewModel) callback.target).upgradableVersion.setValue(upgradableVersion);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 13:
                DeviceActivity deviceActivity = (DeviceActivity) this.target;
                okhttp3.Response deviceResult = apiResponse.raw();
                if (deviceResult.isSuccessful()) {
                    ProductInfoResponse response2 = (ProductInfoResponse) apiResponse.body();
                    if (response2 != null && response2.getErrorCode() == 0) {
                        Logger.info(deviceActivity.tag, "getProductInfo " + response2);
                        ProductInfo data2 = response2.getData();
                        // A success body with no data opens nothing.
                        if (data2 != null) {
                            com.bumptech.glide.StringAndIntentHelper.openWebPage(deviceActivity, deviceActivity.getString(R.string.remote_camera_guide), data2.getInstructionsPage());
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Only a non-successful HTTP status reaches this line; a successful call with a
                // bad body returns above without opening the page.
                com.bumptech.glide.StringAndIntentHelper.openWebPage(deviceActivity, deviceActivity.getString(R.string.remote_camera_guide), "");
                return;
            case 20:
                RetrievePasswordActivity retrievePasswordActivity = (RetrievePasswordActivity) this.target;
                okhttp3.Response retrieveResult = apiResponse.raw();
                if (retrieveResult.isSuccessful()) {
                    CommonResponse commonResponse = (CommonResponse) apiResponse.body();
                    if (commonResponse == null || commonResponse.getErrorCode() != 0) {
                        // A present body with a non-zero code shows the message for that code; a
                        // missing body falls back to the generic failure text.
                        String message = commonResponse == null
                                ? retrievePasswordActivity.getString(R.string.retrieve_password_fail)
                                : ResponseCode.getCodeString(retrievePasswordActivity, commonResponse.getErrorCode());
                        retrievePasswordActivity.showResultDialog(false, message, null);
                        return;
                    }
                    String string = retrievePasswordActivity.getString(R.string.retrieve_password_success);
                    // The success dialog gets a kind-22 callback that wraps this object.
                    DispatchingCallback adapter = new DispatchingCallback(this, 22);
                    retrievePasswordActivity.showResultDialog(true, string, adapter);
                    return;
                }
                String string2 = retrievePasswordActivity.getString(R.string.retrieve_password_fail);
                retrievePasswordActivity.showResultDialog(false, string2, null);
                return;
            default:
                okhttp3.Response manualResult = apiResponse.raw();
                if (manualResult.isSuccessful()) {
                    ManualListResponse manualListResponse = (ManualListResponse) apiResponse.body();
                    // The manual info is published to the view model only when a body arrived; a
                    // null body logs the error body instead.
                    if (manualListResponse != null) {
                        Logger.debug("DeviceSettingsViewModel", "manualListResponse.getData = " + manualListResponse.getData());
                        ManualInfoFather manualInfo = manualListResponse.getData();
                        Logger.info("DeviceSettingsViewModel", "getManualList = " + manualInfo.toString());
                        ((DeviceSettingsViewModel) this.target).manualInfo.setValue(manualInfo);
                        return;
                    }
                    Logger.error("DeviceSettingsViewModel", "API Request Failed: " + apiResponse.errorBody());
                    return;
                }
                return;
        }
    }

    @Override
    public void onSelect(String str) {
        // The target must be an EditEmailActivity.
        BaseActivity editEmailActivity = (EditEmailActivity) this.target;
        ((EditEmailBinding) editEmailActivity.binding).areaCodeTv.setText("+" + str);
    }

    public UUID getSchemeUuid() {
        return MediaConstants.SCHEME_UUID;
    }

    @Override
    public Object construct() {
        Constructor constructor = (Constructor) this.target;
        try {
            // A null argument array means no arguments, so the constructor must take none.
            return constructor.newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e);
        } catch (InvocationTargetException e2) {
            // The cause is rethrown instead of the wrapper exception, so the constructor's own
            // exception is the one reported.
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e2.getCause());
        } catch (IllegalAccessException e3) {
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
        }
    }

    public PictureSelectionConfig currentConfig() {
        // Returns the last config in the list, or a new default config when the list is empty;
        // that new config is not added to the list.
        return (((LinkedList) this.target).size() > 0 ? (PictureSelectionConfig) ((LinkedList) this.target).getLast() : new PictureSelectionConfig());
    }

    @Override
    public Object then(Task task) {
        RecaptchaCall recaptchaCall = (RecaptchaCall) this.target;
        if (!task.isSuccessful()) {
            Throwable exception = task.getException();
            com.google.android.gms.common.internal.w_2.f(exception);
            Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - " + exception.getMessage() + "\n\n Failing open with a fake token.");
            // On failure the exception is logged and the call still proceeds, with the constant
            // string from the code in place of the task result.
            return recaptchaCall.proceedWith("NO_RECAPTCHA");
        }
        // On success the token returned by the task is passed on.
        return recaptchaCall.proceedWith((String) task.getResult());
    }

    public int getState() {
        return 1;
    }

    public DeviceManager get() {
        // The first call on a null target stores a new DeviceManager(12), and later calls return
        // that same object; a non-null target of another type throws ClassCastException.
        if (((DeviceManager) this.target) == null) {
            this.target = new DeviceManager(12);
        }
        return (DeviceManager) this.target;
    }

    public void onAudioSinkError(Exception exc) {
        MediaLog.warn("MediaCodecAudioRenderer", "Audio sink error", exc);
        FaqItemBinding faqItemBinding = ((AudioRenderer) this.target).eventDispatcher;
        Handler handler = (Handler) faqItemBinding.handler;
        // The error is posted to the dispatcher's handler so that listeners run on that handler's
        // thread; with no handler it is only logged.
        if (handler != null) {
            handler.post(new f0_2(15, faqItemBinding, exc));
        }
    }

    /**
     * The kind picks the starting target: 1 a LoaderSupport, 2 a LoaderCache, 9 a four-byte
     * buffer, 21 an OkHttp ConnectionPool, 22 null, 25 an ArrayList, and any other value a LinkedList.
     */
    public DispatchWrapper(int kind) {
        this.kind = kind;
        Object value;
        switch (kind) {
            case 1:
                value = new LoaderSupport(7);
                break;
            case 2:
                value = new LoaderCache(500L);
                break;
            case 9:
                // Four bytes hold exactly the one int that update writes.
                value = ByteBuffer.allocate(4);
                break;
            case 21:
                value = new ConnectionPool();
                break;
            case 22:
                value = null;
                break;
            case 25:
                value = new ArrayList<>();
                break;
            default:
                // Kind 0 from getInstance ends up here, giving currentConfig its list.
                value = new LinkedList<>();
                break;
        }
        this.target = value;
    }

    public DispatchWrapper(TextView view) {
        // Kind 7 is fixed here, and the target wraps the given view.
        this.kind = 7;
        this.target = new TextViewHelper(view);
    }
}
