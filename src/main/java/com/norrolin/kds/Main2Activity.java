package com.norrolin.kds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Brings the main screen back after a line change, so its pages are built for the new line.
 */
public class Main2Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
