// Stand-in for ExoPlayer's MetadataOutput (under the name this app gives it): receives timed metadata.
package metadata;

import com.google.android.exoplayer2.metadata.Metadata;

public interface MetadataOutput {
    void onMetadata(Metadata metadata);
}
