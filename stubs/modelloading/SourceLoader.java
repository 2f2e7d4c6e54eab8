// Stand-in for renamed Glide loaders merged into one class (asset Uri loader, resource loader): holds what it loads from.
package modelloading;

import android.content.res.AssetManager;
import android.content.res.Resources;

public final class SourceLoader implements ModelLoader {
    public final int kind;
    public final Object source;
    public final Object factory;

    /** An asset loader: the asset manager, and the factory of its fetchers. */
    public SourceLoader(int kind, AssetManager assetManager, AssetFetcherFactory factory) {
        this.kind = kind;
        this.source = assetManager;
        this.factory = factory;
    }

    /** A resource loader: the resources, and the factory it hands the resource Uris to. */
    public SourceLoader(Resources resources, DelegateFactory factory) {
        this.kind = 1;
        this.source = resources;
        this.factory = factory;
    }
}
