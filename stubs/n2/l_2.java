// Stand-in for ExoPlayer's UserDataReader (kept under its shrunk name l_2): reads the closed captions in user data, one output per format.
package n2;

import com.google.android.exoplayer2.Format;

import java.util.List;

public final class l_2 {
    public final List<Format> closedCaptionFormats;

    public l_2(List<Format> closedCaptionFormats) {
        this.closedCaptionFormats = closedCaptionFormats;
    }
}
