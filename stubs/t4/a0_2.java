// Stand-in for ExoPlayer's SectionReader (kept under its shrunk name a0_2): assembles PSI sections for a section payload reader.
package t4;

public final class a0_2 implements e0_2 {
    public final SectionPayloadReader reader;

    public a0_2(SectionPayloadReader reader) {
        this.reader = reader;
    }
}
