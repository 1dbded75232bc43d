/*
 * Controls a camera's pan, tilt, zoom, focus and aperture from a joystick, six press-and-hold
 * buttons and a speed seek bar, for the channel given by setCamInfo. Each gesture becomes one or
 * more PtzControllerTask commands that carry a command code and the seek speed, queued through
 * RxJavaTaskQueue and subscribed in addTask. Buttons send a start code on press and stop codes on
 * release. The joystick sends a start code only when its direction changes and a stop when it is
 * released. The close button clears the PTZ and channel selections in the activity-scoped
 * TVWallViewModel.
 */
package com.cydaren.monitor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dallefen.api.resp.BaseResponse;
import com.cydaren.monitor.R;
import com.cydaren.monitor.base.BaseFragment;
import com.cydaren.monitor.databinding.FragmentYkBinding;
import com.cydaren.monitor.task.PtzControllerTask;
import com.cydaren.monitor.task.RxJavaTaskQueue;
import com.cydaren.monitor.utils.SharePreferencesUtil;
import com.cydaren.monitor.utils.VmPTZCommand;
import com.cydaren.monitor.viewmodel.TVWallViewModel;
import com.cydaren.monitor.widget.joystick.RockerView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class YunKongFragment extends BaseFragment {

    private static final String TAG = "YunKongFragment";


    public static final int ADD = 1;//放大或者添加
    public static final int REMOVE = 2;//缩小
    public static final int ZOOM_TYPE = 1;//ptz放大缩小
    public static final int FOCUS_TYPE = 2;//近聚、远聚
    public static final int APERTURE_TYPE = 3;//光圈增加 减少

    /**
     * View.setTag(int, Object) needs an application resource id as its key, so two layout ids
     * serve as distinct keys for the button type and action tags.
     */
    public static final int TYPE_KEY = R.layout.fragment_main;
    public static final int ACTION_KEY = R.layout.fragment_base;

    private FragmentYkBinding binding;

    private String channelCode;

    private RxJavaTaskQueue taskQueue;

    private List<Disposable> disposableList = new ArrayList<Disposable>();

    private TVWallViewModel tvWallViewModel;

    public YunKongFragment() {

    }

    public void setCamInfo(String channelCode) {
        this.channelCode = channelCode;
    }

    /**
     * Must be called after onCreateView, because binding is null until then.
     */
    public void setCloseShow(boolean show) {
        binding.btnClose.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        taskQueue = new RxJavaTaskQueue();
        // Scoped to the activity, so other fragments of the same activity share these LiveData
        // values.
        tvWallViewModel = new ViewModelProvider(requireActivity()).get(TVWallViewModel.class);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.dTag(TAG, "onHiddenChanged: ", "hidden = [" + hidden + "]");
        if (!hidden) {
            refreshValue();
        }
    }

    /**
     * Only logs the current channel, and does nothing when no channel is set.
     */
    private void refreshValue() {
        if (StringUtils.isEmpty(channelCode)) {
            return;
        }
        LogUtils.dTag(TAG, "refreshValue: ", channelCode);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentYkBinding.inflate(inflater);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // Progress is zero-based while the sent speed is progress + 1, so this start value shows
        // and sends 3. It is set before the listener below is attached, so it is not saved to
        // preferences.
        binding.seekBar.setProgress(2);
        binding.tvSeekValue.setText(String.valueOf(getSeekProgress()));

        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting null clears the PTZ and channel selections for every observer of the
                // shared view model.
                tvWallViewModel.getPtzControll().postValue(null);
                tvWallViewModel.getChannelSelect().postValue(null);
            }
        });

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtils.dTag(TAG, "onProgressChanged: ", progress);
                binding.tvSeekValue.setText(String.valueOf(progress + 1));
                // Stores the one-based speed, e.g. progress 4 is saved as 5.
                SharePreferencesUtil.getInstance().seyYunKongSeek(progress + 1);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.rockerView.setOnAngleChangeListener(new RockerView.OnAngleChangeListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void angle(double rad) {
                // Shifts the joystick angle back by 90 and wraps it into (0, 360]: 45 gives -45
                // and then 315, 180 gives 90, and exactly 90 gives 0, which is not above zero, so
                // it becomes 360.
                if (rad - 90 > 0) {
                    result = rad - 90;
                } else {
                    result = rad - 90 + 360;
                }
                refreshAngleValue();
            }

            @Override
            public void onFinish() {
                moveStop();
            }
        });

        binding.ivZoomAdd.setOnTouchListener((v, event) -> onTouchEvent(v, event));
        // Each button carries its control type and direction as tags, which progressViewStart and
        // progressViewStop read back.
        binding.ivZoomAdd.setTag(TYPE_KEY, ZOOM_TYPE);
        binding.ivZoomAdd.setTag(ACTION_KEY, ADD);

        binding.ivZoomReduce.setOnTouchListener((v, event) -> onTouchEvent(v, event));
        binding.ivZoomReduce.setTag(TYPE_KEY, ZOOM_TYPE);
        binding.ivZoomReduce.setTag(ACTION_KEY, REMOVE);

        binding.ivApertureAdd.setOnTouchListener((v, event) -> onTouchEvent(v, event));
        binding.ivApertureAdd.setTag(TYPE_KEY, APERTURE_TYPE);
        binding.ivApertureAdd.setTag(ACTION_KEY, ADD);

        binding.ivApertureReduce.setOnTouchListener((v, event) -> onTouchEvent(v, event));
        binding.ivApertureReduce.setTag(TYPE_KEY, APERTURE_TYPE);
        binding.ivApertureReduce.setTag(ACTION_KEY, REMOVE);

        binding.ivFocusAdd.setOnTouchListener((v, event) -> onTouchEvent(v, event));
        binding.ivFocusAdd.setTag(TYPE_KEY, FOCUS_TYPE);
        binding.ivFocusAdd.setTag(ACTION_KEY, ADD);

        binding.ivFocusReduce.setOnTouchListener((v, event) -> onTouchEvent(v, event));
        binding.ivFocusReduce.setTag(TYPE_KEY, FOCUS_TYPE);
        binding.ivFocusReduce.setTag(ACTION_KEY, REMOVE);

    }

    private boolean onTouchEvent(View view, MotionEvent motionEvent) {
        // A press starts the action and a release or cancel stops it. Other actions send nothing.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                progressViewStart(view);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                progressViewStop(view);
            default:
                break;
        }
        // Returning true consumes the whole gesture, so this view keeps receiving the move, up and
        // cancel events that follow the down.
        return true;
    }

    private void progressViewStop(View view) {
        // The casts unbox the tags set in initView, so a view without both tags would throw a
        // NullPointerException here.
        int type = (int) view.getTag(TYPE_KEY);
        int action = (int) view.getTag(ACTION_KEY);
        stop(type, action);
    }

    private void progressViewStart(View view) {
        int type = (int) view.getTag(TYPE_KEY);
        int action = (int) view.getTag(ACTION_KEY);
        start(type, action);
    }

    /**
     * Sends the general stop 0x0901 first, then the stop code for the button's type and direction.
     */
    private void stop(int type, int action) {
        //停
        addTask(new PtzControllerTask(channelCode, 0x0901, getSeekProgress()));
        // Each stop code matches the start code sent in start for the same button, e.g. focus ADD
        // starts with 0x0204 and stops with 0x0203.
        if (type == FOCUS_TYPE) {
            addTask(new PtzControllerTask(channelCode, action == ADD ? 0x0203 : 0x0201, getSeekProgress()));
        }
        if (type == APERTURE_TYPE) {
            addTask(new PtzControllerTask(channelCode, action == ADD ? 0x0103 : 0x0101, getSeekProgress()));
        }
        if (type == ZOOM_TYPE) {
            addTask(new PtzControllerTask(channelCode, action == ADD ? 0x0301 : 0x0303, getSeekProgress()));
        }
    }

    private void start(int type, int action) {
        // A type other than the three constants sends nothing.
        switch (type) {
            case FOCUS_TYPE:
                if (action == ADD) {
                    addTask(new PtzControllerTask(channelCode, 0x0204, getSeekProgress()));
                } else {
                    addTask(new PtzControllerTask(channelCode, 0x0202, getSeekProgress()));
                }
                break;
            case ZOOM_TYPE:
                if (action == ADD) {
                    addTask(new PtzControllerTask(channelCode, 0x0302, getSeekProgress()));
                } else {
                    addTask(new PtzControllerTask(channelCode, 0x0304, getSeekProgress()));
                }
                break;
            case APERTURE_TYPE:
                if (action == ADD) {
                    addTask(new PtzControllerTask(channelCode, 0x0104, getSeekProgress()));
                } else {
                    addTask(new PtzControllerTask(channelCode, 0x0102, getSeekProgress()));
                }
                break;
        }
    }

    /**
     * Joystick angle after the shift in angle(), read by refreshAngleValue.
     */
    private double result;

    private void moveStop() {
        // A stop is sent only if a direction was started. Clearing lastAngle lets the next drag
        // send a fresh start, even in the same direction.
        if (lastAngle != null)
            sendStopMove(lastAngle);
        lastAngle = null;
    }

    /**
     * Direction of the last start command, or null while the joystick is idle.
     */
    VmPTZCommand.AngleDirection lastAngle = null;

    private boolean preLeft = false;

    private void refreshAngleValue() {
        LogUtils.dTag(TAG, result);
        VmPTZCommand.AngleDirection angle = VmPTZCommand.AngleDirection.getDirectionByAngle(result);
        if (angle != null) {
            // A start is sent only when the direction changes, so a drag within one direction
            // sends one command. Switching direction sends the new start with no stop in between,
            // and a null direction sends nothing and keeps lastAngle.
            if (lastAngle != angle) {
                sendStartMove(angle);
            }
            lastAngle = angle;
        }
    }


    private int getSeekProgress() {
        // Converts zero-based progress to a speed of at least 1, e.g. progress 0 gives 1.
        return binding.seekBar.getProgress() + 1;
    }

    private void sendStartMove(VmPTZCommand.AngleDirection angle) {
        addTask(new PtzControllerTask(channelCode, angle.startType, getSeekProgress()));
    }

    private void sendStopMove(VmPTZCommand.AngleDirection angle) {
        LogUtils.dTag(TAG, "sendStopMove");
        // The general stop code is sent whatever the direction.
        addTask(new PtzControllerTask(channelCode, 0x0901, getSeekProgress()));
    }

    private void addTask(PtzControllerTask task) {
        Observable<BaseResponse> baseResponseObservable = taskQueue.addTask(task);
        // Results and errors are not acted on. The subscription's Disposable is kept so onDestroy
        // can cancel commands still pending.
        baseResponseObservable.subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposableList.add(d);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Pending subscriptions are disposed before the queue is destroyed.
        for (Disposable disposable : disposableList) {
            disposable.dispose();
        }
        taskQueue.destroy();
        super.onDestroy();
    }


}
