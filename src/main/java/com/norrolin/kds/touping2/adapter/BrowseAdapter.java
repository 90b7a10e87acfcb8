/*
 * Shows discovered cast receivers in a RecyclerView, one row per service info. setDevices copies a
 * new result list into the adapter's own list and rebinds every row. onBindViewHolder writes each
 * row's label and stores the row's position and info as tags on the title view. One shared click
 * handler reads those tags back and passes them to the registered listener. The row that matches
 * selectedInfo, as judged by AssetsCopier.isSameService, gets a grey background, and it only
 * changes once rows are bound again.
 */
package com.norrolin.kds.touping2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.norrolin.kds.R;
import com.norrolin.kds.pifu.ThemeStyles;
import com.norrolin.kds.touping2.OnItemClickListener2;
import com.norrolin.kds.touping2.util.AssetsCopier;

import java.util.ArrayList;
import java.util.List;

public class BrowseAdapter extends RecyclerView.Adapter<BrowseAdapter.DeviceViewHolder> {
    private static final String TAG = "BrowseAdapter";
    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener2 itemClickListener;
    private List<LelinkServiceInfo> items;
    private LelinkServiceInfo selectedInfo;

    class DeviceViewHolder extends RecyclerView.ViewHolder {
        TextView  titleView;
        ImageView iconView;

        private DeviceViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.listview_item_line_one);
            iconView = view.findViewById(R.id.listview_item_image);
            // The icon is set once, when the holder is created, so every row shows the same image.
            iconView.setBackgroundResource(R.mipmap.menu_touping);
        }
    }

    public BrowseAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.items = new ArrayList();
    }

    public int getItemCount() {
        List<LelinkServiceInfo> list = this.items;
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void onBindViewHolder(DeviceViewHolder holder, int position) {
        LelinkServiceInfo info = (LelinkServiceInfo) this.items.get(position);
        if (info != null) {
        	// For a name "TV" and uid 5, the label reads "TV uid:5 types:" followed by the value
        	// of getTypes().
        	String name =info.getName()+" uid:"+info.getUid()+" types:"+info.getTypes();
            holder.titleView.setText(name);
            if (AssetsCopier.isSameService(this.selectedInfo, info)) {
                holder.titleView.setBackgroundColor(0xff9d9d9d);
            } else {
                // Holders are recycled, so a row that was once grey has to be reset here, or it
                // would keep the highlight at its new position.
                holder.titleView.setBackgroundResource(0);
            	ThemeStyles.styleTextColor(holder.titleView,1);
            }
            // The tags are rewritten on every bind because a recycled view can now belong to
            // another position.
            holder.titleView.setTag(R.id.id_position, Integer.valueOf(position));
            holder.titleView.setTag(R.id.id_info, info);
            holder.titleView.setOnClickListener(this.clickHandler);
        }
    }

    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeviceViewHolder(this.inflater.inflate(R.layout.devices_items, parent, false));
    }
    /**
     * One listener serves every row; it takes its data from the clicked view's tags instead of
     * capturing a position.
     */
    private View.OnClickListener clickHandler = new View.OnClickListener() {
        public void onClick(View v) {
            // Unboxes the Integer tag that onBindViewHolder stored.
            int position = (int) v.getTag(R.id.id_position);
            LelinkServiceInfo info = (LelinkServiceInfo) v.getTag(R.id.id_info);
            // With no listener set, clicks are ignored.
            if (BrowseAdapter.this.itemClickListener != null) {
                BrowseAdapter.this.itemClickListener.onItemClick(position, info);
            }
        }
    };

    public void setDevices(List<LelinkServiceInfo> browseResultList) {
        // A null list leaves the current rows unchanged; otherwise the new entries are copied into
        // the adapter's own list.
        if (browseResultList != null) {
            this.items.clear();
            this.items.addAll(browseResultList);
            notifyDataSetChanged();
        }
    }

    public LelinkServiceInfo getSelectedInfo() {
        return this.selectedInfo;
    }

    public void setSelectedInfo(LelinkServiceInfo selectedInfo) {
        this.selectedInfo = selectedInfo;
    }
}
