/*
 * A base fragment that gives subclasses a delayed loading dialog and turns failed API calls into
 * short toast messages. onError, from ApiLifecycleBack, hides the dialog and hands the throwable
 * to showBizErrorMsg. showBizErrorMsg picks the text by exception type: error codes for
 * ResultException, a fixed network message for timeouts, the parsed JSON error body for HTTP
 * errors, and the localized message for anything else. showLoading and hideLoading share the
 * isShow flag, so a hide that comes within 500 ms stops the pending show.
 */
package com.cydaren.monitor.base;

import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dallefen.api.ApiFactory;
import com.dallefen.api.resp.BaseResponse;
import com.dallefen.sdk3.VMSError;
import com.cydaren.api.exception.ResultException;
import com.cydaren.monitor.LoginActivity;
import com.cydaren.monitor.R;
import com.cydaren.monitor.viewmodel.ApiLifecycleBack;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class BaseFragment extends Fragment implements ApiLifecycleBack {

    /**
     * Created with the no-argument constructor, so delayed runnables run on the looper of the
     * thread that built the fragment.
     */
    private Handler handler = new Handler();
    /**
     * Set when a show is requested and cleared by hideLoading; the delayed runnable reads it to
     * know whether the show is still wanted.
     */
    private boolean isShow = false;
    LoadingDialog loadingDialog;

    public boolean onBackPressed() {
        return false;
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(requireActivity());
        }
        if (!loadingDialog.isShowing()) {
            isShow = true;
            // The 500 ms delay keeps fast calls from flashing the dialog; the runnable shows it
            // only if no hide came in the meantime and the fragment is still visible.
            handler.postDelayed(() -> {
                if (isShow && isVisible() && loadingDialog != null) {

                    loadingDialog.show();
                }
            }, 500);
        }
    }

    public void hideLoading() {
        isShow = false;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showToastMsg(int msg) {
        ToastUtils.showShort(getString(msg));
    }

    public void showBizErrorMsg(Throwable throwable) {
        throwable.printStackTrace();
        if (throwable instanceof ResultException) {
            ResultException exception = (ResultException) throwable;
            // In VMS mode errCode must be a numeric string, because Integer.parseInt throws on
            // null or non-digits.
            if (ApiFactory.isVMS()) {
                exception.msg = VMSError.parseCode(Integer.parseInt(exception.errCode));
            } else {
                // Only these four codes get a local string; any other code keeps the msg already
                // on the exception.
                if (exception.errCode != null) {
                    if (exception.errCode.equals("4669")) {
                        exception.msg = getResources().getString(R.string.operation_failed);
                    } else if (exception.errCode.equals("5103")) {
                        exception.msg = getString(R.string.poll_stop);
                    } else if (exception.errCode.equals("4661")) {
                        exception.msg = getString(R.string.error_4661);
                    } else if (exception.errCode.equals("4683")) {
                        exception.msg = getString(R.string.error_4683);
                    }
                }
            }
            if (!StringUtils.isEmpty(exception.msg)) {
                ToastUtils.showShort(exception.msg);
            } else {
                // With no message, the raw code itself is shown as the toast text.
                ToastUtils.showShort(exception.errCode);
            }
            // After the toast, code 12354 also opens the login screen and finishes the host
            // activity.
            if (TextUtils.equals(exception.errCode, "12354")) {
                LoginActivity.start(getActivity());
                getActivity().finish();
            }
        } else if (throwable instanceof SocketTimeoutException) {
            ToastUtils.showShort(R.string.network_error);
        } else if (throwable instanceof HttpException) {
            Gson gson = new Gson();
            ResponseBody responseBody = ((HttpException) throwable).response()
                    .errorBody();
            // A null error body shows nothing; a body that can't be read or parsed falls back to
            // the exception's localized message.
            if (responseBody != null) {
                try {
                    BaseResponse baseResponse = gson.fromJson(responseBody.string(), BaseResponse.class);
                    if (baseResponse != null) {
                        ToastUtils.showShort(baseResponse.getErrorMsg());
                    }
                } catch (IOException | JsonParseException e) {
                    ToastUtils.showShort(throwable.getLocalizedMessage());
                }
            }
        } else {
            ToastUtils.showShort(throwable.getLocalizedMessage());
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Returns early when the fragment has no activity, since hiding the dialog and looking up
        // string resources need one.
        if (getActivity() == null) {
            return;
        }
        hideLoading();
        showBizErrorMsg(throwable);
    }
}
