/*
 * A transparent two-button dialog that forwards its clicks to a listener set from outside. The
 * layout comes from a view binding inflated in onCreate, so the buttons exist only once the dialog
 * has been created.
 */
package com.cydaren.monitor.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.cydaren.monitor.R;
import com.cydaren.monitor.databinding.WindowDialogBinding;

/**
 * Asks whether to power the wall's screens on or off. Each button notifies the listener, then
 * dismisses.
 */
public class WindowDialog extends AlertDialog {
    /**
     * May stay null, in which case a click only dismisses. It is read at click time, so it can be
     * set before or after the dialog is shown.
     */
    private WindowListener windowListener;

    public WindowDialog(Context context) {
        super(context, R.style.Transparent_Dialog);
    }

    public void setWindowListener(WindowListener windowListener) {
        this.windowListener = windowListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the window background so that only the inflated layout is visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowDialogBinding binding = WindowDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnOn.setOnClickListener(v -> {
            if (windowListener != null) {
                windowListener.onWindowOn();
            }
            dismiss();
        });
        binding.btnOff.setOnClickListener(v -> {
            if (windowListener != null) {
                windowListener.onWindowOff();
            }
            dismiss();
        });
    }

    public interface WindowListener {
        void onWindowOn();

        void onWindowOff();
    }
}
