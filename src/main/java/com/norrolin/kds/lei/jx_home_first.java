/*
 * Turns the HTML of several video-listing home pages into three kinds of data: banner carousels as
 * a banner_list with index-aligned titles, images and urls lists; home sections as a flat list of
 * maps; and hot search words appended to the shared static AppConfig.sourceNames. The public entry
 * points jx_home_getbanner and jx_home_gethome read the line index string from AppConfig and
 * dispatch to a page-specific private parser, while jx_home_setsearchhot always uses
 * sogou_searchhot. In the section list, a map whose only key is "name" holding a label acts as a
 * heading, and a map whose "name" is the string "datas" carries an infolist under the "datas" key
 * for the heading before it. Every parser depends on fixed class names, ids and block positions in
 * the page, and most of them throw rather than return a partial result when an expected element is
 * missing.
 */
package com.norrolin.kds.lei;

import android.content.Context;

import com.norrolin.kds.gongju.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;

/**
 * Holds only static methods and no fields of its own. The one piece of state these methods share
 * is AppConfig.sourceNames, which the search-hot methods add to without clearing, so whatever
 * earlier callers put there stays in front of the new entries and also counts toward the size
 * limit in sogou_searchhot.
 */
public class jx_home_first {
    //识别banner
    public static banner_list jx_home_getbanner(String wangzhi, Context ctx) {
        // The result starts as a fresh banner_list, so a line index outside "0" to "7" returns
        // this object rather than null and callers need no null check.
        banner_list result = new banner_list();
        // The argument is raw page HTML, and each helper parses it itself with Jsoup.parse.
        // Indexes "0", "5" and "6" share fenggou_banner, and "4" and "7" share kkkkmao_banner.
        // Because this is a switch on a String, a null line index would throw NullPointerException
        // before any case is tested.
        switch (AppConfig.getLineIndex(ctx)) {
            case "0":
                result = fenggou_banner(wangzhi);
                break;
            case "1":
                result = kuaikan_banner(wangzhi);
                break;
            case "2":
                result = shenma_banner(wangzhi);
                break;
            case "3":
                result = kankanwu_banner(wangzhi);
                break;
            case "4":
                result = kkkkmao_banner(wangzhi);
                break;
            case "5":
                result = fenggou_banner(wangzhi);
                break;
            case "6":
                result = fenggou_banner(wangzhi);
                break;
            case "7":
                result = kkkkmao_banner(wangzhi);
                break;
        }
        return result;
    }
    //设置热搜
    public static void jx_home_setsearchhot(Document d){
        // The line index is not consulted here, so every line takes its hot words from the same
        // page layout, the one with a table_list block that sogou_searchhot reads.
        sogou_searchhot(d);
    }
    //识别首页内容
    public static ArrayList<HashMap<String, Object>> jx_home_gethome(Document doc, Context ctx) {
        // An unmatched line index leaves this empty list as the result, so the caller gets zero
        // sections instead of null.
        ArrayList<HashMap<String, Object>> result = new ArrayList<>();
        // The mapping differs from jx_home_getbanner: index "3" takes its banner from
        // kankanwu_banner but its home sections from wanying_home. Only fenggou_home and
        // kkkkmao_home receive ctx, because they read the line index again on their own, one to
        // pick its label set and the other to pick the image attribute.
        switch (AppConfig.getLineIndex(ctx)) {
            case "0":
                result = fenggou_home(doc, ctx);
                break;
            case "1":
                result = kuaikan_home(doc);
                break;
            case "2":
                result = shenma_home(doc);
                break;
            case "3":
                result = wanying_home(doc);
                break;
            case "4":
                result = heimi_home(doc);
                break;
            case "5":
                result = fenggou_home(doc, ctx);
                break;
            case "6":
                result = fenggou_home(doc, ctx);
                break;
            case "7":
                // Being the last label in the switch, this case ends the switch even without a
                // break.
                result = kkkkmao_home(doc,ctx);
        }
        return result;
    }

    //处理同步
    private static ArrayList<HashMap<String, Object>> tongbu_home(Document doc) {
        // The labels are handed out in this order, one to each block that is both qualifying and
        // complete. The counter c is the index of the next label to use.
        String label[] = new String[]{"电影热映", "热播电视", "动漫", "综艺"};
        ArrayList<HashMap<String, Object>> result = new ArrayList<>();
        // The CSS selector keeps only div elements that carry the all_tab class.
        // getElementsByClass, used by the other parsers, would also match other tag types.
        ArrayList<Element> all_tab = doc.select("div.all_tab");
        int c = 0;
        // The bound size()-1 leaves out the last all_tab block. With zero or one block the loop
        // body never runs and the result stays empty.
        for (int i = 0; i < all_tab.size()-1; i++) {
            // getElementById searches this block's own subtree, so only blocks that contain an
            // element with id resize_list are turned into sections. The others are passed over
            // without using up a label.
            Element resizeList = all_tab.get(i).getElementById("resize_list");
            if (resizeList != null) {
                // Once all four labels are used, the break leaves the outer loop, so later
                // qualifying blocks are dropped. kkkkmao_home handles this case differently:
                // there, the extra items join the last section.
                if (c < label.length) {
                    HashMap<String, Object> map0 = new HashMap<>();
                    map0.put("name", label[c]);
                    result.add(map0);
                } else {
                    break;
                }
                // the next heading is only used up when the whole list was read
                boolean complete = true;
                // start is the position of the heading just added. Worked example: after one full
                // section of a heading and 6 items, size is 7, the new heading sits at 7 and start
                // is 7. If two items are added (size 9) and the third lacks a title, subList(7,
                // 9).clear() puts the size back to 7.
                int start = result.size() - 1;
                    for (Element item : all_tab.get(i).getElementsByTag("li")) {
                        // Each li is expected to hold an a and an img, because their attr calls
                        // below run without a null check. Only the title element is tested for
                        // null.
                        Node link = item.getElementsByTag("a").first();
                        Element title = item.getElementsByClass("title").first();
                        Node image = item.getElementsByTag("img").first();
                        // An item without a status label ends this block. The block's header and
                        // items are removed, complete stays false and c does not rise, so the same
                        // label is offered to the next block.
                        if (title == null) {
                            result.subList(start, result.size()).clear();
                            complete = false;
                            break;
                        }
                        infolist ds = new infolist();
                        ds.name = link.attr("title");
                        // replaceAll takes a regex, and here that regex is a single space. Only
                        // ASCII space characters are removed, for example "a b.jpg" becomes
                        // "ab.jpg", while tabs and newlines stay.
                        ds.pic = image.attr("data-original").replaceAll(" ","");
                        // Prints the name and cleaned image address to standard output for each
                        // item. It has no effect on the result.
                        System.out.print(link.attr("title")+"\n"+ds.pic+"\n");
                        // The inner HTML of the title element goes into statestring unchanged, so
                        // any markup inside it is kept.
                        ds.statestring = title.html();
                        ds.url = link.attr("href");
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("name", "datas");
                        map.put("datas", ds);
                        result.add(map);
                    }
                // c rises only after a block whose items all had a title. A block cut short above
                // therefore leaves its label for the next qualifying block.
                if (complete) {
                    c++;
                }
            }
        }
        return result;
    }

    //处理万影
    private static ArrayList<HashMap<String, Object>> wanying_home(Document doc) {
        // Unlike tongbu_home, the loop bound is the number of labels rather than the number of
        // blocks. The page must therefore hold at least four all_tab elements, or get(i) throws
        // IndexOutOfBoundsException.
        ArrayList<HashMap<String, Object>> result = new ArrayList<>();
        // The labels are used in this fixed order for the first four all_tab blocks, whatever
        // those blocks contain.
        String label[] = new String[]{"电影热播", "同步热剧", "动漫精选", "热门综艺"};
        ArrayList<Element> all_tab = doc.getElementsByClass("all_tab");
        int c = 0;
        for (int i = 0; i < label.length; i++) {
            // Every li under the block is taken, at any depth, including li elements in nested
            // lists.
            ArrayList<Element> all_life = all_tab.get(i).getElementsByTag("li");
            // jsoup returns an Elements list, empty when nothing matches, so this test always
            // passes. Every one of the four blocks gets a heading, even one with no li.
            if(all_life!=null){
            // c always equals i here, because the loop runs exactly label.length times and c rises
            // on every pass.
            if (c < label.length) {
                HashMap<String, Object> map0 = new HashMap<>();
                map0.put("name", label[c]);
                result.add(map0);
                c++;
            }
            for(Element item:all_life){
                // The first a must exist, because name, state and url are all read through it. The
                // first img must exist too, for the src read below.
                Element link = item.getElementsByTag("a").first();
                Node image = item.getElementsByTag("img").first();
                infolist ds = new infolist();
                // Elements.html() joins the inner HTML of every element with class name inside the
                // link. A link with two such elements would produce both texts in one string.
                ds.name = link.getElementsByClass("name").html();
                // This parser reads the img src attribute, while several of the others read
                // data-original or data-src.
                ds.pic = image.attr("src");
                ds.statestring = link.getElementsByClass("title").html();
                ds.url = link.attr("href");
                // Prints the name and title markup to standard output for each item. It has no
                // effect on the result.
                System.out.print(link.getElementsByClass("name").html()+"\n");
                System.out.print(link.getElementsByClass("title").html()+"\n");
                HashMap<String, Object> map = new HashMap<>();
                map.put("name", "datas");
                map.put("datas", ds);
                result.add(map);
            }
        }
        }
        return result;
    }

    /**
     * Walks the first seven layout boxes and skips positions 0 and 4, so positions 1, 2, 3, 5 and
     * 6 receive the five labels in order. Position 1 gets "热映推荐", 2 gets "电影", 3 gets "电视剧", 5
     * gets "综艺" and 6 gets "动漫". At least seven matching elements must exist, or get(i) throws
     * IndexOutOfBoundsException. c reaches 5 exactly at the end, so label[c] stays in range.
     */
    private static ArrayList<HashMap<String, Object>> zhuzhuhao_home(Document doc) {
        ArrayList<HashMap<String, Object>> result = new ArrayList<>();
        String label[] = new String[]{"热映推荐", "电影", "电视剧", "综艺", "动漫"};
        ArrayList<Element> all_layout = doc.getElementsByClass("layout-box clearfix");
        int c = 0;
        for (int i = 0; i < 7; i++) {
            if(i==0||i==4){
                continue;
            }else{
                HashMap<String, Object> map0 = new HashMap<>();
                map0.put("name", label[c]);
                result.add(map0);
                c++;//
            }
            // Each li must contain an a, because its title, data-original and href are read
            // without a null check.
            for(Element item:all_layout.get(i).getElementsByTag("li")){
                Node link = item.getElementsByTag("a").first();
                Element note = item.getElementsByClass("note text-bg-r").first();
                Element score = item.getElementsByClass("score").first();
                infolist ds = new infolist();
                ds.name = link.attr("title");
                // The image address is taken from the link's own data-original attribute, not from
                // an img element.
                ds.pic = link.attr("data-original");
                // When an item has no element with this class, first() gives null and html()
                // throws NullPointerException. The empty catch swallows it, so statestring keeps
                // whatever value a new infolist starts with. The same applies to yearstring and
                // the score element below.
                try {
                    ds.statestring = note.html();
                }catch (Exception e){}
                    try {
                        ds.yearstring = score.html();
                    }catch (Exception e){}
                    // These lines run whether or not the two try blocks failed, so an item with no
                    // note or score still gets its url and is added to the result.
                    ds.url = link.attr("href");
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("name", "datas");
                    map.put("datas", ds);
                    result.add(map);
                }
        }
        return result;
    }

    /**
     * Each ul found inside the first tab-content element becomes one section, with its label
     * chosen by position. The page must have a tab-content element, or first() is null and the
     * call throws. It must also have at most four ul there, or label[4] throws
     * ArrayIndexOutOfBoundsException.
     */
    private static ArrayList<HashMap<String, Object>> heimi_home(Document doc) {
        String[] label = new String[]{"电影热播","同步热剧","动漫精选","热门综艺"};
        ArrayList<HashMap<String, Object>> result = new ArrayList<HashMap<String, Object>>();
        // getElementsByTag also finds ul elements nested inside other ul elements, and each one
        // found takes a label of its own.
        ArrayList<Element> all_element = doc.getElementsByClass("tab-content").first().getElementsByTag("ul");
        for (int i = 0; i < all_element.size(); i++) {
            HashMap<String, Object> map0 = new HashMap<String, Object>();
            map0.put("name", label[i]);
            // Prints each section label to standard output. It has no effect on the result.
            System.out.print(label[i]+"\n");
            result.add(map0);
            for (Element e : all_element.get(i).getElementsByTag("li")) {
                infolist ds = new infolist();
                // Elements.attr returns the value from the first matched a that has the attribute,
                // or an empty string when none has it. A missing title, data-original or href
                // therefore gives "" instead of an exception.
                ds.name = e.getElementsByTag("a").attr("title");
                ds.pic = e.getElementsByTag("a").attr("data-original");
                // Takes the first link's inner HTML, strips each tag with a non-greedy pattern,
                // then removes all whitespace. Example: "<span>HD 1080</span>\n" becomes "HD
                // 1080\n" after the first step and "HD1080" after the second. This line, unlike
                // the attr calls, throws when the li has no a at all.
                ds.statestring = e.getElementsByTag("a").first().html().replaceAll("(<.*?>)","").replaceAll("(\\s)","");
                ds.url = e.getElementsByTag("a").attr("href");
                // Prints each item title to standard output. It has no effect on the result.
                System.out.print(e.getElementsByTag("a").attr("title")+"\n");
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("name", "datas");
                map.put("datas", ds);
                result.add(map);
            }
        }
        return result;
    }

        //处理抠抠猫2
    private static ArrayList<HashMap<String, Object>> kkkkmao2_home(Document doc) {
        // Each block matched by the multi-class name takes the next label while labels remain.
        // Blocks past the fourth add no heading of their own, so their items are appended under
        // the fourth heading.
        String label[] = new String[]{"电影热映", "热播电视", "动漫", "综艺"};
        ArrayList<HashMap<String, Object>> result = new ArrayList<>();
        ArrayList<Element> all_tab = doc.getElementsByClass("list-unstyled vod-item-img ff-img-215");
        int c = 0;
        for (int i = 0; i < all_tab.size(); i++) {
                if (c < label.length) {
                    HashMap<String, Object> map0 = new HashMap<>();
                    map0.put("name", label[c]);
                    result.add(map0);
                    c++;
                }
                // Items are the elements with class "col-sm-3 col-xs-4" inside the block. Each one
                // must contain an a, an img and an element with class continu, because all three
                // are read without a null check.
                for (Element item : all_tab.get(i).getElementsByClass("col-sm-3 col-xs-4")) {
                    Node link = item.getElementsByTag("a").first();
                    Node image = item.getElementsByTag("img").first();
                    // Prints the item name to standard output. It has no effect on the result.
                    System.out.print(image.attr("alt")+"\n");
                    infolist ds = new infolist();
                    // The name comes from the image's alt text, not from a link title.
                    ds.name = image.attr("alt");
                    ds.pic = image.attr("data-original");
                    ds.statestring = item.getElementsByClass("continu").first().html();
                    ds.url = link.attr("href");
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("name", "datas");
                    map.put("datas", ds);
                    result.add(map);
                }

        }
        return result;
    }

    /**
     * Appends the inner HTML of every button-styled element inside the first matching container to
     * AppConfig.sourceNames, with no length limit or cap. The container must exist, or first() is
     * null and the loop throws.
     */
    private static void kkkkmao2_searchhot(Document doc) {
        for (Element e : doc.getElementsByClass("container ff-bg pt-2").first().getElementsByClass("btn btn-default btn-sm")) {
            AppConfig.sourceNames.add(e.html());
        }
    }

    /**
     * Takes blocks the same way as tongbu_home: every all_tab except the last, and only those
     * holding id resize_list. Two things differ. Items without a title are skipped one at a time
     * without removing the section. And once the four labels are used, later qualifying blocks
     * keep appending items under the fourth heading instead of stopping.
     */
    private static ArrayList<HashMap<String, Object>> kkkkmao_home(Document doc, Context ctx) {
        String label[] = new String[]{"电影热映", "热播电视", "动漫", "综艺"};
        ArrayList<HashMap<String, Object>> result = new ArrayList<>();
        ArrayList<Element> all_tab = doc.getElementsByClass("all_tab");
        int c = 0;
        for (int i = 0; i < all_tab.size()-1; i++) {
            Element resizeList = all_tab.get(i).getElementById("resize_list");
            if (resizeList != null) {
                // c rises with every qualifying block, whether or not any of its items are kept.
                if (c < label.length) {
                    HashMap<String, Object> map0 = new HashMap<>();
                    map0.put("name", label[c]);
                    result.add(map0);
                    c++;//
                }
                for (Element item : all_tab.get(i).getElementsByTag("li")) {
                    Node link = item.getElementsByTag("a").first();
                    Element title = item.getElementsByClass("title").first();
                    Node image = item.getElementsByTag("img").first();
                    infolist ds = new infolist();
                    ds.name = link.attr("title");
                    // The line index is read again for each item. Indexes "4", "6" and "7" take
                    // the image from data-original, and every other index takes it from src.
                    // Reached from jx_home_gethome, this method only runs for index "7", so there
                    // it takes the data-original branch.
                    switch (AppConfig.getLineIndex(ctx)) {
                        case "4":
                            ds.pic = image.attr("data-original");
                            break;
                        case "6":
                            ds.pic = image.attr("data-original");
                            break;
                        case "7":
                            ds.pic = image.attr("data-original");
                            break;
                        default:
                            ds.pic = image.attr("src");
                            break;
                    }
                    // The test comes after the image is read, so the img element must still exist
                    // even for an item that is then skipped. A qualifying block in which no item
                    // has a title leaves a heading with no items after it.
                    if(title==null){
                        continue;
                    }
                    ds.statestring = title.html();
                    ds.url = link.attr("href");
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("name", "datas");
                    map.put("datas", ds);
                    result.add(map);
                }
            }
        }
        return result;
    }

    //处理抠抠猫
    private static banner_list kkkkmao_banner(String str){
        // Each con inside the first focusList adds exactly one entry to each of the three lists,
        // which keeps titles, images and urls aligned by index. The page must have a focusList
        // element, or first() is null and the loop throws.
        banner_list result = new banner_list();
        // Jsoup.parse builds a whole Document from the string. It is held as an Element, since
        // only element lookups are needed.
        Element doc = Jsoup.parse(str);
        for (Element e : doc.getElementsByClass("focusList").first().getElementsByClass("con")) {
            Elements a = e.getElementsByTag("a");
            Elements img = e.getElementsByTag("img");
            Elements em = e.getElementsByTag("em");
            // Elements.html() and attr() give an empty string when nothing matches. A con with no
            // em, img or a therefore still adds its entries, as "" values, instead of throwing.
            result.titles.add(em.html());
            // The image address is read from data-src. kankanwu_banner reads src from the same
            // kind of markup.
            result.images.add(img.attr("data-src"));
            result.urls.add(a.attr("href"));
        }
        return result;
    }



    private static void kkkkmao_searchhot(Document doc) {
        // Takes every link inside the first element with class "pHistory clearfix", removes tags
        // from its inner HTML, and adds the text to AppConfig.sourceNames with no length limit or
        // cap.
        for (Element e : doc.getElementsByClass("pHistory clearfix").first().getElementsByTag("a")) {
            AppConfig.sourceNames.add(e.html().replaceAll("(<.*?>)", ""));
        }
    }

    //处理看看屋
    private static banner_list kankanwu_banner(String str) {
        // Reads the same focusList and con structure as kkkkmao_banner, but through first() on
        // each tag. A con missing its a, img or em therefore throws NullPointerException instead
        // of adding an empty entry.
        Element doc = Jsoup.parse(str);
        banner_list result = new banner_list();
        ArrayList<Element> banner = doc.getElementsByClass("focusList").first().getElementsByClass("con");
        for (int i = 0; i < banner.size(); i++) {
            Node link = banner.get(i).getElementsByTag("a").first();
            Node image = banner.get(i).getElementsByTag("img").first();
            Element caption = banner.get(i).getElementsByTag("em").first();
            // Prints each caption to standard output. It has no effect on the result.
            System.out.print(caption.html()+"\n");
            result.titles.add(caption.html());
            // The image comes from the src attribute, not data-src.
            result.images.add(image.attr("src"));
            result.urls.add(link.attr("href"));
        }
        return result;
    }

    /**
     * Visits exactly the first five all_tab blocks, one per label position, so the page needs at
     * least five of them. A block without id resize_list is skipped, but it still uses up one of
     * the five positions. The fifth label repeats "综艺", so a fifth qualifying block would get a
     * second heading with that text.
     */
    private static ArrayList<HashMap<String, Object>> kankanwu_home(Document doc) {
        ArrayList<HashMap<String, Object>> result = new ArrayList<HashMap<String, Object>>();
        // Worked example with the page built in main: it has seven all_tab blocks. Blocks 0, 1, 2
        // and 4 contain resize_list and block 3 does not. The four headings "电影热映", "热播电视", "动漫"
        // and "综艺" each get the 6 li of their block, for 28 maps in all, and label[4] is never
        // used.
        String label[] = new String[]{"电影热映", "热播电视", "动漫", "综艺","综艺"};
        ArrayList<Element> all_layout = doc.getElementsByClass("all_tab");
        int c = 0;
        for (int i = 0; i < label.length; i++) {
            Element resizeList = all_layout.get(i).getElementById("resize_list");
            if(resizeList != null) {
                if (c < label.length) {
                    // Prints each section label to standard output. It has no effect on the
                    // result.
                    System.out.print(label[c]+"\n");
                    HashMap<String, Object> map0 = new HashMap<>();
                    map0.put("name", label[c]);
                    result.add(map0);
                    c++;
                }
                // Each li must hold an a, an img and an element with class title. Here
                // title.html() has no null check, so a single li without a title throws and the
                // whole call fails.
                for (Element item : all_layout.get(i).getElementsByTag("li")) {
                    Node link = item.getElementsByTag("a").first();
                    Element title = item.getElementsByClass("title").first();
                    Node image = item.getElementsByTag("img").first();
                    infolist ds = new infolist();
                    ds.name = link.attr("title");
                    ds.pic = image.attr("src");
                    ds.statestring = title.html();
                    ds.url = link.attr("href");

                    HashMap<String, Object> map = new HashMap<>();
                    map.put("name", "datas");
                    map.put("datas", ds);
                    result.add(map);
                }
            }
        }
        return result;
    }

    /**
     * Each slide inside the first swiper-wrapper element must contain an a, because
     * link.getElementsByTag runs without a null check. Title and image address come from the img
     * inside that link, and each slide adds one entry to all three lists.
     */
    private static banner_list benbenji_banner(String str) {
        Element doc = Jsoup.parse(str);
        banner_list result = new banner_list();
        ArrayList<Element> banner = doc.getElementsByClass("swiper-wrapper focus_banner_list").first().getElementsByClass("swiper-slide focus_banner_item");
        for (Element e : banner) {
            Element link = e.getElementsByTag("a").first();
            // The title comes from the img's title attribute, which gives an empty string when
            // absent, not from alt text or a caption element.
            result.titles.add(link.getElementsByTag("img").attr("title"));
            result.images.add(link.getElementsByTag("img").attr("src"));
            result.urls.add(link.attr("href"));
        }
        return result;
    }

    //处理风狗
    private static banner_list fenggou_banner(String str) {
        // Each item inside the first carousel-inner element adds its img alt as the title, its img
        // src as the image and its a href as the url. Elements.attr gives an empty string for
        // anything missing, so an item lacking a tag adds blanks instead of throwing.
        banner_list result = new banner_list();
        for (Element e : Jsoup.parse(str).getElementsByClass("carousel-inner").first().getElementsByClass("item")) {
            Elements links = e.getElementsByTag("a");//a标签
            Elements images = e.getElementsByTag("img");//img标签
            result.titles.add(images.attr("alt"));
            result.images.add(images.attr("src"));
            result.urls.add(links.attr("href"));
        }
        return result;
    }

    /**
     * The label order starts with "同步热剧" and not with a film label, so the first block on this
     * layout gets that heading. The loop reads exactly the first four blocks, so at least four
     * must exist. Since getElementsByClass never returns null, each of the four gets a heading
     * even when it has no con.
     */
    private static ArrayList<HashMap<String, Object>> shenma_home(Document doc) {
        String[] label = new String[]{"同步热剧", "电影热播", "动漫精选", "热门综艺"};
        ArrayList<HashMap<String, Object>> result = new ArrayList<HashMap<String, Object>>();
        ArrayList<Element> all_element = doc.getElementsByClass("picTxt picTxtA clearfix");
        // Prints the block count to standard output. It has no effect on the result.
        System.out.print(all_element.size());
        int c = 0;
        for (int i = 0; i < label.length; i++) {
            ArrayList<Element> cons = all_element.get(i).getElementsByClass("con");
            if (cons != null) {
                if(c<label.length){
                    HashMap<String, Object> map0 = new HashMap<String, Object>();
                    map0.put("name", label[c]);
                    result.add(map0);
                    c++;
            }
            // Each con must contain an a and an img, because both are read through first() without
            // a null check.
            for (Element e : cons) {
                Element a2 = e.getElementsByTag("a").first();
                Node img = e.getElementsByTag("img").first();
                    infolist ds = new infolist();
                    // The name is the inner HTML of the sTit elements inside the link, joined when
                    // there are more than one.
                    ds.name = a2.getElementsByClass("sTit").html();
                    ds.pic = img.attr("data-src");
                    // The description loses its tags and then all whitespace. Example: "<i>全</i>
                    // 24集" becomes "全 24集" and then "全24集".
                    ds.statestring = a2.getElementsByClass("sDes").html().replaceAll("(<.*?>)","").replaceAll("\\s","");
                    ds.url = a2.attr("href");
                    // Prints the name and link of each item to standard output. It has no effect
                    // on the result.
                    System.out.print(a2.getElementsByClass("sTit").html()+"\n");
                    System.out.print(a2.attr("href")+"\n");
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("name", "datas");
                    map.put("datas", ds);
                    result.add(map);
                }
            }
        }
        return result;
    }

    private static void shenma_searchhot(Document doc) {
        // Adds the raw inner HTML of each link inside the first search_hotkey element. Tags are
        // not stripped here, unlike in kkkkmao_searchhot and sogou_searchhot.
        for (Element e : doc.getElementsByClass("search_hotkey").first().getElementsByTag("a")) {
            AppConfig.sourceNames.add(e.html());
        }
    }

    /**
     * Only entries shorter than 16 characters are added, and the loop stops once the shared list
     * holds more than 20 entries. The table_list element must exist, or first() is null and the
     * loop throws.
     */
    private static void sogou_searchhot(Document doc) {
        for (Element e : doc.getElementsByClass("table_list").first().getElementsByTag("a")) {
            // Tags are removed with a non-greedy pattern so that only text outside angle brackets
            // is kept. Example: "<b>1</b>word" becomes "1word".
            String ocn = e.html().replaceAll("(<.*?>)", "");
            // String.length counts UTF-16 units, so a term of 15 characters is kept and one of 16
            // or more is dropped. The size check below still runs for dropped terms.
            if (ocn.length()<16) {
                AppConfig.sourceNames.add(ocn);
            }
            // The check runs after every link and counts entries added by earlier callers too.
            // Starting from 19 entries, the first short term makes 20 and the loop goes on, and
            // the next short term makes 21 and the loop stops. Starting above 20, at most one more
            // term is added before the break.
            if (AppConfig.sourceNames.size() > 20) {
                break;
            }
        }
    }

    private static void jukan_searchhot(Document doc) {
        // Each link inside the first pLinks element must contain an element with class sName, or
        // first() is null and html() throws. That element's inner HTML is added to
        // AppConfig.sourceNames as it is.
        for (Element e : doc.getElementsByClass("pLinks").first().getElementsByTag("a")) {
            AppConfig.sourceNames.add(e.getElementsByClass("sName").first().html());
        }
    }

    private static void wanying_searchhot(Document doc) {
        // Adds each link's title attribute. jsoup gives an empty string for a link without one, so
        // such a link adds an empty entry.
        for (Node e : doc.getElementsByClass("pLinks").first().getElementsByTag("a")) {
            AppConfig.sourceNames.add(e.attr("title"));
        }
    }

    private static banner_list zhuzhuhao_banner(String str) {
        Element doc = Jsoup.parse(str);
        banner_list result = new banner_list();
        // Every link inside the first col-sm-12 element becomes one banner entry. The image
        // address is read from the link's own data-background attribute, not from an img element.
        for (Node e : doc.getElementsByClass("col-sm-12").first().getElementsByTag("a")) {
            result.titles.add(e.attr("title"));
            result.images.add(e.attr("data-background"));
            result.urls.add(e.attr("href"));
        }
        return result;
    }

    private static banner_list shenma_banner(String str) {
        Element doc = Jsoup.parse(str);
        banner_list result = new banner_list();
        // Every link inside the first "focusCon clearfix" element becomes one entry. The title is
        // the link's title attribute and the image is the src of the img inside it, or an empty
        // string when there is none.
        ArrayList<Element> banner = doc.getElementsByClass("focusCon clearfix").first().getElementsByTag("a");
        for (Element e : banner) {
            result.titles.add(e.attr("title"));
            result.images.add(e.getElementsByTag("img").attr("src"));
            result.urls.add(e.attr("href"));
        }
        return result;
    }

    //处理快看
    private static banner_list kuaikan_banner(String str) {
        banner_list result = new banner_list();
        // Each swiper-slide inside the first "slider swiper-container" element becomes one entry.
        // The title and url come from the slide's links and the image from its img src, each an
        // empty string when missing.
        ArrayList<Element> banner = Jsoup.parse(str).getElementsByClass("slider swiper-container").first().getElementsByClass("swiper-slide");
        for (Element e : banner) {
            Elements links = e.getElementsByTag("a");//a标签
            Elements images = e.getElementsByTag("img");//img标签
            result.titles.add(links.attr("title"));
            result.images.add(images.attr("src"));
            result.urls.add(links.attr("href"));
        }
        return result;
    }

    /**
     * Works like kankanwu_home but reads exactly the first four all_tab blocks, so at least four
     * must exist. The image comes from data-original rather than src. Each li in a qualifying
     * block must contain an a, an img and a title element, since none of them is checked for null.
     */
    private static ArrayList<HashMap<String, Object>> kuaikan_home(Document doc) {
        String label[] = new String[]{"电影热映", "热播电视", "动漫", "综艺"};
        ArrayList<Element> all_tab = doc.getElementsByClass("all_tab");
        ArrayList<HashMap<String, Object>> result = new ArrayList<>();
        // Prints the block count to standard output. It has no effect on the result.
        System.out.print(all_tab.size());
        int c = 0;
        for (int i = 0; i < label.length; i++) {
            Element resizeList = all_tab.get(i).getElementById("resize_list");
            if (resizeList != null) {
                if (c < label.length) {
                    HashMap<String, Object> map0 = new HashMap<>();
                    map0.put("name", label[c]);
                    result.add(map0);
                    c++;
                }
                for (Element item : all_tab.get(i).getElementsByTag("li")) {
                    Node link = item.getElementsByTag("a").first();
                    Element title = item.getElementsByClass("title").first();
                    Node image = item.getElementsByTag("img").first();
                    infolist ds = new infolist();
                    ds.name = link.attr("title");
                    ds.pic = image.attr("data-original");
                    ds.statestring = title.html();
                    ds.url = link.attr("href");
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("name", "datas");
                    map.put("datas", ds);
                    result.add(map);
                }
            }
        }
        return result;
    }

    //处理风狗
    private static ArrayList<HashMap<String, Object>> fenggou_home(Document doc, Context ctx) {
        // Index "5" uses its own label set, and indexes "0" and "6" share the other set. The label
        // count is 4 in both cases.
        String[] label_fg;
        if (AppConfig.getLineIndex(ctx).equals("5")) {
            label_fg = new String[]{"美剧", "电影", "动漫", "综艺"};
        } else {
            label_fg = new String[]{"电影热映", "热播电视", "动漫", "综艺"};
        }
        // The matching containers, in document order. The loop below never reads the first one.
        ArrayList<Element> all_element = doc.getElementsByClass("container ff-bg");
        ArrayList<HashMap<String, Object>> result = new ArrayList<HashMap<String, Object>>();
        int c = 0;
        // The loop header has no increment step. i is raised inside the body before it is used, so
        // the blocks read are 1 through size-1, and block 0 is never read. With 5 containers,
        // blocks 1 to 4 are read and each gets one of the four labels. With 6 containers, block 5
        // gets no heading of its own and its items join the fourth section. With zero or one
        // container the result stays empty.
        for (int i = 0; i < all_element.size()-1; ) { //其中一项不要
            if (c < label_fg.length) {
                HashMap<String, Object> map0 = new HashMap<String, Object>();
                map0.put("name", label_fg[c]);
                result.add(map0);
                c++;
            }
            // This increment has to come before the get below. Moving it after the inner loop
            // would read block 0 and then, on the last pass, index past the blocks the bound
            // allows.
            i++;
            // Items are the col-xs-4 elements of the block. Each must contain an a, an img and an
            // element with class continu, since all three are used without a null check.
            for (Element e : all_element.get(i).getElementsByClass("col-xs-4")) {
                Node link = e.getElementsByTag("a").first();
                Node imgs = e.getElementsByTag("img").first();
                infolist ds = new infolist();
                // Name and image both come from the img: its alt text and its data-original
                // attribute.
                ds.name = imgs.attr("alt");
                ds.pic = imgs.attr("data-original");
                ds.statestring = e.getElementsByClass("continu").first().html();
                ds.url = link.attr("href");
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("name", "datas");
                map.put("datas", ds);
                result.add(map);
            }
        }
        return result;
    }

    /**
     * Runs kankanwu_home on a built-in sample page from a plain Java entry point. That method
     * takes only a Document and no Context, so no Android context is needed here.
     */
    public static void main(String[] args) {
        // A complete sample page laid out the way kankanwu_home and kankanwu_banner expect. It has
        // a focusList of con items and seven all_tab blocks, four of which contain id resize_list.
        String a = "<!DOCTYPE HTML>\n" +
                "<html>\n" +
                "<head>\n" +
                "<meta charset=\"utf-8\">\n" +
                "<meta content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\" id=\"viewport\" name=\"viewport\">\n" +
                "<title>\u6700\u65b0\u7535\u89c6\u5267\u7535\u5f71_\u514d\u8d39\u5728\u7ebf\u7535\u5f71,\u7535\u89c6\u5267\u5927\u5168\u5728\u7ebf\u89c2\u770b  - \u770b\u770b\u5c4b\u624b\u673a\u7248</title>\n" +
                "<meta name=\"keywords\" content=\"\">\n" +
                "<meta name=\"description\" content=\"\">\n" +
                "<script src=\"/js/uaredirectformobile.js?v=3\" type=\"text/javascript\"></script>\n" +
                "<script type=\"text/javascript\">uaredirect(\"https://www.kankanwu.com\");</script>\n" +
                "<link type=\"text/css\" rel=\"stylesheet\" href=\"/static/css/index.css\" />\n" +
                "<link rel=\"shortcut icon\" href=\"/favicon.ico\" charset=\"utf-8\" />\n" +
                "<script type=\"text/javascript\">var Root='/';var Sid='';var Cid='';var Id='';</script>\n" +
                "<script type=\"text/javascript\" src=\"/static/js/jquery-1.7.2.min.js\"></script>\n" +
                "<script type=\"text/javascript\" src=\"/static/js/jquery-lazyload.js\"></script>\n" +
                "<script type=\"text/javascript\" src=\"/static/js/jquery.base.js\"></script>\n" +
                "<script type=\"text/javascript\" src=\"/static/js/home.js\"></script>\n" +
                "\n" +
                "</head>\n" +
                "<body>\n" +
                "<header id='test' class=\"header clearfix\">\n" +
                "   <a href=\"/\" target=\"_self\" class=\"logo\"></a>\n" +
                "        <a href=\"javascript:void(0);\" target=\"_self\" class=\"aHeaderSearch top_search_btn\"><i class=\"globalIcon searchIcon\"></i><em>\u5168\u7f51\u641c\u7d22</em></a>\n" +
                "   <a href=\"/top.html\" target=\"_self\" class=\"aHeaderFun\"><i class=\"globalIcon userIcon\"></i><span>\u699c\u5355</span></a>\n" +
                "   <p class=\"headerChannelList\">\n" +
                "<a class=\"current\" target=\"_self\" href=\"/\">\u9996\u9875</a>\n" +
                "<a  target=\"_self\" href=\"/dsj/index.html\">\u7535\u89c6\u5267</a><a  target=\"_self\" href=\"/dy/index.html\">\u7535\u5f71</a><a  target=\"_self\" href=\"/Animation/index.html\">\u52a8\u6f2b</a><a  target=\"_self\" href=\"/Arts/index.html\">\u7efc\u827a</a><a  target=\"_self\" href=\"/microfilm/index.html\">\u5fae\u7535\u5f71</a><a  target=\"_self\" href=\"/ks/index.html\">\u53e3\u6c34</a> <a href=\"/top.html\" target=\"_self\">\u699c\u5355</a>\n" +
                "  <a href=\"/new.html\" target=\"_self\">\u6700\u65b0</a>\n" +
                "<a href=\"/zhuanti/\" target=\"_self\">\u4e13\u9898</a>   \n" +
                "  </p>\n" +
                "<section class=\"searchPop popShow\">\n" +
                "<section class=\"searchCon\">\n" +
                "<form id=\"search\" name=\"search\" action=\"/vod-search\" method=\"post\" onSubmit=\"return qrsearch();\">\n" +
                "<span class=\"sSearchInput\"><input autocomplete=\"off\" autovalue=\"\u8bf7\u8f93\u5165\u7247\u540d\u6216\u4e3b\u6f14\u540d\" class=\"searchInput\" placeholder=\"\u8bf7\u8f93\u5165\u7247\u540d\u6216\u4e3b\u6f14\u540d\" type=\"search\" id=\"wd\" name=\"wd\">\n" +
                "</span>\n" +
                "<input class=\"cancelInput1\" value=\"\u53d6\u6d88\" type=\"button\">\n" +
                "<input type=\"submit\" id=\"searchbutton\" class=\"cancelInput\" value=\"\u641c\u7d22\">\n" +
                "</form></section>\n" +
                "<section class=\"search_hotkey\">\n" +
                "\t\t<section class=\"th\"><span class=\"sMark\">\u70ed\u95e8\u641c\u7d22</span>\t\t\n" +
                "\t\t</section>\n" +
                "\t\t<section class=\"tb\">\n" +
                "\t\t<p class=\"pHistory clearfix\">\n" +
                "<a href=\"/Action/zhanlang2/\" target=\"_self\">\u6218\u72fc2</a><a href=\"/Animation/haizeiwang/\" target=\"_self\">\u6d77\u8d3c\u738b</a><a href=\"/Animation/douluodaludierji/\" target=\"_self\">\u6597\u7f57\u5927\u9646\u7b2c1\u5b63</a><a href=\"/Drama/xiaochou/\" target=\"_self\">\u5c0f\u4e112019</a><a href=\"/Domestic/wuxinfashi2/\" target=\"_self\">\u65e0\u5fc3\u6cd5\u5e082</a><a href=\"/Domestic/liechang/\" target=\"_self\">\u730e\u573a</a><a href=\"/HongKong/tongmengyueyu/\" target=\"_self\">\u540c\u76df\u7ca4\u8bed</a><a href=\"/Animation/jiangziya/\" target=\"_self\">\u59dc\u5b50\u7259</a><a href=\"/Action/poju/\" target=\"_self\">\u7834\u5c40</a><a href=\"/Horror/zhimingwandao16xiliedianying/\" target=\"_self\">\u300a\u81f4\u547d\u5f2f\u90531-6\u300b\u7cfb\u5217\u7535\u5f71</a><a href=\"/Animation/modaozushidierji/\" target=\"_self\">\u9b54\u9053\u7956\u5e08\u7b2c\u4e8c\u5b63</a><a href=\"/Comedy/shentanpusonglingzhilanruoxianzong/\" target=\"_self\">\u795e\u63a2\u84b2\u677e\u9f84</a></p></section></section> \n" +
                " </section>\n" +
                "\t</header> \n" +
                "  <div class=\"mask\" id=\"common_mask\"></div>  \n" +
                "<!--\u5934\u90e8\u5f00\u59cb-->\n" +
                "<nav class=\"header_nav main\" id=\"nav_menu\">\n" +
                "<div class=\"con clearfix\">\n" +
                "<ul>\n" +
                "<a class=\"cur\" target=\"_self\" href=\"/\">\u9996\u9875</a>\n" +
                "<a  target=\"_self\" href=\"/dsj/index.html\">\u7535\u89c6\u5267</a><a  target=\"_self\" href=\"/dy/index.html\">\u7535\u5f71</a><a  target=\"_self\" href=\"/Animation/index.html\">\u52a8\u6f2b</a><a  target=\"_self\" href=\"/Arts/index.html\">\u7efc\u827a</a><a  target=\"_self\" href=\"/microfilm/index.html\">\u5fae\u7535\u5f71</a><a  target=\"_self\" href=\"/ks/index.html\">\u53e3\u6c34</a> <a href=\"/top.html\" target=\"_self\">\u699c\u5355</a>\n" +
                "  <a href=\"/new.html\" target=\"_self\">\u6700\u65b0</a>\n" +
                "<a href=\"/zhuanti/\" target=\"_self\">\u4e13\u9898</a>\n" +
                "\t</ul>\n" +
                "\t</div>\n" +
                "\t</nav> \n" +
                " <div class=\"mask2\"></div><section class=\"focusBanner\" id=\"focus\">\n" +
                "  <img src=\"/static/images/720x280.png\" alt=\"\">\n" +
                "  <ul class=\"focusList\">\n" +
                "  <li class=\"con\">\n" +
                "      <a href=\"/Domestic/zhongqizhijihaitingleidierji/\" onclick=\"_dct_('mys_main_jdt_1');\" target=\"_self\"><img src=\"https://kkwpic.hyzlpdp.com/Uploads/slide/2020-09-27/5f708fc694ba5.JPG\" alt=\"\">\n" +
                "        <i class=\"iStyleIcon iStyleRB\"></i><span class=\"sTxt\"><em>[\u300a\u91cd\u542f\u4e4b\u6781\u6d77\u542c\u96f7\u7b2c\u4e8c\u5b63\u300b\u542c\u904d\u6eda\u96f7\uff0c\u518d\u5165\u7591\u6d77\uff0c\u5929\u547d\u5c06\u81f3\uff0c\u8c1c\u5e95\u63ed\u5f00\u3002]</em></span>\n" +
                "      </a>\n" +
                "    </li><li class=\"con\">\n" +
                "      <a href=\"/Domestic/fengquanshaoniandetiankong/\" onclick=\"_dct_('mys_main_jdt_2');\" target=\"_self\"><img src=\"https://kkwpic.hyzlpdp.com/Uploads/slide/2020-09-27/5f709008e86b8.JPG\" alt=\"\">\n" +
                "        <i class=\"iStyleIcon iStyleRB\"></i><span class=\"sTxt\"><em>[\u300a\u98ce\u72ac\u5c11\u5e74\u7684\u5929\u7a7a\u300b\u4e3b\u89d2\u592a\u8ba8\u559c\u4e86\uff0c\u6574\u90e8\u620f\u60c5\u611f\u4e5f\u975e\u5e38\u624e\u5b9e\uff01\u5f88\u52a8\u4eba\u3002]</em></span>\n" +
                "      </a>\n" +
                "    </li><li class=\"con\">\n" +
                "      <a href=\"/Domestic/liuli/\" onclick=\"_dct_('mys_main_jdt_3');\" target=\"_self\"><img src=\"https://kkwpic.hyzlpdp.com/Uploads/slide/2020-08-15/5f374fca7071f.JPG\" alt=\"\">\n" +
                "        <i class=\"iStyleIcon iStyleRB\"></i><span class=\"sTxt\"><em>[\u300a\u7409\u7483\u300b\u5267\u60c5\u7d27\u51d1\uff0c\u670d\u5316\u9053\u5f88\u68d2\uff0c\u7537\u5973\u4e3bCP\u611f\u5f88\u597d\uff0c\u770b\u7740\u5f88\u723d\uff01]</em></span>\n" +
                "      </a>\n" +
                "    </li><li class=\"con\">\n" +
                "      <a href=\"/Domestic/yijiarenzhiming/\" onclick=\"_dct_('mys_main_jdt_4');\" target=\"_self\"><img src=\"https://kkwpic.hyzlpdp.com/Uploads/slide/2020-08-25/5f44b0811b5a1.JPG\" alt=\"\">\n" +
                "        <i class=\"iStyleIcon iStyleRB\"></i><span class=\"sTxt\"><em>[\u300a\u4ee5\u5bb6\u4eba\u4e4b\u540d\u300b\u4e0d\u5e26\u7c89\u4e1d\u6ee4\u955c\u7684\u8bf4\uff0c\u8fd9\u90e8\u5267\u6211\u597d\u559c\u6b22\u554a\uff01]</em></span>\n" +
                "      </a>\n" +
                "    </li><li class=\"con\">\n" +
                "      <a href=\"/Domestic/qietingfengming/\" onclick=\"_dct_('mys_main_jdt_5');\" target=\"_self\"><img src=\"https://kkwpic.hyzlpdp.com/Uploads/slide/2020-08-25/5f44b0952f84a.JPG\" alt=\"\">\n" +
                "        <i class=\"iStyleIcon iStyleRB\"></i><span class=\"sTxt\"><em>[ \u300a\u4e14\u542c\u51e4\u9e23\u300b\u7279\u6548\u4e0d\u9519\uff0c\u670d\u5316\u9053\u8003\u7a76\uff0c\u6768\u8d85\u8d8a\u8868\u6f14\u8d85\u8fc7\u9884\u671f\u3002]</em></span>\n" +
                "      </a>\n" +
                "    </li><li class=\"con\">\n" +
                "      <a href=\"/SouthKorea/xieezhihua/\" onclick=\"_dct_('mys_main_jdt_6');\" target=\"_self\"><img src=\"https://kkwpic.hyzlpdp.com/Uploads/slide/2020-08-25/5f44b11cbcebc.JPG\" alt=\"\">\n" +
                "        <i class=\"iStyleIcon iStyleRB\"></i><span class=\"sTxt\"><em>[ \u300a\u90aa\u6076\u4e4b\u82b1\u300b\u524d\u4e00\u79d2\u5bb3\u4eba\uff0c\u540e\u4e00\u79d2\u5e26\u5a03\uff01]</em></span>\n" +
                "      </a>\n" +
                "    </li>      </ul>\n" +
                "  <section class=\"focusTab\"></section>\n" +
                " </section>\n" +
                " <section class=\"rowAuto menuNavList\">\n" +
                "  <a href=\"/dy/index.html\"  target=\"_self\"><i class=\"menuNavIcon dyIcon\"></i><span class=\"sTit\">\u7535\u5f71</span></a>\n" +
                "  <a href=\"/dsj/index.html\"  target=\"_self\"><i class=\"menuNavIcon dsjIcon\"></i><span class=\"sTit\">\u7535\u89c6\u5267</span></a>\n" +
                "  <a href=\"/Animation/index.html\" target=\"_self\"><i class=\"menuNavIcon dmIcon\"></i><span class=\"sTit\">\u52a8\u6f2b</span></a>\n" +
                "  <a href=\"/Arts/index.html\" target=\"_self\"><i class=\"menuNavIcon zyIcon\"></i><span class=\"sTit\">\u7efc\u827a</span></a>\n" +
                "  <a href=\"/microfilm/index.html\" target=\"_self\"  ><i class=\"menuNavIcon zbIcon\"></i><span class=\"sTit\">\u5fae\u7535\u5f71</span></a>\n" +
                "</section>\n" +
                "<div class=\"modo_title top\"><i class=\"icol iconfont\">&#xe628;</i><h2><a href=\"/dy/\" title=\"\u7535\u5f71\" target=\"_self\">\u7535\u5f71\u70ed\u6620</a></h2><i class=\"icor iconfont\"><a href=\"/dy/\" title=\"\u7535\u5f71\" target=\"_self\">\u66f4\u591a&#xe621;</a></i></div>\n" +
                "<div class=\"main\">\n" +
                "<div class=\"all_tab\" style=\"border-bottom:none\">\n" +
                "<ul class=\"list_tab_img\" id=\"resize_list\">\n" +
                " <li><a href=\"/Drama/xinjinmei/\" title=\"\u65b0\u91d1\u6885\" target=\"_self\">\n" +
                "<div class=\"picsize\">\n" +
                "<img class=\"loading\" src=\"https://kkwpic.hyzlpdp.com/Uploads/vod/2018-10-15/5bc4767710e94.JPG\"  alt=\"\u65b0\u91d1\u6885\"/>\n" +
                "<label class=\"title\">DVD</label>\n" +
                "<label class=\"name\">\u65b0\u91d1\u6885</label>\n" +
                "</div>\n" +
                " </a>  \n" +
                "</li><li><a href=\"/Sciencefiction/xintiao2020/\" title=\"\u4fe1\u67612020\" target=\"_self\">\n" +
                "<div class=\"picsize\">\n" +
                "<img class=\"loading\" src=\"https://kkwpic.hyzlpdp.com/Uploads/vod/2020-09-04/5f51a82aa2687.jpg\"  alt=\"\u4fe1\u67612020\"/>\n" +
                "<label class=\"title\">HD</label>\n" +
                "<label class=\"name\">\u4fe1\u67612020</label>\n" +
                "</div>\n" +
                " </a>  \n" +
                "</li><li><a href=\"/Action/jixianfeng/\" title=\"\u6025\u5148\u950b\" target=\"_self\">\n" +
                "<div class=\"picsize\">\n" +
                "<img class=\"loading\" src=\"https://kkwpic.hyzlpdp.com/Uploads/vod/okzyw/1acbe43a09659adbcaf426f11239783f.jpg\"  alt=\"\u6025\u5148\u950b\"/>\n" +
                "<label class=\"title\">HD</label>\n" +
                "<label class=\"name\">\u6025\u5148\u950b</label>\n" +
                "</div>\n" +
                " </a>  \n" +
                "</li><li><a href=\"/Action/xinbianzhongren/\" title=\"\u65b0\u53d8\u79cd\u4eba\" target=\"_self\">\n" +
                "<div class=\"picsize\">\n" +
                "<img class=\"loading\" src=\"https://kkwpic.hyzlpdp.com/Uploads/vod/okzyw/bc251eff803075833b7474d51f506e22.jpg\"  alt=\"\u65b0\u53d8\u79cd\u4eba\"/>\n" +
                "<label class=\"title\">BD</label>\n" +
                "<label class=\"name\">\u65b0\u53d8\u79cd\u4eba</label>\n" +
                "</div>\n" +
                " </a>  \n" +
                "</li><li><a href=\"/Drama/duoguan2020/\" title=\"\u593a\u51a02020\" target=\"_self\">\n" +
                "<div class=\"picsize\">\n" +
                "<img class=\"loading\" src=\"https://kkwpic.hyzlpdp.com/Uploads/vod/okzyw/92ca85cb7b0845b97ea35b839b4b4252.jpg\"  alt=\"\u593a\u51a02020\"/>\n" +
                "<label class=\"title\">HD</label>\n" +
                "<label class=\"name\">\u593a\u51a02020</label>\n" +
                "</div>\n" +
                " </a>  \n" +
                "</li><li><a href=\"/War/jingangchuan/\" title=\"\u91d1\u521a\u5ddd\" target=\"_self\">\n" +
                "<div class=\"picsize\">\n" +
                "<img class=\"loading\" src=\"https://kkwpic.hyzlpdp.com/Uploads/vod/okzyw/6315235e06ab2d8b17566ce26b748199.jpg\"  alt=\"\u91d1\u521a\u5ddd\"/>\n" +
                "<label class=\"title\">HC</label>\n" +
                "<label class=\"name\">\u91d1\u521a\u5ddd</label>\n" +
                "</div>\n" +
                " </a>  \n" +
                "</li></ul>\n" +
                "</div>\n" +
                " <div class=\"up-nav\" id=\"mov_h\">\n" +
                "          <a id=\"zanpianmov1\" onMouseOver=\"setTab('zanpianmov',1,2);\" class=\"current\" href=\"/up/dy-202012.html\" target=\"_self\">\u6b63\u5728\u70ed\u6620</a>\n" +
                "          <a id=\"zanpianmov2\" onMouseOver=\"setTab('zanpianmov',2,2);\" href=\"/up/dy-up.html\"  target=\"_self\">\u5373\u5c06\u4e0a\u6620</a>   \n" +
                "         <span><a target=\"_self\" href=\"/up/dy-202012.html\" title=\"\u67e5\u770b\u66f4\u591a12\u6708\u4e0a\u6620\u7684\u7535\u5f71\">12\u6708\u4e0a\u6620</a></span>\n" +
                "       </div>\n" +
                "               \n" +
                "<div class=\"up-tb\" style=\"border-top:none;position:relative;\" id=\"resize_list\">\n" +
                "<ul class=\"list_tab_img\"  id=\"con_zanpianmov_1\">\n" +
                "<li><a  href=\"/Sciencefiction/duye2/\" title=\"\u6bd2\u6db22\" target=\"_self\"><div class=\"picsize\"><img class=\"loading\" src=\"https://kkwpic.hyzlpdp.com/Uploads/vod/2019-06-28/5d15f0fd9237f.jpg\"  alt=\"\u6bd2\u6db22\"/><label class=\"name\">\u6bd2\u6db22</label></div></a>\n" +
                "<div class=\"uptime\"><p>10\u6708\u70ed\u6620\u4e2d</p> </div>\n" +
                "</li><li><a  href=\"/War/babai/\" title=\"\u516b\u4f70\" target=\"_self\"><div class=\"picsize\"><img class=\"loading\" src=\"https://kkwpic.hyzlpdp.com/Uploads/vod/2020-08-15/5f3759340916b.jpg\"  alt=\"\u516b\u4f70\"/><label class=\"name\">\u516b\u4f70</label></div></a>\n" +
                "<div class=\"uptime\"><p>08\u6708\u70ed\u6620\u4e2d</p> </div>\n" +
                "</li><li><a  href=\"/Drama/qingnvyouhunrenjianqing/\" title=\"\u5029\u5973\u5e7d\u9b42\uff1a\u4eba\u95f4\u60c5\" target=\"_self\"><div class=\"picsize\"><img class=\"loading\" src=\"https://kkwpic.hyzlpdp.com/Uploads/vod/2020-05-01/5eab9dacaa883.jpg\"  alt=\"\u5029\u5973\u5e7d\u9b42\uff1a\u4eba\u95f4\u60c5\"/><label class=\"name\">\u5029\u5973\u5e7d\u9b42\uff1a\u4eba\u95f4\u60c5</label></div></a>\n" +
                "<div class=\"uptime\"><p>05\u6708\u70ed\u6620\u4e2d</p> </div>\n" +
                "</li></ul>   \n" +
                "<ul class=\"list_tab_img\"  id=\"con_zanpianmov_2\" style=\"display:none;\">\n" +
                "<li><a  href=\"/Sciencefiction/haiwang2/\" title=\"\u6d77\u738b2\" target=\"_self\"><div class=\"picsize\"><img class=\"loading\" src=\"https://kkwpic.hyzlpdp.com/Uploads/vod/2019-06-28/5d15f15f700ae.jpg\"  alt=\"\u6d77\u738b2\"/><label class=\"name\">\u6d77\u738b2</label></div></a>\n" +
                "<div class=\"uptime\"><p>12\u6708\u70ed\u6620\u4e2d</p> </div>\n" +
                "</li><li><a  href=\"/Sciencefiction/bianxingjingangxiliedianying/\" title=\"\u300a\u53d8\u5f62\u91d1\u521a\u300b\u7cfb\u5217\u7535\u5f71\" target=\"_self\"><div class=\"picsize\"><img class=\"loading\" src=\"https://kkwpic.hyzlpdp.com/Uploads/vod/2019-01-22/5c45fb63a4030.JPG\"  alt=\"\u300a\u53d8\u5f62\u91d1\u521a\u300b\u7cfb\u5217\u7535\u5f71\"/><label class=\"name\">\u300a\u53d8\u5f62\u91d1\u521a\u300b\u7cfb\u5217\u7535\u5f71</label></div></a>\n" +
                "<div class=\"uptime\"><p>01\u6708\u70ed\u6620\u4e2d</p> </div>\n" +
                "</li><li><a  href=\"/Drama/jianglongshenzhangsuqier/\" title=\"\u964d\u9f99\u795e\u638c\u82cf\u4e5e\u513f\" target=\"_self\"><div class=\"picsize\"><img class=\"loading\" src=\"https://kkwpic.hyzlpdp.com/Uploads/vod/2018-10-28/5bd57a1e0a550.JPG\"  alt=\"\u964d\u9f99\u795e\u638c\u82cf\u4e5e\u513f\"/><label class=\"name\">\u964d\u9f99\u795e\u638c\u82cf\u4e5e\u513f</label></div></a>\n" +
                "<div class=\"uptime\"><p>01\u6708\u70ed\u6620\u4e2d</p> </div>\n" +
                "</li></ul>            \n" +
                "</div>\n" +
                "</div>\n" +
                "<div class=\"modo_title top\"><i class=\"icol iconfont\">&#xe603;</i><h2><a href=\"/dsj/\" title=\"\u7535\u89c6\u5267\" target=\"_self\">\u70ed\u64ad\u7535\u89c6</a></h2><i class=\"icor iconfont\"><a href=\"/dsj/\" title=\"\u7535\u89c6\u5267\" target=\"_self\">\u66f4\u591a&#xe621;</a></i></div>\n" +
                "<div class=\"main\">\n" +
                "<div class=\"all_tab\" style=\"border-bottom:none\">\n" +
                "<ul class=\"list_tab_img\" id=\"resize_list\">\n" +
                "<li><a href=\"/Domestic/zuichudexiangyuzuihoudebieli/\" title=\"\u6700\u521d\u7684\u76f8\u9047\uff0c\u6700\u540e\u7684\u522b\u79bb\" target=\"_self\">\n" +
                "<div class=\"picsize\">\n" +
                "<img class=\"loading\" src=\"https://kkwpic.hyzlpdp.com/Uploads/vod/okzyw/4a01119456a6b793fa172c966864085a.jpg\"  alt=\"\u6700\u521d\u7684\u76f8\u9047\uff0c\u6700\u540e\u7684\u522b\u79bb\"/><label class=\"score\">0.0</label>\n" +
                "<label class=\"status\"></label><label class=\"title\">\u66f4\u65b0\u81f328\u96c6</label></div>  \n" +
                "</a>\n" +
                "<h2><a href=\"/Domestic/zuichudexiangyuzuihoudebieli/\" target=\"_self\">\u6700\u521d\u7684\u76f8\u9047\uff0c\u6700\u540e\u7684\u522b\u79bb</a></h2>\n" +
                "<p>\u6797\u66f4\u65b0,\u76d6\u73a5\u5e0c,\u675c\u6df3,\u79e6\u6d77\u7490,\u674e\u5764\u9716,\u6797\u6f84,\u51af\u6587\u5a1f</p>    \n" +
                "</li><li><a href=\"/Domestic/zhuangtai/\" title=\"\u88c5\u53f0\" target=\"_self\">\n" +
                "<div class=\"picsize\">\n" +
                "<img class=\"loading\" src=\"https://kkwpic.hyzlpdp.com/Uploads/vod/okzyw/a422c461fa718b0eac8d0e26f3422497.jpg\"  alt=\"\u88c5\u53f0\"/><label class=\"score\">8.0</label>\n" +
                "<label class=\"status\"></label><label class=\"title\">\u66f4\u65b0\u81f309\u96c6</label></div>  \n" +
                "</a>\n" +
                "<h2><a href=\"/Domestic/zhuangtai/\" target=\"_self\">\u88c5\u53f0</a></h2>\n" +
                "<p>\u5f20\u5609\u76ca,\u95eb\u59ae,\u5b8b\u4e39\u4e39,\u79e6\u6d77\u7490,\u9648\u5c0f\u827a,\u51cc\u5b5c,\u5c24\u52c7\u667a,\u5b59\u6d69,\u59ec\u4ed6,\u674e\u4f20\u7f28,\u59dc\u51a0\u5357,\u738b\u4e00,\u5434\u66fc\u601d,\u738b\u7199\u5143,\u6768\u536b\u56fd,\u738b\u6d77\u6d9b,\u738b\u5e86,\u738b\u6c9b\u7984,\u90ed\u6587\u5c97</p>    \n" +
                "</li><li><a href=\"/Domestic/aidelimi/\" title=\"\u7231\u7684\u5398\u7c73\" target=\"_self\">\n" +
                "<div class=\"picsize\">\n" +
                "<img class=\"loading\" src=\"https://kkwpic.hyzlpdp.com/Uploads/vod/okzyw/4cc1627bdb139f74681c31751d59d837.jpg\"  alt=\"\u7231\u7684\u5398\u7c73\"/><label class=\"score\">0.0</label>\n" +
                "<label class=\"status\"></label><label class=\"title\">\u66f4\u65b0\u81f330\u96c6</label></div>  \n" +
                "</a>\n" +
                "<h2><a href=\"/Domestic/aidelimi/\" target=\"_self\">\u7231\u7684\u5398\u7c73</a></h2>\n" +
                "<p>\u4f5f\u4e3d\u5a05,\u4f5f\u5927\u4e3a,\u8bb8\u5a23,\u97e9\u7ae5\u751f,\u6a80\u5065\u6b21,\u90d1\u5408\u60e0\u5b50,\u5de6\u5c0f\u9752,\u6d82\u677e\u5ca9,\u80e1\u53ef,\u4efb\u6b63\u658c,\u59dc\u598d,\u76d6\u514b</p>    \n" +
                "</li><li><a href=\"/Domestic/congjiehunkaishilianai/\" title=\"\u4ece\u7ed3\u5a5a\u5f00\u59cb\u604b\u7231\" target=\"_self\">\n" +
                "<div class=\"picsize\">\n" +
                "<img class=\"loading\" src=\"https://kkwpic.hyzlpdp.com/Uploads/vod/okzyw/077fadce38fb02d31476fa35ad468760.jpg\"  alt=\"\u4ece\u7ed3\u5a5a\u5f00\u59cb\u604b\u7231\"/><label class=\"score\">0.0</label>\n" +
                "<label class=\"status\"></label><label class=\"title\">\u66f4\u65b0\u81f332\u96c6</label></div>  \n" +
                "</a>\n" +
                "<h2><a href=\"/Domestic/congjiehunkaishilianai/\" target=\"_self\">\u4ece\u7ed3\u5a5a\u5f00\u59cb\u604b\u7231</a></h2>\n" +
                "<p>\u5468\u96e8\u5f64,\u9f9a\u4fca,\u91d1\u6cfd,\u5434\u66fc\u601d</p>    \n" +
                "</li><li><a href=\"/SouthKorea/jiuweihuchuan/\" title=\"\u4e5d\u5c3e\u72d0\u4f20\" target=\"_self\">\n" +
                "<div class=\"picsize\">\n" +
                "<img class=\"loading\" src=\"https://kkwpic.hyzlpdp.com/Uploads/vod/okzyw/89037860efbbdcd344066ff78f1de054.jpg\"  alt=\"\u4e5d\u5c3e\u72d0\u4f20\"/><label class=\"score\">9.0</label>\n" +
                "<label class=\"status\"></label><label class=\"title\">\u66f4\u65b0\u81f315\u96c6</label></div>  \n" +
                "</a>\n" +
                "<h2><a href=\"/SouthKorea/jiuweihuchuan/\" target=\"_self\">\u4e5d\u5c3e\u72d0\u4f20</a></h2>\n" +
                "<p>\u674e\u680b\u65ed,\u8d75\u5b9d\u513f,\u91d1\u6c4e,\u91d1\u5bb9\u829d,\u91d1\u59ec\u8d1e,\u5f20\u5143\u4ea8,\u674e\u654f\u8c6a</p>    \n" +
                "</li><li><a href=\"/Domestic/ludingji2020/\" title=\"\u9e7f\u9f0e\u8bb02020\" target=\"_self\">\n" +
                "<div class=\"picsize\">\n" +
                "<img class=\"loading\" src=\"https://kkwpic.hyzlpdp.com/Uploads/vod/okzyw/0617a15223ea0397412c630be068dd0d.jpg\"  alt=\"\u9e7f\u9f0e\u8bb02020\"/><label class=\"score\">6.0</label>\n" +
                "<label class=\"status\"></label><label class=\"title\">\u5b8c\u7ed3</label></div>  \n" +
                "</a>\n" +
                "<h2><a href=\"/Domestic/ludingji2020/\" target=\"_self\">\u9e7f\u9f0e\u8bb02020</a></h2>\n" +
                "<p>\u5f20\u4e00\u5c71,\u5510\u827a\u6615,\u6768\u797a\u5982,\u90ed\u6cf1,\u5173\u82af,\u738b\u7949\u8431,\u949f\u4e3d\u4e3d,\u6731\u73e0</p>    \n" +
                "</li></ul>\n" +
                "\n" +
                "       \n" +
                "</div>\n" +
                "<div class=\"up-nav\">\n" +
                "          <a id=\"zanpiantv1\" onMouseOver=\"setTab('zanpiantv',1,2);\" class=\"current\" href=\"/up/dsj-202012.html\" target=\"_self\">\u6b63\u5728\u70ed\u64ad</a>\n" +
                "          <a id=\"zanpiantv2\" onMouseOver=\"setTab('zanpiantv',2,2);\" href=\"/up/dsj-up.html\" target=\"_self\">\u5373\u5c06\u5f00\u64ad</a>   \n" +
                "          <span><a href=\"/up/dsj-202012.html\" target=\"_self\">12\u6708\u5f00\u64ad</a></span>\n" +
                "       </div>\n" +
                "<div class=\"up-tb\" style=\"border-top:none;\" id=\"resize_list\">\n" +
                "<ul class=\"list_tab_img\"  id=\"con_zanpiantv_1\">\n" +
                "  <li><a  href=\"/Domestic/zuichudexiangyuzuihoudebieli/\" title=\"\u6700\u521d\u7684\u76f8\u9047\uff0c\u6700\u540e\u7684\u522b\u79bb\" target=\"_self\"><div class=\"picsize\"><img class=\"loading\" src=\"https://kkwpic.hyzlpdp.com/Uploads/vod/okzyw/4a01119456a6b793fa172c966864085a.jpg\"  alt=\"\u6700\u521d\u7684\u76f8\u9047\uff0c\u6700\u540e\u7684\u522b\u79bb\"/><label class=\"name\">\u6700\u521d\u7684\u76f8\u9047\uff0c\u6700\u540e\u7684\u522b\u79bb</label></div></a>\n" +
                "<div class=\"uptime\"><p>01\u6708\u70ed\u6620\u4e2d</p> </div>\n" +
                "</li><li><a  href=\"/Domestic/zhuangtai/\" title=\"\u88c5\u53f0\" target=\"_self\"><div class=\"picsize\"><img class=\"loading\" src=\"https://kkwpic.hyzlpdp.com/Uploads/vod/okzyw/a422c461fa718b0eac8d0e26f3422497.jpg\"  alt=\"\u88c5\u53f0\"/><label class=\"name\">\u88c5\u53f0</label></div></a>\n" +
                "<div class=\"uptime\"><p>01\u6708\u70ed\u6620\u4e2d</p> </div>\n" +
                "</li><li><a  href=\"/Domestic/aidelimi/\" title=\"\u7231\u7684\u5398\u7c73\" target=\"_self\"><div class=\"picsize\"><img class=\"loading\" src=\"https://kkwpic.hyzlpdp.com/Uploads/vod/okzyw/4cc1627bdb139f74681c31751d59d837.jpg\"  alt=\"\u7231\u7684\u5398\u7c73\"/><label class=\"name\">\u7231\u7684\u5398\u7c73</label></div></a>\n" +
                "<div class=\"uptime\"><p>01\u6708\u70ed\u6620\u4e2d</p> </div>\n" +
                "</li></ul>   \n" +
                "<ul class=\"list_tab_img\"  id=\"con_zanpiantv_2\" style=\"display:none;\">\n" +
                " <li><a  href=\"/Domestic/shiwangzhengba/\" title=\"\u8bd7\u738b\u4e89\u9738\" target=\"_self\"><div class=\"picsize\"><img class=\"loading\" src=\"https://kkwpic.hyzlpdp.com/Uploads/vod/2018-05-28/5b0b96458ef22.JPG\"  alt=\"\u8bd7\u738b\u4e89\u9738\"/><label class=\"name\">\u8bd7\u738b\u4e89\u9738</label></div></a>\n" +
                "<div class=\"uptime\"><p>01\u6708\u70ed\u6620\u4e2d</p> </div>\n" +
                "</li></ul>            \n" +
                "</div>\n" +
                "</div>\n" +
                "\n" +
                "\n" +
                "<div class=\"modo_title top\"><i class=\"icol iconfont\">&#xe60b;</i><h2><a href=\"/Animation/\" title=\"\u52a8\u6f2b\" target=\"_self\">\u52a8\u6f2b</a></h2><i class=\"icor iconfont\"><a href=\"/Animation/\" title=\"\u52a8\u6f2b\" target=\"_self\">\u66f4\u591a&#xe621;</a></i></div>\n" +
                "<div class=\"main\">\n" +
                "<div class=\"all_tab\">\n" +
                "<ul class=\"list_tab_img\" id=\"resize_list\">\n" +
                "<li><a href=\"/Animation/nixidexuanlvzhiyin/\" title=\"\u9006\u88ad\u7684\u65cb\u5f8b\u4e4b\u97f3\" target=\"_self\">\n" +
                "<div class=\"picsize\">\n" +
                "<img class=\"loading\" src=\"https://kkwpic.hyzlpdp.com/Uploads/vod/okzyw/737b8ac6e39dbf5a6717061ef19a0dfa.jpg\"  alt=\"\u9006\u88ad\u7684\u65cb\u5f8b\u4e4b\u97f3\"/><label class=\"score\">0.0</label>\n" +
                "<label class=\"status\"></label><label class=\"title\">\u66f4\u65b0\u81f311\u96c6</label></div>  \n" +
                "</a>\n" +
                "<h2><a href=\"/Animation/nixidexuanlvzhiyin/\" target=\"_self\">\u9006\u88ad\u7684\u65cb\u5f8b\u4e4b\u97f3</a></h2>\n" +
                "<p>\u5730\u533a\uff1a\u5927\u9646</p>    \n" +
                "</li><li><a href=\"/Animation/xiaobisuo/\" title=\"\u5c0f\u5f7c\u7d22\" target=\"_self\">\n" +
                "<div class=\"picsize\">\n" +
                "<img class=\"loading\" src=\"https://kkwpic.hyzlpdp.com/Uploads/vod/okzyw/0ca862a48c39173b6dd4864cd8e7790b.jpg\"  alt=\"\u5c0f\u5f7c\u7d22\"/><label class=\"score\">0.0</label>\n" +
                "<label class=\"status\"></label><label class=\"title\">\u66f4\u65b0\u81f309\u96c6</label></div>  \n" +
                "</a>\n" +
                "<h2><a href=\"/Animation/xiaobisuo/\" target=\"_self\">\u5c0f\u5f7c\u7d22</a></h2>\n" +
                "<p>\u5730\u533a\uff1a\u5927\u9646</p>    \n" +
                "</li><li><a href=\"/Animation/tataturanxiangdao/\" title=\"\u736d\u736d\u7a81\u7136\u60f3\u5230\" target=\"_self\">\n" +
                "<div class=\"picsize\">\n" +
                "<img class=\"loading\" src=\"https://kkwpic.hyzlpdp.com/Uploads/vod/2020-07-27/5f1e4b7c55610.jpg\"  alt=\"\u736d\u736d\u7a81\u7136\u60f3\u5230\"/><label class=\"score\">0.0</label>\n" +
                "<label class=\"status\"></label><label class=\"title\">\u66f4\u65b0\u81f312\u96c6+\u756a\u5916</label></div>  \n" +
                "</a>\n" +
                "<h2><a href=\"/Animation/tataturanxiangdao/\" target=\"_self\">\u736d\u736d\u7a81\u7136\u60f3\u5230</a></h2>\n" +
                "<p>\u5730\u533a\uff1a\u5927\u9646</p>    \n" +
                "</li><li><a href=\"/Animation/heisewuyecao/\" title=\"\u9ed1\u8272\u4e94\u53f6\u8349\" target=\"_self\">\n" +
                "<div class=\"picsize\">\n" +
                "<img class=\"loading\" src=\"https://kkwpic.hyzlpdp.com/Uploads/vod/2019-06-18/5d08d45775779.jpg\"  alt=\"\u9ed1\u8272\u4e94\u53f6\u8349\"/><label class=\"score\">8.8</label>\n" +
                "<label class=\"status\"></label><label class=\"title\">\u66f4\u65b0\u81f3154\u96c6</label></div>  \n" +
                "</a>\n" +
                "<h2><a href=\"/Animation/heisewuyecao/\" target=\"_self\">\u9ed1\u8272\u4e94\u53f6\u8349</a></h2>\n" +
                "<p>\u5730\u533a\uff1a\u65e5\u672c</p>    \n" +
                "</li><li><a href=\"/Animation/yingzhishi/\" title=\"\u5f71\u4e4b\u8bd7\" target=\"_self\">\n" +
                "<div class=\"picsize\">\n" +
                "<img class=\"loading\" src=\"https://kkwpic.hyzlpdp.com/Uploads/vod/2020-04-07/5e8c70b654e1b.jpg\"  alt=\"\u5f71\u4e4b\u8bd7\"/><label class=\"score\">10.0</label>\n" +
                "<label class=\"status\"></label><label class=\"title\">\u66f4\u65b0\u81f333\u96c6</label></div>  \n" +
                "</a>\n" +
                "<h2><a href=\"/Animation/yingzhishi/\" target=\"_self\">\u5f71\u4e4b\u8bd7</a></h2>\n" +
                "<p>\u5730\u533a\uff1a\u65e5\u672c</p>    \n" +
                "</li><li><a href=\"/Animation/chidaixikougongyuandonghuaban/\" title=\"\u6c60\u888b\u897f\u53e3\u516c\u56ed\u52a8\u753b\u7248\" target=\"_self\">\n" +
                "<div class=\"picsize\">\n" +
                "<img class=\"loading\" src=\"https://kkwpic.hyzlpdp.com/Uploads/vod/okzyw/7d0914416fcd491f06da7be8b49c5a6d.jpg\"  alt=\"\u6c60\u888b\u897f\u53e3\u516c\u56ed\u52a8\u753b\u7248\"/><label class=\"score\">0.0</label>\n" +
                "<label class=\"status\"></label><label class=\"title\">\u66f4\u65b0\u81f309\u96c6</label></div>  \n" +
                "</a>\n" +
                "<h2><a href=\"/Animation/chidaixikougongyuandonghuaban/\" target=\"_self\">\u6c60\u888b\u897f\u53e3\u516c\u56ed\u52a8\u753b\u7248</a></h2>\n" +
                "<p>\u5730\u533a\uff1a\u65e5\u672c</p>    \n" +
                "</li></ul>\n" +
                "</div>\n" +
                " \n" +
                "<div class=\"week\">\n" +
                "<ul>\n" +
                "<li onmouseover=\"setTab('dm',1,7);\" id=\"dm1\" >\u5468\u4e00</li>\n" +
                "<li onmouseover=\"setTab('dm',2,7);\" id=\"dm2\" >\u5468\u4e8c</li>\n" +
                "<li onmouseover=\"setTab('dm',3,7);\" id=\"dm3\" >\u5468\u4e09</li>\n" +
                "<li onmouseover=\"setTab('dm',4,7);\" id=\"dm4\" class=\"current\">\u4eca\u5929</li>\n" +
                "<li onmouseover=\"setTab('dm',5,7);\" id=\"dm5\" >\u5468\u4e94</li>\n" +
                "<li onmouseover=\"setTab('dm',6,7);\" id=\"dm6\" >\u5468\u516d</li>\n" +
                "<li onmouseover=\"setTab('dm',7,7);\" id=\"dm7\" >\u5468\u65e5</li>\n" +
                "</ul>\n" +
                "</div>\n" +
                "<div class=\"all_tab\">\n" +
                "<ul class=\"list-txt fn-hide\" id=\"con_dm_1\">\n" +
                "<li ><a href=\"/Animation/wanjiexianzongdisanji/\" title=\"\u4e07\u754c\u4ed9\u8e2a\u7b2c\u4e09\u5b63\" target=\"_self\">\u4e07\u754c\u4ed9\u8e2a\u7b2c\u4e09\u5b63</a><span>\u66f4\u65b0\u81f374\u96c6</span></li><li ><a href=\"/Animation/gongzhuzhunze/\" title=\"\u516c\u4e3b\u51c6\u5219\" target=\"_self\">\u516c\u4e3b\u51c6\u5219</a><span>\u517112\u8bdd&nbsp;\u5b8c\u7ed3</span></li><li ><a href=\"/Animation/gongkejidongduiARISE/\" title=\"\u653b\u58f3\u673a\u52a8\u961fARISE\" target=\"_self\"><font color=\"#FF0000\">\u653b\u58f3\u673a\u52a8\u961fARISE</font></a><span>\u4eca\u65e5\u63a8\u8350</span></li><li ><a href=\"/Animation/shijianzhipeizhe/\" title=\"\u65f6\u95f4\u652f\u914d\u8005\" target=\"_self\">\u65f6\u95f4\u652f\u914d\u8005</a><span>\u517126\u8bdd&nbsp;\u5b8c\u7ed3</span></li><li ><a href=\"/Animation/meimiaodebuqiang/\" title=\"\u7f8e\u5999\u7684\u6b65\u67aa\" target=\"_self\">\u7f8e\u5999\u7684\u6b65\u67aa</a><span>\u66f4\u65b0\u81f312\u96c6</span></li><li ><a href=\"/Animation/ACTORS/\" title=\"ACTORS\" target=\"_self\">ACTORS</a><span>\u5b8c\u7ed3</span></li> \n" +
                "</ul>\n" +
                "<ul class=\"list-txt fn-hide\" id=\"con_dm_2\">\n" +
                "<li ><a href=\"/Animation/heisewuyecao/\" title=\"\u9ed1\u8272\u4e94\u53f6\u8349\" target=\"_self\">\u9ed1\u8272\u4e94\u53f6\u8349</a><span>\u5171150\u8bdd&nbsp;\u66f4\u65b0\u81f3154\u96c6</span></li><li ><a href=\"/Animation/shulingji/\" title=\"\u4e66\u7075\u8bb0\" target=\"_self\">\u4e66\u7075\u8bb0</a><span>\u517130\u8bdd&nbsp;\u66f4\u65b0\u81f344\u96c6</span></li><li ><a href=\"/Animation/wobushishuoliaonenliyaopingjunzhime/\" title=\"\u6211\u4e0d\u662f\u8bf4\u4e86\u80fd\u529b\u8981\u5e73\u5747\u503c\u4e48\uff01\" target=\"_self\">\u6211\u4e0d\u662f\u8bf4\u4e86\u80fd\u529b\u8981\u5e73\u5747\u503c\u4e48\uff01</a><span>\u5b8c\u7ed3</span></li><li ><a href=\"/Animation/tianhuabaijianhuanyinglaidaomingzhiguan/\" title=\"\u5929\u534e\u767e\u5251\uff5e\u6b22\u8fce\u6765\u5230\u94ed\u6cbb\u9986!\uff5e\" target=\"_self\">\u5929\u534e\u767e\u5251\uff5e\u6b22\u8fce\u6765\u5230\u94ed\u6cbb\u9986!\uff5e</a><span>\u517112\u8bdd&nbsp;\u5b8c\u7ed3</span></li><li ><a href=\"/Animation/yushenlexueyuanzuqu/\" title=\"\u5fa1\u795e\u4e50\u5b66\u56ed\u7ec4\u66f2\" target=\"_self\">\u5fa1\u795e\u4e50\u5b66\u56ed\u7ec4\u66f2</a><span>\u517112\u8bdd&nbsp;\u5b8c\u7ed3</span></li><li ><a href=\"/Animation/zuanshiwangpaidisanji/\" title=\"\u94bb\u77f3\u738b\u724cactII\" target=\"_self\">\u94bb\u77f3\u738b\u724cactII</a><span>\u5b8c\u7ed3</span></li> \n" +
                "</ul>\n" +
                "<ul class=\"list-txt fn-hide\" id=\"con_dm_3\">\n" +
                "<li ><a href=\"/Animation/labixiaoxinzhongzhijihuaxinfanlianzai/\" title=\"\u8721\u7b14\u5c0f\u65b0\" target=\"_self\">\u8721\u7b14\u5c0f\u65b0</a><span>\u66f4\u65b0\u81f31054\u96c6</span></li><li ><a href=\"/Animation/xixingji/\" title=\"\u897f\u884c\u7eaa\" target=\"_self\">\u897f\u884c\u7eaa</a><span>\u517138\u8bdd&nbsp;\u5b8c\u7ed3</span></li><li ><a href=\"/Animation/turanxihuanni/\" title=\"\u5f92\u7136\u559c\u6b22\u4f60\" target=\"_self\">\u5f92\u7136\u559c\u6b22\u4f60</a><span>\u517112\u8bdd&nbsp;\u5b8c\u7ed3</span></li><li ><a href=\"/Animation/shentianchuanJETGIRLS/\" title=\"\u795e\u7530\u5dddJETGIRLS\" target=\"_self\">\u795e\u7530\u5dddJETGIRLS</a><span>\u517112\u8bdd&nbsp;\u5b8c\u7ed3</span></li><li ><a href=\"/Animation/xukongmojingdierji/\" title=\"\u865a\u7a7a\u9b54\u5883\u7b2c\u4e8c\u5b63\" target=\"_self\">\u865a\u7a7a\u9b54\u5883\u7b2c\u4e8c\u5b63</a><span>\u517121\u8bdd&nbsp;\u5b8c\u7ed3</span></li><li ><a href=\"/Animation/mrzzsm/\" title=\"\u672b\u65e5\u65f6\u5728\u505a\u4ec0\u4e48\uff1f\u6709\u6ca1\u6709\u7a7a\u4e48\uff1f\u53ef\u4ee5\u6765\u62ef\u6551\u5417\uff1f\" target=\"_self\">\u672b\u65e5\u65f6\u5728\u505a\u4ec0\u4e48\uff1f\u6709\u6ca1\u6709\u7a7a\u4e48\uff1f\u53ef\u4ee5\u6765\u62ef\u6551\u5417\uff1f</a><span>\u517112\u8bdd&nbsp;\u5b8c\u7ed3</span></li> \n" +
                "</ul>\n" +
                "<ul class=\"list-txt \" id=\"con_dm_4\">\n" +
                "<li ><a href=\"/Animation/xihuanbendayedejingranzhiyouniyige/\" title=\"\u559c\u6b22\u672c\u5927\u7237\u7684\u7adf\u7136\u53ea\u6709\u4f60\u4e00\u4e2a?\" target=\"_self\">\u559c\u6b22\u672c\u5927\u7237\u7684\u7adf\u7136\u53ea\u6709\u4f60\u4e00\u4e2a?</a><span>\u517112\u8bdd&nbsp;\u5b8c\u7ed3</span></li><li ><a href=\"/Animation/miniouxiangdierji/\" title=\"\u8ff7\u4f60\u5076\u50cf\u7b2c\u4e8c\u5b63\" target=\"_self\">\u8ff7\u4f60\u5076\u50cf\u7b2c\u4e8c\u5b63</a><span>\u517174\u8bdd&nbsp;\u5b8c\u7ed3</span></li><li ><a href=\"/Animation/huajianghuzhibuliangrendierji/\" title=\"\u753b\u6c5f\u6e56\u4e4b\u4e0d\u826f\u4eba\u7b2c\u4e8c\u5b63\" target=\"_self\">\u753b\u6c5f\u6e56\u4e4b\u4e0d\u826f\u4eba\u7b2c\u4e8c\u5b63</a><span>\u517140\u8bdd&nbsp;\u5b8c\u7ed3</span></li><li ><a href=\"/Animation/qiyangshoudao/\" title=\"\u65d7\u626c\uff01\u517d\u9053\" target=\"_self\">\u65d7\u626c\uff01\u517d\u9053</a><span>\u517112\u8bdd&nbsp;\u5b8c\u7ed3</span></li><li ><a href=\"/Animation/fangkehouzhuoyoujulebu/\" title=\"\u653e\u8bfe\u540e\u684c\u6e38\u4ff1\u4e50\u90e8\" target=\"_self\">\u653e\u8bfe\u540e\u684c\u6e38\u4ff1\u4e50\u90e8</a><span>\u517112\u8bdd&nbsp;\u5b8c\u7ed3</span></li><li ><a href=\"/Animation/youxirensheng/\" title=\"\u6e38\u620f\u4eba\u751f\" target=\"_self\">\u6e38\u620f\u4eba\u751f</a><span>\u517112\u8bdd&nbsp;\u5b8c\u7ed3</span></li> \n" +
                "</ul>\n" +
                "<ul class=\"list-txt fn-hide\" id=\"con_dm_5\">\n" +
                "<li ><a href=\"/Animation/yinzhichidierji/\" title=\"\u94f6\u4e4b\u5319\u7b2c\u4e8c\u5b63\" target=\"_self\">\u94f6\u4e4b\u5319\u7b2c\u4e8c\u5b63</a><span>\u517111\u8bdd&nbsp;\u5b8c\u7ed3</span></li><li ><a href=\"/Animation/yuesezhenmei2017/\" title=\"\u6708\u8272\u771f\u7f8e\" target=\"_self\">\u6708\u8272\u771f\u7f8e</a><span>\u517113\u8bdd&nbsp;\u5b8c\u7ed3</span></li><li ><a href=\"/Animation/wodeqingchunlianaiwuyuguoranyouwentidierji/\" title=\"\u6211\u7684\u9752\u6625\u604b\u7231\u7269\u8bed\u679c\u7136\u6709\u95ee\u9898\u7b2c\u4e8c\u5b63\" target=\"_self\">\u6211\u7684\u9752\u6625\u604b\u7231\u7269\u8bed\u679c\u7136\u6709\u95ee\u9898\u7b2c\u4e8c\u5b63</a><span>\u517113\u8bdd&nbsp;\u5b8c\u7ed3</span></li><li ><a href=\"/Animation/womendajiadehehezhuang/\" title=\"\u6211\u4eec\u5927\u5bb6\u7684\u6cb3\u5408\u5e84\" target=\"_self\">\u6211\u4eec\u5927\u5bb6\u7684\u6cb3\u5408\u5e84</a><span>\u517113\u8bdd&nbsp;\u5b8c\u7ed3</span></li><li ><a href=\"/Animation/xinliceliangzhe3/\" title=\"\u5fc3\u7406\u6d4b\u91cf\u80053\" target=\"_self\">\u5fc3\u7406\u6d4b\u91cf\u80053</a><span>\u51718\u8bdd&nbsp;\u5b8c\u7ed3</span></li><li ><a href=\"/Animation/anshajiaoshidierji/\" title=\"\u6697\u6740\u6559\u5ba4\u7b2c\u4e8c\u5b63\" target=\"_self\">\u6697\u6740\u6559\u5ba4\u7b2c\u4e8c\u5b63</a><span>\u517125\u8bdd&nbsp;\u5b8c\u7ed3</span></li> \n" +
                "</ul>\n" +
                "<ul class=\"list-txt fn-hide\" id=\"con_dm_6\">\n" +
                "<li ><a href=\"/Animation/huyaoxiaohongniang/\" title=\"\u72d0\u5996\u5c0f\u7ea2\u5a18\" target=\"_self\">\u72d0\u5996\u5c0f\u7ea2\u5a18</a><span>\u5b8c\u7ed3</span></li><li ><a href=\"/Animation/mingzhentankenan/\" title=\"\u540d\u4fa6\u63a2\u67ef\u5357\" target=\"_self\">\u540d\u4fa6\u63a2\u67ef\u5357</a><span>\u66f4\u65b0\u81f31045\u96c6</span></li><li ><a href=\"/Animation/yaojingdeweiba/\" title=\"\u5996\u7cbe\u7684\u5c3e\u5df4\" target=\"_self\">\u5996\u7cbe\u7684\u5c3e\u5df4</a><span>\u5171277\u8bdd&nbsp;\u5b8c\u7ed3</span></li><li ><a href=\"/Animation/ruoyenvhai/\" title=\"\u82e5\u53f6\u5973\u5b69\" target=\"_self\">\u82e5\u53f6\u5973\u5b69</a><span>\u517114\u8bdd&nbsp;\u5b8c\u7ed3</span></li><li ><a href=\"/Animation/anshajiaoshiTVban/\" title=\"\u6697\u6740\u6559\u5ba4\u7b2c\u4e00\u5b63\" target=\"_self\">\u6697\u6740\u6559\u5ba4\u7b2c\u4e00\u5b63</a><span>\u517122\u8bdd&nbsp;\u5b8c\u7ed3</span></li><li ><a href=\"/Animation/JOJOdeqimiaomaoxianbumiezuanshi/\" title=\"JOJO\u7684\u5947\u5999\u5192\u9669-\u4e0d\u706d\u94bb\u77f3\" target=\"_self\">JOJO\u7684\u5947\u5999\u5192\u9669-\u4e0d\u706d\u94bb\u77f3</a><span>\u517139\u8bdd&nbsp;\u5df2\u5b8c\u7ed3</span></li> \n" +
                "</ul>\n" +
                "<ul class=\"list-txt fn-hide\" id=\"con_dm_7\">\n" +
                "<li ><a href=\"/Animation/borenchuanhuoyingrenzhexinshidai/\" title=\"\u706b\u5f71\u5fcd\u8005\uff1a\u535a\u4eba\u4f20\u4e4b\u6b21\u4e16\u4ee3\u7ee7\u627f\u8005\" target=\"_self\">\u706b\u5f71\u5fcd\u8005\uff1a\u535a\u4eba\u4f20\u4e4b\u6b21\u4e16\u4ee3\u7ee7\u627f\u8005</a><span>\u5171150\u8bdd&nbsp;\u66f4\u65b0\u81f3176\u96c6</span></li><li ><a href=\"/Animation/haizeiwang/\" title=\"\u6d77\u8d3c\u738b\" target=\"_self\">\u6d77\u8d3c\u738b</a><span>\u66f4\u65b0\u81f3952\u96c6</span></li><li ><a href=\"/Animation/labixiaoxinzhongzhijihuaxinfanlianzai/\" title=\"\u8721\u7b14\u5c0f\u65b0\" target=\"_self\">\u8721\u7b14\u5c0f\u65b0</a><span>\u66f4\u65b0\u81f31054\u96c6</span></li><li ><a href=\"/Animation/kuibayaoxiachuan/\" title=\"\u9b41\u62d4\u5996\u4fa0\u4f20\" target=\"_self\">\u9b41\u62d4\u5996\u4fa0\u4f20</a><span>\u517120\u8bdd&nbsp;\u5b8c\u7ed3</span></li><li ><a href=\"/Animation/jinjidejurendierji/\" title=\"\u8fdb\u51fb\u7684\u5de8\u4eba\u7b2c\u4e8c\u5b63\" target=\"_self\">\u8fdb\u51fb\u7684\u5de8\u4eba\u7b2c\u4e8c\u5b63</a><span>\u517112\u8bdd&nbsp;\u5b8c\u7ed3</span></li><li ><a href=\"/Animation/yixiandingyindierji/\" title=\"\u4e00\u5f26\u5b9a\u97f3\uff01\u7b2c\u4e8c\u5b63\" target=\"_self\">\u4e00\u5f26\u5b9a\u97f3\uff01\u7b2c\u4e8c\u5b63</a><span>\u517113\u8bdd&nbsp;\u5b8c\u7ed3</span></li> \n" +
                "</ul>\n" +
                "</div>\n" +
                "</div>\n" +
                "\n" +
                "\n" +
                "<div class=\"modo_title top\"><i class=\"icol iconfont\">&#xe612;</i><h2><a href=\"/Arts/\" title=\"\u7efc\u827a\" target=\"_self\">\u7efc\u827a</a></h2><i class=\"icor iconfont\"><a href=\"/Arts/\" title=\"\u7efc\u827a\" target=\"_self\">\u66f4\u591a&#xe621;</a></i></div>\n" +
                "<div class=\"main\">\n" +
                "<div class=\"all_tab\">\n" +
                "<ul class=\"list_tab_img\" id=\"resize_list\">\n" +
                " <li><a href=\"/Arts/jingdianchuanqi/\" title=\"\u7ecf\u5178\u4f20\u5947\" target=\"_self\">\n" +
                "<div class=\"picsize\">\n" +
                "<img class=\"loading\" src=\"https://kkwpic.hyzlpdp.com/Uploads/vod/2020-01-02/5e0df81b454ca.jpg\"  alt=\"\u7ecf\u5178\u4f20\u5947\"/><label class=\"score\">8.0</label>\n" +
                "<label class=\"title\">\u66f4\u65b0\u81f320201201</label></div>  \n" +
                "</a>\n" +
                "<h2><a href=\"/Arts/jingdianchuanqi/\" target=\"_self\">\u7ecf\u5178\u4f20\u5947</a></h2>\n" +
                "<p>\u7c7b\u578b\uff1a<a href='/Arts/index_1_19______1.html' target='_blank'>\u7eaa\u5b9e</a> <a href='/Arts/index_1_22______1.html' target='_blank'>\u6545\u4e8b</a> </p>    \n" +
                "</li><li><a href=\"/Arts/xianzaijiugaobaidisiji/\" title=\"\u73b0\u5728\u5c31\u544a\u767d\u7b2c\u56db\u5b63\" target=\"_self\">\n" +
                "<div class=\"picsize\">\n" +
                "<img class=\"loading\" src=\"https://kkwpic.hyzlpdp.com/Uploads/vod/2020-01-02/5e0d49157bd24.jpg\"  alt=\"\u73b0\u5728\u5c31\u544a\u767d\u7b2c\u56db\u5b63\"/><label class=\"score\">0.0</label>\n" +
                "<label class=\"title\">\u66f4\u65b0\u81f320201201</label></div>  \n" +
                "</a>\n" +
                "<h2><a href=\"/Arts/xianzaijiugaobaidisiji/\" target=\"_self\">\u73b0\u5728\u5c31\u544a\u767d\u7b2c\u56db\u5b63</a></h2>\n" +
                "<p>\u7c7b\u578b\uff1a<a href='/Arts/index_1_101______1.html' target='_blank'>\u771f\u4eba\u79c0</a> </p>    \n" +
                "</li><li><a href=\"/Arts/womendegedierjiteyueban/\" title=\"\u6211\u4eec\u7684\u6b4c\u7b2c\u4e8c\u5b63\u7279\u7ea6\u7248\" target=\"_self\">\n" +
                "<div class=\"picsize\">\n" +
                "<img class=\"loading\" src=\"https://kkwpic.hyzlpdp.com/Uploads/vod/okzyw/ec368ae7f9942f4885554c933d666e1a.jpg\"  alt=\"\u6211\u4eec\u7684\u6b4c\u7b2c\u4e8c\u5b63\u7279\u7ea6\u7248\"/><label class=\"score\">8.1</label>\n" +
                "<label class=\"title\">\u66f4\u65b0\u81f320201201</label></div>  \n" +
                "</a>\n" +
                "<h2><a href=\"/Arts/womendegedierjiteyueban/\" target=\"_self\">\u6211\u4eec\u7684\u6b4c\u7b2c\u4e8c\u5b63\u7279\u7ea6\u7248</a></h2>\n" +
                "<p>\u7c7b\u578b\uff1a<a href='/Arts/index_1_92______1.html' target='_blank'>\u97f3\u4e50</a> <a href='/Arts/index_1_101______1.html' target='_blank'>\u771f\u4eba\u79c0</a> <a href='/Arts/index_1_144______1.html' target='_blank'>\u7ade\u6280</a> </p>    \n" +
                "</li><li><a href=\"/Arts/nihaoshenghuodierji/\" title=\"\u4f60\u597d\u751f\u6d3b\u7b2c\u4e8c\u5b63\" target=\"_self\">\n" +
                "<div class=\"picsize\">\n" +
                "<img class=\"loading\" src=\"https://kkwpic.hyzlpdp.com/Uploads/vod/okzyw/7aed3d593ed707b02ded8dd57cd45f6d.jpg\"  alt=\"\u4f60\u597d\u751f\u6d3b\u7b2c\u4e8c\u5b63\"/><label class=\"score\">7.5</label>\n" +
                "<label class=\"title\">\u66f4\u65b0\u81f320201201</label></div>  \n" +
                "</a>\n" +
                "<h2><a href=\"/Arts/nihaoshenghuodierji/\" target=\"_self\">\u4f60\u597d\u751f\u6d3b\u7b2c\u4e8c\u5b63</a></h2>\n" +
                "<p>\u7c7b\u578b\uff1a<a href='/Arts/index_1_101______1.html' target='_blank'>\u771f\u4eba\u79c0</a> </p>    \n" +
                "</li><li><a href=\"/Arts/womendegedierjihuiyuanban/\" title=\"\u6211\u4eec\u7684\u6b4c\u7b2c\u4e8c\u5b63\u4f1a\u5458\u7248\" target=\"_self\">\n" +
                "<div class=\"picsize\">\n" +
                "<img class=\"loading\" src=\"https://kkwpic.hyzlpdp.com/Uploads/vod/okzyw/ac6b924db8cc7a67568b6e7ce9c9f459.jpg\"  alt=\"\u6211\u4eec\u7684\u6b4c\u7b2c\u4e8c\u5b63\u4f1a\u5458\u7248\"/><label class=\"score\">0.0</label>\n" +
                "<label class=\"title\">\u66f4\u65b0\u81f320201201</label></div>  \n" +
                "</a>\n" +
                "<h2><a href=\"/Arts/womendegedierjihuiyuanban/\" target=\"_self\">\u6211\u4eec\u7684\u6b4c\u7b2c\u4e8c\u5b63\u4f1a\u5458\u7248</a></h2>\n" +
                "<p>\u7c7b\u578b\uff1a<a href='/Arts/index_1_92______1.html' target='_blank'>\u97f3\u4e50</a> <a href='/Arts/index_1_101______1.html' target='_blank'>\u771f\u4eba\u79c0</a> <a href='/Arts/index_1_144______1.html' target='_blank'>\u7ade\u6280</a> </p>    \n" +
                "</li><li><a href=\"/Arts/xingfulaiqiaomen2020/\" title=\"\u5e78\u798f\u6765\u6572\u95e82020\" target=\"_self\">\n" +
                "<div class=\"picsize\">\n" +
                "<img class=\"loading\" src=\"https://kkwpic.hyzlpdp.com/Uploads/vod/2020-01-15/5e1f06b2776a6.jpg\"  alt=\"\u5e78\u798f\u6765\u6572\u95e82020\"/><label class=\"score\">0.0</label>\n" +
                "<label class=\"title\">\u66f4\u65b0\u81f320201201</label></div>  \n" +
                "</a>\n" +
                "<h2><a href=\"/Arts/xingfulaiqiaomen2020/\" target=\"_self\">\u5e78\u798f\u6765\u6572\u95e82020</a></h2>\n" +
                "<p>\u7c7b\u578b\uff1a<a href='/Arts/index_1_89______1.html' target='_blank'>\u60c5\u611f</a> <a href='/Arts/index_1_101______1.html' target='_blank'>\u771f\u4eba\u79c0</a> </p>    \n" +
                "</li>\n" +
                "</ul>\n" +
                "</div>\n" +
                "<div class=\"week\">\n" +
                "<ul>\n" +
                "<li id=\"zy1\" onmouseover=\"setTab('zy',1,7);\" >\u5468\u4e00</li>\n" +
                "<li id=\"zy2\" onmouseover=\"setTab('zy',2,7);\" >\u5468\u4e8c</li>\n" +
                "<li id=\"zy3\" onmouseover=\"setTab('zy',3,7);\" >\u5468\u4e09</li>\n" +
                "<li id=\"zy4\" onmouseover=\"setTab('zy',4,7);\" class=\"current\">\u4eca\u5929</li>\n" +
                "<li id=\"zy5\" onmouseover=\"setTab('zy',5,7);\" >\u5468\u4e94</li>\n" +
                "<li id=\"zy6\" onmouseover=\"setTab('zy',6,7);\" >\u5468\u516d</li>\n" +
                "<li id=\"zy7\" onmouseover=\"setTab('zy',7,7);\" >\u5468\u65e5</li>\n" +
                "</ul>\n" +
                "</div>\n" +
                "<div class=\"all_tab\">\n" +
                "<ul class=\"list-txt fn-hide\" id=\"con_zy_1\">\n" +
                "<li ><a href=\"/Arts/chaorenhuilailiao2019/\" title=\"\u8d85\u4eba\u56de\u6765\u4e86\" target=\"_self\">\u8d85\u4eba\u56de\u6765\u4e86</a><span></span></li><li ><a href=\"/Arts/wojiadexionghaizi2019/\" title=\"\u6211\u5bb6\u7684\u718a\u5b69\u5b50\" target=\"_self\">\u6211\u5bb6\u7684\u718a\u5b69\u5b50</a><span></span></li><li ><a href=\"/Arts/tiantianxiangshang2019/\" title=\"\u5929\u5929\u5411\u4e0a\" target=\"_self\">\u5929\u5929\u5411\u4e0a</a><span></span></li><li ><a href=\"/Arts/quanzhiganyushijiao/\" title=\"\u5168\u77e5\u5e72\u9884\u89c6\u89d2\" target=\"_self\">\u5168\u77e5\u5e72\u9884\u89c6\u89d2</a><span></span></li><li ><a href=\"/Arts/RunningMan2019/\" title=\"RunningMan\" target=\"_self\">RunningMan</a><span></span></li><li ><a href=\"/Arts/gushilidezhongguo/\" title=\"\u6545\u4e8b\u91cc\u7684\u4e2d\u56fd\" target=\"_self\">\u6545\u4e8b\u91cc\u7684\u4e2d\u56fd</a><span></span></li> \n" +
                "</ul>\n" +
                "<ul class=\"list-txt fn-hide\" id=\"con_zy_2\">\n" +
                "<li ><a href=\"/Arts/yizhandaodi2019/\" title=\"\u4e00\u7ad9\u5230\u5e95\" target=\"_self\">\u4e00\u7ad9\u5230\u5e95</a><span></span></li><li ><a href=\"/Arts/zhiyuzhicheng/\" title=\"\u77e5\u9047\u4e4b\u57ce\" target=\"_self\">\u77e5\u9047\u4e4b\u57ce</a><span></span></li><li ><a href=\"/Arts/baituoliaobingxiang/\" title=\"\u62dc\u6258\u4e86\u51b0\u7bb1\" target=\"_self\">\u62dc\u6258\u4e86\u51b0\u7bb1</a><span></span></li><li ><a href=\"/Arts/zongyidajihe2017/\" title=\"\u7efc\u827a\u5927\u96c6\u54082017\" target=\"_self\">\u7efc\u827a\u5927\u96c6\u54082017</a><span></span></li><li ><a href=\"/Arts/dongzhangxiwang2017/\" title=\"\u4e1c\u5f20\u897f\u671b2017\" target=\"_self\">\u4e1c\u5f20\u897f\u671b2017</a><span></span></li><li ><a href=\"/Arts/yulebaifenbai2016/\" title=\"\u5a31\u4e50\u767e\u5206\u767e2016\" target=\"_self\">\u5a31\u4e50\u767e\u5206\u767e2016</a><span></span></li> \n" +
                "</ul>\n" +
                "<ul class=\"list-txt fn-hide\" id=\"con_zy_3\">\n" +
                "<li ><a href=\"/Arts/aiqingbaoweizhan2019/\" title=\"\u7231\u60c5\u4fdd\u536b\u6218\" target=\"_self\">\u7231\u60c5\u4fdd\u536b\u6218</a><span></span></li><li ><a href=\"/Arts/aidoujian/\" title=\"\u7231\u8c46\u95f4\" target=\"_self\">\u7231\u8c46\u95f4</a><span></span></li><li ><a href=\"/Arts/zaitaiwandegushi2019/\" title=\"\u5728\u53f0\u6e7e\u7684\u6545\u4e8b\" target=\"_self\">\u5728\u53f0\u6e7e\u7684\u6545\u4e8b</a><span></span></li><li ><a href=\"/Arts/dadisiyan/\" title=\"\u5927\u5730\u79c1\u5bb4\" target=\"_self\">\u5927\u5730\u79c1\u5bb4</a><span></span></li><li ><a href=\"/Arts/qiyurenshengdierji/\" title=\"\u5947\u9047\u4eba\u751f\u7b2c\u4e8c\u5b63\" target=\"_self\">\u5947\u9047\u4eba\u751f\u7b2c\u4e8c\u5b63</a><span></span></li><li ><a href=\"/Arts/zongyidajihe2017/\" title=\"\u7efc\u827a\u5927\u96c6\u54082017\" target=\"_self\">\u7efc\u827a\u5927\u96c6\u54082017</a><span></span></li> \n" +
                "</ul>\n" +
                "<ul class=\"list-txt \" id=\"con_zy_4\">\n" +
                "<li ><a href=\"/Arts/ranshaodeqingchun/\" title=\"\u71c3\u70e7\u7684\u9752\u6625\" target=\"_self\">\u71c3\u70e7\u7684\u9752\u6625</a><span></span></li><li ><a href=\"/Arts/qizideweidao2019/\" title=\"\u59bb\u5b50\u7684\u5473\u9053\" target=\"_self\">\u59bb\u5b50\u7684\u5473\u9053</a><span></span></li><li ><a href=\"/Arts/aiqingbaoweizhan2019/\" title=\"\u7231\u60c5\u4fdd\u536b\u6218\" target=\"_self\">\u7231\u60c5\u4fdd\u536b\u6218</a><span></span></li><li ><a href=\"/Arts/lvxingdierji/\" title=\"\u4fa3\u884c\u7b2c\u4e8c\u5b63\" target=\"_self\">\u4fa3\u884c\u7b2c\u4e8c\u5b63</a><span></span></li><li ><a href=\"/Arts/haichangzhuanqilai/\" title=\"\u55e8\u5531\u8f6c\u8d77\u6765\" target=\"_self\">\u55e8\u5531\u8f6c\u8d77\u6765</a><span></span></li><li ><a href=\"/Arts/xiandingdejiyi/\" title=\"\u9650\u5b9a\u7684\u8bb0\u5fc6\" target=\"_self\">\u9650\u5b9a\u7684\u8bb0\u5fc6</a><span></span></li> \n" +
                "</ul>\n" +
                "<ul class=\"list-txt fn-hide\" id=\"con_zy_5\">\n" +
                "<li ><a href=\"/Arts/aiqingbaoweizhan2019/\" title=\"\u7231\u60c5\u4fdd\u536b\u6218\" target=\"_self\">\u7231\u60c5\u4fdd\u536b\u6218</a><span></span></li><li ><a href=\"/Arts/shijiediyideng2019/\" title=\"\u4e16\u754c\u7b2c\u4e00\u7b49\" target=\"_self\">\u4e16\u754c\u7b2c\u4e00\u7b49</a><span></span></li><li ><a href=\"/Arts/jisuqianjindierji/\" title=\"\u6781\u901f\u524d\u8fdb\u7b2c\u4e8c\u5b63\" target=\"_self\">\u6781\u901f\u524d\u8fdb\u7b2c\u4e8c\u5b63</a><span></span></li><li ><a href=\"/Arts/babaqunaerdierji/\" title=\"\u7238\u7238\u53bb\u54ea\u513f\u7b2c\u4e8c\u5b63\" target=\"_self\">\u7238\u7238\u53bb\u54ea\u513f\u7b2c\u4e8c\u5b63</a><span></span></li><li ><a href=\"/Arts/benpaobaxiongdidierji/\" title=\"\u5954\u8dd1\u5427\u5144\u5f1f\u7b2c\u4e8c\u5b63\" target=\"_self\">\u5954\u8dd1\u5427\u5144\u5f1f\u7b2c\u4e8c\u5b63</a><span></span></li><li ><a href=\"/Arts/reportcoach/\" title=\"\u62a5\u544a\u6559\u7ec3\" target=\"_self\">\u62a5\u544a\u6559\u7ec3</a><span></span></li> \n" +
                "</ul>\n" +
                "<ul class=\"list-txt fn-hide\" id=\"con_zy_6\">\n" +
                "<li ><a href=\"/Arts/aiqingbaoweizhan2019/\" title=\"\u7231\u60c5\u4fdd\u536b\u6218\" target=\"_self\">\u7231\u60c5\u4fdd\u536b\u6218</a><span></span></li><li ><a href=\"/Arts/huayangjiejiedierji/\" title=\"\u82b1\u6837\u59d0\u59d0\u7b2c\u4e8c\u5b63\" target=\"_self\">\u82b1\u6837\u59d0\u59d0\u7b2c\u4e8c\u5b63</a><span></span></li><li ><a href=\"/Arts/womenjiehunliao/\" title=\"\u6211\u4eec\u7ed3\u5a5a\u4e862014\" target=\"_self\">\u6211\u4eec\u7ed3\u5a5a\u4e862014</a><span></span></li><li ><a href=\"/Arts/chuyidashidiliuji/\" title=\"\u53a8\u827a\u5927\u5e08\u7b2c\u516d\u5b63\" target=\"_self\">\u53a8\u827a\u5927\u5e08\u7b2c\u516d\u5b63</a><span></span></li><li ><a href=\"/Arts/xiaritianxin2016/\" title=\"\u590f\u65e5\u751c\u5fc3\" target=\"_self\">\u590f\u65e5\u751c\u5fc3</a><span></span></li><li ><a href=\"/Arts/babahuilailiaodierji/\" title=\"\u7238\u7238\u56de\u6765\u4e86\u7b2c\u4e8c\u5b63\" target=\"_self\">\u7238\u7238\u56de\u6765\u4e86\u7b2c\u4e8c\u5b63</a><span></span></li> \n" +
                "</ul>\n" +
                "<ul class=\"list-txt fn-hide\" id=\"con_zy_7\">\n" +
                "<li ><a href=\"/Arts/shishangwanjia2019/\" title=\"\u98df\u5c1a\u73a9\u5bb6\" target=\"_self\">\u98df\u5c1a\u73a9\u5bb6</a><span></span></li><li ><a href=\"/Arts/womenxiangaibadierji/\" title=\"\u6211\u4eec\u76f8\u7231\u5427\u7b2c\u4e8c\u5b63\" target=\"_self\">\u6211\u4eec\u76f8\u7231\u5427\u7b2c\u4e8c\u5b63</a><span></span></li><li ><a href=\"/Arts/xingxingdemishidierji/\" title=\"\u661f\u661f\u7684\u5bc6\u5ba4\u7b2c\u4e8c\u5b63\" target=\"_self\">\u661f\u661f\u7684\u5bc6\u5ba4\u7b2c\u4e8c\u5b63</a><span></span></li><li ><a href=\"/Arts/RunningMan2016/\" title=\"RunningMan2016\" target=\"_self\">RunningMan2016</a><span></span></li><li ><a href=\"/Arts/xiaoaojianghudisanji/\" title=\"\u7b11\u50b2\u6c5f\u6e56\u7b2c\u4e09\u5b63\" target=\"_self\">\u7b11\u50b2\u6c5f\u6e56\u7b2c\u4e09\u5b63</a><span></span></li><li ><a href=\"/Arts/xiaoaojianghudongfangweishi/\" title=\"\u7b11\u50b2\u6c5f\u6e56\u7b2c\u4e00\u5b63\" target=\"_self\">\u7b11\u50b2\u6c5f\u6e56\u7b2c\u4e00\u5b63</a><span></span></li> \n" +
                "</ul>\n" +
                "</div>\n" +
                "</div>\n" +
                "\n" +
                "<div class=\"modo_title top\"><i class=\"icol iconfont\">&#xe601;</i><h2><a href=\"/microfilm/\" title=\"\u5fae\u7535\u5f71\" target=\"_self\">\u5fae\u7535\u5f71</a></h2><i class=\"icor iconfont\"><a href=\"/microfilm/\" title=\"\u5fae\u7535\u5f71\" target=\"_self\">\u66f4\u591a&#xe621;</a></i></div>\n" +
                "<div class=\"main\">\n" +
                "<div class=\"all_tab\" style=\"border-bottom:none\">\n" +
                "<ul class=\"list_tab_img\" id=\"resize_list\">\n" +
                " <li><a href=\"/microfilm/yuwangchuzufang/\" title=\"\u6b32\u671b\u51fa\u79df\u623f\" target=\"_self\">\n" +
                "<div class=\"picsize\">\n" +
                "<img class=\"loading\" src=\"https://kkwpic.hyzlpdp.com/Uploads/vod/2018-12-07/5c0a4b8d2a16a.JPG\"  alt=\"\u6b32\u671b\u51fa\u79df\u623f\"/>\n" +
                "<label class=\"title\">BD\u9ad8\u6e05</label>\n" +
                "<label class=\"name\">\u6b32\u671b\u51fa\u79df\u623f</label>\n" +
                "</div>\n" +
                " </a>  \n" +
                "</li><li><a href=\"/microfilm/chubao2020/\" title=\"\u9664\u66b42020\" target=\"_self\">\n" +
                "<div class=\"picsize\">\n" +
                "<img class=\"loading\" src=\"https://kkwpic.hyzlpdp.com/Uploads/vod/okzyw/4fa837665a82ef7ebd1531224bec7a36.jpg\"  alt=\"\u9664\u66b42020\"/>\n" +
                "<label class=\"title\">TS</label>\n" +
                "<label class=\"name\">\u9664\u66b42020</label>\n" +
                "</div>\n" +
                " </a>  \n" +
                "</li><li><a href=\"/microfilm/dianhua2020/\" title=\"\u7535\u8bdd2020\" target=\"_self\">\n" +
                "<div class=\"picsize\">\n" +
                "<img class=\"loading\" src=\"https://kkwpic.hyzlpdp.com/Uploads/vod/okzyw/b2aa5eb8f9a94c7ecccbc684383e1846.jpg\"  alt=\"\u7535\u8bdd2020\"/>\n" +
                "<label class=\"title\">HD</label>\n" +
                "<label class=\"name\">\u7535\u8bdd2020</label>\n" +
                "</div>\n" +
                " </a>  \n" +
                "</li></ul></div>\n" +
                "</div>\n" +
                "</div>\n" +
                "\n" +
                "<div class=\"modo_title top\" style=\"border:none; background:none; padding:0px;\"><h2><a href=\"/zhuanti/\" target=\"_self\">\u4e13\u9898</a></h2><i class=\"icols iconfont\">&#xe615;</i><i class=\"icor iconfont\"><a href=\"/zhuanti/\">\u66f4\u591a&#xe621;</a></i></div>\n" +
                "<div class=\"main\">\n" +
                "<ul class=\"list_tab_er_img\" id=\"resize_special\">\n" +
                "   \n" +
                "</ul>\n" +
                "</div>\n" +
                "<script type=\"text/javascript\" src=\"/static/js/sildeFocusPlugin.js\"></script>\n" +
                "<script>\t\n" +
                "    $(\"#focus\").sildeFocusPlugin({\n" +
                "        speed:10,\n" +
                "        conClassName:\"focusList\",\n" +
                "        tabClassName:\"focusTab\"\n" +
                "    });\n" +
                "</script>\n" +
                "<!--\u5e95\u90e8\u5f00\u59cb-->\n" +
                "<div class=\"footer\">\n" +
                "<div class=\"fBox\">\n" +
                "<div class=\"footer_nav\"><a href=\"/new.html\" target=\"_self\">\u6700\u65b0\u66f4\u65b0</a>-<a href=\"/top.html\" target=\"_self\">\u5f71\u89c6\u6392\u884c</a>-<a href=\"https://www.kankanwu.com/gb-show-p-1.html\" target=\"_self\">\u7559\u8a00\u53cd\u9988</a>-<script type=\"text/javascript\" src=\"/le/tongji.js\"></script></div>\n" +
                "\u672c\u7f51\u7ad9\u4e3a\u975e\u8d62\u5229\u6027\u7ad9\u70b9\uff0c\u672c\u7f51\u7ad9\u6240\u6709\u5185\u5bb9\u5747\u6765\u6e90\u4e8e\u4e92\u8054\u7f51\u76f8\u5173\u7ad9\u70b9\u81ea\u52a8\u641c\u7d22\u91c7\u96c6\u4fe1\u606f\uff0c\u76f8\u5173\u94fe\u63a5\u5df2\u7ecf\u6ce8\u660e\u6765\u6e90\u3002</div>\n" +
                "</div>\n" +
                "<script type=\"text/javascript\" src=\"https://www.jianpian.vip/openJianpian_v4.js\" charset=\"UTF-8\"></script>\n" +
                "<script type=\"text/javascript\" src=\"/static/js/zepto.min.js\"></script>\n" +
                "<script type=\"text/javascript\" src=\"/static/js/iscroll.js\"></script>\n" +
                "<script type=\"text/javascript\" src=\"/static/js/common.min.js\"></script>\n" +
                "<script type=\"text/javascript\" src=\"/static/js/index.min.js\"></script>\n" +
                "<script type=\"text/javascript\" src=\"/xuxu/le.js\" charset=\"utf-8\"></script>\n" +
                "\n" +
                "</body>\n" +
                "</html>";
        // Jsoup.parse builds the Document from the sample string without any network access.
        Document b = Jsoup.parse(a);
        // The returned list is not kept. The run can only be checked through the labels that
        // kankanwu_home prints, which for this sample are the four headings traced above.
        kankanwu_home(b);


    }
}
