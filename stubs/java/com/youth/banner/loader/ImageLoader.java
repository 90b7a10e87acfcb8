/*
 * Stand-in for youth Banner 1.4 (com.youth.banner), which is not served: the loader that fills
 * each banner page. The app supplies displayImage; Banner creates the page view here and hands
 * it over.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
