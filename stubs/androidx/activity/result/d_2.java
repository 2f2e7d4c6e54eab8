// Stand-in for AndroidX ActivityResultRegistry.CallbackAndContract (kept under its shrunk name).
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;

/** The callback registered for a key, with the contract that parses its results. */
public final class d_2<O> {
    public final a_2<O> a;
    public final ActivityResultContract<?, O> b;

    public d_2(a_2<O> callback, ActivityResultContract<?, O> contract) {
        this.a = callback;
        this.b = contract;
    }
}
