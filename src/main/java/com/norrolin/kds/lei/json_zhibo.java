package com.norrolin.kds.lei;

import com.google.gson.Gson;

import java.util.List;

/**
 * Gson data model for the tvlist/ answer: the channels of one group. Field names are the JSON keys.
 */
public class json_zhibo {
    private List<InfoBean> info;

    public static json_zhibo objectFromData(String str) {

        return new Gson().fromJson(str, json_zhibo.class);
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * One channel: its id (sent on as the tvofid/ tid), name and picture.
     */
    public static class InfoBean {
        private int id;
        private String t_name;
        private String t_avg;

        public int getId() {
            return id;
        }

        public String getT_name() {
            return t_name;
        }

        public String getT_avg() {
            return t_avg;
        }
    }
}
