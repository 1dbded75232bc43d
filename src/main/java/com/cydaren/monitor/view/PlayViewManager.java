/*
 * Wraps one video surface for a channel and picks its backend at construction: the PlayView when
 * ApiFactory.isVMS() is true, otherwise an IjkVideoView that plays the channel's rtspUrl. Exactly
 * one of the two fields is set, and getView, RealPlay and StopPlay each act on whichever one it
 * is. Callers add getView() to their layout and then drive play and stop without knowing which
 * backend is in use. On the Ijk path, RealPlay stamps playStartTime, and the info listener reads
 * it to log how long the first frame took to appear.
 */
package com.cydaren.monitor.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.dallefen.api.ApiFactory;
import com.dallefen.sdk3.OnPlayViewStateChangeListener;
import com.dallefen.sdk3.PlayView;
import com.dallefen.sdk3.model.ChannelInfoBean;

import tv.danmaku.ijk.media.ijkplayerview.widget.media.IjkVideoView;
import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PlayViewManager {
    private static final String TAG = "PlayViewManager";
    private IjkVideoView ijkVideoView;
    private PlayView playView;
    private ChannelInfoBean channelInfoBean;
    /**
     * Elapsed-realtime stamp taken in RealPlay; it is 0 until the first RealPlay call, and only
     * the Ijk branch reads it.
     */
    private long playStartTime;

    public PlayViewManager(Context context, ChannelInfoBean channelInfoBean) {
        this.channelInfoBean = channelInfoBean;
        if (ApiFactory.isVMS()){
            // PlayView reports its playback outcome through this listener; failures appear only in
            // the debug log and nothing is passed back to the caller.
            playView = new PlayView(context, channelInfoBean, new OnPlayViewStateChangeListener() {
                @Override
                public void onPlayOk(long playStream) {
                    new Handler(Looper.getMainLooper()).post(() -> {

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
        } else {
            ijkVideoView = new IjkVideoView(context);
            ijkVideoView.setAspectRatio(IjkVideoView.AR_MATCH_PARENT);
            ijkVideoView.setRender(IjkVideoView.RENDER_TEXTURE_VIEW);
            ijkVideoView.setAudioHardWare(true);
            ijkVideoView.setH265(true);
            ijkVideoView.openZeroVideoDelay(true);
            // Zero-delay mode is requested up front and again once the player reports that it is
            // prepared.
            ijkVideoView.setOnPreparedListener(mp -> ijkVideoView.openZeroVideoDelay(true));

            ijkVideoView.setOnInfoListener((mp, what, extra) -> {
                LogUtils.dTag(TAG, "onInfo#position: " + mp.getCurrentPosition()+" what: "+what+" extra: "+extra);
                // Render start marks the first shown video frame; for example, RealPlay at 10,000
                // ms and render start at 10,850 ms logs 850 ms.
                if (IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == what) {
                    long takeTime = SystemClock.elapsedRealtime() - playStartTime;
                    LogUtils.dTag("poe", "加载视频prepare耗时#=====================> " + takeTime + " ms");
                }
                // Returning false reports the event as not consumed.
                return false;
            });
        }

    }

    public View getView(){
        if(playView != null){
            return playView;
        }
        if(ijkVideoView != null){
            return ijkVideoView;
        }
        return null;
    }

    public void RealPlay(){
        if(playView != null){
            playView.RealPlay();
        }
        if(ijkVideoView != null){
            // The stamp is taken before the path is set, so the measured time covers opening the
            // stream as well as decoding it.
            playStartTime = SystemClock.elapsedRealtime();
            ijkVideoView.setVideoPath(channelInfoBean.rtspUrl, 1);
            ijkVideoView.start();
        }
    }

    public void StopPlay(){
        if(playView != null){
            playView.StopPlay();
        }
        if(ijkVideoView != null){
            // Stops playback, then releases the player, then stops background play; a later
            // RealPlay sets the path again and starts anew.
            ijkVideoView.stopPlayback();
            ijkVideoView.release(true);
            ijkVideoView.stopBackgroundPlay();
        }
    }

}
