/*
 * Holds one record decoded from JSON by Gson, with one private field per JSON key. The nested
 * PlayidsBean and DefaultidsBean classes hold the siteid/vid objects inside the playids and
 * defaultids arrays. Callers start at the static factories, which build a new Gson that creates
 * the object through the default no-argument constructor and fills private fields by reflection,
 * then read values through the getters. Gson does not call the setters while parsing; they only
 * overwrite a field afterwards. Nothing is validated, and no state is shared between instances.
 */
package com.norrolin.kds.lei;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonGroupinfo {

    /**
     * Gson's default naming policy matches each field name to a JSON key exactly and
     * case-sensitively, so renaming any field here, underscored ones included, makes that key
     * parse to null without any error.
     */
    private String id;
    private String gid;
    private String title;
    private String img_v;
    private String img_h;
    private String img_zy;
    private String img_tj;
    private String img4lingxi;
    private String tv;
    private String director_match;
    private String area;
    private String areaPinyin;
    private String star_match;
    private String mtime;
    private String year;
    private String lang;
    private String quality;
    private String vstatus;
    private String duration;
    private String status;
    /**
     * All scalar fields are Strings, and Gson's string adapter also accepts JSON numbers and
     * booleans as text. For example, "score": 8.5 is stored as "8.5" and "year": 2019 as "2019",
     * but an object or array under one of these keys throws JsonSyntaxException.
     */
    private String score;
    private String update_desc;
    /**
     * Gson reads the declared List<PlayidsBean> from the field, so each array element is built as
     * a PlayidsBean. An absent "playids" key leaves this null rather than an empty list, so
     * callers must check before iterating.
     */
    private List<PlayidsBean> playids;
    /**
     * The wildcard element type gives Gson no concrete class, so elements come back as generic
     * values: LinkedTreeMap for objects, Double for numbers, and String, Boolean or nested lists
     * otherwise. Callers must cast each element themselves.
     */
    private List<?> dub;
    private String now_episode;
    private String all_episode;
    private String title_match;
    private String ticket_show;
    private String ticket_link;
    private String external_info;
    private String short4vr;
    private String rengongids;
    private String useself;
    private String zt_comment;
    private String initial;
    private String forbidden;
    private String comment;
    private String alias;
    private String seriesid;
    private String summary;
    private String title_crc32;
    private String vtype;
    /**
     * These String lists take JSON arrays of strings, and numeric elements are turned into text
     * the same way as the scalar fields. A key that is missing leaves the list null.
     */
    private List<String> director;
    private List<String> star;
    private List<String> cate;
    private List<String> catePinyin;
    private List<DefaultidsBean> defaultids;

    /**
     * Parses text whose top level is a JSON array into an ArrayList of records. The anonymous
     * TypeToken subclass keeps the ArrayList<JsonGroupinfo> type at run time, which erasure would
     * otherwise hide from Gson. For example, "[{\"id\":\"1\"},{}]" yields two records, and the
     * second has every field null. Null or empty input returns null, while a top-level object or
     * malformed text throws JsonSyntaxException.
     */
    public static List<JsonGroupinfo> arrayJsonGroupinfoFromData(String str) {

        Type listType = new TypeToken<ArrayList<JsonGroupinfo>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Parses a single JSON object with a new Gson on each call. Keys that have no matching field
     * are skipped, and fields whose key is absent stay null. Null or empty input returns null
     * instead of an empty record.
     */
    public static JsonGroupinfo objectFromData(String str) {

        return new Gson().fromJson(str, JsonGroupinfo.class);
    }

    public String getId() {
        return id;
    }

    public String getGid() {
        return gid;
    }

    public String getTitle() {
        return title;
    }

    public String getImg_v() {
        return img_v;
    }

    public String getImg_h() {
        return img_h;
    }

    public String getImg_zy() {
        return img_zy;
    }

    public String getImg_tj() {
        return img_tj;
    }

    public String getImg4lingxi() {
        return img4lingxi;
    }

    public String getTv() {
        return tv;
    }

    public String getDirector_match() {
        return director_match;
    }

    public String getArea() {
        return area;
    }

    public String getAreaPinyin() {
        return areaPinyin;
    }

    public String getStar_match() {
        return star_match;
    }

    public String getMtime() {
        return mtime;
    }

    public String getYear() {
        return year;
    }

    public String getLang() {
        return lang;
    }

    public String getQuality() {
        return quality;
    }

    public String getVstatus() {
        return vstatus;
    }

    public String getDuration() {
        return duration;
    }

    public String getStatus() {
        return status;
    }

    public String getScore() {
        return score;
    }

    public String getUpdate_desc() {
        return update_desc;
    }

    /**
     * Returns the list instance held in the field, not a copy, so any change a caller makes to it
     * is visible through this record.
     */
    public List<PlayidsBean> getPlayids() {
        return playids;
    }

    public List<?> getDub() {
        return dub;
    }

    public String getNow_episode() {
        return now_episode;
    }

    public String getAll_episode() {
        return all_episode;
    }

    public String getTitle_match() {
        return title_match;
    }

    public String getTicket_show() {
        return ticket_show;
    }

    public String getTicket_link() {
        return ticket_link;
    }

    public String getExternal_info() {
        return external_info;
    }

    public String getShort4vr() {
        return short4vr;
    }

    public String getRengongids() {
        return rengongids;
    }

    public String getUseself() {
        return useself;
    }

    public String getZt_comment() {
        return zt_comment;
    }

    public String getInitial() {
        return initial;
    }

    public String getForbidden() {
        return forbidden;
    }

    public String getComment() {
        return comment;
    }

    public String getAlias() {
        return alias;
    }

    public String getSeriesid() {
        return seriesid;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle_crc32() {
        return title_crc32;
    }

    public String getVtype() {
        return vtype;
    }

    public List<String> getDirector() {
        return director;
    }

    public List<String> getStar() {
        return star;
    }

    public List<String> getCate() {
        return cate;
    }

    public List<String> getCatePinyin() {
        return catePinyin;
    }

    public List<DefaultidsBean> getDefaultids() {
        return defaultids;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImg_v(String img_v) {
        this.img_v = img_v;
    }

    public void setImg_h(String img_h) {
        this.img_h = img_h;
    }

    public void setImg_zy(String img_zy) {
        this.img_zy = img_zy;
    }

    public void setImg_tj(String img_tj) {
        this.img_tj = img_tj;
    }

    public void setImg4lingxi(String img4lingxi) {
        this.img4lingxi = img4lingxi;
    }

    public void setTv(String tv) {
        this.tv = tv;
    }

    public void setDirector_match(String director_match) {
        this.director_match = director_match;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaPinyin(String areaPinyin) {
        this.areaPinyin = areaPinyin;
    }

    public void setStar_match(String star_match) {
        this.star_match = star_match;
    }

    public void setMtime(String mtime) {
        this.mtime = mtime;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setVstatus(String vstatus) {
        this.vstatus = vstatus;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setUpdate_desc(String update_desc) {
        this.update_desc = update_desc;
    }

    public void setPlayids(List<PlayidsBean> playids) {
        this.playids = playids;
    }

    public void setDub(List<?> dub) {
        this.dub = dub;
    }

    public void setNow_episode(String now_episode) {
        this.now_episode = now_episode;
    }

    public void setAll_episode(String all_episode) {
        this.all_episode = all_episode;
    }

    public void setTitle_match(String title_match) {
        this.title_match = title_match;
    }

    public void setTicket_show(String ticket_show) {
        this.ticket_show = ticket_show;
    }

    public void setTicket_link(String ticket_link) {
        this.ticket_link = ticket_link;
    }

    public void setExternal_info(String external_info) {
        this.external_info = external_info;
    }

    public void setShort4vr(String short4vr) {
        this.short4vr = short4vr;
    }

    public void setRengongids(String rengongids) {
        this.rengongids = rengongids;
    }

    public void setUseself(String useself) {
        this.useself = useself;
    }

    public void setZt_comment(String zt_comment) {
        this.zt_comment = zt_comment;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public void setForbidden(String forbidden) {
        this.forbidden = forbidden;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setSeriesid(String seriesid) {
        this.seriesid = seriesid;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle_crc32(String title_crc32) {
        this.title_crc32 = title_crc32;
    }

    public void setVtype(String vtype) {
        this.vtype = vtype;
    }

    public void setDirector(List<String> director) {
        this.director = director;
    }

    public void setStar(List<String> star) {
        this.star = star;
    }

    public void setCate(List<String> cate) {
        this.cate = cate;
    }

    public void setCatePinyin(List<String> catePinyin) {
        this.catePinyin = catePinyin;
    }

    public void setDefaultids(List<DefaultidsBean> defaultids) {
        this.defaultids = defaultids;
    }

    /**
     * Shares its siteid/vid shape with PlayidsBean but is a separate class, so the two cannot be
     * assigned to each other. The same holds for the same-named nested classes in JsonSogouZy.
     */
    public static class DefaultidsBean {

        private String siteid;
        private String vid;

        /**
         * Parses a bare JSON array of siteid/vid objects with no surrounding record. It follows
         * the same TypeToken approach and the same null and error rules as the outer array
         * factory.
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

    /**
     * Holds one element of the playids array. Both fields are filled by exact key name, and a
     * numeric vid arrives as text.
     */
    public static class PlayidsBean {

        private String siteid;
        private String vid;

        /**
         * Builds the list through a TypeToken for the same erasure reason as the outer factory. A
         * top-level JSON object instead of an array throws JsonSyntaxException.
         */
        public static List<PlayidsBean> arrayPlayidsBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<PlayidsBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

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
}
