package com.norrolin.kds.lei;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson data model for one entry of the huya game list that the page carries as a JSON array. Field
 * names are the JSON keys.
 */
public class json_youxi_huya {
    private String gid;
    private String gameFullName;

    public static List<json_youxi_huya> arrayjson_youxi_huyaFromData(String str) {

        Type listType = new TypeToken<ArrayList<json_youxi_huya>>(){}.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getGid() {
        return gid;
    }

    public String getGameFullName() {
        return gameFullName;
    }
}
