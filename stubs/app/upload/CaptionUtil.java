// Stand-in for ExoPlayer's CeaUtil (under the name this app gives it): hands CEA-608/708 caption data to track outputs.
package app.upload;

import app.media.extractor.TrackOutput;
import app.media.util.ByteReader;

public final class CaptionUtil {
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private CaptionUtil() {
    }

    /**
     * consumeCcData: when the data's process flag is set, its cc_count three-byte packets go to
     * every output as one key-frame sample at the time (no sample end when the time is unset).
     */
    public static void consume(long presentationTimeUs, ByteReader ccData, TrackOutput[] outputs) {
        int firstByte = ccData.readUnsignedByte();
        if ((firstByte & 0x40) == 0) {
            return;
        }
        int ccCount = firstByte & 0x1F;
        ccData.skipBytes(1);
        int sampleLength = ccCount * 3;
        int sampleStart = ccData.getPosition();
        for (TrackOutput output : outputs) {
            if (output == null) {
                continue;
            }
            ccData.setPosition(sampleStart);
            output.sampleData(ccData, sampleLength);
            if (presentationTimeUs != TIME_UNSET) {
                output.sampleMetadata(presentationTimeUs, 1, sampleLength, 0);
            }
        }
    }
}
