/*
 * Turns JSON text into a tree of plain Java objects with Gson: an envelope with code, msg and
 * data, where data holds one record with its nested type object, a list of play entries and a list
 * of related records. Parsing starts at one of the static factory methods. Each of them builds a
 * fresh Gson and fills fields by reflection, matching each JSON key to a field of the same name.
 * The nested classes only hold values: nothing here validates, derives or links one field from
 * another. No state is shared between instances or calls, and accessors may be used in any order
 * once a parse has returned.
 */
package com.norrolin.kds.lei;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Top-level envelope that Gson fills from a JSON object whose keys code, msg and data equal the
 * field names exactly, because a plain new Gson() keeps field names unchanged. Keys with no
 * matching field are skipped. Fields whose key is absent keep their Java defaults, so a reply
 * without data gives getData() == null and getCode() == 0. Instances are created through the
 * implicit no-argument constructor.
 */
public class Json789Xq {

    /**
     * Read with Gson's int handling: 200 and the string "200" both give 200, a JSON null or a
     * missing key leaves 0, and 2.0 gives 2 while 1.5 fails. A value outside the int range, such
     * as 3000000000, fails the parse with a JsonSyntaxException rather than wrapping around.
     * Because 0 is also the missing-key result, a caller cannot tell an absent code from a sent 0.
     */
    private int code;
    /**
     * Holds the text as sent. A JSON number or boolean here is stored as its literal text, so 5
     * becomes "5" and true becomes "true". A JSON object or array under msg fails the whole parse,
     * and a missing key leaves null.
     */
    private String msg;
    /**
     * Null whenever the data key is missing or JSON null, so callers must check it before reading
     * any record field. It is parsed as one object: a JSON array under data fails the whole parse,
     * because DataBean is not a collection type.
     */
    private DataBean data;

    /**
     * Parses a JSON array of envelopes; for example [{"code":1},{"code":2}] gives a two-element
     * list whose getCode() values are 1 and 2. An empty array gives an empty list and a null
     * argument gives null. A top-level JSON object instead of an array fails with a
     * JsonSyntaxException, since an array start is expected.
     */
    public static List<Json789Xq> arrayJson789XqFromData(String str) {
        // The empty braces create an anonymous subclass, which records the argument
        // ArrayList<Json789Xq> in the class signature so that getType() can return it at run time.
        // Passing ArrayList.class instead would lose the element type to erasure. Gson would then
        // fill the list with its own map objects, and treating an element as a Json789Xq would
        // throw a ClassCastException on access.
        Type listType = new TypeToken<ArrayList<Json789Xq>>() {
        }.getType();
        // fromJson is generic in its return type, so the compiler accepts this as a
        // List<Json789Xq> without a cast. That result is only correct because the token above
        // names the same element type. If the two are changed, they must be changed together.
        return new Gson().fromJson(str, listType);
    }

    /**
     * Parses one envelope object, the entry point for a single reply. For example,
     * {"code":1,"msg":"ok","data":{"vod_id":7}} gives getCode() 1, getMsg() "ok" and
     * getData().getVod_id() 7, with every other DataBean field left at 0 or null. Malformed text,
     * or a value of the wrong shape anywhere in the tree, throws from this call, so no partly
     * filled envelope reaches the caller.
     */
    public static Json789Xq objectFromData(String str) {

        return new Gson().fromJson(str, Json789Xq.class);
    }

    /**
     * These getters are not used by Gson, which reads and writes the fields directly. Renaming an
     * accessor leaves parsing unchanged, while renaming a field breaks its match with the JSON key
     * unless a SerializedName annotation keeps the old key.
     */
    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Setters store the given value as is, with no checks. A bean changed after parsing therefore
     * no longer reflects the reply it came from. setData keeps the caller's object reference
     * rather than a copy, so later changes to that DataBean show through getData.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One record, read from the envelope's data key. It holds scalar fields, one nested TypeBean,
     * and two lists that lead to VodPlayListBean and RelVodsBean entries. The class is static so
     * Gson can create it without an enclosing Json789Xq instance. Field names keep their
     * underscores because each must equal its JSON key exactly, and the accessor names copy them.
     */
    public static class DataBean {

        /**
         * Each int field accepts a JSON number or a numeric string: 12 and "12" both give 12,
         * while "abc" or 1.5 fails the parse. A missing key or a JSON null leaves 0, which looks
         * the same as a sent 0. The same rule holds for every int field in this class and in the
         * nested classes below.
         */
        private int group_id;
        private int type_id_1;
        /**
         * Declared as Object, so Gson picks the Java type from the JSON value itself. A number
         * becomes a Double (5 reads as 5.0), a string a String, a boolean a Boolean, an object a
         * map and an array a list. Every one of these shapes parses without error, so code reading
         * type_1 must test its run-time type before casting.
         */
        private Object type_1;
        private int type_id;
        private int vod_id;
        /**
         * String fields keep the text as sent. A numeric or boolean JSON value becomes its literal
         * text, so 2020 becomes "2020", and a nested object or array fails the parse. Nothing here
         * trims, decodes or checks these values, and a missing key leaves null.
         */
        private String vod_name;
        private String vod_sub;
        private String vod_en;
        private int vod_status;
        private String vod_letter;
        private String vod_color;
        private String vod_tag;
        private String vod_class;
        private String vod_pic;
        private String vod_pic_thumb;
        private String vod_pic_slide;
        private String vod_actor;
        private String vod_director;
        private String vod_writer;
        private String vod_behind;
        private String vod_blurb;
        private String vod_remarks;
        private String vod_pubdate;
        /**
         * Declared as an int, while the neighbouring vod_serial and vod_remarks are Strings. A
         * numeric string such as "24" still gives 24 here. Non-numeric text under this key fails
         * the whole parse instead of being kept as text.
         */
        private int vod_total;
        private String vod_serial;
        private String vod_sg;
        private String vod_tv;
        private String vod_weekday;
        private String vod_area;
        private String vod_lang;
        private String vod_year;
        private String vod_version;
        private String vod_state;
        private String vod_author;
        private String vod_jumpurl;
        private String vod_duration;
        private int vod_douban_id;
        private String vod_douban_score;
        private String vod_reurl;
        private String vod_rel_vod;
        private String vod_rel_art;
        private String vod_pwd;
        private String vod_pwd_url;
        private String vod_pwd_play;
        private String vod_pwd_play_url;
        private String vod_pwd_down;
        private String vod_pwd_down_url;
        private String vod_content;
        private String vod_play_from;
        private String vod_play_server;
        private String vod_play_note;
        private String vod_play_url;
        private String vod_down_from;
        private String vod_down_server;
        private String vod_down_note;
        private String vod_down_url;
        private int vod_plot;
        private String vod_plot_name;
        private String vod_plot_detail;
        /**
         * A single nested object under the type key; it is null when the key is absent or null. It
         * uses its own class, separate from the TypeBeanX that related records use, even though
         * both declare the same field names.
         */
        private TypeBean type;
        private int vod_points;
        private int vod_points_play;
        private int vod_points_down;
        private int vod_hits;
        private int vod_hits_day;
        private int vod_hits_week;
        private int vod_hits_month;
        private int vod_up;
        private int vod_down;
        /**
         * Kept as a String, although vod_score_all and vod_score_num below are ints. A JSON 8.5 is
         * stored as the text "8.5" and a JSON 9 as "9", so any arithmetic needs an explicit parse
         * by the caller. No code here relates this value to the other two fields.
         */
        private String vod_score;
        private int vod_score_all;
        private int vod_score_num;
        /**
         * The time fields are 32-bit ints. A number above 2147483647 under any of these four keys
         * fails the whole parse instead of being truncated.
         */
        private int vod_time;
        private int vod_time_add;
        private int vod_time_hits;
        private int vod_time_make;
        private int vod_trysee;
        private int vod_lock;
        private String vod_tpl;
        private String vod_tpl_play;
        private String vod_tpl_down;
        private int vod_isend;
        private int vod_level;
        private int vod_copyright;
        private int comment_num;
        private int user_video;
        /**
         * List of play entries, filled as an ArrayList of VodPlayListBean in the order the JSON
         * array gives them. A missing key or JSON null leaves it null rather than empty, so loops
         * must check for null first, while an empty JSON array gives an empty list. Elements
         * follow the same rules as top-level objects, so one badly shaped element fails the whole
         * reply.
         */
        private List<VodPlayListBean> vod_play_list;
        /**
         * Related records, each parsed as a RelVodsBean, which declares fewer fields than
         * DataBean. It has no play list, no nested rel_vods, and no vod_sg, comment_num or
         * user_video, but it adds a type_name string. Keys that RelVodsBean lacks are skipped, so
         * related entries never recurse into further levels of related records.
         */
        private List<RelVodsBean> rel_vods;

        /**
         * Parses a bare JSON array of records that are not wrapped in an envelope. It uses the
         * same anonymous TypeToken device as the envelope parser, so each element is built as a
         * DataBean. For example, [{"vod_id":1},{"vod_id":2}] gives two beans with ids 1 and 2.
         */
        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        /**
         * Parses one bare record object without the code, msg and data wrapper. Passing a whole
         * envelope here does not fail: it gives a bean with every field at its default, because
         * code, msg and data have no matching DataBean fields and are skipped.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public int getGroup_id() {
            return group_id;
        }

        public int getType_id_1() {
            return type_id_1;
        }

        /**
         * Returns the stored Object with no conversion. A caller wanting an int must handle a
         * Double such as 5.0, and may also get a String, Boolean, map, list or null.
         */
        public Object getType_1() {
            return type_1;
        }

        public int getType_id() {
            return type_id;
        }

        public int getVod_id() {
            return vod_id;
        }

        public String getVod_name() {
            return vod_name;
        }

        public String getVod_sub() {
            return vod_sub;
        }

        public String getVod_en() {
            return vod_en;
        }

        public int getVod_status() {
            return vod_status;
        }

        public String getVod_letter() {
            return vod_letter;
        }

        public String getVod_color() {
            return vod_color;
        }

        public String getVod_tag() {
            return vod_tag;
        }

        public String getVod_class() {
            return vod_class;
        }

        public String getVod_pic() {
            return vod_pic;
        }

        public String getVod_pic_thumb() {
            return vod_pic_thumb;
        }

        public String getVod_pic_slide() {
            return vod_pic_slide;
        }

        public String getVod_actor() {
            return vod_actor;
        }

        public String getVod_director() {
            return vod_director;
        }

        public String getVod_writer() {
            return vod_writer;
        }

        public String getVod_behind() {
            return vod_behind;
        }

        public String getVod_blurb() {
            return vod_blurb;
        }

        public String getVod_remarks() {
            return vod_remarks;
        }

        public String getVod_pubdate() {
            return vod_pubdate;
        }

        public int getVod_total() {
            return vod_total;
        }

        public String getVod_serial() {
            return vod_serial;
        }

        public String getVod_sg() {
            return vod_sg;
        }

        public String getVod_tv() {
            return vod_tv;
        }

        public String getVod_weekday() {
            return vod_weekday;
        }

        public String getVod_area() {
            return vod_area;
        }

        public String getVod_lang() {
            return vod_lang;
        }

        public String getVod_year() {
            return vod_year;
        }

        public String getVod_version() {
            return vod_version;
        }

        public String getVod_state() {
            return vod_state;
        }

        public String getVod_author() {
            return vod_author;
        }

        public String getVod_jumpurl() {
            return vod_jumpurl;
        }

        public String getVod_duration() {
            return vod_duration;
        }

        public int getVod_douban_id() {
            return vod_douban_id;
        }

        public String getVod_douban_score() {
            return vod_douban_score;
        }

        public String getVod_reurl() {
            return vod_reurl;
        }

        public String getVod_rel_vod() {
            return vod_rel_vod;
        }

        public String getVod_rel_art() {
            return vod_rel_art;
        }

        public String getVod_pwd() {
            return vod_pwd;
        }

        public String getVod_pwd_url() {
            return vod_pwd_url;
        }

        public String getVod_pwd_play() {
            return vod_pwd_play;
        }

        public String getVod_pwd_play_url() {
            return vod_pwd_play_url;
        }

        public String getVod_pwd_down() {
            return vod_pwd_down;
        }

        public String getVod_pwd_down_url() {
            return vod_pwd_down_url;
        }

        public String getVod_content() {
            return vod_content;
        }

        public String getVod_play_from() {
            return vod_play_from;
        }

        public String getVod_play_server() {
            return vod_play_server;
        }

        public String getVod_play_note() {
            return vod_play_note;
        }

        public String getVod_play_url() {
            return vod_play_url;
        }

        public String getVod_down_from() {
            return vod_down_from;
        }

        public String getVod_down_server() {
            return vod_down_server;
        }

        public String getVod_down_note() {
            return vod_down_note;
        }

        public String getVod_down_url() {
            return vod_down_url;
        }

        public int getVod_plot() {
            return vod_plot;
        }

        public String getVod_plot_name() {
            return vod_plot_name;
        }

        public String getVod_plot_detail() {
            return vod_plot_detail;
        }

        public TypeBean getType() {
            return type;
        }

        public int getVod_points() {
            return vod_points;
        }

        public int getVod_points_play() {
            return vod_points_play;
        }

        public int getVod_points_down() {
            return vod_points_down;
        }

        public int getVod_hits() {
            return vod_hits;
        }

        public int getVod_hits_day() {
            return vod_hits_day;
        }

        public int getVod_hits_week() {
            return vod_hits_week;
        }

        public int getVod_hits_month() {
            return vod_hits_month;
        }

        public int getVod_up() {
            return vod_up;
        }

        public int getVod_down() {
            return vod_down;
        }

        public String getVod_score() {
            return vod_score;
        }

        public int getVod_score_all() {
            return vod_score_all;
        }

        public int getVod_score_num() {
            return vod_score_num;
        }

        public int getVod_time() {
            return vod_time;
        }

        public int getVod_time_add() {
            return vod_time_add;
        }

        public int getVod_time_hits() {
            return vod_time_hits;
        }

        public int getVod_time_make() {
            return vod_time_make;
        }

        public int getVod_trysee() {
            return vod_trysee;
        }

        public int getVod_lock() {
            return vod_lock;
        }

        public String getVod_tpl() {
            return vod_tpl;
        }

        public String getVod_tpl_play() {
            return vod_tpl_play;
        }

        public String getVod_tpl_down() {
            return vod_tpl_down;
        }

        public int getVod_isend() {
            return vod_isend;
        }

        public int getVod_level() {
            return vod_level;
        }

        public int getVod_copyright() {
            return vod_copyright;
        }

        public int getComment_num() {
            return comment_num;
        }

        public int getUser_video() {
            return user_video;
        }

        /**
         * Returns the list held by the bean, not a copy, so adding or removing entries through it
         * changes what later calls see. It returns null when the reply had no vod_play_list.
         */
        public List<VodPlayListBean> getVod_play_list() {
            return vod_play_list;
        }

        /**
         * Follows the same sharing rule as the play list: the returned list is the bean's own, and
         * null means the key was absent or JSON null in the reply.
         */
        public List<RelVodsBean> getRel_vods() {
            return rel_vods;
        }

        /**
         * The setters below store values without range checks or copying. Gson never calls them
         * while parsing, so any check placed in a setter does not run for parsed beans.
         */
        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public void setType_id_1(int type_id_1) {
            this.type_id_1 = type_id_1;
        }

        /**
         * Accepts any object, so after a caller sets type_1, its value need not be one of the
         * types Gson would produce.
         */
        public void setType_1(Object type_1) {
            this.type_1 = type_1;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public void setVod_id(int vod_id) {
            this.vod_id = vod_id;
        }

        public void setVod_name(String vod_name) {
            this.vod_name = vod_name;
        }

        public void setVod_sub(String vod_sub) {
            this.vod_sub = vod_sub;
        }

        public void setVod_en(String vod_en) {
            this.vod_en = vod_en;
        }

        public void setVod_status(int vod_status) {
            this.vod_status = vod_status;
        }

        public void setVod_letter(String vod_letter) {
            this.vod_letter = vod_letter;
        }

        public void setVod_color(String vod_color) {
            this.vod_color = vod_color;
        }

        public void setVod_tag(String vod_tag) {
            this.vod_tag = vod_tag;
        }

        public void setVod_class(String vod_class) {
            this.vod_class = vod_class;
        }

        public void setVod_pic(String vod_pic) {
            this.vod_pic = vod_pic;
        }

        public void setVod_pic_thumb(String vod_pic_thumb) {
            this.vod_pic_thumb = vod_pic_thumb;
        }

        public void setVod_pic_slide(String vod_pic_slide) {
            this.vod_pic_slide = vod_pic_slide;
        }

        public void setVod_actor(String vod_actor) {
            this.vod_actor = vod_actor;
        }

        public void setVod_director(String vod_director) {
            this.vod_director = vod_director;
        }

        public void setVod_writer(String vod_writer) {
            this.vod_writer = vod_writer;
        }

        public void setVod_behind(String vod_behind) {
            this.vod_behind = vod_behind;
        }

        public void setVod_blurb(String vod_blurb) {
            this.vod_blurb = vod_blurb;
        }

        public void setVod_remarks(String vod_remarks) {
            this.vod_remarks = vod_remarks;
        }

        public void setVod_pubdate(String vod_pubdate) {
            this.vod_pubdate = vod_pubdate;
        }

        public void setVod_total(int vod_total) {
            this.vod_total = vod_total;
        }

        public void setVod_serial(String vod_serial) {
            this.vod_serial = vod_serial;
        }

        public void setVod_sg(String vod_sg) {
            this.vod_sg = vod_sg;
        }

        public void setVod_tv(String vod_tv) {
            this.vod_tv = vod_tv;
        }

        public void setVod_weekday(String vod_weekday) {
            this.vod_weekday = vod_weekday;
        }

        public void setVod_area(String vod_area) {
            this.vod_area = vod_area;
        }

        public void setVod_lang(String vod_lang) {
            this.vod_lang = vod_lang;
        }

        public void setVod_year(String vod_year) {
            this.vod_year = vod_year;
        }

        public void setVod_version(String vod_version) {
            this.vod_version = vod_version;
        }

        public void setVod_state(String vod_state) {
            this.vod_state = vod_state;
        }

        public void setVod_author(String vod_author) {
            this.vod_author = vod_author;
        }

        public void setVod_jumpurl(String vod_jumpurl) {
            this.vod_jumpurl = vod_jumpurl;
        }

        public void setVod_duration(String vod_duration) {
            this.vod_duration = vod_duration;
        }

        public void setVod_douban_id(int vod_douban_id) {
            this.vod_douban_id = vod_douban_id;
        }

        public void setVod_douban_score(String vod_douban_score) {
            this.vod_douban_score = vod_douban_score;
        }

        public void setVod_reurl(String vod_reurl) {
            this.vod_reurl = vod_reurl;
        }

        public void setVod_rel_vod(String vod_rel_vod) {
            this.vod_rel_vod = vod_rel_vod;
        }

        public void setVod_rel_art(String vod_rel_art) {
            this.vod_rel_art = vod_rel_art;
        }

        public void setVod_pwd(String vod_pwd) {
            this.vod_pwd = vod_pwd;
        }

        public void setVod_pwd_url(String vod_pwd_url) {
            this.vod_pwd_url = vod_pwd_url;
        }

        public void setVod_pwd_play(String vod_pwd_play) {
            this.vod_pwd_play = vod_pwd_play;
        }

        public void setVod_pwd_play_url(String vod_pwd_play_url) {
            this.vod_pwd_play_url = vod_pwd_play_url;
        }

        public void setVod_pwd_down(String vod_pwd_down) {
            this.vod_pwd_down = vod_pwd_down;
        }

        public void setVod_pwd_down_url(String vod_pwd_down_url) {
            this.vod_pwd_down_url = vod_pwd_down_url;
        }

        public void setVod_content(String vod_content) {
            this.vod_content = vod_content;
        }

        public void setVod_play_from(String vod_play_from) {
            this.vod_play_from = vod_play_from;
        }

        public void setVod_play_server(String vod_play_server) {
            this.vod_play_server = vod_play_server;
        }

        public void setVod_play_note(String vod_play_note) {
            this.vod_play_note = vod_play_note;
        }

        public void setVod_play_url(String vod_play_url) {
            this.vod_play_url = vod_play_url;
        }

        public void setVod_down_from(String vod_down_from) {
            this.vod_down_from = vod_down_from;
        }

        public void setVod_down_server(String vod_down_server) {
            this.vod_down_server = vod_down_server;
        }

        public void setVod_down_note(String vod_down_note) {
            this.vod_down_note = vod_down_note;
        }

        public void setVod_down_url(String vod_down_url) {
            this.vod_down_url = vod_down_url;
        }

        public void setVod_plot(int vod_plot) {
            this.vod_plot = vod_plot;
        }

        public void setVod_plot_name(String vod_plot_name) {
            this.vod_plot_name = vod_plot_name;
        }

        public void setVod_plot_detail(String vod_plot_detail) {
            this.vod_plot_detail = vod_plot_detail;
        }

        public void setType(TypeBean type) {
            this.type = type;
        }

        public void setVod_points(int vod_points) {
            this.vod_points = vod_points;
        }

        public void setVod_points_play(int vod_points_play) {
            this.vod_points_play = vod_points_play;
        }

        public void setVod_points_down(int vod_points_down) {
            this.vod_points_down = vod_points_down;
        }

        public void setVod_hits(int vod_hits) {
            this.vod_hits = vod_hits;
        }

        public void setVod_hits_day(int vod_hits_day) {
            this.vod_hits_day = vod_hits_day;
        }

        public void setVod_hits_week(int vod_hits_week) {
            this.vod_hits_week = vod_hits_week;
        }

        public void setVod_hits_month(int vod_hits_month) {
            this.vod_hits_month = vod_hits_month;
        }

        public void setVod_up(int vod_up) {
            this.vod_up = vod_up;
        }

        public void setVod_down(int vod_down) {
            this.vod_down = vod_down;
        }

        public void setVod_score(String vod_score) {
            this.vod_score = vod_score;
        }

        public void setVod_score_all(int vod_score_all) {
            this.vod_score_all = vod_score_all;
        }

        public void setVod_score_num(int vod_score_num) {
            this.vod_score_num = vod_score_num;
        }

        public void setVod_time(int vod_time) {
            this.vod_time = vod_time;
        }

        public void setVod_time_add(int vod_time_add) {
            this.vod_time_add = vod_time_add;
        }

        public void setVod_time_hits(int vod_time_hits) {
            this.vod_time_hits = vod_time_hits;
        }

        public void setVod_time_make(int vod_time_make) {
            this.vod_time_make = vod_time_make;
        }

        public void setVod_trysee(int vod_trysee) {
            this.vod_trysee = vod_trysee;
        }

        public void setVod_lock(int vod_lock) {
            this.vod_lock = vod_lock;
        }

        public void setVod_tpl(String vod_tpl) {
            this.vod_tpl = vod_tpl;
        }

        public void setVod_tpl_play(String vod_tpl_play) {
            this.vod_tpl_play = vod_tpl_play;
        }

        public void setVod_tpl_down(String vod_tpl_down) {
            this.vod_tpl_down = vod_tpl_down;
        }

        public void setVod_isend(int vod_isend) {
            this.vod_isend = vod_isend;
        }

        public void setVod_level(int vod_level) {
            this.vod_level = vod_level;
        }

        public void setVod_copyright(int vod_copyright) {
            this.vod_copyright = vod_copyright;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public void setUser_video(int user_video) {
            this.user_video = user_video;
        }

        /**
         * Stores the caller's list reference. Later changes the caller makes to that list show
         * through getVod_play_list.
         */
        public void setVod_play_list(List<VodPlayListBean> vod_play_list) {
            this.vod_play_list = vod_play_list;
        }

        public void setRel_vods(List<RelVodsBean> rel_vods) {
            this.rel_vods = rel_vods;
        }

        /**
         * Category object nested under a record's type key. Its fields follow the same conversion
         * rules as DataBean: ints accept numbers or numeric strings, and Strings keep literal
         * text. The two structured members are type_extend, a typed object, and childids, a
         * free-form Object. It is static, so Gson can build it on its own.
         */
        public static class TypeBean {

            private int type_id;
            private int type_pid;
            private String type_name;
            private String type_en;
            private int type_sort;
            private int type_mid;
            private String type_key;
            private String type_des;
            private String type_title;
            private String type_union;
            /**
             * Parsed as a nested object under type_extend. A JSON string or array at that key
             * fails the whole parse, because TypeExtendBean expects an object, while a missing key
             * or null leaves this field null.
             */
            private TypeExtendBean type_extend;
            private String type_tpl;
            private String type_tpl_list;
            private String type_tpl_detail;
            private String type_tpl_play;
            private String type_tpl_down;
            private int type_status;
            /**
             * Free-form like type_1: Gson stores a String, Double, Boolean, map or list depending
             * on the JSON. For example, "3,4" stays a single String, while [3,4] becomes a list
             * holding the Doubles 3.0 and 4.0.
             */
            private Object childids;

            /**
             * Parses a JSON array of category objects on its own, outside any record. Each element
             * is built as a TypeBean through the anonymous TypeToken, and an empty array gives an
             * empty list.
             */
            public static List<TypeBean> arrayTypeBeanFromData(String str) {

                Type listType = new TypeToken<ArrayList<TypeBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            /**
             * Parses a single category object. Its type_extend and childids are filled by the same
             * rules as when the category sits inside a record.
             */
            public static TypeBean objectFromData(String str) {

                return new Gson().fromJson(str, TypeBean.class);
            }

            public int getType_id() {
                return type_id;
            }

            public int getType_pid() {
                return type_pid;
            }

            public String getType_name() {
                return type_name;
            }

            public String getType_en() {
                return type_en;
            }

            public int getType_sort() {
                return type_sort;
            }

            public int getType_mid() {
                return type_mid;
            }

            public String getType_key() {
                return type_key;
            }

            public String getType_des() {
                return type_des;
            }

            public String getType_title() {
                return type_title;
            }

            public String getType_union() {
                return type_union;
            }

            public TypeExtendBean getType_extend() {
                return type_extend;
            }

            public String getType_tpl() {
                return type_tpl;
            }

            public String getType_tpl_list() {
                return type_tpl_list;
            }

            public String getType_tpl_detail() {
                return type_tpl_detail;
            }

            public String getType_tpl_play() {
                return type_tpl_play;
            }

            public String getType_tpl_down() {
                return type_tpl_down;
            }

            public int getType_status() {
                return type_status;
            }

            /**
             * Returns childids without conversion. Callers must branch on its run-time type, and
             * null covers both a missing key and a JSON null.
             */
            public Object getChildids() {
                return childids;
            }

            public void setType_id(int type_id) {
                this.type_id = type_id;
            }

            public void setType_pid(int type_pid) {
                this.type_pid = type_pid;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public void setType_en(String type_en) {
                this.type_en = type_en;
            }

            public void setType_sort(int type_sort) {
                this.type_sort = type_sort;
            }

            public void setType_mid(int type_mid) {
                this.type_mid = type_mid;
            }

            public void setType_key(String type_key) {
                this.type_key = type_key;
            }

            public void setType_des(String type_des) {
                this.type_des = type_des;
            }

            public void setType_title(String type_title) {
                this.type_title = type_title;
            }

            public void setType_union(String type_union) {
                this.type_union = type_union;
            }

            public void setType_extend(TypeExtendBean type_extend) {
                this.type_extend = type_extend;
            }

            public void setType_tpl(String type_tpl) {
                this.type_tpl = type_tpl;
            }

            public void setType_tpl_list(String type_tpl_list) {
                this.type_tpl_list = type_tpl_list;
            }

            public void setType_tpl_detail(String type_tpl_detail) {
                this.type_tpl_detail = type_tpl_detail;
            }

            public void setType_tpl_play(String type_tpl_play) {
                this.type_tpl_play = type_tpl_play;
            }

            public void setType_tpl_down(String type_tpl_down) {
                this.type_tpl_down = type_tpl_down;
            }

            public void setType_status(int type_status) {
                this.type_status = type_status;
            }

            public void setChildids(Object childids) {
                this.childids = childids;
            }

            /**
             * Holds the type_extend object of a TypeBean. Every field is a String, so numbers and
             * booleans under these keys become their literal text and none of them fails on a
             * numeric value. Only a nested object or array under one of its keys fails the parse.
             */
            public static class TypeExtendBean {

                /**
                 * The JSON key is class, a Java keyword that cannot name a field, so the field is
                 * called classX and the annotation maps it back. Without the annotation, Gson
                 * would look for a key named classX and leave the field null. The annotation, not
                 * the field name, decides the key, so the field may be renamed but the annotation
                 * string must stay as it is.
                 */
                @SerializedName("class")
                private String classX;
                private String year;
                private String state;
                private String area;
                private String lang;
                private String star;
                private String version;
                private String director;

                /**
                 * Parses a bare JSON array of these objects. The annotation on classX applies to
                 * each element as well, so the class key is read for every entry.
                 */
                public static List<TypeExtendBean> arrayTypeExtendBeanFromData(String str) {

                    Type listType = new TypeToken<ArrayList<TypeExtendBean>>() {
                    }.getType();

                    return new Gson().fromJson(str, listType);
                }

                public static TypeExtendBean objectFromData(String str) {

                    return new Gson().fromJson(str, TypeExtendBean.class);
                }

                /**
                 * Returns the value read from the JSON key class, not from any key named classX.
                 */
                public String getClassX() {
                    return classX;
                }

                public String getYear() {
                    return year;
                }

                public String getState() {
                    return state;
                }

                public String getArea() {
                    return area;
                }

                public String getLang() {
                    return lang;
                }

                public String getStar() {
                    return star;
                }

                public String getVersion() {
                    return version;
                }

                public String getDirector() {
                    return director;
                }

                /**
                 * Sets the value that stands for the JSON class key. The Java name differs only
                 * because class is a reserved word.
                 */
                public void setClassX(String classX) {
                    this.classX = classX;
                }

                public void setYear(String year) {
                    this.year = year;
                }

                public void setState(String state) {
                    this.state = state;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public void setLang(String lang) {
                    this.lang = lang;
                }

                public void setStar(String star) {
                    this.star = star;
                }

                public void setVersion(String version) {
                    this.version = version;
                }

                public void setDirector(String director) {
                    this.director = director;
                }
            }
        }

        /**
         * One play entry from a record's vod_play_list. It carries its own scalar values, one
         * PlayerInfoBean under player_info, a list of UrlsBean under urls, and a free-form
         * server_info. The single url string and the urls list come from separate keys and are
         * parsed independently; nothing here derives one from the other.
         */
        public static class VodPlayListBean {

            private int sid;
            private String from;
            private String server;
            private String note;
            private String url;
            /**
             * Read as sent and never compared with the size of urls. A reply with url_count 3 and
             * a two-element urls array parses without complaint, and the two values stay
             * different.
             */
            private int url_count;
            /**
             * Null when player_info is missing or JSON null. A non-object value there, such as a
             * string, fails the whole parse.
             */
            private PlayerInfoBean player_info;
            /**
             * Entries keep the JSON array order. An absent key leaves null, and an empty array
             * gives an empty list.
             */
            private List<UrlsBean> urls;
            /**
             * Free-form Object with the same run-time type choice as type_1. An object here
             * becomes a map keyed by its JSON names, and an empty JSON object becomes an empty
             * map.
             */
            private Object server_info;

            /**
             * Parses a JSON array of play entries directly, for input that holds the list without
             * the surrounding record.
             */
            public static List<VodPlayListBean> arrayVodPlayListBeanFromData(String str) {

                Type listType = new TypeToken<ArrayList<VodPlayListBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            public static VodPlayListBean objectFromData(String str) {

                return new Gson().fromJson(str, VodPlayListBean.class);
            }

            public int getSid() {
                return sid;
            }

            public String getFrom() {
                return from;
            }

            public String getServer() {
                return server;
            }

            public String getNote() {
                return note;
            }

            public String getUrl() {
                return url;
            }

            public int getUrl_count() {
                return url_count;
            }

            public PlayerInfoBean getPlayer_info() {
                return player_info;
            }

            /**
             * Returns the bean's own list, not a copy. Callers must handle null before iterating.
             */
            public List<UrlsBean> getUrls() {
                return urls;
            }

            public Object getServer_info() {
                return server_info;
            }

            public void setSid(int sid) {
                this.sid = sid;
            }

            public void setFrom(String from) {
                this.from = from;
            }

            public void setServer(String server) {
                this.server = server;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setUrl_count(int url_count) {
                this.url_count = url_count;
            }

            public void setPlayer_info(PlayerInfoBean player_info) {
                this.player_info = player_info;
            }

            public void setUrls(List<UrlsBean> urls) {
                this.urls = urls;
            }

            public void setServer_info(Object server_info) {
                this.server_info = server_info;
            }

            /**
             * Player settings nested under player_info. Every field is a String, so numbers and
             * booleans are kept as their literal text: 3 becomes "3" and true becomes "true". A
             * nested object or array under any key fails the parse. Its from field is stored apart
             * from the from fields of the entry and of each url, and nothing here keeps them
             * equal.
             */
            public static class PlayerInfoBean {

                private String features;
                private String kernel;
                private String ps;
                private String id;
                private String issethead;
                /**
                 * Declared as a String, so only text, a number or a boolean is accepted under
                 * headers. A JSON object or array here fails the parse of the whole reply.
                 */
                private String headers;
                private String parse;
                private String parse2;
                private String from;
                private String show;
                private String des;
                private String sort;
                private String tip;
                private String status;

                /**
                 * Parses a bare JSON array of player settings objects, each element built as a
                 * PlayerInfoBean through the anonymous TypeToken.
                 */
                public static List<PlayerInfoBean> arrayPlayerInfoBeanFromData(String str) {

                    Type listType = new TypeToken<ArrayList<PlayerInfoBean>>() {
                    }.getType();

                    return new Gson().fromJson(str, listType);
                }

                /**
                 * Parses one player settings object on its own. It follows the same String rules
                 * as when the object is nested in a play entry.
                 */
                public static PlayerInfoBean objectFromData(String str) {

                    return new Gson().fromJson(str, PlayerInfoBean.class);
                }

                public String getFeatures() {
                    return features;
                }

                public String getKernel() {
                    return kernel;
                }

                public String getPs() {
                    return ps;
                }

                public String getId() {
                    return id;
                }

                public String getIssethead() {
                    return issethead;
                }

                public String getHeaders() {
                    return headers;
                }

                public String getParse() {
                    return parse;
                }

                public String getParse2() {
                    return parse2;
                }

                public String getFrom() {
                    return from;
                }

                public String getShow() {
                    return show;
                }

                public String getDes() {
                    return des;
                }

                public String getSort() {
                    return sort;
                }

                public String getTip() {
                    return tip;
                }

                public String getStatus() {
                    return status;
                }

                public void setFeatures(String features) {
                    this.features = features;
                }

                public void setKernel(String kernel) {
                    this.kernel = kernel;
                }

                public void setPs(String ps) {
                    this.ps = ps;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setIssethead(String issethead) {
                    this.issethead = issethead;
                }

                public void setHeaders(String headers) {
                    this.headers = headers;
                }

                public void setParse(String parse) {
                    this.parse = parse;
                }

                public void setParse2(String parse2) {
                    this.parse2 = parse2;
                }

                public void setFrom(String from) {
                    this.from = from;
                }

                public void setShow(String show) {
                    this.show = show;
                }

                public void setDes(String des) {
                    this.des = des;
                }

                public void setSort(String sort) {
                    this.sort = sort;
                }

                public void setTip(String tip) {
                    this.tip = tip;
                }

                public void setStatus(String status) {
                    this.status = status;
                }
            }

            /**
             * One element of a play entry's urls list: an int nid plus three Strings. The int rule
             * applies to nid, so "4" and 4 both give 4 and a missing nid leaves 0. The Strings
             * keep their text as sent.
             */
            public static class UrlsBean {

                private int nid;
                private String from;
                private String url;
                private String name;

                /**
                 * Parses a bare JSON array of url elements, keeping their order. An empty array
                 * gives an empty list.
                 */
                public static List<UrlsBean> arrayUrlsBeanFromData(String str) {

                    Type listType = new TypeToken<ArrayList<UrlsBean>>() {
                    }.getType();

                    return new Gson().fromJson(str, listType);
                }

                public static UrlsBean objectFromData(String str) {

                    return new Gson().fromJson(str, UrlsBean.class);
                }

                public int getNid() {
                    return nid;
                }

                public String getFrom() {
                    return from;
                }

                public String getUrl() {
                    return url;
                }

                public String getName() {
                    return name;
                }

                public void setNid(int nid) {
                    this.nid = nid;
                }

                public void setFrom(String from) {
                    this.from = from;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }

        /**
         * Related record from rel_vods. It repeats most DataBean fields under the same names and
         * conversion rules, but as a separate class, so a RelVodsBean cannot be passed where a
         * DataBean is expected. Changes to one class's fields are not mirrored in the other. Its
         * nested type object uses TypeBeanX rather than TypeBean.
         */
        public static class RelVodsBean {

            private int group_id;
            private int type_id_1;
            private Object type_1;
            private int type_id;
            private int vod_id;
            private String vod_name;
            private String vod_sub;
            private String vod_en;
            private int vod_status;
            private String vod_letter;
            private String vod_color;
            private String vod_tag;
            private String vod_class;
            private String vod_pic;
            private String vod_pic_thumb;
            private String vod_pic_slide;
            private String vod_actor;
            private String vod_director;
            private String vod_writer;
            private String vod_behind;
            private String vod_blurb;
            private String vod_remarks;
            private String vod_pubdate;
            private int vod_total;
            private String vod_serial;
            /**
             * Unlike DataBean, there is no vod_sg field between vod_serial and vod_tv here, so a
             * vod_sg key in a related entry is dropped during parsing.
             */
            private String vod_tv;
            private String vod_weekday;
            private String vod_area;
            private String vod_lang;
            private String vod_year;
            private String vod_version;
            private String vod_state;
            private String vod_author;
            private String vod_jumpurl;
            private String vod_duration;
            private int vod_douban_id;
            private String vod_douban_score;
            private String vod_reurl;
            private String vod_rel_vod;
            private String vod_rel_art;
            private String vod_pwd;
            private String vod_pwd_url;
            private String vod_pwd_play;
            private String vod_pwd_play_url;
            private String vod_pwd_down;
            private String vod_pwd_down_url;
            private String vod_play_from;
            private String vod_play_server;
            private String vod_play_note;
            private String vod_play_url;
            private String vod_down_from;
            private String vod_down_server;
            private String vod_down_note;
            private String vod_down_url;
            private int vod_plot;
            private String vod_plot_name;
            private String vod_plot_detail;
            private int vod_hits;
            private int vod_hits_day;
            private int vod_hits_week;
            private int vod_hits_month;
            private int vod_up;
            private int vod_down;
            private String vod_score;
            private int vod_score_all;
            private int vod_score_num;
            private int vod_time;
            private int vod_time_add;
            private int vod_time_hits;
            private int vod_time_make;
            private int vod_trysee;
            private int vod_lock;
            private String vod_tpl;
            private String vod_tpl_play;
            private String vod_tpl_down;
            private int vod_isend;
            private int vod_level;
            private int vod_copyright;
            /**
             * The points fields sit after vod_copyright here rather than after the type field as
             * in DataBean. Gson matches by name, so declaration order has no effect on parsing.
             */
            private int vod_points;
            private int vod_points_play;
            private int vod_points_down;
            /**
             * vod_content is declared late in this class, but it is read from the same key as in
             * DataBean.
             */
            private String vod_content;
            /**
             * A type_name string kept on the related entry itself and read from its own key. No
             * code copies it from, or checks it against, type.getType_name(), so the two may
             * differ or either may be null.
             */
            private String type_name;
            /**
             * Nested type object parsed as TypeBeanX. It is null when the key is absent or JSON
             * null, and a non-object value fails the parse.
             */
            private TypeBeanX type;

            /**
             * Parses a bare JSON array of related records, each built as a RelVodsBean. Keys found
             * only in full records, such as vod_play_list, are skipped.
             */
            public static List<RelVodsBean> arrayRelVodsBeanFromData(String str) {

                Type listType = new TypeToken<ArrayList<RelVodsBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            /**
             * Parses one related record object. Passing a full record here drops its play list and
             * nested related list, because this class has no fields for them.
             */
            public static RelVodsBean objectFromData(String str) {

                return new Gson().fromJson(str, RelVodsBean.class);
            }

            public int getGroup_id() {
                return group_id;
            }

            public int getType_id_1() {
                return type_id_1;
            }

            public Object getType_1() {
                return type_1;
            }

            public int getType_id() {
                return type_id;
            }

            public int getVod_id() {
                return vod_id;
            }

            public String getVod_name() {
                return vod_name;
            }

            public String getVod_sub() {
                return vod_sub;
            }

            public String getVod_en() {
                return vod_en;
            }

            public int getVod_status() {
                return vod_status;
            }

            public String getVod_letter() {
                return vod_letter;
            }

            public String getVod_color() {
                return vod_color;
            }

            public String getVod_tag() {
                return vod_tag;
            }

            public String getVod_class() {
                return vod_class;
            }

            public String getVod_pic() {
                return vod_pic;
            }

            public String getVod_pic_thumb() {
                return vod_pic_thumb;
            }

            public String getVod_pic_slide() {
                return vod_pic_slide;
            }

            public String getVod_actor() {
                return vod_actor;
            }

            public String getVod_director() {
                return vod_director;
            }

            public String getVod_writer() {
                return vod_writer;
            }

            public String getVod_behind() {
                return vod_behind;
            }

            public String getVod_blurb() {
                return vod_blurb;
            }

            public String getVod_remarks() {
                return vod_remarks;
            }

            public String getVod_pubdate() {
                return vod_pubdate;
            }

            public int getVod_total() {
                return vod_total;
            }

            public String getVod_serial() {
                return vod_serial;
            }

            public String getVod_tv() {
                return vod_tv;
            }

            public String getVod_weekday() {
                return vod_weekday;
            }

            public String getVod_area() {
                return vod_area;
            }

            public String getVod_lang() {
                return vod_lang;
            }

            public String getVod_year() {
                return vod_year;
            }

            public String getVod_version() {
                return vod_version;
            }

            public String getVod_state() {
                return vod_state;
            }

            public String getVod_author() {
                return vod_author;
            }

            public String getVod_jumpurl() {
                return vod_jumpurl;
            }

            public String getVod_duration() {
                return vod_duration;
            }

            public int getVod_douban_id() {
                return vod_douban_id;
            }

            public String getVod_douban_score() {
                return vod_douban_score;
            }

            public String getVod_reurl() {
                return vod_reurl;
            }

            public String getVod_rel_vod() {
                return vod_rel_vod;
            }

            public String getVod_rel_art() {
                return vod_rel_art;
            }

            public String getVod_pwd() {
                return vod_pwd;
            }

            public String getVod_pwd_url() {
                return vod_pwd_url;
            }

            public String getVod_pwd_play() {
                return vod_pwd_play;
            }

            public String getVod_pwd_play_url() {
                return vod_pwd_play_url;
            }

            public String getVod_pwd_down() {
                return vod_pwd_down;
            }

            public String getVod_pwd_down_url() {
                return vod_pwd_down_url;
            }

            public String getVod_play_from() {
                return vod_play_from;
            }

            public String getVod_play_server() {
                return vod_play_server;
            }

            public String getVod_play_note() {
                return vod_play_note;
            }

            public String getVod_play_url() {
                return vod_play_url;
            }

            public String getVod_down_from() {
                return vod_down_from;
            }

            public String getVod_down_server() {
                return vod_down_server;
            }

            public String getVod_down_note() {
                return vod_down_note;
            }

            public String getVod_down_url() {
                return vod_down_url;
            }

            public int getVod_plot() {
                return vod_plot;
            }

            public String getVod_plot_name() {
                return vod_plot_name;
            }

            public String getVod_plot_detail() {
                return vod_plot_detail;
            }

            public int getVod_hits() {
                return vod_hits;
            }

            public int getVod_hits_day() {
                return vod_hits_day;
            }

            public int getVod_hits_week() {
                return vod_hits_week;
            }

            public int getVod_hits_month() {
                return vod_hits_month;
            }

            public int getVod_up() {
                return vod_up;
            }

            public int getVod_down() {
                return vod_down;
            }

            public String getVod_score() {
                return vod_score;
            }

            public int getVod_score_all() {
                return vod_score_all;
            }

            public int getVod_score_num() {
                return vod_score_num;
            }

            public int getVod_time() {
                return vod_time;
            }

            public int getVod_time_add() {
                return vod_time_add;
            }

            public int getVod_time_hits() {
                return vod_time_hits;
            }

            public int getVod_time_make() {
                return vod_time_make;
            }

            public int getVod_trysee() {
                return vod_trysee;
            }

            public int getVod_lock() {
                return vod_lock;
            }

            public String getVod_tpl() {
                return vod_tpl;
            }

            public String getVod_tpl_play() {
                return vod_tpl_play;
            }

            public String getVod_tpl_down() {
                return vod_tpl_down;
            }

            public int getVod_isend() {
                return vod_isend;
            }

            public int getVod_level() {
                return vod_level;
            }

            public int getVod_copyright() {
                return vod_copyright;
            }

            public int getVod_points() {
                return vod_points;
            }

            public int getVod_points_play() {
                return vod_points_play;
            }

            public int getVod_points_down() {
                return vod_points_down;
            }

            public String getVod_content() {
                return vod_content;
            }

            public String getType_name() {
                return type_name;
            }

            /**
             * Returns the TypeBeanX held by the entry, not a TypeBean. Code shared with DataBean's
             * getType must handle the two classes separately.
             */
            public TypeBeanX getType() {
                return type;
            }

            public void setGroup_id(int group_id) {
                this.group_id = group_id;
            }

            public void setType_id_1(int type_id_1) {
                this.type_id_1 = type_id_1;
            }

            /**
             * Accepts any object, as the DataBean counterpart does. Values set here are not
             * limited to the types Gson produces.
             */
            public void setType_1(Object type_1) {
                this.type_1 = type_1;
            }

            public void setType_id(int type_id) {
                this.type_id = type_id;
            }

            public void setVod_id(int vod_id) {
                this.vod_id = vod_id;
            }

            public void setVod_name(String vod_name) {
                this.vod_name = vod_name;
            }

            public void setVod_sub(String vod_sub) {
                this.vod_sub = vod_sub;
            }

            public void setVod_en(String vod_en) {
                this.vod_en = vod_en;
            }

            public void setVod_status(int vod_status) {
                this.vod_status = vod_status;
            }

            public void setVod_letter(String vod_letter) {
                this.vod_letter = vod_letter;
            }

            public void setVod_color(String vod_color) {
                this.vod_color = vod_color;
            }

            public void setVod_tag(String vod_tag) {
                this.vod_tag = vod_tag;
            }

            public void setVod_class(String vod_class) {
                this.vod_class = vod_class;
            }

            public void setVod_pic(String vod_pic) {
                this.vod_pic = vod_pic;
            }

            public void setVod_pic_thumb(String vod_pic_thumb) {
                this.vod_pic_thumb = vod_pic_thumb;
            }

            public void setVod_pic_slide(String vod_pic_slide) {
                this.vod_pic_slide = vod_pic_slide;
            }

            public void setVod_actor(String vod_actor) {
                this.vod_actor = vod_actor;
            }

            public void setVod_director(String vod_director) {
                this.vod_director = vod_director;
            }

            public void setVod_writer(String vod_writer) {
                this.vod_writer = vod_writer;
            }

            public void setVod_behind(String vod_behind) {
                this.vod_behind = vod_behind;
            }

            public void setVod_blurb(String vod_blurb) {
                this.vod_blurb = vod_blurb;
            }

            public void setVod_remarks(String vod_remarks) {
                this.vod_remarks = vod_remarks;
            }

            public void setVod_pubdate(String vod_pubdate) {
                this.vod_pubdate = vod_pubdate;
            }

            public void setVod_total(int vod_total) {
                this.vod_total = vod_total;
            }

            public void setVod_serial(String vod_serial) {
                this.vod_serial = vod_serial;
            }

            public void setVod_tv(String vod_tv) {
                this.vod_tv = vod_tv;
            }

            public void setVod_weekday(String vod_weekday) {
                this.vod_weekday = vod_weekday;
            }

            public void setVod_area(String vod_area) {
                this.vod_area = vod_area;
            }

            public void setVod_lang(String vod_lang) {
                this.vod_lang = vod_lang;
            }

            public void setVod_year(String vod_year) {
                this.vod_year = vod_year;
            }

            public void setVod_version(String vod_version) {
                this.vod_version = vod_version;
            }

            public void setVod_state(String vod_state) {
                this.vod_state = vod_state;
            }

            public void setVod_author(String vod_author) {
                this.vod_author = vod_author;
            }

            public void setVod_jumpurl(String vod_jumpurl) {
                this.vod_jumpurl = vod_jumpurl;
            }

            public void setVod_duration(String vod_duration) {
                this.vod_duration = vod_duration;
            }

            public void setVod_douban_id(int vod_douban_id) {
                this.vod_douban_id = vod_douban_id;
            }

            public void setVod_douban_score(String vod_douban_score) {
                this.vod_douban_score = vod_douban_score;
            }

            public void setVod_reurl(String vod_reurl) {
                this.vod_reurl = vod_reurl;
            }

            public void setVod_rel_vod(String vod_rel_vod) {
                this.vod_rel_vod = vod_rel_vod;
            }

            public void setVod_rel_art(String vod_rel_art) {
                this.vod_rel_art = vod_rel_art;
            }

            public void setVod_pwd(String vod_pwd) {
                this.vod_pwd = vod_pwd;
            }

            public void setVod_pwd_url(String vod_pwd_url) {
                this.vod_pwd_url = vod_pwd_url;
            }

            public void setVod_pwd_play(String vod_pwd_play) {
                this.vod_pwd_play = vod_pwd_play;
            }

            public void setVod_pwd_play_url(String vod_pwd_play_url) {
                this.vod_pwd_play_url = vod_pwd_play_url;
            }

            public void setVod_pwd_down(String vod_pwd_down) {
                this.vod_pwd_down = vod_pwd_down;
            }

            public void setVod_pwd_down_url(String vod_pwd_down_url) {
                this.vod_pwd_down_url = vod_pwd_down_url;
            }

            public void setVod_play_from(String vod_play_from) {
                this.vod_play_from = vod_play_from;
            }

            public void setVod_play_server(String vod_play_server) {
                this.vod_play_server = vod_play_server;
            }

            public void setVod_play_note(String vod_play_note) {
                this.vod_play_note = vod_play_note;
            }

            public void setVod_play_url(String vod_play_url) {
                this.vod_play_url = vod_play_url;
            }

            public void setVod_down_from(String vod_down_from) {
                this.vod_down_from = vod_down_from;
            }

            public void setVod_down_server(String vod_down_server) {
                this.vod_down_server = vod_down_server;
            }

            public void setVod_down_note(String vod_down_note) {
                this.vod_down_note = vod_down_note;
            }

            public void setVod_down_url(String vod_down_url) {
                this.vod_down_url = vod_down_url;
            }

            public void setVod_plot(int vod_plot) {
                this.vod_plot = vod_plot;
            }

            public void setVod_plot_name(String vod_plot_name) {
                this.vod_plot_name = vod_plot_name;
            }

            public void setVod_plot_detail(String vod_plot_detail) {
                this.vod_plot_detail = vod_plot_detail;
            }

            public void setVod_hits(int vod_hits) {
                this.vod_hits = vod_hits;
            }

            public void setVod_hits_day(int vod_hits_day) {
                this.vod_hits_day = vod_hits_day;
            }

            public void setVod_hits_week(int vod_hits_week) {
                this.vod_hits_week = vod_hits_week;
            }

            public void setVod_hits_month(int vod_hits_month) {
                this.vod_hits_month = vod_hits_month;
            }

            public void setVod_up(int vod_up) {
                this.vod_up = vod_up;
            }

            public void setVod_down(int vod_down) {
                this.vod_down = vod_down;
            }

            public void setVod_score(String vod_score) {
                this.vod_score = vod_score;
            }

            public void setVod_score_all(int vod_score_all) {
                this.vod_score_all = vod_score_all;
            }

            public void setVod_score_num(int vod_score_num) {
                this.vod_score_num = vod_score_num;
            }

            public void setVod_time(int vod_time) {
                this.vod_time = vod_time;
            }

            public void setVod_time_add(int vod_time_add) {
                this.vod_time_add = vod_time_add;
            }

            public void setVod_time_hits(int vod_time_hits) {
                this.vod_time_hits = vod_time_hits;
            }

            public void setVod_time_make(int vod_time_make) {
                this.vod_time_make = vod_time_make;
            }

            public void setVod_trysee(int vod_trysee) {
                this.vod_trysee = vod_trysee;
            }

            public void setVod_lock(int vod_lock) {
                this.vod_lock = vod_lock;
            }

            public void setVod_tpl(String vod_tpl) {
                this.vod_tpl = vod_tpl;
            }

            public void setVod_tpl_play(String vod_tpl_play) {
                this.vod_tpl_play = vod_tpl_play;
            }

            public void setVod_tpl_down(String vod_tpl_down) {
                this.vod_tpl_down = vod_tpl_down;
            }

            public void setVod_isend(int vod_isend) {
                this.vod_isend = vod_isend;
            }

            public void setVod_level(int vod_level) {
                this.vod_level = vod_level;
            }

            public void setVod_copyright(int vod_copyright) {
                this.vod_copyright = vod_copyright;
            }

            public void setVod_points(int vod_points) {
                this.vod_points = vod_points;
            }

            public void setVod_points_play(int vod_points_play) {
                this.vod_points_play = vod_points_play;
            }

            public void setVod_points_down(int vod_points_down) {
                this.vod_points_down = vod_points_down;
            }

            public void setVod_content(String vod_content) {
                this.vod_content = vod_content;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public void setType(TypeBeanX type) {
                this.type = type;
            }

            /**
             * Same field names and rules as TypeBean, but typed separately for related entries,
             * with type_extend parsed as TypeExtendBeanX. A TypeBean and a TypeBeanX cannot be
             * assigned to each other, so code that handles both must read each through its own
             * getters.
             */
            public static class TypeBeanX {

                private int type_id;
                private int type_pid;
                private String type_name;
                private String type_en;
                private int type_sort;
                private int type_mid;
                private String type_key;
                private String type_des;
                private String type_title;
                private String type_union;
                /**
                 * Parsed as a TypeExtendBeanX object. A string or array under type_extend fails
                 * the whole parse, just as in TypeBean.
                 */
                private TypeExtendBeanX type_extend;
                private String type_tpl;
                private String type_tpl_list;
                private String type_tpl_detail;
                private String type_tpl_play;
                private String type_tpl_down;
                private int type_status;
                /**
                 * Free-form Object: a number becomes a Double, an array a list and an object a
                 * map. Null covers both a missing key and a JSON null.
                 */
                private Object childids;

                /**
                 * Parses a bare JSON array of category objects into TypeBeanX elements through the
                 * anonymous TypeToken.
                 */
                public static List<TypeBeanX> arrayTypeBeanXFromData(String str) {

                    Type listType = new TypeToken<ArrayList<TypeBeanX>>() {
                    }.getType();

                    return new Gson().fromJson(str, listType);
                }

                /**
                 * Parses one category object as a TypeBeanX. Its type_extend is built as a
                 * TypeExtendBeanX.
                 */
                public static TypeBeanX objectFromData(String str) {

                    return new Gson().fromJson(str, TypeBeanX.class);
                }

                public int getType_id() {
                    return type_id;
                }

                public int getType_pid() {
                    return type_pid;
                }

                public String getType_name() {
                    return type_name;
                }

                public String getType_en() {
                    return type_en;
                }

                public int getType_sort() {
                    return type_sort;
                }

                public int getType_mid() {
                    return type_mid;
                }

                public String getType_key() {
                    return type_key;
                }

                public String getType_des() {
                    return type_des;
                }

                public String getType_title() {
                    return type_title;
                }

                public String getType_union() {
                    return type_union;
                }

                public TypeExtendBeanX getType_extend() {
                    return type_extend;
                }

                public String getType_tpl() {
                    return type_tpl;
                }

                public String getType_tpl_list() {
                    return type_tpl_list;
                }

                public String getType_tpl_detail() {
                    return type_tpl_detail;
                }

                public String getType_tpl_play() {
                    return type_tpl_play;
                }

                public String getType_tpl_down() {
                    return type_tpl_down;
                }

                public int getType_status() {
                    return type_status;
                }

                /**
                 * Returns childids without conversion. Callers must test its run-time type before
                 * casting.
                 */
                public Object getChildids() {
                    return childids;
                }

                public void setType_id(int type_id) {
                    this.type_id = type_id;
                }

                public void setType_pid(int type_pid) {
                    this.type_pid = type_pid;
                }

                public void setType_name(String type_name) {
                    this.type_name = type_name;
                }

                public void setType_en(String type_en) {
                    this.type_en = type_en;
                }

                public void setType_sort(int type_sort) {
                    this.type_sort = type_sort;
                }

                public void setType_mid(int type_mid) {
                    this.type_mid = type_mid;
                }

                public void setType_key(String type_key) {
                    this.type_key = type_key;
                }

                public void setType_des(String type_des) {
                    this.type_des = type_des;
                }

                public void setType_title(String type_title) {
                    this.type_title = type_title;
                }

                public void setType_union(String type_union) {
                    this.type_union = type_union;
                }

                public void setType_extend(TypeExtendBeanX type_extend) {
                    this.type_extend = type_extend;
                }

                public void setType_tpl(String type_tpl) {
                    this.type_tpl = type_tpl;
                }

                public void setType_tpl_list(String type_tpl_list) {
                    this.type_tpl_list = type_tpl_list;
                }

                public void setType_tpl_detail(String type_tpl_detail) {
                    this.type_tpl_detail = type_tpl_detail;
                }

                public void setType_tpl_play(String type_tpl_play) {
                    this.type_tpl_play = type_tpl_play;
                }

                public void setType_tpl_down(String type_tpl_down) {
                    this.type_tpl_down = type_tpl_down;
                }

                public void setType_status(int type_status) {
                    this.type_status = type_status;
                }

                public void setChildids(Object childids) {
                    this.childids = childids;
                }

                /**
                 * Counterpart of TypeExtendBean for TypeBeanX, with the same eight String fields
                 * and the same mapping of the class key. Numbers and booleans become literal text,
                 * and nested objects or arrays fail the parse.
                 */
                public static class TypeExtendBeanX {

                    /**
                     * Maps the JSON key class to classX, as TypeExtendBean does. Without this
                     * annotation, related entries alone would lose the class value, and the field
                     * would stay null.
                     */
                    @SerializedName("class")
                    private String classX;
                    private String year;
                    private String state;
                    private String area;
                    private String lang;
                    private String star;
                    private String version;
                    private String director;

                    /**
                     * Parses a bare JSON array of these objects, applying the class key mapping to
                     * each element.
                     */
                    public static List<TypeExtendBeanX> arrayTypeExtendBeanXFromData(String str) {

                        Type listType = new TypeToken<ArrayList<TypeExtendBeanX>>() {
                        }.getType();

                        return new Gson().fromJson(str, listType);
                    }

                    /**
                     * Parses one such object on its own, using the same key mapping as when it is
                     * nested.
                     */
                    public static TypeExtendBeanX objectFromData(String str) {

                        return new Gson().fromJson(str, TypeExtendBeanX.class);
                    }

                    /**
                     * Returns the value read from the JSON key class.
                     */
                    public String getClassX() {
                        return classX;
                    }

                    public String getYear() {
                        return year;
                    }

                    public String getState() {
                        return state;
                    }

                    public String getArea() {
                        return area;
                    }

                    public String getLang() {
                        return lang;
                    }

                    public String getStar() {
                        return star;
                    }

                    public String getVersion() {
                        return version;
                    }

                    public String getDirector() {
                        return director;
                    }

                    /**
                     * Sets the value that stands for the JSON class key. Gson does not call this
                     * during parsing, because it writes the field directly.
                     */
                    public void setClassX(String classX) {
                        this.classX = classX;
                    }

                    public void setYear(String year) {
                        this.year = year;
                    }

                    public void setState(String state) {
                        this.state = state;
                    }

                    public void setArea(String area) {
                        this.area = area;
                    }

                    public void setLang(String lang) {
                        this.lang = lang;
                    }

                    public void setStar(String star) {
                        this.star = star;
                    }

                    public void setVersion(String version) {
                        this.version = version;
                    }

                    public void setDirector(String director) {
                        this.director = director;
                    }
                }
            }
        }
    }
}
