/*
 * Stand-in for NavigationTabBar (devlight.io.library.ntb), which is not served: a working
 * replacement built as a row of tabs, each an icon over a title. A tap on a tab turns the attached
 * ViewPager to that page, and a page turned by other means marks its tab. Only the members the
 * app calls are here.
 */
package devlight.io.library.ntb;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NavigationTabBar extends LinearLayout {

    private final List<Model> models = new ArrayList<>();
    private ViewPager viewPager;
    private int modelIndex;
    private int activeColor = Color.WHITE;
    private int inactiveColor = Color.parseColor("#80FFFFFF");

    public NavigationTabBar(Context context) {
        this(context, null);
    }

    public NavigationTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Replaces the tabs by one per model, in list order. */
    public void setModels(List<Model> models) {
        this.models.clear();
        this.models.addAll(models);
        removeAllViews();
        for (int i = 0; i < this.models.size(); i++) {
            addView(createTab(this.models.get(i), i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (modelIndex >= this.models.size()) {
            modelIndex = 0;
        }
        updateTabs();
    }

    /** Ties the tabs to the pager's pages and shows page {@code index}. */
    public void setViewPager(ViewPager viewPager, int index) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                modelIndex = position;
                updateTabs();
            }
        });
        modelIndex = index;
        viewPager.setCurrentItem(index, false);
        updateTabs();
    }

    public void setBgColor(int color) {
        setBackgroundColor(color);
    }

    public void setActiveColor(int color) {
        activeColor = color;
        updateTabs();
    }

    public void setInactiveColor(int color) {
        inactiveColor = color;
        updateTabs();
    }

    private View createTab(Model model, final int index) {
        Context context = getContext();
        LinearLayout tab = new LinearLayout(context);
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        tab.setClickable(true);
        int iconSize = dp(24);
        ImageView icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (model.icon != null) {
            icon.setImageDrawable(model.icon.mutate());
        }
        tab.addView(icon, new LayoutParams(iconSize, iconSize));
        TextView title = new TextView(context);
        title.setText(model.title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        title.setGravity(Gravity.CENTER);
        title.setSingleLine();
        tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                modelIndex = index;
                if (viewPager != null) {
                    viewPager.setCurrentItem(index);
                }
                updateTabs();
            }
        });
        return tab;
    }

    /** Paints the selected tab in the active colour over its model colour, the rest inactive. */
    private void updateTabs() {
        for (int i = 0; i < getChildCount() && i < models.size(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean active = i == modelIndex;
            int color = active ? activeColor : inactiveColor;
            tab.setBackgroundColor(active ? models.get(i).color : Color.TRANSPARENT);
            ((ImageView) tab.getChildAt(0)).setColorFilter(color, PorterDuff.Mode.SRC_IN);
            ((TextView) tab.getChildAt(1)).setTextColor(color);
            tab.setSelected(active);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** One tab: its icon, the colour behind it while selected, and its title. */
    public static class Model {
        private final Drawable icon;
        private final int color;
        private final String title;

        Model(Builder builder) {
            icon = builder.icon;
            color = builder.color;
            title = builder.title;
        }

        public static class Builder {
            private final Drawable icon;
            private final int color;
            private String title = "";

            public Builder(Drawable icon, int color) {
                this.icon = icon;
                this.color = color;
            }

            public Builder title(String title) {
                this.title = title;
                return this;
            }

            public Model build() {
                return new Model(this);
            }
        }
    }
}
