// Stand-in for the VM/VMSU server: answers the REST calls of RestApiService and BCPApiService on 127.0.0.1 from Model.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static java.nio.charset.StandardCharsets.UTF_8;
import static standin.Model.NONE;

public class VmServer implements HttpHandler {
    static final Gson G = new Gson();
    final List<HttpServer> servers = new ArrayList<>();
    final Set<String> codes = new HashSet<>();
    /** Issued access tokens → user. */
    public final Map<String, Model.User> tokens = new HashMap<>();
    /** Paths of the calls received, in order (without the leading /VIID/). */
    public final List<String> calls = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The body of the last call to each path. */
    public final Map<String, JsonObject> last = new java.util.concurrent.ConcurrentHashMap<>();
    /** Acts as an old server: 404 on the V2 login and the keep-alive, so the app falls back to V1. */
    public boolean v1Only;

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static int port() {
        return Integer.getInteger("standin.vm.port", 8088);
    }

    /** Listens on 127.0.0.1 at port() and at 80 (BCP playback); 80 is skipped with a message when it can't be bound. */
    public VmServer start() throws IOException {
        // -Dstandin.bcp.port=0 leaves port 80 alone (for runs side by side on one machine).
        int bcp = Integer.getInteger("standin.bcp.port", 80);
        for (int p : new LinkedHashSet<>(bcp == 0 ? List.of(port()) : List.of(port(), bcp))) {
            try {
                HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", p), 0);
                s.createContext("/", this);
                s.start();
                servers.add(s);
            } catch (IOException e) {
                if (p != 80) throw e;
                System.err.println("standin: port 80 not bound, BCP playback unanswered: " + e);
            }
        }
        return this;
    }

    public void stop() {
        servers.forEach(s -> s.stop(0));
        servers.clear();
    }

    public Model model() {
        return Model.get();
    }

    /** POSTs a NotifyBean (object, map or JSON text) to the port and path of the subscribed URL, on 127.0.0.1; returns the HTTP status. */
    public int pushAlarm(Object notify) throws IOException {
        if (model().alarm == null) throw new IllegalStateException("no alarm subscription");
        URI u = URI.create(model().alarm.replace("://:", "://127.0.0.1:"));
        HttpURLConnection c = (HttpURLConnection) new URL("http", "127.0.0.1", u.getPort() < 0 ? 80 : u.getPort(), u.getRawPath()).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream o = c.getOutputStream()) {
            o.write((notify instanceof String ? (String) notify : G.toJson(notify)).getBytes(UTF_8));
        }
        return c.getResponseCode();
    }

    @Override
    public void handle(HttpExchange x) throws IOException {
        Object r;
        int st = 200;
        try {
            String path = x.getRequestURI().getPath().replaceFirst("^/+(VIID/)?", "");
            Map<String, String> q = new HashMap<>();
            String raw = x.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
            calls.add(path);
            String text = new String(x.getRequestBody().readAllBytes(), UTF_8);
            JsonObject b = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            last.put(path, b);
            synchronized (Model.class) {
                r = route(path, q, b, x.getRequestHeaders().getFirst("Authorization"), x);
            }
        } catch (Fail f) {
            st = f.code == 401 || f.code == 404 ? f.code : 200;
            r = err(f.code, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            st = 500;
            r = err(500, e.toString());
        }
        byte[] out = G.toJson(r).getBytes(UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        x.sendResponseHeaders(st, out.length);
        x.getResponseBody().write(out);
        x.close();
    }

    Object route(String p, Map<String, String> q, JsonObject b, String tok, HttpExchange x) {
        Model m = model();
        if (v1Only && (p.equals("login/v2") || p.equals("hadesadapter/user/keepalive"))) throw new Fail(404, "Not Found");
        Model.User u = tokens.get(tok);
        if (p.startsWith("login")) return login(m, b);
        if (u == null) throw new Fail(401, "Unauthorized");
        if (p.startsWith("ptz/ctrl/")) {
            Model.Camera k = cam(p.substring(9));
            if (!k.ptz()) throw new Fail(4669, "Camera has no PTZ");
            m.ptz.add(k.code + " " + i(b, "PTZCmdID") + " " + i(b, "PTZCmdPara1"));
            return ok(null);
        }
        if (p.startsWith("org/del/")) {
            if (!m.orgs.removeIf(o -> o.code.equals(p.substring(8)))) throw new Fail(4669, "No such organisation");
            return ok(null);
        }
        switch (p) {
            case "hadesadapter/user/keepalive":
                return ok(null);
            case "logout":
                tokens.remove(tok);
                return ok(null);
            case "hadesadapter/user/query/logininfo":
                return ok(m("UserIpAddress", x.getRemoteAddress().getAddress().getHostAddress(), "UserCode", u.code, "UserName", u.name, "UserLoginCode", tok));
            case "xware/query/tvwall/list":
                return ok(page(m.walls.stream().map(w -> m("TVWallOnline", w.online, "BaseInfo", base(w))).toList(), cond(q)));
            case "xware/query/tvwall": {
                Model.Wall w = wall(q.get("tvWallCode"));
                return ok(m("DevCode", w.device, "BaseInfo", base(w), "MosaicScreenInfo", w.windows.stream().map(v -> win(w, v)).toList(),
                        "TVWallPollStatus", w.polls.stream().anyMatch(l -> l.status != 0) ? 1 : 0, "WindowsNum", w.windows.size()));
            }
            case "xware/query/ability": {
                Model.Wall w = Model.find(m.walls, a -> a.device.equals(q.get("code")));
                if (w == null) throw new Fail(4669, "No such device");
                return ok(m("DeviceCode", w.device, "SupportPaneTypes", w.paneTypes, "WindowRoamingCapabilities", w.roaming ? 1 : 0,
                        "MaxWindowsNums", w.maxWindows, "MinWindowWidth", 0, "MinWindowHeight", 0));
            }
            case "common/setManualSwitchDACT":
                wall(s(b, "TVWallCode")).power = i(b, "ManualOperateType");
                return ok(null);
            case "xware/open/window": {
                Model.Wall w = wall(s(b, "TVWallCode"));
                if (w.windows.size() >= w.maxWindows) throw new Fail(4669, "Too many windows");
                Model.Window v = m.open(w, s(b, "WindowCode"));
                put(v, b);
                return ok(win(w, v));
            }
            case "xware/open/all/windows": {
                Model.Wall w = wall(s(b, "WallCode"));
                JsonArray a = b.getAsJsonArray("WindowsInfoList");
                int n = Math.min(i(b, "WindowNum"), a.size());
                if (w.windows.size() + n > w.maxWindows) throw new Fail(4669, "Too many windows");
                for (int k = 0; k < n; k++) put(m.open(w, s(a.get(k).getAsJsonObject(), "WindowCode")), a.get(k).getAsJsonObject());
                return ok(null);
            }
            case "xware/close/window": {
                Model.Wall w = wall(q.get("tvWallCode"));
                if (!w.windows.removeIf(v -> v.code.equals(q.get("windowCode")))) throw new Fail(4661, "No such window");
                return ok(null);
            }
            case "xware/closed/all/windows": case "closed/all/windows":
                wall(q.get("code")).windows.clear();
                return ok(null);
            case "xware/mod/window": {
                JsonObject wi = JsonParser.parseString(q.get("windowInfo")).getAsJsonObject();
                put(win(wall(s(wi, "TVWallCode")), s(wi, "WindowCode")), wi);
                return ok(null);
            }
            case "xware/zoom/window/dact":
                win(wall(s(b, "TVWallCode")), s(b, "WindowCode")).zoom = i(b, "ZoomMode") == 1 ? i(b, "ZoomSplitNum") : 0;
                return ok(null);
            case "A8/monitor/start": case "A8/monitor/stop": case "xware/start/a8switch": case "xware/stop/a8switch": {
                String[] mc = String.valueOf(s(b, "MonitorCode")).split("!");
                if (mc.length != 2) throw new Fail(4669, "Bad MonitorCode");
                Model.Pane pa = pane(win(wall(s(b, "TVWallCode")), mc[0]), Integer.parseInt(mc[1]) - 1);
                String c = s(b, p.startsWith("A8") ? "CameraCode" : "SwitchResCode");
                if (p.contains("stop")) c = NONE;
                else if (p.startsWith("A8") ? m.cam(c) == null : m.sw(c) == null) throw new Fail(4669, "No such resource " + c);
                pa.cam = c;
                pa.stream = i(b, "StreamType");
                pa.back = null;
                return ok(null);
            }
            case "A8/scene/list": {
                Model.Wall w = wall(q.get("code"));
                return ok(m("num", w.scenes.size(), "infos", w.scenes.stream().map(c -> m("TVWallCode", w.code, "SceneId", c.id, "TVWallName", c.name)).toList()));
            }
            case "A8/tvwall/start": {
                Model.Wall w = wall(q.get("code"));
                m.start(w, scene(w, Integer.parseInt(q.get("id"))));
                return ok(null);
            }
            case "xware/tvwall/scene/save": {
                Model.Wall w = wall(s(b, "TVWallCode"));
                Model.Scene c = i(b, "SceneID") == 0 ? m.newScene(w) : scene(w, i(b, "SceneID"));
                if (s(b, "SceneName") != null && !s(b, "SceneName").isEmpty()) c.name = s(b, "SceneName");
                c.windows = m.copy(w.windows);
                return m("ErrCode", 0, "ErrMsg", "", "sceneId", c.id);
            }
            case "xware/update/tvwall/scenename": {
                Model.Wall w = wall(s(b, "TVWallCode"));
                scene(w, i(b, "SceneID")).name = s(b, "SceneName");
                return ok(null);
            }
            case "xware/query/tvwall/scenegroup": {
                Model.Wall w = q.get("code") == null ? m.walls.get(0) : wall(q.get("code"));
                return ok(m("TVWallCode", w.code, "TVWallSceneGroupCode", w.code + "_G", "TVWallSceneGroupName", w.name, "SceneGroupStatus", 0,
                        "SceneNum", w.scenes.size(), "TVWallSceneGroupRes", w.scenes.stream().map(c -> m("SceneId", c.id, "SceneName", c.name, "SceneSeqId", c.id, "InterVal", 30)).toList()));
            }
            case "xware/query/scene/poll/v2": {
                Model.Wall w = wall(q.get("tvWallCode"));
                List<Object> infos = new ArrayList<>();
                for (Model.Scene c : w.scenes) {
                    List<Object> it = w.polls.stream().filter(l -> l.scene == c.id).map(l -> (Object) m("SceneID", l.scene, "PollResName", l.name,
                            "PollResCode", l.code, "SwitchID", "", "PollType", 0, "PollResStatus", l.status)).toList();
                    if (!it.isEmpty()) infos.add(m("SceneID", c.id, "PollResNumInScene", it.size(), "TVWallCode", w.code, "PollItemInfo", it));
                }
                return ok(m("num", infos.size(), "infos", infos));
            }
            case "xware/process/poll": {
                String c = s(b, "PollResCode");
                int t = i(b, "ProcessType");
                List<Model.Poll> ls = m.walls.stream().flatMap(w -> w.polls.stream()).filter(l -> l.code.equals(c) || c.equals("" + l.scene)).toList();
                if (ls.isEmpty()) throw new Fail(4669, "No such poll");
                for (Model.Poll l : ls) {
                    if (t > 1 && l.status == 0) throw new Fail(5103, "Poll stopped");
                    l.status = t == 0 ? 0 : t == 4 ? 2 : 1;
                }
                return ok(null);
            }
            case "query":
                return ok(page(query(m, q.get("org"), cond(q)), cond(q)));
            case "xware/query/dact": {
                Model.Device d = dev(q.get("dactCode"));
                return ok(m("DACTCode", d.code, "DACTName", d.name, "DACTECCode", d.code, "OrgCode", d.org, "IsOnline", d.status, "DeviceType", d.type, "DeviceSubType", d.sub));
            }
            case "xware/query/camera/channel/list":
                return ok(page(dev(q.get("devCode")).channels.stream().map(m::cam).filter(k -> k != null)
                        .map(k -> m("CamCode", k.code, "CamName", k.name, "CamType", k.type)).toList(), null));
            case "hadesadapter/keyboard/query/camera/list":
                return ok(page(m.keys.stream().map(k -> m("KeyboardControlNumber", "" + k.num, "KeyboardCameraCode", k.cam)).toList(), cond(q)));
            case "live/start": {
                Model.Camera k = cam(s(b, "CameraCode"));
                String ch = "CH" + (m.live.size() + 1) + "_" + k.code;
                m.live.put(ch, k.code);
                return ok(m("RtspURL", m.url(k) + "?stream=" + i(b, "StreamType"), "ChannelCode", ch));
            }
            case "live/stop":
                m.live.remove(s(b, "ChannelCode"));
                return ok(null);
            case "live/player/build":
                m.players = i(b, "Num");
                return ok(null);
            case "live/player/release":
                m.players = 0;
                return ok(null);
            case "alarm/open":
                m.alarm = s(b, "Data");
                return ok(null);
            case "alarm/close":
                m.alarm = null;
                return ok(null);
            case "vod/record/query": {
                Model.Camera k = cam(s(b, "CamCode"));
                return ok(page(m.records(k.code, Model.sec(s(b, "BeginTime")), Model.sec(s(b, "EndTime"))).stream().map(r -> m("FileName",
                        k.code + "_" + r.start.replaceAll("\\D", ""), "StartTime", r.start, "EndTime", r.end, "Spec", "", "Size", 0)).toList(), b));
            }
            case "vod/record/url": {
                Model.Camera k = cam(s(b, "CamCode"));
                return ok(m("URL", m.url(k, Model.sec(s(b, "BeginTime")), Model.sec(s(b, "EndTime"))), "DecoderTag", "",
                        "VodSeverIP", m("ServerIp", "127.0.0.1", "ServerPort", 8554)));
            }
            case "BCP/TVWall/PlaybcakToTvWall": {
                Model.Pane pa = pane(win(wall(s(b, "TVWallCode")), s(b, "WindowCode")), i(b, "SplitIndex") - 1);
                JsonObject t = b.getAsJsonObject("RecTimeSlice");
                pa.cam = cam(s(b, "CameraCode")).code;
                pa.back = s(t, "BeginTime") + "~" + s(t, "EndTime");
                return ok(null);
            }
            default:
                throw new Fail(404, "Not Found");
        }
    }

    Object login(Model m, JsonObject b) {
        String name = s(b, "UserName"), code = s(b, "AccessCode");
        if (name == null) {
            String c = UUID.randomUUID().toString().replace("-", "");
            codes.add(c);
            return m("ErrCode", 0, "ErrMsg", "", "AccessCode", c);
        }
        if (!codes.remove(code)) throw new Fail(4669, "Invalid access code");
        Model.User u = Model.find(m.users, x -> x.name.equals(name));
        if (u == null || !md5(name + u.password + code).equalsIgnoreCase(s(b, "LoginSignature"))) throw new Fail(50004, "Wrong user name or password");
        String t = UUID.randomUUID().toString();
        tokens.put(t, u);
        return m("ErrCode", 0, "ErrMsg", "", "AccessToken", t);
    }

    static String md5(String s) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Orgs and NVRs (type "1"; orgs only with QueryType 1 = "1"), cameras ("1001") or switches ("2001") under org; cameras also under an NVR's code. */
    static List<Object> query(Model m, String org, JsonObject c) {
        String type = "", code = null, name = null;
        boolean orgsOnly = false;
        for (JsonElement e : c != null && c.has("Condition") ? c.getAsJsonArray("Condition") : new JsonArray()) {
            JsonObject d = e.getAsJsonObject();
            if (i(d, "QueryType") == 256) type = s(d, "QueryData");
            else if (i(d, "QueryType") == 0) code = s(d, "QueryData");
            else if (i(d, "QueryType") == 1 && i(d, "LogicFlag") == 5) name = s(d, "QueryData");
            else if (i(d, "QueryType") == 1) orgsOnly = "1".equals(s(d, "QueryData"));
        }
        List<Object> r = new ArrayList<>();
        if (type.equals("1")) {
            for (Model.Org o : m.orgs) if (org == null || org.equals(o.parent)) r.add(res(o.code, o.name, 1, 0, 1, 0, o.parent));
            for (Model.Device d : m.devices) if (!orgsOnly && d.type == 0 && (org == null || org.equals(d.org))) r.add(res(d.code, d.name, 10001, 0, d.status, 0, d.org));
        }
        if (type.equals("1001")) for (Model.Camera k : m.cameras) {
            Model.Device d = m.devOf(k.code);
            if ((org == null || org.equals(k.org) || d != null && org.equals(d.code)) && (code == null || code.equals(k.code)) && (name == null || k.name.contains(name)))
                r.add(res(k.code, k.name, 1001, k.type, k.status, k.streams, k.org));
        }
        if (type.equals("2001")) for (Model.Switch s : m.switches) if (org == null || org.equals(s.org)) r.add(res(s.code, s.name, 2001, 0, 1, 0, s.org));
        return r;
    }

    static Map<String, Object> res(String code, String name, int type, int sub, int status, int streams, String org) {
        return m("ResItemV1", m("ResCode", code, "ResName", name, "ResType", type, "ResSubType", sub, "ResStatus", status, "StreamNum", streams, "OrgCode", org));
    }

    static Map<String, Object> base(Model.Wall w) {
        return m("TVWallCode", w.code, "TVWallName", w.name, "DevCode", w.device, "TvWallRows", w.rows, "TvWallColumns", w.cols, "SceneId", w.scene,
                "ControlType", w.roaming ? 1 : 2, "Resolution", w.resolution,
                "ScreenInfo", w.screens.stream().map(s -> m("ScreenCode", s.code, "ScreenName", s.name, "Status", s.status)).toList());
    }

    static Map<String, Object> win(Model.Wall w, Model.Window v) {
        Model m = Model.get();
        List<Object> cams = new ArrayList<>();
        for (Model.Pane p : v.panes) {
            Model.Camera k = m.cam(p.cam);
            Model.Switch s = m.sw(p.cam);
            cams.add(m("CamCode", k != null ? k.code : s != null ? "INVALID_SWITCH_RES_CODE" : p.cam, "CamName", k != null ? k.name : s != null ? s.name : "",
                    "Status", k != null ? k.status : s != null ? 1 : 0, "CameraReserved", ""));
        }
        return m("WindowCode", v.code, "TVWallCode", w.code, "Position", m("TopLeftX", v.x1, "TopLeftY", v.y1, "BottomRightX", v.x2, "BottomRightY", v.y2),
                "SplitType", v.mod / 100, "Level", v.level, "Transparency", v.alpha, "IsUsedAlarm", 0, "WindowReserved", "",
                "ZoomSplitNum", v.zoom, "ZoomMode", v.zoom > 0 ? 1 : 0, "CamUnitInfo", cams);
    }

    /** Takes position, split, level and transparency from a WindowInfo JSON. */
    static void put(Model.Window v, JsonObject b) {
        if (b.has("Position")) {
            JsonObject po = b.getAsJsonObject("Position");
            v.x1 = i(po, "TopLeftX");
            v.y1 = i(po, "TopLeftY");
            v.x2 = i(po, "BottomRightX");
            v.y2 = i(po, "BottomRightY");
        }
        if (b.has("SplitType")) Model.split(v, i(b, "SplitType") * 100);
        if (b.has("Level")) v.level = i(b, "Level");
        if (b.has("Transparency")) v.alpha = i(b, "Transparency");
    }

    static Model.Wall wall(String c) {
        Model.Wall w = Model.get().wall(c);
        if (w == null) throw new Fail(4669, "No such TV wall " + c);
        if (w.online == 0) throw new Fail(4669, "TV wall offline");
        return w;
    }

    static Model.Window win(Model.Wall w, String c) {
        Model.Window v = Model.get().win(w, c);
        if (v == null) throw new Fail(4661, "No such window " + c);
        return v;
    }

    static Model.Pane pane(Model.Window v, int i) {
        if (i < 0 || i >= v.panes.size()) throw new Fail(4669, "No such pane");
        return v.panes.get(i);
    }

    static Model.Scene scene(Model.Wall w, int id) {
        Model.Scene s = Model.get().scene(w, id);
        if (s == null) throw new Fail(4669, "No such scene " + id);
        return s;
    }

    static Model.Camera cam(String c) {
        Model.Camera k = Model.get().cam(c);
        if (k == null) throw new Fail(4669, "No such camera " + c);
        return k;
    }

    static Model.Device dev(String c) {
        Model.Device d = Model.get().dev(c);
        if (d == null) throw new Fail(4669, "No such device " + c);
        return d;
    }

    static JsonObject cond(Map<String, String> q) {
        return q.get("condition") == null ? null : JsonParser.parseString(q.get("condition")).getAsJsonObject();
    }

    /** One page of l, from PageFirstRowNumber, PageRowNum rows (all when 0). */
    static Map<String, Object> page(List<?> l, JsonObject c) {
        int f = Math.min(i(c, "PageFirstRowNumber"), l.size()), n = i(c, "PageRowNum");
        List<?> s = l.subList(f, n > 0 ? Math.min(l.size(), f + n) : l.size());
        return m("RspPageInfo", m("TotalRowNum", l.size(), "RowNum", s.size()), "InfoList", s);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int i(JsonObject o, String k) {
        String v = s(o, k);
        return v == null || v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) r.put((String) kv[k], kv[k + 1]);
        return r;
    }

    static Map<String, Object> ok(Object result) {
        return m("ErrCode", 0, "ErrMsg", "", "Result", result);
    }

    static Map<String, Object> err(int code, String msg) {
        return m("ErrCode", code, "ErrMsg", msg);
    }
}
