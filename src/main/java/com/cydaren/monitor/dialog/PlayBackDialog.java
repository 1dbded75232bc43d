/*
 * Plays back recordings of one channel: a PlaybackView time bar for a day sits above a player
 * area. The time bar reports calendar clicks, record lookups, cursor moves and mode changes
 * through OnPlayBackListener. Cursor moves go through changePlayer, which finds the recording
 * under the cursor and asks the listener to seek, using seconds. The listener in turn calls
 * setData to load a day's records, setSelectTime to move the cursor, or playStream to start a
 * PlayViewManager on a URL. Each reload and each dismissal calls release, which stops the current
 * player and clears its container.
 */
package com.cydaren.monitor.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallefen.api.ApiFactory;
import com.dallefen.sdk3.model.ChannelInfoBean;
import com.dallefen.sdk3.model.RecordFileBean;
import com.cydaren.monitor.R;
import com.cydaren.monitor.bean.VideoBean;
import com.cydaren.monitor.component.OpenWindowComponent;
import com.cydaren.monitor.databinding.DialogPlaybackBinding;
import com.cydaren.monitor.view.PlayViewManager;
import com.cydaren.monitor.widget.PlaybackView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class PlayBackDialog extends AlertDialog implements RadioGroup.OnCheckedChangeListener, PlaybackView.OnPlayBackListener {
    private static final String TAG = "PlayBackDialog";
    private DialogPlaybackBinding binding;
    private OnPlayBackDialogListener onPlayBackDialogListener;
    private OpenWindowComponent openWindowComponent;
    /**
     * Replaced by the constructor and by each setData call, and passed back unchanged on confirm.
     */
    ArrayList<RecordFileBean> recordFileList = new ArrayList<>();
    /**
     * URL last given to playStream; it stays null until then and is passed to onConfirmBackDate.
     */
    String currentUrl;
    private PlayViewManager currentVideoView;
    /**
     * The day on display, defaulting to the moment of creation; onCheckedChanged reloads it.
     */
    private Calendar calendar = Calendar.getInstance();

    public PlayBackDialog(Context context, OpenWindowComponent openWindowComponent, ArrayList<RecordFileBean> recordFileList, OnPlayBackDialogListener onPlayBackDialogListener) {
        super(context, R.style.Transparent_Dialog);
        this.openWindowComponent = openWindowComponent;
        this.recordFileList = recordFileList;
        this.onPlayBackDialogListener = onPlayBackDialogListener;
        getWindow().setDimAmount(0.9f);
    }

    public interface OnPlayBackDialogListener {
        void onCalendarClick(PlayBackDialog playBackDialog, OpenWindowComponent camCode, Calendar calendar);

        void onConfirmBackDate(PlayBackDialog playBackDialog, Calendar calendar, OpenWindowComponent openWindowComponent, long startTime, long endTime, String url, ArrayList<RecordFileBean> recordFileBeans, boolean isCenterPlay);

        void onFindRecordsByCal(Calendar calendar);

        void onPlayBackSeekTo(OpenWindowComponent openWindowComponent, long startTime, long endTime, long seekTime, int streamId);
    }

    /**
     * Plain form of setData, with isCenterPlay true.
     */
    public void setData(Calendar aCalendar, ArrayList<RecordFileBean> recordFileList) {
        setData(aCalendar, recordFileList, true);
    }

    public void setData(Calendar aCalendar, ArrayList<RecordFileBean> recordFileList, boolean isCenterPlay) {
        refreshData(aCalendar, recordFileList, isCenterPlay);
    }

    /**
     * Playback is stopped before the bar is redrawn, so the old stream does not keep running
     * against the new day. Needs binding, so it works only after onCreate.
     */
    private void refreshData(Calendar aCalendar, ArrayList<RecordFileBean> recordFileList, boolean isCenterPlay) {
        this.recordFileList = recordFileList;
        this.calendar = aCalendar;
        release();
        binding.backView.setData(aCalendar, recordFileList, isCenterPlay);
    }

    /**
     * Builds a playback ChannelInfoBean, with isPlayback 1 and index 0, for the component's
     * channel. It wraps it in a new PlayViewManager whose view fills playView (-1 is MATCH_PARENT)
     * and starts it. Any earlier player is stopped first.
     */
    private void initPlayer(String playUrl) {
        release();
        currentUrl = playUrl;
        binding.playView.removeAllViews();
        ChannelInfoBean channelInfoBean = new ChannelInfoBean();
        channelInfoBean.channelID = openWindowComponent.getCamCode().channelID;
        channelInfoBean.channelIndex = 0;
        channelInfoBean.isPlayback = 1;
        channelInfoBean.rtspUrl = playUrl;
        currentVideoView = new PlayViewManager(getContext(), channelInfoBean);
        binding.playView.addView(currentVideoView.getView(), new LinearLayout.LayoutParams(-1, -1));
        currentVideoView.RealPlay();
    }

    /**
     * 获取当天开始时间的Date对象。
     *
     * @param date 输入的日期
     * @return 当天开始时间的Date对象
     */
    public static Date getStartTime(Date date) {
        // Uses the default time zone: 15:30:12.345 on a day becomes 00:00:00.000 of that same day.
        Calendar dateStart = Calendar.getInstance();
        dateStart.setTime(date);
        dateStart.set(Calendar.HOUR_OF_DAY, 0);
        dateStart.set(Calendar.MINUTE, 0);
        dateStart.set(Calendar.SECOND, 0);
        dateStart.set(Calendar.MILLISECOND, 0);
        return dateStart.getTime();
    }

    /**
     * 获取该天的结束时间
     * 此方法接收一个Date对象，并返回表示该天最后时刻的新的Date对象
     *
     * @param time 输入的时间，仅日期部分有效
     * @return 返回该天的23:59:59.999时刻的时间
     */
    public static Date getEndOfDay(Date time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    public void playStream(String s) {
        initPlayer(s);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reloads the same day and records with isCenterPlay false; setData also stops the player.
        setData(calendar, recordFileList, false);
    }

    /**
     * The cursor value is in milliseconds; the bar moves to it and playback then seeks there.
     */
    public void setSelectTime(final Calendar timeStamp) {
        long cursorValue = timeStamp.getTimeInMillis();
        binding.backView.setSelectTime(cursorValue);
        changePlayer(cursorValue);
    }

    @Override
    public void onCalendarClick(Calendar calendar) {
        if (onPlayBackDialogListener != null) {
            onPlayBackDialogListener.onCalendarClick(this, openWindowComponent, calendar);
        }
    }

    @Override
    public void onFindRecordsByCal(Calendar calendar) {
        if (onPlayBackDialogListener != null) {
            onPlayBackDialogListener.onFindRecordsByCal(calendar);
        }
    }

    @Override
    public void onTimeChange(long cursorValue) {
        changePlayer(cursorValue);
    }

    @Override
    public void onCheckedChanged(boolean isCenterPlay) {
        // A mode change on the bar only stops playback; a later cursor move starts the next seek.
        release();
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogPlaybackBinding.inflate(LayoutInflater.from(getContext()), null, false);
        setContentView(binding.getRoot());
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is 70% of the screen width, cut down to an int: 1920 px gives 1344.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.7f);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Cursor position in milliseconds, the same unit as the VideoBean start and end times.
            long startTime = binding.backView.getBinding().timeBar.getCursorValue();

            VideoBean nowVideo = null;
            if (binding.backView.getVideoBeans() != null) {
                for (VideoBean videoBean : binding.backView.getVideoBeans()) {
                    // Both bounds are inclusive, and when recordings overlap the last match in the
                    // list wins.
                    if (startTime >= videoBean.startTime && startTime <= videoBean.endTime) {
                        nowVideo = videoBean;
                    }
                }
            }

            if (nowVideo != null) {
                long endTime = nowVideo.endTime;
                onPlayBackDialogListener.onConfirmBackDate(this, calendar, openWindowComponent, startTime, endTime, currentUrl, recordFileList, binding.backView.getBinding().tvCenter.isChecked());
            } else {
                // No recording covers the cursor, so the end falls back to the bar's end date.
                onPlayBackDialogListener.onConfirmBackDate(this, calendar, openWindowComponent, startTime, binding.backView.getEndDate(), currentUrl, recordFileList, binding.backView.getBinding().tvCenter.isChecked());
            }
        });
        binding.backView.setOnPlayBackListener(this);
        // The first load uses today and the list given to the constructor.
        setData(Calendar.getInstance(), recordFileList);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                release();
            }
        });
        // One second after creation, a seek is made to wherever the cursor sits. It is skipped
        // when no listener is set, because changePlayer calls the listener without checking.
        binding.backView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (onPlayBackDialogListener != null) {
                    changePlayer(binding.backView.getBinding().timeBar.getCursorValue());
                }
            }
        }, 1000);
    }

    /**
     * VideoBean and cursor times are in milliseconds, and the listener gets seconds by integer
     * division. Start is the cursor time, except on VMS, where it is the recording's start; the
     * seek is always the cursor. For example, cursor 3,600,500 in a recording from 3,000,000 to
     * 7,200,000 gives start 3600 (3000 on VMS), end 7200 and seek 3600. The recording's location
     * is passed as streamId.
     */
    private void changePlayer(long cursorValue) {
        VideoBean videoBean = getVideoBean(cursorValue);
        if (videoBean != null) {
            long startTime = cursorValue / 1000;
            if (ApiFactory.isVMS()) {
                startTime = videoBean.startTime / 1000;
            }
            onPlayBackDialogListener.onPlayBackSeekTo(openWindowComponent, startTime, videoBean.endTime / 1000, cursorValue / 1000, videoBean.location);
        } else {
            // A toast is shown when no recording covers the cursor, and no seek is made.
            ToastUtils.showLong("当前位置暂无回放");
        }
    }

    /**
     * The same search as confirm uses: it returns null when the bar has no list or nothing covers
     * the time, and the last match when several do.
     */
    private VideoBean getVideoBean(long cursorValue) {
        VideoBean nowVideo = null;
        if (binding.backView.getVideoBeans() != null) {
            for (VideoBean videoBean : binding.backView.getVideoBeans()) {
                if (cursorValue >= videoBean.startTime && cursorValue <= videoBean.endTime) {
                    nowVideo = videoBean;
                }
            }
        }
        return nowVideo;
    }

    /**
     * The container is cleared even when no player was ever created.
     */
    private void release() {
        if (currentVideoView != null) {
            currentVideoView.StopPlay();
        }
        binding.playView.removeAllViews();
    }
}
