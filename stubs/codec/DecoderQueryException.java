// Stand-in for ExoPlayer's MediaCodecUtil.DecoderQueryException (under the name this app gives it).
package codec;

public class DecoderQueryException extends Exception {
    public DecoderQueryException(Throwable cause) {
        super("Failed to query underlying media codecs", cause);
    }
}
