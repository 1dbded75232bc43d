/*
 * Binds the dialog_save_scene_name layout to typed fields. An inflate overload builds the tree,
 * and bind finds the name field, the save-new row and the cancel and confirm texts. The private
 * constructor stores them with the FrameLayout root. If any of the four ids is missing, bind
 * throws, naming the first one in lookup order, instead of returning a binding.
 */
package com.cydaren.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydaren.monitor.R;
import com.cydaren.monitor.widget.KeyBoardEditText;

public final class DialogSaveSceneNameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KeyBoardEditText etName;

  @NonNull
  public final LinearLayout llSaveNew;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogSaveSceneNameBinding(@NonNull FrameLayout rootView,
      @NonNull KeyBoardEditText etName, @NonNull LinearLayout llSaveNew,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etName = etName;
    this.llSaveNew = llSaveNew;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveSceneNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveSceneNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, root stays the inflated FrameLayout. Attaching to parent happens
    // through addView only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_save_scene_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveSceneNameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // findViewById searches rootView itself and its descendants, so only views inside this
      // dialog's tree are found, even though tv_cancel and tv_confirm use the same R.id constants
      // as other layouts.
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

      // The root must be a FrameLayout; another root type gives ClassCastException here, after all
      // four lookups pass.
      return new DialogSaveSceneNameBinding((FrameLayout) rootView, etName, llSaveNew, tvCancel,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
