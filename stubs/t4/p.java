// Stand-in for ExoPlayer's H264Reader (kept under its shrunk name p): only the constructor the app's TS reader factory calls.
package t4;

public final class p implements ElementaryStreamReader {
    public final n2.c_2 seiReader;
    public final boolean allowNonIdrKeyframes;
    public final boolean detectAccessUnits;

    public p(n2.c_2 seiReader, boolean allowNonIdrKeyframes, boolean detectAccessUnits) {
        this.seiReader = seiReader;
        this.allowNonIdrKeyframes = allowNonIdrKeyframes;
        this.detectAccessUnits = detectAccessUnits;
    }
}
