/*
 * Shows a dialog with the login server address, port and user name from DataManager's login model,
 * plus the app version name. onCreate inflates the binding and fills these fields once, so later
 * changes to the model only appear in a newly created dialog. The close icon just dismisses. The
 * logout button dismisses and then calls the listener set through setLogoutListener, if there is
 * one.
 */
package com.cydaren.monitor.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.cydaren.monitor.databinding.DialogSystemInfoBinding;
import com.cydaren.monitor.utils.DataManager;

import org.norletia.common.util.util.AppUtils;

public class SystemInfoDialog extends Dialog {
    public Context mContext;
    DialogSystemInfoBinding binding;
    /**
     * Stays null until setLogoutListener is called, which is why the logout handler checks it
     * before calling.
     */
    LogoutListener logoutListener;

    public void setLogoutListener(LogoutListener logoutListener) {
        this.logoutListener = logoutListener;
    }

    public SystemInfoDialog(Context context) {
        super(context);
        mContext = context;
    }

    public SystemInfoDialog(Context context, int width, int height,
                            View layout) {
        super(context);
        setContentView(layout);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background means only the inflated layout's own drawing shows.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        binding = DialogSystemInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvServerId.setText(DataManager.getInstance().loginModel.getLoginIp());
        binding.tvServerPort.setText(String.valueOf(DataManager.getInstance().loginModel.getLoginPort()));
        binding.tvUserName.setText(DataManager.getInstance().loginModel.getLoginUserName());
        binding.tvVersion.setText(AppUtils.getAppVersionName());
        binding.imgClose.setOnClickListener(v->{
            dismiss();
        });
        binding.btnLogout.setOnClickListener(v->{
            // Dismissing first means the listener runs while the dialog is already closing.
            dismiss();
            if(logoutListener!=null){
                logoutListener.logout();
            }
        });
    }

    public interface LogoutListener {
        void logout();
    }
}
