// Stand-in for Glide's Uri fetcher (shrunk name n_2): which data it reads, the Uri and the content resolver.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public final class n_2 implements e_2 {
    public final int kind;
    public final Uri uri;
    public final ContentResolver contentResolver;

    public n_2(int kind, Uri uri, ContentResolver contentResolver) {
        this.kind = kind;
        this.uri = uri;
        this.contentResolver = contentResolver;
    }

    /** The data is read from this device. */
    @Override
    public com.bumptech.glide.load.DataSource d() {
        return com.bumptech.glide.load.DataSource.LOCAL;
    }
}
