// Stand-in for AndroidX core TypefaceCompat's implementation (kept under its shrunk name j0.j), on the Android framework.
package j0;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/** a is the shared instance; f builds a Typeface from the font files a provider returned. */
public class j {
    public static final j a = new j();

    /**
     * Uses the font of the list that best matches the style (bold 700 / regular 400, italic);
     * null when it cannot be opened.
     */
    public Typeface f(Context context, p0.g_2[] fonts, int style) {
        if (fonts == null || fonts.length == 0) {
            return null;
        }
        int wantWeight = (style & Typeface.BOLD) != 0 ? 700 : 400;
        boolean wantItalic = (style & Typeface.ITALIC) != 0;
        p0.g_2 best = null;
        int bestScore = Integer.MAX_VALUE;
        for (p0.g_2 font : fonts) {
            if (font.e != 0) {
                continue;
            }
            int score = Math.abs(font.c - wantWeight) * 2 + (font.d == wantItalic ? 0 : 1);
            if (best == null || score < bestScore) {
                best = font;
                bestScore = score;
            }
        }
        if (best == null) {
            return null;
        }
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(best.a, "r", new CancellationSignal())) {
            if (pfd == null) {
                return null;
            }
            return new Typeface.Builder(pfd.getFileDescriptor()).setWeight(best.c).setItalic(best.d).setTtcIndex(best.b).build();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
