package com.norrolin.kds.touping2;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.norrolin.kds.BaseActivity;
import com.norrolin.kds.R;
import com.norrolin.kds.pifu.ThemeStyles;
import com.norrolin.kds.touping2.adapter.BrowseAdapter;
import com.norrolin.kds.touping2.cast.control.LelinkPlaybackController;
import com.norrolin.kds.touping2.cast.device.DeviceHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 投屏: lists the devices found, and a tap on one sends it the title and URL this screen was
 * opened with (extras "title" and "url", see CommonUtils.openTouping).
 */
public class Activity_touping extends BaseActivity {

    private final LelinkPlaybackController controller = new LelinkPlaybackController();
    private BrowseAdapter adapter;
    private TextView statusView;
    private String title;
    private String url;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_touping;
    }

    @Override
    protected void initview() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        statusView = findViewById(R.id.touping_status);
        ThemeStyles.styleTextColor(statusView, 1);

        RecyclerView deviceList = findViewById(R.id.touping_devices);
        deviceList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BrowseAdapter(this);
        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(int position, LelinkServiceInfo info) {
                adapter.setSelectedInfo(info);
                adapter.notifyDataSetChanged();
                controller.attach(new DeviceHolder<>(info), Activity_touping.this);
                controller.play(title, url);
                statusView.setText(getString(R.string.touping_sent, info.getName()));
            }
        });
        deviceList.setAdapter(adapter);

        LelinkSourceSDK.getInstance().setBrowseResultListener(new IBrowseListener() {
            @Override
            public void onBrowse(int resultCode, List<LelinkServiceInfo> list) {
                final List<LelinkServiceInfo> found = resultCode == IBrowseListener.BROWSE_SUCCESS && list != null
                        ? list : new ArrayList<LelinkServiceInfo>();
                // 搜索结果可能在子线程回调
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setDevices(found);
                        statusView.setText(found.isEmpty() ? R.string.touping_no_device : R.string.touping_choose);
                    }
                });
            }
        });
        LelinkSourceSDK.getInstance().startBrowse();
    }

    @Override
    protected void onDestroy() {
        LelinkSourceSDK.getInstance().stopBrowse();
        LelinkSourceSDK.getInstance().setBrowseResultListener(null);
        controller.destroy();
        super.onDestroy();
    }
}
