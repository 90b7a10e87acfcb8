/*
 * Stand-in for youth Banner 1.4 (com.youth.banner), which is not served: the style and gravity
 * values that Banner reads. Only the values the app passes are here.
 */
package com.youth.banner;

public class BannerConfig {

    /** Indicator style: each page's title on the left of the bottom strip, a dot per page on its right. */
    public static final int CIRCLE_INDICATOR_TITLE = 4;

    /** Indicator gravity: the dots in the middle of the strip. */
    public static final int CENTER = 6;
}
