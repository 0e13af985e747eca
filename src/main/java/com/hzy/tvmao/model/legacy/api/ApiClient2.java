/*
 * Wraps each server endpoint in a static method. Each call builds name/value pairs with pairs,
 * sends them through body and request, and then either returns the parsed JSONArray through call,
 * or uses typed to split the array into code, message, data and token. The calls share the static
 * token: login sets it, and request attaches it to every later exchange as a header. Nothing is
 * sent while LegacyApiConfig.baseUrl is null.
 */
package com.hzy.tvmao.model.legacy.api;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hzy.tvmao.AppBuildConfig;
import com.hzy.tvmao.utils.AppLog;
import com.seldeno.app.data.BrandInfoData;
import com.seldeno.app.data.BrandList;
import com.seldeno.app.data.ChannelData;
import com.seldeno.app.data.ChannelEpg;
import com.seldeno.app.data.CommentListData;
import com.seldeno.app.data.CompetitionDetailData;
import com.seldeno.app.data.DefaultChannelList;
import com.seldeno.app.data.DramaDetailData;
import com.seldeno.app.data.DramaEpisodeData;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrDataList;
import com.seldeno.app.data.LearnData;
import com.seldeno.app.data.LineupData;
import com.seldeno.app.data.LineupList;
import com.seldeno.app.data.MovieDetailData;
import com.seldeno.app.data.ObjectHeadData;
import com.seldeno.app.data.ObjectVoteData;
import com.seldeno.app.data.ObjectVoteList;
import com.seldeno.app.data.PlayingProgramData;
import com.seldeno.app.data.PlayingTimeData;
import com.seldeno.app.data.ProgramData;
import com.seldeno.app.data.RcTestRemoteKeyList;
import com.seldeno.app.data.RemoteList;
import com.seldeno.app.data.ReplyListData;
import com.seldeno.app.data.SearchData;
import com.seldeno.app.data.SearchObjectData;
import com.seldeno.app.data.SpList;
import com.seldeno.app.data.StbList;
import com.seldeno.app.data.TvWallFavList;
import com.seldeno.app.data.TvcolumnDetailData;
import com.seldeno.app.data.TvcsectionData;
import com.seldeno.app.data.UserData;
import com.seldeno.app.data.UserLoginData;

import org.json.JSONArray;
import org.json.JSONException;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The client of the cloud server, one static method per call. Plain HTTP to
 * LegacyApiConfig.baseUrl + path: reads are GETs with a query string, writes are POSTs of a form.
 * Every reply is a JSON array [code, msg, data, token?]. Typed calls return an ApiResult whose
 * data Jackson reads from element 2; with no reply they return an ApiResult with
 * hasResponse() false, never null. Calls returning the raw JSONArray return null with no reply.
 */
public class ApiClient2 {

    /** The session token of the last login, sent with every call. */
    static String token;

    /**
     * Every reply is parsed by the app's single ObjectMapper, so its settings, such as ignoring
     * unknown fields, apply to all typed results.
     */
    private static ObjectMapper mapper() {
        return ApiClient.getInstance().getObjectMapper();
    }

    /** The body of one HTTP exchange, or null on any failure. */
    static String request(String url, Map<String, String> params, boolean post) {
        HttpURLConnection conn = null;
        try {
            // Null values are already dropped here; an empty form means a GET gets no query string
            // and a POST sends an empty body.
            String form = encode(params);
            if (!post && form.length() > 0) {
                // Uses & when the path already carries a query: "a?x=1" plus "y=2" gives
                // "a?x=1&y=2".
                url += (url.indexOf('?') < 0 ? "?" : "&") + form;
            }
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Allows 10 s to connect and 20 s to read; a timeout throws, lands in the catch, and
            // the method returns null.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            // Until a successful login sets token, requests go out without the header.
            if (token != null) {
                conn.setRequestProperty("X-Token", token);
            }
            if (post) {
                // The method and doOutput must be set before getOutputStream, which opens the
                // connection; after that they can no longer be changed.
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(form.getBytes("UTF-8"));
                out.close();
            }
            // Any status other than 200, including other 2xx codes, counts as no reply, just like
            // a network failure.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            // The body is decoded as UTF-8 whatever charset the server declares.
            return new String(readAll(conn.getInputStream()), "UTF-8");
        } catch (Exception e) {
            // Every kind of failure (bad URL, I/O, encoding) is logged and folded into null, so
            // callers cannot tell one cause from another.
            AppLog.debug("request failed: " + url + " " + e);
            return null;
        } finally {
            // Runs on every path, including the early returns and the catch.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Reads the stream to its end into memory and closes it even when a read throws, so the whole
     * body is held at once.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        try {
            // read blocks until at least one byte arrives or returns -1 at end of stream, so > 0
            // ends the loop only at the end.
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
        } finally {
            in.close();
        }
        return buf.toByteArray();
    }

    /**
     * Builds a form-encoded string in map order; URLEncoder turns a space into "+", so {kw="a b",
     * size="10"} gives "kw=a+b&size=10".
     */
    private static String encode(Map<String, String> params) throws Exception {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Skipping null values is how the endpoint methods leave optional arguments out of
                // a request.
                if (e.getValue() == null) {
                    continue;
                }
                // The separator goes only between kept pairs, so a skipped null leaves no stray &.
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        }
        return sb.toString();
    }

    /** Name/value pairs; null values are left out of the request. */
    private static Map<String, String> pairs(Object... kv) {
        // LinkedHashMap keeps the argument order in the query; a repeated name keeps its first
        // position but takes its last value.
        Map<String, String> m = new LinkedHashMap<String, String>();
        // Expects alternating name and value. An odd count throws ArrayIndexOutOfBoundsException
        // at the last name, and a name that is not a String throws ClassCastException.
        for (int i = 0; i < kv.length; i += 2) {
            // Values become text through String.valueOf, so an int 5 or a short 3 arrives as "5"
            // or "3"; callers pass numbers as they are.
            m.put((String) kv[i], kv[i + 1] == null ? null : String.valueOf(kv[i + 1]));
        }
        return m;
    }

    private static String body(String path, Map<String, String> params, boolean post) {
        // With no base URL there is no request at all, and the result is null, the same as a
        // failed exchange.
        return LegacyApiConfig.baseUrl == null ? null : request(LegacyApiConfig.baseUrl + path, params, post);
    }

    /** A call whose reply the caller reads as a JSONArray; null without a reply. */
    public static JSONArray call(String path, Map<String, String> params, boolean post) {
        String body = body(path, params, post);
        try {
            // A body that is not a JSON array, such as an HTML error page or a JSON object, also
            // yields null.
            return body == null ? null : new JSONArray(body);
        } catch (JSONException e) {
            return null;
        }
    }

    private static <T> ApiResult<T> typed(String path, Map<String, String> params, boolean post, JavaType type) {
        // Returned untouched when no body comes back, so typed calls always hand callers an
        // object, never null.
        ApiResult<T> r = new ApiResult<T>();
        String body = body(path, params, post);
        if (body == null) {
            return r;
        }
        // Set before parsing, so a reply that arrives but cannot be parsed still counts as a
        // response, with code 0.
        r.response = true;
        try {
            JsonNode node = mapper().readTree(body);
            // path() returns a missing node rather than null, so a short array yields code 0 and
            // msg "". For example, [1,"ok"] gives code 1, msg "ok" and no data.
            r.code = node.path(0).asInt();
            r.msg = node.path(1).asText("");
            JsonNode data = node.get(2);
            // data stays null when element 2 is absent or JSON null, and also when the caller
            // passed no type, as the write calls do.
            if (data != null && !data.isNull() && type != null) {
                // A shape that does not fit the type makes convertValue throw; the catch then sets
                // code 0, while msg keeps the value already read.
                r.data = mapper().convertValue(data, type);
            }
            // Element 3 is read only when it is present and not null; login then copies it into
            // the static field.
            if (node.hasNonNull(3)) {
                r.token = node.get(3).asText();
            }
        } catch (Exception e) {
            AppLog.debug("bad reply of " + path + ": " + e);
            // Overrides any code read before the failure, so a partly parsed reply reads as code
            // 0.
            r.code = 0;
        }
        return r;
    }

    private static <T> ApiResult<T> get(String path, Class<T> type, Object... kv) {
        // Turns the class into a JavaType; a null class means the reply's data is not read.
        return typed(path, pairs(kv), false, type == null ? null : mapper().constructType(type));
    }

    /**
     * Same as get, except the pairs travel as a form body.
     */
    private static <T> ApiResult<T> post(String path, Class<T> type, Object... kv) {
        return typed(path, pairs(kv), true, type == null ? null : mapper().constructType(type));
    }

    // ---- user, sync, favourites ----

    public static ApiResult<UserLoginData> login(String did, String uid, String clientId) {
        ApiResult<UserLoginData> r = post("user/login", UserLoginData.class, "did", did, "uid", uid, "clientId", clientId);
        // Only a reply that passes isOk replaces the stored token; after a failed login the
        // previous token stays and later calls keep sending it.
        if (r.isOk()) {
            token = r.token;
        }
        return r;
    }

    public static ApiResult<UserData> getUserData(String uid) {
        return get("user/info", UserData.class, "uid", uid);
    }

    public static JSONArray updateResource(String nick, String thumb, String desc, String sex, String area) {
        // Null arguments are left out of the form, so only the profile fields that are given get
        // sent.
        return call("user/update", pairs("nick", nick, "thumb", thumb, "desc", desc, "sex", sex, "area", area), true);
    }

    public static JSONArray updateUserInfo(String nick, String thumb, String desc, String sex, String area) {
        // Sends exactly the request of updateResource, with the same arguments in the same order.
        return updateResource(nick, thumb, desc, sex, area);
    }

    /** Uploads the new avatar's file (Base64 in the form); msg of the reply is the new thumb URL. */
    public static ApiResult<Object> queryResult(String filePath) {
        String data = null;
        try {
            // Loads the whole file into memory before encoding; NO_WRAP keeps the Base64 text on
            // one line with no newlines in the form value.
            data = Base64.encodeToString(readAll(new FileInputStream(filePath)), Base64.NO_WRAP);
        } catch (Exception e) {
            // On a read failure data stays null and pairs drops it, so the request still goes out
            // carrying only the file name.
            AppLog.debug("avatar not read: " + filePath + " " + e);
        }
        // getName sends only the last path element, so "dir/me.jpg" goes out as "me.jpg".
        return post("user/avatar", null, "file", new File(filePath).getName(), "data", data);
    }

    /** The user's remotes kept on the server, a List of control.bean.SyncDataBean. */
    public static ApiResult<List<Object>> queryStatus() {
        // The element type is named by a canonical string and resolved at run time; the elements
        // come back as that bean even though the declared type is List<Object>.
        return typed("sync/get", pairs(), false, mapper().getTypeFactory().constructFromCanonical("java.util.List<com.hzy.tvmao.control.bean.SyncDataBean>"));
    }

    /** Replaces the user's remotes on the server with the JSON array devsInfo. */
    public static ApiResult<Object> queryDevice(String devsInfo) {
        // devsInfo is sent unchanged as the single form value data; no type is given, so only code
        // and msg of the reply are read.
        return post("sync/put", null, "data", devsInfo);
    }

    public static ApiResult<Object> fetchKeyMap(Map<String, String> params, boolean fav) {
        // Copies params so the added entry leaves the caller's map unchanged; a null map throws
        // NullPointerException here.
        Map<String, String> m = new LinkedHashMap<String, String>(params);
        // Overwrites any fav the caller put in params: true sends "1" and false sends "0".
        m.put("fav", fav ? "1" : "0");
        return typed("fav/set", m, true, null);
    }

    public static ApiResult<TvWallFavList> getTvWallFavList(String uid, int mode, int start, int size) {
        return get("fav/list", TvWallFavList.class, "uid", uid, "mode", mode, "start", start, "size", size);
    }

    // ---- EPG and programmes ----

    public static ApiResult<ChannelEpg> getChannelEpg(int cid, String ctry, int dayOffset, String hd) {
        // hd goes out as given text, and a null hd or ctry is left out of the query.
        return get("epg/channel", ChannelEpg.class, "cid", cid, "ctry", ctry, "day", dayOffset, "hd", hd);
    }

    public static ApiResult<ProgramData> getProgramDataByLineup(String lid, String day) {
        return get("epg/day", ProgramData.class, "lid", lid, "day", day);
    }

    /** channels: "cid|typeId|num,..." */
    public static ApiResult<ProgramData> getProgramDataByChannels(String channels, String day) {
        // Same path as getProgramDataByLineup, but sends channels where that one sends lid.
        return get("epg/day", ProgramData.class, "channels", channels, "day", day);
    }

    /** channels: "cid|hd|ctry,..." */
    public static ApiResult<PlayingProgramData> fetchPlayingPrograms(String channels, String day) {
        return get("epg/playing", PlayingProgramData.class, "channels", channels, "day", day);
    }

    public static ApiResult<PlayingTimeData> fetchPlayingTimes(short typeId, String resId, int start, int count) {
        return get("epg/times", PlayingTimeData.class, "typeId", typeId, "resId", resId, "start", start, "count", count);
    }

    public static ApiResult<SearchData> fetchSearchResult(String keyword) {
        // The keyword travels percent-encoded in the query, so spaces and non-ASCII text reach the
        // server intact.
        return get("search/program", SearchData.class, "kw", keyword);
    }

    public static ApiResult<SearchObjectData> search(String name) {
        return get("search/cids", SearchObjectData.class, "name", name);
    }

    public static ApiResult<ChannelData> fetchChannelData(String keyword) {
        return get("search/channel", ChannelData.class, "kw", keyword);
    }

    public static ApiResult<DramaEpisodeData> fetchDramaEpisodes(String resId, int page) {
        return get("obj/episodes", DramaEpisodeData.class, "resId", resId, "page", page);
    }

    public static ApiResult<DramaDetailData> fetchDramaDetail(String resId) {
        // The four detail calls hit obj/detail with only resId; the result class alone decides how
        // data is read, so the caller must pick the one that matches the object.
        return get("obj/detail", DramaDetailData.class, "resId", resId);
    }

    public static ApiResult<MovieDetailData> fetchMovieDetail(String resId) {
        return get("obj/detail", MovieDetailData.class, "resId", resId);
    }

    public static ApiResult<TvcolumnDetailData> fetchTvColumnDetail(String resId) {
        return get("obj/detail", TvcolumnDetailData.class, "resId", resId);
    }

    public static ApiResult<CompetitionDetailData> fetchCompetitionDetail(String resId) {
        return get("obj/detail", CompetitionDetailData.class, "resId", resId);
    }

    public static ApiResult<TvcsectionData> fetchTvSection(String resId, String section) {
        return get("obj/section", TvcsectionData.class, "resId", resId, "section", section);
    }

    public static ApiResult<ObjectHeadData> fetchObjectHead(String resId, short typeId, int live) {
        return get("obj/head", ObjectHeadData.class, "resId", resId, "typeId", typeId, "live", live);
    }

    /** [1, msg, url] of the object's picture at size "WxH". */
    public static JSONArray postPicRequest(String typeId, String resId, String size) {
        // A GET whose raw array the caller reads; typeId is a String here, unlike the short used
        // by the other obj calls.
        return call("obj/pic", pairs("typeId", typeId, "resId", resId, "size", size), false);
    }

    // ---- comments and votes ----

    public static ApiResult<CommentListData> getComments(short typeId, String resId, int offset, int size) {
        // offset counts items here, while getVoteList pages with page and size.
        return get("comment/list", CommentListData.class, "typeId", typeId, "resId", resId, "offset", offset, "size", size);
    }

    public static ApiResult<ReplyListData> getCommentReplies(short typeId, String commentId, int offset, int size) {
        // The comment id goes out under the name cid.
        return get("comment/replies", ReplyListData.class, "typeId", typeId, "cid", commentId, "offset", offset, "size", size);
    }

    public static JSONArray postComment(short typeId, String resId, String uid, String uname, String content) {
        // A null uid or uname is left out of the form rather than sent empty.
        return call("comment/add", pairs("typeId", typeId, "resId", resId, "uid", uid, "uname", uname, "content", content), true);
    }

    public static JSONArray replyComment(short typeId, String resId, String commentId, String uid, String content) {
        return call("comment/reply", pairs("typeId", typeId, "resId", resId, "cid", commentId, "uid", uid, "content", content), true);
    }

    public static JSONArray postAgree(short typeId, String commentId) {
        return call("comment/agree", pairs("typeId", typeId, "cid", commentId), true);
    }

    /** sort: "hot" or "time". */
    public static ApiResult<ObjectVoteList> getVoteList(short typeId, String resId, String sort, int page, int size) {
        return get("vote/list", ObjectVoteList.class, "typeId", typeId, "resId", resId, "sort", sort, "page", page, "size", size);
    }

    public static ApiResult<ObjectVoteData> getVoteDetail(int id) {
        return get("vote/detail", ObjectVoteData.class, "id", id);
    }

    /** title, typeId, viewVoted, item1..n, itemCount, num, expire, resId */
    public static JSONArray addVote(Map<String, String> vote) {
        // The map is sent as it is, in its own iteration order with null values left out, so the
        // caller builds every entry, the numbered items included.
        return call("vote/add", vote, true);
    }

    /** items: the chosen item indexes, comma separated. */
    public static JSONArray postVote(int id, String items, String extra) {
        // extra may be null and is then not sent.
        return call("vote/post", pairs("id", id, "items", items, "extra", extra), true);
    }

    // ---- remotes and IR codes ----

    public static ApiResult<BrandList> getBrandList(String type) {
        return get("brand/list", BrandList.class, "type", type);
    }

    public static ApiResult<BrandInfoData> getBrandInfo(int type, int brandId) {
        return get("brand/info", BrandInfoData.class, "type", type, "brandId", brandId);
    }

    public static ApiResult<IrData> getIrData(String rid) {
        return get("ir/remote", IrData.class, "rid", rid);
    }

    /** The remote's data holding only the key whose fid is devCode. */
    public static ApiResult<IrData> fetchSingleBrokenIr(String rid, String devCode) {
        // Same path as getIrData plus dev, so a null devCode makes it the plain getIrData request.
        return get("ir/remote", IrData.class, "rid", rid, "dev", devCode);
    }

    public static ApiResult<IrDataList> getRemoterById(String rid) {
        // Sends the single rid under ids, which makes it the same request as
        // fetchRemotesByIds(rid).
        return get("ir/remotes", IrDataList.class, "ids", rid);
    }

    public static ApiResult<IrDataList> fetchRemotesByIds(String ids) {
        return get("ir/remotes", IrDataList.class, "ids", ids);
    }

    public static ApiResult<RemoteList> fetchRemoteIds(int type, int brandId, int model, int country) {
        // Same path as getRemoteList, but sends model where that one sends sub, and sends country
        // under the name area.
        return get("ir/match", RemoteList.class, "type", type, "brandId", brandId, "model", model, "area", country);
    }

    public static ApiResult<RemoteList> getRemoteList(int type, int brandId, int sub, int area) {
        return get("ir/match", RemoteList.class, "type", type, "brandId", brandId, "sub", sub, "area", area);
    }

    /** The digital TV boxes' remotes, as a box added by that row is matched (its change of code). */
    public static ApiResult<RemoteList> fetchRemoteList() {
        // Sends no parameters; fetchDeviceData calls the same path with area and sp.
        return get("stb/dvb", RemoteList.class);
    }

    /** The remotes to test after lastTestedId, leaving out the ids tested already. */
    public static ApiResult<RemoteList> getIrCodeList(int mode, int lastTestedId, String testedIds) {
        // testedIds goes out as one string under ids, in whatever format the caller built it.
        return get("ir/next", RemoteList.class, "mode", mode, "last", lastTestedId, "ids", testedIds);
    }

    /** Remotes of the device type of remote rid that have the key fid (replacements of a broken key). */
    public static ApiResult<RemoteList> fetchBrokenKeyRemotes(String room, String rid, String fid) {
        return get("ir/bykey", RemoteList.class, "room", room, "rid", rid, "fid", fid);
    }

    public static ApiResult<Object> addRemoter(String remoterName, String brandName, String lineupName, String deviceName,
                                               String rid, String spName, int areaId, int type) {
        // No result type is given, so only code and msg of the reply are read; areaId goes out
        // under the name area.
        return post("ir/add", null, "name", remoterName, "brandName", brandName, "lineupName", lineupName,
                "deviceName", deviceName, "rid", rid, "spName", spName, "area", areaId, "type", type);
    }

    /** The keys to test next when matching a remote of a brand and device type. */
    public static ApiResult<RcTestRemoteKeyList> fetchTestKeys(String brandId, String type, String confirmRid, String rids,
                                                               String testedFids, String allRids, int areaId, int spId) {
        // A null String argument is left out of the query, while the two ints are always sent, 0
        // included.
        return get("ir/testkeys", RcTestRemoteKeyList.class, "brandId", brandId, "type", type, "confirm", confirmRid,
                "rids", rids, "fids", testedFids, "allRids", allRids, "area", areaId, "sp", spId);
    }

    // ---- area, set-top boxes, lineups ----

    public static ApiResult<Integer> fetchAreaId(String province, String city, String district) {
        // The Integer is read from element 2 by convertValue, so [1,"",42] gives data 42; a
        // missing element leaves data null.
        return get("area/id", Integer.class, "prov", province, "city", city, "district", district);
    }

    public static ApiResult<SpList> fetchSpList(int areaId) {
        return get("area/sps", SpList.class, "area", areaId);
    }

    public static ApiResult<StbList> fetchStbList(int spId) {
        return get("stb/list", StbList.class, "sp", spId);
    }

    public static ApiResult<StbList> fetchStbList(String keyword, int areaId) {
        // Same path as the sp overload, but searches by keyword and area.
        return get("stb/list", StbList.class, "kw", keyword, "area", areaId);
    }

    public static ApiResult<RemoteList> fetchDeviceData(int areaId, int spId) {
        return get("stb/dvb", RemoteList.class, "area", areaId, "sp", spId);
    }

    public static ApiResult<DefaultChannelList> fetchDefaultChannels(int areaId, int stbId) {
        return get("lineup/default", DefaultChannelList.class, "area", areaId, "stb", stbId);
    }

    public static ApiResult<LineupList> fetchLineupList(int spId, int areaId) {
        // Takes (spId, areaId), while the three-int overload takes areaId before spId; both send
        // sp before area.
        return get("lineup/list", LineupList.class, "sp", spId, "area", areaId);
    }

    public static ApiResult<LineupList> fetchLineupList(int brandId, int areaId, int spId) {
        return get("lineup/list", LineupList.class, "brandId", brandId, "sp", spId, "area", areaId);
    }

    public static ApiResult<LineupData> fetchLineupData(int lid) {
        return get("lineup/get", LineupData.class, "lid", lid);
    }

    public static ApiResult<LearnData> fetchLearnData(String province, String city, String district) {
        return get("lineup/byaddr", LearnData.class, "prov", province, "city", city, "district", district);
    }

    // ---- upgrade, reports ----

    /** Sends the voice script's version and the app's own version. */
    public static JSONArray checkUpgrade(int scriptVersion) {
        // A GET carrying the script version and AppBuildConfig.versionCode; the raw array goes
        // back to the caller to read.
        return call("app/upgrade", pairs("script", scriptVersion, "version", AppBuildConfig.versionCode), false);
    }

    public static ApiResult<Object> reportUserAction(String uid, String action, String data) {
        // No result type is given, so only code and msg are read; a null data argument is not
        // sent.
        return post("log/action", null, "uid", uid, "action", action, "data", data);
    }

    public static ApiResult<Object> sendReport(String type, String info, String extra, int uid) {
        // uid is an int here and always sent, 0 included, unlike the String uid of
        // reportUserAction, which is dropped when null.
        return post("log/report", null, "type", type, "info", info, "extra", extra, "uid", uid);
    }
}
