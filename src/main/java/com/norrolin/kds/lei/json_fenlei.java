package com.norrolin.kds.lei;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * One title of the vodHost search and list answers (a JSON array of these).
 */
public class json_fenlei {

    private int v_id;
    private String v_name;
    private String v_pic;
    private int v_publishyear;
    private int v_state;

    public static List<json_fenlei> arrayjson_fenleiFromData(String str) {

        Type listType = new TypeToken<ArrayList<json_fenlei>>(){}.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getV_id() {
        return v_id;
    }

    public String getV_name() {
        return v_name;
    }

    public String getV_pic() {
        return v_pic;
    }

    public int getV_publishyear() {
        return v_publishyear;
    }

    public int getV_state() {
        return v_state;
    }
}
