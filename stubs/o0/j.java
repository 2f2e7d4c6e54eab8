// Stand-in for AndroidX core TraceCompat (kept under its shrunk name o0.j), on the Android framework.
package o0;

import android.os.Trace;

/** a begins a trace section, b ends the innermost one. */
public final class j {
    private j() {
    }

    public static void a(String sectionName) {
        Trace.beginSection(sectionName);
    }

    public static void b() {
        Trace.endSection();
    }
}
