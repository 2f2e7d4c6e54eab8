// Stand-in for Glide's RequestOptions: only the members this app calls.
package com.bumptech.glide.request;

/** The plain set of load options. */
public class RequestOptions extends BaseRequestOptions<RequestOptions> {
    public RequestOptions() {
    }
}
