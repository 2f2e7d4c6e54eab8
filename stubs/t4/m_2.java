// Stand-in for ExoPlayer's H263Reader (kept under its shrunk name m_2): only the constructor the app's TS reader factory calls.
package t4;

public final class m_2 implements ElementaryStreamReader {
    public final n2.l_2 userDataReader;

    public m_2(n2.l_2 userDataReader) {
        this.userDataReader = userDataReader;
    }
}
