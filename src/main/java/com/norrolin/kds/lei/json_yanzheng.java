/*
 * Holds a flat JSON object of sixteen fields, three of them lists of strings, filled by Gson
 * through field names that must match the JSON keys exactly. Only the plain Gson factories exist
 * here, with no keyed variants and no org.json step, so malformed input surfaces as Gson's own
 * unchecked exception.
 */
package com.norrolin.kds.lei;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class json_yanzheng {

    /**
     * The two int fields read 0 when their keys are absent, while every String and List field
     * reads null instead.
     */
    private int adgailv;
    private int adtype;
    private String apkurl;
    private String banben;
    private String gonggao;
    /**
     * isup is declared as a String, not a boolean, so any check against it compares text.
     */
    private String isup;
    private List<String> jiekou;
    private String jxurl;
    private List<String> lines;
    private String namea;
    private String qqqun;
    private String tuiguangma;
    private String upmsg;
    private String uppanurl;
    private String upurl;
    private List<String> viporder;

    /**
     * The TypeToken keeps the element type, so each array element becomes a json_yanzheng rather
     * than a generic map.
     */
    public static List<json_yanzheng> arrayjson_yanzhengFromData(String str) {

        Type listType = new TypeToken<ArrayList<json_yanzheng>>(){}.getType();

        return new Gson().fromJson(str, listType);
    }

    public static json_yanzheng objectFromData(String str) {

        return new Gson().fromJson(str, json_yanzheng.class);
    }

    public int getAdgailv() {
        return adgailv;
    }

    public int getAdtype() {
        return adtype;
    }

    public String getApkurl() {
        return apkurl;
    }

    public String getBanben() {
        return banben;
    }

    public String getGonggao() {
        return gonggao;
    }

    public String getIsup() {
        return isup;
    }

    /**
     * The list getters hand back the list Gson built, so callers share it with this object.
     */
    public List<String> getJiekou() {
        return jiekou;
    }

    public String getJxurl() {
        return jxurl;
    }

    public List<String> getLines() {
        return lines;
    }

    public String getNamea() {
        return namea;
    }

    public String getQqqun() {
        return qqqun;
    }

    public String getTuiguangma() {
        return tuiguangma;
    }

    public String getUpmsg() {
        return upmsg;
    }

    public String getUppanurl() {
        return uppanurl;
    }

    public String getUpurl() {
        return upurl;
    }

    public List<String> getViporder() {
        return viporder;
    }

    public void setAdgailv(int adgailv) {
        this.adgailv = adgailv;
    }

    public void setAdtype(int adtype) {
        this.adtype = adtype;
    }

    public void setApkurl(String apkurl) {
        this.apkurl = apkurl;
    }

    public void setBanben(String banben) {
        this.banben = banben;
    }

    public void setGonggao(String gonggao) {
        this.gonggao = gonggao;
    }

    public void setIsup(String isup) {
        this.isup = isup;
    }

    public void setJiekou(List<String> jiekou) {
        this.jiekou = jiekou;
    }

    public void setJxurl(String jxurl) {
        this.jxurl = jxurl;
    }

    public void setLines(List<String> lines) {
        this.lines = lines;
    }

    public void setNamea(String namea) {
        this.namea = namea;
    }

    public void setQqqun(String qqqun) {
        this.qqqun = qqqun;
    }

    public void setTuiguangma(String tuiguangma) {
        this.tuiguangma = tuiguangma;
    }

    public void setUpmsg(String upmsg) {
        this.upmsg = upmsg;
    }

    public void setUppanurl(String uppanurl) {
        this.uppanurl = uppanurl;
    }

    public void setUpurl(String upurl) {
        this.upurl = upurl;
    }

    public void setViporder(List<String> viporder) {
        this.viporder = viporder;
    }

}
