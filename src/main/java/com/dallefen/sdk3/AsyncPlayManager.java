/*
 * Runs live-play and stop requests for SDKWrapper objects on a thread pool and keeps a count of
 * plays in progress. asyncRealPlay queues syncRealPlay, which builds a PreviewInfoBean from the
 * ChannelInfoBean, calls realPlay and reports the result to the wrapper's decode listener.
 * asyncStopRealPlay queues syncStopLive, which stops and destroys the player and reports the stop.
 * playNumber and the set of counted wrappers change only under realPlayHandleListLock, and the set
 * counts each wrapper at most once.
 */
package com.dallefen.sdk3;

import com.dallefen.sdk3.model.ChannelInfoBean;
import com.dallefen.sdk3.model.MutableLongBean;
import com.dallefen.sdk3.model.PlayHandleBean;
import com.dallefen.sdk3.model.PreviewInfoBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 异步播放管理类
 *
 */
public class AsyncPlayManager {
    //线程池最大线程数，超过后的请求在缓存队列等待
    private final static int MAX_NUM_LOGIN_OF_THREADS = 16;
    private static AsyncPlayManager INSTANCE = null;

    private static final byte[] getInstanceLock = new byte[0];
    /**
     * Guards realPlayHandleList, countedWrappers and writes to playNumber; less() also reads under
     * it.
     */
    private static final byte[] realPlayHandleListLock = new byte[0];

    /**
     * Counts plays in progress. It goes up only after a successful play that has a listener, and
     * goes down after a stop of a play that was counted. Writes happen under realPlayHandleListLock.
     */
    public static volatile int playNumber = 0;

    private SDKWrapper mPlayerWrapper = new SDKWrapper();

    private ArrayList<PlayHandleBean> realPlayHandleList = new ArrayList<PlayHandleBean>();

    // Wrappers whose play was counted in playNumber; guarded by realPlayHandleListLock.
    private final Set<SDKWrapper> countedWrappers = new HashSet<SDKWrapper>();

    // 线程池
    private ThreadPoolExecutor mPlayExecutor;
    private ThreadPoolExecutor mStopExecutor;


    /**
     * Creates the single instance on first call; the lock stops two threads from each building
     * one, which would leave two pools and two counts.
     */
    public static AsyncPlayManager getInstance() {
        synchronized (getInstanceLock) {
            if (INSTANCE == null) {
                INSTANCE = new AsyncPlayManager();
            }
            return INSTANCE;
        }
    }

    //保存 播放句柄
    private void addPlayHandle(PlayHandleBean playHandleBean) {
        synchronized (realPlayHandleListLock) {
            realPlayHandleList.add(playHandleBean);
        }
    }

    /**
     * Scans the list in order and returns the first entry whose key matches ignoring case and
     * whose stream index is equal, or null if none matches; a null key throws NullPointerException
     * once the list holds an entry.
     */
    public PlayHandleBean getPlayHandle(String key, int streamIndex) {
        PlayHandleBean playHandleBean = null;
        synchronized (realPlayHandleListLock) {
            for (int i = 0; i < realPlayHandleList.size(); i++) {
                if (key.equalsIgnoreCase(realPlayHandleList.get(i).getKey())
                        && streamIndex == realPlayHandleList.get(i).getStreamIndex()) {
                    playHandleBean = realPlayHandleList.get(i);
                    break;
                }
            }
            return playHandleBean;
        }
    }

    //构造
    private AsyncPlayManager() {
        // Each pool keeps 16 core threads and an unbounded queue, so execute never rejects a task;
        // requests beyond 16 wait in FIFO order.
        mPlayExecutor = new ThreadPoolExecutor(MAX_NUM_LOGIN_OF_THREADS,
                MAX_NUM_LOGIN_OF_THREADS,
                0,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>());

        mStopExecutor = new ThreadPoolExecutor(MAX_NUM_LOGIN_OF_THREADS,
                MAX_NUM_LOGIN_OF_THREADS,
                0,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>());
    }

    //异步
    public void asyncRealPlay(final SDKWrapper playerWrapper, final ChannelInfoBean channelInfoBean) {
        mPlayExecutor.execute(() -> syncRealPlay(playerWrapper, channelInfoBean, false));
    }


    public void asyncStopRealPlay(final SDKWrapper playerWrapper) {
        // Stops go to the same pool as plays, and with 16 threads a stop queued after a play for
        // the same wrapper may run before that play has finished.
        mPlayExecutor.execute(() -> syncStopLive(playerWrapper));
    }


    //设置 播放状态
    public void setPlayState(final SDKWrapper playerWrapper, int state) {
        mPlayExecutor.execute(() -> playerWrapper.setPlayState(state));
    }


    private void syncRealPlay(final SDKWrapper playerWrapper, final ChannelInfoBean channelInfoBean,
                              boolean isWait) {
        syncRealPlayUnLock(playerWrapper, channelInfoBean);
    }

    //停止播放
    private void syncStopLive(SDKWrapper playerWrapper) {
        // The player is stopped before it is destroyed; the listener then gets a new handle keyed
        // "0".
        playerWrapper.stopPlay();
        playerWrapper.destroyEx();
        SDKWrapper.OnNotifyDecodeVideoDataSuccessListener onNotifyDecodeVideoDataSuccessListener = playerWrapper.getOnNotifyDecodeVideoDataSuccessListener();
        if (null != onNotifyDecodeVideoDataSuccessListener) {
            onNotifyDecodeVideoDataSuccessListener.onStopSuccess(new PlayHandleBean("0"));
        }
        //控制播放数量
        synchronized (realPlayHandleListLock) {
            // Only a wrapper counted by a successful play lowers playNumber, and remove makes a
            // second stop a no-op: play A, stop A, stop A gives 1, 0, 0. Membership follows
            // SDKWrapper's equals and hashCode.
            if (countedWrappers.remove(playerWrapper)) {
                controlNumber(false);
            }
        }
    }

    private void syncRealPlayUnLock(SDKWrapper playerWrapper, final ChannelInfoBean channelInfoBean) {
        SDKWrapper.OnNotifyDecodeVideoDataSuccessListener onNotifyDecodeVideoDataSuccessListener =
                playerWrapper.getOnNotifyDecodeVideoDataSuccessListener();

        PreviewInfoBean previewInfoBean = getRealPlayParameter(channelInfoBean);
        MutableLongBean resultBean = new MutableLongBean(-1L);
        // A return of 0 means success; any other value is passed to onPlayFail as the error code.
        int ret = playerWrapper.realPlay(previewInfoBean);

        PlayHandleBean playHandleBean = new PlayHandleBean("0");
        // Without a listener nothing is reported and the play is never counted, so its later stop
        // does not lower playNumber either.
        if (null != onNotifyDecodeVideoDataSuccessListener) {
            if (ret == 0) {
                onNotifyDecodeVideoDataSuccessListener.onPlaySuccess(playHandleBean);
                //控制播放数量
                synchronized (realPlayHandleListLock) {
                    // add returns false for a wrapper already counted, so playing A twice with no
                    // stop between still counts 1.
                    if (countedWrappers.add(playerWrapper)) {
                        controlNumber(true);
                    }
                }
            } else {
                onNotifyDecodeVideoDataSuccessListener.onPlayFail(playHandleBean, ret);
            }
        }
    }


    private PreviewInfoBean getRealPlayParameter(ChannelInfoBean channelInfoBean) {
        PreviewInfoBean previewInfoBean = new PreviewInfoBean();
        previewInfoBean.setChannelID(channelInfoBean.channelID);
        previewInfoBean.setSreamType(channelInfoBean.channelIndex);
        previewInfoBean.isPlayback = channelInfoBean.isPlayback;
        previewInfoBean.rtspUrl = channelInfoBean.rtspUrl;

        return previewInfoBean;
    }


    private void controlNumber(boolean isAdd) {
        // Callers already hold this lock; Java monitors are reentrant, so taking it again does not
        // block.
        synchronized (realPlayHandleListLock) {
            if (isAdd) {
                playNumber++;
            } else {
                playNumber--;
            }
        }
    }


    /**
     * True only when no counted play is in progress, that is when playNumber equals 0.
     */
    public boolean less() {
        synchronized (realPlayHandleListLock) {
            if (AsyncPlayManager.playNumber == 0)
                return true;
            else
                return false;
        }
    }


}
