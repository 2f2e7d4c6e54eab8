// Stand-in for ExoPlayer's PesReader (kept under its shrunk name v_2): hands PES packet payloads to an elementary stream reader.
package t4;

public final class v_2 implements e0_2 {
    public final ElementaryStreamReader reader;

    public v_2(ElementaryStreamReader reader) {
        this.reader = reader;
    }
}
