/*
 * Turns a Sogou detail page into display data in two steps. GetZiliao runs first: it pulls an
 * embedded JSON blob out of the page text by regex, orders the source site ids by their position
 * in AppConfig.tagList, and fills the parallel Siteid and Vids lists along with summary, cast,
 * year, area, gid, vtype and, outside the variety type, the episode count. Jx_Jome_Getdatas then
 * builds one map per source with a "name" and either an infolist of episode links or a list-page
 * URL. GetZiYuan_ZongYi scrapes episode names and URLs from the response of that list page.
 */
package com.norrolin.kds.lei;

import com.norrolin.kds.gongju.AppConfig;
import com.norrolin.kds.gongju.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.regex.Matcher;

//////////////////搜狗软件,视频解析及详情//////////////////////
public class jx_home_xiangqing_sog {

    /**
     * Type codes passed as inttyte or inttype; only JxXiangQingZy uses a different regex and a
     * different builder.
     */
    public static final int JxXiangQingDy = 0;
    public static final int JxXiangQingDsj = 1;
    public static final int JxXiangQingZy = 2;
    public static final int JxXiangQingDm = 3;


    /**
     * A type code outside 0 to 3 matches no case and returns the empty list created above.
     */
    public static ArrayList<HashMap<String, Object>> Jx_Jome_Getdatas(SogouZiliao datas, int inttyte) {
        ArrayList<HashMap<String, Object>> listdata = new ArrayList<>();
        switch (inttyte) {
            case JxXiangQingDy:
            case JxXiangQingDsj:
                listdata = jx_home_xiangqing_sogou_dy(datas);
                break;
            case JxXiangQingZy:
                listdata = jx_home_xiangqing_sogou_zy(datas);
                break;
            case JxXiangQingDm:
                listdata = jx_home_xiangqing_sogou_dy(datas);
                break;
        }
        return listdata;
    }
    /**
     * Reads Siteid and Vids at the same index i, relying on GetZiliao having filled them in
     * matching order.
     */
    private static ArrayList<HashMap<String, Object>> jx_home_xiangqing_sogou_dy(SogouZiliao datas) {
        ArrayList<HashMap<String, Object>> listdata = new ArrayList<>();
        // JiShu must hold a decimal number here, or parseInt below throws NumberFormatException;
        // "0" takes the single-link branch.
        if (!datas.JiShu.equals("0")) {
            for (int i = 0; i < datas.Vids.size(); i++) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("name", "线路" + datas.Siteid.get(i));
                infolist night = new infolist();
                // For example, JiShu "3" yields names "1", "2" and "3" with index=1, 2 and 3 in
                // the links, all sharing this source's vid.
                for (int b = 0; b < Integer.parseInt(datas.JiShu); b++) {
                    night.linkdatas.add("http://m.kan.sogou.com/epjump?gid=" + datas.Gid + "&vid=" + datas.Vids.get(i) + "&index=" + (b + 1) + "&vtype=" + datas.Vtype);
                    night.namedatas.add((b + 1) + "");
                }
                map.put("data", night);
                listdata.add(map);
            }
        } else {
            for (int i = 0; i < datas.Vids.size(); i++) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("name", "线路" + datas.Siteid.get(i));
                infolist night = new infolist();
                // This single link carries only vid and vtype, without gid or index.
                night.linkdatas.add("http://m.kan.sogou.com/epjump?vid=" + datas.Vids.get(i) + "&vtype=" + datas.Vtype);
                night.namedatas.add("超清");
                map.put("data", night);
                listdata.add(map);
            }
        }
        return listdata;
    }

    ////////////////////////////////////////综艺////////////////////////////////////////////////////
    private static ArrayList<HashMap<String, Object>> jx_home_xiangqing_sogou_zy(SogouZiliao datas) {
        ArrayList<HashMap<String, Object>> listdata = new ArrayList<>();
        for (int i = 0; i < datas.Vids.size(); i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("name", "线路" + datas.Siteid.get(i));
            // Here "data" holds a String URL, not an infolist, so consumers must handle the type
            // per branch.
            map.put("data", "http://m.kan.sogou.com/varietyCurEpList?vid=" + datas.Vids.get(i) + "&page=10000");
            listdata.add(map);
        }
        return listdata;
    }

    public static String Jx_Home_Getjianjie(SogouZiliao datas, int inttype) {
        String jianjie = "";
        switch (inttype) {
            case JxXiangQingDy:
            case JxXiangQingDsj:
            case JxXiangQingZy:
            case JxXiangQingDm:
                jianjie = datas.JianJie;
                break;
        }
        return jianjie;
    }

    public static String Jx_Home_Getnames(SogouZiliao datas, int inttype) {
        String names = "";
        switch (inttype) {
            case JxXiangQingDy:
            case JxXiangQingDsj:
            case JxXiangQingDm:
            case JxXiangQingZy:
                names = jx_home_getnames_sogou(datas);
                break;
        }
        return names;
    }

    private static String jx_home_getnames_sogou(SogouZiliao datas) {
        String yanyuan;
        // Example: a 15-character cast string becomes its first 11 characters plus "...", 14 in
        // total.
        if (datas.YanYuan.length() > 11) {
            yanyuan = datas.YanYuan.substring(0, 11) + "...";
        } else {
            yanyuan = datas.YanYuan;
        }
        String names = "上映:" + datas.Year + "\n演员:" + yanyuan + "\n地区:" + datas.Area;
        return names;
    }






    public static SogouZiliao GetZiliao(String url_home, int inttype) {
        SogouZiliao ziliao = new SogouZiliao();
        // Variety pages embed their data after "detailData="; every other type reads "groupinfo =
        // ". In both cases the match must end with a semicolon followed by whitespace.
        if (inttype == JxXiangQingZy) {
            Matcher mat = CommonUtils.regexMatcher("detailData=(.*?);\\s", url_home);
            // When the pattern is not found, the returned object keeps whatever defaults
            // SogouZiliao starts with.
            if (mat.find()) {
                JsonSogouZy jsonziliao = JsonSogouZy.objectFromData(mat.group(1));
                ziliao.Vtype = jsonziliao.getVtype();
                for (JsonSogouZy.PlayidsBean play : jsonziliao.getPlayids())
                    ziliao.Siteid.add(play.getSiteid());
                // Sorting is skipped when there is exactly one play source.
                if (jsonziliao.getPlayids().size() != 1) {
                    Collections.sort(ziliao.Siteid, new Comparator<String>() {
                        @Override
                        public int compare(String arg0, String arg1) {
                            // indexOf returns -1 for ids absent from tagList, so they sort first.
                            // For example, tagList [a, b] and ids [b, x, a] become [x, a, b].
                            return AppConfig.tagList.indexOf(arg0) - AppConfig.tagList.indexOf(arg1);
                        }
                    });
                }
                // Vids is rebuilt in the sorted Siteid order, keeping both lists index-aligned for
                // the builders.
                for (String Siteid : ziliao.Siteid)
                    for (JsonSogouZy.PlayidsBean play : jsonziliao.getPlayids())
                        if (Siteid.equals(play.getSiteid()))
                            ziliao.Vids.add(play.getVid());
                ziliao.JianJie = jsonziliao.getSummary();
                ziliao.YanYuan = jsonziliao.getStar_match();
                ziliao.Gid = jsonziliao.getGid();
                ziliao.Area = jsonziliao.getArea();
                // Year is taken from the first "year" match anywhere in the page text, not from
                // the parsed JSON, and stays unset when there is no match.
                mat = CommonUtils.regexMatcher("year\":\"(.*?)\"", url_home);
                if (mat.find())
                    ziliao.Year = mat.group(1);
            }
        } else {
            Matcher mat = CommonUtils.regexMatcher("groupinfo = (.*?);\\s", url_home);
            if (mat.find()) {
                JsonGroupinfo jsonziliao = JsonGroupinfo.objectFromData(mat.group(1));
                ziliao.Vtype = jsonziliao.getVtype();
                for (JsonGroupinfo.PlayidsBean play : jsonziliao.getPlayids())
                    ziliao.Siteid.add(play.getSiteid());
                if (jsonziliao.getPlayids().size() != 1) {
                    Collections.sort(ziliao.Siteid, new Comparator<String>() {
                        @Override
                        public int compare(String arg0, String arg1) {
                            return AppConfig.tagList.indexOf(arg0) - AppConfig.tagList.indexOf(arg1);
                        }
                    });

                }
                for (String Siteid : ziliao.Siteid)
                    for (JsonGroupinfo.PlayidsBean play : jsonziliao.getPlayids())
                        if (Siteid.equals(play.getSiteid()))
                            ziliao.Vids.add(play.getVid());
                ziliao.JianJie = jsonziliao.getSummary();
                ziliao.YanYuan = jsonziliao.getStar_match();
                ziliao.Year = jsonziliao.getYear();
                ziliao.Gid = jsonziliao.getGid();
                ziliao.Area = jsonziliao.getArea();
                // JiShu is filled only in this branch; the variety builder never reads it.
                ziliao.JiShu = jsonziliao.getNow_episode();
            }
        }
        return ziliao;
    }
    public static ArrayList<HashMap<String, String>> GetZiYuan_ZongYi(String url_jx) {
        ArrayList<HashMap<String, String>> listdata = new ArrayList<>();
        // Matches escaped HTML inside the response: group 1 is the link after the "name" anchor,
        // group 2 the text after the "push" marker.
        Matcher mat = CommonUtils.regexMatcher("name\\\\\"><a href=\\\\\"(.*?)\"[\\s\\S]*?push\\\\\">(.*?)<", url_jx);
        while (mat.find()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("name", CommonUtils.unicodeToString(mat.group(2)));
            // The escaping backslashes are stripped from the link, and the name is passed through
            // CommonUtils.unicodeToString.
            map.put("url", mat.group(1).replaceAll("\\\\", ""));
            listdata.add(map);
        }
        return listdata;
    }
}
