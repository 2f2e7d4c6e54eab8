// Stand-in for Glide's local Uri fetcher (shrunk name a_2): the content resolver, the Uri and which data it reads.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public final class a_2 implements DataFetcher {
    public final ContentResolver contentResolver;
    public final Uri uri;
    public final int kind;

    public a_2(ContentResolver contentResolver, Uri uri, int kind) {
        this.contentResolver = contentResolver;
        this.uri = uri;
        this.kind = kind;
    }

    /** The data is read from this device. */
    @Override
    public com.bumptech.glide.load.DataSource d() {
        return com.bumptech.glide.load.DataSource.LOCAL;
    }
}
