/*
 * Confirmation dialog that shows a message with cancel and confirm buttons. Confirm calls the
 * listener's onConfirm, and both buttons dismiss the dialog. The message can come from the
 * constructor or from setMsg, before or after the view exists. onCreate applies the stored text,
 * and setMsg writes to the view once it is there.
 */
package com.cydaren.monitor.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cydaren.monitor.R;

public class CommonDialog extends AlertDialog {
    private TextView tvMsg;
    private String msg;
    private Listener listener;

    public CommonDialog(Context context, String msg, Listener listener) {
        super(context, R.style.Transparent_Dialog);
        this.msg = msg;
        this.listener = listener;
    }

    protected CommonDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    protected CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setMsg(String msg) {
        this.msg = msg;
        if (tvMsg != null) {
            tvMsg.setText(msg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.common_dialog);
        tvMsg = findViewById(R.id.tv_msg);
        // A null or empty message leaves tv_msg with whatever text the layout defines.
        if (!TextUtils.isEmpty(msg)) {
            tvMsg.setText(msg);
        }
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(this::onConfirmClick);
    }

    private void onConfirmClick(View view) {
        if (listener != null) {
            // The listener runs before dismiss, so it still sees the dialog showing. With a null
            // listener, confirm just closes the dialog.
            listener.onConfirm();
        }
        dismiss();
    }

    public interface Listener {
        void onConfirm();
    }
}
