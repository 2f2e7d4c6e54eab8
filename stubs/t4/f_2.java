// Stand-in for ExoPlayer's DtsReader (kept under its shrunk name f_2): only the constructor the app's TS reader factory calls.
package t4;

public final class f_2 implements ElementaryStreamReader {
    public final String language;

    public f_2(String language) {
        this.language = language;
    }
}
