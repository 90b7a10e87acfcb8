package com.norrolin.kds;

import com.facebook.soloader.SoLoader;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.lang.reflect.Field;

import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * The application under Robolectric, which loads no native libraries: SoLoader in its test mode.
 * Each test's application gets its own database and player config (with its progress keeper), so
 * the shared ones of the last one are dropped.
 */
public class TestMyAtion extends MyAtion {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        OpenHelperManager.setHelper(null);
        try {
            Field config = VideoViewManager.class.getDeclaredField("sConfig");
            config.setAccessible(true);
            config.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
