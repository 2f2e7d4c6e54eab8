/*
 * Runs one of six deferred actions chosen by a: delivering or storing an activity result,
 * reporting a failed intent-sender launch, setting a typeface, moving a bottom sheet to a state,
 * forwarding an intent, or posting a notification. Fields c and d hold the two objects involved,
 * and b holds the code, style, state or id.
 */
package androidx.activity;

import android.app.Notification;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class h_2 implements Runnable {
    public final int b;
    public final int a;
    public final Object c;
    public final Object d;

    public h_2(Object source, int value, Object target, int type) {
        this.a = type;
        this.c = source;
        this.b = value;
        this.d = target;
    }

    /**
     * Fills the same fields as the first constructor, with the object arguments in the other
     * order.
     */
    public h_2(Object target, Object source, int value, int type) {
        this.a = type;
        this.d = target;
        this.c = source;
        this.b = value;
    }

    /**
     * Always case 3; state is later passed to E together with false.
     */
    public h_2(BottomSheetBehavior bottomSheetBehavior, View view, int state) {
        this.a = 3;
        this.c = bottomSheetBehavior;
        this.d = view;
        this.b = state;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                androidx.activity.result.f_2 registry = (i_2) this.c;
                Object result = ((h.a_2) this.d).a;
                // Request code b maps to a key in registry.a; an unmapped code drops the result.
                String key = (String) registry.a.get(this.b);
                if (key == null) {
                    return;
                }
                androidx.activity.result.d_2 callbackAndContract = (androidx.activity.result.d_2) registry.e.get(key);
                if (callbackAndContract != null) {
                    androidx.activity.result.a_2 callback = callbackAndContract.a;
                    if (callback != null) {
                        // The result is delivered only if key was still in d, so the callback runs
                        // at most once per entry; otherwise it is dropped.
                        if (registry.d.remove(key)) {
                            callback.c(result);
                        }
                        return;
                    }
                }
                // With no registered callback, key is removed from g and the result is kept in f
                // under key.
                registry.g.remove(key);
                registry.f.put(key, result);
                return;
            case 1:
                androidx.activity.result.f_2 registry2 = (i_2) this.c;
                // The exception travels as an extra on an Intent with the intent-sender action,
                // passed on with code b and 0.
                Intent putExtra = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) this.d);
                registry2.a(this.b, 0, putExtra);
                return;
            case 2:
                ((TextView) this.d).setTypeface((Typeface) this.c, this.b);
                return;
            case 3:
                ((BottomSheetBehavior) this.c).E((View) this.d, this.b, false);
                return;
            case 4:
                ((h2.i_2) this.d).a((Intent) this.c, this.b);
                return;
            default:
                ((SystemForegroundService) this.c).e.notify(this.b, (Notification) this.d);
                return;
        }
    }
}
