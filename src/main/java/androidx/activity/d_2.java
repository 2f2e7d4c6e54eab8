/*
 * Packs many unrelated deferred actions into one Runnable. Field a picks a case in run, and field
 * b holds the single object that case casts and acts on. Cases 11 and 22 call the private helpers
 * a and b. The helper for case 22 creates a type-23 instance, whose run cancels a coroutine job.
 * Any type without a case of its own, including values above 24 and negatives, reaches the default
 * settle branch. The object passed in must match the class that case casts to, or the cast throws
 * ClassCastException.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;

import androidx.appcompat.app.f0_2;
import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.evvivo.audio.data.DeviceInfo;
import com.evvivo.audio.ui.DeviceAddActivity;
import com.evvivo.audio.ui.DeviceFindActivity;
import com.evvivo.audio.ui.HomeActivity;
import com.evvivo.audio.ui.LoginActivity;
import com.evvivo.audio.ui.SplashActivity;
import com.jieli.bluetooth.impl.JL_BluetoothManager;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.jl_bt_ota.impl.BluetoothOTAManager;

import app.manager.BluetoothManager2;
import app.manager.DeviceManager;
import app.manager.LocationManager2;
import app.manager.LocationManagerHolder;
import app.manager.LoginStateHolder;
import app.listeners.DeviceAddHolder;
import app.viewmodel.AudioPlayerViewModel;
import app.listener.ContextHelper;

import d4.f1_2;
import d4.x0_2;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlinx.coroutines.CoroutineDispatcher;

public final class d_2 implements Runnable {
    /**
     * Case selector read by run. It is fixed at construction, so one instance always performs the
     * same action.
     */
    public final int a;
    /**
     * The sole payload; each case casts it to the type that case expects.
     */
    public final Object b;

    public d_2(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    public d_2(int type, Object source, Object target) {
        this.a = type;
        this.b = target;
    }

    /**
     * Always yields a type-24 instance holding target, from which case 24 reads its analytics
     * collector.
     */
    public d_2(t5.c_2 target, int i, long first, long second) {
        this.a = 24;
        this.b = target;
    }

    /**
     * Delegates constraint-tracking work to another worker. If h.a is already a p2.a_2 instance,
     * nothing happens. Each early exit completes h directly. The success path instead leaves
     * completion to the listener attached to the delegate's startWork future.
     */
    private void b() {
        String str;
        ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.b;
        if (!(constraintTrackingWorker.h.a instanceof p2.a_2)) {
            // The delegate's class name comes from the input data under this key; a value that is
            // not a String is treated like a missing one.
            Object obj = constraintTrackingWorker.b.b.a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
            if (obj instanceof String) {
                str = (String) obj;
            } else {
                str = null;
            }
            e2.p logger = e2.p.d();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(logger, "get()");
            // A null or empty name skips to the log line and the e2.k completion at the end of the
            // method.
            if (str != null && str.length() != 0) {
                e2.y_2 workerFactory = constraintTrackingWorker.b.e;
                Context context = constraintTrackingWorker.a;
                WorkerParameters workerParameters = constraintTrackingWorker.e;
                workerFactory.getClass();
                // The factory builds the delegate from its class name. A null result means no
                // worker could be made, so h completes with e2.k.
                e2.o_2 createdWorker = e2.y_2.a(context, str, workerParameters);
                constraintTrackingWorker.i = createdWorker;
                if (createdWorker == null) {
                    logger.a(r2.a_2.a, "No worker to delegate to.");
                    p2.k future = constraintTrackingWorker.h;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(future, "future");
                    future.i(new e2.k());
                    return;
                }
                scheduling.EqPresetLoader workManagerImpl = scheduling.EqPresetLoader.getInstance(constraintTrackingWorker.a);
                n2.q_2 workSpecDao = workManagerImpl.d.h();
                String uuid = constraintTrackingWorker.b.a.toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uuid, "id.toString()");
                // The work spec is looked up by this worker's id. If no record exists there is
                // nothing to track, and h completes with e2.k.
                models.WorkSpec workSpec = workSpecDao.k(uuid);
                if (workSpec == null) {
                    p2.k future2 = constraintTrackingWorker.h;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(future2, "future");
                    String tag = r2.a_2.a;
                    future2.i(new e2.k());
                    return;
                }
                n2.i_2 trackers = workManagerImpl.k;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(trackers, "workManagerImpl.trackers");
                j2.i_2 constraintsTracker = new j2.i_2(trackers);
                CoroutineDispatcher dispatcher = (CoroutineDispatcher) workManagerImpl.e.b;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dispatcher, "workManagerImpl.workTask…r.taskCoroutineDispatcher");
                kotlinx.coroutines.Job job = j2.j.a(constraintsTracker, workSpec, dispatcher, constraintTrackingWorker);
                // Registers on h a type-23 d_2, whose run cancels the tracking job started just
                // above.
                constraintTrackingWorker.h.a(new d_2(job, 23), new ja.a_2(1));
                // Constraints are checked once, before the delegate starts. If they are unmet now,
                // h completes with e2.l_2, the result the log calls a retry request, and the
                // delegate is never started.
                if (!constraintsTracker.a(workSpec)) {
                    logger.a(r2.a_2.a, "Constraints not met for delegate " + str + ". Requesting retry.");
                    p2.k future3 = constraintTrackingWorker.h;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(future3, "future");
                    future3.i(new e2.l_2());
                    return;
                }
                logger.a(r2.a_2.a, "Constraints met for delegate ".concat(str));
                try {
                    e2.o_2 delegate = constraintTrackingWorker.i;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(delegate);
                    // Starting the delegate returns a future. A listener run on executor b.c
                    // carries its outcome back, so this path returns without completing h itself.
                    p2.i_2 startWorkFuture = delegate.c();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(startWorkFuture, "delegate!!.startWork()");
                    startWorkFuture.a(new f0_2(27, constraintTrackingWorker, startWorkFuture), constraintTrackingWorker.b.c);
                    return;
                } catch (Throwable th) {
                    String tag = r2.a_2.a;
                    String message = android.support.v4.media.f_2.m("Delegated worker ", str, " threw exception in startWork.");
                    if (logger.a <= 3) {
                        Log.d(tag, message, th);
                    }
                    // Flag g, read under lock f, picks the outcome. When it is set, h gets e2.l_2,
                    // as the log line says constraints were unmet; when it is clear, h gets e2.k.
                    synchronized (constraintTrackingWorker.f) {
                        if (constraintTrackingWorker.g) {
                            logger.a(tag, "Constraints were unmet, Retrying.");
                            p2.k future4 = constraintTrackingWorker.h;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(future4, "future");
                            future4.i(new e2.l_2());
                        } else {
                            p2.k future5 = constraintTrackingWorker.h;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(future5, "future");
                            future5.i(new e2.k());
                        }
                    }
                    return;
                }
            }
            logger.b(r2.a_2.a, "No worker to delegate to.");
            p2.k future6 = constraintTrackingWorker.h;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(future6, "future");
            future6.i(new e2.k());
        }
    }

    /**
     * Delivers message.d and message.e to the c method of message.a. message.b(true) runs in
     * finally whether or not delivery throws. A d4.j failure is logged and rethrown wrapped in a
     * RuntimeException.
     */
    private void a() {
        x0_2 message = (x0_2) this.b;
        try {
            synchronized (message) {
            }
            try {
                message.a.c(message.d, message.e);
            } finally {
                message.b(true);
            }
        } catch (d4.j e) {
            v5.b_2.l("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Dispatches on a; each case does one short action on b and then returns.
     */
    @Override // java.lang.Runnable
    public final void run() {
        int invokeRelaunch;
        source.MediaPeriodId periodId = null;
        switch (this.a) {
            case 0:
                ((ComponentActivity) this.b).invalidateOptionsMenu();
                return;
            // Runs the held runnable at most once. After it runs, holder.b is cleared, so a second
            // run finds null and does nothing.
            case 1:
                m_2 holder = (m_2) this.b;
                Runnable runnable = holder.b;
                if (runnable != null) {
                    runnable.run();
                    holder.b = null;
                    return;
                }
                return;
            case 2:
                o_2.b((o_2) this.b);
                return;
            case 3:
                // Builds emoji metadata from a fetched font. If the loader's callback h is already
                // null, checked under lock d, the work is skipped.
                androidx.emoji2.text.q_2 loader = (androidx.emoji2.text.q_2) this.b;
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    p0.g_2 font = loader.c();
                    int resultCode = font.e;
                    if (resultCode == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Any result code other than 0 throws here, still inside the try. For example,
                    // code 2 reaches the catch below and is passed to the callback's p with a
                    // message ending in (2).
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    eb.a_2 metadata;
                    try {
                        int ignored = o0.k.a;
                        // Trace sections nest. Each o0.j.a begin is paired with an o0.j.b in a
                        // finally, so both sections close even when building fails.
                        o0.j.a("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        t9.a_2 fontProviderHelper = loader.c;
                        Context context = loader.a;
                        fontProviderHelper.getClass();
                        // Builds a typeface from the one fetched font and maps the font file named
                        // by font.a. If either comes back null, the load fails.
                        Typeface typeface = j0.j.a.f(context, new p0.g_2[]{font}, 0);
                        MappedByteBuffer buffer = bc.b_2.A(loader.a, font.a);
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            o0.j.a("EmojiCompat.MetadataRepo.create");
                            metadata = new eb.a_2(typeface, j4.h_2.v(buffer));
                        } finally {
                            o0.j.b();
                        }
                    } finally {
                        o0.j.b();
                    }
                    // The callback is read again under lock d and skipped if null. Success goes to
                    // q here, and failure goes to p in the catch.
                    synchronized (loader.d) {
                        hb.d_2 callback = loader.h;
                        if (callback != null) {
                            callback.q(metadata);
                        }
                    }
                    // Runs on both the success and failure paths, after the callback has been
                    // notified.
                    loader.b();
                    return;
                } catch (Throwable th) {
                    synchronized (loader.d) {
                        hb.d_2 callback = loader.h;
                        if (callback != null) {
                            callback.p(th);
                        }
                    }
                    loader.b();
                    return;
                }
            case 4:
                // Counters b and a gate the events. When b is 0, the code sets c and sends
                // ON_PAUSE. When a is 0 and c is set, it sends ON_STOP and sets d. With b=0 and
                // a=0, one run sends both events; with b=0 and a=1, it sends only ON_PAUSE.
                androidx.lifecycle.f0_2 lifecycleOwner = (androidx.lifecycle.f0_2) this.b;
                androidx.lifecycle.LifecycleRegistry registry = lifecycleOwner.f;
                if (lifecycleOwner.b == 0) {
                    lifecycleOwner.c = true;
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                }
                if (lifecycleOwner.a == 0 && lifecycleOwner.c) {
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    lifecycleOwner.d = true;
                    return;
                }
                return;
            case 5:
                ((com.google.android.material.textfield.c_2) this.b).s(true);
                return;
            case 6:
                com.google.android.material.textfield.j endIconDelegate = (com.google.android.material.textfield.j) this.b;
                // Reads whether the popup is showing, passes that to s and stores it in m, so the
                // delegate's flag matches the popup.
                boolean isPopupShowing = endIconDelegate.h.isPopupShowing();
                endIconDelegate.s(isPopupShowing);
                endIconDelegate.m = isPopupShowing;
                return;
            case 7:
                ((TextInputLayout) this.b).d.requestLayout();
                return;
            case 8:
                ((com.google.android.material.timepicker.e_2) this.b).m();
                return;
            case 9:
                JL_BluetoothManager.e((JL_BluetoothManager) this.b);
                return;
            case 10:
                BluetoothOTAManager.t((BluetoothOTAManager) this.b);
                return;
            case 11:
                a();
                return;
            case 12:
                ((f1_2) this.b).c();
                return;
            case 13:
                ((BluetoothManager2) this.b).stopScan();
                return;
            case 14:
                // If the device's address is a key in DeviceManager.devices, controlAdvBroadcast
                // is called with false on its remote device. Any other device is disconnected
                // instead.
                BluetoothDevice device = (BluetoothDevice) this.b;
                if (((DeviceInfo) DeviceManager.devices.get(device.getAddress())) != null) {
                    RCSPController.getInstance().controlAdvBroadcast(ContextHelper.getRemoteDevice(device.getAddress()), false, new device.DeviceManager(8));
                    return;
                } else {
                    RCSPController.getInstance().disconnectDevice(device);
                    return;
                }
            case 15:
                ((LocationManager2) this.b).stopLocation();
                return;
            case 16:
                // Cancels coroutine job e only when f.a is a p2.a_2 instance.
                CoroutineWorker coroutineWorker = (CoroutineWorker) this.b;
                if (coroutineWorker.f.a instanceof p2.a_2) {
                    coroutineWorker.e.cancel((java.util.concurrent.CancellationException) null);
                    return;
                }
                return;
            case 17:
                // Recreates the activity unless it is finishing. SDK 28 and above, and SDK 26 or
                // 27 without the reflected method, use a plain recreate. Otherwise a reflective
                // path is tried, and any missing piece or thrown error falls back to recreate.
                Activity activity = (Activity) this.b;
                if (!activity.isFinishing()) {
                    Handler handler = f0.f_2.g;
                    Method method = f0.f_2.f;
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 28) {
                        activity.recreate();
                        return;
                    }
                    if ((sdkInt == 26 || sdkInt == 27) && method == null) {
                        activity.recreate();
                        return;
                    }
                    // The reflective path needs e or d to be present, plus a non-null token and
                    // activity thread read from the activity through c and b. If either read gives
                    // null, control drops to the plain recreate below.
                    if (f0.f_2.e != null || f0.f_2.d != null) {
                        try {
                            Object token = f0.f_2.c.get(activity);
                            if (token != null) {
                                Object activityThread = f0.f_2.b.get(activity);
                                if (activityThread != null) {
                                    Application application = activity.getApplication();
                                    // A lifecycle-callbacks object for this activity is
                                    // registered, and a runnable holding it and the token is
                                    // posted. The finally posts a second runnable with the
                                    // application and callbacks, even if the relaunch throws.
                                    f0.e_2 callbacks = new f0.e_2(activity);
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    handler.post(new bd.i_2(callbacks, token, 7, false));
                                    // Only on SDK 26 or 27 is the method invoked directly, with
                                    // the token and fixed null, zero and false arguments. For
                                    // example, SDK 25 gets invokeRelaunch 0 and calls
                                    // activity.recreate() instead.
                                    if (sdkInt != 26 && sdkInt != 27) {
                                        invokeRelaunch = 0;
                                    } else {
                                        invokeRelaunch = 1;
                                    }
                                    try {
                                        if (invokeRelaunch != 0) {
                                            Boolean bool = Boolean.FALSE;
                                            method.invoke(activityThread, token, null, null, 0, bool, null, null, bool, bool);
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        handler.post(new bd.i_2(application, callbacks, 8, false));
                                    }
                                    return;
                                }
                            }
                        } catch (Throwable th) {
                            // falls back to a plain recreate below
                        }
                    }
                    activity.recreate();
                    return;
                }
                return;
            case 18:
                DeviceAddActivity deviceAddActivity = ((DeviceAddHolder) this.b).activity;
                // deviceCache is dismissed only while the activity is not destroyed. Setting the
                // result, launching Home with the first-connection extra, and finishing happen
                // either way.
                if (!deviceAddActivity.isDestroyed()) {
                    deviceAddActivity.deviceCache.dismiss();
                }
                deviceAddActivity.setResult(1);
                Intent intent = new Intent(deviceAddActivity, HomeActivity.class);
                intent.putExtra("first_connection_key", "first_connection_value");
                deviceAddActivity.startActivity(intent);
                deviceAddActivity.finish();
                return;
            case 19:
                DeviceFindActivity deviceFindActivity = (DeviceFindActivity) this.b;
                // Moves the map to the marker pair when one is set, then starts location updates
                // with the view model's listener either way.
                Pair pair = (Pair) deviceFindActivity.viewModel.getMarkerLiveData().getValue();
                if (pair != null) {
                    deviceFindActivity.moveMapTo((Double) pair.first, (Double) pair.second);
                }
                AudioPlayerViewModel audioPlayerViewModel = deviceFindActivity.viewModel;
                LocationManagerHolder.instance.startLocation(audioPlayerViewModel.completionListener);
                return;
            case 20:
                Activity activity2 = (SplashActivity) this.b;
                // Opens HomeActivity when logged in and LoginActivity otherwise, then finishes the
                // splash activity.
                if (LoginStateHolder.state.loggedIn) {
                    app.navigation.ActivityNavigator.start(activity2, HomeActivity.class);
                } else {
                    app.navigation.ActivityNavigator.start(activity2, LoginActivity.class);
                }
                activity2.finish();
                return;
            case 21:
                ((CarouselLayoutManager) this.b).requestLayout();
                return;
            case 22:
                b();
                return;
            case 23:
                ((kotlinx.coroutines.Job) this.b).cancel((java.util.concurrent.CancellationException) null);
                return;
            case 24:
                analytics.AnalyticsCollector analyticsCollector = ((t5.c_2) this.b).b;
                com.google.common.collect.ImmutableList queue = (com.google.common.collect.ImmutableList) analyticsCollector.periodTracker.c;
                // With a non-empty queue the last entry is the period id. With an empty queue
                // getEventTimeForPeriod receives null. The event code is 1006.
                if (!queue.isEmpty()) {
                    if (queue == null) {
                        Iterator it = queue.iterator();
                        Object next = it.next();
                        while (it.hasNext()) {
                            next = it.next();
                        }
                        periodId = (source.MediaPeriodId) next;
                    } else if (!queue.isEmpty()) {
                        periodId = (source.MediaPeriodId) queue.get(queue.size() - 1);
                    } else {
                        throw new NoSuchElementException();
                    }
                }
                analyticsCollector.dispatchEvent(analyticsCollector.getEventTimeForPeriod(periodId), 1006, new analytics.ThrowingEvent(6));
                return;
            default:
                // Clears flag c before deciding, so the runnable can be scheduled again. While
                // viewDragHelper.continueSettling(true) returns true, b is called again with the same value.
                // Otherwise r is called only in state 2.
                com.google.android.gms.common.api.internal.v_2 settleRunnable = (com.google.android.gms.common.api.internal.v_2) this.b;
                settleRunnable.c = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleRunnable.e;
                androidx.customview.widget.ViewDragHelper viewDragHelper = sideSheetBehavior.i;
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    settleRunnable.b(settleRunnable.b);
                    return;
                } else {
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.r(settleRunnable.b);
                        return;
                    }
                    return;
                }
        }
    }
}
