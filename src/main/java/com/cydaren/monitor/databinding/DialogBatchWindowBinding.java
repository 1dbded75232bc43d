/*
 * Binds the dialog_batch_window layout: a FrameLayout root with two KeyBoardEditText fields and
 * two TextViews for confirm and cancel. Both inflate overloads inflate the layout and pass it to
 * bind, which checks the four children in order and builds the binding only when all are present.
 * Any missing child ends binding with an exception naming its resource.
 */
package com.cydaren.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydaren.monitor.R;
import com.cydaren.monitor.widget.KeyBoardEditText;

public final class DialogBatchWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KeyBoardEditText etCol;

  @NonNull
  public final KeyBoardEditText etRow;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private; bind is the sole caller and passes only views it has already null-checked.
   */
  private DialogBatchWindowBinding(@NonNull FrameLayout rootView, @NonNull KeyBoardEditText etCol,
      @NonNull KeyBoardEditText etRow, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etCol = etCol;
    this.etRow = etRow;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBatchWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatchWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent afterwards only if requested, so bind always works
    // on the dialog root; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_batch_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatchWindowBinding bind(@NonNull View rootView) {
    int id;
    // Order is et_col, et_row, tv_cancel, tv_confirm; when, say, et_row and tv_confirm are both
    // absent, the break at et_row means only et_row appears in the exception.
    missingId: {
      id = R.id.et_col;
      KeyBoardEditText etCol = rootView.findViewById(id);
      if (etCol == null) {
        break missingId;
      }

      id = R.id.et_row;
      KeyBoardEditText etRow = rootView.findViewById(id);
      if (etRow == null) {
        break missingId;
      }

      // The same tv_cancel and tv_confirm IDs are also looked up by CommonDialogBinding; each
      // binding searches only within its own root, so they do not clash.
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the root to be a
      // FrameLayout.
      return new DialogBatchWindowBinding((FrameLayout) rootView, etCol, etRow, tvCancel,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying its resource name, not as null
    // fields later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
