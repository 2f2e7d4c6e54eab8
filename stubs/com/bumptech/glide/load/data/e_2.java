// Stand-in for a Glide DataFetcher type (shrunk name e_2) that a Uri fetcher factory returns.
package com.bumptech.glide.load.data;

public interface e_2 extends DataFetcher {
}
