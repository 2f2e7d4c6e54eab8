// Stand-in for ExoPlayer's MediaCodecInfo (under the name this app gives it): a platform decoder and the MIME type it
// is used for.
package codec;

import android.media.MediaCodecInfo;

import com.google.android.exoplayer2.Format;

public final class CodecInfo {
    public final String name;
    public final String mimeType;
    public final MediaCodecInfo.CodecCapabilities capabilities;

    public CodecInfo(String name, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        this.name = name;
        this.mimeType = mimeType;
        this.capabilities = capabilities;
    }

    /** Whether the decoder can decode the format: its sample MIME type must be the decoder's. */
    public boolean isFormatSupported(Format format) throws DecoderQueryException {
        return format.l != null && format.l.equalsIgnoreCase(mimeType);
    }
}
