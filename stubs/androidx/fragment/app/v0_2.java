// Stand-in for the AndroidX result contracts the app names (kept under the shrunk name): kind 3 is StartIntentSenderForResult.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContract;

/** The contract chosen by kind; the app uses kind 3, which starts an IntentSenderRequest. */
public final class v0_2 extends ActivityResultContract<Object, Object> {
    public final int a;

    public v0_2(int kind) {
        this.a = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        if (a == 3) {
            return new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", (IntentSenderRequest) input);
        }
        throw new UnsupportedOperationException("contract kind " + a);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        if (a == 3) {
            return new ActivityResult(resultCode, intent);
        }
        throw new UnsupportedOperationException("contract kind " + a);
    }
}
