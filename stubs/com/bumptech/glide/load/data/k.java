// Stand-in for Glide's asset path fetcher (shrunk name k): the asset manager, the asset path and which data it reads.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public final class k implements DataFetcher {
    public final AssetManager assetManager;
    public final String assetPath;
    public final int kind;

    public k(AssetManager assetManager, String assetPath, int kind) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
        this.kind = kind;
    }

    /** The data is read from this device. */
    @Override
    public com.bumptech.glide.load.DataSource d() {
        return com.bumptech.glide.load.DataSource.LOCAL;
    }
}
