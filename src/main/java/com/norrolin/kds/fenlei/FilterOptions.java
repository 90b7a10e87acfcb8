/*
 * Holds the labels for the category screen's filter tab rows: one genre list and one region list
 * per category, plus a year list. Tab positions index these arrays directly, and each array starts
 * with the same word, which geturl strips from the request URL.
 */
package com.norrolin.kds.fenlei;

public class FilterOptions {
    public static String[] movieGenres = { "全部", "喜剧", "爱情", "动作", "恐怖", "科幻", "剧情", "犯罪", "奇幻", "战争", "悬疑","动画","文艺","歌舞","古装","其他"};
    public static String[] movieRegions = { "全部", "韩国", "大陆", "香港", "台湾", "美国"};
    /**
     * Only the movie and TV categories build a year row from this list.
     */
    public static String[] years = { "全部", "2022", "2021", "2020", "2019", "2018", "2017", "2016", "2015", "2014"};
    public static String[] tvGenres = { "全部", "言情", "剧情", "伦理", "喜剧", "悬疑", "都市", "偶像", "古装", "军事", "警匪", "历史", "励志", "神话", "谍战", "青春剧", "动作", "情景", "武侠", "科幻", "其他"};
    public static String[] tvRegions = { "全部", "内地", "香港", "台湾", "韩国", "日本", "美国","新加坡","泰国","英国",};
    public static String[] varietyGenres = { "全部", "情感", "真人秀", "访谈", "选秀", "搞笑", "脱口秀", "美食", "音乐", "曲艺", "体育", "求职", "其他"};
    public static String[] varietyRegions = {"全部", "大陆", "韩国", "欧美", "日本"};
    public static String[] animeGenres = { "全部", "动作", "亲子", "热血", "冒险", "同人", "原创", "古代", "未来", "竞技", "体育", "搞笑", "言情", "其他"};
    public static String[] animeRegions = { "全部", "日本", "美国", "大陆", "台湾", "英国", "韩国"};
}
