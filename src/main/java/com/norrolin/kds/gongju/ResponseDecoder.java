package com.norrolin.kds.gongju;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The backend's answers (v.php, weigui.php, lines.php) come as Base64 of their JSON text.
 */
public class ResponseDecoder {

    public String decode(String data) {
        return new String(Base64.decode(data.trim(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
