/*
 * Turns fetched category, home and section pages into display data. HTML pages are walked with
 * jsoup by pbflag attribute, then container class, then card class; JSON strings are parsed
 * through the Jx_fenlei_tab, Jx_360_TjBanner and Jx_homt_xq beans. Each card becomes an infolist
 * holding a description, picture, link, name, status text and a numeric content type. The category
 * parsers return flat lists of infolist. The home and section parsers return row lists of maps
 * whose "type" is 0 for a header row carrying "name", or 1 or 2 for a card row carrying "datas",
 * so headers and their cards stay in page order. Banner parsers fill the parallel lists of a
 * banner_list.
 */
package com.norrolin.kds.lei;

import com.norrolin.kds.gongju.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class jx_nhome_1 {

    /**
     * Row kinds stored under the "type" key of each row map: 0 marks a header row with a "name"
     * entry, while 1 and 2 mark card rows with a "datas" entry and separate the two card layouts.
     */
    private static int ListType_biaoti = 0;
    private static int ListType_hengtu = 1;
    private static int ListType_shutu = 2;
    /**
     * Base for the detail links built by the banner and JSON list parsers, which append
     * detail?cat=<cat>&id=<ent_id> to it.
     */
    public static String Url360KanJieKou = "https://api.web.360kan.com/v1/";
    public static String UrlSoGou = "http://kan.sogou.com";

    /**
     * Builds the status line for a JSON list entry from its cat code; any cat other than "2", "3"
     * or "4" gets an empty string.
     */
    public static String jX_GetState(Jx_homt_xq.ListsBean dian){
        String    ret = "";
        switch (dian.getCat()){
            case "3":
                // Category 3 shows the publish timestamp as a yyyy-MM-dd date followed by 期.
                ret    =    CommonUtils.formatTimestamp(dian.getPublidate(),"yyyy-MM-dd")+"期";
                break;
            case "2":
            case "4":
                // Total and upinfo are compared with ==; with total 40, an upinfo of 40 gives
                // "40集全" and an upinfo of 12 gives "更新至12集".
                if(dian.getTotal()==dian.getUpinfo())
                    ret= dian.getTotal()+"集全";
                else
                    ret = "更新至"+dian.getUpinfo()+"集";
                break;
        }
        return    ret;
    }
    //分类主页面-动漫
    public static List<Object> jx_Fenlei_dm(Document doc){
        List<Object> list = new ArrayList<>();
        // Only cards under the first element whose pbflag is wc_0_hot are read; if the page has no
        // such element, first() returns null and the chain throws.
        for(Element    div : doc.getElementsByAttributeValue("pbflag","wc_0_hot").first().getElementsByClass("cell")){
            String xiangqing = div.getElementsByClass("text_over").first().text();
            // attr on a whole Elements set returns the src of the first img that has one, or an
            // empty string when none does.
            String pic = div.getElementsByTag("img").attr("src");
            // html() keeps the inner markup of the link inside .nn, not just its text.
            String name = div.getElementsByClass("nn").first().getElementsByTag("a").html();
            String url = div.getElementsByTag("a").attr("href");
            infolist    info  = new infolist();info.xiangqing = xiangqing;info.pic = pic;
            // Type 3 is the same code the home list gives its anime cards.
            info.url = url;info.name = name;info.type = 3;
            System.out.print(name+"\n");
            list.add(info);
        }
        return list;
    }
    //分类主页面-电视剧
    public static List<Object> jx_Fenlei_dsj(Document doc){
        List<Object> list = new ArrayList<>();
        // Same walk as the anime parser, but over elements selected by the class name "cell cf",
        // with the name read from .tit and type 1.
        for(Element    div : doc.getElementsByAttributeValue("pbflag","wc_0_hot").first().getElementsByClass("cell cf")){
            String xiangqing = div.getElementsByClass("text_over").first().text();
            String pic = div.getElementsByTag("img").attr("src");
            String name = div.getElementsByClass("tit").first().getElementsByTag("a").html();
            String url = div.getElementsByTag("a").attr("href");
            infolist    info  = new infolist();info.xiangqing = xiangqing;info.pic = pic;
            info.url = url;info.name = name;info.type = 1;
            System.out.print(name+"\n");
            list.add(info);
        }
        return list;
    }
    //分类主页面-电影
    public static List<Object> jx_Fenlei_dy(String str){
        List<Object> list = new ArrayList<>();
        // Reads the data.movies array of the JSON string; nothing here sets info.type, so it keeps
        // whatever infolist starts with.
        for(Jx_fenlei_tab.DataBean.MoviesBean movie : Jx_fenlei_tab.objectFromData(str).getData().getMovies()){
            infolist info  = new infolist();
            info.xiangqing = movie.getComment();
            info.pic = "http:"+movie.getCdncover();
            // url holds the raw movie id, not a link like the HTML parsers store.
            info.url = movie.getId();
            info.name = movie.getTitle();
            list.add(info);
        }
        return    list;
    }
    //分类主页面-综艺
    public static List<Object> jx_Fenlei_zy(Document doc){
        List<Object> list = new ArrayList<>();
        for(Element    div : doc.getElementsByAttributeValue("pbflag","wc_0_hot").first().getElementsByClass("cell")){
            String xiangqing = div.getElementsByClass("text_over").first().text();
            String pic = div.getElementsByTag("img").attr("src");
            String name = div.getElementsByClass("nn").first().getElementsByTag("a").html();
            String url = div.getElementsByTag("a").attr("href");
            // Unlike the anime parser, the text of .intr is also kept, as the status line.
            String state_string = div.getElementsByClass("intr").first().text();
            infolist    info  = new infolist();info.xiangqing = xiangqing;info.pic = pic;
            info.url = url;info.name = name;info.type = 2;info.statestring = state_string;
            System.out.print(name+"\n");
            list.add(info);
        }
        return list;
    }
    //首页banner的解析
    public static banner_list jx_nhome_1_Banner(String json){
        banner_list banner_list = new banner_list();
        for(Jx_360_TjBanner.DataBean.ListsBean banner : Jx_360_TjBanner.objectFromData(json).getData().getLists()){
            String    title = banner.getTitle()+":"+banner.getComment();
            // Only the first picture of each entry is used; an entry with an empty pic list throws
            // IndexOutOfBoundsException.
            String image = banner.getPic_lists().get(0).getUrl();
            // For cat "2" and ent_id "abc" this appends detail?cat=2&id=abc to Url360KanJieKou.
            String urls =Url360KanJieKou + "detail?cat="+banner.getCat()+"&id="+banner.getEnt_id();
            banner_list.titles.add(title);
            banner_list.images.add(image);
            banner_list.urls.add(urls);
            // cats is filled in the same loop, so index i in titles, images, urls and cats always
            // describes the same banner.
            banner_list.cats.add(banner.getCat());
        }
        return banner_list;
    }


    //首页列表的解析
    public static ArrayList<HashMap<String, Object>> jx_nhome_1_list(Document doc){

        ArrayList<HashMap<String, Object>> listMap = new ArrayList<>();

        // The header row comes first, so every card row added by the next loop sits under this
        // section name.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", ListType_biaoti);map.put("name","热门电视剧");
        listMap.add(map);

        // Cards are read from the first "wwc cf" container inside the TV block; a page without
        // that block or container throws on the null first().
        for(Element    div : doc.getElementsByAttributeValue("pbflag","wc_0_电视剧内容").first().getElementsByClass("wwc cf").first()
                .getElementsByClass("home-album mr20 mb20 pic110")){
            //text : 1
            String    xiangqing_1= div.getElementsByTag("span").first().text();
            //pic : 1
            String    pic_1       =    div.getElementsByTag("img").first().attr("src");
            //title : 1
            String    title_1    = div.getElementsByTag("a").last().text();

            // The link is the href of the first anchor, while the title is the text of the last
            // anchor in the same card.
            String url = div.getElementsByTag("a").attr("href");
            System.out.print(url+"\n");
            infolist info = new infolist();
            info.xiangqing = xiangqing_1;
            info.pic = pic_1;
            info.url = url;
            info.name = title_1;
            info.type = 1;
            HashMap<String, Object> map_h = new HashMap<>();
            map_h.put("type", ListType_hengtu);map_h.put("datas", info);
            listMap.add(map_h);
        }

        HashMap<String, Object> map_1 = new HashMap<>();
        map_1.put("type", ListType_biaoti);map_1.put("name","最新电影");
        listMap.add(map_1);
        // The movie block is kept in array_t because two card groups are read from it.
        Element array_t = doc.getElementsByAttributeValue("pbflag","wc_0_电影内容").first();
        // Large cards (class pic267) become layout-2 rows, and their status comes from the first
        // span.
        for(Element    div : array_t.getElementsByClass("wwc cf").first().getElementsByClass("home-album mr20 mb20 pic267")){
            //text : 2
            String    xiangqing_2= div.getElementsByTag("span").first().text();
            //pic : 2
            String    pic_2       =    div.getElementsByTag("img").first().attr("src");
            //title : 2
            String    title_2    = div.getElementsByTag("a").last().text();
            String url = div.getElementsByTag("a").attr("href");
            // The inner HTML of every p in the card is joined into the description.
            String    pintro_2 = div.getElementsByTag("p").html();
            infolist info = new infolist();
            info.xiangqing = pintro_2;
            info.pic = pic_2;
            info.url = url;
            info.name = title_2;
            // The status text can carry a literal "&nbsp;", which is turned into a plain space
            // before display.
            info.statestring = xiangqing_2.replace("&nbsp;"," ");
            info.type = 0;
            HashMap<String, Object> map_2 = new HashMap<>();
            map_2.put("type", ListType_shutu);map_2.put("datas", info);
            listMap.add(map_2);
        }

        // The small movie cards (class pic110) follow the large ones under the same "最新电影" header
        // without a header of their own, and become layout-1 rows.
        for(Element    div : array_t.getElementsByClass("wwc cf").first().getElementsByClass("home-album mr20 pic110")){
            //text : 2
            String    xiangqing_2= div.getElementsByClass("status").first().text();
            //pic : 2
            String    pic_2       =    div.getElementsByTag("img").first().attr("src");
            //title : 2
            String    title_2    = div.getElementsByTag("a").last().text();
            String url = div.getElementsByTag("a").attr("href");

            String    pintro_2 = div.getElementsByTag("p").html();
            infolist info = new infolist();
            info.xiangqing = pintro_2;
            info.pic = pic_2;
            info.url = url;
            info.name = title_2;
            info.statestring = xiangqing_2.replace("&nbsp;"," ");
            info.type = 0;
            HashMap<String, Object> map_2 = new HashMap<>();
            map_2.put("type", ListType_hengtu);map_2.put("datas", info);
            listMap.add(map_2);
        }

        HashMap<String, Object> map_3 = new HashMap<>();
        map_3.put("type", ListType_biaoti);map_3.put("name","娱乐综艺");
        listMap.add(map_3);

        for(Element    div : doc.getElementsByAttributeValue("pbflag","wc_0_综艺内容").first().getElementsByClass("wwc cf").first()
                .getElementsByClass("home-album mr20 mb20 pic110")){
            //text : 3
            String    xiangqing_3= div.getElementsByClass("status").first().text();
            //pic : 3
            String    pic_3       =    div.getElementsByTag("img").first().attr("src");
            //title : 3
            String    title_3    = div.getElementsByTag("a").last().text();
            String url = div.getElementsByTag("a").attr("href");

            String    pintro_3 = div.getElementsByTag("p").html();

            infolist info = new infolist();
            info.xiangqing = pintro_3;
            info.pic = pic_3;
            info.url = url;
            info.name = title_3;
            info.statestring = xiangqing_3.replace("&nbsp;"," ");
            // Variety cards use type 2, matching the category list parser for variety.
            info.type = 2;
            System.out.print(xiangqing_3.replace("&nbsp;"," ")+"\n");
            HashMap<String, Object> map_4 = new HashMap<>();
            map_4.put("type", ListType_hengtu);map_4.put("datas", info);
            listMap.add(map_4);
        }

        HashMap<String, Object> map_5 = new HashMap<>();
        map_5.put("type", ListType_biaoti);map_5.put("name","热门动漫");
        listMap.add(map_5);
        for(Element    div : doc.getElementsByAttributeValue("pbflag","wc_0_动漫内容").first().getElementsByClass("wwc cf").first()
                .getElementsByClass("home-album mr20 mb20 pic110")){
            //text : 4
            String    xiangqing_4= div.getElementsByClass("status").first().text();
            //pic : 4
            String    pic_4       =    div.getElementsByTag("img").first().attr("src");
            //title : 4
            String title_4 = div.getElementsByTag("a").last().text();
            String url = div.getElementsByTag("a").attr("href");

            String    pintro_4 = div.getElementsByTag("p").html();

            infolist info = new infolist();
            info.xiangqing = pintro_4;
            info.pic = pic_4;
            info.url = url;
            info.name = title_4;
            // Unlike the other sections, anime status text is stored without the &nbsp;
            // replacement.
            info.statestring = xiangqing_4;
            info.type = 3;
            System.out.print(xiangqing_4+"\n");
            HashMap<String, Object> map_6 = new HashMap<>();
            map_6.put("type", ListType_hengtu);map_6.put("datas", info);
            listMap.add(map_6);
        }
        return    listMap;
    }

    //首页2个banner的解析
    public static banner_list jx_nhome_2_Banner(Document doc){
        banner_list banner_list = new banner_list();
        // The slides are found through the focus-image block, then its player-main container, then
        // each player-item.
        Element d = doc.getElementsByAttributeValue("pbflag","wc_0_焦点大图").first();
        d = d.getElementsByClass("player-main").first();
        for(Element div : d.getElementsByClass("player-item")){
            String images =     div.getElementsByTag("img").attr("src");
            // The title is the alt text of the slide image, so an image without alt gives an empty
            // title.
            String titles =     div.getElementsByTag("img").attr("alt");
            String urls = div.getElementsByTag("a").attr("href");
            banner_list.titles.add(titles);
            banner_list.images.add(images);
            // cats is not filled here, so it can be shorter than titles, images and urls.
            banner_list.urls.add(urls);
        }
        return banner_list;
    }

    //分类详情列表解析类
    //用作大家都在分类列表
    public static ArrayList<HashMap<String, Object>> jx_nhome_3_list(Document doc){
        ArrayList<HashMap<String, Object>> listMap = new ArrayList<>();
        HashMap<String, Object> map_0 = new HashMap<>();
        map_0.put("type", ListType_biaoti);map_0.put("name","大家都在看");
        listMap.add(map_0);
        // This first section uses the container class "ww cf", while the genre sections below use
        // "wwc cf".
        for(Element    div : doc.getElementsByAttributeValue("pbflag","wc_0_大家都在看").first().getElementsByClass("ww cf").first().getElementsByClass("tele-bw-item")){
            //text : 2
            String    xiangqing= div.getElementsByClass("intr").first().text();
            //pic : 2
            String    pic       =    div.getElementsByTag("img").first().attr("src");
            //title : 2
            String    title    = div.getElementsByClass("nn").first().getElementsByTag("a").html();
            String url = div.getElementsByTag("a").first().attr("href");
            String state_string = div.getElementsByClass("text_over").first().text();
            infolist info = new infolist();
            info.xiangqing = xiangqing;
            info.pic = pic;
            info.url = url;
            info.name = title;
            info.statestring = state_string.replace("&nbsp;"," ");
            info.type = 1;
            HashMap<String, Object> map_h = new HashMap<>();
            map_h.put("type", ListType_hengtu);map_h.put("datas", info);
            listMap.add(map_h);
        }

        // Each name is both the header text and the pbflag suffix, so "泰剧" looks up pbflag
        // wc_0_泰剧; adding a name needs a matching block on the page, and the array order is the
        // row order.
        String[] bankuai =    {    "热播好剧",        "内地剧",        "泰剧",        "日韩剧",        "港台剧",        "欧美剧" };
        for(String bk : bankuai){
            HashMap<String, Object> map_1 = new HashMap<>();
            map_1.put("type", ListType_biaoti);map_1.put("name",bk);
            listMap.add(map_1);
            for(Element    div : doc.getElementsByAttributeValue("pbflag","wc_0_"+bk).first().getElementsByClass("wwc cf").first().getElementsByClass("tele-bw-item")){
                //text : 2
                String    xiangqing= div.getElementsByClass("intr").first().text();
                //pic : 2
                String    pic       =    div.getElementsByTag("img").first().attr("src");
                //title : 2
                String    title    = div.getElementsByClass("nn").first().getElementsByTag("a").html();
                String url = div.getElementsByTag("a").first().attr("href");
                String state_string = div.getElementsByClass("text_over").first().text();
                infolist info = new infolist();
                info.xiangqing = xiangqing;
                info.pic = pic;
                info.url = url;
                info.name = title;
                info.statestring = state_string.replace("&nbsp;"," ");
                info.type = 1;
                HashMap<String, Object> map_h = new HashMap<>();
                map_h.put("type", ListType_hengtu);map_h.put("datas", info);
                listMap.add(map_h);
            }
        }
        return listMap;
    }

    //影视列表解析类
    public static ArrayList<HashMap<String, Object>> jx_nhome_2_list(String str,String[] biaoti){
        ArrayList<HashMap<String, Object>> listMap = new ArrayList<>();
        //逐段匹配各板块的数据
        Matcher m = CommonUtils.regexMatcher("data\":(.*?),\"errno",str);

        // The i-th title is paired with the i-th match; titles beyond the last match still get a
        // header row with no cards, and extra matches are ignored.
        for(String bk : biaoti){
            HashMap<String, Object> map_1 = new HashMap<>();
            map_1.put("type", ListType_biaoti);map_1.put("name",bk);
            listMap.add(map_1);
            if(m.find()){
                String bank = m.group(1);
                Jx_homt_xq jx_homt_xq = Jx_homt_xq.objectFromData(bank);
                for(Jx_homt_xq.ListsBean banner : jx_homt_xq.getLists()){
                    //text : 2
                    String    xiangqing= banner.getComment();
                    //pic : 2
                    String    pic       =    banner.getPic_lists().get(0).getUrl();
                    //title : 2
                    String    title    = banner.getTitle();
                    String    url = Url360KanJieKou +"detail?cat="+banner.getCat()+"&id="+banner.getEnt_id();
                    // The status line depends on cat, as worked out in jX_GetState.
                    String state_string = jX_GetState(banner);
                    infolist info = new infolist();
                    info.xiangqing = xiangqing;
                    info.pic = pic;
                    info.url = url;
                    info.name = title;
                    info.statestring = state_string;
                    // A cat of "2" gives type 2; a non-numeric cat throws NumberFormatException
                    // and aborts the whole list.
                    info.type = Integer.parseInt(banner.getCat());
                    HashMap<String, Object> map_h = new HashMap<>();
                    // The first picture's pic_type decides the layout: "2" or "4" gives a layout-1
                    // row, and anything else gives a layout-2 row.
                    if(banner.getPic_lists().get(0).getPic_type().equals("2")  || banner.getPic_lists().get(0).getPic_type().equals("4"))    {
                        map_h.put("type", ListType_hengtu);
                    }else{
                        map_h.put("type", ListType_shutu);
                    }
                    map_h.put("datas", info);listMap.add(map_h);
                }
            }
        }
        return listMap;
    }

    //用作综艺的解析
    public static ArrayList<HashMap<String, Object>> jx_nhome_4_list(Document doc){
        ArrayList<HashMap<String, Object>> listMap = new ArrayList<>();

        String[] bankuai =    {    "最新更新",        "热门推荐",        "王牌综艺"};
        // Each name is both the header text and the pbflag suffix of its block.
        for(String bk : bankuai){
            HashMap<String, Object> map_h = new HashMap<>();
            map_h.put("type", ListType_biaoti);map_h.put("name",bk);listMap.add(map_h);
            // Cards are read from the first "tele-v1-module cf" container of the block.
            Element dom = doc.getElementsByAttributeValue("pbflag","wc_0_"+bk).first().getElementsByClass("tele-v1-module cf").first();
            for(Element    div : dom.getElementsByClass("home-album mb20 mr20 pic110")){
                //text : 4
                String    xiangqing_4= div.getElementsByTag("p").first().text();
                //pic : 4
                String    pic_4       =    div.getElementsByTag("img").first().attr("src");
                //title : 4
                String title_4 = div.getElementsByTag("img").first().attr("alt");

                String url = div.getElementsByTag("a").first().attr("href");
                String state = div.getElementsByClass("status").first().text();
                System.out.print(url+"\n");
                infolist info = new infolist();
                info.xiangqing = xiangqing_4;
                info.pic = pic_4;
                info.url = url;
                info.name = title_4;
                info.statestring = state;
                info.type = 2;
                // map_h is reused for card rows; the header map was already added to the list, so
                // reassigning it does not drop that header.
                map_h = new HashMap<>();
                map_h.put("type", ListType_hengtu);map_h.put("datas", info);listMap.add(map_h);
            }
        }
        return listMap;

    }
    //用作动漫的解析
    public static ArrayList<HashMap<String, Object>> jx_nhome_5_list(Document doc){
        ArrayList<HashMap<String, Object>> listMap = new ArrayList<>();

        HashMap<String, Object> map_0 = new HashMap<>();
        map_0.put("type", ListType_biaoti);map_0.put("name","OVA剧场");
        listMap.add(map_0);
        // OVA cards come from the first "roll" container and become layout-2 rows, while the
        // sections below become layout-1 rows.
        for(Element    div : doc.getElementsByAttributeValue("pbflag","wc_0_OVA剧场").first().getElementsByClass("roll").first()
                .getElementsByClass("tele-bw-item tele-bw-item-fix5 mr")){
            //text : 3
            String    xiangqing_3= div.getElementsByClass("nn").first().getElementsByTag("a").html();
            //pic : 3
            String    pic_3       =    div.getElementsByTag("img").first().attr("src");
            //title : 3
            String    title_3    = div.getElementsByTag("img").first().attr("alt");

            String url = div.getElementsByTag("a").first().attr("href");
            String state_string = div.getElementsByClass("text_over").first().text();
            System.out.print(url+"\n");
            infolist info = new infolist();
            info.xiangqing = xiangqing_3;
            info.pic = pic_3;
            info.url = url;
            info.name = title_3;
            info.statestring = state_string.replace("&nbsp;"," ");
            info.type = 3;
            HashMap<String, Object> map_h = new HashMap<>();
            map_h.put("type", ListType_shutu);map_h.put("datas", info);
            listMap.add(map_h);
        }

        //动漫剧场
        String[] bankuai =    {    "热门推荐",        "热门连载",        "亲子乐园",
                "日本动漫",        "国产动漫",        "欧美动漫"};
        for(String    bk : bankuai){
            HashMap<String, Object> map_h = new HashMap<>();
            map_h.put("type", ListType_biaoti);map_h.put("name",bk);listMap.add(map_h);
            // The remaining sections use the container class "tele-v3-module cf", and each name is
            // also the pbflag suffix.
            Element dom = doc.getElementsByAttributeValue("pbflag","wc_0_"+bk).first().getElementsByClass("tele-v3-module cf").first();
            for(Element    div : dom.getElementsByClass("tele-bw-item tele-bw-item-fix4")){
                //text : 3
                String    xiangqing_3= div.getElementsByClass("nn").first().getElementsByTag("a").html();
                //pic : 3
                String    pic_3       =    div.getElementsByTag("img").first().attr("src");
                //title : 3
                String    title_3    = div.getElementsByTag("img").first().attr("alt");

                String url = div.getElementsByTag("a").first().attr("href");
                String    state_string = div.getElementsByClass("text_over").first().text();
                System.out.print(url+"\n");
                infolist info = new infolist();
                info.xiangqing = xiangqing_3;
                info.pic = pic_3;
                info.url = url;
                info.name = title_3;
                // This status text keeps any &nbsp;, unlike the OVA section above.
                info.statestring = state_string;
                info.type = 3;
                map_h = new HashMap<>();
                map_h.put("type", ListType_hengtu);map_h.put("datas", info);listMap.add(map_h);
            }

        }
        return listMap;
    }


}
