/*
 * List adapter that shows the playback speed choices and highlights the selected one. getView
 * reuses rows through a ViewHolder tag, and upItem rebuilds the entries with a new selection
 * before calling notifyDataSetChanged to redraw.
 */
package com.norrolin.kds.player.aplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrolin.kds.R;

import java.util.ArrayList;

public class SpeedItemAdapter extends BaseAdapter {
    private ArrayList<SpeedModel> data;
    private LayoutInflater inflater;

    /**
     * Keeps a reference to the caller's list, so the replacements made by upItem also appear in
     * that list.
     */
    public SpeedItemAdapter(Context context, ArrayList<SpeedModel> data) {
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        SpeedModel player = data.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_speed_select, null);
            holder.speed = (TextView) convertView.findViewById(R.id.speed);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.speed.setText(player.speedText);
        if (player.selected) {
            convertView.setBackgroundColor(Color.parseColor("#3403DAC5"));
            holder.speed.setTextColor(Color.parseColor("#D81B60"));
        } else {
            // The background must be cleared because a recycled row may still carry the highlight
            // from a selected item.
            convertView.setBackgroundResource(0);
            holder.speed.setTextColor(Color.parseColor("#FFFFFF"));
        }
        return convertView;
    }

    /**
     * Matches by reference: the entry of models that is the same object as data.get(selectedPos)
     * becomes a selected copy stored at selectedPos, and every other index i gets an unselected
     * copy. With three items and selectedPos 1, indexes 0 and 2 end up unselected and 1 selected.
     * data needs at least as many entries as models, and the copies are new objects, so the
     * SpeedModels passed in keep their fields.
     */
    public void upItem(ArrayList<SpeedModel> models, int selectedPos) {
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i) == data.get(selectedPos)) {
                SpeedModel model = new SpeedModel();
                model.speedText = models.get(i).speedText;
                model.chicun = models.get(i).chicun;
                model.speed = models.get(i).speed;
                model.selected = true;
                data.set(selectedPos, model);
            } else {
                SpeedModel model = new SpeedModel();
                model.speedText = models.get(i).speedText;
                model.chicun = models.get(i).chicun;
                model.speed = models.get(i).speed;
                model.selected = false;
                data.set(i, model);
            }
        }
        this.notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView speed;
    }
}
