package com.norrolin.kds.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.norrolin.kds.MainActivity;

/**
 * The splash without an ad: goes on to the main screen.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
