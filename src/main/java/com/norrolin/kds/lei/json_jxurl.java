package com.norrolin.kds.lei;

import com.google.gson.Gson;

/**
 * Gson model of a link-resolve answer: the playable link and a status code (a missing key reads
 * 0).
 */
public class json_jxurl {

    private int code;
    private String link;

    public static json_jxurl objectFromData(String str) {
        return new Gson().fromJson(str, json_jxurl.class);
    }

    public int getCode() {
        return code;
    }

    public String getLink() {
        return link;
    }
}
