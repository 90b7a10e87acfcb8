package com.norrolin.kds.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrolin.kds.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Suggestion adapter whose filter ignores what was typed. Any non-empty input yields the full
 * items array.
 */
public class SuggestAdapter extends BaseAdapter implements Filterable {

    private LayoutInflater inflater;

    private ArrayList<String> suggestions;

    private String[] items;

    private Drawable icon;

    private boolean singleLine;

    public SuggestAdapter(Context context, String[] items) {
        inflater = LayoutInflater.from(context);
        suggestions = new ArrayList<>();
        this.items = items;
    }


    public SuggestAdapter(Context context, String[] items, Drawable icon, boolean singleLine) {
        inflater = LayoutInflater.from(context);
        suggestions = new ArrayList<>();
        this.items = items;
        this.icon = icon;
        this.singleLine = singleLine;
    }

    @Override
    public int getCount() {
        return suggestions.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();

                // For empty input values stays null, so publishResults keeps the previous
                // suggestions instead of clearing them.
                if (!TextUtils.isEmpty(charSequence)) {
                    List<String> matchesList = new ArrayList<>();

                    // 有输入时直接展示全部条目，不做匹配
                    matchesList.addAll(Arrays.asList(items));

                    filterResults.values = matchesList;
                    filterResults.count = matchesList.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                if (filterResults.values != null){
                    // The cast holds because performFiltering only ever stores an ArrayList in
                    // values.
                    suggestions = (ArrayList<String>) filterResults.values;
                    notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public Object getItem(int i) {
        return suggestions.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SuggestViewHolder holder;
        if (view == null){
            view = inflater.inflate(R.layout.suggest_item, viewGroup, false);
            holder = new SuggestViewHolder(view);
            view.setTag(holder);
        }else {
            holder = (SuggestViewHolder) view.getTag();
        }

        String item = (String) getItem(i);
        holder.text.setText(item);

        // singleLine is fixed per adapter, so recycled views never need the setting undone.
        if (singleLine){
            holder.text.setSingleLine();
            holder.text.setEllipsize(TextUtils.TruncateAt.END);
        }

        return view;
    }

    /**
     * The new items show up only on the next filtering pass. Current suggestions stay until then.
     */
    public void setItems(String[] items) {
        this.items = items;
    }

    private class SuggestViewHolder{
        TextView text;
        ImageView icon;

        public SuggestViewHolder(View view) {
            text = (TextView) view.findViewById(R.id.suggestion_text);
            // The icon view is looked up and filled only when an icon was passed. With the short
            // constructor it is left untouched.
            if (SuggestAdapter.this.icon != null){
                icon = (ImageView) view.findViewById(R.id.suggestion_icon);
                icon.setImageDrawable(SuggestAdapter.this.icon);
            }
        }
    }
}
