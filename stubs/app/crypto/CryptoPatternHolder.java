// Stand-in for ExoPlayer's CryptoInfo.PatternHolder: keeps the encryption pattern of a MediaCodec.CryptoInfo (API 24+).
package app.crypto;

import android.media.MediaCodec;

public final class CryptoPatternHolder {
    public final MediaCodec.CryptoInfo frameworkCryptoInfo;
    public final MediaCodec.CryptoInfo.Pattern pattern;

    public CryptoPatternHolder(MediaCodec.CryptoInfo cryptoInfo) {
        this.frameworkCryptoInfo = cryptoInfo;
        this.pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }
}
