/*
 * Turns key codes from the shared TVWallViewModel into PTZ commands for one target channel and
 * runs them through an RxJavaTaskQueue. The target comes from the selected window's camera or,
 * failing that, the selected channel, and only PTZ-capable sources count. Observers are attached
 * in onResume and removed in onPause, so keys are handled only while this activity is resumed.
 * Every command goes through addTask, which drops a command equal to the one before it.
 */
package com.cydaren.monitor;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dallefen.api.bean.SourceBean;
import com.dallefen.api.model.TVWindowInfo;
import com.dallefen.api.resp.BaseResponse;
import com.cydaren.monitor.bean.view.NVRViewBean;
import com.cydaren.monitor.component.OpenWindowComponent;
import com.cydaren.monitor.task.PtzControllerTask;
import com.cydaren.monitor.task.RxJavaTaskQueue;
import com.cydaren.monitor.utils.DataManager;
import com.cydaren.monitor.utils.SharePreferencesUtil;
import com.cydaren.monitor.utils.VmPTZCommand;
import com.cydaren.monitor.viewmodel.TVWallViewModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class YunKongBaseActivity extends BaseActivity {
    private static final String TAG = "YunKongBaseActivity";
    VmPTZCommand.AngleDirection lastAngle;
    private List<Disposable> disposableList = new ArrayList<>();
    private String windowChannelCode;
    private String channelSelectCode;
    private TVWallViewModel tvWallViewModel;
    /**
     * Remembers which side the last start of keys 117/118 or 110/111 used, so the matching stop
     * key picks the right follow-up command.
     */
    private boolean preLeft = false;
    /**
     * Command of the last queued task, starting at 0; addTask compares against it to skip repeats.
     */
    private Integer lastCommand = 0;
    /**
     * Time of the last queued task, copied from getTaskTime in addTask.
     */
    private Long lasttime = 0l;
    private RxJavaTaskQueue taskQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same owner as MainActivity, so this is the TVWallViewModel instance the subclass also
        // uses.
        tvWallViewModel = new ViewModelProvider(this).get(TVWallViewModel.class);
        taskQueue = new RxJavaTaskQueue();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the three observers stops key, window and channel events from reaching this
        // activity while it is not resumed.
        tvWallViewModel.getKeyboard().removeObservers(this);
        tvWallViewModel.getOpenWindowComponent().removeObservers(this);
        tvWallViewModel.getChannelSelect().removeObservers(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // LiveData hands its latest value to a newly attached observer, so after a resume the last
        // key code, window and channel are processed again; a repeated key command is then dropped
        // by addTask if it equals lastCommand.
        tvWallViewModel.getKeyboard().observe(this, integer -> keyboardEvent(integer));
        tvWallViewModel.getOpenWindowComponent().observe(this, component -> onWindowSelect(component));
        tvWallViewModel.getChannelSelect().observe(this, bean -> onChannelSelect(bean));
    }

    /**
     * Window selection wins over channel selection: with both set, windowChannelCode is used; with
     * neither, the result is null and keyboardEvent does nothing.
     */
    private String ctrlChannelCode() {
        String code = null;
        if (!StringUtils.isEmpty(windowChannelCode)) {
            code = windowChannelCode;
        } else if (!StringUtils.isEmpty(channelSelectCode)) {
            code = channelSelectCode;
        }

        return code;
    }

    private void onChannelSelect(NVRViewBean component) {
        // Cleared first so that a null bean, an unknown code or a source without PTZ support
        // removes the earlier target.
        channelSelectCode = null;
        if (component == null) {
            return;
        }
        SourceBean sourceBean = DataManager.getInstance().getSourceBeanByCode(component.code);
        if (sourceBean != null && sourceBean.isPtzSupported()) {
            channelSelectCode = sourceBean.code;
        }
    }

    private void onWindowSelect(OpenWindowComponent component) {
        // Cleared first for the same reason; a component without a camera code also leaves no
        // window target.
        windowChannelCode = null;
        if (component == null) {
            return;
        }
        TVWindowInfo.PanInfo camCode = component.getCamCode();
        if (camCode == null || TextUtils.isEmpty(camCode.code)) {
            return;
        }
        SourceBean sourceBean = DataManager.getInstance().getSourceBeanByCode(camCode.code);
        if (sourceBean != null && sourceBean.isPtzSupported()) {
            windowChannelCode = sourceBean.code;
        }
    }

    private void keyboardEvent(Integer keyValue) {
        LogUtils.dTag(TAG, "keyValue", keyValue);
        if (StringUtils.isEmpty(ctrlChannelCode())) {
            return;
        }
        // Each direction owns a block of ten codes, so for example 30 and 37 both start a left
        // move; code 29 ends any of these moves.
        if (keyValue >= 30 && keyValue <= 39) {
            //开始左移
            sendStartMove(VmPTZCommand.AngleDirection.LEFT);
        } else if (keyValue >= 40 && keyValue <= 49) {
            //开始左上
            sendStartMove(VmPTZCommand.AngleDirection.LEFT_UP);
        } else if (keyValue >= 100 && keyValue <= 109) {
            //开始左下
            sendStartMove(VmPTZCommand.AngleDirection.LEFT_DOWN);
        } else if (keyValue >= 70 && keyValue <= 79) {
            //开始右移
            sendStartMove(VmPTZCommand.AngleDirection.RIGHT);
        } else if (keyValue >= 60 && keyValue <= 69) {
            //开始右上
            sendStartMove(VmPTZCommand.AngleDirection.RIGHT_UP);
        } else if (keyValue >= 80 && keyValue <= 89) {
            //开始右下
            sendStartMove(VmPTZCommand.AngleDirection.RIGHT_DOWN);
        } else if (keyValue >= 50 && keyValue <= 59) {
            //开始上移
            sendStartMove(VmPTZCommand.AngleDirection.TOP);
        } else if (keyValue >= 90 && keyValue <= 99) {
            //开始下移
            sendStartMove(VmPTZCommand.AngleDirection.DOWN);
        } else if (keyValue == 29) {
            //停止移动
            sendStopMove(lastAngle);
        } else if (keyValue == 118) {
            //开始调焦 far
            preLeft = true;
            // Key 118 then 119 traces as 514, then 2305 from stop, then 513 from the follow-up.
            start(2, 2);
        } else if (keyValue == 117) {
            //开始调焦 near
            preLeft = false;
            start(2, 1);
        } else if (keyValue == 119) {
            //停止调焦
            stop(2, preLeft ? 2 : 1);
            // 2305 is already queued, so this follow-up is 513 when the far start came last and
            // 515 otherwise.
            addTask(new PtzControllerTask(ctrlChannelCode(), preLeft ? 513 : 515, SharePreferencesUtil.getInstance().getYunKongSeek()));
            // Resets to the near side, so a second 119 with no new start sends 2305 and then 515.
            preLeft = !true;
        } else if (keyValue == 116) {
            //聚焦 far
            start(3, 2);
            // Focus keys queue start, stop and a follow-up in one go: 116 gives 258, 2305, 257,
            // and 115 gives 260, 2305, 259.
            stop(3, 2);
            addTask(new PtzControllerTask(ctrlChannelCode(), 257, SharePreferencesUtil.getInstance().getYunKongSeek()));
        } else if (keyValue == 115) {
            //聚焦 near
            start(3, 1);
            stop(3, 1);
            addTask(new PtzControllerTask(ctrlChannelCode(), 259, SharePreferencesUtil.getInstance().getYunKongSeek()));
        } else if (keyValue == 111) {
            // Same pattern as keys 117 to 119: 111 starts with 772, 110 with 770, and 112 stops,
            // then sends 771 or 769.
            preLeft = true;
            start(1, 2);
        } else if (keyValue == 110) {
            preLeft = false;
            start(1, 1);
        } else if (keyValue == 112) {
            stop(1, preLeft ? 2 : 1);
            addTask(new PtzControllerTask(ctrlChannelCode(), preLeft ? 771 : 769, SharePreferencesUtil.getInstance().getYunKongSeek()));
            preLeft = !true;
        }
    }

    /**
     * Queues 2305 for every move direction.
     */
    private void sendStopMove(VmPTZCommand.AngleDirection angle) {
        LogUtils.dTag(TAG, "sendStopMove");
        addTask(new PtzControllerTask(ctrlChannelCode(), 2305, SharePreferencesUtil.getInstance().getYunKongSeek()));
    }

    /**
     * Queues 2305 whatever the type and moveType, so callers that need to tell stops apart add a
     * second task after it.
     */
    private void stop(int type, int moveType) {
        addTask(new PtzControllerTask(ctrlChannelCode(), 2305, SharePreferencesUtil.getInstance().getYunKongSeek()));
    }

    /**
     * Start commands by type and moveType (1 near, 2 far): type 1 gives 770 or 772, type 2 gives
     * 516 or 514, type 3 gives 260 or 258; any other type queues nothing.
     */
    private void start(int type, int moveType) {
        switch (type) {
            case 1:
                if (moveType == 1) {
                    addTask(new PtzControllerTask(ctrlChannelCode(), 770, SharePreferencesUtil.getInstance().getYunKongSeek()));
                } else {
                    addTask(new PtzControllerTask(ctrlChannelCode(), 772, SharePreferencesUtil.getInstance().getYunKongSeek()));
                }
                break;
            case 2:
                //调焦
                if (moveType == 1) {
                    //near
                    addTask(new PtzControllerTask(ctrlChannelCode(), 516, SharePreferencesUtil.getInstance().getYunKongSeek()));

                } else {
                    //far
                    addTask(new PtzControllerTask(ctrlChannelCode(), 514, SharePreferencesUtil.getInstance().getYunKongSeek()));

                }
                break;
            case 3:
                //聚焦
                if (moveType == 1) {
                    //near
                    addTask(new PtzControllerTask(ctrlChannelCode(), 260, SharePreferencesUtil.getInstance().getYunKongSeek()));
                } else {
                    //far
                    addTask(new PtzControllerTask(ctrlChannelCode(), 258, SharePreferencesUtil.getInstance().getYunKongSeek()));
                }
                break;
        }
    }

    private void sendStartMove(VmPTZCommand.AngleDirection angleDirection) {
        // The command is the direction's startType; the third argument, as for every task here, is
        // the getYunKongSeek value from SharePreferencesUtil.
        addTask(new PtzControllerTask(ctrlChannelCode(), angleDirection.startType, SharePreferencesUtil.getInstance().getYunKongSeek()));
    }

    private void addTask(PtzControllerTask task) {
        // 与上一条命令相同则不再重复发送
        if (task.getCommand() == lastCommand) {
            return;
        }
        // A held direction key that repeats, say 30, 30, 30, queues the start once; the stop 2305
        // differs and goes through, after which the next 30 is queued again.
        lastCommand = task.getCommand();
        lasttime = task.getTaskTime();
        // The queue's Observable is subscribed here and its disposable stored in disposableList;
        // responses and errors are ignored.
        Observable<BaseResponse> call = taskQueue.addTask(task);
        call.subscribe(new Observer<BaseResponse>() {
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
}
