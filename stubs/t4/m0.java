// Stand-in for ExoPlayer's PassthroughSectionPayloadReader (kept under its shrunk name m0): outputs whole sections as samples of one MIME type.
package t4;

public final class m0 implements SectionPayloadReader {
    public final String mimeType;

    public m0(String mimeType) {
        this.mimeType = mimeType;
    }
}
