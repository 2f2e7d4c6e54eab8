// Stand-in for a shrunk helper class (j4.h_2) that R8 merged from library code: only the members this app calls.
package j4;

import android.os.Build;

public final class h_2 {
    private h_2() {
    }

    /** PictureSelector SdkVersionUtils.isQ: true on Android 10 (API 29) and later, where picked media are read through content Uris. */
    public static boolean p() {
        return Build.VERSION.SDK_INT >= 29;
    }

    /**
     * emoji2 MetadataListReader.read: finds the emoji metadata ("Emji" entry of the OpenType
     * "meta" table) in a font file and returns a little-endian view of the buffer starting there.
     */
    public static java.nio.ByteBuffer v(java.nio.ByteBuffer font) throws java.io.IOException {
        java.nio.ByteBuffer in = font.duplicate().order(java.nio.ByteOrder.BIG_ENDIAN);
        in.position(4);
        int numTables = in.getShort() & 0xffff;
        if (numTables > 100) {
            throw new java.io.IOException("Cannot read metadata.");
        }
        in.position(in.position() + 6);
        long metaOffset = -1;
        for (int i = 0; i < numTables; i++) {
            int tag = in.getInt();
            in.position(in.position() + 4);
            long offset = in.getInt() & 0xffffffffL;
            in.position(in.position() + 4);
            if (tag == 0x6D657461) {
                metaOffset = offset;
                break;
            }
        }
        if (metaOffset != -1) {
            in.position((int) metaOffset + 12);
            long mapsCount = in.getInt() & 0xffffffffL;
            for (long i = 0; i < mapsCount; i++) {
                int tag = in.getInt();
                long dataOffset = in.getInt() & 0xffffffffL;
                in.position(in.position() + 4);
                if (tag == 0x456D6A69 || tag == 0x656D6A69) {
                    java.nio.ByteBuffer out = font.duplicate().order(java.nio.ByteOrder.LITTLE_ENDIAN);
                    out.position((int) (metaOffset + dataOffset));
                    return out;
                }
            }
        }
        throw new java.io.IOException("Cannot read metadata.");
    }
}
