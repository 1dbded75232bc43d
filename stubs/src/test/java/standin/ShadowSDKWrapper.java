// Stand-in for the VMS native SDK (libsdk3 and the libraries it loads): a Robolectric shadow of SDKWrapper answering every native from Model.
package standin;

import com.dallefen.sdk3.SDKWrapper;
import com.dallefen.sdk3.model.BindWndSequenceBean;
import com.dallefen.sdk3.model.ChannelInfoBean;
import com.dallefen.sdk3.model.ChannelRecordDay;
import com.dallefen.sdk3.model.DeviceCapabilitySetBean;
import com.dallefen.sdk3.model.DeviceInfoBean;
import com.dallefen.sdk3.model.KeyboardCameraBean;
import com.dallefen.sdk3.model.LoginModel;
import com.dallefen.sdk3.model.MutableIntegerBean;
import com.dallefen.sdk3.model.MutableLongBean;
import com.dallefen.sdk3.model.MutableStringBean;
import com.dallefen.sdk3.model.OrgInfoBean;
import com.dallefen.sdk3.model.PreviewInfoBean;
import com.dallefen.sdk3.model.RecordFileBean;
import com.dallefen.sdk3.model.SceneDetailInfoBean;
import com.dallefen.sdk3.model.SceneInfoBean;
import com.dallefen.sdk3.model.SequenceInfoBean;
import com.dallefen.sdk3.model.StreamFormatBean;
import com.dallefen.sdk3.model.VideoSourcesInfoBean;
import com.dallefen.sdk3.model.WindowInfoBean;
import com.dallefen.sdk3.model.WindowPaneInfoBean;
import com.dallefen.sdk3.model.tvwall.TVWallInfoBean;
import com.dallefen.sdk3.model.tvwall.VideoOutBean;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static standin.Model.NONE;

@Implements(SDKWrapper.class)
public class ShadowSDKWrapper {
    /** SDK codes: generic failure, no such channel, no such device id, wrong user/password, device offline, channel offline, decoder offline. */
    public static final int FAIL = 11607, NO_CHL = 11604, NO_DEV = 11608, WRONG_PASSWD = 11601, DEV_OFF = 11600, CHL_OFF = 11610, DEC_OFF = 11617;
    /** Every SDKWrapper created since the last reset(), for firing callbacks. */
    public static final List<SDKWrapper> INSTANCES = new CopyOnWriteArrayList<>();
    /** Id of the logged-in user, 0 when logged out. */
    public static long userId;
    @RealObject
    SDKWrapper real;

    public static void reset() {
        INSTANCES.clear();
        userId = 0;
        Model.reset();
    }

    public static void fireException(int type, long user, long handle) {
        for (SDKWrapper w : INSTANCES) w.nativeNotifyExceptionCallBack(type, user, handle);
    }


    static Model m() {
        return Model.get();
    }

    /**
     * This empty body replaces SDKWrapper's own static initializer under Robolectric, so none of
     * that class's static setup runs here.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }

    /**
     * SDKWrapper's own constructor still runs through Shadow.invokeConstructor. This stub also
     * records each instance in INSTANCES, so fireException can reach it until reset() clears the
     * list.
     */
    @Implementation
    protected void __constructor__() {
        Shadow.invokeConstructor(SDKWrapper.class, real);
        INSTANCES.add(real);
    }

    // Player and renderer: nothing to draw off-device.
    @Implementation protected int init() { return 0; }
    @Implementation protected int initialize() { return 0; }
    @Implementation protected int destroy() { return 0; }
    @Implementation protected int cleanUp() { return 0; }
    @Implementation protected int initializeRenderer() { return 0; }
    @Implementation protected int rendererRender(int angle) { return 0; }
    @Implementation protected int setRendererViewport(int w, int h) { return 0; }

    /** A running local preview is kept in Model.live under this player's key. */
    String key() {
        return "play@" + Integer.toHexString(System.identityHashCode(real));
    }

    @Implementation
    protected int stopPlay() {
        synchronized (Model.class) { m().live.remove(key()); }
        return 0;
    }

    @Implementation protected int setPlayState(int state) { return 0; }

    @Implementation
    protected int realPlay(PreviewInfoBean p) {
        Model.Camera k = m().cam(p.getChannelID());
        if (p.rtspUrl == null && k == null) return NO_CHL;
        synchronized (Model.class) { m().live.put(key(), k != null ? k.code : p.rtspUrl); }
        return 0;
    }

    @Implementation
    protected int loginLocal(LoginModel l, MutableLongBean id) {
        List<Model.User> us = m().users;
        for (int k = 0; k < us.size(); k++)
            if (us.get(k).name.equals(l.getLoginUserName()) && us.get(k).password.equals(l.getLoginPassword())) {
                id.setValue(userId = k + 1);
                return 0;
            }
        return WRONG_PASSWD;
    }

    @Implementation
    protected int logout() {
        if (userId == 0) return FAIL;
        userId = 0;
        return 0;
    }

    @Implementation
    protected int alarmCallBack() {
        m().alarm = "sdk";
        return 0;
    }

    @Implementation
    protected int getTVWallList(ArrayList<TVWallInfoBean> out) {
        for (Model.Wall w : m().walls) {
            TVWallInfoBean b = new TVWallInfoBean();
            b.tvWallID = w.id;
            b.tvWallName = w.name;
            b.tvWallType = w.roaming ? 1 : 0;
            b.tvWallColNum = w.cols;
            b.tvWallRowNum = w.rows;
            b.tvWallResolutionWidth = 1920;
            b.tvWallResolutionHeigth = 1080;
            b.tvWallDeviceID = m().dev(w.device).id;
            for (int k = 0; k < w.screens.size(); k++) {
                VideoOutBean v = new VideoOutBean();
                v.videoOutID = w.screens.get(k).vo;
                v.videoScreenID = k + 1;
                b.videoOutList.add(v);
            }
            b.tvWallVideoOutNum = w.screens.size();
            out.add(b);
        }
        return 0;
    }

    /** Video outputs (one per screen) of the decoder dev, or of all decoders for 0. */
    @Implementation
    protected int getVOChannel(int dev, ArrayList<ChannelInfoBean> out) {
        for (Model.Wall w : m().walls) {
            Model.Device d = m().dev(w.device);
            if (dev == 0 || d.id == dev) for (Model.Screen s : w.screens) {
                ChannelInfoBean c = new ChannelInfoBean();
                c.channelID = s.vo;
                c.channelName = s.name;
                c.channelStatus = w.online == 0 ? 0 : s.status;
                c.deviceID = d.id;
                for (String t : w.paneTypes.split(",")) c.layoutCaps.add(new MutableIntegerBean(Integer.parseInt(t)));
                out.add(c);
            }
        }
        return 0;
    }

    @Implementation
    protected int getLocalChannel(int dev, ArrayList<ChannelInfoBean> out) {
        return channels(dev, 0, out);
    }

    @Implementation
    protected int getChannelsByOrgIDAndDevIDList(int org, int dev, ArrayList<ChannelInfoBean> out) {
        return channels(dev, org, out);
    }

    /** Cameras of device dev, in org (0 or the root org: any). */
    static int channels(int dev, int org, List<ChannelInfoBean> out) {
        Model.Org o = m().org(org);
        for (Model.Device d : m().devices)
            if (d.id == dev) for (String c : d.channels) {
                Model.Camera k = m().cam(c);
                if (k == null) continue;
                ChannelInfoBean b = chan(k, new ChannelInfoBean());
                if (o == null || o.parent.isEmpty() || b.orgID == org) out.add(b);
            }
        return 0;
    }

    static ChannelInfoBean chan(Model.Camera k, ChannelInfoBean c) {
        Model.Device d = m().devOf(k.code);
        Model.Org o = m().org(k.org);
        c.channelID = k.id;
        c.channelCode = k.code;
        c.channelName = k.name;
        c.channelStatus = k.status;
        c.ptzSupported = k.ptz();
        c.channelRight = k.ptz() ? 9 : 1;
        c.maxStreamNum = k.streams;
        c.orgID = o == null ? 0 : o.id;
        c.deviceID = d == null ? 0 : d.id;
        c.deviceName = d == null ? null : d.name;
        c.rtspUrl = m().url(k);
        c.streamFormatList.clear();
        for (int s = 0; s < k.streams; s++) {
            StreamFormatBean f = new StreamFormatBean();
            f.streamIndex = s;
            c.streamFormatList.add(f);
        }
        return c;
    }

    @Implementation
    protected int getChannelDetailInfo(int ch, ChannelInfoBean b) {
        Model.Camera k = m().cam(ch);
        if (k == null) return NO_CHL;
        chan(k, b);
        return 0;
    }

    @Implementation
    protected int pageOfChannels(int page, int size, ArrayList<ChannelInfoBean> out) {
        List<Model.Camera> l = m().cameras;
        for (int k = page * size; k < Math.min(l.size(), (page + 1) * size); k++) out.add(chan(l.get(k), new ChannelInfoBean()));
        return 0;
    }

    @Implementation
    protected int getStreamUrl(int ch, int type, MutableStringBean s) {
        Model.Camera k = m().cam(ch);
        if (k == null) return NO_CHL;
        s.setValue(m().url(k) + "?stream=" + type);
        return 0;
    }

    @Implementation
    protected int getDeviceInfoList(int type, ArrayList<DeviceInfoBean> out) {
        for (Model.Device d : m().devices)
            if (d.type == type) {
                DeviceInfoBean b = new DeviceInfoBean();
                Model.Org o = m().org(d.org);
                b.deviceID = d.id;
                b.devName = d.name;
                b.deviceStatus = d.status;
                b.deviceType = d.type;
                b.deviceSubType = d.sub;
                b.orgID = o == null ? 0 : o.id;
                b.sererID = 1;
                b.ipAddr = "127.0.0.1";
                out.add(b);
            }
        return 0;
    }

    @Implementation
    protected int getDeviceCapabilitySet(int dev, DeviceCapabilitySetBean b) {
        Model.Wall w = Model.find(m().walls, x -> m().dev(x.device).id == dev);
        if (w == null) return NO_DEV;
        b.wndRoaming = w.roaming ? 1 : 0;
        for (String t : w.paneTypes.split(",")) b.paneType.add(new MutableIntegerBean(Integer.parseInt(t)));
        b.supportDecode = b.openWndCap = b.wndOverlay = 1;
        b.wndMaxPerScene = b.maxWinNumPerScreen = w.maxWindows;
        b.sequenceMaxSeqResourceInScen = b.sequenceMaxWndNum = b.wndMaxPane = 16;
        b.wallMaxCol = w.cols;
        b.wallMaxRow = w.rows;
        return 0;
    }

    @Implementation
    protected int getOrgInfoList(ArrayList<OrgInfoBean> out) {
        for (Model.Org o : m().orgs) out.add(org(o));
        return 0;
    }

    @Implementation
    protected int queryOrgById(int id, ArrayList<OrgInfoBean> out) {
        Model.Org o = m().org(id);
        if (o == null) return FAIL;
        out.add(org(o));
        return 0;
    }

    static OrgInfoBean org(Model.Org o) {
        OrgInfoBean b = new OrgInfoBean();
        Model.Org p = m().org(o.parent);
        b.setOrgID(o.id);
        b.setOrgName(o.name);
        b.setOrgParentID(p == null ? 0 : p.id);
        return b;
    }

    @Implementation
    protected int queryKeyboardCameraList(ArrayList<KeyboardCameraBean> out) {
        for (Model.Key k : m().keys) {
            Model.Camera c = m().cam(k.cam);
            if (c == null) continue;
            KeyboardCameraBean b = new KeyboardCameraBean();
            b.udwChnCode = b.udwKeyID = k.num;
            b.udwChnID = c.id;
            b.szChnName = c.name;
            b.udwChnStatus = c.status;
            out.add(b);
        }
        return 0;
    }

    // Scenes: getSceneInfo gives the wall's live layout; a scene holds a saved copy.
    @Implementation
    protected int getScenesList(int wall, ArrayList<SceneInfoBean> out) {
        Model.Wall w = m().wall(wall);
        if (w == null) return FAIL;
        for (Model.Scene s : w.scenes) {
            SceneInfoBean b = new SceneInfoBean();
            b.setSceneID(s.id);
            b.setSceneName(s.name);
            b.setWallID(w.id);
            b.setSceneStatus(s.id == w.scene ? 1 : 0);
            b.setIsCurrentScene(s.id == w.scene ? 1 : 0);
            out.add(b);
        }
        return 0;
    }

    @Implementation
    protected int createScene(int wall, SceneInfoBean b) {
        Model.Wall w = m().wall(wall);
        if (w == null) return FAIL;
        Model.Scene s = m().newScene(w);
        s.name = b.getSceneName();
        s.windows = m().copy(w.windows);
        b.setSceneID(s.id);
        if (b.getIsCurrentScene() == 1) w.scene = s.id;
        return 0;
    }

    @Implementation
    protected int saveScene(int wall, int id) {
        Model.Wall w = m().wall(wall);
        Model.Scene s = w == null ? null : m().scene(w, id);
        if (s == null) return FAIL;
        s.windows = m().copy(w.windows);
        return 0;
    }

    @Implementation
    protected int deleteScenes(int wall, int id) {
        Model.Wall w = m().wall(wall);
        if (w == null || !w.scenes.removeIf(s -> s.id == id)) return FAIL;
        if (w.scene == id) w.scene = 0;
        return 0;
    }

    /** status 1 starts the scene (its windows go on the wall), 0 stops it. */
    @Implementation
    protected int setCurrentScenes(int wall, int id, int status) {
        Model.Wall w = m().wall(wall);
        Model.Scene s = w == null ? null : m().scene(w, id);
        if (s == null) return FAIL;
        if (status == 1) m().start(w, s);
        else if (w.scene == id) w.scene = 0;
        return 0;
    }

    @Implementation
    protected int modifySceneName(SceneInfoBean b) {
        Model.Wall w = m().wall(b.getWallID());
        Model.Scene s = w == null ? null : m().scene(w, b.getSceneID());
        if (s == null) return FAIL;
        s.name = b.getSceneName();
        return 0;
    }

    @Implementation
    protected int getSceneInfo(int wall, SceneDetailInfoBean d) {
        Model.Wall w = m().wall(wall);
        if (w == null) return FAIL;
        BindWndSequenceBean g = new BindWndSequenceBean();
        g.setBindID(w.id);
        g.setSequenceID(w.seq);
        g.setSequenceStatus(w.seqStatus);
        g.setEnable(w.seqEnable == 1);
        for (Model.Window v : w.windows) {
            WindowInfoBean b = bean(v);
            d.windowInfoList.add(b);
            g.getWndIDList().add(new MutableIntegerBean(v.id));
            for (WindowPaneInfoBean p : b.getWindowPaneInfoList()) if (p.channelID != 0 || p.udwSeqResID != 0) d.bindVideoSourceList.add(p);
        }
        g.setWndNum(w.windows.size());
        d.bindSequenceSourceList.add(g);
        d.udwWndNum = w.windows.size();
        return 0;
    }

    static WindowInfoBean bean(Model.Window v) {
        WindowInfoBean b = new WindowInfoBean();
        b.setWindowID(v.id);
        b.setWindowName(v.name == null ? v.code : v.name);
        b.setWindowPaneMod(v.mod);
        b.setWindowPaneSize(v.panes.size());
        b.setWindowLayer(v.level);
        b.setWindowTransparency(v.alpha);
        b.setWindowAreaTopLeftX(v.x1);
        b.setWindowAreaTopLeftY(v.y1);
        b.setWindowAreaBottomRightX(v.x2);
        b.setWindowAreaBottomRightY(v.y2);
        b.setWindowZoomType(v.zoom > 0 ? 1 : 0);
        b.setWindowSplitIndex(Math.max(0, v.zoom - 1));
        b.setWindowSeqStatus(v.panes.get(0).seqStatus);
        b.setWindowStatus(1);
        for (int k = 0; k < v.panes.size(); k++) {
            Model.Pane p = v.panes.get(k);
            Model.Camera c = m().cam(p.cam);
            WindowPaneInfoBean i = new WindowPaneInfoBean();
            i.windowID = v.id;
            i.panelID = k;
            i.channelID = c == null ? 0 : c.id;
            i.streamIndex = p.stream;
            i.sessionType = c == null ? 0 : p.back != null ? 2 : 1;
            i.udwSeqResID = p.seq;
            i.udwSeqStatus = p.seqStatus;
            b.getWindowPaneInfoList().add(i);
        }
        return b;
    }

    // Windows: the SDK gives each new window the next free id and writes it back into the bean.
    @Implementation
    protected int createOneWindow(int wall, WindowInfoBean b) {
        return create(wall, 1, new WindowInfoBean[]{b});
    }

    @Implementation
    protected int createBatchWindow(int screen, int wall, int n, WindowInfoBean[] bs) {
        return create(wall, n, bs);
    }

    static int create(int wall, int n, WindowInfoBean[] bs) {
        Model.Wall w = m().wall(wall);
        if (w == null) return FAIL;
        if (w.online == 0) return DEC_OFF;
        if (w.windows.size() + n > w.maxWindows) return FAIL;
        for (int k = 0; k < n; k++) {
            Model.Window v = m().open(w, null);
            put(v, bs[k]);
            bs[k].setWindowID(v.id);
        }
        return 0;
    }

    static void put(Model.Window v, WindowInfoBean b) {
        v.x1 = b.getWindowAreaTopLeftX();
        v.y1 = b.getWindowAreaTopLeftY();
        v.x2 = b.getWindowAreaBottomRightX();
        v.y2 = b.getWindowAreaBottomRightY();
        v.level = b.getWindowLayer();
        v.alpha = b.getWindowTransparency();
        v.name = b.getWindowName();
        Model.split(v, b.getWindowPaneMod());
    }

    static Model.Window win(int wall, long id) {
        Model.Wall w = m().wall(wall);
        return w == null || w.online == 0 ? null : m().win(w, (int) id);
    }

    static Model.Pane pane(int wall, long id, int k) {
        Model.Window v = win(wall, id);
        return v == null || k < 0 || k >= v.panes.size() ? null : v.panes.get(k);
    }

    @Implementation
    protected int modifyWindow(int wall, WindowInfoBean b) {
        Model.Window v = win(wall, b.getWindowID());
        if (v == null) return FAIL;
        put(v, b);
        return 0;
    }

    @Implementation
    protected int closeWindow(int wall, long id) {
        return win(wall, id) != null && m().wall(wall).windows.removeIf(v -> v.id == id) ? 0 : FAIL;
    }

    @Implementation
    protected int closeBatchWindow(int screen, int wall, int n, WindowInfoBean[] bs) {
        for (int k = 0; k < n; k++) if (closeWindow(wall, bs[k].getWindowID()) != 0) return FAIL;
        return 0;
    }

    @Implementation
    protected int splitWindow(int wall, int id, int mod) {
        Model.Window v = win(wall, id);
        if (v == null) return FAIL;
        Model.split(v, mod);
        return 0;
    }

    @Implementation
    protected int zoomSplit(int wall, int id, int pane, int cmd) {
        Model.Window v = win(wall, id);
        if (v == null) return FAIL;
        v.zoom = cmd == 1 ? pane + 1 : 0;
        return 0;
    }

    /** Binds the camera; an offline device gives 11600, an offline camera 11610 (both still bound). */
    @Implementation
    protected int startRealPlay(int wall, int id, int pane, int ch, int stream, int protocol, int type) {
        int r = modifyPaneBind(wall, id, pane, ch, stream, 0);
        if (r != 0) return r;
        Model.Camera k = m().cam(ch);
        Model.Device d = m().devOf(k.code);
        return d != null && d.status == 0 ? DEV_OFF : k.status == 0 ? CHL_OFF : 0;
    }

    @Implementation
    protected int modifyPaneBind(int wall, int id, int pane, int ch, int stream, int op) {
        Model.Pane p = pane(wall, id, pane);
        Model.Camera k = m().cam(ch);
        if (p == null) return FAIL;
        if (k == null) return NO_CHL;
        p.cam = k.code;
        p.stream = stream;
        p.back = null;
        return 0;
    }

    @Implementation
    protected int stopRealPlay(int wall, int id, int pane) {
        Model.Pane p = pane(wall, id, pane);
        if (p == null) return FAIL;
        p.cam = NONE;
        p.back = null;
        return 0;
    }

    @Implementation
    protected int bindSingleLive(VideoSourcesInfoBean s) {
        return modifyPaneBind(s.wallID, (int) s.wndID, s.panelID, (int) s.videoID, 0, 0);
    }

    @Implementation
    protected int deleteBindSingleLive(VideoSourcesInfoBean s) {
        return stopRealPlay(s.wallID, (int) s.wndID, s.panelID);
    }

    @Implementation
    protected int transDCPlayBackToWall(int wall, int ch, int id, int pane, long begin, long end, String url, int location) {
        Model.Pane p = pane(wall, id, pane);
        Model.Camera k = m().cam(ch);
        if (p == null) return FAIL;
        if (k == null) return NO_CHL;
        p.cam = k.code;
        p.back = Model.time(begin) + "~" + Model.time(end);
        return 0;
    }

    @Implementation
    protected int ptzControl(int ch, int cmd, int speed) {
        Model.Camera k = m().cam(ch);
        if (k == null) return NO_CHL;
        if (!k.ptz()) return FAIL;
        m().ptz.add(k.code + " " + cmd + " " + speed);
        return 0;
    }

    @Implementation
    protected int manualSwitchPower(int wall, int value) {
        Model.Wall w = m().wall(wall);
        if (w == null) return FAIL;
        w.power = value;
        return 0;
    }

    // Sequences: resType 1 is the wall's group binding, 0 a window; cmd 0 stop, 1 start, 2 pause, 3 continue.
    @Implementation
    protected int getSequenceList(ArrayList<SequenceInfoBean> out) {
        for (Model.Seq s : m().sequences) {
            SequenceInfoBean b = new SequenceInfoBean();
            b.sequenceID = b.sort = s.id;
            b.sequenceName = s.name;
            b.sequenceEnabled = true;
            out.add(b);
        }
        return 0;
    }

    @Implementation
    protected int setGroupSeqStatus(int wall, int bind, int state) {
        Model.Wall w = m().wall(wall);
        if (w == null) return FAIL;
        w.seqEnable = state;
        return 0;
    }

    @Implementation
    protected int setSequenceCfg(int wall, int seq, int resType, int resId, int cmd) {
        Model.Wall w = m().wall(wall);
        if (w == null || seq != 0 && m().seq(seq) == null) return FAIL;
        int st = cmd == 0 ? 0 : cmd == 2 ? 2 : 1;
        if (resType == 1) {
            if (seq != 0) w.seq = seq;
            w.seqStatus = st;
            return 0;
        }
        Model.Window v = win(wall, resId);
        if (v == null) return FAIL;
        // A window runs one sequence: a command naming another one is refused while it runs.
        if (seq != 0 && v.panes.get(0).seqStatus != 0 && v.panes.get(0).seq != seq) return FAIL;
        for (Model.Pane p : v.panes) {
            p.seq = st == 0 ? 0 : seq != 0 ? seq : p.seq;
            p.seqStatus = st;
        }
        return 0;
    }

    @Implementation
    protected int configSequence(int wall, int id, int state) {
        return setSequenceCfg(wall, 0, 0, id, state);
    }

    // Recordings
    @Implementation
    protected int queryChannelRecord(int ch, int year, int month, ChannelRecordDay d) {
        Model.Camera k = m().cam(ch);
        if (k == null) return NO_CHL;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        d.udwDayNumInMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= d.udwDayNumInMonth; day++) {
            c.set(Calendar.DAY_OF_MONTH, day);
            long s = c.getTimeInMillis() / 1000;
            d.szVideoStatus.add(new MutableIntegerBean(m().records(k.code, s, s + 86399).isEmpty() ? 0 : 1));
        }
        return 0;
    }

    @Implementation
    protected int findRecordFiles(int ch, long begin, long end, int type, ArrayList<RecordFileBean> out) {
        Model.Camera k = m().cam(ch);
        if (k == null) return NO_CHL;
        for (Model.Record r : m().records(k.code, begin, end))
            if (r.type == type) {
                RecordFileBean b = new RecordFileBean();
                b.szFileName = k.code + "_" + r.start.replaceAll("\\D", "");
                b.tBeginTime = Model.sec(r.start);
                b.tEndTime = Model.sec(r.end);
                b.dwFileType = b.byFileType = type;
                b.udwServerID = 1;
                b.url = m().url(k, b.tBeginTime, b.tEndTime);
                out.add(b);
            }
        return 0;
    }

    @Implementation
    protected String findPlayUrlByPlayTime(long ch, long begin, long end, long cursor, int position) {
        return findPlayUrl((int) ch, begin, end, 0);
    }

    @Implementation
    protected String findPlayUrl(int ch, long begin, long end, int protocol) {
        Model.Camera k = m().cam(ch);
        return k == null ? null : m().url(k, begin, end);
    }
}
