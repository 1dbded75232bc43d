package tv.danmaku.ijk.media.ijkplayerview.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.TextureView;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Plays one stream path through an IMediaPlayer, drawn on a SurfaceView (render 1) or a
 * TextureView (render 2) filling this layout.
 */
public class IjkVideoView extends FrameLayout {
    public static final int RENDER_SURFACE_VIEW = 1;
    public static final int RENDER_TEXTURE_VIEW = 2;

    private IMediaPlayer mediaPlayer;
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

    public void setRender(int render) {
        removeAllViews();
        if (render == RENDER_SURFACE_VIEW) {
            addView(new SurfaceView(getContext()), new LayoutParams(-1, -1));
        } else if (render == RENDER_TEXTURE_VIEW) {
            addView(new TextureView(getContext()), new LayoutParams(-1, -1));
        }
    }

    // Decoder and layout options: the player in this build decodes nothing, so they have no effect.
    public void setAspectRatio(int aspectRatio) {
    }

    public void setAudioHardWare(boolean hardware) {
    }

    public void setH265(boolean h265) {
    }

    public void openZeroVideoDelay(boolean open) {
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
        mediaPlayer = new IjkMediaPlayer();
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
