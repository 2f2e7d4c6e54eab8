// Stand-in for AndroidX ActivityResultRegistry (kept under its shrunk name): only the members this app calls.
package androidx.activity.result;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Keeps the callbacks registered by key and the request code of each key. a maps request codes
 * to keys, e keys to callbacks, d holds the keys launched and not yet answered, f the parsed
 * results that had no callback and g the raw ones.
 */
public abstract class f_2 {
    public final Map<Integer, String> a = new HashMap<>();
    public final Map<String, Integer> b = new HashMap<>();
    public final ArrayList<String> d = new ArrayList<>();
    public final Map<String, d_2<?>> e = new HashMap<>();
    public final Map<String, Object> f = new HashMap<>();
    public final Bundle g = new Bundle();
    private final Random random = new Random();
    private int localKeys;

    /** Starts the contract's request under the given request code. */
    public abstract <I, O> void onLaunch(int requestCode, ActivityResultContract<I, O> contract, I input);

    public final int nextLocalKey() {
        return localKeys++;
    }

    public final <I, O> ActivityResultLauncher<I> register(String key, ActivityResultContract<I, O> contract, a_2<O> callback) {
        Integer code = b.get(key);
        if (code == null) {
            int rc = random.nextInt(0x7fff0000) + 0x10000;
            while (a.containsKey(rc)) {
                rc = random.nextInt(0x7fff0000) + 0x10000;
            }
            a.put(rc, key);
            b.put(key, rc);
            code = rc;
        }
        e.put(key, new d_2<>(callback, contract));
        if (f.containsKey(key)) {
            Object parsed = f.remove(key);
            callback.c((O) parsed);
        }
        final int requestCode = code;
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                d.add(key);
                try {
                    onLaunch(requestCode, contract, input);
                } catch (RuntimeException ex) {
                    d.remove(key);
                    throw ex;
                }
            }

            @Override
            public void unregister() {
                d.remove(key);
                e.remove(key);
                Integer rc = b.remove(key);
                if (rc != null) {
                    a.remove(rc);
                }
            }
        };
    }

    /** dispatchResult: parses a raw result for its key; false when the request code is not ours. */
    public final boolean a(int requestCode, int resultCode, Intent data) {
        String key = a.get(requestCode);
        if (key == null) {
            return false;
        }
        d_2<?> entry = e.get(key);
        if (entry != null && entry.a != null && d.contains(key)) {
            deliver(entry, resultCode, data);
            d.remove(key);
        } else {
            f.remove(key);
            g.putParcelable(key, new ActivityResult(resultCode, data));
            if (entry != null && entry.b != null) {
                g.remove(key);
                f.put(key, entry.b.parseResult(resultCode, data));
            }
        }
        return true;
    }

    private static <O> void deliver(d_2<O> entry, int resultCode, Intent data) {
        entry.a.c(entry.b.parseResult(resultCode, data));
    }
}
