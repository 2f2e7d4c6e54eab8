// Stand-in for ExoPlayer's AdtsReader (kept under its shrunk name e_2): only the constructor the app's TS reader factory calls.
package t4;

public final class e_2 implements ElementaryStreamReader {
    public final boolean exposeId3;
    public final String language;

    public e_2(boolean exposeId3, String language) {
        this.exposeId3 = exposeId3;
        this.language = language;
    }
}
