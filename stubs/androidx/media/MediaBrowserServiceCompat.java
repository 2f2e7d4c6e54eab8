// Stand-in for AndroidX MediaBrowserServiceCompat: only the members this app calls, on the Android framework.
package androidx.media;

import android.app.Service;

/** A media browser service; the app only passes it to its bridge onto the framework MediaBrowserService. */
public abstract class MediaBrowserServiceCompat extends Service {
}
