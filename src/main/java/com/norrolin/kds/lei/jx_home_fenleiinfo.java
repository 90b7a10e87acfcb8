/*
 * Turns scraped pages from several video sites into filter options and result entries for
 * category, ranking and search screens. Each public dispatcher reads the current line index as a
 * string from AppConfig and sends the parsed page to the matching site parser; an index it does
 * not know gives an empty list. Filter parsers take a types flag: 0 asks for display labels, any
 * other value asks for the values used to build filter requests. List parsers fill one infolist
 * per item, and category lists wrap each entry in a HashMap holding "name" mapped to "datas" and
 * "datas" mapped to the entry. Search parsing works on raw text instead of a parsed Document, and
 * an exception that reaches the search dispatcher ends in an empty list.
 */
package com.norrolin.kds.lei;

import android.content.Context;

import com.norrolin.kds.gongju.AppConfig;
import com.norrolin.kds.gongju.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.regex.Matcher;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Static helpers only, with no fields. The only input calls share is AppConfig's line index, which
 * the dispatchers and several list parsers read again on each call.
 */
public class jx_home_fenleiinfo {



    /**
     * Ignores the document and builds the year filter from a fixed list of 13 literals: a leading
     * blank entry, the years 2020 down to 2010, then "more". The types flag only picks which loop
     * branch copies each literal.
     */
    private static ArrayList<String> heimi_time(Document document,int types) {
        // Fixed order matters because callers pair each label with the value at the same position.
        ArrayList<String> timelist = new ArrayList<String>(Arrays.asList("","2020","2019","2018","2017","2016","2015","2014","2013","2012","2011","2010","more"));
        ArrayList<String> list_time = new ArrayList<String>();
        for (String time : timelist) {
            if (types == 0) {
                list_time.add(time);
            } else {
                if (time.equals("")){
                    list_time.add("");
                }else
                {
                    list_time.add(time);
                }
            }
        }
        return list_time;
    }
    /**
     * Ignores the document and returns nine fixed literals, one per loop pass, so both modes give
     * lists of the same length.
     */
    private static ArrayList<String> heimi_diqu(Document document,int types) {
        ArrayList<String> timelist = new ArrayList<String>(Arrays.asList("","", "","", "","", "","", ""));
        ArrayList<String> list_time = new ArrayList<String>();
        for (String time : timelist) {
            if (types == 0) {
                list_time.add(time);
            } else {
                if (time.equals("")){
                    list_time.add("");
                }else
                {
                    list_time.add(time);
                }
            }
        }
        return list_time;
    }

    /**
     * Returns a new empty list whatever the document or flag, so this site offers no type filter.
     */
    private static ArrayList<String> heimi_type(Document document,int types) {
        ArrayList<String> list_time = new ArrayList<String>();

        return list_time;
    }
    /**
     * Reads the first container with the "stui-vodlist clearfix" class and makes one entry per
     * "stui-vodlist__item" inside it. The page must contain that container, because first() gives
     * null and the loop then throws; the category dispatcher does not catch this.
     */
    private static ArrayList<HashMap<String, Object>> heimi_list(Document document) {
        Element element = document.getElementsByClass("stui-vodlist clearfix").first();
        infolist info_info;
        ArrayList<HashMap<String, Object>> childNode = new ArrayList<HashMap<String, Object>>();
        for (Element node : element.getElementsByClass("stui-vodlist__item")) {
            info_info = new infolist();
            info_info.name = node.getElementsByTag("").attr("title");
            info_info.pic = node.getElementsByTag("").attr("data-original");
            // first() needs at least one match in the item, or html() is called on null and the
            // whole list is lost.
            info_info.statestring = node.getElementsByTag("").first().html();
            info_info.statestring=info_info.statestring.replaceAll("","");
            info_info.url = node.getElementsByTag("").attr("href");
            // Every wrapper uses the same two keys, so the adapter can read the entry from "datas"
            // without checking the site.
            HashMap<String, Object> nodeHashMap = new HashMap<String, Object>();
            nodeHashMap.put("name", "datas");
            nodeHashMap.put("datas", info_info);
            childNode.add(nodeHashMap);
        }

        return childNode;

    }
    /**
     * Makes one search entry per child of the first "stui-vodlist clearfix" container. Name, link,
     * picture and status all come from the first anchor that has a title attribute, so each child
     * needs such an anchor or attr() is called on null.
     */
    private static ArrayList<infolist> heimi_so_list(Document document) {
        ArrayList<infolist> info_infos = new ArrayList<infolist>();
        Element tem_href;
        infolist info_info;
        for (Element node : document.getElementsByClass("stui-vodlist clearfix").first().getElementsByTag("")) {
            tem_href = node.select("a[title]").first();
            info_info = new infolist();
            info_info.name = tem_href.attr("title");
            info_info.url = tem_href.attr("href");
            info_info.pic = tem_href.attr("data-original");
            info_info.statestring = tem_href.html().replaceAll("","");
            // Echoes each title and cleaned status to standard output; this does not change the
            // result.
            System.out.print(tem_href.attr("title")+"\n");
            System.out.print(tem_href.html().replaceAll("","")+"\n");
            info_infos.add(info_info);
        }
        return info_infos;
    }
    /**
     * Builds search entries from the children of the element with id "resize_list". Each child
     * needs an anchor with a title and an image with a src attribute. The picture is read from
     * data-original even though the image is chosen by src.
     */
    private static ArrayList<infolist> kuaikan_so_list(Document document) {
        ArrayList<Element> resize1_list = document.getElementById("resize_list").getElementsByTag("");
        Element tem_list_info, tem_href, tem_img;
        ArrayList<infolist> info_infos = new ArrayList<infolist>();
        infolist info_info;
        String bangdan_url = "";
        String bangdan_name = "";
        String bangdan_pic = "";
        String bangdan_info_actor = "";
        for (Element element : resize1_list) {
            tem_href = element.select("a[title]").first();
            tem_img = element.select("img[src]").first();
            info_info = new infolist();
            // bangdan_url holds the title here and bangdan_name the href; the title becomes the
            // name and the href the link, and bangdan_url is then reused for the status text.
            bangdan_url = tem_href.attr("title");
            bangdan_name = tem_href.attr("href");
            info_info.name = bangdan_url;
            info_info.url = bangdan_name;
            bangdan_pic = tem_img.attr("data-original");

            info_info.pic = bangdan_pic;
            tem_list_info = element.getElementsByClass("list_info").first();
            // Status text is built only when list_info has at least five children: a leading
            // newline, then child 0 cleaned, child 3, and child 5 on their own lines. With fewer
            // children the status is empty.
            if (tem_list_info.getElementsByTag("").size() >= 5) {
                bangdan_url = "\n";
                bangdan_url += tem_list_info.getElementsByTag("").get(0).html().replaceAll("","");

                bangdan_url += "\n" + tem_list_info.getElementsByTag("").get(3).html();

                bangdan_info_actor = tem_list_info.getElementsByTag("").get(5).html();
                // Caps the sixth child's text at 30 characters plus "..", so a 42-character cast
                // string becomes 32 characters.
                if( bangdan_info_actor.length()>30) {
                    bangdan_info_actor = bangdan_info_actor.substring(0,30 ) + "..";
                }
                bangdan_url += "\n" + bangdan_info_actor;
            } else {
                bangdan_url = "";
            }
            bangdan_url = bangdan_url.replace("", ",").replaceAll("","");

            info_info.statestring = bangdan_url;
            info_infos.add(info_info);
        }
        return info_infos;
    }



    /**
     * Filter options from the children of "second_list_p". With types 0 each label is added.
     * Otherwise a blank-labelled link adds a blank value, and any other link adds capture group 1
     * of a pattern run over its href. A link whose href does not match adds nothing, so the value
     * list can be shorter than the label list.
     */
    private static ArrayList<String> kuaikan_diqu(Document document,int types) {
        ArrayList<Element> resize1_list = document.getElementById("second_list_p").getElementsByTag("");
        ArrayList<String> list_time = new ArrayList<String>();
        String index = "";
        Matcher matcher;
        for (Element location : resize1_list) {
            if (types == 0) {
                list_time.add(location.html());
            } else {
                index = location.attr("href");
                if (location.html().equals("")) {
                    list_time.add("");
                } else {
                    matcher = CommonUtils.regexMatcher("",index);
                    if(matcher.find())
                    {
                        list_time.add(matcher.group(1));
                    }
                }
            }
        }
        return list_time;
    }

    /**
     * Same label or value scheme as the area filter, read from the children of "year_list".
     */
    private static ArrayList<String> kuaikan_time(Document document,int types) {
        ArrayList<Element> resize1_list = document.getElementById("year_list").getElementsByTag("");
        ArrayList<String> list_time = new ArrayList<String>();
        String index = "";
        Matcher matcher;
        for (Element location : resize1_list) {
            if (types == 0) {
                list_time.add(location.html());
            } else {
                index = location.attr("href");
                if (location.html().equals("")) {
                    list_time.add("");
                } else {
                    matcher = CommonUtils.regexMatcher("",index);
                    if(matcher.find())
                    {
                        list_time.add(matcher.group(1));
                    }
                }
            }
        }
        return list_time;
    }

    /**
     * Same scheme over "mcid_list". Each captured value is also printed to standard output.
     */
    private static ArrayList<String> kuaikan_type(Document document,int types) {
        ArrayList<Element> resize1_list = document.getElementById("mcid_list").getElementsByTag("");
        ArrayList<String> list_time = new ArrayList<String>();
        String index = "";
        Matcher matcher;
        for (Element location : resize1_list) {
            if (types == 0) {
                list_time.add(location.html());
            } else {
                index = location.attr("href");
                if (location.html().equals("")) {
                    list_time.add("");
                } else {
                    matcher = CommonUtils.regexMatcher("",index);
                    if(matcher.find())
                    {
                        list_time.add(matcher.group(1));
                        System.out.print(matcher.group(1)+"\n");
                    }
                }
            }
        }
        return list_time;
    }

    /**
     * Category entries from the first element of the selected class. The status comes from the
     * item's "title" element and the year from its "score" element, and both must exist. The link
     * is the base address AppConfig lists for the current line, joined to the item's href.
     */
    private static ArrayList<HashMap<String, Object>> kuaikan_list(Document document,Context context) {
        Element element = document.getElementsByClass("").first();
        infolist info_info;
        String line = "";
        ArrayList<HashMap<String, Object>> childNode = new ArrayList<HashMap<String, Object>>();
        for (Element node : element.getElementsByTag("")) {
            info_info = new infolist();
            info_info.name = node.getElementsByTag("").attr("title");
            // Read again for each item, so the base follows whatever index AppConfig holds while
            // the loop runs. parseInt throws on a non-numeric index, and get throws if the index
            // is past the end of the lines list.
            line = AppConfig.getLineIndex(context);
            info_info.pic = node.getElementsByTag("img").attr("data-original");
            info_info.statestring = node.getElementsByClass("title").first().html();
            info_info.yearstring = node.getElementsByClass("score").first().html();
            info_info.url = AppConfig.getLines(context).get(Integer.parseInt(line)) + node.getElementsByTag("").attr("href");
            HashMap<String, Object> nodeHashMap = new HashMap<String, Object>();
            nodeHashMap.put("name", "datas");
            nodeHashMap.put("datas", info_info);
            childNode.add(nodeHashMap);
        }

        return childNode;

    }

    /**
     * Unlike the regex-based filters, each child adds exactly one string in either mode, so labels
     * and raw hrefs always line up by position.
     */
    private static ArrayList<String> tongbu_diqu(Document document,int types) {
        ArrayList<Element> resize1_list = document.getElementById("second_list").getElementsByTag("");
// 0 标题   1 完整链接
        ArrayList<String> list_time = new ArrayList<String>();
        for (Element location : resize1_list) {
            if (types == 0) {
                list_time.add(location.html());
            } else {
                list_time.add(location.attr("href"));
            }
        }
        return list_time;
    }

    /**
     * Same one-per-child scheme over "year_list", adding the raw href when types is not 0.
     */
    private static ArrayList<String> tongbu_time(Document document,int types) {
        ArrayList<Element> resize1_list = document.getElementById("year_list").getElementsByTag("");
// 0 标题   1 完整链接
        ArrayList<String> list_time = new ArrayList<String>();
        for (Element location : resize1_list) {
            if (types == 0) {
                list_time.add(location.html());
            } else {
                list_time.add(location.attr("href"));
            }
        }

        return list_time;
    }

    /**
     * Same one-per-child scheme over "mcid_list".
     */
    private static ArrayList<String> tongbu_type(Document document, int types) {
        ArrayList<Element> resize1_list = document.getElementById("mcid_list").getElementsByTag("");
// 0 标题   1 完整链接
        ArrayList<String> list_time = new ArrayList<String>();
        for (Element location : resize1_list) {
            if (types == 0) {
                list_time.add(location.html());
            } else {
                list_time.add(location.attr("href"));
            }
        }

        return list_time;
    }


    /**
     * Area filter. When types is not 0, a link with a non-blank label adds the text between
     * "area-" and the next hyphen. For example, the href "/list-area-hk-2.html" adds "hk". An href
     * without that pattern adds nothing.
     */
    private static ArrayList<String> wanying_diqu(Document document, int types) {
        ArrayList<Element> resize1_list = document.getElementById("second_list_p").getElementsByTag("");
        ArrayList<String> list_time = new ArrayList<String>();
        String index = "";
        Matcher matcher;
        for (Element location : resize1_list) {
            if (types == 0) {
                list_time.add(location.html());
            } else {
                index = location.attr("href");
                if (location.html().equals("")) {
                    list_time.add("");
                } else {
                    // The lazy group stops at the first hyphen after "area-", so a value that
                    // itself contains a hyphen is cut short.
                    matcher = CommonUtils.regexMatcher("area-(.*?)-",index);
                    if(matcher.find())
                    {
                        list_time.add(matcher.group(1));
                    }

                }
            }
        }
        return list_time;
    }

    /**
     * Year filter read from "third_list_p". The pattern captures up to the next hyphen, so
     * "/list-year-2019-1.html" adds "2019".
     */
    private static ArrayList<String> wanying_time(Document document, int types) {
        ArrayList<Element> resize1_list = document.getElementById("third_list_p").getElementsByTag("");
        ArrayList<String> list_time = new ArrayList<String>();
        String index = "";
        Matcher matcher;
        for (Element location : resize1_list) {
            if (types == 0) {
                list_time.add(location.html());
            } else {
                index = location.attr("href");
                if (location.html().equals("")) {
                    list_time.add("");
                } else {
                    matcher = CommonUtils.regexMatcher("year-(.*?)-",index);
                    if(matcher.find())
                    {
                        list_time.add(matcher.group(1));
                    }

                }
            }
        }
        return list_time;
    }

    /**
     * Type filter read from "firsts_list_p". Each href is printed before it is matched, and a
     * non-matching href adds nothing.
     */
    private static ArrayList<String> wanying_type(Document document, int types) {
        ArrayList<Element> resize1_list = document.getElementById("firsts_list_p").getElementsByTag("");
        ArrayList<String> list_time = new ArrayList<String>();
        String index = "";
        Matcher matcher;
        for (Element location : resize1_list) {
            if (types == 0) {
                list_time.add(location.html());
            } else {
                index = location.attr("href");
                System.out.print(index+"\n");
                if (location.html().equals("")) {
                    list_time.add("");
                } else {

                    matcher = CommonUtils.regexMatcher("",index);
                    if(matcher.find())
                    {
                        list_time.add(matcher.group(1));
                    }

                }
            }
        }
        return list_time;


    }

    /**
     * Category parser for lines "1" and "3". The picture comes from data-original when the index
     * is "1" and from src otherwise. The link is the line's base address joined to the item's
     * href. No status or year is set.
     */
    private static ArrayList<HashMap<String, Object>> wanying_list(Document document,Context context) {
        Element element = document.getElementById("");
        infolist info_info;
        String line = "";
        ArrayList<HashMap<String, Object>> childNode = new ArrayList<HashMap<String, Object>>();
        for (Element node : element.getElementsByTag("")) {
            info_info = new infolist();
            info_info.name = node.getElementsByTag("").attr("title");
            line = AppConfig.getLineIndex(context);
            if (line.equals("1"))
                info_info.pic = node.getElementsByTag("img").attr("data-original");
            else
                info_info.pic = node.getElementsByTag("img").attr("src");
            info_info.url = AppConfig.getLines(context).get(Integer.parseInt(line)) + node.getElementsByTag("").attr("href");
            HashMap<String, Object> nodeHashMap = new HashMap<String, Object>();
            nodeHashMap.put("name", "datas");
            nodeHashMap.put("datas", info_info);
            childNode.add(nodeHashMap);
        }

        return childNode;
    }

    /**
     * Type filter from one element looked up by id. The matcher starts as null but is always
     * assigned before find(). A link whose href does not match adds nothing, so the two modes can
     * give lists of different lengths.
     */
    private static ArrayList<String> shenme_type(Document document, int type) {
        ArrayList<Element> aroundhrefs = document.getElementById("").getElementsByTag("");
        Matcher matcher = null;
        ArrayList<String> childNode = new ArrayList<String>();
        String href;
        for (Element node : aroundhrefs) {
            if ( type == 0) {
                childNode.add(node.html());
            }
            else {
                href=node.attr("href");
                if (node.html().equals("")) {
                    childNode.add("");
                }else{
                    matcher = CommonUtils.regexMatcher("",href);
                    if(matcher.find())
                    childNode.add(matcher.group(1));
                }
            }
        }

        return childNode;

    }


    /**
     * Area filter read from "third_list_p", using the same blank-label and regex-capture rules as
     * the other areas.
     */
    private static ArrayList<String> shenma_diqu(Document document,int types) {
        ArrayList<Element> resize1_list = document.getElementById("third_list_p").getElementsByTag("");
        ArrayList<String> list_time = new ArrayList<String>();
        String index = "";
        Matcher matcher;
        for (Element location : resize1_list) {
            if (types == 0) {
                list_time.add(location.html());
            } else {
                index = location.attr("href");
                if (location.html().equals("")) {
                    list_time.add("");
                } else {
                    matcher = CommonUtils.regexMatcher("",index);
                    if(matcher.find())
                    {
                        list_time.add(matcher.group(1));
                    }

                }
            }
        }
        return list_time;


    }
    /**
     * Year filter read from "second_list_p".
     */
    private static ArrayList<String> shenma_time(Document document,int types) {
        ArrayList<Element> resize1_list = document.getElementById("second_list_p").getElementsByTag("");
        ArrayList<String> list_time = new ArrayList<String>();
        String index = "";
        Matcher matcher;
        for (Element location : resize1_list) {
            if (types == 0) {
                list_time.add(location.html());
            } else {
                index = location.attr("href");
                if (location.html().equals("")) {
                    list_time.add("");
                } else {
                    matcher = CommonUtils.regexMatcher("",index);
                    if(matcher.find())
                    {
                        list_time.add(matcher.group(1));
                    }

                }
            }
        }
        return list_time;


    }
    /**
     * Items come from inside the element with id "data_list". The picture uses the data-src
     * attribute. The link is the line's base address joined to the item href, read again on each
     * pass.
     */
    private static ArrayList<HashMap<String, Object>> shenma_list(Document document,Context context) {
        Element element = document.getElementById("data_list");
        infolist info_info;
        String line = "";
        ArrayList<HashMap<String, Object>> childNode = new ArrayList<HashMap<String, Object>>();
        for (Element node : element.getElementsByClass("")) {
            info_info = new infolist();
            info_info.name = node.getElementsByClass("").html();
            line = AppConfig.getLineIndex(context);
            info_info.pic = node.getElementsByTag("img").attr("data-src");
            info_info.url = AppConfig.getLines(context).get(Integer.parseInt(line)) + node.getElementsByTag("").attr("href");

            HashMap<String, Object> nodeHashMap = new HashMap<String, Object>();
            nodeHashMap.put("name", "datas");
            nodeHashMap.put("datas", info_info);
            childNode.add(nodeHashMap);
        }

        return childNode;

    }

    /**
     * Ranking entries from "data_list". The name is the inner HTML of the first element of the
     * selected class, and the picture comes from an image that carries data-src; each item needs
     * both, or a null dereference throws.
     */
    private static ArrayList<infolist> shenma_bangdan_list(Document document) {
        ArrayList<Element> resize1_list = document.getElementById("data_list").getElementsByTag("");
        Element element, tem_img;
        ArrayList<infolist> info_infos = new ArrayList<infolist>();
        infolist info_info;
        String bangdan_url = "";
        String bangdan_name = "";
        String bangdan_pic = "";
        for (Element node : resize1_list) {
            element = node.getElementsByClass("").first();
            tem_img = node.select("img[data-src]").first();
            info_info = new infolist();
            bangdan_url = element.html();
            bangdan_name = node.getElementsByTag("").attr("href");

            info_info.name = bangdan_url;
            info_info.url = bangdan_name;
            bangdan_pic = tem_img.attr("data-src");
            info_info.pic = bangdan_pic;
            // Cleared before the loop so the status holds only this item's descriptions, not the
            // name stored just above.
            bangdan_url = "";

            // Each "sDes" element adds a newline and its HTML, so two descriptions "A" and "B"
            // give "\nA\nB", with a leading newline.
            for (Element nodess:node.getElementsByClass("sDes")){
                bangdan_url+="\n"+nodess.html();
            }

            bangdan_url = bangdan_url.replace("", ",").replaceAll("","");
            System.out.print(element.html()+"\n");
            System.out.print(bangdan_url+"\n");
            info_info.statestring = bangdan_url;
            info_infos.add(info_info);
        }
        return info_infos;
    }



    /**
     * Treats every anchor with a class attribute inside the element with id "content" as an item.
     * Title, picture and link come from the anchor itself. Each anchor must contain a "note
     * text-bg-r" element and a "score" element, because first() would return null and throw.
     */
    private static  ArrayList<HashMap<String, Object>>  zhuzhuhao_list(Document document) {
        Element element = document.getElementById("content");
        infolist info_info;
        ArrayList<HashMap<String, Object>> childNode = new ArrayList<HashMap<String, Object>>();
        for (Element node : element.select("a[class]") ){
            info_info=new infolist();
            info_info.name=node.attr("title");
            info_info.pic=node.attr("data-original");
            info_info.statestring=node.getElementsByClass("note text-bg-r").first().html();
            info_info.yearstring = node.getElementsByClass("score").first().html();
            info_info.url=node.attr("href");
            HashMap<String,Object> nodeHashMap=new HashMap<String,Object>();
            nodeHashMap.put("name","datas");
            nodeHashMap.put("datas",info_info);
            childNode.add(nodeHashMap);
        }
        return childNode;

    }

    /**
     * Reads anchors that have a data attribute from the first screen row. Labels come from their
     * title and values from their data attribute, one per anchor, so both modes line up.
     */
    private static ArrayList<String> zhuzhuhao_time(Document document,int types) {
        Element element = document.getElementsByClass("stui-screen__list type-slide clearfix").first();
        ArrayList<String> childNode = new ArrayList<String>();
        for (Element node : element.select("a[data]")) {
            if (types == 0) {
                childNode.add( node.attr("title"));
            } else {
                childNode.add( node.attr("data"));
            }
        }
        return childNode;
    }

    /**
     * The area filter is the last matching row. With no rows, size() - 1 is -1 and get throws
     * IndexOutOfBoundsException.
     */
    private static ArrayList<String> zhuzhuhao_diqu(Document document,int types) {
        ArrayList<Element> element = document.getElementsByClass("stui-screen__list type-slide bottom-line-dot clearfix");
        ArrayList<String> childNode = new ArrayList<String>();
        for (Element node : element.get(element.size()-1).select("a[data]")) {
            if (types == 0) {
                childNode.add( node.attr("title"));
            } else {
                childNode.add( node.attr("data"));
            }
        }
        return childNode;
    }
    /**
     * Uses row 0 unless exactly three rows exist; for example, with two rows it reads row 0. With
     * no rows, get(0) throws.
     */
    private static ArrayList<String> zhuzhuhao_type(Document document,int types) {
        ArrayList<Element> element = document.getElementsByClass("stui-screen__list type-slide bottom-line-dot clearfix");
        ArrayList<String> childNode = new ArrayList<String>();
        // with three filter rows the type row is the second one
        for (Element node : element.get(element.size()==3?1:0).select("a[data]")) {
            if (types == 0) {
                childNode.add( node.attr("title"));
            } else {
                childNode.add( node.attr("data"));
            }
        }
        return childNode;
    }
    /**
     * Ranking entries from "col-sm-3 col-xs-4 hotlist clearfix" blocks. The anchor with class
     * "video-pic loading" supplies the title as the name, the href as the link, and data-original
     * as the picture. The status is the "tips red" text, a newline, then the "note text-bg-r"
     * text, so both must exist.
     */
    private static ArrayList<infolist> zhuzhuhao_bangdan_list(Document document) {

        ArrayList<Element> resize1_list = document.getElementsByClass("col-sm-3 col-xs-4 hotlist clearfix");
        Element tem_href;
        ArrayList<infolist> info_infos = new ArrayList<infolist>();
        infolist info_info;
        String bangdan_url = "";
        String bangdan_name = "";
        String bangdan_pic = "";
        for (Element element : resize1_list) {
                info_info = new infolist();
                tem_href = element.getElementsByClass("video-pic loading").first();
                bangdan_url = tem_href.attr("title");
                info_info.name = bangdan_url;
                // bangdan_pic temporarily holds the href and bangdan_name the picture address;
                // only what lands in info_info matters.
                bangdan_pic = tem_href.attr("href");
                info_info.url = bangdan_pic;
                bangdan_name = tem_href.attr("data-original");
                info_info.pic = bangdan_name;
                bangdan_url = "" + element.getElementsByClass("tips red").first().html();
                bangdan_url += "\n" + element.getElementsByClass("note text-bg-r").first().html();
                info_info.statestring = bangdan_url;
            info_infos.add(info_info);

        }
        return info_infos;
    }
    /**
     * Same anchor fields as the overload above, taken from the "details-info-min" blocks. The line
     * argument is not read.
     */
    private static ArrayList<infolist> zhuzhuhao_bangdan_list(Document document, int line) {
        String bangdan_url = "";
        String bangdan_name = "";
        String bangdan_pic = "";
        Element tem_list_info, tem_href;
        ArrayList<Element> resize1_list = document.getElementsByClass("details-info-min col-xs-12 clearfix news-box-txt p-0");

        ArrayList<infolist> info_infos = new ArrayList<infolist>();
        infolist info_info;
        for (Element element : resize1_list) {
            info_info = new infolist();
            tem_href = element.getElementsByClass("video-pic loading").first();
            bangdan_url = tem_href.attr("title");
            info_info.name = bangdan_url;
            bangdan_pic = tem_href.attr("href");
            info_info.url = bangdan_pic;
            bangdan_name = tem_href.attr("data-original");
            info_info.pic = bangdan_name;
            tem_list_info = element.getElementsByClass("info clearfix").first();
            // Status is set only when the info block has more than 11 children. It joins children
            // 2, 5 and 7 with newlines, so a block with 12 children uses those three. Otherwise
            // the entry keeps whatever statestring infolist starts with.
            if (tem_list_info.getElementsByTag("").size() > 11) {
                bangdan_url = tem_list_info.getElementsByTag("").get(2).html();
                bangdan_url += "\n" + tem_list_info.getElementsByTag("").get(5).html();
                bangdan_url += "\n" + tem_list_info.getElementsByTag("").get(7).html();
                bangdan_url = bangdan_url.replaceAll("","");
                info_info.statestring = bangdan_url;
            }
            info_infos.add(info_info);

        }
        return info_infos;


    }

    /**
     * Ranking entries from "resize_list" children. The status starts with the "name" element's
     * HTML and, when list_info has at least five children, adds children 0, 3 and 5 on new lines.
     * The context argument is not read.
     */
    private static ArrayList<infolist> kuaikan_bangdan_list(Document document, Context context) {
        ArrayList<Element> resize1_list = document.getElementById("resize_list").getElementsByTag("");
        Element tem_list_info, tem_href, tem_img;
        ArrayList<infolist> info_infos = new ArrayList<infolist>();
        infolist info_info;
        String bangdan_url = "";
        String bangdan_name = "";
        String bangdan_pic = "";
        for (Element element : resize1_list) {
            tem_href = element.select("a[title]").first();
            tem_img = element.select("img[src]").first();
            info_info = new infolist();
            bangdan_url = tem_href.attr("title");
            bangdan_name = tem_href.attr("href");
            info_info.name = bangdan_url;
            info_info.url = bangdan_name;
            bangdan_pic = tem_img.attr("data-original");
            info_info.pic = bangdan_pic;
            bangdan_url = element.getElementsByClass("name").first().html();
            tem_list_info = element.getElementsByClass("list_info").first();
            if (tem_list_info.getElementsByTag("").size() >= 5) {
                bangdan_url += "\n" + tem_list_info.getElementsByTag("").get(0).html().replaceAll("","");
                bangdan_url += "\n" + tem_list_info.getElementsByTag("").get(3).html();
                bangdan_url += "\n" + tem_list_info.getElementsByTag("").get(5).html();
            }
            bangdan_url = bangdan_url.replace("", ",").replaceAll("","");
            info_info.statestring = bangdan_url;
            info_infos.add(info_info);

        }
        return info_infos;
    }

    /**
     * Ranking parser for every line except "2", as the dispatcher below shows. Name and link come
     * from the first titled anchor, and the picture attribute depends on the current line index.
     */
    private static ArrayList<infolist> kkkkmao_bangdan_list(Document document, Context context) {
        String bangdan_url = "";
        String bangdan_name = "";
        ArrayList<Element> resize1_list = document.getElementById("resize_list").getElementsByTag("");
        Element tem_list_info, tem_href, tem_img;
        ArrayList<infolist> info_infos = new ArrayList<infolist>();
        String line;
        infolist info_info;
        for (Element element : resize1_list) {
            tem_href = element.select("a[title]").first();
            tem_img = element.select("img[src]").first();
            info_info = new infolist();
            bangdan_url = tem_href.attr("title");
            bangdan_name = tem_href.attr("href");
            info_info.name = bangdan_url;
            info_info.url = bangdan_name;

            line = AppConfig.getLineIndex(context);
            // Line "6" needs the line's base address in front of the lazy-load path. For example,
            // the path "/up/a b.jpg" becomes that base followed by "/up/ab.jpg", because every
            // space is removed. Lines "7", "4" and "1" use the same path without the base, and
            // every other line reads src.
            if (line.equals("6"))
                info_info.pic = AppConfig.getLines(context).get(Integer.parseInt(AppConfig.getLineIndex(context))) + tem_img.attr("data-original").replaceAll(" ","");
            else if (line.equals("7") || line.equals("4") || line.equals("1"))
                info_info.pic = tem_img.attr("data-original").replaceAll(" ","");
            else
                info_info.pic = tem_img.attr("src");
            bangdan_url = element.getElementsByClass("name").first().html();
            tem_list_info = element.getElementsByClass("list_info").first();
            // Five children are enough here because the highest index read is 4; the status
            // becomes the name, then children 0, 3 and 4 on new lines.
            if (tem_list_info.getElementsByTag("").size() >= 5) {
                bangdan_url += "\n" + tem_list_info.getElementsByTag("").get(0).html();
                bangdan_url += "\n" + tem_list_info.getElementsByTag("").get(3).html();
                bangdan_url += "\n" + tem_list_info.getElementsByTag("").get(4).html();
            }
            bangdan_url = bangdan_url.replace("", ",").replaceAll("","");
            info_info.statestring = bangdan_url;
            info_infos.add(info_info);

        }
        return info_infos;

    }

    /**
     * Area filter from "second_list". Unlike most filters, the label is not checked: when types is
     * not 0, every href is matched, and only a found match adds its group 1.
     */
    private static ArrayList<String> kkkkmao_diqu(Document document,int types) {
        ArrayList<Element> resize1_list = document.getElementById("second_list").getElementsByTag("");
        ArrayList<String> list_time = new ArrayList<String>();
        String index = "";
        Matcher matcher;
        for (Element location : resize1_list) {
            if (types == 0) {
                list_time.add(location.html());
            } else {
                index = location.attr("href");
                matcher = CommonUtils.regexMatcher("",index);
                if(matcher.find())
                {
                    if(matcher.group(1).equals("")){
                        list_time.add("");
                    }
                    else{
                        list_time.add(matcher.group(1));
                    }
                }
            }
        }
        return list_time;
    }
    /**
     * Year filter from "year_list". The pattern skips "index_", one digit, an underscore, the
     * shortest run of digits, bars and underscores before a double underscore, then captures up to
     * the next underscore. For example, "index_1_5_0__2019_x" adds "2019".
     */
    private static ArrayList<String> kkkkmao_time(Document document,int types) {
        ArrayList<Element> resize1_list = document.getElementById("year_list").getElementsByTag("");
        ArrayList<String> list_time = new ArrayList<String>();
        String index = "";
        Matcher matcher;
        for (Element location : resize1_list) {
            if (types == 0) {
                list_time.add(location.html());
            } else {
                index = location.attr("href");
                matcher = CommonUtils.regexMatcher("index_\\d_[0-9|_]*?__([^_]*?)_",index);
                if(matcher.find())
                {

                    if(matcher.group(1).equals("")){
                        list_time.add("");
                    }
                    else{
                        list_time.add(matcher.group(1));
                    }                    }
            }
        }
        return list_time;
    }

    /**
     * Type filter. The pattern captures the text between "index_" plus one digit plus an
     * underscore and the next underscore, so "index_1_12_0" adds "12".
     */
    private static ArrayList<String> kkkkmao_type(Document document,int types) {
        ArrayList<Element> resize1_list = document.getElementById("mcid_list").getElementsByTag("");
        ArrayList<String> list_time = new ArrayList<String>();
        String index = "";
        Matcher matcher;
        for (Element location : resize1_list) {
            if (types == 0) {
                list_time.add(location.html());
            } else {
                index = location.attr("href");
                matcher = CommonUtils.regexMatcher("index_\\d_(.*?)_",index);
                if(matcher.find())
                {
                    if(matcher.group(1).equals("")){
                        list_time.add("");
                    }
                    else{
                        list_time.add(matcher.group(1));
                    }
                }
            }
        }
        return list_time;
    }

    /**
     * Category parser for line "7". Each titled anchor under the first element of the selected
     * class is an item. The link is the raw href with no base address, and each anchor must
     * contain "title" and "score" elements.
     */
    private static ArrayList<HashMap<String, Object>> kkkkmao_list(Document document, Context context) {
        Element element = document.getElementsByClass("").first();
        infolist info_info;
        String line = "";
        ArrayList<HashMap<String, Object>> childNode = new ArrayList<HashMap<String, Object>>();
        for (Element node : element.select("a[title]")) {
            info_info = new infolist();
            info_info.name = node.attr("title");
            line = AppConfig.getLineIndex(context);
            // Lines "6", "7" and "4" read the lazy-load attribute with spaces removed. Because
            // only line "7" reaches this method from the dispatcher, the src branch is not used on
            // that path.
            if (line.equals("6") || line.equals("7") || line.equals("4"))
                info_info.pic = node.getElementsByTag("img").attr("data-original").replaceAll(" ","");
            else
                info_info.pic = node.getElementsByTag("img").attr("src");
            info_info.statestring = node.getElementsByClass("title").first().html();
            info_info.yearstring = node.getElementsByClass("score").first().html();
            info_info.url = node.attr("href");
            HashMap<String, Object> nodeHashMap = new HashMap<String, Object>();
            nodeHashMap.put("name", "datas");
            nodeHashMap.put("datas", info_info);
            childNode.add(nodeHashMap);
        }

        return childNode;

    }

    /**
     * Category parser for lines "0", "5" and "6", reading children of the "ff-img-140" list. Name
     * and picture come from the item's image, and the link is the line's base address joined to
     * the item href.
     */
    private static ArrayList<HashMap<String, Object>> fenggou_list(Document document,Context context) {
        Element element = document.getElementsByClass("list-unstyled vod-item-img ff-img-140").first();
        infolist info_info;
        String line = "";
        ArrayList<HashMap<String, Object>> childNode = new ArrayList<HashMap<String, Object>>();
        for (Element node : element.getElementsByTag("")) {
            info_info = new infolist();
            info_info.name = node.getElementsByTag("img").attr("");
            info_info.pic = node.getElementsByTag("img").attr("data-original");
            // An item without a "continu" element makes first() return null. The resulting
            // exception is caught here, so that item gets an empty status instead of aborting the
            // list.
            try{
                info_info.statestring = node.getElementsByClass("continu").first().html();
            }catch (Exception e){
                info_info.statestring = "";
            }

            line = AppConfig.getLineIndex(context);
            info_info.url =AppConfig.getLines(context).get(Integer.parseInt(line)) + node.getElementsByTag("").attr("href");
            HashMap<String, Object> nodeHashMap = new HashMap<String, Object>();
            nodeHashMap.put("name", "datas");
            nodeHashMap.put("datas", info_info);
            childNode.add(nodeHashMap);
        }
        return childNode;
    }


    /**
     * Parses the "ff-img-215" grid's column blocks. "continu" is not guarded here, so a block
     * without it throws. The link is the raw href.
     */
    private static ArrayList<HashMap<String, Object>> kkkkmao2_list(Document document, Context context) {
        Element element = document.getElementsByClass("list-unstyled vod-item-img ff-img-215").first();
        infolist info_info;
        ArrayList<HashMap<String, Object>> childNode = new ArrayList<HashMap<String, Object>>();
        for (Element node : element.getElementsByClass("col-md-2 col-sm-3 col-xs-4")) {
            info_info = new infolist();
            info_info.name = node.getElementsByTag("img").attr("");
            info_info.pic = node.getElementsByTag("img").attr("data-original");
            info_info.statestring = node.getElementsByClass("continu").first().html();
            // Elements.html() joins the inner HTML of every matching element with newlines before
            // the cleanup replace runs.
            info_info.yearstring = node.getElementsByClass("text-nowrap text-mr-1").html().replaceAll("","");
            info_info.url =  node.getElementsByTag("").attr("href");
            HashMap<String, Object> nodeHashMap = new HashMap<String, Object>();
            nodeHashMap.put("name", "datas");
            nodeHashMap.put("datas", info_info);
            childNode.add(nodeHashMap);
        }

        return childNode;

    }

    /**
     * Area options are the children of the second "text-nowrap ff-gallery" block, so the page
     * needs at least two such blocks. In both modes the values are link texts, not parts of an
     * href.
     */
    private static ArrayList<String> kkkkmao2_diqu(Document document,int types) {
        ArrayList<Element> resize1_list = document.getElementsByClass("text-nowrap ff-gallery").get(1).getElementsByTag("");
        ArrayList<String> list_time = new ArrayList<String>();
        for (Element location : resize1_list) {
            if (types == 0) {
                list_time.add(location.html());
            } else {
                if(location.html().equals("")){
                    list_time.add("");
                }
                else{
                    list_time.add(location.html());
                }
            }
        }
        return list_time;
    }
    /**
     * Year options come from the third gallery block, index 2, so at least three must exist or get
     * throws.
     */
    private static ArrayList<String> kkkkmao2_time(Document document,int types) {
        ArrayList<Element> resize1_list = document.getElementsByClass("text-nowrap ff-gallery").get(2).getElementsByTag("");
        ArrayList<String> list_time = new ArrayList<String>();
        for (Element location : resize1_list) {
            if (types == 0) {
                list_time.add(location.html());
            } else {
                if(location.html().equals("")){
                    list_time.add("");
                }
                else{
                    list_time.add(location.html());
                }            }
        }
        return list_time;
    }

    /**
     * Type options come from the first "text-nowrap ff-gallery text-mr-1" block, and first() must
     * find one.
     */
    private static ArrayList<String> kkkkmao2_type(Document document,int types) {
        ArrayList<Element> resize1_list = document.getElementsByClass("text-nowrap ff-gallery text-mr-1").first().getElementsByTag("");
        ArrayList<String> list_time = new ArrayList<String>();
        for (Element location : resize1_list) {
            if (types == 0) {
                list_time.add(location.html());
            } else {
                if(location.html().equals("")){
                    list_time.add("");
                }
                else{
                    list_time.add(location.html());
                }
            }
        }
        return list_time;
    }


    /**
     * Area filter for lines "0", "5" and "6", read from the second gallery block.
     */
    private static ArrayList<String> fenggou_diqu(Document document,int types) {
        ArrayList<Element> resize1_list = document.getElementsByClass("text-nowrap ff-gallery").get(1).getElementsByTag("");
        ArrayList<String> list_time = new ArrayList<String>();
        for (Element location : resize1_list) {
            if (types == 0) {
                list_time.add(location.html());
            } else {
                if(location.html().equals("")){
                    list_time.add("");
                }
                else{
                    list_time.add(location.html());
                }
            }
        }
        return list_time;
    }
    /**
     * Year filter for lines "0", "5" and "6", read from the third gallery block.
     */
    private static ArrayList<String> fenggou_time(Document document,int types) {
        ArrayList<Element> resize1_list = document.getElementsByClass("text-nowrap ff-gallery").get(2).getElementsByTag("");
        ArrayList<String> list_time = new ArrayList<String>();
        for (Element location : resize1_list) {
            if (types == 0) {
                list_time.add(location.html());
            } else {
                if(location.html().equals("")){
                    list_time.add("");
                }
                else{
                    list_time.add(location.html());
                }
            }
        }
        return list_time;
    }

    /**
     * Type filter for lines "0", "5" and "6", read from the first "ff-text-right" gallery block.
     */
    private static ArrayList<String> fenggou_type(Document document,int types) {
        ArrayList<Element> resize1_list = document.getElementsByClass("text-nowrap ff-gallery ff-text-right").first().getElementsByTag("");
        ArrayList<String> list_time = new ArrayList<String>();
        for (Element location : resize1_list) {
            if (types == 0) {
                list_time.add(location.html());
            } else {
                if(location.html().equals("")){
                    list_time.add("");
                }
                else{
                    list_time.add(location.html());
                }
            }
        }
        return list_time;
    }



    /**
     * Routes by line index: "0", "5" and "6" go to the fenggou parser, "1" to kuaikan, "7" to
     * kkkkmao, "4" to heimi, "2" to shenma and "3" to wanying. Any other index returns a new empty
     * list. The type flag is passed through unchanged.
     */
    public static ArrayList<String> jx_home_getfenlei_diqu(Document document,int type, Context mContext) {
        String line = AppConfig.getLineIndex(mContext);
        switch (line) {
            case "0":
            case "5":
            case "6":
                    return fenggou_diqu(document,type);
            case "1":
                    return kuaikan_diqu(document,type);
            case "7":
                return kkkkmao_diqu(document,type);
            case "4":
                return heimi_diqu(document,type);
            case "2":
                return shenma_diqu(document,type);
            case "3":
                return wanying_diqu( document,type);
        }
        return new ArrayList<String>();
    }

    /**
     * Same line-to-site table as the area dispatcher, for year options.
     */
    public static ArrayList<String> jx_home_getfenlei_time(Document document,int type, Context mContext) {

        String line = AppConfig.getLineIndex(mContext);
        switch (line) {
            case "0":
            case "5":
            case "6":
                return fenggou_time(document,type);
            case "1":
                return kuaikan_time(document,type);
            case "7":
                return kkkkmao_time(document,type);
            case "4":
                return heimi_time(document,type);
            case "2":
                return shenma_time(document,type);
            case "3":
                return wanying_time( document,type);
        }
        return new ArrayList<String>();
    }


    /**
     * Same table, except line "2" goes to shenme_type and line "4" always yields an empty list.
     */
    public static ArrayList<String> jx_home_getfenlei_type(Document document,int type, Context mContext) {

        String line = AppConfig.getLineIndex(mContext);
        switch (line) {
            case "0":
            case "5":
            case "6":
                return fenggou_type(document,type);
            case "1":
                return kuaikan_type(document,type);
            case "7":
                return kkkkmao_type(document,type);
            case "4":
                return heimi_type(document,type);
            case "2":
                return shenme_type(document,type);
            case "3":
                return wanying_type( document,type);
        }
        return new ArrayList<String>();
    }

    /**
     * Lines "1" and "3" share wanying_list, whose picture attribute differs by line. Only line "4"
     * calls a parser that needs no Context.
     */
    public static ArrayList<HashMap<String, Object>> jx_home_getfenleilist(Document document, Context mContext) {

        String line = AppConfig.getLineIndex(mContext);
        switch (line) {
            case "0":
            case "5":
            case "6":
                return fenggou_list(document, mContext);
            case "1":
            case "3":
                return wanying_list(document, mContext);
            case "7":
                return kkkkmao_list(document, mContext);
            case "4":
                return heimi_list(document);
            case "2":
                return shenma_list(document, mContext);
        }
        return new ArrayList<HashMap<String, Object>>();
    }


    /**
     * Page paths for the ranking tabs, in tab order. Lines "0", "3", "5", "6" and "7" get five
     * paths ending with "/new.html". Line "2" gets four paths with the TV chart first. Line "4"
     * gets four. Line "1" gets five fixed literals, and any other index gets none.
     */
    public static ArrayList<String> jx_bangdan_getlinetypes(Context mContext) {
        String line = AppConfig.getLineIndex(mContext);
        if (line.equals("0") || line.equals("3") || line.equals("5") || line.equals("6") || line.equals("7") ) {
            return new ArrayList<String>(Arrays.asList("/top_mov.html", "/top_tv.html",
                    "/top_comic.html", "/top_variety.html","/new.html"));
        }
        if (line.equals("2")) {
            return new ArrayList<String>(Arrays.asList("/top_tv.html", "/top_movie.html",
                    "/top_comic.html", "/top_variety.html"));
        }
        if (line.equals("4")) {
            return new ArrayList<String>(Arrays.asList("/top_mov.html", "/top_tv.html",
                    "/top_comic.html", "/top_variety.html"));

        }
        if (line.equals("1")) {
            return new ArrayList<String>(Arrays.asList("", "",
                    "", "", ""));
        }
        return new ArrayList<String>();

    }
    /**
     * Per-line category segments in tab order, four per known line. Some lines use path fragments
     * and others bare ids; line "3" orders its ids "1", "2", "4", "3" and line "4" ends with "29".
     * Unknown lines get an empty list.
     */
    public static ArrayList<String> jx_home_getlinetypes(Context mContext) {
        String line = AppConfig.getLineIndex(mContext);
        if (line.equals("0") || line.equals("6") || line.equals("5")) {
            return new ArrayList<String>(Arrays.asList("/list-select-id-1", "/list-select-id-2",
                    "/list-select-id-3", "/list-select-id-4"));
        }
        if (line.equals("3")) {
            return new ArrayList<String>(Arrays.asList("1", "2",
                    "4", "3"));
        }



        if (line.equals("2")) {
            return new ArrayList<String>(Arrays.asList("/movie", "",
                    "/Animation", "/Arts"));
        }

        if (line.equals("7")) {
            return new ArrayList<String>(Arrays.asList("/dianying/", "/Dianshiju/",
                    "/dongman/", "/zongyi/"));
        }
        if (line.equals("1")) {
            return new ArrayList<String>(Arrays.asList("", "",
                    "", ""));
        }
        if (line.equals("4")) {
            return new ArrayList<String>(Arrays.asList("1", "2",
                    "4", "29"));
        }
        return new ArrayList<String>();

    }
    /**
     * Line "2" has its own ranking layout, and lines "0" to "7" apart from "2" share
     * kkkkmao_bangdan_list, so only an index outside "0" to "7" yields an empty list.
     */
    public static ArrayList<infolist> jx_home_getbangdanlist(Document document, Context mContext) {
        String line = AppConfig.getLineIndex(mContext);

        if (line.equals("2")){
            return shenma_bangdan_list(document);
        }


        if (line.equals("0") || line.equals("1") || line.equals("3") || line.equals("5") || line.equals("6") || line.equals("7")||line.equals("4")){
            return kkkkmao_bangdan_list(document,mContext);
        }
        return new ArrayList<infolist>();
    }

    /**
     * Unlike the other dispatchers, this chooses by the type argument rather than AppConfig. The
     * string is handed straight to a parser: the HTML parsers run Jsoup.parse on it, and the JSON
     * ones give it to objectFromData. Types 4 to 6 share fenggou_so_list, and type 7 passes 7 as
     * the line value.
     */
    public static ArrayList<infolist> jx_home_getsolist(String url, int type, Context mContext) {
        try {
            switch (type) {
                case 0:
                    return sogou_so_list(url);
                case 1:
                    return pan789_so_list(url);
                case 2:
                    return shenma_so_list(url);
                case 3:
                    return wanying_so_list(url);
                case 4:
                case 5:
                case 6:
                    return fenggou_so_list(url,mContext);
                case 7:
                    return kkkkmao_so_list(url,type);
            }
            return new ArrayList<infolist>();
        } catch (Exception e) {
            return new ArrayList<infolist>();
        }
    }



    /**
     * Parses raw search HTML and reads the children of the "ff-img-140" list. The status is the
     * "continu" text, a newline, then the texts of the selected sub-elements, each preceded by a
     * space. For example, two texts "A" and "B" give " A B" on the second line.
     */
    private static ArrayList<infolist>  fenggou_so_list(String html,Context context) {
        Element document = Jsoup.parse(html);
        Element tem_list_info;
        ArrayList<Element> tem_href;
        ArrayList<Element> resize1_list = document.getElementsByClass("list-unstyled vod-item-img ff-img-140").first().getElementsByTag("");
        ArrayList<infolist> info_infos = new ArrayList<infolist>();
        infolist info_info;
        String bangdan_url = "";
        for (Element element : resize1_list) {
            info_info = new infolist();
            info_info.name=element.getElementsByTag("img").attr("");
            info_info.pic=element.getElementsByTag("img").attr("data-original");

            tem_list_info = element.getElementsByTag("").first();
            // Prints the first sub-element's HTML, with no newline, before its children are read.
            System.out.print(tem_list_info.html());
            tem_href = tem_list_info.getElementsByTag("");
            bangdan_url="";
            for (Element node:tem_href){
                bangdan_url+=" "+node.html();
            }
            info_info.statestring=element.getElementsByClass("continu").first().html()+"\n"+bangdan_url;
            info_info.url=element.getElementsByTag("").attr("href");
            info_infos.add(info_info);
        }
        return info_infos;
    }

    /**
     * Search parser for "resize_list" pages. The line argument is the search type from the
     * dispatcher, so it is 7 there. If the list element is absent, the loop's null dereference is
     * caught and an empty list comes back.
     */
    private static ArrayList<infolist>  kkkkmao_so_list(String html,int line) {
        Element document = Jsoup.parse(html);
        Element tem_img, tem_list_info, tem_href;
        Element resize1_list = document.getElementById("resize_list");
        ArrayList<infolist> info_infos = new ArrayList<infolist>();
        infolist info_info;
        String bangdan_url = "";
        String bangdan_name = "";
        String bangdan_pic = "";
        try {
            for (Element element : resize1_list.getElementsByTag("")) {
                tem_href = element.select("a[title]").first();
                tem_img = element.select("img[src]").first();
                info_info = new infolist();
                bangdan_url = tem_href.attr("title");
                bangdan_name = tem_href.attr("href");
                info_info.name = bangdan_url;
                info_info.url = bangdan_name;
                System.out.print(tem_href.attr("title")+"\n");
                System.out.print(tem_href.attr("href")+"\n");
                // Types 6, 7, 4 and 1 read the lazy-load attribute with spaces removed; other
                // values read src.
                if (line==6 || line ==7 || line ==4 || line ==1)
                    bangdan_pic =  tem_img.attr("data-original").replaceAll(" ","");
                else
                    bangdan_pic = tem_img.attr("src");
                info_info.pic = bangdan_pic;
                System.out.print(tem_img.attr("src")+"\n");
                // For type 1 the status starts blank instead of with the "name" element's HTML.
                if (line==1)
                    bangdan_url = "";
                else
                    bangdan_url = element.getElementsByClass("name").first().html();
                tem_list_info = element.getElementsByClass("list_info").first();
                // At least five children allow reading children 0, 3 and 4, each added on a new
                // line.
                if (tem_list_info.getElementsByTag("").size() >= 5) {
                    bangdan_url += "\n" + tem_list_info.getElementsByTag("").get(0).html().replaceAll("","");
                    bangdan_url += "\n" + tem_list_info.getElementsByTag("").get(3).html();
                    bangdan_url += "\n" + tem_list_info.getElementsByTag("").get(4).html();
                }
                bangdan_url = bangdan_url.replace("", ",").replaceAll("","");
                info_info.statestring = bangdan_url;
                info_infos.add(info_info);
            }
        } catch (Exception e) {
            // keep the entries parsed so far
        }

        return info_infos;
    }




    /**
     * Search parser for the "ff-img-215" grid, working on a Document already parsed. Name, link
     * and picture come from the first link and the lazy-loaded image inside it, with each value
     * also printed.
     */
    private static ArrayList<infolist> kkkkmao2_so_list(Document document,int line) {
        ArrayList<infolist> info_infos = new ArrayList<infolist>();
        Element tem_img, tem_href, tem_list_info;

        Element resize1_list = document.getElementsByClass("list-unstyled vod-item-img ff-img-215").first();
        infolist info_info;
        String bangdan_url = "";
        String bangdan_name = "";
        String bangdan_pic = "";
        try {
            for (Element element : resize1_list.getElementsByTag("")) {
            tem_href = element.select("a[href]").first();
            tem_img = tem_href.select("img[data-original]").first();
                info_info = new infolist();
                bangdan_url = tem_img.attr("");
                bangdan_name = tem_href.attr("href");
                info_info.name = bangdan_url;
                info_info.url = bangdan_name;
                System.out.print(tem_img.attr("")+"\n");
                System.out.print(tem_href.attr("href")+"\n");
                bangdan_pic = tem_img.attr("data-original");
                info_info.pic = bangdan_pic;
                System.out.print(tem_img.attr("data-original")+"\n");

                bangdan_url = "";
                tem_list_info = element.getElementsByClass("text-nowrap text-mr-1").first();
                // Each selected child adds a newline and its HTML, so the text starts with a
                // newline.
                for (Element node:tem_list_info.getElementsByTag("")){
                    bangdan_url+="\n"+node.html();
                }
                // Caps the combined text at 15 characters plus "...", so 20 characters become 18.
                if (bangdan_url.length()>15){
                    bangdan_url = bangdan_url.substring(0,15)+"...";
                }
                // The "continu" Element is concatenated through its toString, which in jsoup is
                // its outer HTML. If no such element exists, the string "null" is prepended
                // instead.
                bangdan_url = (element.getElementsByClass("continu").first() + bangdan_url).replaceAll("","");
                info_info.statestring = bangdan_url;
                info_infos.add(info_info);

            }
        } catch (Exception e) {
            // keep the entries parsed so far
        }

        return info_infos;
    }

    /**
     * Standalone entry point that feeds a string literal to pan789_so_list and discards the
     * result.
     */
    public static void main(String args[]) {
        String url = "";
        pan789_so_list(url);
    }

    /**
     * Decodes the search text with Jx_so.objectFromData and walks data.longData.rows. A null
     * anywhere in that chain throws, and the search dispatcher turns that into an empty list.
     */
    private static ArrayList<infolist> sogou_so_list(String url) {
        ArrayList<infolist> childNode = new ArrayList<infolist>();
        Jx_so data_so = Jx_so.objectFromData(url);


        for (Jx_so.DataBean.LongDataBean.RowsBean tem_info : data_so.getData().getLongData().getRows()) {
            infolist info_info = new infolist();
            info_info.name = (tem_info.getTitleTxt());
            info_info.pic =  (tem_info.getCover());
            // The detail link is jx_nhome_1.Url360KanJieKou followed by the category and entry
            // ids. For example, category 2 and id "abc" give that base plus "detail?cat=2&id=abc".
            // The category is also stored in cat.
            info_info.url = (jx_nhome_1.Url360KanJieKou + "detail?cat=" + tem_info.getCat_id() + "&id=" + tem_info.getEn_id());
            info_info.statestring = (tem_info.getDescription());
            info_info.cat = (tem_info.getCat_id());
            childNode.add(info_info);
        }
        return childNode;
    }

    /**
     * Decodes the search text with Json789pan.objectFromData and makes one entry per item in
     * data.list. The link field holds only the item id, converted to text, and type is set to 2.
     */
    private static ArrayList<infolist> pan789_so_list(String url) {
        ArrayList<infolist> childNode = new ArrayList<infolist>();
        Json789pan data_so = Json789pan.objectFromData(url);
        infolist info_info;
        String tem_actor="";
        for (Json789pan.DataBean.ListBean tem_info : data_so.getData().getList()) {
            info_info = new infolist();
            info_info.name=tem_info.getVod_name();
            info_info.url=""+tem_info.getVod_id();
            info_info.pic=tem_info.getVod_pic();
            info_info.type=(2);
            tem_actor = tem_info.getVod_actor();
            // Caps the cast list at 15 characters plus "..", so 20 characters become 17.
            if (tem_actor.length()>15){
                tem_actor = tem_actor.substring(0,15)+"..";
            }
            // Status joins year, shortened cast, remarks and score in that order.
            info_info.statestring = ""+tem_info.getVod_year()+""+tem_actor+""+tem_info.getVod_remarks()+""+tem_info.getVod_score();
            childNode.add(info_info);
        }
        return childNode;
    }
    /**
     * Parses raw search HTML and reads the children of "resize_list". The first selected child
     * supplies the title, and a nested element supplies the href. The image's src gives the
     * picture, and the cleaned list_info HTML gives the status.
     */
    private static ArrayList<infolist> wanying_so_list(String html) {
        Element document = Jsoup.parse(html);
        Element tem_img, tem_list_info, tem_href;

        ArrayList<Element> resize1_list = document.getElementById("resize_list").getElementsByTag("");
        ArrayList<infolist> info_infos = new ArrayList<infolist>();
        infolist info_info;
        String bangdan_url = "";
        String bangdan_name = "";
        String bangdan_pic = "";
        for (Element element : resize1_list) {
            tem_href = element.getElementsByTag("").first();
            tem_img = element.getElementsByTag("img").first();

            info_info = new infolist();
            bangdan_url = tem_href.attr("title");
            bangdan_name = tem_href.getElementsByTag("").attr("href");
            info_info.name = bangdan_url.replaceAll("","");
            info_info.url = bangdan_name;
            bangdan_pic = tem_img.attr("src");
            info_info.pic = bangdan_pic;

            tem_list_info = element.getElementsByClass("list_info").first();

            bangdan_url = tem_list_info.html().replaceAll("","").replaceAll("","");

            info_info.statestring = bangdan_url;
            info_infos.add(info_info);

        }
        return info_infos;
    }

    /**
     * Parses raw search HTML and reads the children of "data_list". The name and link come from
     * the first element of the selected class, and the picture from data-src. The cleaned
     * "playList clearfix" HTML becomes the status, so each item needs all three elements.
     */
    private static ArrayList<infolist> shenma_so_list(String html) {
        Element document = Jsoup.parse(html);
        Element element, tem_img;
        ArrayList<Element> resize1_list = document.getElementById("data_list").getElementsByTag("");
        ArrayList<infolist> info_infos = new ArrayList<infolist>();
        infolist info_info;
        String  bangdan_url = "";
        String  bangdan_name = "";
        String  bangdan_pic = "";
        for (Element node : resize1_list) {
            element = node.getElementsByClass("").first();
            tem_img = node.select("img[data-src]").first();
            info_info = new infolist();
            bangdan_url = element.html();
            bangdan_name = element.getElementsByTag("").attr("href");
            info_info.name = bangdan_url.replaceAll("","");
            info_info.url = bangdan_name;
            bangdan_pic = tem_img.attr("data-src");
            info_info.pic = bangdan_pic;
            bangdan_url = node.getElementsByClass("playList clearfix").first().html().replaceAll("","").replaceAll("","");
            info_info.statestring = bangdan_url;
            info_infos.add(info_info);

        }
        return info_infos;
    }

}
