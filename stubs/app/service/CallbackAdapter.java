// Stand-in for the analytics SDK's config callback: logs each imprint key its owner applies.
package app.service;

import android.util.Log;

import app.stats.KeyValueCallback;

public final class CallbackAdapter implements KeyValueCallback {
    /** owner is the object whose config this callback follows. */
    public CallbackAdapter(Object owner) {
    }

    @Override
    public void onKeyValue(String key, String value) {
        Log.d("MobclickRT", "--->>> config " + key + "=" + value);
    }
}
