/*
 * Binds the dialog_save_scenes layout to typed fields: a radio group with two radio buttons, a
 * name field, two rows and three text views. inflate builds the view tree and forwards it to bind.
 * bind looks up nine ids in order, casts the root to FrameLayout and passes everything to the
 * private constructor. No binding is returned unless every lookup succeeds; the first absent id
 * ends the search and is named in the error message.
 */
package com.cydaren.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydaren.monitor.R;
import com.cydaren.monitor.widget.KeyBoardEditText;

public final class DialogSaveScenesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KeyBoardEditText etName;

  @NonNull
  public final LinearLayout llSaveNew;

  @NonNull
  public final LinearLayout llSelectScenes;

  @NonNull
  public final RadioButton rbSave;

  @NonNull
  public final RadioButton rbSaveNew;

  @NonNull
  public final RadioGroup rgSelect;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSelectScenes;

  private DialogSaveScenesBinding(@NonNull FrameLayout rootView, @NonNull KeyBoardEditText etName,
      @NonNull LinearLayout llSaveNew, @NonNull LinearLayout llSelectScenes,
      @NonNull RadioButton rbSave, @NonNull RadioButton rbSaveNew, @NonNull RadioGroup rgSelect,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvSelectScenes) {
    this.rootView = rootView;
    this.etName = etName;
    this.llSaveNew = llSaveNew;
    this.llSelectScenes = llSelectScenes;
    this.rbSave = rbSave;
    this.rbSaveNew = rbSaveNew;
    this.rgSelect = rgSelect;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvSelectScenes = tvSelectScenes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveScenesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveScenesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the inflated FrameLayout and not parent; attaching
    // is done by addView afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_save_scenes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so on a missing id the root is already in parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DialogSaveScenesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order matters only for the message. If et_name and ll_save_new are present but
      // ll_select_scenes is absent, id is R.id.ll_select_scenes at the break, and that name is
      // reported even if later ids are missing too.
      id = R.id.et_name;
      KeyBoardEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ll_save_new;
      LinearLayout llSaveNew = rootView.findViewById(id);
      if (llSaveNew == null) {
        break missingId;
      }

      id = R.id.ll_select_scenes;
      LinearLayout llSelectScenes = rootView.findViewById(id);
      if (llSelectScenes == null) {
        break missingId;
      }

      id = R.id.rb_save;
      RadioButton rbSave = rootView.findViewById(id);
      if (rbSave == null) {
        break missingId;
      }

      id = R.id.rb_save_new;
      RadioButton rbSaveNew = rootView.findViewById(id);
      if (rbSaveNew == null) {
        break missingId;
      }

      id = R.id.rg_select;
      RadioGroup rgSelect = rootView.findViewById(id);
      if (rgSelect == null) {
        break missingId;
      }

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

      id = R.id.tv_select_scenes;
      TextView tvSelectScenes = rootView.findViewById(id);
      if (tvSelectScenes == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only after all nine lookups, so a wrong root type surfaces
      // as ClassCastException, not as the missing-view error.
      return new DialogSaveScenesBinding((FrameLayout) rootView, etName, llSaveNew, llSelectScenes,
          rbSave, rbSaveNew, rgSelect, tvCancel, tvConfirm, tvSelectScenes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
