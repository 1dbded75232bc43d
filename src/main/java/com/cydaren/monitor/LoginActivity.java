/*
 * Runs the login screen for several server types, keeping a per-type history of recent logins and
 * a per-IP lockout after repeated password failures. Startup clears any earlier session, builds
 * the server type list and fills the form from the newest history entry. A login attempt is
 * checked locally, then sent through LoginPresent. On success the history and last server type are
 * saved and MainActivity opens; failures from onError feed the lock counter. The current server
 * set in ApiFactory is shared state that decides default ports, error-code checks and which
 * history key is read or written.
 */
package com.cydaren.monitor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.dallefen.api.ApiFactory;
import com.dallefen.api.VMApi;
import com.dallefen.api.cons.ServerType;
import com.dallefen.api.resp.BaseResponse;
import com.dallefen.sdk3.VMSError;
import com.dallefen.sdk3.model.LoginModel;
import com.cydaren.api.exception.ResultException;
import com.cydaren.monitor.base.LoadingDialog;
import com.cydaren.monitor.databinding.AcLoginBinding;
import com.cydaren.monitor.databinding.ItemScenesBinding;
import com.cydaren.monitor.utils.DataManager;
import com.cydaren.monitor.utils.InputRuleUtil;
import com.cydaren.monitor.utils.MyItemClickListener;
import com.cydaren.monitor.utils.SharePreferencesUtil;
import com.cydaren.monitor.utils.ViewClickUtil;
import com.cydaren.monitor.viewmodel.LoginPresent;
import com.cydaren.monitor.viewmodel.TVWallViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.norletia.common.util.util.ALog;

import retrofit2.HttpException;

/**
 * Fields and popups read serverTypes and historyIps by index, so list order must match the rows
 * shown.
 */
public class LoginActivity extends BaseActivity {
    private static final String TAG = "LoginActivity";
    private AcLoginBinding binding;
    private Activity mContent;
    /**
     * Shared by both dropdowns, so a click handler dismisses whichever popup was shown last.
     */
    private CustomPopWindow popupWindow;
    private LoginPresent loginPresent;
    private TVWallViewModel tvWallViewModel;
    private LoadingDialog loadingDialog;
    private List<ServerType> serverTypes = new ArrayList<>();
    private List<LoginModel> historyIps = new ArrayList<>();
    private ServerTypeAdapter serverTypeAdapter;

    /**
     * NEW_TASK with CLEAR_TASK drops every activity in the existing task, leaving this screen as
     * the only one.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing the token and DataManager state first ensures nothing from a previous session
        // outlives a return to login.
        VMApi.ACCESS_TOKEN = null;
        DataManager.getInstance().destroy();
        mContent = this;

        binding = AcLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvServerType.setOnClickListener(v -> showServerTypeList());
        // initServerTypes must run before initData, which checks the stored server type against
        // this list.
        initServerTypes();
        initData();
        setupUI(binding.content);

        loginPresent = new LoginPresent(this);
        tvWallViewModel = new ViewModelProvider(this).get(TVWallViewModel.class);
        tvWallViewModel.getKeyboard().observe(this, keyboard -> {
            // key code 113 from the keyboard triggers login
            if (keyboard == 113) {
                onLoginClick(binding.btnLogin);
            }
        });

        binding.cbIp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               showHistoryIp();
            }
        });
    }

    /**
     * VM is offered only when the device language is "zh"; VMS and VMSU are always added, giving
     * two or three rows.
     */
    private void initServerTypes() {
        Locale locale = getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if (language.equals("zh")) {
            serverTypes.add(ServerType.VM);
        }
        serverTypes.add(ServerType.VMS);
        serverTypes.add(ServerType.VMSU);
    }

    /**
     * Falls back to VMS when the stored type is not offered, for example VM saved earlier but the
     * device language is no longer "zh".
     */
    private void initData() {
        ServerType lastServerType = SharePreferencesUtil.getInstance().getLastServerType();
        if (!serverTypes.contains(lastServerType)) {
            lastServerType = ServerType.VMS;
        }
        initLoginData(lastServerType);
    }

    /**
     * Sets the current server before anything else, because clearInitData picks its default port
     * from it. History is stored as JSON per server type; logins insert at the front, so the first
     * entry is the most recent and fills the form.
     */
    private void initLoginData(ServerType serverType) {
        ApiFactory.setCurrentServer(serverType);
        binding.tvServerType.setText(getPlatName(serverType));
        String serverLoginIPs = SharePreferencesUtil.getInstance().getLoginList(serverType.getType());
        if (!StringUtils.isEmpty(serverLoginIPs)) {
            Gson gson = new Gson();
            historyIps = gson.fromJson(serverLoginIPs, new TypeToken<List<LoginModel>>() {
            }.getType());
        } else {
            historyIps = new ArrayList<>();
            clearInitData();
        }

        if (!CollectionUtils.isEmpty(historyIps)) {
            binding.cbIp.setVisibility(View.VISIBLE);
            LoginModel lastLoginModel = historyIps.get(0);
            bindLoginData(lastLoginModel);
        } else {
            binding.cbIp.setVisibility(View.GONE);
        }
    }

    /**
     * The port defaults to "8088" unless the current server is VMS, which gets "80".
     */
    private void clearInitData() {
        binding.etPort.setText(!ApiFactory.isVMS() ? "8088" : "80");

        binding.etIpaddress.setText("");
        binding.etUserName.setText("");
        binding.etPassword.setText("");
        binding.checkboxSave.setChecked(false);
    }

    /**
     * Restores the entry's server type, using VMS when it has none or when that type is not
     * offered on this device. Blank username or IP and a port of 0 leave the field untouched,
     * while the password is always overwritten, blank unless the entry was saved with its
     * password.
     */
    private void bindLoginData(LoginModel loginModel) {
        if (loginModel.getLoginType() == null) {
            binding.tvServerType.setText(getPlatName(ServerType.VMS));
            ApiFactory.setCurrentServer(ServerType.VMS);
        } else {
            if (serverTypes.contains(ServerType.indexOf(loginModel.getLoginType()))) {
                ServerType serverType = ServerType.indexOf(loginModel.getLoginType());
                binding.tvServerType.setText(getPlatName(serverType));
                ApiFactory.setCurrentServer(serverType);
            } else {
                binding.tvServerType.setText(getPlatName(ServerType.VMS));
                ApiFactory.setCurrentServer(ServerType.VMS);
            }
        }

        binding.checkboxSave.setChecked(loginModel.isSavePassword());
        if (!TextUtils.isEmpty(loginModel.getLoginUserName())) {
            binding.etUserName.setText(loginModel.getLoginUserName());
            setSelection(binding.etUserName);
        }

        if (!TextUtils.isEmpty(loginModel.getLoginIp())) {
            binding.etIpaddress.setText(loginModel.getLoginIp());
            setSelection(binding.etIpaddress);
        }

        if (loginModel.getLoginPort() != 0) {
            binding.etPort.setText(String.valueOf(loginModel.getLoginPort()));
            setSelection(binding.etPort);
        }

        binding.etPassword.setText(loginModel.isSavePassword() ? loginModel.getLoginPassword() : "");
        setSelection(binding.etPassword);
    }

    /**
     * Moves the cursor to the end of the field's text.
     */
    private void setSelection(EditText editText) {
        Selection.setSelection(editText.getText(),
                editText.getText().toString().length());
    }

    /**
     * The IP and port are taken untrimmed while username and password are trimmed. Checks run in
     * order: all four filled, IP format, port range, then the lock window, each failing check
     * showing its own toast and stopping.
     */
    public void onLoginClick(View view) {
        if (ViewClickUtil.isFastDoubleClick()) {
            return;
        }
        String loginIp = binding.etIpaddress.getText().toString();
        String loginPort = binding.etPort.getText().toString();
        String username = binding.etUserName.getText().toString().trim();
        String pwd = binding.etPassword.getText().toString().trim();


        if (StringUtils.isEmpty(loginIp) || StringUtils.isEmpty(loginPort) || StringUtils.isEmpty(username) || StringUtils.isEmpty(pwd)) {
            ToastUtils.showShort(R.string.empty_check);
            return;
        }

        if (!InputRuleUtil.isIpAddress(loginIp)) {
            ToastUtils.showShort(R.string.enter_correct_ip);
            return;
        }

        int port = Integer.parseInt(loginPort);
        if (!InputRuleUtil.isMatchPortSize(port)) {
            ToastUtils.showShort(R.string.enter_correct_port);
            return;
        }

        LoginModel loginModel = new LoginModel();
        loginModel.setLoginIp(loginIp);
        loginModel.setLoginUserName(username);
        loginModel.setLoginPassword(pwd);
        loginModel.setLoginPort(port);
        // Fixed device type and protocol values sent with every login.
        loginModel.setLoginDeviceType(501);
        loginModel.setLoginProtocol(1);

        // the user stays locked for five minutes after too many failed attempts
        long lockTime = SharePreferencesUtil.getInstance().getLockTime("userLockTime" + loginIp);
        long currentTime = System.currentTimeMillis();
        // A lock time in the future gives a negative difference and is not treated as locked.
        // Example: 90000 ms after locking, 210000 ms remain, 3.5 minutes, shown rounded up as 4.
        // Resetting the count here means the first failure after the lock expires counts as 1.
        if (currentTime - lockTime > 0 && currentTime - lockTime <= 300000L) {
            SharePreferencesUtil.getInstance().setLockCount("userLock" + loginIp, 0);
            ToastUtils.showShort(String.format(getString(R.string.login_user_lock), ((int) Math
                    .ceil((300000L - (currentTime - lockTime)) / (double) (60 * 1000)))));
            return;
        }

        showLoading();
        // Only the success flag and error message are handled here; thrown errors reach onError
        // instead.
        loginPresent.login(loginModel).observe(this, loginResp -> {
            hideLoading();
            if (loginResp.isLogin()) {
                ALog.i("login : {}", loginResp);
                // Success clears both the failure count and the lock time for this IP.
                SharePreferencesUtil.getInstance().setLockCount("userLock" + loginIp, 0);
                SharePreferencesUtil.getInstance().removeLockTime("userLockTime" + loginIp);
                saveLastLogin();
                if (!ApiFactory.isVMS()) {
                    DataManager.getInstance().queryUserInfo();
                }
                DataManager.getInstance().loginModel = loginModel;
                // Entries are matched by IP only, so a new login to the same IP replaces the old
                // one whatever its port or user.
                int index = findAccount(historyIps, loginModel.getLoginIp());
                if (index != -1) {
                    historyIps.remove(index);
                }
                loginModel.setLoginType(ApiFactory.currentServerType().getIndex());
                loginModel.setSavePassword(binding.checkboxSave.isChecked());
                historyIps.add(0, loginModel);
                // Adding to the front can make the list 33 long; dropping index 32 keeps the
                // newest 32.
                if(historyIps.size() > 32) {
                    historyIps.remove(32);
                }
                // The password is blanked only for the JSON written to preferences, then put back,
                // because the same object is DataManager's loginModel and stays in the in-memory
                // history.
                if (!loginModel.isSavePassword()) {
                    loginModel.setLoginPassword("");
                }
                saveLoginIPInfo(historyIps);
                loginModel.setLoginPassword(pwd);
                jumpToMain();
            } else {
                ToastUtils.showShort(loginResp.getErrMsg());
            }
        });
    }

    public void onCancelLoginClick(View view) {
        Application.mKeyboardHandler.close();
        finish();
    }

    /**
     * Returns the index of the first entry whose IP equals loginIp, or -1.
     */
    private int findAccount(List<LoginModel> loginIPs, String loginIp) {
        for (int i = 0; i < loginIPs.size(); i++) {
            LoginModel model = loginIPs.get(i);
            if (model.getLoginIp().equals(loginIp)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Writes under the current server type's key, so it must be called after the right server is
     * set. An empty or null list stores "", which initLoginData reads as no history.
     */
    public static void saveLoginIPInfo(List<LoginModel> loginModels) {
        String loginIPInfoStr = "";
        if (!CollectionUtils.isEmpty(loginModels)) {
            Gson gson = new Gson();
            loginIPInfoStr = gson.toJson(loginModels);
        }
        SharePreferencesUtil.getInstance().saveLoginList(ApiFactory.currentServerType().getType(), loginIPInfoStr);
    }

    private void saveLastLogin() {
        SharePreferencesUtil.getInstance().setLastServerType(ApiFactory.currentServerType());
    }

    /**
     * A ResultException counts as a wrong password when its code matches the one for the current
     * server kind: "50004" for non-VMS servers, the wrong-password error code for VMS. Other
     * ResultExceptions fall through to the base handler. Every HttpException is handled here and
     * returns without calling it.
     */
    @Override
    public void onError(Throwable throwable) {
        hideLoading();
        if (throwable instanceof ResultException) {
            ResultException ex = (ResultException) throwable;
            if (ex.errCode != null) {
                if ((!ApiFactory.isVMS() && ex.errCode.equals("50004")) ||
                        (ApiFactory.isVMS() && ex.errCode.equals(VMSError.NETDEV_E_USER_WRONG_PASSWD.getErrorCode() + ""))) {
                    showLoginFail();
                    return;
                }
            }
        } else if (throwable instanceof HttpException) {
            int code = ((HttpException) throwable).code();
            // A 404 usually means the address reached something other than this service, so the
            // user is asked to check IP and port.
            if (code == 404) {
                ToastUtils.showShort(R.string.enter_correct_ip_or_port);
            } else {
                Gson gson = new Gson();
                ResponseBody body = ((HttpException) throwable).response().errorBody();
                try {
                    // With no error body nothing is shown. An unreadable or malformed body falls
                    // back to the exception's own message.
                    if (body != null) {
                        BaseResponse response = gson.fromJson(body.string(), BaseResponse.class);
                        if (response == null) {
                            ToastUtils.showShort(throwable.getLocalizedMessage());
                        } else if ("50004".equals(response.getErrorCode())) {
                            showLoginFail();
                        } else {
                            ToastUtils.showShort(response.getErrorMsg());
                        }
                    }
                } catch (IOException | JsonParseException e) {
                    ToastUtils.showShort(throwable.getLocalizedMessage());
                }
            }
            return;
        }
        super.onError(throwable);
    }

    /**
     * Counts run 1 to 5 through the modulo: 0 becomes 1, 4 becomes 5, 5 becomes 1. Below 5 the
     * toast reports 5 minus the count, so a count of 2 reports 3 attempts left. Reaching 5 records
     * the lock time that onLoginClick checks.
     */
    private void showLoginFail() {
        String deviceIP = binding.etIpaddress.getText().toString();
        int lockCount = SharePreferencesUtil.getInstance().getLockCount("userLock" + deviceIP);
        // A count left at 5 by a lock that has run out starts afresh.
        lockCount = lockCount % 5 + 1;
        SharePreferencesUtil.getInstance().setLockCount("userLock" + deviceIP, lockCount);
        // the fifth failed attempt locks the user
        if (lockCount == 5) {
            ToastUtils.showShort(R.string.login_user_lock_one);
            SharePreferencesUtil.getInstance().setLockTime("userLockTime" + deviceIP, System.currentTimeMillis());
        } else {
            ToastUtils.showShort(String.format(getString(R.string.login_username_password_error),
                    5 - lockCount));
        }
    }

    /**
     * Finishing here keeps Back from returning to the login form.
     */
    private void jumpToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * The dropdown appears under the IP field, as wide as the server type label and one configured
     * row-height tall. A tapped row's position indexes historyIps directly, so that list must not
     * change while the popup is open.
     */
    private void showHistoryIp() {
        HistoryIpAdapter adapter = new HistoryIpAdapter();
        RecyclerView rv = new RecyclerView(this);
        rv.setBackgroundResource(R.drawable.scene_select_bg);
        rv.addOnItemTouchListener(new MyItemClickListener(rv) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                popupWindow.dissmiss();
                int index = vh.getLayoutPosition();
                LoginModel loginModel = historyIps.get(index);
                bindLoginData(loginModel);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        float itemHeight = getResources().getDimension(R.dimen.server_type_list_height);
        popupWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(rv)
                .size(binding.tvServerType.getWidth(), (int) itemHeight)
                .create();
        popupWindow.showAsDropDown(binding.etIpaddress, 0, 0);
    }

    /**
     * Choosing a row reloads the form from that server type's history, or clears it when there is
     * none. initLoginData sets the current server again, so the call just before it is repeated
     * work.
     */
    private void showServerTypeList() {
        serverTypeAdapter = new ServerTypeAdapter();
        RecyclerView rv = new RecyclerView(this);
        rv.setBackgroundResource(R.drawable.scene_select_bg);
        rv.addOnItemTouchListener(new MyItemClickListener(rv) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                popupWindow.dissmiss();
                int index = vh.getLayoutPosition();
                ServerType serverType = serverTypes.get(index);
                ApiFactory.setCurrentServer(serverType);
                initLoginData(serverType);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(serverTypeAdapter);
        float itemHeight = getResources().getDimension(R.dimen.server_type_list_height);
        popupWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(rv)
                .size(binding.tvServerType.getWidth(), (int) itemHeight)
                .create();
        popupWindow.showAsDropDown(binding.tvServerType, 0, 0);
    }

    /**
     * Returns the VMS or VMSU label for those types and the VM label for any other value, null
     * included.
     */
    String getPlatName(ServerType serverType) {
        String plat = getResources().getString(R.string.platform_vm);
        if (serverType == ServerType.VMS) {
            plat = getResources().getString(R.string.platform_vms);
        } else if (serverType == ServerType.VMSU) {
            plat = getResources().getString(R.string.platform_vmsu);
        }
        return plat;
    }

    /**
     * Reads serverTypes live, so rows always reflect the activity's current list.
     */
    class ServerTypeAdapter extends RecyclerView.Adapter<ServerTypeViewHodler> {
        private int selectIndex = -1;

        @NonNull
        @Override
        public ServerTypeViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ServerTypeViewHodler(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scenes, parent, false));
        }


        @Override
        public void onBindViewHolder(@NonNull ServerTypeViewHodler holder, int position) {
            ServerType serverType = serverTypes.get(position);
            String name = getPlatName(serverType);
            holder.bindData(name, selectIndex);

        }

        @Override
        public int getItemCount() {
            return serverTypes.size();
        }
    }

    /**
     * Lists each history entry by its IP, in history order, newest first.
     */
    class HistoryIpAdapter extends RecyclerView.Adapter<ServerTypeViewHodler> {
        private int selectIndex = -1;

        @NonNull
        @Override
        public ServerTypeViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ServerTypeViewHodler(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scenes, parent, false));
        }


        @Override
        public void onBindViewHolder(@NonNull ServerTypeViewHodler holder, int position) {
            LoginModel loginModel = historyIps.get(position);
            holder.bindData(loginModel.getLoginIp(), selectIndex);

        }

        @Override
        public int getItemCount() {
            return historyIps.size();
        }
    }

    /**
     * Both adapters share this holder and the item_scenes layout; binding only sets the row text.
     */
    private class ServerTypeViewHodler extends RecyclerView.ViewHolder {
        ItemScenesBinding itemScenesBinding;

        public ServerTypeViewHodler(@NonNull View itemView) {
            super(itemView);
            itemScenesBinding = ItemScenesBinding.bind(itemView);

        }

        public void bindData(String name, int selectIndex) {
            itemScenesBinding.tvName.setText(name);
        }
    }
}
