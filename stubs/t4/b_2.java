// Stand-in for ExoPlayer's Ac3Reader and Ac4Reader, which the shrinker merged into b_2: only the constructor the app's TS reader factory calls.
package t4;

public final class b_2 implements ElementaryStreamReader {
    public final String language;
    /** 0 for AC-3 / E-AC-3, 1 for AC-4. */
    public final int kind;

    public b_2(String language, int kind) {
        this.language = language;
        this.kind = kind;
    }
}
