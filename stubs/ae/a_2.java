// Stand-in for ExoPlayer's TsPayloadReader.EsInfo (kept under its shrunk name a_2): what a PMT says about one elementary stream.
package ae;

import java.util.List;

public final class a_2 {
    /** The stream type. */
    public final int a;
    /** The ISO 639 language, or null. */
    public final Object b;
    /** The DVB subtitle descriptors. */
    public final Object c;
    /** The raw descriptor bytes. */
    public final Object d;

    public a_2(int streamType, String language, List<?> dvbSubtitleInfos, byte[] descriptorBytes) {
        this.a = streamType;
        this.b = language;
        this.c = dvbSubtitleInfos;
        this.d = descriptorBytes;
    }
}
