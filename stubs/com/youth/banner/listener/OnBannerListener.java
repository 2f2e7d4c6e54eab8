// Stand-in for youth banner's OnBannerListener: the click callback of a banner page.
package com.youth.banner.listener;

/** Told which page of the banner was clicked. */
public interface OnBannerListener<T> {
    void OnBannerClick(T data, int position);
}
