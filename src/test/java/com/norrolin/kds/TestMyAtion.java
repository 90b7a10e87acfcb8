package com.norrolin.kds;

import com.facebook.soloader.SoLoader;
import com.j256.ormlite.android.apptools.OpenHelperManager;

/**
 * The application under Robolectric, which loads no native libraries: SoLoader in its test mode.
 * Each test's application gets its own database, so the shared helper of the last one is dropped.
 */
public class TestMyAtion extends MyAtion {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        OpenHelperManager.setHelper(null);
        super.onCreate();
    }
}
