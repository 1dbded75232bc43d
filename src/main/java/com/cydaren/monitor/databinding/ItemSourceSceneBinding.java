/*
 * Gives typed access to the item_source_scene layout: a FrameLayout root with a start Button, an
 * AppCompatCheckBox, a right-hand FrameLayout, an ImageView and a MarqueeTextView title. inflate
 * creates the view and defers to bind. bind looks up the children by id one after another and
 * builds the holder only if each is found. sceneFrame needs no lookup because it is the root view,
 * so it and getRoot() return the same FrameLayout.
 */
package com.cydaren.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.cydaren.monitor.R;
import com.cydaren.monitor.view.MarqueeTextView;

public final class ItemSourceSceneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnStartScene;

  @NonNull
  public final AppCompatCheckBox cbSelect;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final ImageView imgScene;

  @NonNull
  public final FrameLayout sceneFrame;

  @NonNull
  public final MarqueeTextView tvSceneTitle;

  private ItemSourceSceneBinding(@NonNull FrameLayout rootView, @NonNull Button btnStartScene,
      @NonNull AppCompatCheckBox cbSelect, @NonNull FrameLayout flRight,
      @NonNull ImageView imgScene, @NonNull FrameLayout sceneFrame,
      @NonNull MarqueeTextView tvSceneTitle) {
    this.rootView = rootView;
    this.btnStartScene = btnStartScene;
    this.cbSelect = cbSelect;
    this.flRight = flRight;
    this.imgScene = imgScene;
    this.sceneFrame = sceneFrame;
    this.tvSceneTitle = tvSceneTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSourceSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSourceSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here, so the inflater only borrows parent's layout params.
    // The view is attached below when asked, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_source_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSourceSceneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_start_scene;
      Button btnStartScene = rootView.findViewById(id);
      if (btnStartScene == null) {
        break missingId;
      }

      id = R.id.cb_select;
      AppCompatCheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.fl_right;
      FrameLayout flRight = rootView.findViewById(id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.img_scene;
      ImageView imgScene = rootView.findViewById(id);
      if (imgScene == null) {
        break missingId;
      }

      // The root doubles as sceneFrame, so this step never breaks out. It does throw
      // ClassCastException when the root is not a FrameLayout.
      FrameLayout sceneFrame = (FrameLayout) rootView;

      id = R.id.tv_scene_title;
      MarqueeTextView tvSceneTitle = rootView.findViewById(id);
      if (tvSceneTitle == null) {
        break missingId;
      }

      return new ItemSourceSceneBinding((FrameLayout) rootView, btnStartScene, cbSelect, flRight,
          imgScene, sceneFrame, tvSceneTitle);
    }
    // Here id is the last one assigned before the break. Example: if btn_start_scene, cb_select
    // and fl_right were found but img_scene was not, id is R.id.img_scene.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
