/*
 * Keeps every value in public fields and defers each platform call to build.
 */
package viewcompat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/** A content builder whose clip and source are set as fields before build. */
public final class ContentBuilderImpl implements ContentBuilder {
    public ClipData clip;
    public int source;
    /**
     * No interface setter reaches this; it stays 0 unless assigned directly.
     */
    public int flags;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public void setLinkUri(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public ContentInfo build() {
        // Each call builds anew from the current fields, so fields changed after one build show up
        // in the next.
        return new ContentInfo.Builder(clip, source).setFlags(flags).setLinkUri(linkUri).setExtras(extras).build();
    }
}
