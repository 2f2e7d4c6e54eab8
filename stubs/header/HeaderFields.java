// Stand-in for the analytics SDK's header-field whitelist: which optional fields the cloud config allows.
package header;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

import app.prefs.PrefUtils;

public final class HeaderFields {
    public static final Object lock = new Object();
    /** True once a field config has been loaded. */
    public static boolean ready;
    private static final Set<String> allowed = new HashSet<>();

    private HeaderFields() {
    }

    /** A field is allowed only when a loaded config names it; without a config none is. */
    public static boolean isAllowed(String field) {
        synchronized (lock) {
            return allowed.contains(field);
        }
    }

    /** Loads the comma-separated field list ("header_fields") of the server's imprint. */
    public static void load(Context context) {
        String list = PrefUtils.getString(context, "header_fields", "");
        synchronized (lock) {
            allowed.clear();
            if (!TextUtils.isEmpty(list)) {
                for (String field : list.split(",")) {
                    if (!field.trim().isEmpty()) {
                        allowed.add(field.trim());
                    }
                }
                ready = true;
            }
        }
    }
}
