// Stand-in for ExoPlayer's ExtractorOutput: receives the tracks and seek map an extractor finds.
package app.media.extractor;

public interface ExtractorOutput {
    /** The output for the track with the id and type. */
    TrackOutput track(int id, int type);

    /** No more tracks follow. */
    void endTracks();

    void seekMap(SeekMap seekMap);
}
