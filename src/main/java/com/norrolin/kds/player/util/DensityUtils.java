package com.norrolin.kds.player.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts sizes given in dp to pixels for the current screen density.
 */
public class DensityUtils {

    /**
     * The result is not rounded; callers cast it to int, e.g. 4dp at density 3 gives 12.
     */
    public static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
