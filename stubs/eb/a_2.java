// Stand-in for AndroidX emoji2 MetadataRepo (kept under its shrunk name eb.a_2).
package eb;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

/** The emoji font (a) and its emoji metadata table (b), read from the same font file. */
public final class a_2 {
    public final Typeface a;
    public final ByteBuffer b;

    public a_2(Typeface typeface, ByteBuffer metadataList) {
        if (typeface == null || metadataList == null) {
            throw new NullPointerException("typeface and metadata must not be null");
        }
        this.a = typeface;
        this.b = metadataList;
    }
}
