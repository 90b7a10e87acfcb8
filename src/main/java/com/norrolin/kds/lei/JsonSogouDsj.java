/*
 * Decodes a JSON object whose "data" key holds an array of num/vid objects into one JsonSogouDsj
 * wrapping a list of DataBean. The array factories parse text whose top level is an array instead.
 * Missing keys leave fields null.
 */
package com.norrolin.kds.lei;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonSogouDsj {

    private List<DataBean> data;

    public static List<JsonSogouDsj> arrayJsonSogouDsjFromData(String str) {

        Type listType = new TypeToken<ArrayList<JsonSogouDsj>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static JsonSogouDsj objectFromData(String str) {

        return new Gson().fromJson(str, JsonSogouDsj.class);
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * num is a String, so a JSON number such as 12 arrives as "12". Callers that order entries
         * must parse it first, because string order puts "10" before "9".
         */
        private String num;
        private String vid;

        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }
    }
}
