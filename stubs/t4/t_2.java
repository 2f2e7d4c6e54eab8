// Stand-in for ExoPlayer's MpegAudioReader (kept under its shrunk name t_2): only the constructor the app's TS reader factory calls.
package t4;

public final class t_2 implements ElementaryStreamReader {
    public final String language;

    public t_2(String language) {
        this.language = language;
    }
}
