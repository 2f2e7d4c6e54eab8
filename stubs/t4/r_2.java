// Stand-in for ExoPlayer's H265Reader (kept under its shrunk name r_2): only the constructor the app's TS reader factory calls.
package t4;

public final class r_2 implements ElementaryStreamReader {
    public final n2.c_2 seiReader;

    public r_2(n2.c_2 seiReader) {
        this.seiReader = seiReader;
    }
}
