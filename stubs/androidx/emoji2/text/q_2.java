// Stand-in for AndroidX emoji2 FontRequestEmojiCompatConfig's metadata loader (kept under its shrunk name q_2), on the Android framework.
package androidx.emoji2.text;

import android.content.Context;
import android.provider.FontRequest;
import android.provider.FontsContract;

/**
 * Loads the emoji font named by a font request: a is the context, c the font provider helper,
 * d the lock that guards h, the callback told of the result (cleared when loading ends).
 */
public final class q_2 {
    public final Context a;
    public final FontRequest request;
    public final t9.a_2 c;
    public final Object d = new Object();
    public hb.d_2 h;

    public q_2(Context context, FontRequest request, t9.a_2 fontProviderHelper, hb.d_2 callback) {
        this.a = context.getApplicationContext();
        this.request = request;
        this.c = fontProviderHelper;
        this.h = callback;
    }

    /** Clears the callback, so a late result goes nowhere. */
    public void b() {
        synchronized (d) {
            h = null;
        }
    }

    /** Asks the provider for the fonts of the request and returns the first; throws when there is none. */
    public p0.g_2 c() {
        FontsContract.FontFamilyResult result;
        try {
            result = c.fetchFonts(a, request);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new RuntimeException("provider not found", e);
        }
        if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContract.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        FontsContract.FontInfo font = fonts[0];
        return new p0.g_2(font.getUri(), font.getTtcIndex(), font.getWeight(), font.isItalic(), font.getResultCode());
    }
}
