// Stand-in for ijkplayer's native IjkMediaPlayer: decodes nothing; it takes a path and reports prepared and rendering start on the main thread, and keeps the options and surface it is given.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.util.HashMap;
import java.util.Map;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_PLAYER = 4;
    /** The player opened last, for a test to read what it was given. */
    public static IjkMediaPlayer latest;
    /** Options by category, then name. */
    public final Map<Integer, Map<String, Long>> options = new HashMap<>();
    public Surface surface;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String path;
    private long startedAt = -1;
    private OnPreparedListener onPreparedListener;
    private OnInfoListener onInfoListener;

    public IjkMediaPlayer() {
        latest = this;
    }

    public void setOption(int category, String name, long value) {
        options.computeIfAbsent(category, c -> new HashMap<>()).put(name, value);
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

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
