// Stand-in for ExoPlayer's LatmReader (kept under its shrunk name s_2): only the constructor the app's TS reader factory calls.
package t4;

public final class s_2 implements ElementaryStreamReader {
    public final String language;

    public s_2(String language) {
        this.language = language;
    }
}
