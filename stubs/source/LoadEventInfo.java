// Stand-in for ExoPlayer's LoadEventInfo (under the name this app gives it): what a load was.
package source;

import android.net.Uri;

public final class LoadEventInfo {
    public final long loadTaskId;
    public final Uri uri;
    public final long elapsedRealtimeMs;
    public final long loadDurationMs;
    public final long bytesLoaded;

    public LoadEventInfo(long loadTaskId, Uri uri, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded) {
        this.loadTaskId = loadTaskId;
        this.uri = uri;
        this.elapsedRealtimeMs = elapsedRealtimeMs;
        this.loadDurationMs = loadDurationMs;
        this.bytesLoaded = bytesLoaded;
    }
}
