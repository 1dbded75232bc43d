/*
 * Plays one channel through its own SDKWrapper. RealPlay initialises the wrapper and queues
 * playback on AsyncPlayManager, and StopPlay queues a stop on the same wrapper. The GL renderer
 * callbacks pass surface creation, size and drawing to the wrapper. Decode notifications request a
 * redraw, and the play and stop results are posted to the listener on the main thread.
 */
package com.dallefen.sdk3;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import com.dallefen.sdk3.model.ChannelInfoBean;
import com.dallefen.sdk3.model.PlayHandleBean;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Plays one channel through its own SDKWrapper. The SDK decodes and draws each frame into this
 * view's GL surface; state changes reach the listener on the main thread.
 */
public class PlayView extends GLSurfaceView implements GLSurfaceView.Renderer,
        SDKWrapper.OnNotifyDecodeVideoDataSuccessListener {

    private final SDKWrapper sdkWrapper = new SDKWrapper();
    private final ChannelInfoBean channelInfoBean;
    private final OnPlayViewStateChangeListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PlayView(Context context, ChannelInfoBean channelInfoBean, OnPlayViewStateChangeListener listener) {
        super(context);
        this.channelInfoBean = channelInfoBean;
        this.listener = listener;
        sdkWrapper.setOnNotifyDecodeVideoDataSuccessListener(this);
        // The GLES 2 context version must be set before setRenderer.
        setEGLContextClientVersion(2);
        setRenderer(this);
        // setRenderMode needs the renderer set first. In this mode a frame is drawn only after
        // requestRender, which the decode callback calls.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public void RealPlay() {
        // The wrapper is initialised before play is queued on it.
        sdkWrapper.initializeEx();
        AsyncPlayManager.getInstance().asyncRealPlay(sdkWrapper, channelInfoBean);
    }

    public void StopPlay() {
        AsyncPlayManager.getInstance().asyncStopRealPlay(sdkWrapper);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Runs on the GL thread each time a surface is created, so the renderer is set up again
        // for a new surface.
        sdkWrapper.initializeRendererEx();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        sdkWrapper.setRendererViewportEx(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        sdkWrapper.rendererRenderEx(0);
    }

    @Override
    public void nativeNotifyDecodeVideoDataSuccess(long handle) {
        // requestRender may be called from any thread, so it is fine when the SDK calls back off
        // the GL thread.
        requestRender();
    }

    @Override
    public void onPlaySuccess(PlayHandleBean playHandle) {
        // Posted so the listener runs on the main thread, whatever thread reports the result.
        mainHandler.post(() -> listener.onPlayOk(playHandle.getPlayHandle()));
    }

    @Override
    public void onPlayFail(PlayHandleBean playHandle, int errorCode) {
        mainHandler.post(() -> listener.onPlayFail(playHandle.getSdkType(), errorCode));
    }

    @Override
    public void onStopSuccess(PlayHandleBean playHandle) {
        mainHandler.post(listener::onStopOk);
    }
}
