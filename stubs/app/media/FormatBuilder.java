// Stand-in for ExoPlayer's Format.Builder (renamed app.media.FormatBuilder): collects the fields of a Format.
package app.media;

import java.util.List;

public final class FormatBuilder {
    public String id;
    public String sampleMimeType;
    public int selectionFlags;
    public String language;
    public int accessibilityChannel = -1;
    public List<byte[]> initializationData;

    public FormatBuilder() {
    }
}
