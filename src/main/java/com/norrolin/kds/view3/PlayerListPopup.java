/*
 * Shows a popup list of player names anchored to a view and reports taps through
 * OnItemSelectListener. The constructor wires a ListView from the popup layout to ItemAdapter,
 * which reads the shared items list and selectedIndex. The mode argument picks the gravity and the
 * row that starts highlighted. For any mode other than 1, the tapped row is stored under the
 * "set_player_list" preference and read back the next time the popup is built, so the highlight
 * survives reopening. Showing and dismissing use a scale-plus-fade animation pivoting on the
 * popup's top-right corner.
 */
package com.norrolin.kds.view3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norrolin.kds.MyAtion;
import com.norrolin.kds.R;
import com.norrolin.kds.gongju.CommonUtils;

import razerdp.basepopup.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

public class PlayerListPopup extends BasePopupWindow {
    private final Context context;
    /**
     * Row drawn in the theme color; -1 highlights no row. It stays 0 for mode 1 because no saved
     * value is read then.
     */
    private int selectedIndex = 0;
    private List<String> items = new ArrayList<>();
    private OnItemSelectListener listener;

    public interface OnItemSelectListener {
        void onItemSelected(int index);
    }

    @SuppressLint("RtlHardcoded")
    public PlayerListPopup(Context context, List<String> items, final int mode) {
        super(context,20,20);
        this.context = context;
        // The list is looked up inside the layout returned by onCreateContentView.
        ListView listView = (ListView) findViewById(R.id.pop_list);
        listView.setAdapter(new ItemAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are ignored until setListener has been called; without a listener neither
                // selectedIndex nor the preference changes.
                if (listener != null) {
                    listener.onItemSelected(position);
                    selectedIndex = position;
                    if (mode !=1){
                        // Stored as text: tapping the third row saves "2", which the next popup
                        // parses back into selectedIndex 2.
                        CommonUtils.savePreference(PlayerListPopup.this.context,"set_player_list",String.valueOf(position));
                    }
                }
            }
        });
        // Items are added to the popup's own list, so later additions to the caller's list do not
        // appear here.
        this.items.addAll(items);
        setPopupFadeEnable(false);
        if (mode==1){
            setPopupGravity(Gravity.LEFT | Gravity.BOTTOM);
        }else {
            if (mode==3){
                // An empty stored value leaves no row highlighted; any other value must parse as
                // an integer, or Integer.parseInt throws.
                if (CommonUtils.getPreference(context,"set_player_list").equals("")){
                    selectedIndex = -1;
                }else {
                    selectedIndex = Integer.parseInt(CommonUtils.getPreference(context,"set_player_list"));
                }
                setPopupGravity(Gravity.LEFT | Gravity.BOTTOM);
            }else {
                if (CommonUtils.getPreference(context,"set_player_list").equals("")){
                    selectedIndex = -1;
                }else {
                    selectedIndex = Integer.parseInt(CommonUtils.getPreference(context,"set_player_list"));
                }
                setPopupGravity(Gravity.RIGHT | Gravity.BOTTOM);
            }
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_liebiao);
    }

    @Override
    public void showPopupWindow(View view) {
        // Shifts the popup 10 pixels down before the library positions it against the anchor.
        setOffsetY(10);
        super.showPopupWindow(view);
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        AnimationSet set=new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Scales both axes from 0 to 1 around the right edge (x pivot 1) and top edge (y pivot 0)
        // while fading in; the shared interpolator makes both slow down at the end.
        set.addAnimation(getScaleAnimation(0,1,0,1,Animation.RELATIVE_TO_SELF,1,
                Animation.RELATIVE_TO_SELF,0));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Mirrors the show animation, shrinking back toward the top-right corner while fading out.
        AnimationSet set=new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(getScaleAnimation(1,0,1,0, Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0));
        set.addAnimation(getDefaultAlphaAnimation(false));
        return set;
    }

    class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Ids equal positions, so the id passed to onItemClick matches the row index.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_poplistview, parent, false);
            TextView textView = (TextView) view.findViewById(R.id.item_tx);
            // Checked on every draw, so the color follows whatever selectedIndex holds when the
            // row is rendered.
            if (selectedIndex == position) {
                textView.setTextColor(MyAtion.themeColor);
            } else {
                textView.setTextColor(Color.parseColor("#000000"));
            }
            textView.setText(items.get(position));
            return view;
        }
    }
}
