package tv.danmaku.ijk.media.ijkplayerview.widget.media;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Plays one stream path through an IMediaPlayer, drawn on the surface of a TextureView (render 2,
 * the one the app asks for). The options set before a path are handed to the player as it opens.
 */
public class IjkVideoView extends FrameLayout {
    public static final int RENDER_TEXTURE_VIEW = 2;
    public static final int AR_MATCH_PARENT = 3;

    private IMediaPlayer mediaPlayer;
    private final Map<String, Long> options = new HashMap<>();
    private int aspectRatio = AR_MATCH_PARENT;
    private Surface surface;
    private String path;
    private boolean prepared;
    private boolean targetPlaying;
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnInfoListener onInfoListener;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The render view fills this layout at AR_MATCH_PARENT, else it keeps its own size, centred. */
    public void setRender(int render) {
        removeAllViews();
        if (render == RENDER_TEXTURE_VIEW) {
            TextureView view = new TextureView(getContext());
            view.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                    setSurface(new Surface(texture));
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                    setSurface(null);
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture texture) {
                }
            });
            int size = aspectRatio == AR_MATCH_PARENT ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
            addView(view, new LayoutParams(size, size, Gravity.CENTER));
        }
    }

    private void setSurface(Surface surface) {
        Surface old = this.surface;
        this.surface = surface;
        if (mediaPlayer != null) mediaPlayer.setSurface(surface);
        if (old != null && old != surface) old.release();
    }

    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    /** Audio out through OpenSL ES. */
    public void setAudioHardWare(boolean hardware) {
        options.put("opensles", hardware ? 1L : 0L);
    }

    /** H.265 decoded by the device's MediaCodec. */
    public void setH265(boolean h265) {
        options.put("mediacodec-hevc", h265 ? 1L : 0L);
    }

    /** Frames are shown as they arrive, with no packet buffering. */
    public void openZeroVideoDelay(boolean open) {
        options.put("packet-buffering", open ? 0L : 1L);
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    /** type: the stream type of the path (1 for the live and recorded streams the app plays). */
    public void setVideoPath(String path, int type) {
        this.path = path;
        openVideo();
    }

    private void openVideo() {
        release(false);
        if (path == null) return;
        IjkMediaPlayer player = new IjkMediaPlayer();
        for (Map.Entry<String, Long> option : options.entrySet()) {
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, option.getKey(), option.getValue());
        }
        player.setSurface(surface);
        mediaPlayer = player;
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (onPreparedListener != null) onPreparedListener.onPrepared(mp);
            if (targetPlaying) mp.start();
        });
        mediaPlayer.setOnInfoListener((mp, what, extra) -> onInfoListener != null && onInfoListener.onInfo(mp, what, extra));
        mediaPlayer.setDataSource(path);
        mediaPlayer.prepareAsync();
    }

    public void start() {
        targetPlaying = true;
        if (mediaPlayer != null && prepared) mediaPlayer.start();
    }

    public void stopPlayback() {
        if (mediaPlayer != null) mediaPlayer.stop();
        release(true);
    }

    public void release(boolean clearTargetState) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        if (clearTargetState) targetPlaying = false;
    }

    // No background player service in this build, so there is nothing left to stop.
    public void stopBackgroundPlay() {
    }
}
