/*
 * Asks for a scene name. setScenesId stores an id and a starting name, onStart shows that name
 * with the cursor at its end, and confirm hands the trimmed text with the same id to
 * OnSaveScenesListener. Input goes through a filter built on FilterUtils::filterScenesName, with a
 * limit of 20 through ByteLengthFilter on VMS and 60 through NameLengthFilter otherwise. dismiss
 * hides the soft keyboard before closing.
 */
package com.cydaren.monitor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.dallefen.api.ApiFactory;
import com.cydaren.monitor.R;
import com.cydaren.monitor.databinding.DialogSaveSceneNameBinding;
import com.cydaren.monitor.utils.FilterUtils;
import com.cydaren.monitor.view.ByteLengthFilter;
import com.cydaren.monitor.view.NameLengthFilter;

public class SaveSceneNameDialog extends Dialog {
    private DialogSaveSceneNameBinding binding;
    private int id;
    private String name;

    public SaveSceneNameDialog(Context context) {
        super(context, R.style.Transparent_Dialog);
    }

    public SaveSceneNameDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SaveSceneNameDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Call this before show; the name is read again on each onStart.
     */
    public void setScenesId(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden only when focus is on a TextView, which includes the name field.
        View view = getCurrentFocus();
        if (view instanceof TextView) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
        }
        super.dismiss();
    }

    public void setOnSaveScenesListener(OnSaveScenesListener onSaveScenesListener) {
        this.onSaveScenesListener = onSaveScenesListener;
    }

    public interface OnSaveScenesListener {
        void onSaveScenes(int id, String name);
    }

    private OnSaveScenesListener onSaveScenesListener;

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so reopening the dialog resets the text to the stored name and
        // drops earlier edits.
        binding.etName.setText(name);
        // Puts the cursor after the last character so typing continues the name.
        Selection.setSelection(binding.etName.getText(), binding.etName.getText().toString().length());
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        binding = DialogSaveSceneNameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        binding.tvConfirm.setOnClickListener(this::onConfirmClick);
        if (ApiFactory.isVMS()) {
            binding.etName.setFilters(new InputFilter[]{new ByteLengthFilter(FilterUtils::filterScenesName, 20)});
        } else {
            binding.etName.setFilters(new InputFilter[]{new NameLengthFilter(FilterUtils::filterScenesName, 60)});
        }
    }

    /**
     * Empty or whitespace-only input shows a toast and keeps the dialog open. With no listener
     * set, the dialog simply closes without checking the text.
     */
    private void onConfirmClick(View v) {
        if (onSaveScenesListener != null) {
            String trim = binding.etName.getText().toString().trim();
            if (TextUtils.isEmpty(trim)) {
                ToastUtils.showShort(R.string.scenes_name_empty);
                return;
            }
            onSaveScenesListener.onSaveScenes(id, trim);
        }
        dismiss();
    }
}
