// Stand-in for AndroidX core FontsContractCompat.FontInfo (kept under its shrunk name p0.g_2).
package p0;

import android.net.Uri;

/** One font a font provider returned: a its file's uri, b the index in a collection, c its weight, d italic, e the result code. */
public final class g_2 {
    public final Uri a;
    public final int b;
    public final int c;
    public final boolean d;
    public final int e;

    public g_2(Uri uri, int ttcIndex, int weight, boolean italic, int resultCode) {
        this.a = uri;
        this.b = ttcIndex;
        this.c = weight;
        this.d = italic;
        this.e = resultCode;
    }
}
