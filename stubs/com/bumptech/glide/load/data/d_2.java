// Stand-in for Glide's DataFetcher.DataCallback (shrunk name d_2): told the data is ready (g) or the fetch failed (c).
package com.bumptech.glide.load.data;

public interface d_2 {
    void g(Object data);

    void c(Exception e);
}
