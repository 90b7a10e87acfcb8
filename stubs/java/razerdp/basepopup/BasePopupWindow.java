/*
 * Stand-in for the BasePopup library (razerdp.basepopup), which is not served: a working
 * replacement on android.widget.PopupWindow. A subclass supplies its content view and, if it
 * likes, show and dismiss animations; the popup opens under an anchor view, and closes on
 * dismiss(), the back key or a touch outside it. Only the members the app calls are here.
 */
package razerdp.basepopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    private static final long ANIMATION_DURATION = 300;

    private final Context context;
    private final View contentView;
    private final PopupWindow popupWindow;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int popupGravity = Gravity.NO_GRAVITY;
    private int offsetY;
    private boolean popupFadeEnable = true;

    private final Runnable dismissNow = new Runnable() {
        @Override
        public void run() {
            contentView.clearAnimation();
            popupWindow.dismiss();
        }
    };

    /**
     * {@code width} and {@code height} size the popup only where the content view's own layout
     * gives no size (a view built in code rather than inflated by createPopupById).
     */
    public BasePopupWindow(Context context, int width, int height) {
        this.context = context;
        contentView = onCreateContentView();
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        popupWindow = new PopupWindow(contentView, lp != null ? lp.width : width, lp != null ? lp.height : height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public abstract View onCreateContentView();

    /** Inflates {@code layoutId}, keeping the size its root view asks for. */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    /** The animation run on the content as the popup opens; none by default. */
    protected Animation onCreateShowAnimation() {
        return null;
    }

    /** The animation run on the content before the popup closes; none by default. */
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /** Whether the popup window itself fades in and out (on by default). */
    public void setPopupFadeEnable(boolean popupFadeEnable) {
        this.popupFadeEnable = popupFadeEnable;
    }

    /**
     * The horizontal part picks the anchor edge the popup lines up with (LEFT or RIGHT); the
     * popup opens below the anchor.
     */
    public void setPopupGravity(int popupGravity) {
        this.popupGravity = popupGravity;
    }

    /** Pixels between the anchor's bottom and the popup. */
    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void showPopupWindow(View anchorView) {
        handler.removeCallbacks(dismissNow);
        if (popupWindow.isShowing()) {
            dismissNow.run();
        }
        popupWindow.setAnimationStyle(popupFadeEnable ? android.R.style.Animation_Toast : 0);
        int horizontal = (popupGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT ? Gravity.RIGHT : Gravity.LEFT;
        popupWindow.showAsDropDown(anchorView, 0, offsetY, horizontal);
        Animation show = onCreateShowAnimation();
        if (show != null) {
            contentView.startAnimation(show);
        }
    }

    /** Runs the dismiss animation, if any, and closes the popup when it has played. */
    public void dismiss() {
        if (!popupWindow.isShowing()) {
            return;
        }
        Animation exit = onCreateDismissAnimation();
        if (exit == null) {
            dismissNow.run();
            return;
        }
        exit.setFillAfter(true);
        contentView.startAnimation(exit);
        handler.removeCallbacks(dismissNow);
        handler.postDelayed(dismissNow, exit.computeDurationHint());
    }

    protected Animation getScaleAnimation(float fromX, float toX, float fromY, float toY, int pivotXType,
                                          float pivotXValue, int pivotYType, float pivotYValue) {
        Animation animation = new ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue);
        animation.setDuration(ANIMATION_DURATION);
        return animation;
    }

    /** A fade in. */
    protected Animation getDefaultAlphaAnimation() {
        return getDefaultAlphaAnimation(true);
    }

    /** A fade in when {@code in}, else a fade out. */
    protected Animation getDefaultAlphaAnimation(boolean in) {
        Animation animation = new AlphaAnimation(in ? 0f : 1f, in ? 1f : 0f);
        animation.setDuration(ANIMATION_DURATION);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }
}
