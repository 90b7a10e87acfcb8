/*
 * Models a response whose top level carries an int code and a data object, where data holds two
 * lists of category records. Gson fills the whole tree in one call by matching field names to JSON
 * keys; the nested classes are static so it can build each one on its own. Every class offers the
 * same factories. The plain Gson parses let Gson's exceptions propagate. The keyed variants open
 * the text with org.json, read the value under key as a string and reparse it, and return null or
 * an empty list on JSONException.
 */
package com.norrolin.kds.lei;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class json_youxi_douyu {

    /**
     * code defaults to 0 when absent and data stays null, so callers must check data before
     * reaching either list.
     */
    private int code;
    private DataBean data;

    public static List<json_youxi_douyu> arrayjson_youxi_douyuFromData(String str) {

        Type listType = new TypeToken<ArrayList<json_youxi_douyu>>(){}.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Parses the whole response in one step; for example
     * {"code":0,"data":{"cate1Info":[...],"cate2Info":[...]}} yields one object with both lists
     * filled.
     */
    public static json_youxi_douyu objectFromData(String str) {

        return new Gson().fromJson(str, json_youxi_douyu.class);
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
    /**
     * For a response wrapped one level deeper, the value under key is pulled out as text and then
     * parsed as a full json_youxi_douyu. A missing key or non-object str returns null.
     */
    public static json_youxi_douyu objectFromData(String str, String key) {
        try{
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), json_youxi_douyu.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same extraction as the keyed object parse, but a JSONException returns a new empty list, so
     * the caller can loop without a null check.
     */
    public static List<json_youxi_douyu> arrayjson_youxi_douyuFromData(String str, String key) {
        try{
            JSONObject jsonObject = new JSONObject(str);

            Type listType = new TypeToken<ArrayList<json_youxi_douyu>>(){}.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList();
    }

    /**
     * Both lists remain null when their keys are missing. Cate2InfoBean and Cate1InfoBean each
     * carry a cate1Id field, but these classes do no lookup between the two lists.
     */
    public static class DataBean {
        private List<Cate1InfoBean> cate1Info;
        private List<Cate2InfoBean> cate2Info;

        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>(){}.getType();

            return new Gson().fromJson(str, listType);
        }

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public List<Cate1InfoBean> getCate1Info() {
            return cate1Info;
        }

        public List<Cate2InfoBean> getCate2Info() {
            return cate2Info;
        }

        public void setCate1Info(List<Cate1InfoBean> cate1Info) {
            this.cate1Info = cate1Info;
        }

        public void setCate2Info(List<Cate2InfoBean> cate2Info) {
            this.cate2Info = cate2Info;
        }
        /**
         * Returns null when str is not a JSON object or key is absent, since both raise
         * JSONException before Gson runs.
         */
        public static DataBean objectFromData(String str, String key) {
            try{
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), DataBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<DataBean> arrayDataBeanFromData(String str, String key) {
            try{
                JSONObject jsonObject = new JSONObject(str);

                Type listType = new TypeToken<ArrayList<DataBean>>(){}.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList();
        }

        /**
         * One element of cate2Info. The five String fields default to null and the four ints to 0
         * when absent. isVertical is an int, not a boolean, so checks against it compare numbers.
         */
        public static class Cate2InfoBean {
            private int cate1Id;
            private int cate2Id;
            private String cate2Name;
            private int count;
            private String icon;
            private int isVertical;
            private String pic;
            private String shortName;
            private String smallIcon;

            /**
             * The TypeToken keeps the Cate2InfoBean element type through erasure, so Gson builds
             * typed elements instead of maps.
             */
            public static List<Cate2InfoBean> arrayCate2InfoBeanFromData(String str) {

                Type listType = new TypeToken<ArrayList<Cate2InfoBean>>(){}.getType();

                return new Gson().fromJson(str, listType);
            }

            public static Cate2InfoBean objectFromData(String str) {

                return new Gson().fromJson(str, Cate2InfoBean.class);
            }

            public int getCate1Id() {
                return cate1Id;
            }

            public int getCate2Id() {
                return cate2Id;
            }

            public String getCate2Name() {
                return cate2Name;
            }

            public int getCount() {
                return count;
            }

            public String getIcon() {
                return icon;
            }

            public int getIsVertical() {
                return isVertical;
            }

            public String getPic() {
                return pic;
            }

            public String getShortName() {
                return shortName;
            }

            public String getSmallIcon() {
                return smallIcon;
            }

            public void setCate1Id(int cate1Id) {
                this.cate1Id = cate1Id;
            }

            public void setCate2Id(int cate2Id) {
                this.cate2Id = cate2Id;
            }

            public void setCate2Name(String cate2Name) {
                this.cate2Name = cate2Name;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setIsVertical(int isVertical) {
                this.isVertical = isVertical;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setShortName(String shortName) {
                this.shortName = shortName;
            }

            public void setSmallIcon(String smallIcon) {
                this.smallIcon = smallIcon;
            }
            /**
             * Keyed object parse with the same null-on-JSONException contract as the outer
             * classes.
             */
            public static Cate2InfoBean objectFromData(String str, String key) {
                try{
                    JSONObject jsonObject = new JSONObject(str);

                    return new Gson().fromJson(jsonObject.getString(key), Cate2InfoBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            /**
             * On JSONException it returns a new empty list; Gson's own exceptions from malformed
             * text under key are not caught here.
             */
            public static List<Cate2InfoBean> arrayCate2InfoBeanFromData(String str, String key) {
                try{
                    JSONObject jsonObject = new JSONObject(str);

                    Type listType = new TypeToken<ArrayList<Cate2InfoBean>>(){}.getType();

                    return new Gson().fromJson(jsonObject.getString(key), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList();
            }
        }

        /**
         * One element of cate1Info with three fields. shortName shares its JSON key with the field
         * of the same name in Cate2InfoBean, but the two classes are filled independently.
         */
        public static class Cate1InfoBean {
            private int cate1Id;
            private String cate1Name;
            private String shortName;

            /**
             * Parses a bare JSON array of cate1Info records; the element type comes from the
             * TypeToken, as in the other array factories.
             */
            public static List<Cate1InfoBean> arrayCate1InfoBeanFromData(String str) {

                Type listType = new TypeToken<ArrayList<Cate1InfoBean>>(){}.getType();

                return new Gson().fromJson(str, listType);
            }

            public static Cate1InfoBean objectFromData(String str) {

                return new Gson().fromJson(str, Cate1InfoBean.class);
            }

            public int getCate1Id() {
                return cate1Id;
            }

            public String getCate1Name() {
                return cate1Name;
            }

            public String getShortName() {
                return shortName;
            }

            public void setCate1Id(int cate1Id) {
                this.cate1Id = cate1Id;
            }

            public void setCate1Name(String cate1Name) {
                this.cate1Name = cate1Name;
            }

            public void setShortName(String shortName) {
                this.shortName = shortName;
            }
            public static Cate1InfoBean objectFromData(String str, String key) {
                try{
                    JSONObject jsonObject = new JSONObject(str);

                    return new Gson().fromJson(jsonObject.getString(key), Cate1InfoBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            /**
             * Returns a new empty list after a JSONException, so a missing key cannot be told
             * apart from an empty array under that key.
             */
            public static List<Cate1InfoBean> arrayCate1InfoBeanFromData(String str, String key) {
                try{
                    JSONObject jsonObject = new JSONObject(str);

                    Type listType = new TypeToken<ArrayList<Cate1InfoBean>>(){}.getType();

                    return new Gson().fromJson(jsonObject.getString(key), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList();
            }
        }
    }
}
