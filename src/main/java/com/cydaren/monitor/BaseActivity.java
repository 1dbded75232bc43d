/*
 * Base screen that turns API errors into short toasts, shows a delayed loading dialog, hides the
 * soft keyboard on outside touches and receives serial keyboard input. On create it starts the
 * shared keyboard handler from Application and gets a TVWallViewModel scoped to this activity; on
 * resume it becomes the handler's callback, and on destroy it detaches only if it is still the
 * current one. Key codes from the handler go either to EventBus or to the ViewModel's keyboard
 * LiveData.
 */
package com.cydaren.monitor;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.calmetia.north.serial.KeyboardHandle;
import com.dallefen.api.ApiFactory;
import com.dallefen.api.resp.BaseResponse;
import com.dallefen.sdk3.VMSError;
import com.cydaren.api.exception.ResultException;
import com.cydaren.monitor.base.LoadingDialog;
import com.cydaren.monitor.event.KeyWordEvent;
import com.cydaren.monitor.viewmodel.ApiLifecycleBack;
import com.cydaren.monitor.viewmodel.TVWallViewModel;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import org.norletia.common.util.util.ALog;
import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

public class BaseActivity extends AppCompatActivity implements ApiLifecycleBack, KeyboardHandle.SerialPortCallback {
    private static final String TAG = "BaseActivity";
    private Handler handler = new Handler();
    private boolean isShow = false;
    private boolean preLeft;

    private TVWallViewModel tvWallViewModel;

    /**
     * Static so every BaseActivity instance sees which one last took the keyboard callback;
     * onDestroy compares against it.
     */
    private static KeyboardHandle.SerialPortCallback sKeyboardCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on Application.onCreate having set mKeyboardHandler; start is called again on
        // every activity creation.
        Application.mKeyboardHandler.start();
        tvWallViewModel = new ViewModelProvider(this).get(TVWallViewModel.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The resumed activity takes the callback, so key events follow whichever screen was
        // resumed last.
        sKeyboardCallback = this;
        Application.mKeyboardHandler.setCallback(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        // Clear the callback only if this activity still owns it; destroying an older screen after
        // a newer one resumed must not unhook the newer one.
        if (sKeyboardCallback == this) {
            sKeyboardCallback = null;
            Application.mKeyboardHandler.setCallback(null);
        }

    }


    LoadingDialog loadingDialog;

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            isShow = true;
            // The dialog appears only if hideLoading has not run within 200 ms, so quick requests
            // show nothing. The posted task is removed at destroy; otherwise the isShow flag cancels it.
            handler.postDelayed(() -> {
                if (isShow) {
                    loadingDialog.show();
                }
            }, 200);

        }

    }


    public void hideLoading() {
        // Cleared before the finishing check so a pending delayed show is cancelled even when the
        // activity is closing and dismiss is skipped.
        isShow = false;
        if (isFinishing()) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

    }

    @Override
    public void onError(Throwable e) {
        // Every error path first cancels or closes the loading dialog.
        hideLoading();


        if (e instanceof ResultException) {
            ResultException resultException = (ResultException) e;

            // In VMS mode errCode must be a decimal integer string, since Integer.parseInt throws
            // NumberFormatException on null or non-digits; the message is then replaced by
            // VMSError's text for that code.
            if (ApiFactory.isVMS()) {
                resultException.msg = VMSError.parseCode(Integer.parseInt(resultException.errCode));
            } else {
                // Other servers keep the server message except for code 4669, which shows the
                // local operation_failed string instead.
                if (resultException.errCode != null && resultException.errCode.equals("4669")) {
                    resultException.msg = getResources().getString(R.string.operation_failed);
                }
            }

            // msg is written back into the exception, so later readers see the replaced text; an
            // empty or null message shows no toast.
            if (!TextUtils.isEmpty(resultException.msg)) {
                ToastUtils.showShort(resultException.msg);
            }

            return;
        }

        // Timeouts and refused connections get one fixed network error message instead of the
        // exception text.
        if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
            ToastUtils.showShort(R.string.network_error);
            return;
        }


        if (e instanceof HttpException) {
            final Gson gson = new Gson();
            // HTTP error happened, convert to BaseResponse instance.
            ResponseBody response = ((HttpException) e).response().errorBody();
            // A null error body shows no toast. Otherwise its JSON is parsed as BaseResponse and
            // its message shown, falling back to the exception's own message when parsing yields
            // null or fails; string() consumes the body, so it can be read only once.
            if (response != null) {
                try {
                    BaseResponse errorResponse = gson.fromJson(response.string(), BaseResponse.class);
                    if (errorResponse != null) {
                        ToastUtils.showShort(errorResponse.getErrorMsg());
                    } else {
                        ToastUtils.showShort(e.getLocalizedMessage());
                    }
                } catch (IOException | JsonParseException ex) {
                    ToastUtils.showShort(e.getLocalizedMessage());
                }
            }
            return;
        }

        ToastUtils.showShort(e.getLocalizedMessage());


    }


    /**
     * 一键设置所有edittext以外的控件的点击事件，隐藏键盘
     */
    public void setupUI(View view) {

        //让所有子控件监听点击事件
        if (!(view instanceof EditText)) {
            // setOnTouchListener replaces any touch listener set earlier on the view. Returning
            // false leaves the event unconsumed, so the view's normal click and scroll handling
            // still run after the keyboard is hidden.
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard(BaseActivity.this);
                    return false;
                }
            });
        }

        //遍历所有的子view
        if (view instanceof ViewGroup) {
            // Recurses into each child, so one call on the root covers the whole tree; views added
            // afterwards get no listener.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onCallback(int keyValue) {
        ALog.iTag(TAG, "keyboard", keyValue);

        // Codes 5 through 27 go to EventBus as KeyWordEvent: 5 and 27 are posted as events, while
        // 4 and 28 fall through to the ViewModel.
        if (keyValue >= 5 && keyValue < 28) {
            EventBus.getDefault().post(new KeyWordEvent(keyValue));
            return;
        }

        // postValue may be called from any thread and LiveData delivers on the main thread; codes
        // posted faster than delivery can collapse to the latest one.
        tvWallViewModel.getKeyboard().postValue(keyValue);



    }
}
