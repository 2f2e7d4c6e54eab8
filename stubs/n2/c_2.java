// Stand-in for ExoPlayer's SeiReader (kept under its shrunk name c_2): reads the closed captions in SEI messages, one output per format.
package n2;

import com.google.android.exoplayer2.Format;

import java.util.List;

public final class c_2 {
    public final List<Format> closedCaptionFormats;

    public c_2(List<Format> closedCaptionFormats) {
        this.closedCaptionFormats = closedCaptionFormats;
    }
}
