// Stand-in for Glide's VideoDecoder.MediaInitializer (under the name this app gives it): points the framework's media readers at a source.
package media;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MediaSourceInitializer {
    void initializeExtractor(MediaExtractor extractor, Object source) throws IOException;

    void initializeRetriever(MediaMetadataRetriever retriever, Object source);
}
