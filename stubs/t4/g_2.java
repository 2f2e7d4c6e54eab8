// Stand-in for ExoPlayer's Id3Reader and DvbSubtitleReader, which the shrinker merged into g_2: only the constructors the app's TS reader factory calls.
package t4;

import java.util.Collections;
import java.util.List;

public final class g_2 implements ElementaryStreamReader {
    /** The DVB subtitle descriptors; empty for an ID3 reader. */
    public final List<?> subtitleInfos;
    public final boolean dvbSubtitles;

    /** An ID3 reader. */
    public g_2() {
        this.subtitleInfos = Collections.emptyList();
        this.dvbSubtitles = false;
    }

    /** A DVB subtitle reader for the given subtitle descriptors. */
    public g_2(List<?> subtitleInfos) {
        this.subtitleInfos = subtitleInfos;
        this.dvbSubtitles = true;
    }
}
