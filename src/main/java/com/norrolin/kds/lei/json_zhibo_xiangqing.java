/*
 * Maps a JSON record holding a list of nested entries plus name, link and code, using Gson, which
 * fills the private fields by matching field names. Static factories build one instance or an
 * ArrayList, either from the whole input text or from the text stored under one key of an outer
 * JSON object. The keyed variants parse the outer object with org.json, read the key's value as a
 * string and hand that string to Gson. On a JSONException, keyed single-object calls print the
 * stack trace and return null, and keyed list calls return an empty list.
 */
package com.norrolin.kds.lei;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class json_zhibo_xiangqing {

    /**
     * Stays null when the input has no "jmd" member, so callers must check it before iterating.
     */
    private List<JmdBean> jmd;
    private String name;
    private String link;
    /**
     * Gson leaves this at 0 when the key is absent, so 0 cannot be told apart from a missing code.
     */
    private int code;


    public static List<json_zhibo_xiangqing> arrayjson_zhibo_xiangqingFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic type ArrayList of this class, so Gson
        // builds typed elements rather than generic maps.
        Type listType = new TypeToken<ArrayList<json_zhibo_xiangqing>>() {
        }.getType();

        // Malformed input makes Gson throw an unchecked exception, which is not caught here,
        // unlike the keyed variants further down.
        return new Gson().fromJson(str, listType);
    }
    public static json_zhibo_xiangqing objectFromData(String str) {

        return new Gson().fromJson(str, json_zhibo_xiangqing.class);
    }
    public List<JmdBean> getJmd() {
        return jmd;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public int getCode() {
        return code;
    }

    public void setJmd(List<JmdBean> jmd) {
        this.jmd = jmd;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Nested entry with a name and a start value; start is kept as the raw string from the JSON,
     * not parsed.
     */
    public static class JmdBean {
        private String name;
        private String start;


        public static List<JmdBean> arrayJmdBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<JmdBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }
        public static JmdBean objectFromData(String str) {

            return new Gson().fromJson(str, JmdBean.class);
        }
        public String getName() {
            return name;
        }

        public String getStart() {
            return start;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public static JmdBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                // JSONException is thrown both for unparsable outer text and for a missing key;
                // errors Gson raises while parsing the inner text are not JSONException and reach
                // the caller.
                return new Gson().fromJson(jsonObject.getString(key), JmdBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<JmdBean> arrayJmdBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                Type listType = new TypeToken<ArrayList<JmdBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Failure gives an empty list rather than null, so list callers can iterate without a
            // null check.
            return new ArrayList();
        }
    }


    public static json_zhibo_xiangqing objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), json_zhibo_xiangqing.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<json_zhibo_xiangqing> arrayjson_zhibo_xiangqingFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            Type listType = new TypeToken<ArrayList<json_zhibo_xiangqing>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList();
    }
}
