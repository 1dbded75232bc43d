/*
 * Converts window descriptions from three backend shapes into a single TVWindowInfo model, each
 * holding a rectangle, layout values and a list of PanInfo panes. The two convertByVMS overloads
 * copy fields from WindowInfoBean objects. One uses each window's own pane list; the other joins
 * the scene's windows with scene-wide pane bindings by window ID and resolves a sequence.
 * convertByResult and convertByVM build windows from mosaic screen camera units instead.
 * PanInfo.convertToCamUnitInfo maps panes back to CamUnitInfo, and convertToVMS returns the stored
 * source bean, which only the VMS paths set.
 */
package com.dallefen.api.model;

import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.dallefen.api.ApiFactory;
import com.dallefen.api.resp.CreateWindowResult;
import com.dallefen.sdk3.model.BindWndSequenceBean;
import com.dallefen.sdk3.model.ChannelInfoBean;
import com.dallefen.sdk3.model.MutableIntegerBean;
import com.dallefen.sdk3.model.SceneDetailInfoBean;
import com.dallefen.sdk3.model.SequenceInfoBean;
import com.dallefen.sdk3.model.WindowInfoBean;
import com.dallefen.sdk3.model.WindowPaneInfoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 窗口信息
 */
public class TVWindowInfo {

    /**
     * The VMS paths store the numeric window ID as text, for example 5 becomes "5". The VM paths
     * copy windowCode unchanged.
     */
    public String windowId;

    /**
     * 右下角坐标
     */
    public int bottomRightX;

    /**
     * 右下角坐标
     */
    public int bottomRightY;

    /**
     * 左上角坐标
     */
    public int topLeftX;

    /**
     * 左上角坐标
     */
    public int topLeftY;

    /**
     * 每个窗口分割图像个数
     */
    public int paneSize;

    /**
     * 窗口分割类型
     */
    public int splitType;


    /**
     * 窗口图层
     */
    public int windowLayer;



    /**
     * 标识窗口名称
     */
    public String windowName;


    /**
     * 窗口分屏规则
     */
    public int windowPaneMod;



    /**
     * 透明度
     */
    public int transparency;


    /**
     * 状态
     */
    public int status;


    public int sceneId;

    /**
     * 窗口分屏模式
     */
    public int paneMode;


    /**
     * 窗口序列状态
     */
    public int seqStatus;

   /**
    * Only the scene-based convertByVMS sorts this list by panelID. The other converters keep the
    * source order.
    */
   public List<PanInfo> panInfos;

    /**
     * Only the scene-based convertByVMS sets this, and only when a pane has a nonzero udwSeqResID
     * that matches a sequenceID in the given list. Otherwise it stays null.
     */
    public SequenceInfoBean sequenceInfoBeans;


    /**
     * One pane of a window. The VMS paths fill the channel, session and stream fields. The VM
     * paths fill only code, name, status and streamTypes.
     */
    public static class PanInfo {

        public static final String INVALID_CAMERA_CODE = "INVALID_CAMERA_CODE";

        public String code;

        public String name;

        public int status;

        public String backUrl;

        public int udwSeqStatus;
        /**
         * 序列资源ID
         */
        public int udwResId;
        /**
         * 画面号
         */
        public int panelID;
        /**
         * 视频源通道ID
         */
        public int channelID;
        /**
         * 会话类型
         */
        public int sessionType;
        /**
         * 视频传输协议
         */
        public int transprotocal;
        /**
         * 视频/请求码流类型
         */
        public StreamType streamIndex = StreamType.DEFAULT;

        /**
         * The VM paths fill this with every StreamType value. convertByResult does so only when
         * ApiFactory.isVMS() is false, and the VMS paths leave it null.
         */
        public Set<StreamType> streamTypes;

        /**
         * 任务编号
         */
        public int taskNo;

        public ChannelInfoBean channelInfoBean;

        /**
         * Copies only code, name and status into each result and keeps the input order. A null or
         * empty input gives an empty list rather than null.
         */
        public static List<CamUnitInfo> convertToCamUnitInfo(List<PanInfo> camUnitInfo) {

            List<CamUnitInfo> camUnitInfos = new ArrayList<>();
            if (CollectionUtils.isEmpty(camUnitInfo)) {
                return camUnitInfos;
            }

            for (PanInfo panInfo : camUnitInfo) {
                CamUnitInfo info = new CamUnitInfo();
                info.camCode = panInfo.code;
                info.camName = panInfo.name;
                info.status = panInfo.status;
                camUnitInfos.add(info);
            }
            return camUnitInfos;
        }


    }


    /**
     * Returns the bean as it was received, not rebuilt from this object's fields, so later edits
     * to those fields are not reflected. It is null for windows built by convertByResult or
     * convertByVM.
     */
    public WindowInfoBean convertToVMS() {
        return windowInfoBean;
    }

    public WindowInfoBean windowInfoBean;

    /**
     * 适配VMS 对象属性
     */

    public static List<TVWindowInfo> convertByVMS(ArrayList<WindowInfoBean> windowInfoBeans) {

        // Builds one result per bean in input order. A null list throws NullPointerException in
        // the for-each loop.
        List<TVWindowInfo> windowInfos = new ArrayList<>();
        for (WindowInfoBean windowInfoBean : windowInfoBeans) {

            TVWindowInfo windowInfo = new TVWindowInfo();
            windowInfo.windowInfoBean = windowInfoBean;
            windowInfo.bottomRightX = windowInfoBean.getWindowAreaBottomRightX();
            windowInfo.bottomRightY = windowInfoBean.getWindowAreaBottomRightY();
            windowInfo.topLeftX = windowInfoBean.getWindowAreaTopLeftX();
            windowInfo.topLeftY = windowInfoBean.getWindowAreaTopLeftY();
            windowInfo.paneSize = windowInfoBean.getWindowPaneSize();
            windowInfo.splitType = windowInfoBean.getWindowSplitIndex();
            windowInfo.paneMode = windowInfoBean.getWindowPaneMod();
            windowInfo.seqStatus = windowInfoBean.getWindowSeqStatus();
            windowInfo.status = windowInfoBean.getWindowStatus();
            windowInfo.transparency = windowInfoBean.getWindowTransparency();
            windowInfo.windowLayer = windowInfoBean.getWindowLayer();

            List<PanInfo> panInfos = new ArrayList<>();


            // A null pane list gives an empty panInfos list, not null.
            if (windowInfoBean.getWindowPaneInfoList() != null) {
                for (WindowPaneInfoBean windowPaneInfoBean : windowInfoBean.getWindowPaneInfoList()) {

                    PanInfo panInfo = new PanInfo();

                    // Here the pane code is the panelID as text, for example panelID 3 gives "3".
                    // The scene-based overload uses channelID instead. Every pane gets an empty
                    // name and status 1.
                    panInfo.code = String.valueOf(windowPaneInfoBean.panelID);
                    panInfo.name = "";
                    panInfo.status = 1;
                    panInfo.channelID = windowPaneInfoBean.channelID;
                    panInfo.panelID = windowPaneInfoBean.panelID;
                    panInfo.sessionType = windowPaneInfoBean.sessionType;
                    panInfo.transprotocal = windowPaneInfoBean.transprotocal;
                    panInfo.streamIndex = StreamType.parseByIndex(windowPaneInfoBean.streamIndex);
                    panInfo.taskNo = windowPaneInfoBean.taskNo;

                    panInfos.add(panInfo);
                }
            }

            windowInfo.windowName = windowInfoBean.getWindowName();
            windowInfo.windowId = String.valueOf(windowInfoBean.getWindowID());
            windowInfo.panInfos = panInfos;
            windowInfos.add(windowInfo);
        }
        return windowInfos;

    }


    /**
     * 适配VMS 对象属性
     */

    public static List<TVWindowInfo> convertByVMS(
            String deviceId,
            SceneDetailInfoBean sceneDetailInfoBean,
            ArrayList<SequenceInfoBean> sequenceInfoBeanList,
            ArrayList<ChannelInfoBean> voChannelInfos) {

        // Panes come from the scene-wide bindVideoSourceList filtered by window ID, not from the
        // window bean's own pane list. bindSequenceSourceList is read but not used below.
        List<TVWindowInfo> windowInfos = new ArrayList<>();
        //所有窗口分割视频源信息
        ArrayList<WindowPaneInfoBean> bindVideoSourceList = sceneDetailInfoBean.bindVideoSourceList;

        //所有窗口分割序列源信息
        ArrayList<BindWndSequenceBean> bindSequenceSourceList = sceneDetailInfoBean.bindSequenceSourceList;
        for (WindowInfoBean windowInfoBean : sceneDetailInfoBean.windowInfoList) {
            // Serializes every window bean to JSON for a debug log, so each window pays a Gson
            // conversion.
            Log.d("VMS", new Gson().toJson(windowInfoBean));
            TVWindowInfo windowInfo = new TVWindowInfo();
            //原始窗口对象
            windowInfo.windowInfoBean = windowInfoBean;
            windowInfo.bottomRightX = windowInfoBean.getWindowAreaBottomRightX();
            windowInfo.bottomRightY = windowInfoBean.getWindowAreaBottomRightY();
            windowInfo.topLeftX = windowInfoBean.getWindowAreaTopLeftX();
            windowInfo.topLeftY = windowInfoBean.getWindowAreaTopLeftY();
            windowInfo.paneSize = windowInfoBean.getWindowPaneSize();
            windowInfo.splitType = windowInfoBean.getWindowSplitIndex();
            windowInfo.paneMode = windowInfoBean.getWindowPaneMod();
            windowInfo.seqStatus = windowInfoBean.getWindowSeqStatus();
            windowInfo.status = windowInfoBean.getWindowStatus();
            windowInfo.transparency = windowInfoBean.getWindowTransparency();
            windowInfo.windowLayer = windowInfoBean.getWindowLayer();
            windowInfo.windowName = windowInfoBean.getWindowName();
            windowInfo.windowId = String.valueOf(windowInfoBean.getWindowID());
            windowInfo.panInfos = new ArrayList<>();
            // This is a linear scan of all bindings for each window, so the total work grows with
            // windows times bindings.
            List<WindowPaneInfoBean> allPaninfos = findAllPaninfos(bindVideoSourceList, windowInfoBean.getWindowID());
            // The last pane with a nonzero udwSeqResID wins. For example, panes with IDs 0, 7 and
            // 9 leave seqRes at 9, so one window resolves to at most one sequence.
            Integer seqRes = null;
            if (allPaninfos.size() > 0) {
                for (WindowPaneInfoBean paneInfoBean : allPaninfos) {

                    int channelID = paneInfoBean.channelID;

                    PanInfo panInfo = new PanInfo();
                    panInfo.channelID = channelID;
                    panInfo.streamIndex = StreamType.parseByIndex(paneInfoBean.streamIndex);
                    panInfo.taskNo = paneInfoBean.taskNo;
                    panInfo.transprotocal = paneInfoBean.transprotocal;
                    panInfo.sessionType = paneInfoBean.sessionType;
                    panInfo.udwResId = paneInfoBean.udwSeqResID;
                    panInfo.udwSeqStatus = paneInfoBean.udwSeqStatus;

                    // The code is the channel ID as text, for example channelID 12 gives "12".
                    panInfo.code = channelID + "";
                    panInfo.panelID = paneInfoBean.panelID;
                    if (panInfo.udwResId != 0) {
                        LogUtils.dTag("convertByVMS","convertByVMS: ",panInfo.udwSeqStatus);
                        seqRes = panInfo.udwResId;
                    }
                    windowInfo.panInfos.add(panInfo);
                }
                //更新当前窗口所有序列号
                if (seqRes != null) {
                    // This runs only when some pane carries a sequence ID. A null
                    // sequenceInfoBeanList throws at that point.
                    SequenceInfoBean sequenceInfoBean = getSequenceInfoBean(sequenceInfoBeanList, seqRes);
                    if (sequenceInfoBean != null) {
                        windowInfo.sequenceInfoBeans = sequenceInfoBean;
                    }
                }
            }

            // Sorting happens after all panes are added. Integer.compare avoids the overflow that
            // subtraction could cause. Collections.sort is stable, so panes with equal panelIDs
            // keep their binding order. For example, panelIDs 2, 0, 1 become 0, 1, 2.
            Collections.sort(windowInfo.panInfos, (o1, o2) -> Integer.compare(o1.panelID, o2.panelID));
            windowInfos.add(windowInfo);
        }
        return windowInfos;

    }

    /**
     * Returns the first pane with the given panelID, or null when none matches or the list is
     * empty.
     */
    private static PanInfo findWindowById(List<PanInfo> panInfos, int value) {
        for (PanInfo panInfo : panInfos) {
            if (panInfo.panelID == value) {
                return panInfo;
            }
        }
        return null;
    }

    /**
     * Returns the first sequence whose sequenceID equals id, or null when none matches.
     */
    public static SequenceInfoBean getSequenceInfoBean(ArrayList<SequenceInfoBean> sequenceInfoBeanList, int id) {
        SequenceInfoBean result = null;
        for (SequenceInfoBean sequenceInfoBean : sequenceInfoBeanList) {
            if (sequenceInfoBean.sequenceID == id) {
                result = sequenceInfoBean;
                break;
            }
        }
        return result;
    }

    /**
     * Returns the first binding whose window ID list contains windowID, or null when none does. A
     * binding with a null window ID list throws.
     */
    private static BindWndSequenceBean findAllSequencesList(ArrayList<BindWndSequenceBean> sequenceInfoBeanList, int windowID) {
        for (BindWndSequenceBean windowPaneInfoBean : sequenceInfoBeanList) {
            ArrayList<MutableIntegerBean> wndIDList = windowPaneInfoBean.getWndIDList();
            for (MutableIntegerBean mutableIntegerBean : wndIDList) {
                if (mutableIntegerBean.getValue() == windowID) {
                    return windowPaneInfoBean;
                }
            }
        }
        return null;
    }

    /**
     * Keeps the bindings' order and returns an empty list when no binding has this window ID.
     */
    private static List<WindowPaneInfoBean> findAllPaninfos(ArrayList<WindowPaneInfoBean> bindVideoSourceList, int windowID) {
        ArrayList<WindowPaneInfoBean> panInfos = new ArrayList<>();
        for (WindowPaneInfoBean windowPaneInfoBean : bindVideoSourceList) {
            if (windowPaneInfoBean.windowID == windowID) {
                panInfos.add(windowPaneInfoBean);
            }
        }
        return panInfos;
    }


    /**
     * 适配VM 对象属性
     */
    public static TVWindowInfo convertByResult(CreateWindowResult.ResultBean screenInfo) {

        // Builds a single window from a create-window result. Unlike convertByVM, it skips neither
        // empty window codes nor zero-size rectangles.
        TVWindowInfo windowInfo = new TVWindowInfo();
        windowInfo.bottomRightX = screenInfo.position.bottomRightX;
        windowInfo.bottomRightY = screenInfo.position.bottomRightY;
        windowInfo.topLeftX = screenInfo.position.topLeftX;
        windowInfo.topLeftY = screenInfo.position.topLeftY;
        // paneSize is set to the fixed 10 rather than read from the result. convertByVM does the
        // same.
        windowInfo.paneSize = 10;
        windowInfo.splitType = screenInfo.splitType;

        List<PanInfo> panInfos = new ArrayList<>();

        for (CamUnitInfo camUnitInfo : screenInfo.camUnitInfo) {

            PanInfo panInfo = new PanInfo();
            panInfo.code = (camUnitInfo.getCamCode());
            panInfo.name = (camUnitInfo.getCamName());
            panInfo.status = (camUnitInfo.status);
            // Stream types are filled only when ApiFactory.isVMS() is false, so on the VMS path
            // streamTypes stays null.
            if (!ApiFactory.isVMS()) {
                panInfo.streamTypes = new HashSet<>(Arrays.asList(StreamType.values()));
            }
            panInfos.add(panInfo);
        }

        // The window name comes from the first camera below. With no cameras, windowName stays
        // null.
        windowInfo.windowId = screenInfo.windowCode;
        windowInfo.panInfos = panInfos;
        windowInfo.windowLayer = screenInfo.level;
        if (panInfos.size() > 0) {
            windowInfo.windowName = panInfos.get(0).name;
        }
        windowInfo.transparency = screenInfo.transparency;
        windowInfo.status = 0;

        return windowInfo;

    }

    /**
     * 适配VM 对象属性
     */
    public static List<TVWindowInfo> convertByVM(TVWallInfo wallInfo) {

        // A null wall or a null mosaic list gives an empty list rather than null.
        List<TVWindowInfo> windowInfos = new ArrayList<>();

        if (wallInfo == null) {
            return windowInfos;
        }

        List<MosaicScreenInfo> mosaicScreenInfo = wallInfo.mosaicScreenInfo;
        if (mosaicScreenInfo == null) {
            return windowInfos;
        }

        for (MosaicScreenInfo screenInfo : mosaicScreenInfo) {
            // Screens with a null or empty windowCode are dropped.
            if (TextUtils.isEmpty(screenInfo.windowCode)) {
                continue;
            }
            // RectF width is right minus left and height is bottom minus top.
            RectF rectF = new RectF(
                    screenInfo.position.topLeftX,
                    screenInfo.position.topLeftY,
                    screenInfo.position.bottomRightX,
                    screenInfo.position.bottomRightY
            );


            // Only exactly zero extents are dropped. For example, corners (100,50) and (100,300)
            // give width 0 and are skipped. An inverted rectangle with a negative width is still
            // kept.
            if (rectF.width() == 0 || rectF.height() == 0) {
                continue;
            }

            TVWindowInfo windowInfo = new TVWindowInfo();
            windowInfo.bottomRightX = screenInfo.position.bottomRightX;
            windowInfo.bottomRightY = screenInfo.position.bottomRightY;
            windowInfo.topLeftX = screenInfo.position.topLeftX;
            windowInfo.topLeftY = screenInfo.position.topLeftY;
            windowInfo.paneSize = 10;
            windowInfo.splitType = screenInfo.splitType;

            List<PanInfo> panInfos = new ArrayList<>();


            for (CamUnitInfo camUnitInfo : screenInfo.camUnitInfo) {

                PanInfo panInfo = new PanInfo();
                panInfo.code = (camUnitInfo.getCamCode());
                panInfo.name = (camUnitInfo.getCamName());
                // A pane whose code equals "INVALID_SWITCH_RES_CODE" gets status 1 whatever the
                // camera reports. TextUtils.equals also copes with a null code.
                panInfo.status = TextUtils.equals("INVALID_SWITCH_RES_CODE", panInfo.code) ? 1 : camUnitInfo.status;
                // Unlike convertByResult, every pane here gets all stream types regardless of
                // ApiFactory.isVMS().
                panInfo.streamTypes = new HashSet<>(Arrays.asList(StreamType.values()));

                panInfos.add(panInfo);
            }

            windowInfo.windowId = screenInfo.windowCode;
            windowInfo.panInfos = panInfos;
            windowInfo.windowLayer = screenInfo.level;
            if (panInfos.size() > 0) {
                // The first camera's name becomes the window name. A screen with no cameras leaves
                // windowName null.
                windowInfo.windowName = panInfos.get(0).name;
            }
            windowInfo.transparency = screenInfo.transparency;
            // Status is always 0 for VM windows, and convertToVMS returns null for them because
            // windowInfoBean is never set.
            windowInfo.status = 0;

            windowInfos.add(windowInfo);
        }

        return windowInfos;

    }
}
