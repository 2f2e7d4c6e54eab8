// Stand-in for Glide's DataFetcher: a source of one piece of data for a load; d() is where the data comes from.
package com.bumptech.glide.load.data;

import com.bumptech.glide.load.DataSource;

public interface DataFetcher {
    /** getDataSource: where the fetched data comes from. */
    DataSource d();
}
