/*
 * Holds one record decoded by Gson from a JSON object, with fields matched to keys by exact name.
 * The nested PlayidsBean and DefaultidsBean classes hold the siteid/vid objects inside the playids
 * and defaultids arrays. Callers go through the static factories, which create a new Gson per
 * call, and then read the getters; Gson fills the fields by reflection without calling the
 * setters. JSON keys with no field here are ignored, so only the listed keys survive parsing.
 */
package com.norrolin.kds.lei;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonSogouZy {

    /**
     * Renaming any field, including changing its case or underscores, stops Gson from matching its
     * key, and that value then stays null with no error.
     */
    private String id;
    private String gid;
    private String title;
    private String img_v;
    private String img_h;
    private String img_zy;
    private String img_tj;
    private String img4lingxi;
    /**
     * img_f exists in this class but not in JsonGroupinfo. This class in turn lacks year, score
     * and the episode counts, so those keys are dropped if present in the JSON.
     */
    private String img_f;
    private String tv;
    private String director_match;
    private String area;
    private String areaPinyin;
    private String star_match;
    /**
     * String fields also accept JSON numbers and booleans as text. For example, "mtime":
     * 1500000000 arrives as "1500000000", but a nested object under any String field throws
     * JsonSyntaxException.
     */
    private String mtime;
    private String lang;
    private String quality;
    private String status;
    private String update_desc;
    private String external_info;
    private String short4vr;
    private String rengongids;
    private String comment;
    private String alias;
    private String initial;
    private String summary;
    private String ticket_link;
    private String ticket_show;
    private String title_crc32;
    private String title_match;
    private String vtype;
    private String zt_comment;
    private List<String> cate;
    private List<String> catePinyin;
    /**
     * Declared as List<?> here, unlike JsonGroupinfo's List<String>, so Gson fills it with untyped
     * values: a string array gives Strings, and an array of objects gives LinkedTreeMap instances.
     * Code that copies director lists between the two classes therefore needs a cast or a
     * conversion.
     */
    private List<?> director;
    private List<String> star;
    /**
     * Each element is built as this file's own PlayidsBean. An absent key leaves the list null,
     * not empty.
     */
    private List<PlayidsBean> playids;
    private List<DefaultidsBean> defaultids;

    /**
     * Parses text whose top level is a JSON array of records into an ArrayList. The TypeToken
     * subclass keeps the element type that erasure would otherwise drop. Null or empty input
     * returns null, and an object at the top level throws JsonSyntaxException.
     */
    public static List<JsonSogouZy> arrayJsonSogouZyFromData(String str) {

        Type listType = new TypeToken<ArrayList<JsonSogouZy>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Parses one JSON object. Returns null for null or empty input and throws JsonSyntaxException
     * for malformed text.
     */
    public static JsonSogouZy objectFromData(String str) {

        return new Gson().fromJson(str, JsonSogouZy.class);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg_v() {
        return img_v;
    }

    public void setImg_v(String img_v) {
        this.img_v = img_v;
    }

    public String getImg_h() {
        return img_h;
    }

    public void setImg_h(String img_h) {
        this.img_h = img_h;
    }

    public String getImg_zy() {
        return img_zy;
    }

    public void setImg_zy(String img_zy) {
        this.img_zy = img_zy;
    }

    public String getImg_tj() {
        return img_tj;
    }

    public void setImg_tj(String img_tj) {
        this.img_tj = img_tj;
    }

    public String getImg4lingxi() {
        return img4lingxi;
    }

    public void setImg4lingxi(String img4lingxi) {
        this.img4lingxi = img4lingxi;
    }

    public String getImg_f() {
        return img_f;
    }

    public void setImg_f(String img_f) {
        this.img_f = img_f;
    }

    public String getTv() {
        return tv;
    }

    public void setTv(String tv) {
        this.tv = tv;
    }

    public String getDirector_match() {
        return director_match;
    }

    public void setDirector_match(String director_match) {
        this.director_match = director_match;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaPinyin() {
        return areaPinyin;
    }

    public void setAreaPinyin(String areaPinyin) {
        this.areaPinyin = areaPinyin;
    }

    public String getStar_match() {
        return star_match;
    }

    public void setStar_match(String star_match) {
        this.star_match = star_match;
    }

    public String getMtime() {
        return mtime;
    }

    public void setMtime(String mtime) {
        this.mtime = mtime;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpdate_desc() {
        return update_desc;
    }

    public void setUpdate_desc(String update_desc) {
        this.update_desc = update_desc;
    }

    public String getExternal_info() {
        return external_info;
    }

    public void setExternal_info(String external_info) {
        this.external_info = external_info;
    }

    public String getShort4vr() {
        return short4vr;
    }

    public void setShort4vr(String short4vr) {
        this.short4vr = short4vr;
    }

    public String getRengongids() {
        return rengongids;
    }

    public void setRengongids(String rengongids) {
        this.rengongids = rengongids;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTicket_link() {
        return ticket_link;
    }

    public void setTicket_link(String ticket_link) {
        this.ticket_link = ticket_link;
    }

    public String getTicket_show() {
        return ticket_show;
    }

    public void setTicket_show(String ticket_show) {
        this.ticket_show = ticket_show;
    }

    public String getTitle_crc32() {
        return title_crc32;
    }

    public void setTitle_crc32(String title_crc32) {
        this.title_crc32 = title_crc32;
    }

    public String getTitle_match() {
        return title_match;
    }

    public void setTitle_match(String title_match) {
        this.title_match = title_match;
    }

    public String getVtype() {
        return vtype;
    }

    public void setVtype(String vtype) {
        this.vtype = vtype;
    }

    public String getZt_comment() {
        return zt_comment;
    }

    public void setZt_comment(String zt_comment) {
        this.zt_comment = zt_comment;
    }

    public List<String> getCate() {
        return cate;
    }

    public void setCate(List<String> cate) {
        this.cate = cate;
    }

    public List<String> getCatePinyin() {
        return catePinyin;
    }

    public void setCatePinyin(List<String> catePinyin) {
        this.catePinyin = catePinyin;
    }

    /**
     * Elements read from this list are typed as Object, so callers have to check their run-time
     * class before using them.
     */
    public List<?> getDirector() {
        return director;
    }

    public void setDirector(List<?> director) {
        this.director = director;
    }

    public List<String> getStar() {
        return star;
    }

    public void setStar(List<String> star) {
        this.star = star;
    }

    public List<PlayidsBean> getPlayids() {
        return playids;
    }

    public void setPlayids(List<PlayidsBean> playids) {
        this.playids = playids;
    }

    public List<DefaultidsBean> getDefaultids() {
        return defaultids;
    }

    public void setDefaultids(List<DefaultidsBean> defaultids) {
        this.defaultids = defaultids;
    }

    /**
     * Declaring this field after the methods makes no difference to Gson, which reads every
     * non-static, non-transient field no matter where it appears. As with the other wildcard
     * lists, its elements are generic values such as maps, Doubles and Strings.
     */
    private List<?> dub;

    public List<?> getDub() {
        return dub;
    }

    public void setDub(List<?> dub) {
        this.dub = dub;
    }

    /**
     * Same siteid/vid shape as JsonGroupinfo.PlayidsBean, but a distinct class, so the two cannot
     * be assigned to each other.
     */
    public static class PlayidsBean {

        private String siteid;
        private String vid;

        /**
         * Parses a bare JSON array of siteid/vid objects, under the same null and error rules as
         * the outer array factory.
         */
        public static List<PlayidsBean> arrayPlayidsBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<PlayidsBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        /**
         * Parses one siteid/vid object, leaving either field null when its key is absent.
         */
        public static PlayidsBean objectFromData(String str) {

            return new Gson().fromJson(str, PlayidsBean.class);
        }

        public String getSiteid() {
            return siteid;
        }

        public void setSiteid(String siteid) {
            this.siteid = siteid;
        }

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }
    }

    /**
     * A separate class from PlayidsBean despite having the same two fields; Gson picks between
     * them by the declared type of the defaultids field.
     */
    public static class DefaultidsBean {

        private String siteid;
        private String vid;

        /**
         * Uses a TypeToken so Gson knows to build DefaultidsBean elements. Null or empty input
         * returns null.
         */
        public static List<DefaultidsBean> arrayDefaultidsBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DefaultidsBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public static DefaultidsBean objectFromData(String str) {

            return new Gson().fromJson(str, DefaultidsBean.class);
        }

        public String getSiteid() {
            return siteid;
        }

        public void setSiteid(String siteid) {
            this.siteid = siteid;
        }

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }
    }
}
