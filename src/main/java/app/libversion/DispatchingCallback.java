/*
 * Implements many unrelated callback and factory interfaces in one class: the final kind, set at
 * construction, picks the branch a shared method takes, and target holds the object that branch
 * casts to and acts on. The methods fall into groups: Glide loader and fetcher factories, a
 * ViewModel factory, Gson object constructors, a cache-key digest updater, app-compat menu and
 * window-inset handling, Bluetooth command and OTA callbacks that update activities, Retrofit
 * verification-code responses, dialog and country-selection handlers, and token-refresh backoff.
 * Every method casts target directly, so whoever constructs an instance must pair kind with the
 * target type the invoked methods expect.
 */
package app.libversion;

import app.dispatch.CallbackAdapter;

import android.bluetooth.BluetoothDevice;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.widget.ViewUtils;
import androidx.appcompat.widget.l_2;
import androidx.lifecycle.n0_2;
import androidx.lifecycle.ViewModelProvider;

import cachekeys.CacheKeyUpdater;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.k;
import com.bumptech.glide.manager.n_2;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.evvivo.audio.R;
import com.evvivo.audio.data.response.CommonResponse;
import com.evvivo.audio.data.response.ResponseCode;
import com.evvivo.audio.ui.AccountManageActivity;
import com.evvivo.audio.ui.DeviceSelectActivity;
import com.evvivo.audio.ui.EditEmailActivity;
import com.evvivo.audio.ui.FeedbackActivity;
import com.evvivo.audio.ui.FirmwareUpgradeActivity;
import com.evvivo.audio.ui.LoginActivity;
import com.evvivo.audio.ui.RegisterActivity;
import com.evvivo.audio.ui.RetrievePasswordActivity;
import com.evvivo.audio.ui.UserInfoActivity;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.command.custom.CustomCmd;
import com.jieli.bluetooth.bean.parameter.CustomParam;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;

import compat.ContextCompat;

import databinding.EditEmailBinding;
import screen.FirmwareUpgradeBinding;
import databinding.LoginBinding;
import databinding.RegisterBinding;

import app.model.DeviceModel;

import app.dialogs.CountrySelectListener;
import app.dialogs.DialogActionListener;
import app.dialogs.LoadingDialog;

import app.audio.dispatch.DispatchWrapper;

import graphics.Insets;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.LinkedHashSet;

import app.listeners.UserInfoCallback;

import logging.Logger;

import app.util.log.TagLogger;

import menu.MenuBuilder;
import menu.MenuPresenterCallback;
import menu.SubMenuBuilder;

import modelloading.AssetFetcherFactory;
import modelloading.DelegateFactory;
import modelloading.FactoryBackedLoader;
import modelloading.ModelLoader;
import modelloading.ModelLoaderFactory;
import modelloading.MultiModelLoaderFactory;
import modelloading.SourceLoader;
import modelloading.UriFetcherFactory;

import refresh.TokenRefresher;

import app.model.DeviceSettingsManager;

import tasks.RefreshListenerHolder;

import tokens.RefreshException;

import urlloading.UrlLoader;

import viewcompat.InsetsBuilder;
import viewcompat.InsetsBuilder20;
import viewcompat.InsetsBuilder29;
import viewcompat.InsetsBuilder30;
import viewcompat.OnApplyWindowInsetsListener;
import viewcompat.ViewCompatApi16;
import viewcompat.ViewCompatApi21;
import viewcompat.ViewCompatApi23;
import viewcompat.WindowInsetsCompat;

import app.viewmodel.AudioConfig;
import app.viewmodel.ImageUploadViewModel;
import app.viewmodel.ResultCallback;

import androidx.lifecycle.viewmodel.CreationExtras;
import viewmodelinit.ViewModelInitializer;

import widgets.FaqItemBinding;

/**
 * Shared callback implementation; {@code kind} selects the behaviour and {@code target} holds the object it acts on.
 */
public final class DispatchingCallback implements AssetFetcherFactory, UriFetcherFactory, ModelLoaderFactory, OnApplyWindowInsetsListener, MenuPresenterCallback, n_2, ObjectConstructor, CacheKeyUpdater, RcspCommandCallback, OnRcspActionCallback, DialogActionListener, Callback, ResultCallback, IUpgradeCallback, CountrySelectListener, ViewModelProvider.Factory, OnFailureListener {
    /**
     * Static slot that starts null; volatile, so a write from one thread is seen by reads on other
     * threads.
     */
    public static volatile DispatchingCallback instance = null;
    /**
     * Final, so one object keeps one behaviour for its whole life; methods that do not switch on
     * kind simply assume target has the type they cast to.
     */
    public final int kind;
    /**
     * Cast per method to the type kind implies, such as an AssetManager for kind 1 or a ByteBuffer
     * for kind 11; a mismatched pair fails with ClassCastException at first use.
     */
    public Object target;

    /**
     * Stores both values unchecked; the caller owns the kind/target pairing.
     */
    public DispatchingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds a default target from the kind alone, for kinds whose state is created here rather
     * than passed in.
     */
    public DispatchingCallback(int i) {
        this.kind = i;
        switch (i) {
            case 6:
                // With kind 6, build() later falls to its default branch and wraps this
                // DispatchWrapper in a UrlLoader.
                this.target = new DispatchWrapper(2);
                return;
            case 11:
                // Eight bytes hold exactly one long, the single value update() writes per call.
                this.target = ByteBuffer.allocate(8);
                return;
            // Kind 26 leaves target null.
            case 26:
                return;
            case 27:
                this.target = new Object();
                return;
            case 29:
                this.target = new LinkedHashSet<>();
                return;
            default:
                // Any kind not listed above, for example 0, gets an empty HashSet.
                this.target = new HashSet<>();
                return;
        }
    }

    private void onSessionEnded() {
    }

    private void onStateCleared() {
    }

    /**
     * Kind 7 is fixed here and the EditText is wrapped in a FaqItemBinding instead of being stored
     * directly.
     */
    public DispatchingCallback(EditText editText) {
        this.kind = 7;
        this.target = new FaqItemBinding(editText);
    }

    /**
     * Kind 25 makes target the array that create() scans; Intrinsics throws if the array itself is
     * null.
     */
    public DispatchingCallback(ViewModelInitializer[] initializers) {
        this.kind = 25;
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.target = initializers;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
        // Passing this into a loader lets this object also serve as its fetcher factory, so kind 1
        // gets asset fetchers back through buildAssetFetcher.
        switch (this.kind) {
            case 1:
                return new SourceLoader(0, (AssetManager) this.target, this);
            case 2:
                return new SourceLoader((Resources) this.target, DelegateFactory.instance);
            case 3:
                return new FactoryBackedLoader(this);
            default:
                // Any kind other than 1 to 3 requires a DispatchWrapper target, as the kind 6
                // constructor supplies.
                return new UrlLoader((DispatchWrapper) this.target);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends androidx.lifecycle.ViewModel> T create(Class<T> cls, CreationExtras extras) {
        // Every entry is checked with no early exit, so duplicate matches each build a fresh n0_2
        // and the last one is kept.
        ViewModelInitializer[] initializers = (ViewModelInitializer[]) this.target;
        n0_2 viewModel = null;
        for (ViewModelInitializer initializer : initializers) {
            if (initializer.modelClass.equals(cls)) {
                // The initializer is used only to match the class; the returned object is always a
                // new n0_2, cast unchecked to T.
                viewModel = new n0_2();
            }
        }
        // An empty array, or one with no matching modelClass, ends here with the class name in the
        // message.
        if (viewModel == null) {
            throw new IllegalArgumentException("No initializer set for given class ".concat(cls.getName()));
        }
        return (T) viewModel;
    }

    @Override
    public DataFetcher buildAssetFetcher(AssetManager assetManager, String path) {
        // Uses only the arguments and ignores target, so any kind may serve as an asset fetcher
        // factory.
        return new k(assetManager, path, 1);
    }

    @Override
    public DataFetcher buildUriFetcher(Uri uri) {
        // Requires target to be a ContentResolver; the trailing 1 is passed through to the fetcher
        // unchanged.
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.target, uri, 1);
    }

    @Override
    public void onConfirm() {
        // Kind 15 asks the server to delete the account, kind 16 opens the location settings
        // screen, and every other kind closes the retrieve-password screen.
        switch (this.kind) {
            case 15:
                ImageUploadViewModel imageUploadViewModel = ((AccountManageActivity) this.target).accountViewModel;
                // The response is routed back through a CallbackAdapter tagged 16 that holds this
                // object, wrapped in an AudioConfig for Retrofit.
                CallbackAdapter callbackAdapter = new CallbackAdapter(this, 16);
                imageUploadViewModel.api.deleteAccount().enqueue(new AudioConfig(callbackAdapter, 0));
                return;
            case 16:
                ((DeviceSelectActivity) this.target).startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            default:
                ((RetrievePasswordActivity) ((DispatchWrapper) this.target).target).finish();
                return;
        }
    }

    @Override
    public void onCancel() {
        // Only kinds 15 and 16 ignore cancel; for any other kind, cancel closes the screen exactly
        // as confirm does.
        switch (this.kind) {
            case 15:
            case 16:
                break;
            default:
                ((RetrievePasswordActivity) ((DispatchWrapper) this.target).target).finish();
                break;
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        // Requires target to be an l_2 presenter; its c and e fields decide whether the call is
        // forwarded.
        l_2 presenter = (l_2) this.target;
        // A menu that is the same object as presenter.c returns false without reaching the
        // forwarded callback.
        if (menu == presenter.c) {
            return false;
        }
        ((SubMenuBuilder) menu).item.getClass();
        MenuPresenterCallback callback = presenter.e;
        if (callback != null) {
            return callback.onOpenSubMenu(menu);
        }
        return false;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // A closing sub-menu first closes its whole root menu without the flag set, then the close
        // is still forwarded for the original menu.
        if (menu instanceof SubMenuBuilder) {
            ((SubMenuBuilder) menu).parentMenu.getRootMenu().close(false);
        }
        MenuPresenterCallback callback = ((l_2) this.target).e;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public String toString() {
        // Only kind 8 appends its target, rendered through string concatenation.
        switch (this.kind) {
            case 8:
                return super.toString() + "{fragment=" + ((com.bumptech.glide.manager.l_2) this.target) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        Long l = (Long) value;
        messageDigest.update(keyBytes);
        // The buffer is shared by every call on this object, so resetting its position and writing
        // the long must happen together under the lock.
        synchronized (this.target) {
            ((ByteBuffer) this.target).position(0);
            messageDigest.update(((ByteBuffer) this.target).putLong(l.longValue()).array());
        }
    }

    @Override
    public Object construct() {
        // Kind 9 allocates the stored Class without running any constructor; every other kind
        // holds a message string and throws on each call.
        switch (this.kind) {
            case 9:
                Class cls = (Class) this.target;
                try {
                    return UnsafeAllocator.INSTANCE.newInstance(cls);
                } catch (Exception e) {
                    // Any allocation failure is wrapped in an unchecked exception, with the
                    // original kept as its cause.
                    throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
            default:
                throw new JsonIOException((String) this.target);
        }
    }

    @Override
    public void onFailure() {
        // Kind 18 reports feedback failure; every other kind expects a UserInfoCallback target and
        // reports a failed profile change.
        switch (this.kind) {
            case 18:
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
                LoadingDialog loadingDialog = feedbackActivity.loadingDialog;
                // dismiss() runs only while the loading dialog is attached.
                if (loadingDialog.isAdded()) {
                    loadingDialog.dismiss();
                }
                feedbackActivity.showResultDialog(feedbackActivity.getString(R.string.feedback_fail), false);
                return;
            default:
                UserInfoActivity userInfoActivity = ((UserInfoCallback) this.target).activity;
                String string = userInfoActivity.getString(R.string.modification_failed);
                userInfoActivity.showResultDialog(false, string, null);
                return;
        }
    }

    @Override
    public void onSuccess(Object value) {
        // Both branches cast value to Boolean, so a non-Boolean result throws before any dialog
        // appears.
        switch (this.kind) {
            case 18:
                Boolean bool = (Boolean) value;
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
                LoadingDialog loadingDialog = feedbackActivity.loadingDialog;
                if (loadingDialog.isAdded()) {
                    loadingDialog.dismiss();
                }
                feedbackActivity.showResultDialog(feedbackActivity.getString(R.string.feedback_success), true);
                return;
            default:
                Boolean bool2 = (Boolean) value;
                UserInfoActivity userInfoActivity = ((UserInfoCallback) this.target).activity;
                String string = userInfoActivity.getString(R.string.modification_successful);
                userInfoActivity.showResultDialog(true, string, null);
                // Only the profile branch reloads data, and it does so after the success dialog is
                // shown.
                userInfoActivity.refreshUserInfo();
                return;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat result = insets;
        // Captured before any change so the end of the method can tell whether the top inset must
        // be rewritten.
        int originalTop = insets.getSystemWindowInsetTop();
        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) this.target;
        Context context = delegate.k;
        // May drop to 0 below; any difference from originalTop makes the method build a new insets
        // object.
        int newTop = insets.getSystemWindowInsetTop();
        View modeView = delegate.v;
        boolean showStatusGuard;
        // Without the view in v or margin-style params, the guard is hidden and the insets pass
        // through unchanged apart from the final apply step.
        if (modeView != null && modeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) delegate.v.getLayoutParams();
            boolean marginsChanged;
            if (delegate.v.isShown()) {
                // Both rects are allocated together on first use and reused on later passes, so
                // checking h0 alone is enough.
                if (delegate.h0 == null) {
                    delegate.h0 = new Rect();
                    delegate.i0 = new Rect();
                }
                Rect insetsRect = delegate.h0;
                Rect localInsets = delegate.i0;
                // Seeded with the raw system insets; the reflective method, when present, adjusts
                // this rect in place against delegate.A and fills localInsets.
                insetsRect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                ViewGroup viewGroup = delegate.A;
                Method method = ViewUtils.a;
                // If the lookup left the method null, or the call fails, insetsRect keeps the raw
                // insets and the failure is only logged.
                if (method != null) {
                    try {
                        method.invoke(viewGroup, insetsRect, localInsets);
                    } catch (Exception e) {
                        Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                    }
                }
                int top = insetsRect.top;
                int left = insetsRect.left;
                int right = insetsRect.right;
                ViewGroup subDecor = delegate.A;
                WindowInsetsCompat rootInsets = ViewCompatApi23.getRootWindowInsets(subDecor);
                // Root insets are null while the view is detached; the guard's side margins then
                // fall back to 0.
                int guardLeft = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetLeft();
                int guardRight = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetRight();
                // Margins are rewritten only when one differs, so the later setLayoutParams call,
                // which requests a layout, is skipped on unchanged passes.
                if (marginLayoutParams.topMargin == top && marginLayoutParams.leftMargin == left && marginLayoutParams.rightMargin == right) {
                    marginsChanged = false;
                } else {
                    marginLayoutParams.topMargin = top;
                    marginLayoutParams.leftMargin = left;
                    marginLayoutParams.rightMargin = right;
                    marginsChanged = true;
                }
                // The guard is created once, only when a positive top inset exists; it starts GONE
                // with match-parent width and a height equal to the new top margin.
                if (top > 0 && delegate.C == null) {
                    delegate.C = new View(context);
                    delegate.C.setVisibility(View.GONE);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51);
                    layoutParams.leftMargin = guardLeft;
                    layoutParams.rightMargin = guardRight;
                    delegate.A.addView(delegate.C, -1, layoutParams);
                } else {
                    View existingGuard = delegate.C;
                    if (existingGuard != null) {
                        ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) existingGuard.getLayoutParams();
                        int height = guardParams.height;
                        int topMargin = marginLayoutParams.topMargin;
                        // An existing guard is resized only on a real change; for example, a top
                        // margin of 63 against a guard height of 48 sets the height to 63.
                        if (height != topMargin || guardParams.leftMargin != guardLeft || guardParams.rightMargin != guardRight) {
                            guardParams.height = topMargin;
                            guardParams.leftMargin = guardLeft;
                            guardParams.rightMargin = guardRight;
                            delegate.C.setLayoutParams(guardParams);
                        }
                    }
                }
                View statusGuard = delegate.C;
                showStatusGuard = statusGuard != null;
                // The colour is chosen only while the guard is not yet visible, because 0 is
                // View.VISIBLE.
                if (showStatusGuard && statusGuard.getVisibility() != 0) {
                    View guardView = delegate.C;
                    // 0x2000: light status bar flag
                    guardView.setBackgroundColor((ViewCompatApi16.getWindowSystemUiVisibility(guardView) & 0x2000) != 0
                            ? ContextCompat.getColor(context, R.color.abc_decor_view_status_guard_light)
                            : ContextCompat.getColor(context, R.color.abc_decor_view_status_guard));
                }
                // When H is false and a guard exists, the top inset is reported as 0 to everything
                // downstream.
                if (!delegate.H && showStatusGuard) {
                    newTop = 0;
                }
            } else if (marginLayoutParams.topMargin != 0) {
                marginLayoutParams.topMargin = 0;
                showStatusGuard = false;
                marginsChanged = true;
            } else {
                marginsChanged = false;
                showStatusGuard = false;
            }
            // All margin edits from the branches above are committed in one layout-params call.
            if (marginsChanged) {
                delegate.v.setLayoutParams(marginLayoutParams);
            }
        } else {
            showStatusGuard = false;
        }
        View guard = delegate.C;
        if (guard != null) {
            // Visibility is applied on every pass, even when v was missing; 0 and 8 are
            // View.VISIBLE and View.GONE.
            guard.setVisibility(showStatusGuard ? 0 : 8);
        }
        // Example: an original top of 63 and a new top of 0 rebuild the insets with top 0 and the
        // same left, right and bottom.
        if (originalTop != newTop) {
            int insetLeft = insets.getSystemWindowInsetLeft();
            int insetRight = insets.getSystemWindowInsetRight();
            int insetBottom = insets.getSystemWindowInsetBottom();
            int sdkInt = Build.VERSION.SDK_INT;
            // The builder class depends on the API level: 30 and up, 29, or the older form.
            InsetsBuilder builder = sdkInt >= 30 ? new InsetsBuilder30(insets) : sdkInt >= 29 ? new InsetsBuilder29(insets) : new InsetsBuilder20(insets);
            builder.setSystemWindowInsets(Insets.of(insetLeft, newTop, insetRight, insetBottom));
            result = builder.build();
        }
        // When no platform insets are available, the result is returned as built; otherwise the
        // view applies them, and any change it makes replaces the result.
        WindowInsets windowInsets = result.toWindowInsets();
        if (windowInsets != null) {
            WindowInsets applied = ViewCompatApi21.onApplyWindowInsets(view, windowInsets);
            if (!applied.equals(windowInsets)) {
                result = WindowInsetsCompat.toWindowInsetsCompat(view, applied);
            }
        }
        return result;
    }

    @Override
    public void onSelect(String code) {
        // Writes the selected code with a leading plus sign, so "1" is shown as "+1".
        LoginActivity loginActivity = (LoginActivity) this.target;
        ((LoginBinding) loginActivity.binding).tvAreaCode.setText("+" + code);
    }

    @Override
    public void onCommandResponse(BluetoothDevice bluetoothDevice, CommandBase commandBase) {
        DeviceModel deviceModel = (DeviceModel) this.target;
        // A non-zero status is turned into a BaseError and sent to onErrCode, which only logs it,
        // so no reply goes back to the device.
        if (commandBase.getStatus() != 0) {
            BaseError baseError = new BaseError(12296, "Device response an bad status : " + commandBase.getStatus());
            baseError.setOpCode(255);
            onErrCode(bluetoothDevice, baseError);
            return;
        }
        CustomCmd customCmd = (CustomCmd) commandBase;
        // The payload is read before setParam replaces it, and the same command object is then
        // reused as the reply.
        byte[] data = ((CustomParam) customCmd.getParam()).getData();
        DeviceModel.handleCustomData(deviceModel, data);
        // The reply carries an empty payload and status 0 and is sent through the model's RCSP
        // controller.
        customCmd.setParam(new CustomParam(new byte[0]));
        customCmd.setStatus(0);
        ((RCSPController) deviceModel.controller).sendRcspResponse(bluetoothDevice, customCmd);
    }

    @Override
    public void onSuccess(BluetoothDevice bluetoothDevice, Object value) {
        // Casting value to Integer for the log means a non-Integer result throws before the
        // settings re-read.
        Logger.info("KeySettingModelImpl", "setUI onSuccess " + ((Integer) value));
        DeviceSettingsManager deviceSettingsManager = (DeviceSettingsManager) this.target;
        RCSPController rcspController = deviceSettingsManager.controller;
        // After a successful write, the device's settings are read back with a CallbackAdapter
        // tagged 14 that holds the manager.
        rcspController.getDeviceSettingsInfo(rcspController.getUsingDevice(), 4, new CallbackAdapter(deviceSettingsManager, 14));
    }

    @Override
    public void onError(BluetoothDevice bluetoothDevice, BaseError baseError) {
        // Errors from the settings write are only logged.
        Logger.info("KeySettingModelImpl", "setUI onError " + baseError);
    }

    @Override
    public void onErrCode(BluetoothDevice bluetoothDevice, BaseError baseError) {
        // The only handling for bad-status responses from onCommandResponse: the error is logged
        // and nothing else happens.
        Logger.info("DeviceModelImpl", "onErrCode ==> " + baseError.toString());
    }

    @Override
    public void onStartOTA() {
        FirmwareUpgradeActivity firmwareUpgradeActivity = (FirmwareUpgradeActivity) this.target;
        // Only logs; the progress UI is first updated by onProgress.
        Logger.info(firmwareUpgradeActivity.tag, "onStartOTA");
    }

    @Override
    public void onProgress(int type, float progress) {
        FirmwareUpgradeActivity firmwareUpgradeActivity = (FirmwareUpgradeActivity) this.target;
        Logger.info(firmwareUpgradeActivity.tag, "onProgress type = " + type + " progress = " + progress);
        // Rounded to the nearest whole number; for example, 42.6 sets the bar to 43 and the label
        // to the formatted progress text followed by "%".
        int round = Math.round(progress);
        ((FirmwareUpgradeBinding) firmwareUpgradeActivity.binding).piUpgrade.setProgress(round);
        ((FirmwareUpgradeBinding) firmwareUpgradeActivity.binding).tvUpgrade.setText(firmwareUpgradeActivity.getString(R.string.upgrade_progress, round + "") + "%");
    }

    @Override
    public void onStopOTA() {
        FirmwareUpgradeActivity firmwareUpgradeActivity = (FirmwareUpgradeActivity) this.target;
        int i = FirmwareUpgradeActivity.DEFAULT_TYPE_INDEX;
        Logger.info(firmwareUpgradeActivity.tag, "onStopOTA");
        String version = (String) firmwareUpgradeActivity.firmwareViewModel.upgradableVersion.getValue();
        // The version line is updated only when an upgradable version is known and non-empty.
        if (!com.bumptech.glide.StringAndIntentHelper.isEmpty(version)) {
            ((FirmwareUpgradeBinding) firmwareUpgradeActivity.binding).tvVersion.setText(firmwareUpgradeActivity.getString(R.string.current_firmware_version, version));
        }
        ((FirmwareUpgradeBinding) firmwareUpgradeActivity.binding).tvUpgrade.setText(R.string.upgrade_success);
        // Stop, cancel and error each set this flag, so every terminal OTA callback marks the
        // upgrade finished.
        firmwareUpgradeActivity.upgradeFinished = true;
    }

    @Override
    public void onCancelOTA() {
        FirmwareUpgradeActivity firmwareUpgradeActivity = (FirmwareUpgradeActivity) this.target;
        Logger.info(firmwareUpgradeActivity.tag, "onCancelOTA");
        // Cancel shows the same failure texts as onError.
        firmwareUpgradeActivity.upgradeFinished = true;
        ((FirmwareUpgradeBinding) firmwareUpgradeActivity.binding).tvUpgradeTip.setText(R.string.upgrade_failed);
        ((FirmwareUpgradeBinding) firmwareUpgradeActivity.binding).tvUpgrade.setText(R.string.upgrade_error);
    }

    @Override
    public void onError(com.jieli.jl_bt_ota.model.base.BaseError baseError) {
        FirmwareUpgradeActivity firmwareUpgradeActivity = (FirmwareUpgradeActivity) this.target;
        Logger.info(firmwareUpgradeActivity.tag, "onError + " + baseError);
        firmwareUpgradeActivity.upgradeFinished = true;
        ((FirmwareUpgradeBinding) firmwareUpgradeActivity.binding).tvUpgradeTip.setText(R.string.upgrade_failed);
        ((FirmwareUpgradeBinding) firmwareUpgradeActivity.binding).tvUpgrade.setText(R.string.upgrade_error);
    }

    @Override
    public void onNeedReconnect(String mac, boolean needReconnect) {
        FirmwareUpgradeActivity firmwareUpgradeActivity = (FirmwareUpgradeActivity) this.target;
        // Only logs; nothing here reconnects the device.
        Logger.info(firmwareUpgradeActivity.tag, "onNeedReconnect mac = " + mac + " isNeedReconnect = " + needReconnect);
    }

    @Override
    public void onResponse(Call call, Response apiResponse) {
        // Kind 17 updates the email-edit screen and every other kind updates the register screen;
        // both follow the same three-way outcome.
        switch (this.kind) {
            case 17:
                EditEmailActivity editEmailActivity = (EditEmailActivity) this.target;
                // isSuccessful covers HTTP codes 200 to 299; any other code falls through to the
                // generic failure message.
                if (apiResponse.raw().isSuccessful()) {
                    CommonResponse commonResponse2 = (CommonResponse) apiResponse.body();
                    Logger.info(editEmailActivity.tag, "sendVerifyCode = " + commonResponse2);
                    // The body may be null even on HTTP success, so it is checked before its error
                    // code is read; only code 0 disables the button and starts the listener.
                    if (commonResponse2 != null && commonResponse2.getErrorCode() == 0) {
                        ((EditEmailBinding) editEmailActivity.binding).getCodeTv.setEnabled(false);
                        ((EditEmailBinding) editEmailActivity.binding).getCodeTv.setBackgroundResource(R.drawable.shape_555555_radius_30);
                        ((EditEmailBinding) editEmailActivity.binding).getCodeTv.setTextColor(editEmailActivity.getResources().getColor(R.color.line_color));
                        editEmailActivity.codeClickListener.start();
                        editEmailActivity.showResultDialog(true, editEmailActivity.getString(R.string.get_vcode_success), null);
                        return;
                    }
                    // A null body gets the generic failure text, while a non-zero code is mapped
                    // to its own message through ResponseCode.
                    editEmailActivity.showResultDialog(false, commonResponse2 == null
                            ? editEmailActivity.getString(R.string.get_vcode_failed)
                            : ResponseCode.getCodeString(editEmailActivity, commonResponse2.getErrorCode()), null);
                    return;
                }
                String string = editEmailActivity.getString(R.string.get_vcode_failed);
                editEmailActivity.showResultDialog(false, string, null);
                return;
            default:
                RegisterActivity registerActivity = (RegisterActivity) this.target;
                if (apiResponse.raw().isSuccessful()) {
                    CommonResponse commonResponse3 = (CommonResponse) apiResponse.body();
                    Logger.info(registerActivity.tag, "sendVerifyCode = " + commonResponse3);
                    // Same rule as the email branch: a non-null body with error code 0 is the only
                    // success.
                    if (commonResponse3 != null && commonResponse3.getErrorCode() == 0) {
                        ((RegisterBinding) registerActivity.binding).tvGetVcode.setEnabled(false);
                        ((RegisterBinding) registerActivity.binding).tvGetVcode.setBackgroundResource(R.drawable.shape_555555_radius_30);
                        ((RegisterBinding) registerActivity.binding).tvGetVcode.setTextColor(registerActivity.getResources().getColor(R.color.line_color));
                        registerActivity.textWatcher.start();
                        registerActivity.showResultDialog(true, registerActivity.getString(R.string.get_vcode_success), null);
                        return;
                    }
                    registerActivity.showResultDialog(false, commonResponse3 == null
                            ? registerActivity.getString(R.string.get_vcode_failed)
                            : ResponseCode.getCodeString(registerActivity, commonResponse3.getErrorCode()), null);
                    return;
                }
                String string2 = registerActivity.getString(R.string.get_vcode_failed);
                registerActivity.showResultDialog(false, string2, null);
                return;
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        // Covers transport failures where no HTTP response arrived; both screens show the generic
        // failure text.
        switch (this.kind) {
            case 17:
                EditEmailActivity editEmailActivity = (EditEmailActivity) this.target;
                String string = editEmailActivity.getString(R.string.get_vcode_failed);
                editEmailActivity.showResultDialog(false, string, null);
                return;
            default:
                RegisterActivity registerActivity = (RegisterActivity) this.target;
                // Only the register branch logs, and a null message appears as the text "null".
                Logger.error(registerActivity.tag, "error = " + th.getMessage());
                registerActivity.showResultDialog(false, registerActivity.getString(R.string.get_vcode_failed), null);
                return;
        }
    }

    @Override
    public void onFailure(Exception exc) {
        // Any exception that is not a RefreshException is ignored and no retry is scheduled.
        if (!(exc instanceof RefreshException)) {
            return;
        }
        TagLogger tagLogger = TokenRefresher.logger;
        tagLogger.verbose("Failure to refresh token; scheduling refresh after failure");
        TokenRefresher refresher = (TokenRefresher) ((RefreshListenerHolder) this.target).refresher;
        // The delay is narrowed to int only for the comparison; for example, 120 becomes 240, 480
        // becomes 960, 960 stays 960, and 45 resets to 30.
        int delay = (int) refresher.delaySeconds;
        long next;
        // Doubles the delay up to 960 seconds; any other value restarts at 30.
        if (delay != 30 && delay != 60 && delay != 120 && delay != 240 && delay != 480) {
            next = delay != 960 ? 30L : 960L;
        } else {
            long current = refresher.delaySeconds;
            next = current + current;
        }
        refresher.delaySeconds = next;
        // The next refresh time is stored and the task posted with the same delay in milliseconds,
        // so 960 seconds schedules it 960000 ms ahead.
        refresher.nextRefreshMillis = System.currentTimeMillis() + (refresher.delaySeconds * 1000);
        tagLogger.verbose("Scheduling refresh for " + refresher.nextRefreshMillis);
        refresher.handler.postDelayed(refresher.refreshTask, refresher.delaySeconds * 1000);
    }
}
