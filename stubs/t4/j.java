// Stand-in for ExoPlayer's H262Reader (kept under its shrunk name j): only the constructor the app's TS reader factory calls.
package t4;

public final class j implements ElementaryStreamReader {
    public final n2.l_2 userDataReader;

    public j(n2.l_2 userDataReader) {
        this.userDataReader = userDataReader;
    }
}
