/*
 * Turns a scraped video detail page into what the app displays: play lists grouped by source, a
 * short info block and a tag-free synopsis. The public jx_home_getdatas, jx_home_getnames and
 * jx_home_getjianjie pick a site-specific jsoup parser by the same integer index (0/4/5/6, 1/7, 2,
 * 3) and fall back to an empty list or string; the *_789 variants read a JSON string instead.
 * Play-list results are lists of HashMaps with a "name" label and a "data" infolist whose
 * linkdatas and namedatas grow in step. Most parsers dereference the first match directly, so
 * markup without the expected classes ends in an exception.
 */
package com.norrolin.kds.lei;

import android.text.TextUtils;

import com.norrolin.kds.gongju.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Holds only static methods and no fields, so calls share no state and can be made in any order.
 */
public class jx_home_xiangqing {
    /**
     * Routes a parsed page to its play-list parser; the index groups match jx_home_getjianjie and
     * jx_home_getnames, so a caller uses one index for all three. Any other index, negative
     * included, yields a new empty list rather than null.
     */
    public static ArrayList<HashMap<String, Object>> jx_home_getdatas(final Document document, final int num) {
        switch (num) {
            case 0:
            case 4:
            case 5:
            case 6:
                return jx_home_xiangqing_fenggou(document);
            case 1:
            case 7:
                return jx_home_xiangqing_kkkkmao(document);
            case 2:
                return jx_home_xiangqing_shenma(document);
            case 3:
                return jx_home_xiangqing_wanying(document);
            default:
                return new ArrayList<HashMap<String, Object>>();
        }
    }

    /**
     * Builds one map per play site from a JSON detail response: "name" is a 1-based label, "sites"
     * the site entry at the same position, "Upinfo" a count raised to 1 when it is 0, and for n ==
     * 3 an optional "tag" list. n == 1 limits the result to the first site.
     */
    public static ArrayList<HashMap<String, Object>> jx_home_getdatas_789(final String s, final int n) {
        final ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
        // Parses the whole JSON once; every later field comes from this data object, while the tag
        // scan below works on the raw string s.
        final Jx_XiangQing360.DataBean data = Jx_XiangQing360.objectFromData(s).getData();
        int size;
        // With n == 1 only index 0 is read, so the sites list must hold at least one entry;
        // otherwise one map is built per site and an empty sites list gives an empty result.
        if (n == 1) {
            size = 1;
        } else {
            size = data.getPlaylink_sites().size();
        }
        int i = 0;
        while (i < size) {
            final HashMap<String, Object> hashMap = new HashMap<String, Object>();
            int n2;
            // An Upinfo of 0 is stored as 1; any other value, negative included, passes through
            // unchanged. It is re-read on each pass, giving every map the same value.
            if ((n2 = data.getUpinfo()) == 0) {
                n2 = 1;
            }
            // The pre-increment makes labels 1-based while the next line reads index i - 1: on the
            // first pass i goes from 0 to 1, the name is 资源1 and sites.get(0) is stored.
            hashMap.put("name", "资源" + ++i);
            hashMap.put("sites", (Object)data.getPlaylink_sites().get(i - 1));
            hashMap.put("Upinfo", n2);
            // The tag list is built only for n == 3 and only when the raw text holds a
            // "tag":{...}, object; otherwise the map has no "tag" key at all.
            if (n == 3 && CommonUtils.regexMatcher("\"tag\":\\{(.*?)\\},", s).find()) {
                // Collects every quoted digit key that is followed by an array anywhere in s, not
                // only inside the tag object; the lazy \d*? also accepts an empty key, which is
                // added as an empty string.
                final Matcher regexMatcher = CommonUtils.regexMatcher("\"(\\d*?)\":\\[", s);
                final List<String> list2 = new ArrayList<String>();
                while (regexMatcher.find()) {
                    list2.add(regexMatcher.group(1));
                }
                // Reverses document order, so keys seen as "1", "2", "3" are stored as ["3", "2",
                // "1"]. The scan and reversal repeat for each site, so each map gets its own list
                // with the same contents.
                Collections.reverse((List<?>)list2);
                hashMap.put("tag", list2);
            }
            list.add(hashMap);
        }
        return list;
    }

    /**
     * Reads episode links from a raw JSON string with regular expressions and returns a single map
     * whose "data" infolist holds them; n chooses which keys supply the link and the label. The
     * list always has exactly one element, even when nothing matches.
     */
    public static ArrayList<HashMap<String, Object>> jx_home_getdatas_789_2(final String s, final int n) {
        final ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
        final HashMap<String, Object> hashMap = new HashMap<String, Object>();
        // linkdatas and namedatas are only appended together, so index k of both lists describes
        // the same episode.
        final infolist infolist = new infolist();
        if (n == 1) {
            // Pairs each default_url with the next quality value; [\s\S]*? lets the gap cross
            // newlines but stops at the first quality. For "default_url":"u1",...,"quality":"hd"
            // the link is u1 and the label is hd.
            final Matcher regexMatcher = CommonUtils.regexMatcher("default_url\":\"(.*?)\"[\\s\\S]*?quality\":\"(.*?)\"", s);
            while (regexMatcher.find()) {
                // A match with an empty quality is dropped entirely, link included, which keeps
                // both lists the same length.
                if (!regexMatcher.group(2).equals("")) {
                    infolist.linkdatas.add(regexMatcher.group(1));
                    infolist.namedatas.add(regexMatcher.group(2));
                }
            }
            hashMap.put("data", infolist);
            list.add(hashMap);
        } else if (n == 3) {
            // Takes name and period from adjacent keys and the first url after them. For
            // "name":"A","period":"p1",...,"url":"u" the link is u and the label is p1, a newline,
            // then A; matches with an empty period are skipped.
            final Matcher regexMatcher2 = CommonUtils.regexMatcher("\"name\":\"(.*?)\",\"period\":\"(.*?)\"[\\s\\S]*?\"url\":\"(.*?)\"", s);
            while (regexMatcher2.find()) {
                if (!regexMatcher2.group(2).equals("")) {
                    infolist.linkdatas.add(regexMatcher2.group(3));
                    infolist.namedatas.add(regexMatcher2.group(2) + "\n" + regexMatcher2.group(1));
                }
            }
            hashMap.put("data", infolist);
            list.add(hashMap);
        } else {
            // Every other n, not just 2, uses playlink_num/url pairs: the number becomes the label
            // and the url the link, and entries with an empty url are dropped.
            final Matcher regexMatcher3 = CommonUtils.regexMatcher("playlink_num\":\"(.*?)\",\"url\":\"(.*?)\"", s);
            while (regexMatcher3.find()) {
                if (!regexMatcher3.group(2).equals("")) {
                    infolist.linkdatas.add(regexMatcher3.group(2));
                    infolist.namedatas.add(regexMatcher3.group(1));
                }
            }
            hashMap.put("data", infolist);
            list.add(hashMap);
        }
        return list;
    }

    /**
     * Returns the synopsis for the same index mapping as jx_home_getdatas; listing the default
     * label first does not change matching, so unknown indices still give an empty string.
     */
    public static String jx_home_getjianjie(final Document document, final int n) {
        switch (n) {
            default: {
                return "";
            }
            case 0:
            case 4:
            case 5:
            case 6: {
                return jx_home_getjianjie_fenggou(document);
            }
            case 2: {
                return jx_home_getjianjie_shenma(document);
            }
            case 1:
            case 7: {
                return jx_home_getjianjie_kkkkmao(document);
            }
            case 3: {
                return jx_home_getjianjie_wanying(document);
            }
        }
    }

    /**
     * Parses the JSON with Json789Xq and returns its vod_content field with HTML tags removed;
     * entities such as &nbsp; are left as they are.
     */
    public static String jx_home_getjianjie_789(final String s, final int n) {
        // The lazy pattern removes each tag on its own, so "a<b>x</b>c" becomes "axc", as with
        // the "<.*?>" used elsewhere.
        return Json789Xq.objectFromData(s).getData().getVod_content().replaceAll("(<.*?>)", "");
    }

    /**
     * Takes the first element carrying the synopsis pane class and strips tags from its inner
     * HTML; entities stay encoded and surrounding whitespace is kept. With no matching element
     * first() is null and the call throws NullPointerException.
     */
    private static String jx_home_getjianjie_fenggou(final Document document) {
        return document.getElementsByClass("tab-pane fade vod-nav-content").first().html().replaceAll("(<.*?>)", "");
    }

    /**
     * Unlike the other synopsis readers, this one also removes &nbsp; and &emsp; entities after
     * stripping tags.
     */
    private static String jx_home_getjianjie_heimi(final Document document) {
        return document.getElementsByClass("stui-content__desc").first().html().replaceAll("(<.*?>)", "").replaceAll("&nbsp;", "").replaceAll("&emsp;", "");
    }

    /**
     * The [class=vod_content] selector matches only divs whose whole class attribute equals
     * vod_content, so a div carrying extra classes is not found.
     */
    private static String jx_home_getjianjie_kkkkmao(final Document document) {
        return document.select("div[class=vod_content]").first().html().replaceAll("(<.*?>)", "");
    }

    /**
     * Reads the last element with the given classes inside the first media-body div, strips tags
     * and removes the trailing link text; html() escapes > as &gt;, which is why the removed text
     * is written with entities. The result is also printed to standard output before it is
     * returned.
     */
    private static String jx_home_getjianjie_kkkkmao2(final Document document) {
        final String replaceAll = document.select("div[class=media-body]").first().getElementsByClass("hidden-xs hidden-sm").last().html().replaceAll("(<.*?>)", "").replaceAll("详情&gt;&gt;", "");
        System.out.print(replaceAll);
        return replaceAll;
    }

    /**
     * Same tag-stripping read as the other synopsis methods, applied to the first movieintro
     * element; a page without one throws.
     */
    private static String jx_home_getjianjie_shenma(final Document document) {
        return document.getElementsByClass("movieintro").first().html().replaceAll("(<.*?>)", "");
    }

    /**
     * Matches any element that has the vod_content class among others, unlike the exact
     * [class=...] selector in the kkkkmao reader.
     */
    private static String jx_home_getjianjie_wanying(final Document document) {
        return document.getElementsByClass("vod_content").first().html().replaceAll("(<.*?>)", "");
    }

    /**
     * Reads the first element with the expanded-details classes and strips its tags; entities
     * remain encoded.
     */
    private static String jx_home_getjianjie_zhuzhuhao(final Document document) {
        return document.getElementsByClass("details-content-all collapse").first().html().replaceAll("(<.*?>)", "");
    }

    /**
     * Builds the multi-line info block for the same index groups; each parser prefixes every line
     * with a newline, so a non-empty result starts with \n.
     */
    public static String jx_home_getnames(final Document document, final int n) {
        switch (n) {
            default: {
                return "";
            }
            case 0:
            case 4:
            case 5:
            case 6: {
                return jx_home_getnames_fenggou(document);
            }
            case 2: {
                return jx_home_getnames_shenma(document);
            }
            case 1:
            case 7: {
                return jx_home_getnames_kkkkmao(document);
            }
            case 3: {
                return jx_home_getnames_wanying(document);
            }
        }
    }

    /**
     * Formats four labelled lines from the JSON data: year, actors, remarks and score. Actors
     * longer than 15 characters are cut to 15 plus "..", so a 20-character list becomes 17
     * characters.
     */
    public static String jx_home_getnames_789(final String s, final int n) {
        final Json789Xq objectFromData = Json789Xq.objectFromData(s);
        final String vod_actor = objectFromData.getData().getVod_actor();
        String substring = vod_actor;
        if (vod_actor.length() > 15) {
            substring = vod_actor.substring(0, 15) + "..";
        }
        return "年代:" + objectFromData.getData().getVod_year() + "\n主演:" + substring + "\n状态:" + objectFromData.getData().getVod_remarks() + "\n评分:" + objectFromData.getData().getVod_score();
    }

    /**
     * Joins label and value of the leading dt/dd pairs in the first media-body into lines; the dt
     * HTML is kept as it is, while the dd at the same index is cleaned.
     */
    private static String jx_home_getnames_fenggou(final Document document) {
        final Element first = document.getElementsByClass("media-body").first();
        final ArrayList<Element> elementsByTag = first.getElementsByTag("dt");
        final ArrayList<Element> elementsByTag2 = first.getElementsByTag("dd");
        String s = "";
        // at most the first five dt/dd pairs
        for (int n = 0; n < elementsByTag.size() && n <= 4; n++) {
            // Only the dd part has tags and newlines removed, so any tags inside the dt stay in
            // the line. A dd must exist at every dt index read, or get(n) throws.
            String string = elementsByTag.get(n).html() + elementsByTag2.get(n).html().replaceAll("(<.*?>)", "").replaceAll("(\n)", "").replaceAll("(&nbsp)", "");
            // Lines over 15 characters become their first 15 plus "...", so a 20-character line
            // ends up 18 long; the label counts towards the limit.
            if (string.length() > 15) {
                string = string.substring(0, 15) + "...";
            }
            s = s + "\n" + string;
        }
        return s;
    }

    /**
     * Reads exactly the first five paragraphs of the first stui-content__detail block, so fewer
     * than five throws IndexOutOfBoundsException. Each paragraph loses tags, &nbsp; entities, any
     * remaining semicolons and all whitespace before the 15-character cut.
     */
    private static String jx_home_getnames_heimi(final Document document) {
        final ArrayList<Element> elementsByTag = document.getElementsByClass("stui-content__detail").first().getElementsByTag("p");
        String string = "";
        int i = 0;
        while (i < 5) {
            String substring;
            if ((substring = elementsByTag.get(i).html().replaceAll("(<.*?>)", "").replaceAll("&nbsp;", "").replaceAll(";", "").replaceAll("\\s", "")).length() > 15) {
                substring = substring.substring(0, 15) + "...";
            }
            ++i;
            string = string + "\n" + substring;
        }
        return string;
    }

    /**
     * Needs more than five paragraphs in the first div whose class attribute is exactly vod-n-l;
     * with five or fewer it returns an empty string. Indices 0, 2, 3 and 4 are used, giving four
     * lines.
     */
    private static String jx_home_getnames_kkkkmao(final Document document) {
        final ArrayList<Element> elementsByTag = document.select("div[class=vod-n-l]").first().getElementsByTag("p");
        String string = "";
        if (elementsByTag.size() > 5) {
            int n = 0;
            while (true) {
                if (n >= 5) {
                    break;
                }
                String substring;
                // the second paragraph is skipped
                if (n != 1) {
                    // Each kept paragraph has tags and newlines removed before the cut, so 20
                    // characters become 15 plus "..." for 18 in all.
                    if ((substring = elementsByTag.get(n).html().replaceAll("(<.*?>)", "").replaceAll("(\n)", "").replaceAll("(&nbsp)", "")).length() > 15) {
                        substring = substring.substring(0, 15) + "...";
                    }
                    string += "\n" + substring;
                }
                ++n;
            }
        }
        return string;
    }

    /**
     * Pairs each dt of the first dl-horizontal with the element at the same index in the second
     * tag list, then removes the full-cast link text, tags, newlines and &gt fragments.
     */
    private static String jx_home_getnames_kkkkmao2(final Document document) {
        final Element first = document.getElementsByClass("dl-horizontal").first();
        final ArrayList<Element> elementsByTag = first.getElementsByTag("dt");
        final ArrayList<Element> elementsByTag2 = first.getElementsByTag("dd ");
        String s = "";
        int n = 0;
        // The stop test counts lines already in s: "".split gives one part and each appended line
        // adds one, so the loop stops once four lines are present. An empty line at the end is
        // dropped by split and does not count.
        while (n < elementsByTag.size() && s.split("\n").length <= 4) {
            String string = (elementsByTag.get(n).html() + elementsByTag2.get(n).html()).replaceAll("完整演员表&gt;&gt;", "").replaceAll("(<.*?>)", "").replaceAll("(\n)", "").replaceAll("(&gt)", "");
            if (string.length() > 15) {
                string = string.substring(0, 15) + "...";
            }
            s = s + "\n" + string;
            ++n;
        }
        return s;
    }

    /**
     * Needs more than four li items in the first matching block; the first four, with tags, &nbsp
     * and semicolons removed, become lines, and a shorter list yields an empty string.
     */
    private static String jx_home_getnames_shenma(final Document document) {
        final ArrayList<Element> elementsByTag = document.getElementsByClass("ulTxt clearfix").first().getElementsByTag("li");
        String string = "";
        if (elementsByTag.size() > 4) {
            int i = 0;
            while (true) {
                if (i >= 4) {
                    break;
                }
                String substring;
                if ((substring = elementsByTag.get(i).html().replaceAll("(<.*?>)", "").replaceAll("&nbsp", "").replaceAll(";", "")).length() > 15) {
                    substring = substring.substring(0, 15) + "...";
                }
                string += "\n" + substring;
                ++i;
            }
        }
        return string;
    }

    private static String jx_home_getnames_wanying(final Document document) {
        // getElementById returns null when no resize_vod element exists, so such a page throws
        // here; inside it only the first vod-n-l element is read.
        final ArrayList<Element> elementsByTag = document.getElementById("resize_vod").getElementsByClass("vod-n-l").first().getElementsByTag("p");
        String string = "";
        // More than four paragraphs are required, yet only the first four are used; four or fewer
        // give an empty string.
        if (elementsByTag.size() > 4) {
            int i = 0;
            while (true) {
                if (i >= 4) {
                    break;
                }
                String substring;
                if ((substring = elementsByTag.get(i).html().replaceAll("(<.*?>)", "").replaceAll("&nbsp", "").replaceAll(";", "")).length() > 15) {
                    substring = substring.substring(0, 15) + "...";
                }
                string += "\n" + substring;
                ++i;
            }
        }
        return string;
    }

    /**
     * Reads play lists from the first active play pane; source headers and lists are found
     * separately and paired by position.
     */
    private static ArrayList<HashMap<String, Object>> jx_home_xiangqing_fenggou(final Document document) {
        final ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
        final ArrayList<Element> elementsByClass = document.getElementsByClass("tab-pane fade in active vod-nav-play");
        // get(0) throws when the page has no active play pane.
        final ArrayList<Element> elementsByClass2 = elementsByClass.get(0).getElementsByClass("page-header");
        final ArrayList<Element> elementsByClass3 = elementsByClass.get(0).getElementsByClass("list-unstyled row text-center ff-playurl-line ff-playurl");
        // no source headers: a single play list
        if (elementsByClass2.size() == 0) {
            final HashMap<String, Object> hashMap = new HashMap<String, Object>();
            // The single list gets the fixed label 高清; only the first list in the pane is read.
            hashMap.put("name", "高清");
            final ArrayList<Element> elementsByTag = elementsByClass3.get(0).getElementsByTag("li");
            final infolist infolist = new infolist();
            for (final Element element : elementsByTag) {
                // Each li must contain an a element; its href becomes the link and its inner HTML,
                // tags included, the episode label.
                infolist.linkdatas.add(element.getElementsByTag("a").first().attr("href"));
                infolist.namedatas.add(element.getElementsByTag("a").first().html());
            }
            hashMap.put("data", infolist);
            list.add(hashMap);
            return list;
        }
        // Headers and lists are paired by index i, so the i-th header must describe the i-th list;
        // skipped headers still advance i, which keeps later pairs aligned.
        for (int i = 0; i < elementsByClass2.size(); i++) {
            final HashMap<String, Object> hashMap2 = new HashMap<String, Object>();
            final String html = elementsByClass2.get(i).getElementsByTag("h2").html();
            // Sources whose header text contains either of the two excluded labels are left out of
            // the result.
            if (!html.contains("西瓜") && !html.contains("网盘下载")) {
                hashMap2.put("name", (Object)html.replaceAll("(<.*>)", ""));
                final ArrayList<Element> elementsByTag2 = elementsByClass3.get(i).getElementsByTag("li");
                final infolist infolist2 = new infolist();
                for (final Element element2 : elementsByTag2) {
                    infolist2.linkdatas.add(element2.getElementsByTag("a").first().attr("href"));
                    infolist2.namedatas.add(element2.getElementsByTag("a").first().html());
                }
                hashMap2.put("data", infolist2);
                list.add(hashMap2);
            }
        }
        return list;
    }

    /**
     * Builds one source per stui-pannel panel: the h3 text, stripped of tags and all whitespace,
     * names it, and the li items of its first playlist give the episodes.
     */
    private static ArrayList<HashMap<String, Object>> jx_home_xiangqing_heimi(final Document document) {
        final ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
        for (final Element element : document.getElementsByClass("stui-pannel clearfix")) {
            try {
                final HashMap<String, Object> hashMap = new HashMap<String, Object>();
                final String replaceAll = element.getElementsByTag("h3").html().replaceAll("(<.*?>)", "").replaceAll("\\s", "");
                final infolist infolist = new infolist();
                // first() is null when a panel has no playlist, and the exception this raises is
                // what sends the panel to the catch below.
                for (final Element element2 : element.getElementsByClass("stui-content__playlist clearfix").first().getElementsByTag("li")) {
                    element2.getElementsByTag("a").html();
                    // getElementsByTag returns every a in the li; html() joins their contents,
                    // while attr("href") takes the first one that has the attribute.
                    infolist.namedatas.add(element2.getElementsByTag("a").html());
                    infolist.linkdatas.add(element2.getElementsByTag("a").attr("href"));
                }
                hashMap.put("name", replaceAll);
                hashMap.put("data", infolist);
                list.add(hashMap);
            } catch (Exception ex) {
                // panels without a play list are skipped
            }
        }
        return list;
    }

    /**
     * Handles two layouts of play-title blocks: with more than one, the first holds source spans
     * and the second the download list; with exactly one, the sources are spans that carry an id.
     * With no play-title at all, get(0) throws.
     */
    private static ArrayList<HashMap<String, Object>> jx_home_xiangqing_kkkkmao(final Document document) {
        final ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
        final ArrayList<Element> elementsByClass = document.getElementsByClass("play-title");
        int i = 0;
        if (elementsByClass.size() > 1) {
            // Spans with any class attribute name the sources; the i-th span is paired with the
            // i-th play-box div, even when a source is skipped.
            final ArrayList<Element> select = elementsByClass.get(0).select("span[class]");
            final ArrayList<Element> select2 = document.select("div[class=play-box]");
            while (i < select.size()) {
                final HashMap<String, Object> hashMap = new HashMap<String, Object>();
                final String html = select.get(i).getElementsByTag("a").html();
                if (!html.contains("西瓜") && !html.contains("网盘下载")) {
                    hashMap.put("name", html);
                    final ArrayList<Element> elementsByTag = select2.get(i).getElementsByClass("plau-ul-list").first().getElementsByTag("a");
                    final infolist infolist = new infolist();
                    for (final Element element : elementsByTag) {
                        final String attr = element.attr("href");
                        infolist.linkdatas.add(attr);
                        // The episode label comes from the anchor's title attribute, not from its
                        // text.
                        infolist.namedatas.add(element.attr("title"));
                    }
                    hashMap.put("data", infolist);
                    list.add(hashMap);
                }
                ++i;
            }
            // the second title holds the download list
            final Element element2 = elementsByClass.get(1);
            final HashMap<String, Object> hashMap2 = new HashMap<String, Object>();
            hashMap2.put("name", element2.getElementsByTag("a").html());
            final infolist infolist2 = new infolist();
            // Download entries are li elements whose class is exactly zy, searched from the
            // title's parent element rather than from the title itself.
            final Iterator<Element> iterator2 = element2.parent().select("li[class=zy]").iterator();
            while (iterator2.hasNext()) {
                final Element element3 = iterator2.next();
                String s;
                // attr returns an empty string when href is missing, and that case falls back to
                // thunderhref; each entry needs an a element, or first() is null.
                if ((s = element3.getElementsByTag("a").first().attr("href")).equals("")) {
                    s = element3.getElementsByTag("a").first().attr("thunderhref");
                }
                infolist2.linkdatas.add(s);
                infolist2.namedatas.add(element3.getElementsByTag("a").first().html());
            }
            hashMap2.put("data", infolist2);
            list.add(hashMap2);
        } else {
            // Single-title layout: spans carrying an id name the sources and are paired by index
            // with play-box divs.
            final ArrayList<Element> select3 = elementsByClass.get(0).select("span[id]");
            final ArrayList<Element> select4 = document.select("div[class=play-box]");
            while (i < select3.size()) {
                final String html2 = select3.get(i).getElementsByTag("a").html();
                if (!html2.contains("西瓜") && !html2.contains("网盘下载")) {
                    final HashMap<String, Object> hashMap3 = new HashMap<String, Object>();
                    hashMap3.put("name", html2);
                    final ArrayList<Element> elementsByTag2 = select4.get(i).getElementsByClass("plau-ul-list").first().getElementsByTag("a");
                    final infolist infolist3 = new infolist();
                    for (final Element element4 : elementsByTag2) {
                        String s2 = element4.attr("href");
                        // TextUtils.isEmpty is true for both null and "", so an anchor without
                        // href uses thunderhref instead.
                        if (TextUtils.isEmpty((CharSequence)s2)) {
                            s2 = element4.attr("thunderhref");
                        }
                        infolist3.linkdatas.add(s2);
                        infolist3.namedatas.add(element4.attr("title"));
                    }
                    hashMap3.put("data", infolist3);
                    list.add(hashMap3);
                }
                ++i;
            }
        }
        return list;
    }

    /**
     * Builds sources from a tabbed layout: film icons in the first tab nav decide how many sources
     * exist, the nav's anchors at the same index name them, and the i-th ul of the tab content
     * holds their episodes.
     */
    private static ArrayList<HashMap<String, Object>> jx_home_xiangqing_kkkkmao2(final Document document) {
        final ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
        final Element first = document.getElementsByClass("nav nav-tabs ff-playurl-tab").first();
        final ArrayList<Element> elementsByClass = first.getElementsByClass("glyphicon glyphicon-film text-green");
        final ArrayList<Element> elementsByTag = first.getElementsByTag("a");
        // The loop count comes from the icons, not the anchors, so the nav must hold at least as
        // many anchors and content lists as icons.
        for (int i = 0; i < elementsByClass.size(); ++i) {
            final HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("name", elementsByTag.get(i).html().replaceAll("(<.*?>)", ""));
            // The ul list is looked up again on every pass; only its i-th element is used.
            final ArrayList<Element> elementsByTag2 = document.getElementsByClass("tab-content ff-playurl-tab").first().getElementsByTag("ul");
            final infolist infolist = new infolist();
            final Iterator<Element> iterator = elementsByTag2.get(i).getElementsByTag("li").iterator();
            while (iterator.hasNext()) {
                final Element element = iterator.next();
                infolist.linkdatas.add(element.getElementsByTag("a").attr("href"));
                infolist.namedatas.add(element.getElementsByTag("a").html().replaceAll("(<.*?>)", ""));
            }
            hashMap.put("data", infolist);
            list.add(hashMap);
        }
        return list;
    }

    /**
     * Each tab2 block is one source: its tabt3 text, without tags and whitespace, is the name, and
     * the li items of its first episode list are the entries. A page without tab2 blocks gives an
     * empty list.
     */
    private static ArrayList<HashMap<String, Object>> jx_home_xiangqing_shenma(final Document document) {
        final ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
        final Iterator<Element> iterator = document.getElementsByClass("tab2").iterator();
        while (iterator.hasNext()) {
            final Element element = iterator.next();
            final HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("name", element.getElementsByClass("tabt3").html().replaceAll("(<.*?>)", "").replaceAll("\\s", ""));
            final ArrayList<Element> elementsByTag = element.getElementsByClass("ulNumList clearfix list_1").first().getElementsByTag("li");
            final infolist infolist = new infolist();
            final Iterator<Element> iterator2 = elementsByTag.iterator();
            while (iterator2.hasNext()) {
                final Element element2 = iterator2.next();
                // Tag stripping on the href changes the value only when the attribute itself
                // contains angle-bracket text; plain URLs pass through unchanged.
                infolist.linkdatas.add(element2.getElementsByTag("a").attr("href").replaceAll("(<.*?>)", ""));
                infolist.namedatas.add(element2.getElementsByTag("a").html().replaceAll("(<.*?>)", ""));
            }
            hashMap.put("data", infolist);
            list.add(hashMap);
        }
        return list;
    }

    /**
     * Reads the first vod-info-tab: anchors in its first play-title name the sources, and the i-th
     * play-box holds their episodes.
     */
    private static ArrayList<HashMap<String, Object>> jx_home_xiangqing_wanying(final Document document) {
        final ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
        final Element first = document.getElementsByClass("vod-info-tab").first();
        final ArrayList<Element> elementsByTag = first.getElementsByClass("play-title").first().getElementsByTag("a");
        final ArrayList<Element> elementsByClass = first.getElementsByClass("play-box");
        // One source per anchor; there must be at least as many play-box elements as anchors, or
        // get(i) throws.
        for (int i = 0; i < elementsByTag.size(); ++i) {
            final HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("name", elementsByTag.get(i).html().replaceAll("(<.*?>)", "").replaceAll("\\s", ""));
            // Each source name, and each link further down, is also written to standard output.
            System.out.print(elementsByTag.get(i).html().replaceAll("(<.*?>)", "").replaceAll("\\s", "") + "\n");
            final ArrayList<Element> elementsByTag2 = elementsByClass.get(i).getElementsByClass("plau-ul-list").first().getElementsByTag("li");
            final infolist infolist = new infolist();
            final Iterator<Element> iterator = elementsByTag2.iterator();
            while (iterator.hasNext()) {
                final Element element = iterator.next();
                final String attr = element.getElementsByTag("a").attr("href");
                System.out.print(attr + "\n");
                infolist.linkdatas.add(attr);
                infolist.namedatas.add(element.getElementsByTag("a").html().replaceAll("(<.*?>)", ""));
            }
            hashMap.put("data", infolist);
            list.add(hashMap);
        }
        return list;
    }

    /**
     * Each tab anchor under the element with id playTab names a source, and the a tags of the
     * element its href points at become the episodes. A missing target makes getElementById return
     * null and the loop throw.
     */
    private static ArrayList<HashMap<String, Object>> jx_home_xiangqing_zhuzhuhao(final Document document) {
        final ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
        final Iterator<Element> iterator = document.getElementById("playTab").select("a[data-toggle=tab]").iterator();
        while (iterator.hasNext()) {
            final Element element = iterator.next();
            final HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("name", element.html().replaceAll("(<.*?>)", ""));
            // the tab's href points at the id of its play list
            final Element elementById = document.getElementById(element.attr("href").replace("#", ""));
            final infolist infolist = new infolist();
            final Iterator<Element> iterator2 = elementById.getElementsByTag("a").iterator();
            while (iterator2.hasNext()) {
                final Element element2 = iterator2.next();
                infolist.linkdatas.add(element2.attr("href"));
                infolist.namedatas.add(element2.html().replaceAll("(<.*?>)", ""));
            }
            hashMap.put("data", infolist);
            list.add(hashMap);
        }
        return list;
    }

    /**
     * Runs jx_home_xiangqing_fenggou on a parsed sample detail page; the returned list is neither
     * printed nor kept.
     */
    public static void main(final String[] array) {
        // In this sample the play pane contains no page-header, so the single-list branch runs and
        // yields one source labelled 高清 with six episodes from its six li items.
        jx_home_xiangqing_fenggou(Jsoup.parse("\n" +
                "<!DOCTYPE html>\n" +
                "<html lang=\"zh-cn\">\n" +
                "<head>\n" +
                "<meta charset=\"utf-8\">\n" +
                "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0\">\n" +
                "<meta name=\"renderer\" content=\"webkit\">\n" +
                "<link rel=\"shortcut icon\" href=\"/favicon.ico\" type=\"image/x-icon\" />\n" +
                "<link rel=\"stylesheet\" href=\"/Public/bootstrap/3.3.5/css/bootstrap.min.css\">\n" +
                "<link rel=\"stylesheet\" href=\"/Public/jquery.flickity/2.1.1/flickity.min.css\">\n" +
                "<link rel=\"stylesheet\" href=\"/Tpl/base/bootstrap3.css?4.2.19120201\">\n" +
                "<link rel=\"stylesheet\" href=\"/Tpl/default_m/system.css?4.2.19120201\">\n" +
                "<link rel=\"stylesheet\" href=\"/Tpl/default_m/comments.css?4.2.19120201\">\n" +
                "<script>var cms = {\n" +
                "root:\"/\",urlhtml:\"0\",sid:\"1\",id:\"36210\",userid:\"\",username:\"\",userforum:\"1\",page:\"1\",domain_m:\"m.meijuxia.vip\"\n" +
                "};</script>\n" +
                "<script type=\"text/javascript\" src=\"/Public/jquery/1.11.3/jquery.min.js\"></script>\n" +
                "<script type=\"text/javascript\" src=\"/Public/bootstrap/3.3.5/js/bootstrap.min.js\"></script>\n" +
                "<script type=\"text/javascript\" src=\"/Public/jquery.flickity/2.1.1/flickity.pkgd.min.js\"></script>\n" +
                "<script type=\"text/javascript\" src=\"/Public/js/system.js?4.2.19120201\"></script>\n" +
                "<script type=\"text/javascript\" src=\"/Tpl/default_m/system.js?4.2.19120201\"></script>\n" +
                "<!--[if lt IE 9]>\n" +
                "<script src=\"/Public/html5shiv/3.7.2/html5shiv.min.js\"></script>\n" +
                "<script src=\"/Public/respond/1.4.2/respond.min.js\"></script>\n" +
                "<![endif]-->\n" +
                "<title>《啊，荒野》高清在线观看,啊，荒野完整版百度云下载,啊，荒野未删减版百度云下载,啊，荒野迅雷下载－美剧侠</title>\n" +
                "<meta name=\"keywords\" content=\"啊，荒野,啊，荒野在线观看,啊，荒野全集,啊，荒野完整版下载,啊，荒野未删减版下载,啊，荒野未删版在线观看,啊，荒野百度云下载,啊，荒野主题曲,啊，荒野剧情,啊，荒野演员表\">\n" +
                "<meta name=\"description\" content=\"啊，荒野 啊，荒野在线观看 啊，荒野全集 电视剧啊，荒野；啊，荒野剧情：【R15】2021年，人类还是那样孤独吗？从少管所出来的新次及口吃且社交恐惧的“推子“，在霓虹的荒野——新宿相遇。他们一边通过拳击磨练自己，一边填补内心空白，讲述两个男人之间的友情，经历的悲伤又残酷的青春故事。\">\n" +
                "</head>\n" +
                "<body class=\"vod-detail\">\n" +
                "<div class=\"container nav-feifei\">\n" +
                "  <ul class=\"list-unstyled nav-feifei-toggle ff-row\">\n" +
                "    <li class=\"col-xs-6 text-nowrap ff-col site-name\">\n" +
                "    \t<a class=\"ff-goback\" href=\"javascript:;\"><span class=\"glyphicon glyphicon-chevron-left\"></span></a>" +
                "    \t<a href=\"/\"><span class=\"glyphicon glyphicon-home\"></span> 美剧侠</a>\n" +
                "    </li>\n" +
                "    <li class=\"col-xs-2 ff-col site-ico text-center\">\n" +
                "      <a href=\"javascript:;\" data-toggle=\"collapse\" data-target=\"#navbar-feifeicms\"><span class=\"glyphicon glyphicon-list-alt\"></span><br />导航</a>\n" +
                "    </li>\n" +
                "    <li class=\"col-xs-2 ff-col site-ico text-center\">\n" +
                "      <a href=\"/search-index.html\"><span class=\"glyphicon glyphicon-search\"></span><br />搜索</a>\n" +
                "    </li>\n" +
                "    <li class=\"col-xs-2 ff-col site-ico text-center\">\n" +
                "    \t      <a class=\"user-login-modal ff-user\" href=\"/user-login.html\" data-href=\"/user-center.html\"><span class=\"glyphicon glyphicon-user\"></span><br />登录</a>    </li>\n" +
                "  </ul>\n" +
                "</div> \n" +
                "<div class=\"container nav-feifei\">\n" +
                "  <ul class=\"list-unstyled collapse nav-feifei-collapse\" id=\"navbar-feifeicms\">\n" +
                "                   <li><a href=\"/\">首页</a></li>               <li><a href=\"/drama/\">美剧</a></li>               <li><a href=\"/movie/\">电影</a></li>               <li><a href=\"/dianshiju/\">电视剧</a></li>               <li><a href=\"/comic/\">动漫</a></li>               <li><a href=\"/list-read-id-21.html\">专题</a></li>  </ul>\n" +
                "</div>\n" +
                "<div class=\"clearfix mb-1\"></div>\n" +
                "<div class=\"container ff-bg\">\n" +
                "<ul class=\"list-inline nav-gallery\" data-dir=\"#nav-tv\">\n" +
                "             <li class=\"gallery-cell\" id=\"nav-index\"><a href=\"/\">首页</a></li>           <li class=\"gallery-cell\" id=\"nav-dianshiju\"><a href=\"/drama/\">美剧</a></li>           <li class=\"gallery-cell\" id=\"nav-dianying\"><a href=\"/movie/\">电影</a></li>           <li class=\"gallery-cell\" id=\"nav-zixun\"><a href=\"/dianshiju/\">电视剧</a></li>           <li class=\"gallery-cell\" id=\"nav-dongman\"><a href=\"/comic/\">动漫</a></li>           <li class=\"gallery-cell\" id=\"nav-special\"><a href=\"/list-read-id-21.html\">专题</a></li></ul>\n" +
                "</div>\n" +
                "<div class=\"clearfix mb-1\"></div>\n" +
                "\n" +
                "<div class=\"container ff-bg vod-detail-inc\">\n" +
                "  <div class=\"media pt-1 pb-1\">\n" +
                "    <div class=\"media-left\">\n" +
                "      <a href=\"/video/36210.html\">\n" +
                "        <img class=\"media-object img-thumbnail ff-img\" data-original=\"http://img.pic-imges.com/pic/upload/vod/2017-10-16/15081302621.jpg\" alt=\"啊，荒野免费观看\">\n" +
                "      </a>\n" +
                "    </div>\n" +
                "    <div class=\"media-body\">\n" +
                "      <h2 class=\"text-ellipsis mt-0\">\n" +
                "        <a class=\"text-green\" href=\"/video/36210.html\">啊，荒野</a>\n" +
                "        <small>      全集  </small>\n" +
                "      </h2>\n" +
                "      <dl class=\"dl-horizontal\">\n" +
                "        <dt>主演：</dt>\n" +
                "        <dd class=\"text-mr-1 text-nowrap\"><a href=\"/video/actor/%E8%8F%85%E7%94%B0%E5%B0%86%E6%99%96.html\">菅田将晖</a><a href=\"/video/actor/%E6%A2%81%E7%9B%8A%E5%87%86.html\">梁益准</a><a href=\"/video/actor/%E4%BB%8A%E9%87%8E%E6%9D%8F%E5%8D%97.html\">今野杏南</a><a class=\"text-green hidden-xs hidden-sm\" href=\"/vod-yanyuan-id-36210.html\">完整演员表>></a>\n" +
                "</dd>\n" +
                "        <dt>导演：</dt>\n" +
                "        <dd class=\"text-mr-1 text-nowrap\"><a href=\"/video/director/%E5%B2%B8%E5%96%84%E5%B9%B8.html\">岸善幸</a></dd>\n" +
                "        <dt>类型：</dt>\n" +
                "        <dd class=\"text-mr-1 text-nowrap\"><a href=\"/dianshiju\">电视剧</a><a href=\"/list-select-id-20-type-%E6%97%A5%E6%9C%AC%E5%89%A7-area--year--star--state--order-hits.html\">日本剧</a></dd>\n" +
                "        <dt>地区：</dt>\n" +
                "        <dd class=\"text-mr-1 text-nowrap\"><a href=\"/list-select-id-20-type--area-%E6%97%A5%E6%9C%AC-year--star--state--order-addtime.html\">日本</a></dd>\n" +
                "        <dt>年份：</dt>\n" +
                "        <dd class=\"text-mr-1 text-nowrap\"><a href=\"/list-select-id-20-type--area--year-2017-star--state--order-hits.html\">2017</a></dd>\n" +
                "        <dt>评分：</dt>\n" +
                "        <dd><sup class=\"ff-score-val\">0.0</sup><sup>分</sup></dd>\n" +
                "      </dl>\n" +
                "    </div>\n" +
                "  </div>\n" +
                "</div>\n" +
                "<div class=\"clearfix mb-1\"></div>\n" +
                "\n" +
                "<div class=\"container ff-bg\"><div class=\"app--inline\"><a href=\"https://static.oneplus.cn/data/attachment/forum/202007/26/224731uzowmctootxmvel2.apk\" class=\"app__download\">美剧侠官方APP下载，观看高清未删减版</a></div></div>\n" +
                "<div class=\"clearfix mb-1\"></div>\n" +
                "<div class=\"container ff-bg\">\n" +
                "  <ul class=\"nav nav-tabs nav-tabs-play\">\n" +
                "    <li class=\"text-center active\">\n" +
                "      <a href=\"javascript:;\" data-target=\".vod-nav-play\" data-toggle=\"tab\"><span class=\"glyphicon glyphicon-film\"></span> 在线播放</a>\n" +
                "    </li>\n" +
                "    <li class=\"text-center\">\n" +
                "      <a href=\"javascript:;\" data-target=\".vod-nav-content\" data-toggle=\"tab\"><span class=\"glyphicon glyphicon-th-large\"></span> 剧情简介</a>\n" +
                "    </li>\n" +
                "  </ul>\n" +
                "  <div class=\"tab-content\">\n" +
                "    <div class=\"tab-pane fade in active vod-nav-play\">\n" +
                "\t\t\t\n" +
                "<ul class=\"list-unstyled row text-center ff-playurl-line ff-playurl\" data-active=\"36210--\" data-more=\"34\">\n" +
                "  <li class=\"col-xs-4\" data-id=\"36210-2-1\"><a href=\"/play/36210-2-1.html\" class=\"btn btn-default btn-block btn-sm text-ellipsis\">第01集</a></li><li class=\"col-xs-4\" data-id=\"36210-2-2\"><a href=\"/play/36210-2-2.html\" class=\"btn btn-default btn-block btn-sm text-ellipsis\">第02集</a></li><li class=\"col-xs-4\" data-id=\"36210-2-3\"><a href=\"/play/36210-2-3.html\" class=\"btn btn-default btn-block btn-sm text-ellipsis\">第03集</a></li><li class=\"col-xs-4\" data-id=\"36210-2-4\"><a href=\"/play/36210-2-4.html\" class=\"btn btn-default btn-block btn-sm text-ellipsis\">第04集</a></li><li class=\"col-xs-4\" data-id=\"36210-2-5\"><a href=\"/play/36210-2-5.html\" class=\"btn btn-default btn-block btn-sm text-ellipsis\">第05集</a></li><li class=\"col-xs-4\" data-id=\"36210-2-6\"><a href=\"/play/36210-2-6.html\" class=\"btn btn-default btn-block btn-sm text-ellipsis\">第06集</a></li></ul>\n" +
                "<div class=\"clearfix\"></div>    </div>\n" +
                "    <div class=\"tab-pane fade vod-nav-content\">\n" +
                "      【R15】2021年，人类还是那样孤独吗？从少管所出来的新次及口吃且社交恐惧的“推子“，在霓虹的荒野——新宿相遇。他们一边通过拳击磨练自己，一边填补内心空白，讲述两个男人之间的友情，经历的悲伤又残酷的青春故事。    </div>\n" +
                "  </div>\n" +
                "</div>\n" +
                "<div class=\"clearfix mb-1\"></div>\n" +
                "<div class=\"container ff-bg\">\n" +
                "\t<div class=\"page-header\">\n" +
                "\t\t<h2><span class=\"glyphicon glyphicon-fire text-green\"></span> 热播电视剧</h2>\n" +
                "\t</div>\n" +
                "\t<ul class=\"list-unstyled vod-item-img ff-img-140\">\n" +
                "\t<li class=\"col-xs-4\">\n" +
                "\t<p class=\"image\">\n" +
                "    <a href=\"/video/29904.html\">\n" +
                "      <img class=\"img-responsive img-thumbnail ff-img\" data-original=\"http://r1.ykimg.com/051600005D240199425BD935259437FD\" alt=\"民国少年侦探社\">\n" +
                "      <span class=\"continu\">30集全\n" +
                "      </span>\n" +
                "      <i class=\"playbg\"></i>\n" +
                "      <i class=\"playbtn\"></i>\n" +
                "    </a>\n" +
                "  </p>\n" +
                "  <h2 class=\"text-ellipsis\">\n" +
                "    <a href=\"/video/29904.html\" title=\"民国少年侦探社\">民国少年侦探社</a>\n" +
                "  </h2>\n" +
                "  <h4 class=\"text-ellipsis text-mr-1\">\n" +
                "  \t<a href=\"/video/actor/%E5%88%98%E5%BD%A4.html\">刘彤</a><a href=\"/video/actor/%E8%99%9E%E7%A5%8E%E6%9D%B0.html\">虞祎杰</a>       </h4>\n" +
                "</li><li class=\"col-xs-4\">\n" +
                "\t<p class=\"image\">\n" +
                "    <a href=\"/video/90669.html\">\n" +
                "      <img class=\"img-responsive img-thumbnail ff-img\" data-original=\"/index.php?g=home&m=images&a=read&url=aHR0cHM6Ly9pbWc5LmRvdWJhbmlvLmNvbS92aWV3L3Bob3RvL3NfcmF0aW9fcG9zdGVyL3B1YmxpYy9wMjYyNDg1MjcyNC5qcGc=\" alt=\"爱的厘米\">\n" +
                "      <span class=\"continu\">46集全\n" +
                "      </span>\n" +
                "      <i class=\"playbg\"></i>\n" +
                "      <i class=\"playbtn\"></i>\n" +
                "    </a>\n" +
                "  </p>\n" +
                "  <h2 class=\"text-ellipsis\">\n" +
                "    <a href=\"/video/90669.html\" title=\"爱的厘米\">爱的厘米</a>\n" +
                "  </h2>\n" +
                "  <h4 class=\"text-ellipsis text-mr-1\">\n" +
                "  \t<a href=\"/video/actor/%E4%BD%9F%E4%B8%BD%E5%A8%85.html\">佟丽娅</a><a href=\"/video/actor/%E4%BD%9F%E5%A4%A7%E4%B8%BA.html\">佟大为</a>       </h4>\n" +
                "</li><li class=\"col-xs-4\">\n" +
                "\t<p class=\"image\">\n" +
                "    <a href=\"/video/6206.html\">\n" +
                "      <img class=\"img-responsive img-thumbnail ff-img\" data-original=\"http://wapx.cmvideo.cn:8080/publish/poms/image/5500/240/628/201906251705_1_HSJ1080V.jpg\" alt=\"人民的名义\">\n" +
                "      <span class=\"continu\">55集全\n" +
                "      </span>\n" +
                "      <i class=\"playbg\"></i>\n" +
                "      <i class=\"playbtn\"></i>\n" +
                "    </a>\n" +
                "  </p>\n" +
                "  <h2 class=\"text-ellipsis\">\n" +
                "    <a href=\"/video/6206.html\" title=\"人民的名义\">人民的名义</a>\n" +
                "  </h2>\n" +
                "  <h4 class=\"text-ellipsis text-mr-1\">\n" +
                "  \t<a href=\"/video/actor/%E9%99%86%E6%AF%85.html\">陆毅</a><a href=\"/video/actor/%E6%9F%AF%E8%93%9D.html\">柯蓝</a>       </h4>\n" +
                "</li><li class=\"col-xs-4\">\n" +
                "\t<p class=\"image\">\n" +
                "    <a href=\"/video/7522.html\">\n" +
                "      <img class=\"img-responsive img-thumbnail ff-img\" data-original=\"/index.php?g=home&m=images&a=read&url=aHR0cDovL2ltZzEuZG91YmFuaW8uY29tL3ZpZXcvcGhvdG8vc19yYXRpb19wb3N0ZXIvcHVibGljL3AyNDYxOTg2NzI5LmpwZw==\" alt=\"我的！体育老师\">\n" +
                "      <span class=\"continu\">         \t全39集</span>\n" +
                "      <i class=\"playbg\"></i>\n" +
                "      <i class=\"playbtn\"></i>\n" +
                "    </a>\n" +
                "  </p>\n" +
                "  <h2 class=\"text-ellipsis\">\n" +
                "    <a href=\"/video/7522.html\" title=\"我的！体育老师\">我的！体育老师</a>\n" +
                "  </h2>\n" +
                "  <h4 class=\"text-ellipsis text-mr-1\">\n" +
                "  \t<a href=\"/video/actor/%E5%BC%A0%E5%98%89%E8%AF%91.html\">张嘉译</a><a href=\"/video/actor/%E7%8E%8B%E6%99%93%E6%99%A8.html\">王晓晨</a>       </h4>\n" +
                "</li><li class=\"col-xs-4\">\n" +
                "\t<p class=\"image\">\n" +
                "    <a href=\"/video/83593.html\">\n" +
                "      <img class=\"img-responsive img-thumbnail ff-img\" data-original=\"https://1img.hitv.com/preview/internettv/sp_images/ott/2016/dianshiju/44039/20160726195449330-new.jpg\" alt=\"零下三十八度\">\n" +
                "      <span class=\"continu\">      全集  </span>\n" +
                "      <i class=\"playbg\"></i>\n" +
                "      <i class=\"playbtn\"></i>\n" +
                "    </a>\n" +
                "  </p>\n" +
                "  <h2 class=\"text-ellipsis\">\n" +
                "    <a href=\"/video/83593.html\" title=\"零下三十八度\">零下三十八度</a>\n" +
                "  </h2>\n" +
                "  <h4 class=\"text-ellipsis text-mr-1\">\n" +
                "  \t<a href=\"/video/actor/%E4%BA%8E%E5%92%8C%E4%BC%9F.html\">于和伟</a><a href=\"/video/actor/%E7%8E%8B%E4%B8%BD%E5%9D%A4.html\">王丽坤</a>       </h4>\n" +
                "</li><li class=\"col-xs-4\">\n" +
                "\t<p class=\"image\">\n" +
                "    <a href=\"/video/139679.html\">\n" +
                "      <img class=\"img-responsive img-thumbnail ff-img\" data-original=\"https://pic.monidai.com/img/0ad65183a744c8e1a9a095cf3692ee7a.jpg\" alt=\"逆天奇案TV版粤语\">\n" +
                "      <span class=\"continu\">      全集  </span>\n" +
                "      <i class=\"playbg\"></i>\n" +
                "      <i class=\"playbtn\"></i>\n" +
                "    </a>\n" +
                "  </p>\n" +
                "  <h2 class=\"text-ellipsis\">\n" +
                "    <a href=\"/video/139679.html\" title=\"逆天奇案TV版粤语\">逆天奇案TV版粤语</a>\n" +
                "  </h2>\n" +
                "  <h4 class=\"text-ellipsis text-mr-1\">\n" +
                "  \t<a href=\"/video/actor/%E9%99%88%E5%B1%95%E9%B9%8F.html\">陈展鹏</a><a href=\"/video/actor/%E6%9E%97%E5%A4%8F%E8%96%87.html\">林夏薇</a>       </h4>\n" +
                "</li>\t</ul>\n" +
                "</div>\n" +
                "<div class=\"clearfix mb-1\"></div> <div class=\"container ff-bg\">\n" +
                "  </div>\n" +
                "<!--container end -->\n" +
                "<div class=\"container ff-bg pt-2\">\n" +
                "  <p style=\"text-align:center;\">努力打造最好的美剧分享网站</p>\n" +
                "  <p>本网站为非赢利性站点，本网站所有内容均来源于互联网相关站点自动搜索采集信息，相关链接已经注明来源。</p>\n" +
                "  <p class=\"tongji\"><script type=\"text/javascript\" src=\"https://v1.cnzz.com/z_stat.php?id=CNZZ_SITE_ID&web_id=CNZZ_SITE_ID\"></script></p>\n" +
                "\n" +
                "\n" +
                "\n" +
                "\n" +
                "</div>\n" +
                "\n" +
                "<script src=\"https://cdn.bootcdn.net/ajax/libs/layer/3.1.1/layer.js\"></script>\n" +
                "<script type=\"text/javascript\">\n" +
                "   \n" +
                "      if(feifei.browser.useragent.ios){\n" +
                "  }else{\n" +
                "   layer.open({\n" +
                "        type: 0\n" +
                "        ,title: '美剧侠APP下载'\n" +
                "        ,shade: 0.3\n" +
                "        ,id: 'lay_layuipro'\n" +
                "        ,btn: ['立即下载', '加群进组织','电报群']\n" +
                "        ,moveType: 1 \n" +
                "        ,content: '<img style=\"height: 150px;margin:0 auto;display: block;\" src=\"http://mp4.meijuniao.net/mjx193/%E4%BA%8C%E7%BB%B4%E7%A0%81%E5%9B%BE%E7%89%87_5%E6%9C%8818%E6%97%A506%E6%97%B622%E5%88%8611%E7%A7%92.png\"><br>为保证更好的观看体验，推荐使用美剧侠APP观看！'\n" +
                "        ,success: function(layero){\n" +
                "          var btn = layero.find('.layui-layer-btn');\n" +
                "          btn.find('.layui-layer-btn0').attr({\n" +
                "            href: 'http://mp4.meijuniao.net/mjx193/jiami/com.meijuxia.app_mjx_m0_signed.apk'\n" +
                "            ,target: '_blank'\n" +
                "          });\n" +
                "          btn.find('.layui-layer-btn1').attr({\n" +
                "            href: 'http://shang.qq.com/wpa/qunwpa?idkey=QQ_GROUP_IDKEY'\n" +
                "            ,target: '_blank'\n" +
                "          });\n" +
                "          btn.find('.layui-layer-btn2').attr({\n" +
                "            href: 'https://t.me/joinchat/TELEGRAM_INVITE_CODE'\n" +
                "            ,target: '_blank'\n" +
                "          });\n" +
                "        }\n" +
                "      });  \n" +
                "}\n" +
                "</script>\n" +
                "</body>\n"+
                "</html>"));
    }
}
