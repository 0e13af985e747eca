/*
 * Each API call is registered through on(), whose handler merges the URL query and, for a POST,
 * the form-encoded body into one map, with body values overriding query values of the same name.
 * It then looks up the logged-in user by the X-Token header in tokens, which user/login fills, and
 * runs the call while holding the server's lock, so the in-memory lists and the seq counter change
 * one request at a time. The reply list is written back as JSON with status 200, and any exception
 * becomes an empty 500 response. The avatar, download and picture paths are registered directly on
 * the HTTP server instead, so they bypass that parsing, the token lookup and the lock.
 */
package com.hzy.tvmao.cloud;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for the app's cloud server, the one ApiClient2 calls (user login and profile, sync of
 * remotes, favourites, areas, operators, set-top boxes, lineups, brands, remotes with their IR
 * codes, schedules, programme details, comments, votes, upgrade check, reports). A JDK HTTP server
 * on 127.0.0.1 with a free port, one handler per call, each reply [code, msg, data, token?]
 * computed from the request and the small data files beside this class (tv.json, programs.json,
 * remotes.json). Posts (users, sync lists, favourites, comments, replies, votes, reports) are kept
 * in memory, so a later read returns them. start() returns the base URL to give
 * LegacyApiConfig.setBaseUrl.
 */
public class CloudServer {

    private static CloudServer instance;

    final ObjectMapper json = new ObjectMapper();
    final JsonNode tv;
    final JsonNode programs;
    final JsonNode remotes;
    final HttpServer http;
    final String baseUrl;

    // in-memory state
    final Map<String, Map<String, Object>> users = new HashMap<String, Map<String, Object>>();
    final Map<String, Map<String, Object>> tokens = new HashMap<String, Map<String, Object>>();
    final Map<Object, List<Object>> syncLists = new HashMap<Object, List<Object>>();
    final List<Map<String, Object>> comments = new ArrayList<Map<String, Object>>();
    final List<Map<String, Object>> replies = new ArrayList<Map<String, Object>>();
    final List<Map<String, Object>> votes = new ArrayList<Map<String, Object>>();
    public final List<String> reports = new ArrayList<String>();
    final Map<String, byte[]> avatars = new HashMap<String, byte[]>();
    /** How many avatar uploads the server took. */
    public int avatarUploads;
    int seq = 1000;

    interface Call {
        List<Object> reply(Map<String, String> q, Map<String, Object> user) throws Exception;
    }

    /** The bytes of a plain download. */
    interface Body {
        byte[] bytes() throws java.io.IOException;
    }

    /** Starts the one server (once) and returns its base URL, e.g. http://127.0.0.1:PORT/api/ */
    public static synchronized String start() {
        if (instance == null) {
            try {
                instance = new CloudServer();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return instance.baseUrl;
    }

    public static CloudServer get() {
        return instance;
    }

    /** The sync list the server keeps for a user id (live: a test may add to it). */
    public List<Object> syncList(int userId) {
        List<Object> list = syncLists.get(userId);
        if (list == null) {
            list = Collections.synchronizedList(new ArrayList<Object>());
            syncLists.put(userId, list);
        }
        return list;
    }

    CloudServer() throws Exception {
        tv = load("tv.json");
        programs = load("programs.json");
        remotes = load("remotes.json");
        for (JsonNode c : programs.get("comments")) {
            Map<String, Object> m = json.convertValue(c, Map.class);
            m.put("cid", ++seq);
            m.put("date", System.currentTimeMillis() - seq * 60000L);
            comments.add(m);
        }
        for (JsonNode v : programs.get("votes")) {
            Map<String, Object> m = json.convertValue(v, Map.class);
            m.put("id", ++seq);
            m.put("ctime", System.currentTimeMillis() - 86400000L);
            m.put("voters", new HashMap<Object, Object>()); // voter id -> the item ids chosen
            m.put("people", total(m)); // the seeded votes are single-choice
            votes.add(m);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
        userCalls();
        epgCalls();
        commentCalls();
        remoteCalls();
        areaCalls();
        http.start();
    }

    private JsonNode load(String name) throws Exception {
        InputStream in = CloudServer.class.getResourceAsStream(name);
        try {
            return json.readTree(in);
        } finally {
            in.close();
        }
    }

    // ---- plumbing ----

    void on(final String path, final Call call) {
        http.createContext("/api/" + path, ex -> serve(ex, call));
    }

    private void serve(HttpExchange ex, Call call) {
        try {
            Map<String, String> q = parse(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) {
                InputStream in = ex.getRequestBody();
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
                q.putAll(parse(buf.toString("UTF-8")));
            }
            List<Object> reply;
            synchronized (this) {
                reply = call.reply(q, tokens.get(ex.getRequestHeaders().getFirst("X-Token")));
            }
            byte[] body = json.writeValueAsBytes(reply);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            ex.sendResponseHeaders(200, body.length);
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> parse(String s) throws Exception {
        Map<String, String> m = new HashMap<String, String>();
        if (s != null && s.length() > 0) {
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return m;
    }

    static List<Object> ok(Object data) {
        return Arrays.asList((Object) 1, "", data);
    }

    static List<Object> fail(String msg) {
        return Arrays.asList((Object) 0, msg, null);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static int num(Map<String, String> q, String key, int dflt) {
        String v = q.get(key);
        try {
            return v == null || v.isEmpty() ? dflt : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static List<Integer> ids(String csv) {
        List<Integer> list = new ArrayList<Integer>();
        if (csv != null) {
            for (String s : csv.split(",")) {
                if (s.trim().matches("-?\\d+")) {
                    list.add(Integer.parseInt(s.trim()));
                }
            }
        }
        return list;
    }

    static <T> List<T> page(List<T> list, int start, int size) {
        int from = Math.min(Math.max(start, 0), list.size());
        return new ArrayList<T>(list.subList(from, size <= 0 ? list.size() : Math.min(list.size(), from + size)));
    }

    // ---- users, sync, favourites ----

    Map<String, Object> userById(String id) {
        for (Map<String, Object> u : users.values()) {
            if (String.valueOf(u.get("id")).equals(id)) {
                return u;
            }
        }
        return users.get("u:" + id);
    }

    private void userCalls() {
        on("user/login", (q, u) -> {
            String key = q.get("uid") != null ? "u:" + q.get("uid") : "d:" + q.get("did");
            Map<String, Object> user = users.get(key);
            if (user == null) {
                int id = ++seq;
                user = map("id", id, "name", "用户" + id, "thumbSrc", baseUrl + "avatar/default.png", "sex", "m",
                        "ctime", System.currentTimeMillis(), "area", null, "favs", new ArrayList<Object>());
                users.put(key, user);
            }
            String token = "tk" + user.get("id") + "-" + (++seq);
            tokens.put(token, user);
            return Arrays.asList((Object) 1, "", map("id", user.get("id"), "name", user.get("name"),
                    "thumbSrc", user.get("thumbSrc"), "sex", user.get("sex"), "ctime", user.get("ctime")), token);
        });
        on("user/info", (q, u) -> {
            Map<String, Object> user = userById(q.get("uid"));
            return user == null ? fail("no such user") : ok(map("name", user.get("name"), "sex", user.get("sex"), "thumbSrc", user.get("thumbSrc")));
        });
        on("user/update", (q, u) -> {
            if (u == null) {
                return fail("not logged in");
            }
            for (String[] f : new String[][]{{"nick", "name"}, {"thumb", "thumbSrc"}, {"sex", "sex"}, {"area", "area"}, {"desc", "desc"}}) {
                if (q.get(f[0]) != null) {
                    u.put(f[1], q.get(f[0]));
                }
            }
            return Arrays.asList((Object) 1, "ok");
        });
        on("user/avatar", (q, u) -> {
            if (u == null || q.get("file") == null || q.get("data") == null) {
                return fail("no file");
            }
            String path = "avatar/" + u.get("id") + "/" + q.get("file");
            avatars.put("/api/" + path, Base64.getMimeDecoder().decode(q.get("data")));
            avatarUploads++;
            u.put("thumbSrc", baseUrl + path);
            return Arrays.asList((Object) 1, u.get("thumbSrc"), null);
        });
        http.createContext("/api/avatar/", ex -> {
            byte[] b = avatars.get(ex.getRequestURI().getPath());
            ex.sendResponseHeaders(b == null ? 404 : 200, b == null ? -1 : b.length);
            if (b != null) {
                ex.getResponseBody().write(b);
            }
            ex.close();
        });
        on("sync/get", (q, u) -> u == null ? fail("not logged in") : ok(new ArrayList<Object>(syncList((Integer) u.get("id")))));
        on("sync/put", (q, u) -> {
            if (u == null) {
                return fail("not logged in");
            }
            List<Object> list = syncList((Integer) u.get("id"));
            list.clear();
            list.addAll(json.readValue(q.get("data"), List.class));
            return Arrays.asList((Object) 1, "ok");
        });
        on("fav/set", (q, u) -> {
            if (u == null) {
                return fail("not logged in");
            }
            List<Map<String, Object>> favs = (List<Map<String, Object>>) u.get("favs");
            Map<String, Object> fav = map("typeId", num(q, "typeId", 0), "resId", q.get("resourceId"), "ctry", q.get("countryId"), "hd", num(q, "isHd", 0));
            favs.remove(fav);
            if ("1".equals(q.get("fav"))) {
                favs.add(fav);
            }
            return Arrays.asList((Object) 1, "ok");
        });
        on("fav/list", (q, u) -> {
            Map<String, Object> user = q.get("uid") != null ? userById(q.get("uid")) : u;
            if (user == null) {
                return fail("no such user");
            }
            int mode = num(q, "mode", 0);
            int start = num(q, "start", 0);
            int size = mode == 0 ? 0 : num(q, "size", 10);
            long now = System.currentTimeMillis();
            List<Object> chans = new ArrayList<Object>();
            List<Object> progs = new ArrayList<Object>();
            for (Map<String, Object> f : (List<Map<String, Object>>) user.get("favs")) {
                if ((Integer) f.get("typeId") == 32) {
                    int cid = Integer.parseInt(String.valueOf(f.get("resId")));
                    Airing a = airingAt(cid, now);
                    JsonNode c = channel(cid);
                    if (c == null || a == null) {
                        continue;
                    }
                    chans.add(map("cid", cid, "ctry", "", "ishd", c.get("hd").asInt(), "cname", c.get("name").asText(),
                            "pname", a.name(), "epi", 0, "pic", pic(a.resId), "bdate", a.start, "edate", a.end,
                            "resId", a.resId, "typeId", a.typeId()));
                } else {
                    List<Object> on = new ArrayList<Object>();
                    String name = null;
                    for (Airing a : airings(0)) {
                        if (a.resId.equals(f.get("resId")) && a.end > now) {
                            on.add(map("cid", a.cid, "ctry", "", "bdate", a.start, "edate", a.end));
                            name = a.name();
                        }
                    }
                    JsonNode p = program(String.valueOf(f.get("resId")));
                    progs.add(map("pic", pic(String.valueOf(f.get("resId"))), "pname", p == null ? name : p.get("name").asText(),
                            "resId", f.get("resId"), "typeId", f.get("typeId"), "list", on));
                }
            }
            return ok(map("channelDatas", favPage(mode == 2 ? new ArrayList<Object>() : chans, start, size, now),
                    "programDatas", favPage(mode == 1 ? new ArrayList<Object>() : progs, start, size, now)));
        });
        on("log/action", (q, u) -> {
            reports.add("action " + q.get("uid") + " " + q.get("action") + " " + q.get("data"));
            return Arrays.asList((Object) 1, "ok");
        });
        on("log/report", (q, u) -> {
            reports.add("report " + q.get("uid") + " " + q.get("type") + " " + q.get("info"));
            return Arrays.asList((Object) 1, "ok");
        });
        on("app/upgrade", (q, u) -> {
            JsonNode app = tv.get("app");
            Map<String, Object> reply = map();
            if (num(q, "script", 0) < app.get("scriptVersion").asInt()) {
                reply.put("script", map("md5", md5(script()), "url", baseUrl + "download/sementics_parser.bsh",
                        "version", app.get("scriptVersion").asInt()));
            }
            if (num(q, "version", 0) < app.get("versionCode").asInt()) {
                reply.put("upgrade", map("forceUpgrade", false, "curVersion", app.get("versionCode").asInt(), "md5", md5(apk()),
                        "url", baseUrl + "download/tvmao.apk", "curVersionName", app.get("versionName").asText(), "releaseNote", app.get("releaseNote").asText()));
            }
            return ok(reply);
        });
        file("download/sementics_parser.bsh", "text/plain; charset=UTF-8", CloudServer::script);
        file("download/tvmao.apk", "application/vnd.android.package-archive", this::apk);
        file("help/tutorial.html", "text/html; charset=UTF-8",
                () -> "<html><body><h1>使用教程</h1><p>选择设备类型和品牌，按提示测试按键后保存遥控器。</p></body></html>".getBytes("UTF-8"));
        // the pictures the replies point at (posters, stills, channel logos, people): one plain placeholder picture
        for (String pictures : new String[] {"pic/", "logo/", "people/"}) {
            file(pictures, "image/png", () -> java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/com/hzy/tvmao/cloud/picture.png")));
        }
    }

    /** A plain download at path. */
    private void file(String path, String contentType, Body body) {
        http.createContext("/api/" + path, ex -> {
            byte[] b = body.bytes();
            ex.getResponseHeaders().set("Content-Type", contentType);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
    }

    /** The voice script offered by the upgrade check: the app's own asset, as the server's newest version. */
    static byte[] script() throws java.io.IOException {
        return java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("assets", "sementics_parser.bsh"));
    }

    static String md5(byte[] b) throws java.security.NoSuchAlgorithmException {
        return String.format("%032x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(b)));
    }

    /** The package offered by the upgrade check (a small stand-in file named after the version). */
    byte[] apk() throws java.io.UnsupportedEncodingException {
        return ("tvmao " + tv.get("app").get("versionName").asText() + " package").getBytes("UTF-8");
    }

    static Map<String, Object> favPage(List<Object> list, int start, int size, long now) {
        List<Object> part = page(list, start, size);
        return map("list", part, "isEnd", start + part.size() >= list.size() ? 1 : 0, "nowTime", now, "start", start + part.size());
    }

    // ---- schedules ----

    /** One programme on one channel from start to end (epoch ms). */
    class Airing {
        int cid;
        String resId;
        long start;
        long end;

        String name() {
            return program(resId).get("name").asText();
        }

        int typeId() {
            return program(resId).get("typeId").asInt();
        }
    }

    JsonNode program(String resId) {
        for (JsonNode p : programs.get("programs")) {
            if (p.get("resId").asText().equals(resId)) {
                return p;
            }
        }
        return null;
    }

    JsonNode channel(int cid) {
        for (JsonNode c : tv.get("channels")) {
            if (c.get("cid").asInt() == cid) {
                return c;
            }
        }
        return null;
    }

    String pic(String resId) {
        return baseUrl + "pic/" + resId + ".jpg";
    }

    static long midnight(int dayOffset) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, dayOffset);
        return c.getTimeInMillis();
    }

    /** Every airing of the day (today + dayOffset); days after the second repeat the two. */
    List<Airing> airings(int dayOffset) {
        List<Airing> list = new ArrayList<Airing>();
        long day = midnight(dayOffset);
        for (JsonNode ch : tv.get("schedule")) {
            JsonNode slots = ch.get(Math.abs(dayOffset) % 2 == 0 ? "day0" : "day1");
            for (int i = 0; i < slots.size(); i++) {
                Airing a = new Airing();
                a.cid = ch.get("cid").asInt();
                a.resId = slots.get(i).get(1).asText();
                a.start = day + minutes(slots.get(i).get(0).asText()) * 60000L;
                a.end = i + 1 < slots.size() ? day + minutes(slots.get(i + 1).get(0).asText()) * 60000L : midnight(dayOffset + 1);
                list.add(a);
            }
        }
        list.sort((a, b) -> Long.compare(a.start, b.start)); // in time order, as play times and search results list them
        return list;
    }

    static int minutes(String hhmm) {
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3));
    }

    Airing airingAt(int cid, long time) {
        int day = (int) Math.floor((time - midnight(0)) / 86400000.0);
        for (Airing a : airings(day)) {
            if (a.cid == cid && a.start <= time && time < a.end) {
                return a;
            }
        }
        return null;
    }

    static String fmt(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(time);
    }

    Map<String, Object> epgData(Airing a) {
        return map("cid", a.cid, "ct", "", "tid", a.typeId(), "rid", a.resId, "n", a.name(), "d", fmt("yyyy-MM-dd", a.start),
                "t", fmt("HH:mm", a.start), "startTime", a.start, "endTime", a.end, "thumb", pic(a.resId));
    }

    Map<String, Object> pairProgram(Airing a) {
        JsonNode p = program(a.resId);
        return map("cid", a.cid, "ctry", "", "ishd", channel(a.cid).get("hd").asInt(), "resId", a.resId, "typeId", a.typeId(),
                "sn", a.name(), "thumb", pic(a.resId), "epi", p.has("episodes") ? 1 : 0, "cdate", a.start, "cedate", a.end, "ndate", a.end);
    }

    List<Integer> lineupCids(int lid) {
        List<Integer> cids = new ArrayList<Integer>();
        for (JsonNode l : tv.get("lineups")) {
            if (l.get("lid").asInt() == lid) {
                for (JsonNode c : l.get("chn")) {
                    cids.add(c.get(0).asInt());
                }
            }
        }
        return cids;
    }

    private void epgCalls() {
        on("epg/channel", (q, u) -> {
            int cid = num(q, "cid", 0);
            // the app sends the day of the week (Monday 1 .. Sunday 7, on into next week)
            int weekday = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
            int day = num(q, "day", weekday) - weekday;
            List<Object> list = new ArrayList<Object>();
            for (Airing a : airings(day)) {
                if (a.cid == cid) {
                    list.add(map("name", a.name(), "time", fmt("HH:mm", a.start), "etime", fmt("HH:mm", a.end),
                            "edate", fmt("yyyy-MM-dd", a.end), "typeId", a.typeId(), "resId", a.resId));
                }
            }
            if (channel(cid) == null) {
                return fail("no such channel");
            }
            boolean fav = false;
            if (u != null) {
                for (Map<String, Object> f : (List<Map<String, Object>>) u.get("favs")) {
                    fav |= (Integer) f.get("typeId") == 32 && String.valueOf(cid).equals(f.get("resId"));
                }
            }
            long when = System.currentTimeMillis() + day * 86400000L;
            return ok(map("epgList", list, "date", fmt("yyyy-MM-dd HH:mm", when), "isfav", fav));
        });
        on("epg/day", (q, u) -> {
            List<Integer> cids = new ArrayList<Integer>();
            Map<Integer, Integer> hd = new HashMap<Integer, Integer>(); // "cid|hd|num": the hd the app keys its channel by
            if (q.get("lid") != null) {
                cids = lineupCids(num(q, "lid", 0));
            } else if (q.get("channels") != null) {
                for (String c : q.get("channels").split(",")) {
                    String[] f = c.split("\\|");
                    cids.addAll(ids(f[0]));
                    hd.put(Integer.parseInt(f[0]), f.length > 1 ? Integer.parseInt(f[1]) : 0);
                }
            }
            long now = System.currentTimeMillis() + num(q, "day", 0) * 86400000L;
            List<Object> list = new ArrayList<Object>();
            for (int cid : cids) {
                Airing a = airingAt(cid, now);
                if (a != null) {
                    Map<String, Object> p = pairProgram(a);
                    p.put("ishd", hd.containsKey(cid) ? hd.get(cid) : p.get("ishd"));
                    list.add(p);
                }
            }
            return ok(map("now", now, "list", list));
        });
        on("epg/playing", (q, u) -> {
            List<Object> list = new ArrayList<Object>();
            long now = System.currentTimeMillis();
            for (String c : q.get("channels") == null ? new String[0] : q.get("channels").split(",")) {
                String[] f = c.split("\\|", -1);
                Airing a = f[0].matches("\\d+") ? airingAt(Integer.parseInt(f[0]), now) : null;
                if (a != null) {
                    list.add(map("cid", a.cid, "ishd", f.length > 1 && f[1].matches("\\d+") ? Integer.parseInt(f[1]) : 0, "ctry", f.length > 2 ? f[2] : "",
                            "sn", a.name(), "epi", 0));
                }
            }
            return ok(map("pgs", list));
        });
        on("epg/times", (q, u) -> {
            List<Object> list = new ArrayList<Object>();
            long now = System.currentTimeMillis();
            for (int d = 0; d < 2; d++) {
                for (Airing a : airings(d)) {
                    if (a.resId.equals(q.get("resId")) && a.end > now) {
                        list.add(epgData(a));
                    }
                }
            }
            return ok(map("tvs", page(list, num(q, "start", 0), num(q, "count", 0))));
        });
        on("search/program", (q, u) -> {
            List<Object> list = new ArrayList<Object>();
            String kw = q.get("kw") == null ? "" : q.get("kw");
            long now = System.currentTimeMillis();
            for (int d = 0; d < 2; d++) {
                for (Airing a : airings(d)) {
                    if (!kw.isEmpty() && a.name().contains(kw) && a.end > now) {
                        list.add(epgData(a));
                    }
                }
            }
            return ok(map("epgs", list));
        });
        on("search/cids", (q, u) -> {
            List<Object> cids = new ArrayList<Object>();
            String name = q.get("name") == null ? "" : q.get("name");
            for (JsonNode c : tv.get("channels")) {
                Airing a = airingAt(c.get("cid").asInt(), System.currentTimeMillis());
                if (!name.isEmpty() && a != null && a.name().contains(name)) {
                    cids.add(a.cid);
                }
            }
            return ok(map("cids", cids));
        });
        on("search/channel", (q, u) -> {
            List<Object> list = new ArrayList<Object>();
            String kw = q.get("kw") == null ? "" : q.get("kw").toLowerCase(Locale.ROOT);
            for (JsonNode c : tv.get("channels")) {
                if (c.get("name").asText().toLowerCase(Locale.ROOT).contains(kw)) {
                    list.add(map("id", c.get("cid").asInt(), "logo", baseUrl + "logo/" + c.get("cid").asInt() + ".png",
                            "name", c.get("name").asText(), "ctyId", c.get("ctrid").asText(), "type", c.get("type").asInt(), "fee", c.get("fee").asInt()));
                }
            }
            return ok(map("chn", list));
        });
        on("obj/episodes", (q, u) -> {
            JsonNode p = program(q.get("resId"));
            if (p == null || !p.has("episodes")) {
                return fail("no episodes");
            }
            // page is the episode's number (DramaEpisodeFragment asks for one episode)
            int i = num(q, "page", 1);
            return i < 1 || i > p.get("episodes").asInt() ? ok(map("content", ""))
                    : ok(map("content", "第" + i + "集：" + p.get("name").asText() + " 第" + i + "集的剧情。"));
        });
        on("obj/detail", (q, u) -> {
            JsonNode p = program(q.get("resId"));
            return p == null ? fail("no such object") : ok(map("typeId", p.get("typeId").asInt(), "resId", p.get("resId").asText(),
                    "name", p.get("name").asText(), "desc", p.get("desc").asText(), "chars", p.has("chars") ? p.get("chars") : new ArrayList<Object>(),
                    "episodes", p.has("episodes") ? p.get("episodes").asInt() : 0));
        });
        on("obj/section", (q, u) -> {
            JsonNode p = program(q.get("resId"));
            if (p == null || !p.has("roles")) {
                return fail("no section");
            }
            List<String> names = new ArrayList<String>();
            Map<String, Object> roles = new LinkedHashMap<String, Object>();
            for (java.util.Iterator<String> it = p.get("roles").fieldNames(); it.hasNext(); ) {
                String n = it.next();
                names.add(n);
                List<Object> list = new ArrayList<Object>();
                for (JsonNode r : p.get("roles").get(n)) {
                    list.add(map("name", r.get("name").asText(), "thumb", baseUrl + "people/" + r.get("name").asText() + ".jpg"));
                }
                roles.put(n, list);
            }
            return ok(map("cfgRoleNames", names, "roleMapList", roles, "secDesc", p.get("desc").asText()));
        });
        on("obj/head", (q, u) -> {
            JsonNode p = program(q.get("resId"));
            if (p == null) {
                return fail("no such object");
            }
            List<Object> epgs = new ArrayList<Object>();
            long now = System.currentTimeMillis();
            for (Airing a : airings(0)) {
                if (a.resId.equals(q.get("resId")) && a.end > now) {
                    epgs.add(map("startTime", a.start, "endTime", a.end, "cid", a.cid, "ct", ""));
                }
            }
            int likes = 0;
            boolean liked = false;
            for (Map<String, Object> user : users.values()) {
                for (Map<String, Object> f : (List<Map<String, Object>>) user.get("favs")) {
                    if (q.get("resId").equals(f.get("resId"))) {
                        likes++;
                        liked |= user == u;
                    }
                }
            }
            return ok(map("resId", p.get("resId").asText(), "typeId", p.get("typeId").asInt(), "iscore", 8.0f, "pic", pic(p.get("resId").asText()),
                    "ilike", likes, "liked", liked, "name", p.get("name").asText(), "epgs", epgs));
        });
        on("obj/pic", (q, u) -> program(q.get("resId")) == null ? fail("no such object")
                : Arrays.asList((Object) 1, "", baseUrl + "pic/" + q.get("resId") + "_" + q.get("size") + ".jpg"));
    }

    // ---- comments and votes ----

    private void commentCalls() {
        on("comment/list", (q, u) -> {
            List<Object> list = new ArrayList<Object>();
            for (int i = comments.size() - 1; i >= 0; i--) {
                Map<String, Object> c = comments.get(i);
                if (String.valueOf(c.get("resId")).equals(q.get("resId"))) {
                    list.add(map("cid", c.get("cid"), "uid", c.get("uid"), "uname", c.get("uname"), "uthumb", baseUrl + "avatar/" + c.get("uid") + ".png",
                            "desc", c.get("desc"), "date", c.get("date"), "upnum", c.get("upnum")));
                }
            }
            return ok(map("commentTotal", list.size(), "list", page(list, num(q, "offset", 0), num(q, "size", 10))));
        });
        on("comment/replies", (q, u) -> {
            List<Object> list = new ArrayList<Object>();
            for (Map<String, Object> r : replies) {
                if (String.valueOf(r.get("cid")).equals(q.get("cid"))) {
                    list.add(map("tid", r.get("tid"), "uname", r.get("uname"), "uthumb", baseUrl + "avatar/" + r.get("uid") + ".png",
                            "desc", r.get("desc"), "date", r.get("date")));
                }
            }
            return ok(map("total", list.size(), "list", page(list, num(q, "offset", 0), num(q, "size", 10))));
        });
        on("comment/add", (q, u) -> {
            if (q.get("content") == null || q.get("content").isEmpty()) {
                return fail("empty comment");
            }
            comments.add(map("typeId", num(q, "typeId", 0), "resId", q.get("resId"), "uid", u != null ? u.get("id") : num(q, "uid", 0),
                    "uname", u != null ? u.get("name") : q.get("uname"), "desc", q.get("content"), "upnum", 0, "cid", ++seq,
                    "date", System.currentTimeMillis()));
            return Arrays.asList((Object) 1, "ok");
        });
        on("comment/reply", (q, u) -> {
            if (q.get("content") == null || q.get("content").isEmpty()) {
                return fail("empty reply");
            }
            replies.add(map("cid", q.get("cid"), "tid", ++seq, "uid", u != null ? u.get("id") : num(q, "uid", 0),
                    "uname", u != null ? u.get("name") : q.get("uid"), "desc", q.get("content"), "date", System.currentTimeMillis()));
            return Arrays.asList((Object) 1, "ok");
        });
        on("comment/agree", (q, u) -> {
            for (Map<String, Object> c : comments) {
                if (String.valueOf(c.get("cid")).equals(q.get("cid"))) {
                    List<Object> by = (List<Object>) c.computeIfAbsent("agreedBy", k -> new ArrayList<Object>());
                    if (u != null && by.contains(u.get("id"))) {
                        return fail("你已经赞过了");
                    }
                    if (u != null) {
                        by.add(u.get("id"));
                    }
                    c.put("upnum", ((Number) c.get("upnum")).intValue() + 1);
                    return Arrays.asList((Object) 1, "ok");
                }
            }
            return fail("no such comment");
        });
        on("vote/list", (q, u) -> {
            List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> v : votes) {
                if (String.valueOf(v.get("resId")).equals(q.get("resId"))) {
                    found.add(v);
                }
            }
            final boolean hot = "hot".equals(q.get("sort"));
            Collections.sort(found, (a, b) -> hot ? total(b) - total(a) : Long.compare(((Number) b.get("ctime")).longValue(), ((Number) a.get("ctime")).longValue()));
            List<Object> list = new ArrayList<Object>();
            for (Map<String, Object> v : found) {
                List<Object> items = new ArrayList<Object>();
                for (Map<String, Object> it : (List<Map<String, Object>>) v.get("items")) {
                    items.add(map("option", it.get("name"), "percent", total(v) == 0 ? 0f : Math.round(((Number) it.get("vn")).floatValue() * 1000 / total(v)) / 10f));
                }
                list.add(map("id", v.get("id"), "title", v.get("title"), "creator", v.get("creator"), "ctime", v.get("ctime"),
                        "commentNum", comments.stream().filter(c -> String.valueOf(v.get("id")).equals(String.valueOf(c.get("resId")))).count(), "totalVoteNum", v.get("people"), "items", items));
            }
            int size = num(q, "size", 10);
            return ok(map("list", page(list, num(q, "page", 0), size))); // page: the offset the lists keep (0, 10, ...)
        });
        on("vote/detail", (q, u) -> {
            Map<String, Object> v = vote(num(q, "id", 0));
            if (v == null) {
                return fail("no such vote");
            }
            List<Object> items = new ArrayList<Object>();
            List<Map<String, Object>> its = (List<Map<String, Object>>) v.get("items");
            List<Integer> mine = u == null ? null : (List<Integer>) ((Map<Object, Object>) v.get("voters")).get(u.get("id"));
            for (int i = 0; i < its.size(); i++) {
                items.add(map("id", i + 1, "name", its.get(i).get("name"), "isVoted", mine != null && mine.contains(i + 1), "vn", its.get(i).get("vn")));
            }
            int maxNum = ((Number) v.get("maxNum")).intValue();
            return ok(map("id", v.get("id"), "title", v.get("title"), "ctime", v.get("ctime"), "user", map("name", v.get("creator")),
                    "isVoted", mine != null, "items", items,
                    "maxNum", maxNum, "multOption", maxNum > 1, "totalVoteNum", v.get("people")));
        });
        on("vote/add", (q, u) -> {
            List<Object> items = new ArrayList<Object>();
            for (int i = 1; i <= num(q, "itemCount", 0); i++) {
                if (q.get("item" + i) != null) {
                    items.add(map("name", q.get("item" + i), "vn", 0));
                }
            }
            if (q.get("title") == null || q.get("title").trim().isEmpty() || items.size() < 2) {
                return fail("请填写投票标题和至少两个选项");
            }
            votes.add(map("typeId", num(q, "typeId", 0), "resId", q.get("resId"), "title", q.get("title"), "creator", u == null ? "游客" : u.get("name"),
                    "maxNum", num(q, "num", 1), "items", items, "id", ++seq, "ctime", System.currentTimeMillis(), "voters", new HashMap<Object, Object>(), "people", 0,
                    "expire", q.get("expire")));
            return Arrays.asList((Object) 1, "ok");
        });
        on("vote/post", (q, u) -> {
            Map<String, Object> v = vote(num(q, "id", 0));
            List<Integer> chosen = ids(q.get("items"));
            if (v == null || chosen.isEmpty()) {
                return fail("no such vote or option");
            }
            Map<Object, Object> voters = (Map<Object, Object>) v.get("voters");
            if (u != null && voters.containsKey(u.get("id"))) {
                return fail("你已经投过票了");
            }
            List<Map<String, Object>> its = (List<Map<String, Object>>) v.get("items");
            for (int i : chosen) {
                if (i >= 1 && i <= its.size()) {
                    its.get(i - 1).put("vn", ((Number) its.get(i - 1).get("vn")).intValue() + 1);
                }
            }
            if (u != null) {
                voters.put(u.get("id"), chosen);
            }
            v.put("people", ((Number) v.get("people")).intValue() + 1);
            return Arrays.asList((Object) 1, "ok");
        });
    }

    Map<String, Object> vote(int id) {
        for (Map<String, Object> v : votes) {
            if (((Number) v.get("id")).intValue() == id) {
                return v;
            }
        }
        return null;
    }

    static int total(Map<String, Object> v) {
        int n = 0;
        for (Map<String, Object> it : (List<Map<String, Object>>) v.get("items")) {
            n += ((Number) it.get("vn")).intValue();
        }
        return n;
    }

    // ---- remotes and IR codes ----

    /** The device type node that holds the remote, or null. */
    JsonNode typeOfRemote(int rid) {
        for (JsonNode t : remotes.get("types")) {
            if (remote(t, rid) != null) {
                return t;
            }
        }
        return null;
    }

    /** The remote's node among the type's brands, or null. */
    static JsonNode remote(JsonNode type, int rid) {
        for (JsonNode b : type.get("brands")) {
            for (JsonNode r : b.get("remotes")) {
                if (r.get("rid").asInt() == rid) {
                    return r;
                }
            }
        }
        return null;
    }

    JsonNode type(int type) {
        for (JsonNode t : remotes.get("types")) {
            if (t.get("type").asInt() == type) {
                return t;
            }
        }
        return null;
    }

    List<Integer> rids(JsonNode type, int brandId) {
        List<Integer> list = new ArrayList<Integer>();
        for (JsonNode t : remotes.get("types")) {
            if (type != null && t != type) {
                continue;
            }
            for (JsonNode b : t.get("brands")) {
                if (brandId <= 0 || b.get("brandId").asInt() == brandId) {
                    for (JsonNode r : b.get("remotes")) {
                        list.add(r.get("rid").asInt());
                    }
                }
            }
        }
        return list;
    }

    /** NEC-style pulse (µs, on/off) of the remote's address and the key's command. */
    static String pulse(int rid, int fid) {
        StringBuilder sb = new StringBuilder("9000,4500");
        int addr = rid & 0xff;
        int cmd = fid & 0xff;
        int bits = addr | ((~addr & 0xff) << 8) | (cmd << 16) | ((~cmd & 0xff) << 24);
        for (int i = 0; i < 32; i++) {
            sb.append(",560,").append(((bits >>> i) & 1) == 1 ? 1690 : 560);
        }
        return sb.append(",560").toString();
    }

    Map<String, Object> irData(int rid) {
        JsonNode t = typeOfRemote(rid);
        if (t == null) {
            return null;
        }
        List<Object> keys = new ArrayList<Object>();
        // a state-encoded AC lists only its function keys (sleep): power, mode, temperature and wind are in its state
        for (JsonNode k : remotes.get("keysets").get(remote(t, rid).path("irType").asInt() == 2 ? "ac_state" : t.get("keyset").asText())) {
            keys.add(map("fid", k.get(0).asInt(), "fkey", k.get(1).asText(), "fname", k.get(2).asText(), "format", 1,
                    "scode", null, "dcode", null, "pulse", pulse(rid, k.get(0).asInt()), "exts", map()));
        }
        // An air conditioner's IrData.type is its code version (irType: 1 plain keys, 2 state-encoded).
        int type = remote(t, rid).path("irType").asInt(t.get("type").asInt());
        return map("rid", rid, "fre", 38000, "type", type, "exts", map(), "keys", keys);
    }

    private void remoteCalls() {
        on("brand/list", (q, u) -> {
            JsonNode t = type(num(q, "type", 0));
            if (t == null) {
                return fail("no such device type");
            }
            List<Object> list = new ArrayList<Object>();
            for (JsonNode b : t.get("brands")) {
                list.add(map("brandId", b.get("brandId").asInt(), "initial", b.get("ename").asText().substring(0, 1).toUpperCase(Locale.ROOT),
                        "cname", b.get("cname").asText(), "ename", b.get("ename").asText()));
            }
            return ok(map("brandList", list));
        });
        on("brand/info", (q, u) -> {
            for (JsonNode t : remotes.get("types")) {
                for (JsonNode b : t.get("brands")) {
                    if (t.get("type").asInt() == num(q, "type", 0) && b.get("brandId").asInt() == num(q, "brandId", 0)) {
                        return ok(map("phone", "400-800-" + (1000 + b.get("brandId").asInt()),
                                "website", "http://www." + b.get("ename").asText().toLowerCase(Locale.ROOT) + ".example.com"));
                    }
                }
            }
            return fail("no such brand");
        });
        on("ir/remote", (q, u) -> {
            Map<String, Object> d = irData(num(q, "rid", 0));
            if (d != null && q.get("dev") != null) {
                ((List<Object>) d.get("keys")).removeIf(k -> !q.get("dev").equals(String.valueOf(((Map<String, Object>) k).get("fid"))));
            }
            return d == null ? fail("no such remote") : ok(d);
        });
        on("ir/remotes", (q, u) -> {
            List<Object> list = new ArrayList<Object>();
            for (int rid : ids(q.get("ids"))) {
                Map<String, Object> d = irData(rid);
                if (d != null) {
                    list.add(d);
                }
            }
            return ok(map("irDataList", list));
        });
        on("ir/match", (q, u) -> {
            int type = num(q, "type", 0);
            if (type == 1 && num(q, "brandId", 0) <= 0 && num(q, "sub", 0) > 0) {
                List<Integer> list = new ArrayList<Integer>();
                for (JsonNode s : tv.get("stbs")) {
                    if (s.get("spId").asInt() == num(q, "sub", 0)) {
                        for (JsonNode r : s.get("remotes")) {
                            if (!list.contains(r.asInt())) {
                                list.add(r.asInt());
                            }
                        }
                    }
                }
                return ok(map("rids", list));
            }
            List<Integer> list = rids(type == 0 ? null : type(type), num(q, "brandId", 0));
            return list.isEmpty() ? fail("no remote for this brand") : ok(map("rids", list));
        });
        on("ir/next", (q, u) -> {
            List<Integer> list = ids(q.get("ids"));
            list.remove((Integer) num(q, "last", -1));
            return ok(map("rids", list));
        });
        on("ir/bykey", (q, u) -> {
            // the other remotes of the broken remote's kind, when that kind's key set has the key
            List<Integer> list = new ArrayList<Integer>();
            int broken = num(q, "rid", 0);
            JsonNode t = typeOfRemote(broken);
            if (t != null) {
                for (JsonNode k : remotes.get("keysets").get(t.get("keyset").asText())) {
                    if (String.valueOf(k.get(0).asInt()).equals(q.get("fid"))) {
                        for (int rid : rids(t, 0)) {
                            if (rid != broken) {
                                list.add(rid);
                            }
                        }
                    }
                }
            }
            return ok(map("rids", list));
        });
        on("ir/add", (q, u) -> {
            reports.add("remote " + q.get("name") + " " + q.get("brandName") + " " + q.get("rid"));
            return Arrays.asList((Object) 1, "ok", ++seq);
        });
        on("ir/testkeys", (q, u) -> {
            List<Integer> cands = ids(q.get("rids"));
            if (cands.isEmpty()) {
                cands = ids(q.get("allRids"));
            }
            if (cands.isEmpty()) {
                JsonNode t = type(num(q, "type", 0));
                cands = rids(t == null ? type(2) : t, num(q, "brandId", 0));
            }
            if (cands.isEmpty()) {
                return fail("no remotes");
            }
            List<Integer> tested = ids(q.get("fids"));
            JsonNode keyset = remotes.get("keysets").get(typeOfRemote(cands.get(0)).get("keyset").asText());
            List<Object> keys = new ArrayList<Object>();
            for (JsonNode k : keyset) {
                int fid = k.get(0).asInt();
                if (tested.contains(fid) || !keys.isEmpty()) {
                    continue;
                }
                for (int rid : cands) {
                    keys.add(map("functionId", fid, "functionName", k.get(1).asText(), "displayName", k.get(2).asText(),
                            "remoteIds", String.valueOf(rid), "frequency", 38000, "pulseData", pulse(rid, fid)));
                }
            }
            StringBuilder all = new StringBuilder();
            for (int rid : cands) {
                all.append(all.length() > 0 ? "," : "").append(rid);
            }
            return ok(map("defaultRemoteId", cands.get(0), "allRemoteIds", all.toString(), "remoteKeyList", keys));
        });
    }

    // ---- areas, operators, set-top boxes, lineups ----

    JsonNode area(Map<String, String> q) {
        for (String f : new String[]{"district", "city", "prov"}) {
            for (JsonNode a : tv.get("areas")) {
                if (q.get(f) != null && !q.get(f).isEmpty() && a.get(f).asText().startsWith(q.get(f).replaceAll("[市省区]$", ""))) {
                    return a;
                }
            }
        }
        return null;
    }

    Map<String, Object> lineupData(int lid) {
        for (JsonNode l : tv.get("lineups")) {
            if (l.get("lid").asInt() == lid) {
                List<Object> list = new ArrayList<Object>();
                for (JsonNode cn : l.get("chn")) {
                    JsonNode c = channel(cn.get(0).asInt());
                    list.add(map("cid", c.get("cid").asInt(), "num", cn.get(1).asInt(), "name", c.get("name").asText(), "ctrid", c.get("ctrid").asText(),
                            "hd", c.get("hd").asInt(), "hidden", 0, "logo", baseUrl + "logo/" + c.get("cid").asInt() + ".png",
                            "type", c.get("type").asInt(), "fee", c.get("fee").asInt()));
                }
                return map("list", list);
            }
        }
        return null;
    }

    private void areaCalls() {
        on("area/id", (q, u) -> {
            JsonNode a = area(q);
            return a == null ? fail("unknown area") : ok(a.get("areaId").asInt());
        });
        on("area/sps", (q, u) -> {
            List<Object> list = new ArrayList<Object>();
            for (JsonNode s : tv.get("sps")) {
                if (s.get("areaId").asInt() == num(q, "area", 0)) {
                    list.add(map("spId", s.get("spId").asInt(), "spName", s.get("spName").asText(), "type", s.get("type").asInt()));
                }
            }
            return list.isEmpty() ? fail("no operator in this area") : ok(map("spList", list));
        });
        on("stb/list", (q, u) -> {
            List<Object> list = new ArrayList<Object>();
            for (JsonNode s : tv.get("stbs")) {
                boolean match = q.get("kw") == null ? s.get("spId").asInt() == num(q, "sp", 0)
                        : s.get("bname").asText().contains(q.get("kw")) && (num(q, "area", 0) <= 0 || spArea(s.get("spId").asInt()) == num(q, "area", 0));
                if (match) {
                    List<Object> rs = new ArrayList<Object>();
                    for (JsonNode r : s.get("remotes")) {
                        rs.add(map("rid", r.asInt()));
                    }
                    list.add(map("bid", s.get("bid").asInt(), "bname", s.get("bname").asText(), "remotes", rs));
                }
            }
            return ok(map("stbList", list));
        });
        on("stb/dvb", (q, u) -> ok(map("rids", tv.get("dvb"))));
        on("lineup/default", (q, u) -> {
            List<Object> list = new ArrayList<Object>();
            for (JsonNode c : tv.get("channels")) {
                // fl: the initial letter of the name (北京卫视 B), as the new list's A-Z index finds it
                String[] py = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c.get("name").asText().charAt(0));
                list.add(map("cid", c.get("cid").asInt(), "type", c.get("type").asInt(), "fee", c.get("fee").asInt(), "ctrid", c.get("ctrid").asText(),
                        "fl", py == null ? c.get("name").asText().substring(0, 1) : py[0].substring(0, 1).toUpperCase(Locale.ROOT), "name", c.get("name").asText(), "logo", baseUrl + "logo/" + c.get("cid").asInt() + ".png"));
            }
            return ok(map("list", list));
        });
        on("lineup/list", (q, u) -> {
            int sp = num(q, "sp", 0);
            for (JsonNode s : tv.get("stbs")) {
                if (sp <= 0 && s.get("bid").asInt() == num(q, "brandId", 0)) {
                    sp = s.get("spId").asInt();
                }
            }
            List<Object> list = new ArrayList<Object>();
            for (JsonNode s : tv.get("sps")) {
                if (sp > 0 ? s.get("spId").asInt() == sp : s.get("areaId").asInt() == num(q, "area", 0)) {
                    for (JsonNode l : tv.get("lineups")) {
                        if (l.get("lid").asInt() == s.get("lid").asInt()) {
                            list.add(map("lid", l.get("lid").asInt(), "lname", s.get("spName").asText() + " " + l.get("lname").asText()));
                        }
                    }
                }
            }
            return ok(map("lineupList", list));
        });
        on("lineup/get", (q, u) -> {
            Map<String, Object> d = lineupData(num(q, "lid", 0));
            return d == null ? fail("no such lineup") : ok(d);
        });
        on("lineup/byaddr", (q, u) -> {
            JsonNode a = area(q);
            if (a != null) {
                for (JsonNode s : tv.get("sps")) {
                    if (s.get("areaId").asInt() == a.get("areaId").asInt()) {
                        return ok(map("spId", s.get("spId").asInt(), "spName", s.get("spName").asText(), "areaId", a.get("areaId").asInt(),
                                "lid", s.get("lid").asInt(), "type", s.get("type").asInt(), "list", lineupData(s.get("lid").asInt()).get("list")));
                    }
                }
            }
            return fail("unknown area");
        });
    }

    int spArea(int spId) {
        for (JsonNode s : tv.get("sps")) {
            if (s.get("spId").asInt() == spId) {
                return s.get("areaId").asInt();
            }
        }
        return 0;
    }
}
