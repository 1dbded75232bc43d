/*
 * Binds the dialog_guest layout: a ConstraintLayout root with a required AppCompatCheckBox, an
 * ImageView and two TextViews. inflate creates the tree and passes it to bind, which checks the
 * four children in order and either returns the binding or throws naming the first missing
 * resource. Unlike the login binding, this root is not also exposed as a content field.
 */
package com.cydaren.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydaren.monitor.R;

public final class DialogGuestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up with the checkbox_save ID also used by AcLoginBinding; each search is confined to
   * this dialog's own root.
   */
  @NonNull
  public final AppCompatCheckBox checkboxSave;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private; only bind constructs instances, after every lookup has passed.
   */
  private DialogGuestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkboxSave, @NonNull ImageView ivImg, @NonNull TextView textView,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.checkboxSave = checkboxSave;
    this.ivImg = ivImg;
    this.textView = textView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root belongs to the dialog layout; it is added to parent
    // afterwards only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuestBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go checkbox_save, iv_img, textView, tv_confirm; the first null breaks out with id
    // set to that view, and later views are not checked.
    missingId: {
      id = R.id.checkbox_save;
      AppCompatCheckBox checkboxSave = rootView.findViewById(id);
      if (checkboxSave == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new DialogGuestBinding((ConstraintLayout) rootView, checkboxSave, ivImg, textView,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reports the missing view's resource name, resolved from id, so a layout edit
    // that drops a view fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
