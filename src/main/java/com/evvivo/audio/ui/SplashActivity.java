/*
 * Runs the launch screen. It builds the view binding, restores the saved login session and night
 * mode, and then takes one of two paths. If the stored "is_agree_policy" flag is true, initView
 * calls initSdks, plays a one-shot splash GIF and posts a delayed runnable; otherwise it shows the
 * policy dialog instead. initSdks sets up location, map and crash reporting, then runs an
 * analytics setup that probes optional SDK classes by reflection, saves the app key and channel to
 * AppStore, and sends numbered events through WorkDispatch. AnalyticsConfig statics, some guarded
 * by its locks, record the pre-init state and whether setup already ran.
 */
package com.evvivo.audio.ui;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.d_2;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.LoginState;
import androidx.constraintlayout.widget.ConstraintLayout;

import agent.AnalyticsAgent;
import common.AppConstants;
import app.ui.binding.SplashBinding;
import common.CommonUtils;
import config.AnalyticsConfig;
import config.SdkWarningThread;
import app.dialogs.PolicyDialog;
import app.dispatch.CallbackAdapter;
import dispatch.EventHandler;
import header.HeaderFields;
import internal.SdkFlags;
import logging.Logger;
import app.manager.LoginStateHolder;
import app.manager.UserInfoCallback;
import app.network.ApiClient;
import app.errors.ErrorLogger;
import session.FirstResumeTrigger;
import store.AppStore;
import store.ProcessState;
import app.upload.AppPreferences;
import app.upload.CountryDialogBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import work.WorkDispatch;
import work.WorkInitializer;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.manager.p;
import com.evvivo.audio.R;
import com.evvivo.audio.data.response.UserInfo;
import com.evvivo.audio.ui.base.BaseActivity;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Turns off the lint warning raised for activities that act as a custom splash screen.
 */
@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseActivity<SplashBinding> {

    /**
     * Created during construction, so it posts to the looper of the thread that builds the
     * activity. initView posts skipSplashRunnable here, and onBackPressed removes it.
     */
    public final Handler handler = new Handler();
    /**
     * A single dialog instance is kept so initView can check isAdded() and avoid showing it twice.
     */
    public final PolicyDialog policyDialog = new PolicyDialog();
    /**
     * Posted with a 2500 ms delay once the policy has been agreed; it must be removed before the
     * activity finishes so it does not run afterwards.
     */
    public final d_2 skipSplashRunnable = new d_2(this, 20);
    public static final int DEFAULT_FLAG;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Removing the pending runnable stops it from firing 2.5 s later on an activity that is
        // already finishing.
        handler.removeCallbacks(skipSplashRunnable);
        finish();
    }

    @Override
    public final ViewBinding createBinding() {

        // Inflates without a parent and with attachToRoot false, so the root view is returned
        // as-is and wrapped by SplashBinding below.
        View v = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // i10 holds the id currently being looked up, so the exception names the first view that
        // is missing. For example, if iv_bottom_logo is found but iv_splash is not, i10 has become
        // iv_splash and the message names that resource.
        int i10 = R.id.iv_bottom_logo;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(v, R.id.iv_bottom_logo);
        if(imageView != null){
            i10 = R.id.iv_splash;
            GifImageView gifImageView = (GifImageView) ViewBindings.findChildViewById(v, R.id.iv_splash);
            if(gifImageView != null){
                return new SplashBinding((ConstraintLayout)v, imageView, gifImageView);
            }
        }
        // Reached whenever either required child is absent; the layout must contain both views, or
        // the activity cannot be created.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(i10)));
    }


    @Override
    public final void initView() {
        // The session lives in the static LoginStateHolder.state, so the token and user written
        // here are visible to the rest of the app.
        LoginState session = LoginStateHolder.state;
        session.token = AppPreferences.getInstance().preferences.getString("user_token", "");
        // User info is requested only when session.user is non-null; the response is handled by
        // UserInfoCallback.
        if ((session.user = LoginState.loadStoredUser()) != null && session.token != null) {
            // Asynchronous: enqueue returns at once, and initView goes on before the user info
            // arrives.
            ApiClient.getService().getUserInfo(session.user.getUid()).enqueue(new UserInfoCallback());
        }

        // A stored -1 and a missing key both map to -1. The values 1, 2 and -1 are the
        // AppCompatDelegate modes for never night, always night and follow system; any other
        // stored value leaves the current default untouched.
        int nm = AppPreferences.getInstance().preferences.getInt("night_mode_sp", -1);
        if (nm == 1) {
            AppCompatDelegate.setDefaultNightMode(1);
        }

        if (nm == 2) {
            AppCompatDelegate.setDefaultNightMode(2);
        }

        if (nm == -1) {
            AppCompatDelegate.setDefaultNightMode(-1);
        }

        // The policy flag decides the path: agreed users get SDK setup and the animated splash,
        // while others see only the bottom logo and the policy dialog.
        if (AppPreferences.getInstance().preferences.getBoolean("is_agree_policy", false)) {

            // SDKs are initialized before the runnable is posted, so all of initSdks runs
            // synchronously on this thread ahead of the 2.5 s timer.
            initSdks();

            handler.postDelayed(skipSplashRunnable, 2500L);
            GifDrawable gifDrawable = null;
            try {
                gifDrawable = new GifDrawable(getResources(), R.drawable.splash_gif);
                // A loop count of 1 plays the GIF once and leaves it on its last frame, rather
                // than repeating it until the runnable fires.
                gifDrawable.setLoopCount(1);

                binding.ivSplash.setImageDrawable(gifDrawable);

            } catch (IOException e) {
                // A failure to read the GIF resource becomes an unchecked exception, so the
                // activity fails instead of showing a blank splash.
                throw new RuntimeException(e);
            }
        } else {
            binding.ivBottomLogo.setVisibility(View.VISIBLE);
            Logger.debug(tag, "showPolicyDialog");
            // Skips showing when the dialog is already attached or the activity is destroyed;
            // showing a fragment on a destroyed activity would throw.
            if (!policyDialog.isAdded() && !isDestroyed()) {
                // The host callback must be set before show so the dialog can report the user's
                // choice back to this activity.
                policyDialog.host = new CallbackAdapter(this, 22);
                policyDialog.show(this.getSupportFragmentManager(), tag);
            }
        }
    }

    @Override
    public final void initListener() {

    }

    @Override
    public final void initData() {

    }

    /**
     * Setup order matters: both privacy-agreement flags are set before SDKInitializer.initialize,
     * and preInitState is set to 1 before the analytics checks read it further down. Any early
     * return inside the big try leaves the method entirely, which skips the remote-config step and
     * the final 32804 event as well.
     */
    public final void initSdks(){
        LocationClient.setAgreePrivacy(true);
        SDKInitializer.setAgreePrivacy(AppConstants.context, true);
        SDKInitializer.initialize(AppConstants.context);
        SDKInitializer.setCoordType(CoordType.BD09LL);

        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);

        // Written under preInitLock because the policy check further down reads it under the same
        // lock.
        synchronized(AnalyticsConfig.preInitLock) {
            AnalyticsConfig.preInitState = 1;
        }
        AnalyticsConfig.loadAppKey(this);

        try {
            // This return exits initSdks itself, not just the try, so a repeat call does nothing
            // past this point.
            if (AnalyticsConfig.initialized) {
                return;
            }

            Context ctx = this.getApplicationContext();
            CountryDialogBinding.init(ctx);
            // In a secondary process only the app key is checked and event 32802 is sent; the
            // return then skips all remaining setup, including remote config and the initialized
            // flag.
            if (ProcessState.isSecondary()) {
                if (!AnalyticsConfig.hasAppKey()) {
                    AnalyticsConfig.loadAppKey(ctx);
                    if (!AnalyticsConfig.hasAppKey()) {
                        return;
                    }
                }

                WorkDispatch.sendEvent(ctx, 32802, (EventHandler) CallbackAdapter.getInstance(ctx).handler, null);
                return;
            }

            Class c = null;
            try {
                try {
                    // A missing class is expected and ignored, which leaves c null and skips the
                    // version check below.
                    c = Class.forName("com.umeng.message.PushAgent");
                } catch (ClassNotFoundException ignored) {
                }

                if (c != null) {
                    boolean rv = false;

                    try {
                        // getDeclaredField throws when the field is absent; that is caught, rv
                        // stays false, and the warning path runs.
                        Field f = c.getDeclaredField("isZyb");
                        if (f != null) {
                            rv = true;
                        }
                    } catch (Throwable ignored) {
                    }

                    if (!rv) {
                        // Logs a fixed compatibility message and starts SdkWarningThread with 0;
                        // the share-SDK check below does the same with 1.
                        Log.e("UMLog", "基础组件库9.3.x版本仅支持6.2.0及更高版本推送SDK、7.1.0及更高版本分享SDK。");
                        (new SdkWarningThread(ctx, 0)).start();
                    }
                }
            } catch (Throwable ignored) {
            }

            try {
                Class shareClass = null;

                try {
                    shareClass = Class.forName("com.umeng.socialize.UMShareAPI");
                } catch (ClassNotFoundException ignored) {
                }
                if (shareClass != null) {
                    boolean rv = false;

                    try {
                        Field f = shareClass.getDeclaredField("isZyb");
                        if (f != null) {
                            rv = true;
                        }
                    } catch (Throwable ignored) {
                    }

                    if (!rv) {
                        Log.e("UMLog", "基础组件库9.3.x版本仅支持6.2.0及更高版本推送SDK、7.1.0及更高版本分享SDK。");
                        (new SdkWarningThread(ctx, 1)).start();
                    }
                }
            } catch (Throwable ignored) {
            }

            // With no app key, even after a reload from ctx, setup stops here; nothing is
            // persisted and no SDK is started.
            if (!AnalyticsConfig.hasAppKey()) {
                AnalyticsConfig.loadAppKey(ctx);
                if (!AnalyticsConfig.hasAppKey()) {
                    return;
                }
            }

            WorkInitializer.init(ctx);

            String mappKey = AnalyticsConfig.appKey;
            if (ctx != null && mappKey != null) {
                try {
                    // Each AppStore access below is wrapped separately so that a failure is
                    // reported through ErrorLogger without stopping the rest of the setup.
                    AppStore.putValue(ctx, "appkey", mappKey);
                } catch (Exception e) {
                    ErrorLogger.report(ctx, e);
                } catch (Throwable e) {
                    ErrorLogger.report(ctx, e);
                }
            }

            String lastAppKey;
            if (ctx != null) {
                try {
                    // A read failure is treated as no previous key, which makes the comparison
                    // below store the current key as last_appkey.
                    lastAppKey = AppStore.getValue(ctx, "last_appkey");
                } catch (Exception e) {
                    ErrorLogger.report(ctx, e);
                    lastAppKey = null;
                } catch (Throwable e) {
                    ErrorLogger.report(ctx, e);
                    lastAppKey = null;
                }
            } else {
                lastAppKey = null;
            }

            // last_appkey is rewritten only when the current key is non-empty and differs.
            // Example: stored "A" and current "B" saves "B"; stored "B" and current "B" writes
            // nothing.
            if (!TextUtils.isEmpty(AnalyticsConfig.appKey) && !AnalyticsConfig.appKey.equals(lastAppKey)) {
                TextUtils.isEmpty(lastAppKey);
                String newAppKey = AnalyticsConfig.appKey;
                if (ctx != null && newAppKey != null) {
                    try {
                        AppStore.putValue(ctx, "last_appkey", newAppKey);
                    } catch (Exception e) {
                        ErrorLogger.report(ctx, e);
                    } catch (Throwable e) {
                        ErrorLogger.report(ctx, e);
                    }
                }
            }

            String ch = AnalyticsConfig.channel;
            if (ctx != null && ch != null) {
                try {
                    AppStore.putValue(ctx, "channel", ch);
                } catch (Exception e) {
                    ErrorLogger.report(ctx, e);
                } catch (Throwable e) {
                    ErrorLogger.report(ctx, e);
                }
            }

            try {
                Class<?>[] pts = new Class[]{Context.class};
                // init(Context) is found by name and made accessible, so it is called even if it
                // is not public.
                Method method = AnalyticsAgent.class.getDeclaredMethod("init", pts);
                if (method != null) {
                    method.setAccessible(true);
                    Object[] parameters = new Object[]{ctx};
                    method.invoke(AnalyticsAgent.class, parameters);

                    // The first-resume trigger fires only when the header field allows it; either
                    // way the choice is logged under MobclickRT.
                    if (HeaderFields.isAllowed("header_first_resume")) {
                        CommonUtils.logInfo("MobclickRT", "--->>> FirstResumeTrigger enabled.");
                        FirstResumeTrigger.getInstance(ctx).trigger();
                    } else {
                        CommonUtils.logInfo("MobclickRT", "--->>> FirstResumeTrigger disabled.");
                    }
                }

                // If this class is absent, forName throws into the catch below. That skips
                // setGameScenarioType and also the disableExceptionCatch check that follows.
                Class.forName("com.umeng.analytics.game.UMGameAgent");
                Class<?>[] scenarioTypes = new Class[]{Context.class};
                Method scenarioMethod = AnalyticsAgent.class.getDeclaredMethod("setGameScenarioType", scenarioTypes);
                if (scenarioMethod != null) {
                    scenarioMethod.setAccessible(true);
                    Object[] scenarioArgs = new Object[]{ctx};
                    scenarioMethod.invoke(AnalyticsAgent.class, scenarioArgs);
                }

                String errorFuncParam = SdkFlags.flags;
                // Any "e" anywhere in SdkFlags.flags turns off the agent's exception catching;
                // flags such as "abc" do nothing.
                if (errorFuncParam.indexOf("e") >= 0) {
                    Method disableMethod = AnalyticsAgent.class.getDeclaredMethod("disableExceptionCatch", null);
                    if (disableMethod != null) {
                        disableMethod.setAccessible(true);
                        Object[] disableArgs = null;
                        disableMethod.invoke(AnalyticsAgent.class, disableArgs);
                    }
                }
            } catch (Throwable ignored) {
            }

            try {
                Class<?> classType = Class.forName("com.umeng.message.PushAgent");
                // Each optional SDK step sits in its own try, so a missing push SDK does not block
                // the message-prefs, share or crash steps.
                Method method = classType.getDeclaredMethod("init", Context.class);
                if (method != null) {
                    method.setAccessible(true);
                    Object[] parameters = new Object[]{ctx};
                    method.invoke(classType, parameters);
                }
            } catch (Throwable ignored) {
            }

            try {
                Class<?> prefsClass = Class.forName("com.umeng.message.MessageSharedPrefs");
                Method getInstanceMethod = prefsClass.getDeclaredMethod("getInstance", Context.class);
                if (getInstanceMethod != null) {
                    Object[] getInstanceArgs = new Object[]{ctx};
                    // getInstance is static, so the class object passed as the receiver is
                    // ignored; the returned singleton then receives the app key and channel.
                    Object mSharedPrefs = getInstanceMethod.invoke(prefsClass, getInstanceArgs);
                    if (mSharedPrefs != null) {
                        Method setKeyMethod = prefsClass.getDeclaredMethod("setMessageAppKey", String.class);
                        if (setKeyMethod != null) {
                            setKeyMethod.setAccessible(true);
                            Object[] keyArgs = new Object[]{AnalyticsConfig.appKey};
                            setKeyMethod.invoke(mSharedPrefs, keyArgs);
                        }

                        Method setChannelMethod = prefsClass.getDeclaredMethod("setMessageChannel", String.class);
                        if (setChannelMethod != null) {
                            setChannelMethod.setAccessible(true);
                            Object[] channelArgs = new Object[]{AnalyticsConfig.channel};
                            setChannelMethod.invoke(mSharedPrefs, channelArgs);
                        }

                        String messageSecret = "";
                        if (!TextUtils.isEmpty(messageSecret)) {
                            Method setSecretMethod = prefsClass.getDeclaredMethod("setMessageAppSecret", String.class);
                            if (setSecretMethod != null) {
                                setSecretMethod.setAccessible(true);
                                Object[] secretArgs = new Object[]{messageSecret};
                                setSecretMethod.invoke(mSharedPrefs, secretArgs);
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }

            c = null;
            try {
                try {
                    c = Class.forName("com.umeng.socialize.UMShareAPI");
                } catch (ClassNotFoundException ignored) {
                }

                mappKey = AnalyticsConfig.appKey;

                if (c != null) {
                    try {
                        Field appKeyField = c.getField("APPKEY");
                        // APPKEY is looked up with getField, so it must be public; since it is
                        // static, the "APPKEY" string passed as the target object is ignored.
                        appKeyField.set("APPKEY", mappKey);
                    } catch (Exception ignored) {
                    }
                }

                if (c != null) {
                    Class<?>[] shareInitTypes = new Class[]{Context.class, String.class};
                    // Share init receives the same app key that was just written into APPKEY.
                    Method shareInitMethod = c.getDeclaredMethod("init", shareInitTypes);
                    if (shareInitMethod != null) {
                        shareInitMethod.setAccessible(true);
                        Object[] shareInitArgs = new Object[]{ctx, AnalyticsConfig.appKey};
                        shareInitMethod.invoke(c, shareInitArgs);
                    }
                }
            } catch (Throwable ignored) {
            }

            try {
                Class<?> errorClass = Class.forName("com.umeng.error.UMError");
                Method errorInitMethod = errorClass.getDeclaredMethod("init", Context.class);
                if (errorInitMethod != null) {
                    errorInitMethod.setAccessible(true);
                    Object[] errorInitArgs = new Object[]{ctx};
                    errorInitMethod.invoke(errorClass, errorInitArgs);
                }
            } catch (Throwable ignored) {
            }

            c = null;
            try {
                c = Class.forName("com.umeng.umefs.UMEfs");
            } catch (ClassNotFoundException ignored) {
            }

            try {
                // The crash SDK is set up only when UMEfs is absent; when UMEfs is present this
                // block does nothing.
                if (c != null) {
                } else {
                    Class crashClass = null;

                    try {
                        crashClass = Class.forName("com.umeng.umcrash.UMCrash");
                    } catch (ClassNotFoundException ignored) {
                    }

                    if (crashClass != null) {
                        // useIntlServices(true) is called before init so the crash SDK is
                        // configured before it starts.
                        Method m = crashClass.getDeclaredMethod("useIntlServices", boolean.class);
                        if (m != null) {
                            m.setAccessible(true);
                            Object[] pars = new Object[] { true };
                            m.invoke(crashClass, pars);
                        }

                        Class<?>[] crashInitTypes = new Class[]{Context.class, String.class, String.class};
                        Method crashInitMethod = crashClass.getDeclaredMethod("init", crashInitTypes);
                        if (crashInitMethod != null) {
                            crashInitMethod.setAccessible(true);
                            Object[] crashInitArgs = new Object[]{ctx, AnalyticsConfig.appKey, AnalyticsConfig.channel};
                            crashInitMethod.invoke(crashClass, crashInitArgs);
                        }
                    }
                }
            } catch (Throwable ignored) {
            }

            try {
                Class<?> facadeClass = Class.forName("com.umeng.vt.facade.EventFacade");
                // invoke needs ctx to be an Application to match this signature; if it is not,
                // invoke throws and the catch skips the success log.
                Method method = facadeClass.getDeclaredMethod("init", Application.class, String.class, String.class, Integer.TYPE, String.class);
                if (method != null) {
                    Object[] parameters = new Object[]{ctx, AnalyticsConfig.appKey, AnalyticsConfig.channel, 1, ""};
                    method.invoke(null, parameters);
                    CommonUtils.logInfo("MobclickRT", "--->>>初始化 EventFacade 成功.");
                }
            } catch (Throwable ignored) {
            }

            try {
                Class<?> trackerClass = Class.forName("com.umeng.vt.common.VTTracker");
                Method trackerInitMethod = trackerClass.getDeclaredMethod("init", Application.class, String.class);
                if (trackerInitMethod != null) {
                    Object[] trackerInitArgs = new Object[]{ctx, AnalyticsConfig.appKey};
                    trackerInitMethod.invoke(null, trackerInitArgs);
                    CommonUtils.logInfo("MobclickRT", "--->>>初始化 VTTracker 成功.");
                }
            } catch (Throwable ignored) {
            }

            synchronized(AnalyticsConfig.policyLock) {
            }

            Object lock;
            // When the policy-grant check reports a missing grant, errors are logged and event
            // 32793 is sent with a JSON head. preInitState was set to 1 at the top of this method,
            // so the first message appears only if it has been reset since then.
            if (AnalyticsConfig.isPolicyGrantMissing(ctx)) {
                lock = AnalyticsConfig.preInitLock;
                synchronized(lock) {
                    if (AnalyticsConfig.preInitState == 0) {
                        Log.e("UMConfigure", "检测到SDK初始化过程遗漏UMConfigure.preInit函数，请参考【友盟+】合规指南: https://developer.umeng.com/docs/119267/detail/182050");
                    }

                    Log.e("UMConfigure", "检测到未调用隐私授权API，详情见：https://developer.umeng.com/docs/119267/detail/182050");

                    try {
                        JSONObject head = new JSONObject();
                        // The head records preInitInvoked from the current state, for example 1,
                        // and hard-codes both policy-grant values as 0.
                        head.put("preInitInvoked", AnalyticsConfig.preInitState);
                        head.put("policyGrantInvoked", 0);
                        head.put("policyGrantResult", 0);
                        WorkDispatch.sendEvent(ctx, 32793, (EventHandler) CallbackAdapter.getInstance(ctx).handler, head);
                    } catch (Throwable ignored) {
                    }
                }
            }

            // The zero-packet path and the normal path are exclusive: when needsZeroPacket is true
            // only event 32781 is sent, and otherwise the normal path runs only if AppStore
            // reports the context as active.
            if (AnalyticsConfig.needsZeroPacket(ctx)) {
                CommonUtils.logTrace("MobclickRT", "--->>> 走零号报文发送逻辑");
                WorkDispatch.sendEvent(ctx, 32781, (EventHandler) CallbackAdapter.getInstance(ctx).handler, null);
            } else if (AppStore.isActive(ctx)) {
                CommonUtils.logTrace("MobclickRT", "--->>> 走正常逻辑.");
                boolean supportSdcard = false;
                lock = HeaderFields.lock;
                // HeaderFields.ready is read under its lock so this thread sees the latest value
                // written by other threads.
                synchronized(lock) {
                    supportSdcard = HeaderFields.ready;
                }

                if (supportSdcard) {
                    WorkDispatch.sendEvent(ctx, 32791, (EventHandler) CallbackAdapter.getInstance(ctx).handler, null);
                }

                // Runs on a new thread, so this call does not block the UI thread here.
                if (HeaderFields.isAllowed("header_device_oaid")) {
                    (new Thread(new p(ctx, 1, false))).start();
                }
            }
        } catch (Throwable ignored) {
        }

        try {
            Context context = this.getApplicationContext();
            // Remote config runs outside the analytics try; it is reached on a first call that
            // gets through setup, or after that try throws, but not after one of its early
            // returns.
            Class c = Class.forName("com.umeng.cconfig.UMRemoteConfig");
            Method method = c.getDeclaredMethod("getInstance");
            if (method != null) {
                // getInstance is static, so invoke gets only the class; the returned instance is
                // then the receiver for init(Context).
                Object umRemoteConfig = method.invoke(c);
                if (umRemoteConfig != null) {
                    Method initMethod = c.getDeclaredMethod("init", Context.class);
                    if (initMethod != null) {
                        initMethod.setAccessible(true);
                        initMethod.invoke(umRemoteConfig, context);
                    }
                }
            }
        } catch (Exception ignored) {
        }

        // Reached only when no early return fired. Event 32804 is sent before initialized is set,
        // so a later call stops at the check near the top.
        WorkDispatch.sendEvent(this, 32804, (EventHandler) CallbackAdapter.getInstance(this).handler, null);
        if (!AnalyticsConfig.initialized) {
            AnalyticsConfig.initialized = true;
        }
    }


    static {
        DEFAULT_FLAG = 0;
    }



}
