// Stand-in for AndroidX media's bridge from MediaBrowserServiceCompat onto the framework MediaBrowserService.
package app.service;

import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.service.media.MediaBrowserService;

import androidx.media.MediaBrowserServiceCompat;

import java.util.List;

public final class BrowserServiceBridge extends MediaBrowserService {
    private final MediaBrowserServiceCompat service;

    /** owner is the object that made the bridge and keeps it. */
    public BrowserServiceBridge(MediaBrowserServiceCompat service, Object owner) {
        this.service = service;
        attachBaseContext(service);
    }

    /** The compat service offers no browsing root, so every client is refused. */
    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        return null;
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowser.MediaItem>> result) {
        result.sendResult(null);
    }
}
