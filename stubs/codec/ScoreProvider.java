// Stand-in for ExoPlayer's MediaCodecUtil.ScoreProvider (under the name this app gives it): ranks decoders.
package codec;

public interface ScoreProvider {
    int getScore(Object codecInfo);
}
