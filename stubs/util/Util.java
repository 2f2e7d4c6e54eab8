// Stand-in for ExoPlayer's Util (under the name this app gives it): only the members this app reads.
package util;

import android.os.Build;

public final class Util {
    /** The SDK level of the device. */
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }

    /**
     * The index of the first element at or after the value (after it when not inclusive), or the
     * array's length when there is none.
     */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive) {
        int index = java.util.Arrays.binarySearch(array, value);
        if (index < 0) {
            return ~index;
        }
        while (++index < array.length && array[index] == value) {
        }
        if (inclusive) {
            index--;
        }
        return index;
    }
}
