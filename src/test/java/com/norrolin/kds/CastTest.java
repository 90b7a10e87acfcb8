package com.norrolin.kds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.norrolin.kds.touping2.Activity_touping;
import com.norrolin.kds.zhibo.Activity_zhibo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Casting: 投屏 on a live screen opens the cast screen, which lists the devices and casts to the one tapped. */
@RunWith(RobolectricTestRunner.class)
public class CastTest {

    private final LelinkServiceInfo tv = new LelinkServiceInfo("tv-1", "客厅电视", "127.0.0.1", "Lelink");
    private final LelinkServiceInfo box = new LelinkServiceInfo("box-1", "卧室盒子", "127.0.0.1", "Lelink");
    private String base;

    @Before
    public void server() throws Exception {
        base = AppRunner.server("data.json");
    }

    @After
    public void takeTheDeviceAway() {
        LelinkSourceSDK.getInstance().removeDevice(tv);
        LelinkSourceSDK.getInstance().removeDevice(box);
    }

    @Test
    public void liveScreenCastsItsChannelToTheTappedDevice() {
        Activity_zhibo live = (Activity_zhibo) AppRunner.start(new Intent().putExtra("id", 1).putExtra("title", "央视综合")
                .setClass(RuntimeEnvironment.getApplication(), Activity_zhibo.class));
        AppRunner.settle(1500);
        live.findViewById(R.id.zhibo_gongneng_touping).performClick();
        Intent cast = shadowOf(live).getNextStartedActivity();
        assertEquals(Activity_touping.class.getName(), cast.getComponent().getClassName());

        Activity_touping screen = (Activity_touping) AppRunner.start(cast);
        AppRunner.settle(100);
        TextView status = screen.findViewById(R.id.touping_status);
        assertEquals("没有找到可投屏的设备", status.getText().toString());

        LelinkSourceSDK.getInstance().addDevice(tv);
        AppRunner.settle(100);
        RecyclerView devices = screen.findViewById(R.id.touping_devices);
        assertEquals("选择要投屏的设备", status.getText().toString());
        assertEquals(1, devices.getChildCount());
        TextView row = devices.getChildAt(0).findViewById(R.id.listview_item_line_one);
        assertTrue(row.getText().toString().startsWith("客厅电视"));

        row.performClick();
        AppRunner.settle(100);
        List<LelinkPlayerInfo> pushed = LelinkSourceSDK.getInstance().getPushed(tv);
        assertEquals(1, pushed.size());
        assertEquals("央视综合", pushed.get(0).getMediaAsset().getName());
        assertEquals(base + "live/tv/1/0.m3u8", pushed.get(0).getUrl());
        assertEquals("已投屏到 客厅电视", status.getText().toString());
        // The chosen row is highlighted in opaque grey.
        TextView chosen = devices.getChildAt(0).findViewById(R.id.listview_item_line_one);
        assertEquals(0xff9d9d9d, ((ColorDrawable) chosen.getBackground()).getColor());

        // Picking another device moves the highlight to it.
        LelinkSourceSDK.getInstance().addDevice(box);
        AppRunner.settle(100);
        devices.getChildAt(1).findViewById(R.id.listview_item_line_one).performClick();
        AppRunner.settle(100);
        assertEquals("已投屏到 卧室盒子", status.getText().toString());
        assertNull(devices.getChildAt(0).findViewById(R.id.listview_item_line_one).getBackground());
        TextView second = devices.getChildAt(1).findViewById(R.id.listview_item_line_one);
        assertEquals(0xff9d9d9d, ((ColorDrawable) second.getBackground()).getColor());
    }
}
