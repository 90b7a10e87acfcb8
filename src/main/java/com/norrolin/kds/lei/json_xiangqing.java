/*
 * Maps a JSON object with four array members (about, des, info and playdata) onto typed lists,
 * using Gson reflection, so each Java field name must equal its JSON key exactly. Every class here
 * offers the same set of static factories: a plain object parse, a plain array parse, and two
 * keyed variants. The keyed variants first open the text with org.json, read the value under key
 * as a string, and hand that text to Gson. The keyed variants turn a JSONException into null
 * (object form) or an empty list (array form), while the plain ones let Gson's exceptions
 * propagate to the caller. Instances are mutable holders, and each factory call builds its own
 * Gson, so no state is shared between parses.
 */
package com.norrolin.kds.lei;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class json_xiangqing {

    /**
     * Each list stays null when its key is absent from the JSON, because the fields have no
     * initializers and Gson leaves them at their default, so callers must null-check before
     * iterating.
     */
    private List<AboutBean> about;
    private List<DesBean> des;
    private List<InfoBean> info;
    private List<PlaydataBean> playdata;

    /**
     * The anonymous TypeToken subclass keeps ArrayList<json_xiangqing> as a runtime Type. Passing
     * ArrayList.class instead would leave Gson without the element type, and it would fill the
     * list with generic maps.
     */
    public static List<json_xiangqing> arrayjson_xiangqingFromData(String str) {

        Type listType = new TypeToken<ArrayList<json_xiangqing>>(){}.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Expects str to be a JSON object whose keys match the field names; for example
     * {"about":[...],"des":[...]} fills about and des and leaves info and playdata null.
     */
    public static json_xiangqing objectFromData(String str) {

        return new Gson().fromJson(str, json_xiangqing.class);
    }

    /**
     * Getters return the exact list Gson stored, not a copy, so changes made through the returned
     * list are seen by this object.
     */
    public List<AboutBean> getAbout() {
        return about;
    }

    public List<DesBean> getDes() {
        return des;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public List<PlaydataBean> getPlaydata() {
        return playdata;
    }

    /**
     * Setters store the reference as given, with no null check and no copy.
     */
    public void setAbout(List<AboutBean> about) {
        this.about = about;
    }

    public void setDes(List<DesBean> des) {
        this.des = des;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public void setPlaydata(List<PlaydataBean> playdata) {
        this.playdata = playdata;
    }
    /**
     * Two-step parse for a value nested one level down. new JSONObject(str) throws JSONException
     * on text that is not a JSON object, and getString(key) throws it when key is missing; both
     * end in the catch and yield null.
     */
    public static json_xiangqing objectFromData(String str, String key) {
        try{
            JSONObject jsonObject = new JSONObject(str);

            // The value under key comes out as a string and is parsed again by Gson, so that part
            // of the text is walked twice. Exceptions Gson throws here are its own unchecked
            // types, not JSONException.
            return new Gson().fromJson(jsonObject.getString(key), json_xiangqing.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException, so null here means str was not a JSON object or key
        // was absent.
        return null;
    }

    /**
     * Array counterpart of the keyed object parse: same two-step path, but on JSONException it
     * returns a new empty list instead of null, so the failure case can be iterated without a null
     * check.
     */
    public static List<json_xiangqing> arrayjson_xiangqingFromData(String str, String key) {
        try{
            JSONObject jsonObject = new JSONObject(str);

            Type listType = new TypeToken<ArrayList<json_xiangqing>>(){}.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The raw ArrayList converts to the declared List<json_xiangqing> unchecked. A fresh list
        // is built on each call, so callers may add to it without affecting anything else.
        return new ArrayList();
    }

    /**
     * One element of the about array. The ints fall back to 0 and the Strings to null when a key
     * is absent, so a 0 in v_id or v_publishyear cannot be told apart from a missing value.
     */
    public static class AboutBean {
        private String v_actor;
        private String v_director;
        private int v_id;
        private String v_name;
        private String v_pic;
        private int v_publishyear;
        private int v_state;

        /**
         * Same TypeToken pattern as the root class, typed to AboutBean, for when only the text of
         * the about array is at hand.
         */
        public static List<AboutBean> arrayAboutBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<AboutBean>>(){}.getType();

            return new Gson().fromJson(str, listType);
        }

        public static AboutBean objectFromData(String str) {

            return new Gson().fromJson(str, AboutBean.class);
        }

        public String getV_actor() {
            return v_actor;
        }

        public String getV_director() {
            return v_director;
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

        public void setV_actor(String v_actor) {
            this.v_actor = v_actor;
        }

        public void setV_director(String v_director) {
            this.v_director = v_director;
        }

        public void setV_id(int v_id) {
            this.v_id = v_id;
        }

        public void setV_name(String v_name) {
            this.v_name = v_name;
        }

        public void setV_pic(String v_pic) {
            this.v_pic = v_pic;
        }

        public void setV_publishyear(int v_publishyear) {
            this.v_publishyear = v_publishyear;
        }

        public void setV_state(int v_state) {
            this.v_state = v_state;
        }
        /**
         * Keyed variant: non-object text or a missing key raises JSONException, which is printed,
         * and the method returns null.
         */
        public static AboutBean objectFromData(String str, String key) {
            try{
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), AboutBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<AboutBean> arrayAboutBeanFromData(String str, String key) {
            try{
                JSONObject jsonObject = new JSONObject(str);

                Type listType = new TypeToken<ArrayList<AboutBean>>(){}.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList();
        }
    }

    /**
     * One element of des, holding a single content string that Gson fills from the JSON key
     * content by field name.
     */
    public static class DesBean {

        private String content;

        public static List<DesBean> arrayDesBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DesBean>>(){}.getType();

            return new Gson().fromJson(str, listType);
        }

        public static DesBean objectFromData(String str) {

            return new Gson().fromJson(str, DesBean.class);
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
        /**
         * Returns null after a JSONException from bad text or a missing key, matching the other
         * keyed object factories.
         */
        public static DesBean objectFromData(String str, String key) {
            try{
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), DesBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<DesBean> arrayDesBeanFromData(String str, String key) {
            try{
                JSONObject jsonObject = new JSONObject(str);

                Type listType = new TypeToken<ArrayList<DesBean>>(){}.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList();
        }
    }

    /**
     * Field-for-field identical to AboutBean, yet a distinct type. Editing one class does not
     * change the other, and values cannot be passed between them without copying each field.
     */
    public static class InfoBean {
        private String v_actor;
        private String v_director;
        private int v_id;
        private String v_name;
        private String v_pic;
        private int v_publishyear;
        private int v_state;

        public static List<InfoBean> arrayInfoBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<InfoBean>>(){}.getType();

            return new Gson().fromJson(str, listType);
        }

        public static InfoBean objectFromData(String str) {

            return new Gson().fromJson(str, InfoBean.class);
        }

        public String getV_actor() {
            return v_actor;
        }

        public String getV_director() {
            return v_director;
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

        public void setV_actor(String v_actor) {
            this.v_actor = v_actor;
        }

        public void setV_director(String v_director) {
            this.v_director = v_director;
        }

        public void setV_id(int v_id) {
            this.v_id = v_id;
        }

        public void setV_name(String v_name) {
            this.v_name = v_name;
        }

        public void setV_pic(String v_pic) {
            this.v_pic = v_pic;
        }

        public void setV_publishyear(int v_publishyear) {
            this.v_publishyear = v_publishyear;
        }

        public void setV_state(int v_state) {
            this.v_state = v_state;
        }
        /**
         * Same null-on-JSONException contract as the keyed object parse in AboutBean.
         */
        public static InfoBean objectFromData(String str, String key) {
            try{
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), InfoBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<InfoBean> arrayInfoBeanFromData(String str, String key) {
            try{
                JSONObject jsonObject = new JSONObject(str);

                Type listType = new TypeToken<ArrayList<InfoBean>>(){}.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList();
        }
    }

    /**
     * One element of playdata: an origin string plus a nested list of LinkBean entries, which Gson
     * fills recursively in the same pass as the outer object.
     */
    public static class PlaydataBean {

        private List<LinkBean> link;
        private String origin;

        /**
         * The TypeToken carries the PlaydataBean element type, so each nested link list is also
         * typed rather than left as raw maps.
         */
        public static List<PlaydataBean> arrayPlaydataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<PlaydataBean>>(){}.getType();

            return new Gson().fromJson(str, listType);
        }

        public static PlaydataBean objectFromData(String str) {

            return new Gson().fromJson(str, PlaydataBean.class);
        }

        public List<LinkBean> getLink() {
            return link;
        }

        public String getOrigin() {
            return origin;
        }

        public void setLink(List<LinkBean> link) {
            this.link = link;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }
        /**
         * The nested link array under the extracted value is parsed in the same Gson call, so a
         * missing key anywhere returns null only when it is the outer key.
         */
        public static PlaydataBean objectFromData(String str, String key) {
            try{
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), PlaydataBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<PlaydataBean> arrayPlaydataBeanFromData(String str, String key) {
            try{
                JSONObject jsonObject = new JSONObject(str);

                Type listType = new TypeToken<ArrayList<PlaydataBean>>(){}.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList();
        }

        /**
         * Declared static, so Gson can build it without an enclosing PlaydataBean. num is kept as
         * a String, so ordering by it is lexical: "10" sorts before "9" unless it is parsed to a
         * number first.
         */
        public static class LinkBean {

            private String num;
            private String reallink;

            public static List<LinkBean> arrayLinkBeanFromData(String str) {

                Type listType = new TypeToken<ArrayList<LinkBean>>(){}.getType();

                return new Gson().fromJson(str, listType);
            }

            public static LinkBean objectFromData(String str) {

                return new Gson().fromJson(str, LinkBean.class);
            }

            public String getNum() {
                return num;
            }

            public String getReallink() {
                return reallink;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public void setReallink(String reallink) {
                this.reallink = reallink;
            }
            public static LinkBean objectFromData(String str, String key) {
                try{
                    JSONObject jsonObject = new JSONObject(str);

                    return new Gson().fromJson(jsonObject.getString(key), LinkBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            /**
             * On JSONException it returns a new empty list, so a caller looping over link entries
             * sees zero items rather than null.
             */
            public static List<LinkBean> arrayLinkBeanFromData(String str, String key) {
                try{
                    JSONObject jsonObject = new JSONObject(str);

                    Type listType = new TypeToken<ArrayList<LinkBean>>(){}.getType();

                    return new Gson().fromJson(jsonObject.getString(key), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList();
            }
        }
    }
}
