// Stand-in for ijkplayer's native IjkMediaPlayer: decodes nothing; it takes a path and reports prepared and rendering start on the main thread.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class IjkMediaPlayer implements IMediaPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String path;
    private long startedAt = -1;
    private OnPreparedListener onPreparedListener;
    private OnInfoListener onInfoListener;

    @Override
    public void setDataSource(String path) {
        this.path = path;
    }

    @Override
    public void prepareAsync() {
        if (path == null) throw new IllegalStateException("no data source");
        handler.post(() -> {
            if (onPreparedListener != null) onPreparedListener.onPrepared(this);
        });
    }

    @Override
    public void start() {
        if (startedAt >= 0) return;
        startedAt = SystemClock.uptimeMillis();
        handler.post(() -> {
            if (onInfoListener != null) onInfoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
        });
    }

    @Override
    public void stop() {
        startedAt = -1;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void release() {
        stop();
        onPreparedListener = null;
        onInfoListener = null;
    }

    @Override
    public long getCurrentPosition() {
        return startedAt < 0 ? 0 : SystemClock.uptimeMillis() - startedAt;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }
}
