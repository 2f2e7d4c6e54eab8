// Stand-in for ExoPlayer's TsPayloadReader.TrackIdGenerator: hands out the track ids and format ids of one program.
package app.media.extractor;

public final class TrackIdGenerator {
    private static final int ID_UNSET = Integer.MIN_VALUE;

    private final String formatIdPrefix;
    private final int firstTrackId;
    private final int trackIdIncrement;
    private int trackId = ID_UNSET;
    private String formatId;

    public TrackIdGenerator(int programNumber, int firstTrackId, int trackIdIncrement) {
        this.formatIdPrefix = programNumber != ID_UNSET ? programNumber + "/" : "";
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
    }

    public void generateNewId() {
        trackId = trackId == ID_UNSET ? firstTrackId : trackId + trackIdIncrement;
        formatId = formatIdPrefix + trackId;
    }

    public void checkInitialized() {
        if (trackId == ID_UNSET) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }

    public int getTrackId() {
        checkInitialized();
        return trackId;
    }

    public String getFormatId() {
        checkInitialized();
        return formatId;
    }
}
