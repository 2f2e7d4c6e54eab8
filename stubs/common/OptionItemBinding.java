// Stand-in for ReLinker's logger (shrunk into common as OptionItemBinding): logs the native-library search.
package common;

import android.util.Log;

public final class OptionItemBinding {
    private OptionItemBinding() {
    }

    public static void log(String format, Object[] args) {
        Log.d("ReLinker", String.format(format, args));
    }
}
