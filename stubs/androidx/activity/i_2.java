// Stand-in for the activity-result registry of AndroidX ComponentActivity (kept under its shrunk name).
package androidx.activity;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Starts each launch from its activity: a synchronous result is delivered on the main thread, an
 * IntentSender request through startIntentSenderForResult, any other intent through
 * startActivityForResult.
 */
public final class i_2 extends androidx.activity.result.f_2 {
    static final String ACTION_INTENT_SENDER_REQUEST = "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST";
    static final String EXTRA_INTENT_SENDER_REQUEST = "androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST";

    private final ComponentActivity activity;

    public i_2(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public <I, O> void onLaunch(int requestCode, ActivityResultContract<I, O> contract, I input) {
        Handler handler = new Handler(Looper.getMainLooper());
        h.a_2<O> synchronous = contract.getSynchronousResult(activity, input);
        if (synchronous != null) {
            handler.post(new h_2(this, requestCode, synchronous, 0));
            return;
        }
        Intent intent = contract.createIntent(activity, input);
        // Unlike AndroidX, this stub has no branch for the permission-request action and passes no
        // activity options bundle, so such an intent goes to startActivityForResult.
        if (ACTION_INTENT_SENDER_REQUEST.equals(intent.getAction())) {
            IntentSenderRequest request = intent.getParcelableExtra(EXTRA_INTENT_SENDER_REQUEST, IntentSenderRequest.class);
            try {
                activity.startIntentSenderForResult(request.getIntentSender(), requestCode, request.getFillInIntent(),
                        request.getFlagsMask(), request.getFlagsValues(), 0);
            } catch (IntentSender.SendIntentException e) {
                handler.post(new h_2(this, requestCode, e, 1));
            }
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
