package com.norrolin.kds.gongju;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A hue strip: touching it picks the fully saturated colour under the finger.
 */
public class ColorView extends View {

    public interface OnSelectColorListener {
        void onSelectColor(int color);
    }

    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectColorListener listener;

    public ColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectColorListener(OnSelectColorListener listener) {
        this.listener = listener;
    }

    /** The colour at x, from red through the hues back to red across the width. */
    private int colorAt(float x) {
        float fraction = Math.max(0, Math.min(1, x / Math.max(1, getWidth())));
        return Color.HSVToColor(new float[]{fraction * 360f, 1f, 1f});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, HUES, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener != null && (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)) {
            listener.onSelectColor(colorAt(event.getX()));
        }
        return true;
    }
}
