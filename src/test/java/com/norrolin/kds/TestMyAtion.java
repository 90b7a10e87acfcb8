package com.norrolin.kds;

import com.facebook.soloader.SoLoader;

/** The application under Robolectric, which loads no native libraries: SoLoader in its test mode. */
public class TestMyAtion extends MyAtion {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
