/*
 * Stand-in for youth Banner 1.4 (com.youth.banner), which is not served: the page transformers
 * Banner.setBannerAnimation takes. Only the one the app passes is here.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    /** The plain slide: pages move side by side and are not scaled, turned or faded. */
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // ViewPager's own scrolling already slides the pages; nothing is added to it.
        }
    }
}
