/*
 * Local replacement server for runs and tests: no run or test reaches outside this machine.
 * It stands in for
 *  - the app's own backend, reached directly at http://127.0.0.1:PORT/ (AppConfig.apiHost and
 *    AppConfig.vodHost are set to that base from the system property kds.server):
 *    v.php, api/weigui.php, api/lines.php, api/apigeturl.php, api/apigetjxurl.php,
 *    vodtypeall/, tvlist/, tvofid/, vodvidinfo/, vodsearch/;
 *  - the public sites that the app calls or scrapes, which the NoHttp stand-in rewrites to
 *    http://127.0.0.1:PORT/ext/HOST/PATH?QUERY: api.web.360kan.com (block, detail, filter/list),
 *    api.so.360kan.com and so.360kan.com (search), movie.douban.com (suggestions), v.qq.com (hot
 *    search words), m.douyu.com, m.zhanqi.tv, m.huya.com and www.huya.com (game live categories,
 *    rooms and room pages), kan.sogou.com and m.kan.sogou.com (detail pages, episode jumps,
 *    variety episode lists), and pictures on any host;
 *  - what v.php hands out, all on this server: the eight line hosts (line/N, which answer
 *    the mogai_api search and the detail pages vod/ID.html), the parse interfaces (jx/), play
 *    pages (v/), streams (media/, live/), pictures (pic/), the VIP site pages (site/), notices
 *    (notice/), the pan page (pan/) and the update APK (download/).
 * Every answer is computed from the data file: lists filter by type and page, search filters by
 * keyword, details look up by id. A data file may name a "base" data file and replace parts of it
 * (data-current.json: the app's own version, no notice).
 * The backend's answers of v.php, weigui.php and lines.php are Base64 of their JSON text; the parse
 * API reads its key and writes its answer XORed with the namea key plus a salt, as CommonUtils does.
 *
 * Start: java -cp ~/.m2/repository/com/google/code/gson/gson/2.8.5/gson-2.8.5.jar \
 *            stubs/server/kdsstub/LocalServer.java PORT [datafile]
 * Tests: int port = kdsstub.LocalServer.start(0, "stubs/server/data.json"); ... stop(port);
 */
package kdsstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class LocalServer {

    private static final Map<Integer, HttpServer> SERVERS = new ConcurrentHashMap<>();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern PLAY = Pattern.compile("/?v/(\\d+)/([^/?#]+)/(\\d+)\\.html");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        String data = args.length > 1 ? args[1] : "stubs/server/data.json";
        System.out.println("LocalServer: http://127.0.0.1:" + start(port, data) + "/ (" + data + ")");
    }

    /** Starts a server on 127.0.0.1 (port 0: any free port) and returns its port. */
    public static int start(int port, String dataPath) throws IOException {
        LocalServer server = new LocalServer(load(Paths.get(dataPath)));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "kds-local-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        int actual = http.getAddress().getPort();
        server.base = "http://127.0.0.1:" + actual + "/";
        SERVERS.put(actual, http);
        return actual;
    }

    public static void stop(int port) {
        HttpServer http = SERVERS.remove(port);
        if (http != null) http.stop(0);
    }

    // ---- data ------------------------------------------------------------------------------

    static class Data {
        App app;
        List<Title> titles = new ArrayList<>();
        List<Integer> banner = new ArrayList<>();   // title ids of the home banners
        Map<String, Block> blocks = new LinkedHashMap<>();   // 360kan block ids
        List<Channel> channels = new ArrayList<>();
        List<Game> games = new ArrayList<>(); List<Room> rooms = new ArrayList<>();
        List<String> hot = new ArrayList<>(); List<Notice> weigui = new ArrayList<>(); List<SiteGroup> vipsites = new ArrayList<>();
    }

    static class App {
        String banben, upmsg, isup, gonggao, tuiguangma, qqqun, namea;
        int adtype, adgailv;
        List<String> lines, jiekou, viporder;
    }

    /** type: 1 movie, 2 series, 3 variety, 4 anime. state: 0 complete, N = episodes out so far. */
    static class Title {
        int id, type, year, state, eps;
        String name, area, genre, actor, director, desc;
        List<String> sites;
    }

    static class Block { int cat, page; boolean banner; }
    static class Channel { int id, type, lines; String name; List<List<String>> programs; }
    static class Game { String key, name; }
    static class Room { String p, game, id, title, anchor; int online; }
    static class Notice { String name, text; }
    static class SiteGroup { String name; List<Site> sites; }
    static class Site { String name, path; boolean search; }

    static Data load(Path file) throws IOException {
        return GSON.fromJson(loadJson(file), Data.class);
    }

    private static JsonObject loadJson(Path file) throws IOException {
        JsonObject o = new JsonParser().parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
        if (!o.has("base")) return o;
        JsonObject base = loadJson(file.resolveSibling(o.get("base").getAsString()));
        merge(base, o);
        return base;
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            JsonElement old = into.get(e.getKey());
            if (old != null && old.isJsonObject() && e.getValue().isJsonObject()) {
                merge(old.getAsJsonObject(), e.getValue().getAsJsonObject());
            } else {
                into.add(e.getKey(), e.getValue());
            }
        }
    }

    private final Data data;
    private final Map<String, String> storedLinks = new ConcurrentHashMap<>();
    private String base;

    LocalServer(Data data) {
        this.data = data;
    }

    // ---- HTTP ------------------------------------------------------------------------------

    static class Reply {
        final int code;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int code, String type, byte[] body) {
            this.code = code; this.type = type; this.body = body;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                q.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            String path = ex.getRequestURI().getPath().substring(1);
            r = path.startsWith("ext/") ? ext(path.substring(4), q) : local(path, q);
            if (r == null) r = text(404, "not found: " + path, "text/plain");
        } catch (RuntimeException e) {
            r = text(500, e.toString(), "text/plain");
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        for (Map.Entry<String, String> h : r.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        ex.sendResponseHeaders(r.code, r.body.length == 0 ? -1 : r.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(r.body);
        }
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            map.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
        }
        return map;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static Reply text(int code, String s, String type) {
        return new Reply(code, type + "; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    private static Reply json(Object o) { return text(200, GSON.toJson(o), "application/json"); }

    private static Reply html(String title, String body) {
        return text(200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body>" + body + "</body></html>", "text/html");
    }

    /** The backend's encoding for v.php, weigui.php and lines.php: Base64 of the JSON text. */
    private static Reply base64Json(Object o) {
        return text(200, Base64.getEncoder().encodeToString(GSON.toJson(o).getBytes(StandardCharsets.UTF_8)), "text/plain");
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static <T> List<Object> list(Stream<T> s, Function<T, Object> f) { return s.map(f).collect(Collectors.toList()); }

    private static <T> Stream<T> page(Stream<T> s, String page, int size) {
        int p = Math.max(1, toInt(page, 1));
        return s.skip((long) (p - 1) * size).limit(size);
    }

    private static int toInt(String s, int dflt) {
        return s != null && s.trim().matches("-?\\d{1,9}") ? Integer.parseInt(s.trim()) : dflt;
    }

    // ---- own backend -----------------------------------------------------------------------

    private Reply local(String p, Map<String, String> q) throws IOException {
        switch (p) {
            case "v.php": return base64Json(version());
            case "api/weigui.php": return base64Json(m("datas", weigui()));
            case "api/lines.php": return base64Json(m("data", vipSites()));
            case "api/apigeturl.php": return linkStore(q);
            case "api/apigetjxurl.php": return parseApi(q.get("key"));
            case "vodtypeall/": return json(home());
            case "tvlist/": return json(m("info", list(data.channels.stream()
                    .filter(c -> String.valueOf(c.type).equals(q.get("typeid"))),
                    c -> m("id", c.id, "t_name", c.name, "t_avg", base + "pic/tv" + c.id + ".png"))));
            case "tvofid/": return channel(q.get("tid"), toInt(q.get("v"), 8));
            case "vodvidinfo/": return vodInfo(title(q.get("vid")));
            case "vodsearch/": return json(list(search(q.get("vname")), t -> m("v_id", t.id, "v_name", t.name,
                    "v_pic", pic(t), "v_publishyear", t.year, "v_state", t.state)));
            case "pan/": return html("下载", "<p>" + data.app.upmsg + "</p><a href=\"" + apkUrl() + "\">" + apkName() + "</a>");
        }
        String[] s = p.split("/");
        switch (s[0]) {
            case "pic": return picture(p);
            case "media": case "live": return stream(p);
            case "v": return playPage(base + p);
            case "jx": return playPage(q.getOrDefault("url", ""));
            case "line": return p.matches("line/\\d/mogai_api\\.php/v1\\.vod") ? lineSearch(q)
                    : p.matches("line/\\d/vod/\\d+\\.html") ? lineDetail(title(s[3].replace(".html", ""))) : null;
            case "site": return s.length > 1 ? sitePage(s[1], p.endsWith("/search") ? q.getOrDefault("wd", "") : null) : null;
            case "notice": return notice(s.length > 1 ? toInt(s[1], -1) : -1);
            case "download": return s.length > 1 && s[1].equals(apkName()) ? apk() : null;
        }
        return null;
    }

    private Map<String, Object> version() {
        App a = data.app;
        return m("banben", a.banben, "upmsg", a.upmsg, "isup", a.isup, "gonggao", a.gonggao,
                "tuiguangma", a.tuiguangma, "qqqun", a.qqqun, "namea", a.namea, "adtype", a.adtype,
                "adgailv", a.adgailv, "upurl", apkUrl(), "uppanurl", base + "pan/", "apkurl", base + "pan/",
                "jxurl", base, "lines", prefixed(a.lines), "jiekou", prefixed(a.jiekou), "viporder", a.viporder);
    }

    private List<Object> prefixed(List<String> paths) { return list(paths.stream(), s -> base + s); }

    private String apkName() { return "kds-" + data.app.banben + ".apk"; }

    private String apkUrl() { return base + "download/" + apkName(); }

    private List<Object> weigui() {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < data.weigui.size(); i++) {
            out.add(m("name", data.weigui.get(i).name, "url", base + "notice/" + i));
        }
        return out;
    }

    private List<Object> vipSites() {
        return list(data.vipsites.stream(), g -> m("name", g.name, "datas", list(g.sites.stream(),
                s -> m("name", s.name, "url", base + s.path, "sourl", s.search ? base + s.path + "search?wd=###" : "0"))));
    }

    /** api/apigeturl.php: a store of found play links, keyed by the md5 the app sends (hhase). */
    private Reply linkStore(Map<String, String> q) {
        String key = q.getOrDefault("hhase", "");
        if ("add".equals(q.get("set"))) {
            String link = q.getOrDefault("hlink", "");
            if (!link.isEmpty() && !key.isEmpty()) storedLinks.put(key, link);
            return json(m("code", 200, "msg", link.isEmpty() ? "empty" : "ok"));
        }
        String link = storedLinks.get(key);
        return json(link == null ? m("code", 404, "link", "") : m("code", 200, "link", link));
    }

    /** api/apigetjxurl.php: key = encrypt(page url, "sogou.com"), answer = encrypt(json or "null", "kan.sogou.com"). */
    private Reply parseApi(String key) {
        String url = key == null ? "" : new String(xor(Base64.getUrlDecoder().decode(key.trim()), "sogou.com"), StandardCharsets.UTF_8);
        Map<String, Object> found = resolve(url);
        String answer = found == null ? "null" : GSON.toJson(found);
        return text(200, Base64.getUrlEncoder().withoutPadding()
                .encodeToString(xor(answer.getBytes(StandardCharsets.UTF_8), "kan.sogou.com")), "text/plain");
    }

    private byte[] xor(byte[] in, String salt) {
        byte[] mask = ((data.app.namea == null ? "" : data.app.namea) + salt).getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[in.length];
        for (int i = 0; i < in.length; i++) out[i] = (byte) (in[i] ^ mask[i % mask.length]);
        return out;
    }

    /** A play page url of this server (v/ID/SITE/N.html) resolves to that episode's stream. */
    private Map<String, Object> resolve(String url) {
        Matcher mt = PLAY.matcher(url);
        if (!mt.find()) return null;
        Title t = title(mt.group(1));
        int n = toInt(mt.group(3), 0);
        if (!hasEpisode(t, mt.group(2), n)) return null;
        return m("code", 200, "success", 1, "msg", "ok", "type", "m3u8", "player", "dplayer",
                "title", t.name + " " + episodeName(t, n), "url", media(t, mt.group(2), n),
                "From", mt.group(2), "From_Url", url);
    }

    private Map<String, Object> home() {
        Comparator<Title> newest = Comparator.comparingInt((Title t) -> t.year).thenComparingInt(t -> t.id).reversed();
        return m("banner", list(data.banner.stream().map(id -> title(String.valueOf(id))).filter(Objects::nonNull), this::homeItem),
                "newx", list(data.titles.stream().sorted(newest).limit(12), this::homeItem),
                "dy", list(ofType(1).limit(12), this::homeItem), "dsj", list(ofType(2).limit(12), this::homeItem),
                "zy", list(ofType(3).limit(12), this::homeItem), "dm", list(ofType(4).limit(12), this::homeItem));
    }

    private Object homeItem(Title t) {
        return m("v_id", t.id, "v_name", t.name, "v_pic", pic(t), "v_spic", base + "pic/s" + t.id + ".png",
                "v_publishyear", t.year, "v_state", t.state, "v_actor", t.actor, "v_director", t.director,
                "v_total", String.valueOf(t.eps));
    }

    private Reply channel(String tid, int maxLines) {
        Channel c = data.channels.stream().filter(x -> String.valueOf(x.id).equals(tid)).findFirst().orElse(null);
        if (c == null) return json(m("code", 404, "name", "", "link", "", "jmd", new ArrayList<>()));
        List<String> links = new ArrayList<>();
        for (int i = 0; i < Math.min(c.lines, maxLines); i++) links.add(base + "live/tv/" + c.id + "/" + i + ".m3u8");
        return json(m("code", 200, "name", c.name, "link", String.join("#next#", links),
                "jmd", list(c.programs.stream(), pr -> m("start", pr.get(0), "name", pr.get(1)))));
    }

    private Reply vodInfo(Title t) {
        if (t == null) return json(m("info", new ArrayList<>(), "des", new ArrayList<>(), "playdata", new ArrayList<>(), "about", new ArrayList<>()));
        List<Object> playdata = new ArrayList<>();
        for (String site : t.sites) {
            List<Object> links = new ArrayList<>();
            for (int n = 1; n <= available(t); n++) {
                links.add(m("num", episodeName(t, n), "reallink", site.contains("m3u8") ? media(t, site, n) : playUrl(t, site, n)));
            }
            playdata.add(m("origin", site, "link", links));
        }
        return json(m("info", list(Stream.of(t), this::infoItem), "des", list(Stream.of(t), x -> m("content", x.desc)),
                "playdata", playdata, "about", list(ofType(t.type).filter(x -> x != t).limit(6), this::infoItem)));
    }

    private Object infoItem(Title t) {
        return m("v_id", t.id, "v_name", t.name, "v_pic", pic(t), "v_publishyear", t.year, "v_state", t.state,
                "v_actor", t.actor, "v_director", t.director);
    }

    /** The search of line 1 (mogai_api.php/v1.vod): page, limit, wd. */
    private Reply lineSearch(Map<String, String> q) {
        return json(m("code", 1, "msg", "ok", "data", m("list", list(page(search(q.get("wd")), q.get("page"),
                toInt(q.get("limit"), 10)), t -> m("vod_id", t.id, "vod_name", t.name, "vod_pic", pic(t),
                "vod_actor", t.actor, "vod_year", String.valueOf(t.year), "vod_remarks", stateText(t), "vod_score", "")))));
    }

    /** A line's detail page (line/N/vod/ID.html), laid out as the app reads the pages of lines 0, 4, 5 and 6. */
    private Reply lineDetail(Title t) {
        if (t == null) return null;
        StringBuilder b = new StringBuilder("<div class=\"media-body\"><dl><dt>主演：</dt><dd>").append(t.actor)
                .append("</dd><dt>导演：</dt><dd>").append(t.director).append("</dd><dt>地区：</dt><dd>").append(t.area)
                .append("</dd><dt>状态：</dt><dd>").append(stateText(t)).append("</dd></dl></div>")
                .append("<div class=\"tab-pane fade in active vod-nav-play\">");
        for (String site : t.sites) {
            b.append("<div class=\"page-header\"><h2>").append(site)
                    .append("</h2></div><ul class=\"list-unstyled row text-center ff-playurl-line ff-playurl\">");
            for (int n = 1; n <= available(t); n++) {
                b.append("<li><a href=\"").append(playUrl(t, site, n)).append("\">").append(episodeName(t, n)).append("</a></li>");
            }
            b.append("</ul>");
        }
        return html(t.name, b.append("</div><div class=\"tab-pane fade vod-nav-content\">").append(t.desc).append("</div>").toString());
    }

    private Reply sitePage(String key, String wd) {
        Site site = data.vipsites.stream().flatMap(g -> g.sites.stream())
                .filter(s -> s.path.equals("site/" + key + "/")).findFirst().orElse(null);
        if (site == null || (wd != null && !site.search)) return null;
        StringBuilder b = new StringBuilder("<h1>" + site.name + "</h1><ul>");
        (wd == null ? data.titles.stream() : search(wd)).forEach(t -> b.append("<li><a href=\"")
                .append(playUrl(t, t.sites.get(0), 1)).append("\">").append(t.name).append("</a> ")
                .append(stateText(t)).append("</li>"));
        return html(site.name, b.append("</ul>").toString());
    }

    private Reply notice(int i) {
        if (i < 0 || i >= data.weigui.size()) return null;
        return html(data.weigui.get(i).name, "<p>" + data.weigui.get(i).text + "</p>");
    }

    /** The update package: a small zip named for the version that v.php offers. */
    private Reply apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(("versionName=" + data.app.banben + "\n" + data.app.upmsg + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        Reply r = new Reply(200, "application/vnd.android.package-archive", out.toByteArray());
        r.headers.put("Content-Disposition", "attachment; filename=\"" + apkName() + "\"");
        return r;
    }

    // ---- other hosts -----------------------------------------------------------------------

    private Reply ext(String hostPath, Map<String, String> q) throws IOException {
        int i = hostPath.indexOf('/');
        String host = i < 0 ? hostPath : hostPath.substring(0, i);
        String p = i < 0 ? "" : hostPath.substring(i + 1);
        if (p.matches("(?i).+\\.(jpe?g|png|gif|webp)")) return picture(host + "/" + p);
        switch (host) {
            case "api.web.360kan.com": return kan360(p, q);
            case "api.so.360kan.com": return p.equals("index") ? json(m("data", m("longData", m("rows",
                    list(page(search(q.get("kw")), q.get("pageno"), 10), t -> m("titleTxt", t.name, "cover", pic(t),
                            "cat_id", String.valueOf(t.type), "en_id", String.valueOf(t.id),
                            "description", stateText(t) + " " + t.year + " " + t.actor)))), "errno", 0)) : null;
            case "so.360kan.com": return p.equals("index.php") ? soPage(q.get("kw")) : null;
            case "movie.douban.com": return p.equals("j/subject_suggest") ? json(list(search(q.get("q")),
                    t -> m("title", t.name, "year", String.valueOf(t.year), "type", t.type == 1 ? "movie" : "tv",
                            "id", String.valueOf(t.id), "img", pic(t), "sub_title", t.actor))) : null;
            case "v.qq.com": return p.startsWith("biu/ranks") ? html("热搜", "<div class=\"table_list\">"
                    + data.hot.stream().map(w -> "<a href=\"#\"><span>" + w + "</span></a>").collect(Collectors.joining())
                    + "</div>") : null;
            case "m.douyu.com": case "m.zhanqi.tv": case "m.huya.com": case "www.huya.com": return live(host, p, q);
            case "kan.sogou.com": case "m.kan.sogou.com": return sogou(p, q);
        }
        return null;
    }

    private Reply kan360(String p, Map<String, String> q) {
        switch (p) {
            case "v1/block": {
                Block b = data.blocks.get(q.get("blockid"));
                if (b == null) return null;
                Stream<Title> ts = b.banner ? (b.cat == 0 ? data.banner.stream().map(id -> title(String.valueOf(id)))
                        .filter(Objects::nonNull) : ofType(b.cat).limit(5)) : page(ofType(b.cat), String.valueOf(b.page), 6);
                // compact JSON: the app cuts each block out of the joined answers at ',"errno'
                return json(m("data", m("lists", list(ts, t -> m("ent_id", String.valueOf(t.id), "cat", String.valueOf(t.type),
                        "title", t.name, "comment", t.desc, "total", t.eps, "upinfo", available(t),
                        "publidate", String.valueOf(period(t, available(t)).atTime(20, 0).toEpochSecond(ZoneOffset.ofHours(8))),
                        "pic_lists", list(Stream.of(t), x -> m("url", b.banner ? base + "pic/s" + x.id + ".png" : pic(x),
                                "pic_type", b.banner || x.type != 1 ? "2" : "1"))))), "errno", 0));
            }
            case "v1/detail": return detail360(title(q.get("id")), q);
            case "v1/filter/list": {
                Stream<Title> ts = ofType(toInt(q.get("catid"), 0))
                        .filter(t -> q.getOrDefault("cat", "").isEmpty() || t.genre.equals(q.get("cat")))
                        .filter(t -> q.getOrDefault("year", "").isEmpty() || String.valueOf(t.year).equals(q.get("year")))
                        .filter(t -> q.getOrDefault("area", "").isEmpty() || t.area.equals(q.get("area")));
                return json(m("data", m("movies", list(page(ts, q.get("pageno"), toInt(q.get("size"), 35)),
                        t -> m("id", String.valueOf(t.id), "title", t.name, "comment", t.desc,
                                "cdncover", pic(t).substring("http:".length())))), "errno", 0));
            }
        }
        return null;
    }

    /** detail?cat=&id= [&site=X&start=&end= | &site=X&year=]: the title and, with a site, its episodes. */
    private Reply detail360(Title t, Map<String, String> q) {
        if (t == null) return null;
        Map<String, Object> d = new LinkedHashMap<>();
        if (t.type == 3) {   // first: the app reads the keys of "tag":{...}, as the years to ask for
            Map<String, List<String>> tag = new LinkedHashMap<>();
            for (int n = 1; n <= available(t); n++) {
                tag.computeIfAbsent(String.valueOf(period(t, n).getYear()), k -> new ArrayList<>()).add(periodText(t, n));
            }
            d.put("tag", tag);
        }
        d.putAll(m("ent_id", String.valueOf(t.id), "cat", String.valueOf(t.type), "title", t.name, "description", t.desc,
                "actor", split(t.actor), "director", split(t.director), "area", split(t.area), "moviecategory", split(t.genre),
                "playlink_sites", t.sites, "upinfo", available(t), "total", t.eps));
        String site = q.get("site");
        if (site != null && t.sites.contains(site)) {
            if (t.type == 1) {
                d.put("playlinksdetail", m(site, m("default_url", playUrl(t, site, 1), "quality", "高清")));
            } else if (t.type == 3) {
                List<Object> eps = new ArrayList<>();
                for (int n = available(t); n >= 1; n--) {
                    if (String.valueOf(period(t, n).getYear()).equals(q.get("year"))) {
                        eps.add(m("name", episodeName(t, n), "period", periodText(t, n), "url", playUrl(t, site, n)));
                    }
                }
                d.put("defaultepisode", eps);
            } else {
                List<Object> eps = new ArrayList<>();
                for (int n = Math.max(1, toInt(q.get("start"), 1)); n <= Math.min(available(t), toInt(q.get("end"), available(t))); n++) {
                    eps.add(m("playlink_num", String.valueOf(n), "url", playUrl(t, site, n)));
                }
                d.put("allepidetail", m(site, eps));
            }
        }
        return json(m("data", d, "errno", 0));
    }

    private Reply soPage(String kw) {
        String[] kinds = {"", "电影", "电视剧", "综艺", "动漫"}, paths = {"", "m", "tv", "va", "ct"};
        StringBuilder b = new StringBuilder("<ul class=\"result\">");
        search(kw).forEach(t -> b.append("<li class=\"res-item\" data-log=\"cat_id=").append(t.type).append("&id=").append(t.id)
                .append("\"><a href=\"https://www.360kan.com/").append(paths[t.type]).append("/").append(t.id).append(".html")
                .append("\" class=\"g-playicon\"><img src=\"").append(pic(t)).append("\" alt=\"").append(t.name)
                .append("\"></a><span class=\"playtype\">").append(kinds[t.type]).append("</span></li>\n"));
        return html("搜索", b.append("</ul>").toString());
    }

    private Reply live(String host, String p, Map<String, String> q) {
        String platform = host.contains("douyu") ? "douyu" : host.contains("zhanqi") ? "zhanqi" : "huya";
        Matcher zhanqiLives = Pattern.compile("api/static/game\\.lives/([^/]+)/20-(\\d+)\\.json").matcher(p);
        if (p.equals("api/cate/list")) {
            return json(m("code", 0, "data", m("cate1Info", new ArrayList<>(), "cate2Info", list(data.games.stream(),
                    g -> m("cate1Id", 1, "cate2Id", data.games.indexOf(g) + 1, "cate2Name", g.name, "shortName", g.key,
                            "pic", base + "pic/game-" + g.key + ".png", "icon", base + "pic/game-" + g.key + ".png",
                            "count", rooms(platform, g.key).count())))));
        } else if (p.equals("api/room/list")) {
            return json(m("code", 0, "data", m("list", list(page(rooms(platform, q.get("type")), q.get("page"), 20),
                    r -> m("rid", toInt(r.id, 0), "roomName", r.title, "roomSrc", roomPic(r), "nickname", r.anchor,
                            "hn", String.valueOf(r.online))))));
        } else if (p.equals("api/static/game.lists/100-1.json")) {
            return json(m("code", 0, "data", m("games", list(data.games.stream(), g -> m("id", g.key, "name", g.name,
                    "spic", base + "pic/game-" + g.key + ".png", "hidden", "0")))));
        } else if (zhanqiLives.matches()) {
            return json(m("code", 0, "data", m("rooms", list(page(rooms(platform, zhanqiLives.group(1)), zhanqiLives.group(2), 20),
                    r -> m("code", r.id, "title", r.title, "bpic", roomPic(r), "nickname", r.anchor, "online", String.valueOf(r.online))))));
        } else if (host.equals("m.huya.com") && p.equals("g")) {
            return html("分类", "<script>var gameList = " + GSON.toJson(list(data.games.stream(),
                    g -> m("gid", g.key, "gameFullName", g.name))) + ";</script>");
        } else if (p.equals("cache.php")) {
            return json(m("status", 200, "data", m("page", toInt(q.get("page"), 1), "datas", list(page(rooms(platform,
                    q.get("gameId")), q.get("page"), 20), r -> m("profileRoom", r.id, "introduction", r.title,
                    "screenshot", roomPic(r), "nick", r.anchor, "totalCount", String.valueOf(r.online))))));
        }
        Room room = data.rooms.stream().filter(r -> r.p.equals(platform) && r.id.equals(p)).findFirst().orElse(null);
        return room == null ? null : html(room.title, "<h1>" + room.title + "</h1><p>" + room.anchor
                + "</p><video controls autoplay src=\"" + base + "live/" + platform + "/" + room.id + "/0.m3u8\"></video>");
    }

    private Stream<Room> rooms(String platform, String game) {
        return data.rooms.stream().filter(r -> r.p.equals(platform) && r.game.equals(game));
    }

    private String roomPic(Room r) { return base + "pic/room-" + r.p + "-" + r.id + ".png"; }

    /** Sogou video: detail/ID.html, epjump (redirects to the play page), varietyCurEpList. Vids are ID-SITE. */
    private Reply sogou(String p, Map<String, String> q) {
        Matcher detail = Pattern.compile("detail/(\\d+)\\.html").matcher(p);
        if (detail.matches()) {
            Title t = title(detail.group(1));
            if (t == null) return null;
            Map<String, Object> info = m("id", String.valueOf(t.id), "gid", String.valueOf(t.id), "title", t.name,
                    "vtype", String.valueOf(t.type), "area", t.area, "star_match", t.actor, "director_match", t.director,
                    "year", String.valueOf(t.year), "summary", t.desc,
                    "playids", list(t.sites.stream(), s -> m("siteid", s, "vid", t.id + "-" + s)));
            if (t.type != 3) {
                info.put("now_episode", t.type == 1 ? "0" : String.valueOf(available(t)));
                info.put("all_episode", String.valueOf(t.eps));
            }
            return html(t.name, "<h1>" + t.name + "</h1>\n<script>\nvar " + (t.type == 3 ? "detailData=" : "groupinfo = ")
                    + GSON.toJson(info) + ";\n</script>");
        }
        String[] vid = q.getOrDefault("vid", "").split("-", 2);
        Title t = title(vid[0]);
        if (vid.length < 2 || t == null || !t.sites.contains(vid[1])) return null;
        if (p.equals("epjump")) {
            int n = toInt(q.get("index"), 1);
            if (!hasEpisode(t, vid[1], n)) return null;
            Reply r = new Reply(302, "text/plain; charset=utf-8", new byte[0]);
            r.headers.put("Location", playUrl(t, vid[1], n));
            return r;
        }
        if (p.equals("varietyCurEpList")) {
            StringBuilder b = new StringBuilder("<ul>");
            for (int n = available(t); n >= 1; n--) {
                b.append("<li><p class=\"name\"><a href=\"").append(playUrl(t, vid[1], n)).append("\">").append(episodeName(t, n))
                        .append("</a></p><p class=\"push\">").append(periodText(t, n)).append(" ").append(episodeName(t, n)).append("</p></li>");
            }
            return json(m("code", 0, "html", b.append("</ul>").toString()));
        }
        return null;
    }

    // ---- pages, streams, pictures ----------------------------------------------------------

    /** A play page (v/ID/SITE/N.html), also the parse interfaces' page (jx/?url=PLAY PAGE). */
    private Reply playPage(String url) {
        Map<String, Object> r = resolve(url);
        if (r == null) return text(404, "<html><body>解析失败</body></html>", "text/html");
        return html((String) r.get("title"), "<h1>" + r.get("title") + "</h1><video controls autoplay src=\""
                + r.get("url") + "\"></video>");
    }

    /** media/ID/SITE/N.m3u8 (an episode), live/tv/CHANNEL/LINE.m3u8 and live/PLATFORM/ROOM/0.m3u8; .ts segments. */
    private Reply stream(String p) {
        if (p.endsWith(".ts")) {
            byte[] ts = new byte[188 * 8];
            for (int i = 0; i < ts.length; i += 188) {   // MPEG-TS null packets
                ts[i] = 0x47; ts[i + 1] = 0x1F; ts[i + 2] = (byte) 0xFF; ts[i + 3] = 0x10;
                for (int j = 4; j < 188; j++) ts[i + j] = (byte) 0xFF;
            }
            return new Reply(200, "video/mp2t", ts);
        }
        String[] s = p.replaceAll("\\.m3u8$", "").split("/");
        if (!p.endsWith(".m3u8") || s.length != 4) return null;
        boolean known = s[0].equals("media") ? hasEpisode(title(s[1]), s[2], toInt(s[3], 0))
                : s[1].equals("tv") ? data.channels.stream().anyMatch(c -> String.valueOf(c.id).equals(s[2]) && toInt(s[3], -1) >= 0 && toInt(s[3], -1) < c.lines)
                : data.rooms.stream().anyMatch(r -> r.p.equals(s[1]) && r.id.equals(s[2]));
        if (!known) return null;
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n");
        for (int i = 0; i < 3; i++) b.append("#EXTINF:10.0,\n").append(base).append(p, 0, p.length() - 5).append("-").append(i).append(".ts\n");
        if (s[0].equals("media")) b.append("#EXT-X-ENDLIST\n");
        return text(200, b.toString(), "application/vnd.apple.mpegurl");
    }

    /** A plain picture, 90x120, its colour taken from its name. */
    private static Reply picture(String name) throws IOException {
        int rgb = 0x303030 | (name.hashCode() & 0xCFCFCF);
        int w = 90, h = 120;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);   // filter byte, then RGB pixels
            for (int x = 0; x < w; x++) raw.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb}, 0, 3);
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            raw.writeTo(d);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return new Reply(200, "image/png", png.toByteArray());
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.write(ByteBuffer.allocate(4).putInt(body.length).array());
        out.write(t);
        out.write(body);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---- titles ----------------------------------------------------------------------------

    private Title title(String id) {
        return data.titles.stream().filter(t -> String.valueOf(t.id).equals(id)).findFirst().orElse(null);
    }

    private Stream<Title> ofType(int type) {
        return data.titles.stream().filter(t -> type == 0 || t.type == type);
    }

    /** Titles whose name or cast contains the keyword; an empty keyword finds nothing. */
    private Stream<Title> search(String kw) {
        String k = kw == null ? "" : kw.trim();
        return data.titles.stream().filter(t -> !k.isEmpty() && (t.name.contains(k) || t.actor.contains(k)));
    }

    private static int available(Title t) { return t.state > 0 ? Math.min(t.state, t.eps) : t.eps; }

    private static boolean hasEpisode(Title t, String site, int n) {
        return t != null && t.sites.contains(site) && n >= 1 && n <= available(t);
    }

    private static String episodeName(Title t, int n) {
        return t.type == 1 ? "正片" : t.type == 3 ? "第" + n + "期" : "第" + n + "集";
    }

    private static String stateText(Title t) {
        String unit = t.type == 3 ? "期" : "集";
        return t.type == 1 ? "正片" : t.state == 0 ? t.eps + unit + "全" : "更新至" + t.state + unit;
    }

    /** Variety episodes come out weekly from the first Saturday of the title's year. */
    private static LocalDate period(Title t, int n) {
        LocalDate d = LocalDate.of(t.year, 1, 1);
        while (d.getDayOfWeek().getValue() != 6) d = d.plusDays(1);
        return d.plusWeeks(Math.max(0, n - 1));
    }

    private static String periodText(Title t, int n) { return period(t, n).format(DateTimeFormatter.BASIC_ISO_DATE); }

    private static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        for (String part : s.split(",")) out.add(part.trim());
        return out;
    }

    private String pic(Title t) { return base + "pic/" + t.id + ".png"; }

    private String playUrl(Title t, String site, int n) { return base + "v/" + t.id + "/" + site + "/" + n + ".html"; }

    private String media(Title t, String site, int n) { return base + "media/" + t.id + "/" + site + "/" + n + ".m3u8"; }
}
