/*
 * Wraps one platform ContentInfo.Builder: the setters forward to it and build returns its result.
 */
package platform;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import viewcompat.ContentBuilder;

/** The content builder of API 31 and up: the platform's ContentInfo.Builder. */
public final class ContentBuilder31 implements ContentBuilder {
    /**
     * Made from clip and source in the constructor; no setter changes them afterwards, so every
     * build keeps that clip and source.
     */
    private final ContentInfo.Builder builder;

    public ContentBuilder31(ClipData clip, int source) {
        this.builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public ContentInfo build() {
        return builder.build();
    }
}
