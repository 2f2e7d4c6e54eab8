// Stand-in for ExoPlayer's SectionPayloadReader: the reader of the sections that a SectionReader assembles.
package t4;

public interface SectionPayloadReader {
}
