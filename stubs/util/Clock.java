// Stand-in for ExoPlayer's Clock (under the name this app gives it): the time source, the system clock by default.
package util;

import android.os.SystemClock;

public interface Clock {
    Clock DEFAULT = new Clock() {
        @Override
        public long elapsedRealtime() {
            return SystemClock.elapsedRealtime();
        }

        @Override
        public long uptimeMillis() {
            return SystemClock.uptimeMillis();
        }
    };

    long elapsedRealtime();

    long uptimeMillis();
}
