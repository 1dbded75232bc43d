/*
 * Implements one resizable window on a video-wall layout editor as a custom ViewGroup. The
 * window's rectangle (baseRectF) is split into panes (PanWindow), and each pane can host one
 * player child view. setWallLayoutParams and reCalculateWallSpan build the pane list,
 * refreshPanRect recomputes the pane rectangles whenever baseRectF moves or scales, and
 * camUnitInfo holds the per-slot source data that getCamCodeByIndex maps panes onto. Touches go
 * through onTouchEvent into a pinch detector, a tap detector and onDown/onMove, and the results
 * are reported through OnOpenWindowListener. Several of those paths call the listener without a
 * null check, so it must be set before touch input or drawing of a selected window. The convert
 * methods scale the rectangle to a remote screen size to fill request beans.
 */
package com.cydaren.monitor.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dallefen.api.ApiFactory;
import com.dallefen.api.model.Position;
import com.dallefen.api.model.StreamType;
import com.dallefen.api.model.TVWindowInfo;
import com.dallefen.api.model.TVWindowInfo.PanInfo;
import com.dallefen.api.request.WindowInfo;
import com.dallefen.sdk3.OnPlayViewStateChangeListener;
import com.dallefen.sdk3.PlayView;
import com.dallefen.sdk3.model.ChannelInfoBean;
import com.dallefen.sdk3.model.SequenceInfoBean;
import com.dallefen.sdk3.model.WindowInfoBean;
import com.cydaren.monitor.R;
import com.cydaren.monitor.bean.view.NVRViewBean;
import com.cydaren.monitor.utils.ScreenConversionUtils;
import com.cydaren.monitor.utils.ScreenConversionUtils.ScreenSize;
import com.cydaren.monitor.utils.WallType;
import com.cydaren.monitor.view.OpenWindowManagerView;
import com.cydaren.monitor.view.OpenWindowManagerView.OperateModel;
import com.cydaren.monitor.view.WindowSizeF;
import com.cydaren.monitor.widget.wall.WallLayoutParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tv.danmaku.ijk.media.ijkplayerview.widget.media.IjkVideoView;
import tv.danmaku.ijk.media.player.IMediaPlayer;

public class OpenWindowComponent extends ViewGroup {
    private static final String TAG = "OpenWindowComponent";

    /**
     * Window rectangle in this view's coordinates, from which the pane rectangles and corner hit
     * areas are derived. setResultRectF stores the caller's instance rather than a copy, and
     * calculateMove, checkRang and dispatchDraw edit it in place, so the caller's RectF changes
     * along with it.
     */
    private RectF baseRectF = new RectF();
    /**
     * Selection flag. It gates pinch scaling, dragging, the corner handles, the selected outline
     * and the onWindowDataUpdate call on ACTION_UP. It changes only through setSelect and
     * unSelect.
     */
    private boolean isSelect = false;

    private Paint arrowPaint;
    private String windowCode;
    /**
     * Length in px of each stroke of the L-shaped corner handles drawn by drawArrow.
     */
    private int arrowSize = ConvertUtils.dp2px(20);
    /**
     * Half the side of each square corner hit area, so every handle reacts within 20dp on either
     * side of the corner, inside or outside the window.
     */
    private int touchSize = ConvertUtils.dp2px(20);
    /**
     * Corner hit rectangles. setArrowTouchRect rebuilds them on every dispatchDraw, and
     * checkChangeSizeAction tests the down point against them.
     */
    private RectF leftTopArrow = new RectF();
    private RectF leftBottomArrow = new RectF();
    private RectF rightTopArrow = new RectF();
    private RectF rightBottomArrow = new RectF();
    private Paint bgPaint = new Paint();
    private Paint panPaint = new Paint();
    private Paint bordPaint = new Paint();
    private Paint seqPaint = new Paint();
    private Paint selectPaint, outsidePaint;
    private TextPaint textPaint = new TextPaint();
    private Drawable playBackDrawable;
    /**
     * Result of findIdleColumn: the linear cell index of a free grid cell and its column and row
     * in the occupancy table.
     */
    public static class IdleDetail {
        public IdleDetail(int index, int col, int row) {
            this.index = index;
            this.col = col;
            this.row = row;
        }

        public int index;
        public int col;
        public int row;
    }
    /**
     * Edit mode of the current drag. onDown clears all five and checkChangeSizeAction sets at most
     * one. onMove moves the window for editBody and moves two edges for a corner flag, and
     * ACTION_UP clears them again.
     */
    private boolean editLeftTop = false;
    private boolean editRightTop = false;
    private boolean editLeftBottom = false;
    private boolean editRightBottom = false;
    private boolean editBody = false;

    /**
     * Layer level of the window, sent as level or windowLayer by the convert methods and raised by
     * refreshLevel.
     */
    private int currentWindowIndex;
    private OnOpenWindowListener openWindowListener;
    private GestureDetector gestureDetector;
    /**
     * Per-slot source data. A pane reaches its entry through getCamCodeByIndex(pane.no), not
     * through its position in panWindow, so the list order can differ from the pane order.
     */
    private List<PanInfo> camUnitInfo = null;
    private String wallCode;
    /**
     * Pane list, rebuilt by reCalculateWallSpan. It has one entry, sharing baseRectF, when the
     * layout is not split.
     */
    private List<PanWindow> panWindow = new ArrayList<>();
    /**
     * Pane selected inside the window, or null for none. It must be an element of panWindow to be
     * outlined, so methods that take a pane from outside resolve it again by number.
     */
    private PanWindow currentSelectPan = null;
    /**
     * While non-null, this pane's player is laid out over the whole window, the other players are
     * collapsed to zero size, and the drawing methods use baseRectF instead of the pane
     * rectangles.
     */
    private PanWindow previewPan = null;
    /**
     * In MERGE mode a single tap does not pick panes, and a selected window is outlined with
     * selectPaint even when a pane is selected.
     */
    private OperateModel operateModel = OperateModel.SELECT;
    private WallLayoutParams wallLayoutParams;
    private ScaleGestureDetector scaleGestureDetector;

    /**
     * Remote description of this window. A non-null sequenceInfoBeans puts the window in sequence
     * mode (isSeq), which fills the whole rectangle, shows the sequence name and disables pane hit
     * tests.
     */
    private TVWindowInfo screenInfo;

    /**
     * Rectangle kept for callers. onMove clears it once a drag passes five move events.
     */
    private RectF reductionRectF;
    /**
     * Snapshot of baseRectF taken at pinch start and cleared at pinch end. It is non-null only
     * during a scale gesture, and onTouchEvent uses that to keep consuming events.
     */
    RectF scaleOrgRectF;

    /**
     * Fill paints for online and offline sources, created on first use in drawResource.
     */
    Paint camBg, offlineBg;

    public String getWallCode() {
        return wallCode;
    }

    public void setWallCode(String wallCode) {
        this.wallCode = wallCode;
    }

    public void setWindowCode(String windowCode) {
        this.windowCode = windowCode;
    }

    public String getWindowCode() {
        return windowCode;
    }

    public List<PanInfo> getCamUnitInfo() {
        return camUnitInfo;
    }

    /**
     * Before the list is replaced, finds entries whose channelID matches an old entry that has a
     * non-empty backUrl but a different sessionType. The pane numbered by the old entry's panelID
     * is stopped, so a pane switching between live and playback does not keep the old stream.
     * Example: old channel 5 with sessionType 2 and a backUrl, new channel 5 with sessionType 1,
     * so the old pane is stopped. A null argument skips the check and clears the list.
     */
    public void setCameraInfo(List<PanInfo> camInfos) {
        if (camInfos != null) {
            if (this.camUnitInfo != null) {
                for (PanInfo panInfo : camInfos) {
                    for (PanInfo oldPanInfo : this.camUnitInfo) {
                        if (oldPanInfo.channelID == panInfo.channelID) {
                            if (!TextUtils.isEmpty(oldPanInfo.backUrl)) {
                                if (oldPanInfo.sessionType != panInfo.sessionType) {
                                    PanWindow panWindow1 = findPanByNo(oldPanInfo.panelID);
                                    if (panWindow1 != null) {
                                        stopPlay(panWindow1);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        this.camUnitInfo = camInfos;
    }

    public List<PanWindow> getPanWindow() {
        return panWindow;
    }

    public int getPanWindows() {
        // Reports at least one pane, so callers get 1 even before the pane list has been built.
        return panWindow.size() == 0 ? 1 : panWindow.size();
    }

    public void setScreenInfo(TVWindowInfo screenInfo) {
        this.screenInfo = screenInfo;
    }

    /**
     * The argument is resolved again by pane number because reCalculateWallSpan rebuilds the
     * PanWindow objects, so an older instance would not match anything in panWindow. A null
     * argument or an unknown number changes nothing and does not notify the listener.
     */
    public void selectPan(PanWindow releasePan) {
        if (releasePan != null) {
            releasePan = findPanByNo(releasePan.no);
            if (releasePan != null) {
                currentSelectPan = releasePan;
                if (openWindowListener != null) {
                    openWindowListener.onItemPanSelect(this, currentSelectPan);
                }
                requestLayout();
                invalidate();
            }
        }
    }

    private PanWindow findPanByNo(int no) {
        for (PanWindow panWindow1 : panWindow) {
            if (panWindow1.no == no) {
                return panWindow1;
            }
        }
        return null;
    }

    /**
     * Applies to the entry returned by getCamCode: the selected pane's slot, or slot 0 when the
     * window has one pane.
     */
    public void setStreamType(StreamType streamType) {
        if (getCamCode() != null) {
            getCamCode().streamIndex = streamType;
        }
    }

    /**
     * Clears only the code of the first entry whose code matches, keeping its name, and returns
     * that slot index, or -1 when nothing matches or the list is null.
     */
    public int removeCameraCode(String code) {
        if (camUnitInfo != null) {
            for (int i = 0; i < camUnitInfo.size(); i++) {
                if (TextUtils.equals(camUnitInfo.get(i).code, code)) {
                    camUnitInfo.get(i).code = "";
                    invalidate();
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Blanks code and name in every entry, without redrawing or stopping playback.
     */
    public void cleanAllWindowCam() {
        if (camUnitInfo != null) {
            for (PanInfo panInfo : camUnitInfo) {
                panInfo.code = "";
                panInfo.name = "";
            }
        }
    }

    /**
     * Looks up the slot through getCamCodeByIndex, stops playback on the currently selected pane
     * if it is playing, then blanks that slot's code and name. The slot must exist in camUnitInfo,
     * or get throws.
     */
    public void cleanWindowCam(PanWindow panWindow) {
        int camCode = getCamCodeByIndex(panWindow.no);
        if (currentSelectPan != null) {
            if (currentSelectPan.isPlaying()) {
                stopPlay(currentSelectPan);
            }
        }

        PanInfo panInfo = camUnitInfo.get(camCode);
        panInfo.code = "";
        panInfo.name = "";
        invalidate();
    }

    public void setOperateModel(OperateModel operateModel) {
        this.operateModel = operateModel;
        invalidate();
    }

    public RectF getReductionRectF() {
        return reductionRectF;
    }

    public void setReductionRectF(RectF reductionRectF) {
        this.reductionRectF = reductionRectF;
    }

    /**
     * Only textureView players count here, so a window whose panes play through videoView reports
     * false.
     */
    public boolean hasStreamer() {
        for (PanWindow window : panWindow) {
            if (window.textureView != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets udwSeqStatus to 1 on every entry, and pauseSeq sets it to 0. Both need camUnitInfo to
     * be non-null.
     */
    public void startSeq() {
        List<PanInfo> camUnitInfoList = getCamUnitInfo();
        for (PanInfo panInfo : camUnitInfoList) {
            panInfo.udwSeqStatus = 1;
        }
    }

    public void pauseSeq() {
        List<PanInfo> camUnitInfoList = getCamUnitInfo();
        for (PanInfo panInfo : camUnitInfoList) {
            panInfo.udwSeqStatus = 0;
        }
    }

    public void downSeq() {
        // Dropping the sequence makes isSeq false, so the next draw goes back to per-pane fills
        // and labels.
        screenInfo.sequenceInfoBeans = null;
        invalidate();
    }

    public TVWindowInfo getScreenInfo() {
        return screenInfo;
    }

    public boolean isSeq() {
        return getSeq() != null;
    }

    public SequenceInfoBean getSeq() {
        return screenInfo == null ? null : screenInfo.sequenceInfoBeans;
    }

    /**
     * The order matters. The rectangle is set first so that setWallLayoutParams rebuilds the panes
     * from the new baseRectF, and the camera list is set before it so that refreshCam trims the
     * new list rather than the old one.
     */
    public void refreshByNewWindow(OpenWindowComponent newWindow) {
        setResultRectF(newWindow.getRect());
        setIndex(newWindow.getIndex());
        setCameraInfo(newWindow.getCamUnitInfo());
        setWallLayoutParams(newWindow.getWallLayoutParams());
        setScreenInfo(newWindow.getScreenInfo());
    }

    /**
     * Callbacks to the owner. canDrag decides whether dragging, resizing, pinch scaling and the
     * handles are allowed for this window.
     */
    public interface OnOpenWindowListener {
        boolean canDrag(OpenWindowComponent window);
        void onLevelChange(OpenWindowComponent window);
        void unSelect(OpenWindowComponent window);
        void onSelect(OpenWindowComponent window);
        void onItemPanSelect(OpenWindowComponent window, PanWindow panWindow);
        void onWindowDataUpdate(OpenWindowComponent window);
        void onDoubleTap(OpenWindowComponent window, RectF originRectF);
        void onStreamPlay(OpenWindowComponent window, PanWindow panWindow);
        void onStreamStop(OpenWindowComponent window, PanWindow panWindow);
        void onSwapPanPreview(PanWindow previewPan);
        void cancelPreviewPan(PanWindow previewPan);
    }

    /**
     * Builds a fresh entry from the bean and puts it at the pane's slot. When the slot lies beyond
     * the list end, empty entries pad the gap so that the new entry lands exactly at camCode.
     * Example: size 2 and camCode 4 give sub = 3, so empty entries are added at 2 and 3, and then
     * size equals 4 and panInfo is added at 4. camUnitInfo must be non-null.
     */
    public void upCamera(NVRViewBean nvrViewBean, PanWindow panWindow) {
        int camCode = getCamCodeByIndex(panWindow.no);
        PanInfo panInfo = new PanInfo();
        panInfo.code = nvrViewBean.code;
        panInfo.name = nvrViewBean.name;
        panInfo.streamTypes = StreamType.createByStreamNum(nvrViewBean.streamNum);
        panInfo.status = nvrViewBean.status;
        LogUtils.dTag(TAG, "upCamera: ", camUnitInfo.size(), camCode);
        if (camCode > camUnitInfo.size() - 1) {
            LogUtils.dTag(TAG, "upCamera: ", "add", camCode);
            int sub = camCode + 1 - camUnitInfo.size();
            for (int i = 0; i < sub; i++) {
                if (camCode == camUnitInfo.size()) {
                    LogUtils.dTag(TAG, "upCamera: ", "add panInfo");
                    camUnitInfo.add(panInfo);
                } else {
                    camUnitInfo.add(new PanInfo());
                }
            }
        } else {
            camUnitInfo.set(camCode, panInfo);
        }
        invalidate();
    }

    /**
     * Same placement as upCamera, but the entry carries the marker code INVALID_SWITCH_RES_CODE,
     * which isSwitch, drawResource and drawText compare against, and it has no stream types.
     */
    public void upSwitch(NVRViewBean nvrViewBean, PanWindow panWindow) {
        int camCode = getCamCodeByIndex(panWindow.no);
        PanInfo panInfo = new PanInfo();
        panInfo.code = "INVALID_SWITCH_RES_CODE";
        panInfo.name = nvrViewBean.name;
        panInfo.status = nvrViewBean.status;
        if (camUnitInfo.size() < camCode + 1) {
            int sub = camCode + 1 - camUnitInfo.size();
            for (int i = 0; i < sub; i++) {
                if (camCode == camUnitInfo.size()) {
                    camUnitInfo.add(panInfo);
                } else {
                    camUnitInfo.add(new PanInfo());
                }
            }
        } else {
            camUnitInfo.set(camCode, panInfo);
        }
        invalidate();
    }

    public void downCam(PanWindow panWindow1) {
        // Outside the VMS branch the slot is blanked. In the VMS branch the entry is kept and only
        // sessionType goes to 0, which drawResource then neither fills nor marks.
        if (!ApiFactory.isVMS()) {
            cleanWindowCam(panWindow1);
        } else {
            PanInfo panInfo = getPanWinowByPan(panWindow1);
            if (panInfo != null) {
                panInfo.sessionType = 0;
                invalidate();
            }
        }
    }

    /**
     * Returns the pane's slot entry, or null when the list is absent or the mapped slot is past
     * its end.
     */
    public PanInfo getPanWinowByPan(PanWindow panWindow1) {
        int camCode = getCamCodeByIndex(panWindow1.no);
        if (camUnitInfo != null && camCode < camUnitInfo.size()) {
            return camUnitInfo.get(camCode);
        }
        return null;
    }

    public boolean isCamStarting() {
        return isCamStarting(currentSelectPan);
    }

    /**
     * sessionType 1 counts as started. In the VMS branch, drawResource fills panes with
     * sessionType 1 and adds the playback icon for 2.
     */
    public boolean isCamStarting(PanWindow panWindow) {
        PanInfo panInfo = getPanWinowByPan(panWindow);
        if (panInfo != null) {
            return panInfo.sessionType == 1;
        }
        return false;
    }

    /**
     * Compares the selected entry's code with the switch marker. isPolling does the same with the
     * poll marker, and both are false when getCamCode returns null.
     */
    public boolean isSwitch() {
        if (getCamCode() != null) {
            return TextUtils.equals(getCamCode().code, "INVALID_SWITCH_RES_CODE");
        }
        return false;
    }

    public boolean isPolling() {
        if (getCamCode() != null) {
            return TextUtils.equals(getCamCode().code, "INVALID_POLL_RES_CODE");
        }
        return false;
    }

    /**
     * One pane. index is the grid cell used to compute its rectangle, row and col are that cell's
     * position, and no is the pane number used for slot mapping and span lookups (key no + 1).
     * playStream fills textureView in the VMS branch and videoView otherwise.
     */
    public static class PanWindow {
        public int index, row, col, no;
        public RectF panRectF;
        public PlayView textureView;
        public IjkVideoView videoView;
        private boolean isPlayBack;

        public PanWindow(RectF panRectF, int index, int row, int col, int no) {
            this.panRectF = panRectF;
            this.index = index;
            this.row = row;
            this.col = col;
            this.no = no;
        }

        public boolean isPlaying() {
            return textureView != null || videoView != null;
        }

        /**
         * Checks only the player kind that the active branch uses, and isPlayBack separates live
         * from playback. isBackPlaying below is its mirror.
         */
        public boolean isLivPlaying() {
            if (ApiFactory.isVMS()) {
                return textureView != null && !isPlayBack;
            } else {
                return videoView != null && !isPlayBack;
            }
        }

        public boolean isBackPlaying() {
            if (ApiFactory.isVMS()) {
                return textureView != null && isPlayBack;
            } else {
                return videoView != null && isPlayBack;
            }
        }
    }

    /**
     * Resizes the pinch snapshot about its centre by the factor, then clamps each edge to the view
     * separately, so a window near a border grows only on the free side. Example:
     * (100,100)-(300,200) at factor 1.5 adds 100 to the width and 50 to the height, giving
     * (50,75)-(350,225).
     */
    private void scaleRect(float scaleFactor) {
        float width = scaleOrgRectF.width();
        float height = scaleOrgRectF.height();
        float newWidth = width * scaleFactor;
        float newHeight = height * scaleFactor;
        float addH = newHeight - height;
        float addW = newWidth - width;
        float topOffset = addH / 2f;
        float botOffset = addH / 2f;
        float leftOffset = addW / 2f;
        float rightOffset = addW / 2f;
        float top = scaleOrgRectF.top - topOffset;
        top = Math.max(0, top);
        float bottom = scaleOrgRectF.bottom + botOffset;
        bottom = Math.min(getHeight(), bottom);
        float left = scaleOrgRectF.left - leftOffset;
        left = Math.max(0, left);
        float right = scaleOrgRectF.right + rightOffset;
        right = Math.min(getWidth(), right);
        baseRectF.set(left, top, right, bottom);
        refreshPanRect();
        refreshTextureLayout();
        invalidate();
    }

    ScaleGestureDetector.SimpleOnScaleGestureListener scaleGestureListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Snapshot the start rectangle so that every onScale scales from the same base.
            scaleOrgRectF = new RectF(baseRectF);
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            scaleOrgRectF = null;
            super.onScaleEnd(detector);
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            LogUtils.dTag(TAG, "onScale: ", detector.getScaleFactor());
            // The listener must be set, because canDrag is called without a null check.
            if (openWindowListener.canDrag(OpenWindowComponent.this)) {
                scaleRect(detector.getScaleFactor());
            }
            // Returning false tells ScaleGestureDetector not to take this event as the new base,
            // so getScaleFactor stays relative to the gesture start, which matches scaling
            // scaleOrgRectF.
            return false;
        }
    };

    /**
     * Puts the selected pane into preview. Only the video view's params are resized here; onLayout
     * stretches either player to the window. currentSelectPan must be non-null.
     */
    private void swapPanPreview() {
        previewPan = currentSelectPan;
        if (previewPan.videoView != null) {
            previewPan.videoView.setLayoutParams(new LayoutParams((int) baseRectF.width(), (int) baseRectF.height()));
            previewPan.videoView.requestLayout();
        }
        if (this.openWindowListener != null) {
            this.openWindowListener.onSwapPanPreview(previewPan);
        }
        requestLayout();
        invalidate();
    }

    private void cancelPreviewPan() {
        // The listener is told before previewPan is cleared, so it still receives the pane. After
        // that the video view goes back to pane-sized params.
        if (this.openWindowListener != null) {
            this.openWindowListener.cancelPreviewPan(previewPan);
        }
        if (previewPan.videoView != null) {
            previewPan.videoView.setLayoutParams(new LayoutParams((int) previewPan.panRectF.width(), (int) previewPan.panRectF.height()));
            previewPan.videoView.requestLayout();
        }
        previewPan = null;
        requestLayout();
    }

    GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // In sequence mode panes cannot be picked, so a tap only toggles the whole window.
            if (isSeq()) {
                if (!isSelect) {
                    onSelectWindow();
                } else {
                    unSelect();
                }
            } else {
                // In preview, selecting the window also selects the preview pane, and unselecting
                // clears it.
                if (previewPan != null) {
                    if (!isSelect) {
                        currentSelectPan = previewPan;
                        onSelectWindow();
                    } else {
                        currentSelectPan = null;
                        unSelect();
                    }
                } else {
                    // A selected, split window outside MERGE mode picks panes. A tap on the
                    // already selected pane unselects the whole window, and a tap on another pane
                    // selects it. A tap outside every pane gives null, which selectPan ignores.
                    if (isSelect && panWindow.size() > 1 && operateModel != OperateModel.MERGE) {
                        PanWindow panWindow = findPanByXY(e.getX(), e.getY());
                        if (currentSelectPan == panWindow) {
                            currentSelectPan = null;
                            unSelect();
                        } else {
                            selectPan(panWindow);
                        }
                        invalidate();
                    } else if (!isSelect) {
                        onSelectWindow();
                    } else if (isSelect) {
                        unSelect();
                    }
                }
            }
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            LogUtils.dTag(TAG, "onDoubleTap: ");
            if (openWindowListener != null) {
                if (!isSelect) {
                    onSelectWindow();
                } else {
                    if (previewPan != null) {
                        cancelPreviewPan();
                        invalidate();
                    } else {
                        if (panWindow.size() > 1) {
                            PanWindow panWindow = findPanByXY(e.getX(), e.getY());
                            if (currentSelectPan == panWindow) {
                                swapPanPreview();
                            } else {
                                selectPan(panWindow);
                            }
                        } else {
                            if (openWindowListener.canDrag(OpenWindowComponent.this)) {
                                openWindowListener.onDoubleTap(OpenWindowComponent.this, baseRectF);
                            }
                        }
                    }
                }
            }
            return super.onDoubleTap(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            LogUtils.dTag(TAG, "onLongPress: ");
        }
    };

    /**
     * Notifies the listener without changing isSelect. With a single pane, that pane also becomes
     * selected and is reported.
     */
    private void onSelectWindow() {
        if (openWindowListener != null) {
            openWindowListener.onSelect(this);
            if (panWindow.size() == 1) {
                currentSelectPan = panWindow.get(0);
                openWindowListener.onItemPanSelect(this, currentSelectPan);
            }
        }
    }

    public void setOpenWindowListener(OnOpenWindowListener openWindowListener) {
        this.openWindowListener = openWindowListener;
    }

    public OnOpenWindowListener getOpenWindowListener() {
        return openWindowListener;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * When inner is false the window is cleared without calling the listener's unSelect, so a
     * caller that is itself unselecting it is not called back.
     */
    public void unSelect(boolean inner) {
        if (isSelect) {
            isSelect = false;
            currentSelectPan = null;
            if (openWindowListener != null && inner) {
                openWindowListener.unSelect(this);
            }
            invalidate();
        }
    }

    public void unSelect() {
        unSelect(true);
    }

    public void setSelect(boolean select) {
        // Sets the flag without notifying the listener or choosing a pane.
        isSelect = select;
        invalidate();
    }

    public void setResultRectF(RectF windowMaxRect) {
        // Stores the caller's instance and recomputes the pane rectangles. refreshTextureLayout
        // only schedules layout, so the new pane rectangles are in place when onLayout positions
        // the players.
        this.baseRectF = windowMaxRect;
        refreshTextureLayout();
        refreshPanRect();
        invalidate();
    }

    private void refreshTextureLayout() {
        // Player views are positioned only in onLayout, so a layout pass is all they need.
        requestLayout();
    }

    public void setIndex(int currentWindowIndex) {
        this.currentWindowIndex = currentWindowIndex;
    }

    public RectF getRect() {
        return baseRectF;
    }

    public int getIndex() {
        return currentWindowIndex;
    }

    public OpenWindowComponent(Context context) {
        this(context, null);
    }

    public OpenWindowComponent(Context context, AttributeSet attrs) {
        // A defStyleAttr of -1 is passed through to the three-argument constructor.
        this(context, attrs, -1);
    }

    public OpenWindowComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Sets up the fixed paints. The pane separator is dashed 10 px on and 10 px off. selectPaint
     * and arrowPaint are created later in dispatchDraw.
     */
    private void init() {
        bgPaint.setColor(Color.BLACK);
        bgPaint.setStyle(Paint.Style.FILL);
        playBackDrawable = getResources().getDrawable(R.mipmap.ic_playback);

        seqPaint.setColor(Color.parseColor("#FF2B4B6E"));
        seqPaint.setStyle(Paint.Style.FILL);
        bordPaint.setColor(Color.WHITE);
        bordPaint.setStyle(Paint.Style.STROKE);
        bordPaint.setAntiAlias(true);
        bordPaint.setStrokeWidth(1);

        outsidePaint = new Paint();
        outsidePaint.setStyle(Paint.Style.STROKE);
        outsidePaint.setStrokeWidth(getResources().getDimension(R.dimen.line_size));
        outsidePaint.setColor(getResources().getColor(R.color.split_line));

        panPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
        panPaint.setColor(Color.WHITE);
        panPaint.setStyle(Paint.Style.STROKE);
        panPaint.setAntiAlias(true);
        panPaint.setStrokeWidth(ConvertUtils.dp2px(0.5f));

        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.window_txt_size));
        scaleGestureDetector = new ScaleGestureDetector(getContext(), scaleGestureListener);
        gestureDetector = new GestureDetector(getContext(), simpleOnGestureListener);
    }

    /**
     * Plays a stream in the only pane or in the selected pane, and returns false when neither
     * exists. Every branch stops all players first, so at most one pane plays at a time. Only the
     * VMS branch returns true.
     */
    public boolean playStream(PanInfo panInfo) {
        PanWindow window = null;
        if (panWindow.size() == 1) {
            window = panWindow.get(0);
        } else {
            window = currentSelectPan;
        }
        if (window != null) {
            // VMS branch, which works as a toggle. If the pane is already playing back and
            // playback is asked for, or if it is playing anything and live is asked for, all
            // players stop and true is returned without starting a new one.
            if (ApiFactory.isVMS()) {
                int channelID = panInfo.channelID;
                ChannelInfoBean channelInfoBean = new ChannelInfoBean();
                channelInfoBean.channelID = channelID;
                channelInfoBean.channelIndex = panInfo.streamIndex.getIndex();
                // sessionType 2 means playback: the channel is flagged and backUrl becomes its
                // rtspUrl.
                if (panInfo.sessionType == 2) {
                    if (window.isBackPlaying()) {
                        stopAllPlay();
                        return true;
                    }
                    channelInfoBean.isPlayback = 1;
                    window.isPlayBack = true;
                    channelInfoBean.rtspUrl = panInfo.backUrl;
                } else {
                    if (window.isPlaying()) {
                        stopAllPlay();
                        return true;
                    }
                    window.isPlayBack = false;
                }
                PanWindow finalWindow = window;
                // Clears any other pane's player before the new one is added as a child.
                stopAllPlay();
                window.textureView = new PlayView(getContext(), channelInfoBean, new OnPlayViewStateChangeListener() {
                    @Override
                    public void onPlayOk(long playStream) {
                        // 切换到主线程通知监听器
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (openWindowListener != null) {
                                    openWindowListener.onStreamPlay(OpenWindowComponent.this, finalWindow);
                                }
                            }
                        });
                    }

                    @Override
                    public void onStopOk() {
                        LogUtils.dTag(TAG, "onStopOk: ");
                    }

                    @Override
                    public void onPlayFail(int sdkType, int errorcode) {
                        LogUtils.dTag(TAG, "onPlayFail: ", "sdkType = [" + sdkType + "], errorcode = [" + errorcode + "]");
                    }

                    @Override
                    public void onYunTaiOperateFail(int errorcode) {
                        LogUtils.dTag(TAG, "onYunTaiOperateFail: ", "errorcode = [" + errorcode + "]");
                    }
                });
                // Sized to the pane here. onLayout later places it inside the pane with a padding
                // inset.
                RectF panRectF = window.panRectF;
                LayoutParams layoutParams = new LayoutParams((int) panRectF.width(), (int) panRectF.height());
                window.textureView.setLayoutParams(layoutParams);
                addView(window.textureView, layoutParams);
                // onStreamPlay is reported from onPlayOk, posted to the main looper, and not at
                // this point.
                window.textureView.RealPlay();
                return true;
            } else {
                String backUrl = panInfo.backUrl;
                // Non-VMS branch. A pane with no video view and a non-empty backUrl starts
                // playing. Otherwise the branch acts as a toggle and stops the pane.
                if (window.videoView == null && !TextUtils.isEmpty(backUrl)) {
                    stopAllPlay();
                    RectF panRectF = window.panRectF;
                    LayoutParams layoutParams = new LayoutParams((int) panRectF.width(), (int) panRectF.height());
                    LogUtils.dTag(TAG, "initPlayer: ", backUrl);
                    window.videoView = new IjkVideoView(getContext());
                    window.videoView.setLayoutParams(layoutParams);
                    addView(window.videoView, layoutParams);
                    window.videoView.setAspectRatio(IjkVideoView.AR_MATCH_PARENT);
                    window.videoView.setRender(IjkVideoView.RENDER_TEXTURE_VIEW);
                    window.videoView.setAudioHardWare(true);
                    window.videoView.setH265(true);
                    // 启动零延时播放
                    window.videoView.openZeroVideoDelay(true);
                    PanWindow finalWindow1 = window;
                    // Zero-delay mode is set again once the player is prepared.
                    window.videoView.setOnPreparedListener(mp -> {
                        LogUtils.dTag(TAG, "setOnPreparedListener: ", "panInfo = [" + panInfo + "]");
                        finalWindow1.videoView.openZeroVideoDelay(true);
                    });

                    // Here the listener hears of the stream immediately, before the player is
                    // prepared, unlike the VMS branch.
                    if (openWindowListener != null) {
                        openWindowListener.onStreamPlay(this, window);
                    }
                    // Start time for logging how long it takes until
                    // MEDIA_INFO_VIDEO_RENDERING_START.
                    long prepareStart = SystemClock.elapsedRealtime();
                    window.videoView.setOnInfoListener((mp, what, extra) -> {
                        LogUtils.dTag(TAG, "onInfo#position: " + mp.getCurrentPosition() + " what: " + what + " extra: " + extra);
                        if (IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == what) {
                            long takeTime = SystemClock.elapsedRealtime() - prepareStart;
                            LogUtils.dTag("poe", "加载视频prepare耗时#=====================> " + takeTime + " ms");
                        }
                        // Returning false leaves the info event unhandled by this listener.
                        return false;
                    });
                    window.videoView.setVideoPath(backUrl, 1);
                    window.videoView.start();
                    postInvalidate();
                    // Every non-VMS start is marked as playback, so isBackPlaying is true and
                    // isLivPlaying is false for these panes.
                    window.isPlayBack = true;
                } else {
                    window.isPlayBack = false;
                    stopPlay(window);
                }
            }
        }
        return false;
    }

    public void stopAllPlay() {
        // Stops every pane that has either player.
        for (PanWindow panWindow1 : getPanWindow()) {
            if (panWindow1.isPlaying()) {
                stopPlay(panWindow1);
            }
        }
    }

    /**
     * Stops and removes whichever player the pane has, texture first, and nulls the reference so
     * isPlaying becomes false. onStreamStop is sent even when the pane had no player.
     */
    public void stopPlay(PanWindow panWindow) {
        if (panWindow.textureView != null) {
            panWindow.textureView.StopPlay();
            removeView(panWindow.textureView);
            panWindow.textureView = null;
        } else if (panWindow.videoView != null) {
            panWindow.videoView.stopPlayback();
            panWindow.videoView.release(true);
            panWindow.videoView.stopBackgroundPlay();
            removeView(panWindow.videoView);
            panWindow.videoView = null;
        }

        if (openWindowListener != null) {
            openWindowListener.onStreamStop(this, panWindow);
        }
    }

    /**
     * 获取B64 based Auth字段
     */
    private String getB64Auth(String login, String pass) {
        // The credentials are joined with a colon, as in an HTTP Basic header.
        String source = login + ":" + pass;
        // URL_SAFE writes - and _ in place of + and /, and NO_WRAP keeps the value on one line
        // with no newline.
        String ret = "Basic " + Base64.encodeToString(source.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
        return ret;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.dTag(TAG, "onDetachedFromWindow: ");
        // Texture players are stopped and removed but their references are kept, so
        // onAttachedToWindow can add them back and restart them. Video players are released and
        // dropped.
        for (PanWindow panWindow1 : panWindow) {
            if (panWindow1 != null) {
                if (panWindow1.textureView != null) {
                    panWindow1.textureView.StopPlay();
                    removeView(panWindow1.textureView);
                }
            }
            if (panWindow1 != null) {
                if (panWindow1.videoView != null) {
                    panWindow1.videoView.stopPlayback();
                    panWindow1.videoView.release(true);
                    panWindow1.videoView.stopBackgroundPlay();
                    removeView(panWindow1.videoView);
                    panWindow1.videoView = null;
                }
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Adds back any texture player that detach removed, sized to its pane, then restarts it.
        for (PanWindow panWindow1 : panWindow) {
            if (panWindow1 != null) {
                if (panWindow1.textureView != null) {
                    if (panWindow1.textureView.getParent() == null) {
                        RectF panRectF = panWindow1.panRectF;
                        LayoutParams layoutParams = new LayoutParams((int) panRectF.width(), (int) panRectF.height());
                        panWindow1.textureView.setLayoutParams(layoutParams);
                        addView(panWindow1.textureView, layoutParams);
                    }
                    panWindow1.textureView.RealPlay();
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with this view's own specs, and onLayout then places them by pane
        // rectangle.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The parent must be a non-null ViewGroup. When it is disabled, touches are ignored.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent.isEnabled()) {
            boolean consumeZoom = false;
            // Pinch gestures are fed to the scale detector only while the window is selected.
            if (isSelect) {
                consumeZoom = scaleGestureDetector.onTouchEvent(event);
            }
            // Taps outside the rectangle never reach the tap detector, so they cannot select the
            // window.
            boolean contains = baseRectF.contains(event.getX(), event.getY());
            if (contains) {
                gestureDetector.onTouchEvent(event);
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    onDown(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Keeps the largest pointer count of the gesture, so once a second finger
                    // touches, onMove stops dragging until ACTION_UP.
                    pointerCount = Math.max(pointerCount, event.getPointerCount());
                    onMove(event);
                    refreshIndex();
                    break;
                case MotionEvent.ACTION_UP:
                    moveCnt = 0;
                    pointerCount = 0;
                    editBody = false;
                    editRightTop = false;
                    editRightBottom = false;
                    editLeftTop = false;
                    editLeftBottom = false;
                    // Changes are reported once per gesture, at the finger lift, and only for a
                    // selected window.
                    if (isSelect) {
                        onDataUpdate();
                    }
                    break;
            }
            // && binds tighter than ||, so the event is consumed when the touch is inside the
            // window, or when a multi-finger or ongoing pinch was consumed by the scale detector.
            return contains || (event.getPointerCount() > 1 || scaleOrgRectF != null) && consumeZoom;
        }
        return false;
    }

    /**
     * lastPoint moves with each move event to give per-event deltas, while curDownPoint stays at
     * the down position for the handle hit test.
     */
    PointF lastPoint, curDownPoint;
    int pointerCount;

    private void onDown(MotionEvent event) {
        pointerCount = event.getPointerCount();
        editBody = false;
        editRightTop = false;
        editRightBottom = false;
        editLeftTop = false;
        editLeftBottom = false;
        lastPoint = new PointF(event.getX(), event.getY());
        curDownPoint = new PointF(event.getX(), event.getY());
        checkChangeSizeAction();
    }

    /**
     * While a selected, draggable window is being moved, it is brought to the top of the manager's
     * children if it is not the last child already, and onLevelChange is reported. The parent is
     * cast to OpenWindowManagerView.
     */
    private void refreshIndex() {
        if (isSelect && openWindowListener.canDrag(OpenWindowComponent.this)) {
            ViewParent parent = getParent();
            if (parent != null) {
                OpenWindowManagerView openWindowManagerView = (OpenWindowManagerView) parent;
                int index = openWindowManagerView.indexOfChild(OpenWindowComponent.this);
                int childCount = openWindowManagerView.getChildCount();
                if (index != childCount - 1) {
                    bringToFront();
                    if (openWindowListener != null) {
                        openWindowListener.onLevelChange(this);
                    }
                }
            }
        }
    }

    private void onDataUpdate() {
        if (openWindowListener != null) {
            openWindowListener.onWindowDataUpdate(this);
        }
    }

    /**
     * Counts move events in the current drag and is reset on ACTION_UP.
     */
    int moveCnt = 0;

    /**
     * Only single-finger drags of a selected, draggable window do anything. The delta since the
     * last event either moves the whole window or moves the two edges of the grabbed corner. The
     * edges are then clamped to the view, the pane rectangles are recomputed, and layout and
     * redraw are requested.
     */
    private void onMove(MotionEvent event) {
        if (pointerCount <= 1 && openWindowListener.canDrag(OpenWindowComponent.this) && isSelect) {
            moveCnt++;
            // The reduction rectangle survives a few jittery moves and is dropped only once more
            // than five move events arrive in one drag.
            if (moveCnt > 5) {
                cleanReductionRectF();
            }
            float x = event.getX() - lastPoint.x;
            float y = event.getY() - lastPoint.y;
            if (editBody) {
                calculateMove(x, y);
            } else {
                RectF moveRect = new RectF(baseRectF);
                // Example: dragging the bottom-right handle by dx 10 and dy 5 grows right by 10
                // and bottom by 5 on a copy of the rectangle.
                if (editRightBottom) {
                    moveRect.right += x;
                    moveRect.bottom += y;
                } else if (editLeftTop) {
                    moveRect.left += x;
                    moveRect.top += y;
                } else if (editRightTop) {
                    moveRect.top += y;
                    moveRect.right += x;
                } else if (editLeftBottom) {
                    moveRect.left += x;
                    moveRect.bottom += y;
                }
                // A resize that would fall below the manager's minimum window size is refused for
                // this event, and baseRectF keeps its previous value.
                baseRectF = checkMinSize(moveRect);
            }
            checkRang();
            refreshIndex();
            lastPoint = new PointF(event.getX(), event.getY());
            refreshPanRect();
            refreshTextureLayout();
            this.invalidate();
        }
    }

    public OpenWindowManagerView getManagerView() {
        return (OpenWindowManagerView) getParent();
    }

    /**
     * Returns the unchanged baseRectF when either side of the candidate is below the minimum,
     * otherwise the candidate itself. The parent must be an OpenWindowManagerView.
     */
    private RectF checkMinSize(RectF rect) {
        WindowSizeF minWindowSize = getManagerView().getMinWindowSize();
        if (rect.width() < minWindowSize.getWidth()) {
            return baseRectF;
        }
        if (rect.height() < minWindowSize.getHeight()) {
            return baseRectF;
        }
        return rect;
    }

    private void cleanReductionRectF() {
        setReductionRectF(null);
    }

    /**
     * Returns the raw selection, which may be null. getCurrentSelectPan falls back to the first
     * pane, and that needs at least one pane.
     */
    public PanWindow selectPan() {
        return currentSelectPan;
    }

    public PanWindow getCurrentSelectPan() {
        return currentSelectPan == null ? panWindow.get(0) : currentSelectPan;
    }

    /**
     * In preview only the window outline is drawn. Otherwise dashed separators go on the right and
     * bottom edges of each pane that does not end on the last column or row. getRow() is used as
     * the number of columns, matching calculateItem.
     */
    private void drawPanWindow(Canvas canvas) {
        if (previewPan != null) {
            canvas.drawRect(baseRectF, isSelect ? selectPaint : panPaint);
            return;
        }
        for (PanWindow panWindow1 : panWindow) {
            RectF panRectF = panWindow1.panRectF;

            WallLayoutParams.SpanConfig spanConfig = this.wallLayoutParams.getSpanConfigMap().get(panWindow1.no + 1);
            // A single pane gets no separators; its edges are the window outline.
            if (panWindow.size() > 1) {
                if (spanConfig != null) {
                    // For a spanned pane, the right line is skipped when its start column plus its
                    // span reaches the column count. Example: with 3 columns, a pane at col 1
                    // spanning 2 touches the border and gets no right line.
                    if (panWindow1.col + spanConfig.getCol() != this.wallLayoutParams.getRow()) {
                        // Split line 右竖线
                        canvas.drawLine(panRectF.right, panRectF.top, panRectF.right, panRectF.bottom, panPaint);
                    }
                    if (panWindow1.row + spanConfig.getRow() != this.wallLayoutParams.getCol()) {
                        // Split line 下横线
                        canvas.drawLine(panRectF.left, panRectF.bottom, panRectF.right, panRectF.bottom, panPaint);
                    }
                } else {
                    // For an unspanned pane, lines are skipped on the last column and the last
                    // row.
                    if (panWindow1.col != this.wallLayoutParams.getRow() - 1) {
                        canvas.drawLine(panRectF.right, panRectF.top, panRectF.right, panRectF.bottom, panPaint);
                    }
                    if (panWindow1.row != this.wallLayoutParams.getCol() - 1) {
                        canvas.drawLine(panRectF.left, panRectF.bottom, panRectF.right, panRectF.bottom, panPaint);
                    }
                }
            }
        }
        // The contains check keeps a selection left over from an earlier pane list from being
        // outlined.
        if (currentSelectPan != null && panWindow.contains(currentSelectPan)) {
            canvas.drawRect(currentSelectPan.panRectF, selectPaint);
        }
    }

    /**
     * Resets the occupancy table before span placement.
     */
    private void initTableValue(int[][] table) {
        for (int i = 0; i < table.length; i++) {
            Arrays.fill(table[i], 0);
        }
    }

    /**
     * Places pane i in the first free cell at or after cell i, marks it taken, then stretches the
     * rectangle by the span and marks every covered cell. Example on a 3x3 grid where pane 0 spans
     * 2x2: pane 0 takes cells (0,0) to (1,1). Pane 1 starts at cell 1, which is taken, and lands
     * on cell 2. Pane 2 skips cells 3 and 4 and lands on cell 5.
     */
    private void spanPan(int[][] table, float width, float itemHeight, int i) {
        IdleDetail idleDetail = findIdleColumn(i, table);
        int row = idleDetail.row;
        int col = idleDetail.col;
        int index = idleDetail.index;
        // 修改占用列表格
        table[row][col] = 1;
        RectF rectF = calculateItem(baseRectF.left, baseRectF.top, width, itemHeight, index,
                wallLayoutParams.getRow(),
                wallLayoutParams.getCol());
        // Span entries are keyed by pane number plus one.
        WallLayoutParams.SpanConfig spanConfig = this.wallLayoutParams.getSpanConfigMap().get(i + 1);
        if (spanConfig != null) {
            // 获取指定占用列表格
            int spanRow = spanConfig.getRow();
            int spanCol = spanConfig.getCol();
            // 单元格扩充区域大小
            rectF.right += (spanCol - 1) * width;     //宽度往右
            rectF.bottom += (spanRow - 1) * itemHeight;  //高度往下
            for (int loopRow = 0; loopRow < spanRow; loopRow++) {
                for (int loopCol = 0; loopCol < spanCol; loopCol++) {
                    table[row + loopRow][col + loopCol] = 1;
                }
            }
        }
        PanWindow panWindow1 = new PanWindow(rectF, index, row, col, i);
        panWindow.add(panWindow1);
    }

    /**
     * Walks forward recursively from the given cell index to the first cell marked 0, with col =
     * index % getRow() and row = index / getRow(). The spans must leave enough free cells, because
     * a walk past the table's last row throws.
     */
    private IdleDetail findIdleColumn(int index, int[][] table) {
        int col = index % wallLayoutParams.getRow();
        int row = index / wallLayoutParams.getRow();
        int state = table[row][col];
        if (state == 0) {
            return new IdleDetail(index, col, row);
        } else {
            return findIdleColumn(index + 1, table);
        }
    }

    /**
     * Without spans, pane i simply takes cell i, and its index and no are both i.
     */
    private void gridPan(float width, float itemHeight, int i) {
        RectF rectF = calculateItem(baseRectF.left, baseRectF.top, width, itemHeight, i, wallLayoutParams.getRow(), wallLayoutParams.getCol());
        int col = i % wallLayoutParams.getRow();
        int row = i / wallLayoutParams.getRow();
        PanWindow panWindow1 = new PanWindow(rectF, i, row, col, i);
        panWindow.add(panWindow1);
    }

    private RectF calculateItem(float left, float top, float width, float itemHeight, int i, int col, int row) {
        int col1 = i % col;
        float itemLeft = col1 * width + left;
        float itemRight = itemLeft + width;

        int row1 = i / col;
        float itemTop = row1 * itemHeight + top;
        float itemBottom = itemTop + itemHeight;

        RectF rectF = new RectF(itemLeft, itemTop, itemRight, itemBottom);
        return rectF;
    }

    /**
     * Each axis moves only when both of its edges would stay inside the view. Otherwise that axis
     * does not move at all, so moving never changes the size. Example: left at 5 with dx -10
     * blocks horizontal movement for this event.
     */
    private void calculateMove(float x, float y) {
        boolean canMoveX = true;
        boolean canMoveY = true;
        if (baseRectF.left + x < 0) {
            canMoveX = false;
        }
        if (baseRectF.right + x > getWidth()) {
            canMoveX = false;
        }

        if (baseRectF.top + y < 0) {
            canMoveY = false;
        }
        if (baseRectF.bottom + y > getHeight()) {
            canMoveY = false;
        }
        if (canMoveX) {
            baseRectF.left = Math.max(baseRectF.left + x, 0);
            baseRectF.right = Math.min(baseRectF.right + x, getWidth());
        }

        if (canMoveY) {
            baseRectF.top = Math.max(baseRectF.top + y, 0);
            baseRectF.bottom = Math.min(baseRectF.bottom + y, getHeight());
        }
    }

    /**
     * Clamps each edge to the view, which can shrink the window. For example, a pinch can push an
     * edge out before this runs.
     */
    private void checkRang() {
        if (baseRectF.left < 0) {
            baseRectF.left = 0;
        }
        if (baseRectF.right > getWidth()) {
            baseRectF.right = getWidth();
        }
        if (baseRectF.top < 0) {
            baseRectF.top = 0;
        }
        if (baseRectF.bottom > getHeight()) {
            baseRectF.bottom = getHeight();
        }
    }

    /**
     * When dragging is allowed, the corners are tested in a fixed order before the body, so a down
     * point inside both a corner area and the body resizes. When it is not allowed, only a hit on
     * the body sets editBody.
     */
    private boolean checkChangeSizeAction() {
        float x = curDownPoint.x;
        float y = curDownPoint.y;
        if (openWindowListener.canDrag(OpenWindowComponent.this)) {
            if (leftTopArrow.contains(x, y)) {
                editLeftTop = true;
            } else if (leftBottomArrow.contains(x, y)) {
                editLeftBottom = true;
            } else if (rightTopArrow.contains(x, y)) {
                editRightTop = true;
            } else if (rightBottomArrow.contains(x, y)) {
                editRightBottom = true;
            } else if (baseRectF.contains(x, y)) {
                editBody = true;
            }
            return editLeftTop || editRightBottom || editRightTop || editLeftBottom || editBody;
        } else {
            if (baseRectF.contains(x, y)) {
                editBody = true;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The background is drawn before an empty rectangle gets its default, so the first frame
        // of a new window may paint nothing.
        canvas.drawRect(baseRectF, bgPaint);
        // An empty rectangle becomes a centred window half the view's size, written into baseRectF
        // in place. Example: in an 800x600 view it becomes (200,150)-(600,450).
        if (baseRectF.isEmpty()) {
            float w = getWidth() / 2f;
            float h = getHeight() / 2f;
            baseRectF.left = (getWidth() - w) / 2f;
            baseRectF.right = baseRectF.left + w;
            baseRectF.top = (getHeight() - h) / 2f;
            baseRectF.bottom = baseRectF.top + h;
        }
        setArrowTouchRect();
        if (selectPaint == null) {
            selectPaint = new Paint();
            selectPaint.setColor(Color.parseColor("#F27E5F"));
            selectPaint.setStyle(Paint.Style.STROKE);
            selectPaint.setStrokeWidth(getResources().getDimension(R.dimen.line_size) * 2f);
        }
        if (arrowPaint == null) {
            arrowPaint = new Paint();
            arrowPaint.setColor(Color.WHITE);
            arrowPaint.setStyle(Paint.Style.STROKE);
            arrowPaint.setStrokeWidth(getResources().getDimension(R.dimen.line_size) * 2f);
        }
        // Draw order is source fills, pane separators, window outline, handles, labels, then the
        // child players from super.dispatchDraw, which therefore cover the fills.
        drawResource(canvas);
        drawPanWindow(canvas);
        // A selected window with a selected pane outside MERGE mode keeps the plain outline,
        // because the pane carries the highlight.
        if (!isSelect) {
            canvas.drawRect(baseRectF, outsidePaint);
        } else {
            if (currentSelectPan != null && operateModel != OperateModel.MERGE) {
                canvas.drawRect(baseRectF, outsidePaint);
            } else {
                canvas.drawRect(baseRectF, selectPaint);
            }
            if (openWindowListener.canDrag(OpenWindowComponent.this)) {
                drawArrow(canvas);
            }
        }
        drawIndex(canvas);
        super.dispatchDraw(canvas);
    }

    private void drawResource(Canvas canvas) {
        // In sequence mode the whole window gets one fill and no per-pane drawing.
        if (screenInfo != null && screenInfo.sequenceInfoBeans != null) {
            // 绘制轮巡选中状态
            canvas.drawRect(baseRectF, seqPaint);
            return;
        }
        if (camBg == null) {
            camBg = new Paint();
            camBg.setStrokeWidth(1);
            camBg.setStyle(Paint.Style.FILL_AND_STROKE);
            camBg.setColor(Color.parseColor("#2B4B6E"));
            offlineBg = new Paint();
            offlineBg.setStrokeWidth(1);
            offlineBg.setStyle(Paint.Style.FILL_AND_STROKE);
            offlineBg.setColor(Color.parseColor("#333333"));
        }
        // In preview, only the preview pane's slot is drawn, over the whole window.
        if (previewPan != null) {
            int camCode = getCamCodeByIndex(previewPan.no);
            if (camUnitInfo != null && camUnitInfo.size() > camCode && camUnitInfo.get(camCode) != null) {
                PanInfo panInfo = camUnitInfo.get(camCode);
                String camera_name = panInfo.name;
                if (!TextUtils.isEmpty(camera_name)) {
                    Paint paint = camBg;
                    // Outside the VMS branch, switch and poll entries and online entries (status
                    // 1) use camBg, and other entries use offlineBg.
                    if (!ApiFactory.isVMS()) {
                        if (TextUtils.equals(panInfo.code, "INVALID_SWITCH_RES_CODE")) {
                            paint = camBg;
                        } else if (TextUtils.equals(panInfo.code, "INVALID_POLL_RES_CODE")) {
                            paint = camBg;
                        } else {
                            if (panInfo.status == 1) {
                                paint = camBg;
                            } else {
                                paint = offlineBg;
                            }
                        }
                        canvas.drawRect(baseRectF, paint);
                    } else {
                        // In the VMS branch, sessionType 1 is filled unless the window is in
                        // sequence mode. sessionType 2 gets only the playback icon, a 10dp square
                        // inset 4dp from the top-right corner. Any other value stops every player
                        // in this window during drawing.
                        if (!isSeq() && panInfo.sessionType == 1) {
                            canvas.drawRect(baseRectF, paint);
                        } else if (panInfo.sessionType == 2) {
                            playBackDrawable.setBounds((int) (baseRectF.right - ConvertUtils.dp2px(14)), (int) baseRectF.top + ConvertUtils.dp2px(4), (int) baseRectF.right - ConvertUtils.dp2px(4), (int) (baseRectF.top + ConvertUtils.dp2px(14)));
                            playBackDrawable.draw(canvas);
                        } else {
                            stopAllPlay();
                        }
                    }
                }
            }
        } else {
            // Panes whose slot is missing or null are skipped, and entries with an empty name draw
            // nothing.
            for (PanWindow panWindow1 : panWindow) {
                RectF panRectF = panWindow1.panRectF;
                int index = getCamCodeByIndex(panWindow1.no);
                if (!(camUnitInfo != null && camUnitInfo.size() > index && camUnitInfo.get(index) != null))
                    continue;
                PanInfo panInfo = camUnitInfo.get(index);
                String camera_name = panInfo.name;
                LogUtils.dTag(TAG, "drawResource: ", panInfo.sessionType);
                if (!TextUtils.isEmpty(camera_name)) {
                    Paint paint = camBg;
                    if (!ApiFactory.isVMS()) {
                        if (TextUtils.equals(panInfo.code, "INVALID_SWITCH_RES_CODE")) {
                            paint = camBg;
                        } else if (TextUtils.equals(panInfo.code, "INVALID_POLL_RES_CODE")) {
                            paint = camBg;
                        } else {
                            if (panInfo.status == 1) {
                                paint = camBg;
                            } else {
                                paint = offlineBg;
                            }
                        }
                        canvas.drawRect(panRectF, paint);
                    } else {
                        // Here sessionType 2 gets both the fill and the playback icon, and other
                        // values draw nothing.
                        if (!isSeq() && panInfo.sessionType == 1) {
                            canvas.drawRect(panRectF, paint);
                        } else if (panInfo.sessionType == 2) {
                            canvas.drawRect(panRectF, paint);
                            playBackDrawable.setBounds((int) (panRectF.right - ConvertUtils.dp2px(14)), (int) panRectF.top + ConvertUtils.dp2px(4), (int) panRectF.right - ConvertUtils.dp2px(4), (int) (panRectF.top + ConvertUtils.dp2px(14)));
                            playBackDrawable.draw(canvas);
                        }
                    }
                }
            }
        }
    }

    /**
     * The loop returns on its first pass, so the answer comes from the first entry alone. An empty
     * list gives false.
     */
    public boolean isSeqStart() {
        List<PanInfo> camUnitInfoList = getCamUnitInfo();
        for (PanInfo panInfo : camUnitInfoList) {
            return panInfo.udwSeqStatus == 1;
        }
        return false;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Players are inset by twice the line size on every side so the outlines drawn around them
        // stay visible. Example: a pane (0,0)-(400,300) with a 2 px inset gets a child at
        // (2,2)-(398,298).
        float padd = getResources().getDimension(R.dimen.line_size) * 2f;
        // In preview, the preview pane's player fills the inset window and every other player is
        // laid out at zero size, which hides it without removing it.
        if (previewPan != null) {
            if (previewPan.textureView != null) {
                LayoutParams layoutParams = previewPan.textureView.getLayoutParams();
                layoutParams.width = (int) baseRectF.width();
                layoutParams.height = (int) baseRectF.height();
                previewPan.textureView.layout((int) (baseRectF.left + padd), (int) ((int) baseRectF.top + padd), (int) ((int) baseRectF.right - padd), (int) ((int) baseRectF.bottom - padd));
            }
            if (previewPan.videoView != null) {
                LayoutParams layoutParams = previewPan.videoView.getLayoutParams();
                layoutParams.width = (int) baseRectF.width();
                layoutParams.height = (int) baseRectF.height();
                previewPan.videoView.layout((int) (baseRectF.left + padd), (int) ((int) baseRectF.top + padd), (int) ((int) baseRectF.right - padd), (int) ((int) baseRectF.bottom - padd));
            }
            for (PanWindow panWindow1 : panWindow) {
                if (panWindow1.textureView != null && panWindow1 != previewPan) {
                    panWindow1.textureView.layout(0, 0, 0, 0);
                }
                if (panWindow1.videoView != null && panWindow1 != previewPan) {
                    panWindow1.videoView.layout(0, 0, 0, 0);
                }
            }
        } else {
            for (PanWindow panWindow1 : panWindow) {
                if (panWindow1.textureView != null) {
                    RectF panRectF = panWindow1.panRectF;
                    // The stored layout params follow the pane size so that the next onMeasure
                    // matches what is laid out here.
                    LayoutParams layoutParams = panWindow1.textureView.getLayoutParams();
                    layoutParams.width = (int) panRectF.width();
                    layoutParams.height = (int) panRectF.height();

                    panWindow1.textureView.layout((int) (panRectF.left + padd), (int) ((int) panRectF.top + padd), (int) ((int) panRectF.right - padd), (int) ((int) panRectF.bottom - padd));
                }
                if (panWindow1.videoView != null) {
                    RectF panRectF = panWindow1.panRectF;
                    LayoutParams layoutParams = panWindow1.videoView.getLayoutParams();
                    layoutParams.width = (int) panRectF.width();
                    layoutParams.height = (int) panRectF.height();

                    panWindow1.videoView.layout((int) (panRectF.left + padd), (int) ((int) panRectF.top + padd), (int) ((int) panRectF.right - padd), (int) ((int) panRectF.bottom - padd));
                }
            }
        }
    }

    private void drawIndex(Canvas canvas) {
        // In preview only the preview slot's label is drawn, centred on the whole window.
        if (previewPan != null) {
            int camCode = getCamCodeByIndex(previewPan.no);
            if (camUnitInfo != null && camUnitInfo.size() > camCode && camUnitInfo.get(camCode) != null) {
                PanInfo panInfo = camUnitInfo.get(camCode);
                String camera_name = panInfo.name;
                if (!TextUtils.isEmpty(camera_name)) {
                    drawText(previewPan, canvas, baseRectF, panInfo, camera_name, camCode);
                }
            }
        } else {
            // In sequence mode the sequence name, shortened to the window width, is drawn once for
            // the whole window.
            if (screenInfo != null && screenInfo.sequenceInfoBeans != null) {
                SequenceInfoBean sequenceInfoBean = screenInfo.sequenceInfoBeans;
                String sequenceName = sequenceInfoBean.sequenceName;
                Rect textClipBound = new Rect();
                String name = TextUtils.ellipsize(sequenceName, textPaint, baseRectF.width(), TextUtils.TruncateAt.END).toString();
                textPaint.getTextBounds(name, 0, name.length(), textClipBound);
                textPaint.getTextBounds(name, 0, name.length(), textClipBound);
                float centerHorizontal = baseRectF.left + baseRectF.width() / 2f - textClipBound.width() / 2f;
                float centerVertical = baseRectF.top + baseRectF.height() / 2f - textClipBound.height() / 2f;
                canvas.drawText(name, centerHorizontal, centerVertical, textPaint);
            } else {
                // Otherwise each pane with a named slot gets its own label, and missing slots are
                // skipped as in drawResource.
                for (PanWindow panWindow1 : panWindow) {
                    RectF panRectF = panWindow1.panRectF;

                    int index = getCamCodeByIndex(panWindow1.no);
                    if (!(camUnitInfo != null && camUnitInfo.size() > index && camUnitInfo.get(index) != null))
                        continue;
                    PanInfo panInfo = camUnitInfo.get(index);
                    String camera_name = panInfo.name;
                    if (!TextUtils.isEmpty(camera_name)) {
                        drawText(panWindow1, canvas, panRectF, panInfo, camera_name, index);
                    }
                }
            }
        }
    }

    /**
     * Shortens the name to the rectangle width and places it near the centre. The y passed to
     * drawText is the text baseline. Outside the VMS branch a second line, 1.5 text heights lower,
     * shows the switch, poll, or online/offline state.
     */
    private void drawText(PanWindow panWindow1, Canvas canvas, RectF panRectF, PanInfo panInfo, String camera_name, int index) {
        Rect textClipBound = new Rect();
        String name = TextUtils.ellipsize(camera_name, textPaint, panRectF.width(), TextUtils.TruncateAt.END).toString();
        textPaint.getTextBounds(name, 0, name.length(), textClipBound);
        float centerHorizontal = panRectF.left + panRectF.width() / 2f - textClipBound.width() / 2f;
        float centerVertical = panRectF.top + panRectF.height() / 2f - textClipBound.height() / 2f;

        canvas.drawText(name, centerHorizontal, centerVertical, textPaint);

        if (!ApiFactory.isVMS()) {
            // 非 VMS 绘制在线状态和切换状态
            float centerVertical2 = centerVertical + textClipBound.height() * 1.5f;
            String stateText = getContext().getString(R.string.offline);
            PanInfo camInfo = getCamInfoByIndex(index);
            if (camInfo != null && TextUtils.equals(camInfo.code, "INVALID_SWITCH_RES_CODE")) {
                stateText = getContext().getString(R.string.switching);
            } else if (camInfo != null && TextUtils.equals(camInfo.code, "INVALID_POLL_RES_CODE")) {
                stateText = getContext().getString(R.string.poll_ing);
            }
            // The state line's horizontal position is computed from stateText's bounds.
            textPaint.getTextBounds(stateText, 0, stateText.length(), textClipBound);
            float centerHorizontal2 = panRectF.left + panRectF.width() / 2f - textClipBound.width() / 2f;
            if (camInfo != null && TextUtils.equals(camInfo.code, "INVALID_SWITCH_RES_CODE")) {
                // 切换中
                canvas.drawText(stateText, centerHorizontal2, centerVertical2, textPaint);
            } else if (camInfo != null && TextUtils.equals(camInfo.code, "INVALID_POLL_RES_CODE")) {
                canvas.drawText(stateText, centerHorizontal2, centerVertical2, textPaint);
            } else {
                // Ordinary entries show online for status 1 and offline for anything else.
                int online = panInfo.status == 1 ? R.string.online : R.string.offline;
                canvas.drawText(getContext().getString(online), centerHorizontal2, centerVertical2, textPaint);
            }
        }
    }

    /**
     * Returns a new rectangle inset by 1dp on each side, and leaves the original untouched.
     */
    private RectF addPadding(RectF originRectF) {
        int line_size = ConvertUtils.dp2px(1);
        RectF rectF = new RectF(originRectF.left + line_size,
                originRectF.top + line_size,
                originRectF.right - line_size,
                originRectF.bottom - line_size);
        return rectF;
    }

    /**
     * Each corner gets a square of side 2 * touchSize centred on it, recomputed from the current
     * baseRectF.
     */
    private void setArrowTouchRect() {
        leftTopArrow.set(baseRectF.left - touchSize, baseRectF.top - touchSize,
                baseRectF.left + touchSize, baseRectF.top + touchSize);
        leftBottomArrow.set(baseRectF.left - touchSize, baseRectF.bottom - touchSize,
                baseRectF.left + touchSize, baseRectF.bottom + touchSize);
        rightTopArrow.set(baseRectF.right - touchSize, baseRectF.top - touchSize,
                baseRectF.right + touchSize, baseRectF.top + touchSize);
        rightBottomArrow.set(baseRectF.right - touchSize, baseRectF.bottom - touchSize,
                baseRectF.right + touchSize, baseRectF.bottom + touchSize);
    }

    /**
     * Draws an L-shaped bracket at each corner, with arms arrowSize long running along the two
     * edges that meet there.
     */
    private void drawArrow(Canvas canvas) {
        Path leftTop = new Path();
        leftTop.moveTo(baseRectF.left, baseRectF.top + arrowSize);
        leftTop.lineTo(baseRectF.left, baseRectF.top);
        leftTop.lineTo(baseRectF.left + arrowSize, baseRectF.top);
        canvas.drawPath(leftTop, arrowPaint);

        Path rightTop = new Path();
        rightTop.moveTo(baseRectF.right, baseRectF.top + arrowSize);
        rightTop.lineTo(baseRectF.right, baseRectF.top);
        rightTop.lineTo(baseRectF.right - arrowSize, baseRectF.top);
        canvas.drawPath(rightTop, arrowPaint);

        Path leftBottom = new Path();
        leftBottom.moveTo(baseRectF.left, baseRectF.bottom - arrowSize);
        leftBottom.lineTo(baseRectF.left, baseRectF.bottom);
        leftBottom.lineTo(baseRectF.left + arrowSize, baseRectF.bottom);
        canvas.drawPath(leftBottom, arrowPaint);

        Path rightBottom = new Path();
        rightBottom.moveTo(baseRectF.right, baseRectF.bottom - arrowSize);
        rightBottom.lineTo(baseRectF.right, baseRectF.bottom);
        rightBottom.lineTo(baseRectF.right - arrowSize, baseRectF.bottom);
        canvas.drawPath(rightBottom, arrowPaint);
    }

    /**
     * Rebuilds the panes for the new layout while keeping playback and selection. It remembers the
     * selected pane number (only if the window is selected) and the panes that have a player.
     * After the rebuild, each player moves to the new pane with the same number, or is stopped
     * when that number no longer exists.
     */
    public void setWallLayoutParams(WallLayoutParams wallLayoutParams) {
        this.wallLayoutParams = wallLayoutParams;
        int selectNo = -1;
        if (isSelect && currentSelectPan != null) {
            selectNo = currentSelectPan.no;
        }
        currentSelectPan = null;
        List<PanWindow> playWindow = new ArrayList<>();
        for (PanWindow panWindow : panWindow) {
            if (panWindow.textureView != null) {
                // 记录播放中的窗格
                playWindow.add(panWindow);
            }
            if (panWindow.videoView != null) {
                // 记录播放中的窗格
                playWindow.add(panWindow);
            }
        }
        reCalculateWallSpan();
        for (PanWindow panWindow : playWindow) {
            PanWindow findPan = findPanByNo(panWindow.no);
            if (findPan != null) {
                findPan.videoView = panWindow.videoView;
                findPan.textureView = panWindow.textureView;
            } else {
                stopPlay(panWindow);
            }
        }
        // With nothing selected before, selectNo is -1, which matches no pane, so the selection
        // becomes null.
        currentSelectPan = findPanByNo(selectNo);
        refreshCam();
        // 强制请求重新布局
        requestLayout();
        invalidate();
    }

    private void refreshCam() {
        if (camUnitInfo != null) {
            // Trims camUnitInfo to the layout's slot count before the list is rebuilt.
            removeMaxNo(panWindow);
            List<PanInfo> reCalCamUnitInfo = new ArrayList<>(camUnitInfo.size());
            if (CollectionUtils.isEmpty(reCalCamUnitInfo)) return;
            for (PanWindow panWindow1 : panWindow) {
                int index = getCamCodeByIndex(panWindow1.no);
                if (camUnitInfo != null && camUnitInfo.size() > index && camUnitInfo.get(index) != null) {
                    reCalCamUnitInfo.add(index, camUnitInfo.get(index));
                } else {
                    reCalCamUnitInfo.add(new PanInfo());
                }
            }
            setCameraInfo(reCalCamUnitInfo);
        }
    }

    private void removeMaxNo(List<PanWindow> panWindow) {

        // Example: 9 entries with a total size of 4 keeps the first four. subList returns a view
        // backed by the old list.
        int totalSize = getWallLayoutParams().getTotalSize();
        if (camUnitInfo != null && camUnitInfo.size() > totalSize) {
            this.camUnitInfo = this.camUnitInfo.subList(0, totalSize);
        }
    }

    public WallLayoutParams getWallLayoutParams() {
        return wallLayoutParams;
    }

    /**
     * Returns the first pane containing the local point, or null in sequence mode or on a miss.
     */
    public PanWindow checkSelect(float x, float y) {
        if (isSeq()) {
            return null;
        }
        for (PanWindow window : panWindow) {
            if (window.panRectF.contains(x, y)) {
                return window;
            }
        }
        return null;
    }

    /**
     * Same hit test for points in another coordinate space: each pane rectangle is mapped through
     * the matrix before the contains check.
     */
    public PanWindow checkSelect(Matrix matrix, float x, float y) {
        if (isSeq()) {
            return null;
        }
        for (PanWindow window : panWindow) {
            RectF dstRect = new RectF();
            matrix.mapRect(dstRect, window.panRectF);
            if (dstRect.contains(x, y)) {
                return window;
            }
        }
        return null;
    }

    /**
     * Sets or clears the selected pane from a point without notifying the listener. A miss clears
     * the selection.
     */
    public void checkSpanSelect(float x, float y) {
        if (isSeq()) {
            return;
        }
        PanWindow panWindow = findPanByXY(x, y);
        if (panWindow == null) {
            currentSelectPan = null;
        } else {
            currentSelectPan = panWindow;
        }
        requestLayout();
        invalidate();
    }

    /**
     * Returns the first pane containing the point. Span placement marks covered cells, so pane
     * rectangles do not overlap.
     */
    private PanWindow findPanByXY(float x, float y) {
        for (PanWindow window : panWindow) {
            if (window.panRectF.contains(x, y)) {
                return window;
            }
        }
        return null;
    }

    public void reCalculateWallSpan() {
        // Without layout params the old pane list is left as it is.
        if (this.wallLayoutParams == null) return;
        int splitSize = this.wallLayoutParams.getTotalSize();
        this.panWindow.clear();
        if (splitSize > 1) {
            float width = baseRectF.width();
            float height = baseRectF.height();
            // The pane size is the window size divided by getRow() across and getCol() down, and
            // the table has getCol() rows of getRow() cells. Example: a 1920x1080 window in a 3x3
            // layout gives 640x360 cells.
            float itemWidth = width / this.wallLayoutParams.getRow();
            float itemHeight = height / this.wallLayoutParams.getCol();
            int[][] table = new int[this.wallLayoutParams.getCol()][this.wallLayoutParams.getRow()];
            // 标识是否合并单元格，用于初始化单元格内容
            boolean spanConfig = false;
            // A non-empty span map switches to occupancy-table placement. Otherwise a plain grid
            // is used.
            if (this.wallLayoutParams.getSpanConfigMap().size() > 0) {
                initTableValue(table);
                spanConfig = true;
            }
            for (int i = 0; i < splitSize; i++) {
                if (spanConfig) {
                    spanPan(table, itemWidth, itemHeight, i);
                } else {
                    gridPan(itemWidth, itemHeight, i);
                }
            }
        } else {
            // The single pane shares the baseRectF instance, so in-place moves of the window carry
            // over to it without recomputation.
            PanWindow panWindow1 = new PanWindow(baseRectF, 0, 1, 1, 0);
            if (isSelect) {
                currentSelectPan = panWindow1;
            }
            this.panWindow.add(panWindow1);
        }
    }

    /**
     * Recomputes each pane from its stored cell index and adds its span extent, so panes follow
     * the window after a move, resize or scale. A single pane is pointed at baseRectF again,
     * because setResultRectF can replace that instance. An empty list changes nothing.
     */
    private void refreshPanRect() {
        if (panWindow.size() > 1) {
            for (PanWindow panWindow1 : panWindow) {
                float width = baseRectF.width();
                float height = baseRectF.height();
                float itemWidth = width / wallLayoutParams.getRow();
                float itemHeight = height / wallLayoutParams.getCol();
                RectF rectF = calculateItem(baseRectF.left, baseRectF.top, itemWidth, itemHeight, panWindow1.index, wallLayoutParams.getRow(), wallLayoutParams.getCol());
                WallLayoutParams.SpanConfig spanConfig = this.wallLayoutParams.getSpanConfigMap().get(panWindow1.no + 1);
                if (spanConfig != null) {
                    // 获取指定占用列表格
                    int spanRow = spanConfig.getRow();
                    int spanCol = spanConfig.getCol();
                    // 单元格扩充区域大小
                    rectF.right += (spanCol - 1) * itemWidth;    //宽度往右
                    rectF.bottom += (spanRow - 1) * itemHeight;  //高度往下
                }
                panWindow1.panRectF = rectF;
            }
        } else if (panWindow.size() == 1) {
            PanWindow panWindow1 = panWindow.get(0);
            panWindow1.panRectF = baseRectF;
        }
    }

    public PanInfo getCamInfoByIndex(int index) {
        // Direct lookup with no bounds check, so the slot must exist.
        return camUnitInfo.get(index);
    }

    /**
     * Returns the selected pane's slot entry, slot 0 when the window has one pane and nothing is
     * selected, or null otherwise or when the slot is past the list end.
     */
    public PanInfo getCamCode() {
        if (camUnitInfo != null && camUnitInfo.size() > 0) {
            if (currentSelectPan != null) {
                int camCode = getCamCodeByIndex(currentSelectPan.no);
                if (camUnitInfo.size() > camCode) {
                    return camUnitInfo.get(camCode);
                }
            } else if (panWindow.size() == 1) {
                return camUnitInfo.get(0);
            }
        }
        return null;
    }

    /**
     * Same lookup for a given pane. A null pane, an empty list or an out-of-range slot gives null.
     */
    public PanInfo getCamCode(PanWindow panWindow) {
        if (camUnitInfo != null && camUnitInfo.size() > 0 && panWindow != null) {
            int camCode = getCamCodeByIndex(panWindow.no);
            if (camUnitInfo.size() > camCode) {
                return camUnitInfo.get(camCode);
            }
        }
        return null;
    }

    /**
     * indexMapping maps one-based pane numbers to one-based slots. An unmapped pane uses its own
     * number. Example: a mapping of 1 to 3 sends pane 0 to slot 2, and an unmapped pane 1 stays at
     * slot 1. wallLayoutParams must be set.
     */
    public int getCamCodeByIndex(int index) {
        Integer windowIndex = wallLayoutParams.indexMapping.get(index + 1);
        return windowIndex != null ? windowIndex - 1 : index;
    }

    public ScreenSize getCurrentSize() {
        int width, height;
        // Before the first measure, the manager's size stands in for this view's size.
        if (getMeasuredWidth() == 0) {
            width = ((OpenWindowManagerView) getParent()).getWidth();
            height = ((OpenWindowManagerView) getParent()).getHeight();
        } else {
            width = getMeasuredWidth();
            height = getMeasuredHeight();
        }
        return new ScreenSize(width, height);
    }

    public RectF convertToRemoteRect(ScreenSize remoteSize) {
        ScreenSize currentSize = getCurrentSize();
        // Converts a copy, so baseRectF is not changed.
        RectF remoteRect = new RectF(getRect());
        ScreenConversionUtils.convertRemoteRectF(remoteRect, currentSize, remoteSize);
        return remoteRect;
    }

    public WindowInfo convertToWindowInfo(ScreenSize remoteSize) {
        ScreenSize currentSize = getCurrentSize();
        // A window without a code gets one built from System.nanoTime() once, and keeps it
        // afterwards.
        if (TextUtils.isEmpty(getWindowCode())) {
            setWindowCode("Window" + System.nanoTime());
        }
        WindowInfo win = new WindowInfo();
        RectF remoteRect = new RectF(getRect());
        ScreenConversionUtils.convertRemoteRectF(remoteRect, currentSize, remoteSize);
        Position position = new Position((int) remoteRect.left, (int) remoteRect.top, (int) remoteRect.right, (int) remoteRect.bottom);
        // refreshLevel can raise the index, so it runs before the level is read.
        refreshLevel();
        win.level = getIndex();
        win.position = position;
        win.camUnitInfo = PanInfo.convertToCamUnitInfo(camUnitInfo);
        win.transparency = 0;
        win.splitType = WallType.vmTypeOf(wallLayoutParams);
        win.tvWallCode = wallCode;
        win.windowCode = getWindowCode();

        return win;
    }

    /**
     * Edits and returns the existing bean, changing only the pane mode, and returns null when
     * there is no screenInfo. The returned bean is the one held in screenInfo.
     */
    public WindowInfoBean convertToVMSWindowBySplit() {
        if (screenInfo == null) {
            return null;
        }
        refreshLevel();
        WindowInfoBean windowInfoBean = screenInfo.windowInfoBean;
        windowInfoBean.setWindowPaneMod(WallType.vmsTypeOf(wallLayoutParams));
        return windowInfoBean;
    }

    public WindowInfoBean convertToVMSWindow(ScreenSize size3840) {
        RectF remoteRect = new RectF(getRect());
        ScreenConversionUtils.convertRemoteRectF(remoteRect, getCurrentSize(), size3840);

        // A window with no remote info gets one built here. Outside the VMS branch that info has
        // no bean, so the method returns null.
        if (screenInfo == null) {
            screenInfo = createInfoBean(size3840);
        }
        refreshLevel();
        WindowInfoBean windowInfoBean = screenInfo.windowInfoBean;
        if (windowInfoBean == null) {
            return null;
        }
        // The bean's corners come from the converted rectangle, truncated to int, and its layer
        // from the window index.
        windowInfoBean.setWindowAreaTopLeftX((int) remoteRect.left);
        windowInfoBean.setWindowAreaTopLeftY((int) remoteRect.top);
        windowInfoBean.setWindowPaneMod(WallType.vmsTypeOf(wallLayoutParams));
        windowInfoBean.setWindowLayer(getIndex());
        windowInfoBean.setWindowAreaBottomRightX((int) remoteRect.right);
        windowInfoBean.setWindowAreaBottomRightY((int) remoteRect.bottom);
        return windowInfoBean;
    }

    /**
     * Only a selected window that is the manager's top child is raised. Each call increments the
     * manager's max layer and takes the new value. Example: max layer 4 makes both the window and
     * the manager 5. Every convert call runs this, so repeated conversions keep raising the layer.
     */
    public void refreshLevel() {
        ViewParent parent = getParent();
        if (parent != null) {
            OpenWindowManagerView openWindowManagerView = (OpenWindowManagerView) getParent();
            int index = openWindowManagerView.indexOfChild(OpenWindowComponent.this);
            int childCount = openWindowManagerView.getChildCount();
            if (isSelect && childCount - 1 == index) {
                int maxLayer = openWindowManagerView.getMaxLayer();
                openWindowManagerView.setMaxLayer(maxLayer + 1);
                setIndex(maxLayer + 1);
            }
        }
    }

    private TVWindowInfo createInfoBean(ScreenSize size3840) {
        TVWindowInfo tvWindowInfo = new TVWindowInfo();
        // In the VMS branch the window code becomes the manager's current child count as text, and
        // is used as both name and ID. Outside it the info is returned without a bean.
        if (ApiFactory.isVMS()) {
            int i = 0;
            if (getParent() != null) {
                i = ((OpenWindowManagerView) getParent()).getChildCount();
            }
            windowCode = String.valueOf(i);
            WindowInfoBean windowInfoBean = new WindowInfoBean();
            RectF remoteRect3840 = new RectF(getRect());
            ScreenConversionUtils.convertRemoteRectF(remoteRect3840, getCurrentSize(), size3840);
            windowInfoBean.setWindowAreaTopLeftX((int) remoteRect3840.left);
            windowInfoBean.setWindowName(i + "");
            windowInfoBean.setWindowAreaTopLeftY((int) remoteRect3840.top);
            windowInfoBean.setWindowAreaBottomRightX((int) remoteRect3840.right);
            windowInfoBean.setWindowAreaBottomRightY((int) remoteRect3840.bottom);
            windowInfoBean.setWindowID(Integer.parseInt(windowCode));
            windowInfoBean.setWindowTransparency(1);
            windowInfoBean.setWindowPaneMod(WallType.vmsTypeOf(wallLayoutParams));
            tvWindowInfo.windowInfoBean = windowInfoBean;
        }
        return tvWindowInfo;
    }
}
