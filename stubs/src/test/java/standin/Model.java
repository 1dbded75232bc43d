// Stand-in for the video-wall servers' data: one in-memory model behind VmServer and ShadowSDKWrapper, loaded from seed.json.
package standin;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Model {
    public static final String NONE = "INVALID_CAMERA_CODE";
    static final Gson G = new Gson();
    private static Model inst;

    /** The shared model, loaded on first use from the file named by -Dstandin.seed. */
    public static synchronized Model get() {
        if (inst == null) {
            try (Reader r = new FileReader(System.getProperty("standin.seed", "stubs/src/test/resources/seed.json"))) {
                inst = G.fromJson(r, Model.class);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            for (Wall w : inst.walls) {
                w.windows.forEach(Model::fix);
                for (Scene s : w.scenes) {
                    s.windows.forEach(Model::fix);
                    if (s.id == w.scene && s.windows.isEmpty()) s.windows = inst.copy(w.windows);
                }
            }
        }
        return inst;
    }

    /** Drops all changes: the next get() reloads the seed. */
    public static synchronized void reset() {
        inst = null;
    }

    public static class User { public String name, password, code; }
    public static class Org { public int id; public String code, name, parent = ""; }
    public static class Device { public int id, type, sub, status = 1; public String code, name, org; public List<String> channels = new ArrayList<>(); }
    public static class Camera {
        public int id, type = 1, status = 1, streams = 1;
        public String code, name, org;
        public boolean ptz() { return type == 2 || type == 4; }
    }
    public static class Switch { public String code, name, org; }
    public static class Screen { public String code, name; public int vo, status = 1; }
    /** cam: camera or switch code, or NONE; back: "begin~end" of a playback sent to the pane. */
    public static class Pane { public String cam = NONE, back; public int stream, seq, seqStatus; }
    /** mod: VMS pane mode (VM split type * 100); zoom: 1-based zoomed pane, 0 for none. */
    public static class Window {
        public int id, mod = 100, level = 1, alpha, x1, y1, x2, y2, zoom;
        public String code, name;
        public List<Pane> panes = new ArrayList<>();
    }
    public static class Scene { public int id; public String name; public List<Window> windows = new ArrayList<>(); }
    /** status: 0 stopped, 1 running, 2 paused. */
    public static class Poll { public String code, name; public int scene, status; }
    public static class Wall {
        public int id, rows = 1, cols = 1, online = 1, scene, resolution = 7, maxWindows = 16, power = 1, seq, seqStatus, seqEnable;
        public boolean roaming;
        public String code, name, device, paneTypes = "100,400,900,1600";
        public List<Screen> screens = new ArrayList<>();
        public List<Window> windows = new ArrayList<>();
        public List<Scene> scenes = new ArrayList<>();
        public List<Poll> polls = new ArrayList<>();
    }
    public static class Seq { public int id; public String name; }
    public static class Key { public int num; public String cam; }
    public static class Record { public String cam, start, end; public int type = 1; }

    public List<User> users = new ArrayList<>();
    public List<Org> orgs = new ArrayList<>();
    public List<Device> devices = new ArrayList<>();
    public List<Camera> cameras = new ArrayList<>();
    public List<Switch> switches = new ArrayList<>();
    public List<Wall> walls = new ArrayList<>();
    public List<Seq> sequences = new ArrayList<>();
    public List<Key> keys = new ArrayList<>();
    public List<Record> records = new ArrayList<>();
    public String rtsp = "rtsp://127.0.0.1:8554/%s";
    /** Recorded (read by tests while the server thread writes): PTZ commands "camCode cmd speed", alarm subscription (URL, or "sdk"), live streams, player pool size. */
    public List<String> ptz = new java.util.concurrent.CopyOnWriteArrayList<>();
    public String alarm;
    public Map<String, String> live = new java.util.concurrent.ConcurrentHashMap<>();
    public int players;

    static <T> T find(List<T> l, Predicate<T> p) {
        return l.stream().filter(p).findFirst().orElse(null);
    }

    public Wall wall(String c) { return find(walls, x -> x.code.equals(c)); }
    public Wall wall(int id) { return find(walls, x -> x.id == id); }
    public Camera cam(String c) { return find(cameras, x -> x.code.equals(c)); }
    public Camera cam(int id) { return find(cameras, x -> x.id == id); }
    public Device dev(String c) { return find(devices, x -> x.code.equals(c)); }
    public Device devOf(String cam) { return find(devices, x -> x.channels.contains(cam)); }
    public Org org(String c) { return find(orgs, x -> x.code.equals(c)); }
    public Org org(int id) { return find(orgs, x -> x.id == id); }
    public Switch sw(String c) { return find(switches, x -> x.code.equals(c)); }
    public Seq seq(int id) { return find(sequences, x -> x.id == id); }
    public Window win(Wall w, String c) { return find(w.windows, x -> x.code.equals(c)); }
    public Window win(Wall w, int id) { return find(w.windows, x -> x.id == id); }
    public Scene scene(Wall w, int id) { return find(w.scenes, x -> x.id == id); }

    /** Adds a window with the next free id; a missing code becomes the id. */
    public Window open(Wall w, String code) {
        Window v = new Window();
        v.id = w.windows.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        v.code = code == null || code.isEmpty() ? "" + v.id : code;
        w.windows.removeIf(x -> x.code.equals(v.code));
        w.windows.add(v);
        split(v, 100);
        return v;
    }

    static void fix(Window v) {
        if (v.code == null) v.code = "" + v.id;
        split(v, v.mod);
    }

    /** Sets the pane mode and grows or cuts the panes to mod / 100 (at least one). */
    public static void split(Window v, int mod) {
        v.mod = mod;
        int n = Math.max(1, mod / 100);
        while (v.panes.size() < n) v.panes.add(new Pane());
        while (v.panes.size() > n) v.panes.remove(n);
    }

    public List<Window> copy(List<Window> l) {
        return G.fromJson(G.toJson(l), new TypeToken<List<Window>>() { }.getType());
    }

    public Scene newScene(Wall w) {
        Scene s = new Scene();
        s.id = walls.stream().flatMap(x -> x.scenes.stream()).mapToInt(x -> x.id).max().orElse(0) + 1;
        w.scenes.add(s);
        return s;
    }

    public void start(Wall w, Scene s) {
        w.windows = copy(s.windows);
        w.scene = s.id;
    }

    public String url(Camera k) { return String.format(rtsp, k.code); }
    public String url(Camera k, long from, long to) { return url(k) + "?start=" + from + "&end=" + to; }

    public static long sec(String t) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t).getTime() / 1000;
        } catch (ParseException e) {
            throw new IllegalArgumentException(t);
        }
    }

    public static String time(long sec) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(sec * 1000));
    }

    /** Recordings of a camera that overlap [from, to] (epoch seconds). */
    public List<Record> records(String cam, long from, long to) {
        return records.stream().filter(r -> r.cam.equals(cam) && sec(r.start) <= to && sec(r.end) >= from).toList();
    }
}
