/*
 * Shows one day of recordings on a time bar with a cursor. setData keeps a clone of the given day,
 * splits the records into center and device lists, picks one list and passes its segments as
 * VideoBeans to the bar, with the cursor on the earliest start. User actions leave through
 * OnPlayBackListener. The ivP and ivN buttons ask for the adjacent day, tapping the date passes
 * the calendar, releasing a dragged cursor passes its time, and switching the radio buttons
 * reports the source and redraws from the stored list.
 */
package com.cydaren.monitor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dallefen.api.ApiFactory;
import com.dallefen.sdk3.model.RecordFileBean;
import com.dallefen.timeruler.BaseScaleBar;
import com.cydaren.monitor.R;
import com.cydaren.monitor.bean.TimeBean;
import com.cydaren.monitor.bean.VideoBean;
import com.cydaren.monitor.databinding.ViewPlaybacBinding;
import com.cydaren.monitor.dialog.PlayBackDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlaybackView extends FrameLayout implements RadioGroup.OnCheckedChangeListener {

    public long getEndDate() {
        return endDate;
    }

    /**
     * End of the shown day in milliseconds, taken from PlayBackDialog.getEndOfDay in refreshData;
     * it is 0 until the first setData.
     */
    private long endDate;


    /**
     * Keyed by the radio button ids R.id.tv_center and R.id.tv_device and rebuilt on every
     * refresh. A key exists only when that kind has records, so a missing kind reads as null, not
     * as an empty list.
     */
    Map<Integer, ArrayList<RecordFileBean>> recordFileBeanMap = new HashMap<>();
    SimpleDateFormat cursorDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Starts as the current time, is replaced by a clone on each refresh and is then moved by
     * cursor drags, so ivP and ivN step a day from the cursor's time.
     */
    private Calendar calendar = Calendar.getInstance();

    public ArrayList<RecordFileBean> getRecordFileList() {
        return recordFileList;
    }

    /**
     * The full unfiltered list from the last setData, held by reference; onCheckedChanged redraws
     * from it when the source changes.
     */
    ArrayList<RecordFileBean> recordFileList = new ArrayList<>();

    public List<VideoBean> getVideoBeans() {
        return videoBeans;
    }

    private List<VideoBean> videoBeans;

    public PlaybackView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setData(Calendar calendar, ArrayList<RecordFileBean> recordFileBeans) {
        setData(calendar, recordFileBeans, true);
    }

    /**
     * With isAuto false, the currently checked source is kept; with isAuto true, the source is
     * chosen from the data.
     */
    public void setData(Calendar calendar, ArrayList<RecordFileBean> recordFileBeans, boolean isAuto) {
        refreshData(calendar, recordFileBeans, isAuto);

    }

    /**
     * recordFileBeans must be non-null, since processRecordFileBean iterates it. A copy of the
     * given Calendar is kept, so cursor moves leave the caller's picked time as it was.
     */
    private void refreshData(Calendar calendar, ArrayList<RecordFileBean> recordFileBeans, boolean isAuto) {
        recordFileList = recordFileBeans;
        this.calendar = (Calendar) calendar.clone();
        processRecordFileBean(recordFileBeans);
        ArrayList<RecordFileBean> recordFileBeans2;
        // The radio listener is detached while the source is checked in code, so these setChecked
        // calls skip onCheckedChanged, which would call setData again. Center wins when it has
        // records; otherwise device if it is non-empty, else center with no segments. For example,
        // with only device records the map holds only tv_device, so tvDevice is checked.
        if (isAuto) {
            binding.rgRecorder.setOnCheckedChangeListener(null);
            recordFileBeans2 = recordFileBeanMap.get(R.id.tv_center);
            if (recordFileBeans2 == null) {
                recordFileBeans2 = recordFileBeanMap.get(R.id.tv_device);
                if (CollectionUtils.isNotEmpty(recordFileBeans2)) {
                    binding.tvDevice.setChecked(true);
                } else {
                    recordFileBeans2 = new ArrayList<>();
                    binding.tvCenter.setChecked(true);
                }
            } else {
                binding.tvCenter.setChecked(true);
            }

            binding.rgRecorder.setOnCheckedChangeListener(this);

        } else {
            // Keeps the user's source; that kind may have no records, hence the null check that
            // follows.
            recordFileBeans2 = recordFileBeanMap.get(binding.tvCenter.isChecked() ? R.id.tv_center : R.id.tv_device);
        }
        if (recordFileBeans2 == null) {
            recordFileBeans2 = new ArrayList<>();
        }
        endDate = PlayBackDialog.getEndOfDay(this.calendar.getTime()).getTime();
        // Long.MAX_VALUE works both as the start for the minimum search and as the marker for an
        // empty list.
        long cursorValue = Long.MAX_VALUE;
        binding.timeBar.setRange(PlayBackDialog.getStartTime(this.calendar.getTime()).getTime(), endDate);
        binding.timeBar.setMode("unit 1 hour");
        ArrayList<VideoBean> timeBeans = new ArrayList<>();
        // timeBeans becomes both the list given to TimeBean and videoBeans, so the loop fills that
        // same list object.
        TimeBean timeBean = new TimeBean(timeBeans);
        videoBeans = timeBeans;

        for (RecordFileBean recordFileBean : recordFileBeans2) {
            // Record times are in seconds and the bar uses milliseconds; begin times of 7200 and
            // 3600 put the cursor at 3600000.
            cursorValue = Math.min(cursorValue, recordFileBean.tBeginTime * 1000L);
            videoBeans.add(new VideoBean(recordFileBean.tBeginTime * 1000L, recordFileBean.tEndTime * 1000L, false, recordFileBean.type));
        }
        if (cursorValue == Long.MAX_VALUE) {
            cursorValue = PlayBackDialog.getStartTime(calendar.getTime()).getTime();
        }
        binding.tvDate.setText(cursorDateFormat.format(new Date(cursorValue)));
        binding.timeBar.setCursorValue(cursorValue);
        binding.timeBar.setColorScale(timeBean);
        binding.timeBar.invalidate();
        // Sets the cursor a second time, on a later UI pass through post, and only when there are
        // segments.
        if (recordFileBeans2.size() > 0) {
            long finalCursorValue = cursorValue;
            binding.timeBar.post(() -> binding.timeBar.setCursorValue(finalCursorValue));
        }
    }

    private void processRecordFileBean(ArrayList<RecordFileBean> recordFileBeans) {
        recordFileBeanMap.clear();
        for (RecordFileBean recordFileBean : recordFileBeans) {
            if (recordFileBean.isCenterRecorder()) {
                ArrayList<RecordFileBean> recordFileBeans1 = recordFileBeanMap.get(R.id.tv_center);
                if (recordFileBeans1 == null) {
                    recordFileBeans1 = new ArrayList<>();
                    recordFileBeanMap.put(R.id.tv_center, recordFileBeans1);
                }
                recordFileBeans1.add(recordFileBean);


            } else {
                ArrayList<RecordFileBean> recordFileBeans2 = recordFileBeanMap.get(R.id.tv_device);
                if (recordFileBeans2 == null) {
                    recordFileBeans2 = new ArrayList<>();
                    recordFileBeanMap.put(R.id.tv_device, recordFileBeans2);
                }
                recordFileBeans2.add(recordFileBean);

            }
        }
    }


    public void setOnPlayBackListener(OnPlayBackListener onPlayBackListener) {
        this.onPlayBackListener = onPlayBackListener;
    }

    public OnPlayBackListener getOnPlayBackListener() {
        return onPlayBackListener;
    }

    private OnPlayBackListener onPlayBackListener;

    boolean isFromUser = false;

    /**
     * Takes milliseconds; the cursor change is posted to the time bar rather than applied at once.
     */
    public void setSelectTime(long time) {

        binding.timeBar.post(() -> binding.timeBar.setCursorValue(time));
    }

    /**
     * onFindRecordsByCal receives a new Calendar one day before or after, onCalendarClick receives
     * the view's own calendar, and onCheckedChanged passes true for the center source.
     */
    public interface OnPlayBackListener {
        void onFindRecordsByCal(Calendar calendar);

        /**
         * @param cursorValue Millisecond
         */
        void onTimeChange(long cursorValue);

        void onCalendarClick(Calendar calendar);

        void onCheckedChanged(boolean isChecked);
    }

    private static final String TAG = "PlaybackView";

    public PlaybackView(Context context) {
        this(context, null);
    }

    public PlaybackView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PlaybackView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, -1);
    }

    private ViewPlaybacBinding binding;

    public ViewPlaybacBinding getBinding() {
        return binding;
    }

    private void init() {
        binding = ViewPlaybacBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // The source buttons are visible only when ApiFactory.isVMS() is true; refreshData still
        // checks them in code when they are hidden, so the center/device choice still applies.
        if (ApiFactory.isVMS()) {
            binding.tvDevice.setVisibility(VISIBLE);
            binding.tvCenter.setVisibility(VISIBLE);
        } else {
            binding.tvDevice.setVisibility(GONE);
            binding.tvCenter.setVisibility(GONE);
        }

        // Passes the view's own calendar, not a copy, so a listener that changes it moves the
        // view's day too.
        binding.tvDate.setOnClickListener(view1 -> {
            if (onPlayBackListener != null) {
                onPlayBackListener.onCalendarClick(calendar);
            }

        });

        binding.rgRecorder.setOnCheckedChangeListener(this);
        binding.ivP.setOnClickListener(v -> {
            // A new Calendar keeps the view's own one unchanged, and Calendar.add rolls over month
            // and year boundaries.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(this.calendar.getTime());
            calendar.add(Calendar.DAY_OF_YEAR, -1);
            if (onPlayBackListener != null) {
                onPlayBackListener.onFindRecordsByCal(calendar);
            }
        });
        binding.ivN.setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(this.calendar.getTime());
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            if (onPlayBackListener != null) {
                onPlayBackListener.onFindRecordsByCal(calendar);
            }
        });
        binding.timeBar.setOnCursorListener(new BaseScaleBar.OnCursorListener() {
            @Override
            public void onStartTrackingTouch(long cursorValue) {
                LogUtils.dTag(TAG, "onStartTrackingTouch: ", "cursorValue = [" + cursorValue + "]");
            }

            @Override
            public void onProgressChanged(long cursorValue, boolean fromUser) {
                // Kept so that onStopTrackingTouch reports only moves made by the user. It also
                // moves the view's own copy of the day along with the cursor.
                isFromUser = fromUser;
                calendar.setTime(new Date(cursorValue));
                binding.tvDate.setText(cursorDateFormat.format(new Date(cursorValue)));
            }

            @Override
            public void onStopTrackingTouch(long cursorValue) {
                if (isFromUser) {
                    LogUtils.dTag(TAG, "onStopTrackingTouch: ", "cursorValue = [" + cursorValue + "]");
                    onTimeChange(cursorValue);
                }
            }
        });
    }

    private void onTimeChange(long cursorValue) {
        if (onPlayBackListener != null) {
            onPlayBackListener.onTimeChange(cursorValue);
        }
    }


    /**
     * Reports whether center is now chosen, then redraws from the stored full list with isAuto
     * false so that this choice is kept.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (onPlayBackListener != null) {
            onPlayBackListener.onCheckedChanged(checkedId == R.id.tv_center);
        }
        setData(calendar, recordFileList, false);
    }

    /**
     * With the listener attached, a check that actually changes fires onCheckedChanged, which
     * reports the source and redraws.
     */
    public void setChangeCenter(boolean isClick) {
        if (isClick) {
            binding.tvCenter.setChecked(true);
        } else {
            binding.tvDevice.setChecked(true);

        }
    }


    public boolean isChecked() {
        return binding.tvCenter.isChecked();
    }

    public void setRightText(String text, OnClickListener listener) {
        binding.tvRight.setText(text);
        binding.tvRight.setVisibility(View.VISIBLE);
        binding.tvRight.setOnClickListener(listener);
    }
}
