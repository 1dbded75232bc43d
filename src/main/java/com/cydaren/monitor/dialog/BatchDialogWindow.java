/*
 * Dialog where the user enters a row and column count for a wall layout, and the result is handed
 * to a listener. setWallLayoutParams stores the current grid and the AbilityBean, and it fills the
 * fields at once if the views exist or leaves that to onCreate. On confirm the input must be
 * non-blank, parse as ints and have a row×column product within the bean's maxWindowsNums. Only
 * then does openBatchWindow get a new grid and the dialog close. The bean must therefore be set
 * before confirm is pressed.
 */
package com.cydaren.monitor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallefen.api.bean.AbilityBean;
import com.cydaren.monitor.R;
import com.cydaren.monitor.widget.wall.WallLayoutParams;

public class BatchDialogWindow extends Dialog {
    private WallLayoutParams params;
    private EditText etCol;
    private EditText etRow;
    private OnBatchWindowListener onBatchWindowListener;
    private AbilityBean abilityBean;

    public BatchDialogWindow(Context context) {
        super(context, R.style.Transparent_Dialog);
    }

    public BatchDialogWindow(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BatchDialogWindow(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setWallLayoutParams(WallLayoutParams params, AbilityBean abilityBean) {
        this.params = params;
        this.abilityBean = abilityBean;

        // etCol is assigned only in onCreate, so null here means the views don't exist yet and
        // onCreate will copy the stored values instead.
        if (etCol != null) {
            etCol.setText(String.valueOf(params.getCol()));
            etRow.setText(String.valueOf(this.params.getRow()));
        }
    }

    public void setOnBatchWindowListener(OnBatchWindowListener onBatchWindowListener) {
        this.onBatchWindowListener = onBatchWindowListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_batch_window);
        etCol = findViewById(R.id.et_col);
        etRow = findViewById(R.id.et_row);
        if (params != null) {
            etCol.setText(String.valueOf(params.getCol()));
            etRow.setText(String.valueOf(this.params.getRow()));
        }

        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            hideKeyboard(v);
            dismiss();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(this::onConfirmClick);
        setOnDismissListener(dialog -> KeyboardUtils.hideSoftInput(getWindow()));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 将光标移到文本末尾
        etCol.setSelection(etCol.getText().length());
        etRow.setSelection(etRow.getText().length());
    }

    private void onConfirmClick(View view) {
        // With no listener set, confirm does nothing at all: no validation, no keyboard hiding and
        // no dismiss.
        if (onBatchWindowListener != null) {
            String etRowValue = etRow.getText().toString().trim();
            String etColValue = etCol.getText().toString().trim();
            if (TextUtils.isEmpty(etRowValue)) {
                ToastUtils.showLong(R.string.please_input_row);
                return;
            }
            if (TextUtils.isEmpty(etColValue)) {
                ToastUtils.showLong(R.string.please_input_col);
                return;
            }
            Integer maxWindows = abilityBean.maxWindowsNums;
            // Text that is not a decimal int, such as a count too large for an int, is rejected here.
            int row;
            int col;
            try {
                row = Integer.parseInt(etRowValue);
                col = Integer.parseInt(etColValue);
            } catch (NumberFormatException e) {
                ToastUtils.showShort(R.string.max_windows);
                return;
            }
            // The product is widened to long so it cannot overflow. 100000 × 100000 is
            // 10,000,000,000, which would wrap as an int but compares correctly as a long. For a
            // normal case, 3 rows × 4 columns gives 12, which is accepted when maxWindowsNums is
            // at least 12.
            if ((long) row * col > maxWindows) {
                ToastUtils.showShort(R.string.max_windows);
                return;
            }
            hideKeyboard(view);
            if (onBatchWindowListener != null) {
                onBatchWindowListener.openBatchWindow(WallLayoutParams.create(row, col));
            }
            dismiss();
        }
    }


    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Uses the confirm view's window token, so the keyboard is also hidden when the dialog
        // stops without either button being pressed.
        hideKeyboard(findViewById(R.id.tv_confirm));
    }

    /**
     * 隐藏弹窗时，隐藏输入法键盘
     */
    @Override
    public void dismiss() {
        // Acts only when the focused view is a TextView, and EditText counts as one. The keyboard
        // is hidden through that view's window token before the dialog window goes away.
        View view = getCurrentFocus();
        if (view instanceof TextView) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.dismiss();
    }

    /**
     * Receives the validated grid as a WallLayoutParams built from the entered rows and columns.
     */
    public interface OnBatchWindowListener {
        void openBatchWindow(WallLayoutParams params);

    }

}
