/*
 * Stand-in for youth Banner 1.4 (com.youth.banner), which is not served: told which page was
 * tapped, counted from 0 in the order of the images given to the banner.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
