/*
 * One-time notice gated by a saved boolean stored under the key "GuestDialog". show creates and
 * displays the dialog only while that value reads false. Confirm saves the checkbox state as the
 * new value, so ticking it suppresses later calls, and leaving it unticked lets the dialog appear
 * again.
 */
package com.cydaren.monitor.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;

import com.cydaren.monitor.R;
import com.cydaren.monitor.utils.SharePreferencesUtil;

public class GuestDialog extends AlertDialog {
    private static final String TAG = "GuestDialog";
    private CheckBox checkBox;

    public static void show(Context context) {
        if (!SharePreferencesUtil.getInstance().getBoolean(TAG)) {
            GuestDialog dialog = new GuestDialog(context);
            dialog.show();
        }
    }

    public GuestDialog(Context context) {
        super(context, R.style.Transparent_Dialog);
    }

    protected GuestDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    protected GuestDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_guest);
        checkBox = findViewById(R.id.checkbox_save);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The flag is written only from the confirm button, so closing the dialog any other
            // way leaves the stored value unchanged.
            SharePreferencesUtil.getInstance().setBoolean(TAG, checkBox.isChecked());
            dismiss();
        });
    }
}
