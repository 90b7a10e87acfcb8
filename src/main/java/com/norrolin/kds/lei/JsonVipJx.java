/*
 * Holds one JSON object decoded by Gson into title, type, url, player, source and status fields,
 * through the same pair of static factories as the other data classes. Values are read back
 * through the getters.
 */
package com.norrolin.kds.lei;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonVipJx {

    private String title;
    private String type;
    private String url;
    private String player;
    /**
     * From and From_Url keep their capital letters because Gson matches keys case-sensitively, so
     * a reply carrying "from" in lowercase leaves From null.
     */
    private String From;
    /**
     * code and success are primitive ints, so an absent key reads as 0 and cannot be told apart
     * from an explicit 0. A quoted number such as "200" still parses, while non-numeric text
     * throws JsonSyntaxException.
     */
    private int code;
    private int success;
    private String msg;
    private String From_Url;

    /**
     * Expects a top-level JSON array and returns null for null or empty input.
     */
    public static List<JsonVipJx> arrayJsonVipJxFromData(String str) {

        Type listType = new TypeToken<ArrayList<JsonVipJx>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static JsonVipJx objectFromData(String str) {

        return new Gson().fromJson(str, JsonVipJx.class);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPlayer() {
        return player;
    }

    public void setPlayer(String player) {
        this.player = player;
    }

    public String getFrom() {
        return From;
    }

    public void setFrom(String From) {
        this.From = From;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFrom_Url() {
        return From_Url;
    }

    public void setFrom_Url(String From_Url) {
        this.From_Url = From_Url;
    }
}
