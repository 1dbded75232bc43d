/*
 * Binds the activity_main layout: a LinearLayout root that also serves as the content field,
 * holding three required FrameLayout children. inflate builds the tree and passes it to bind,
 * which checks each FrameLayout in turn and either returns the binding or throws for the first one
 * missing.
 */
package com.cydaren.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydaren.monitor.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView; bind assigns the root here instead of looking up a child.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FrameLayout fmResourceList;

  @NonNull
  public final FrameLayout fmTvLib;

  @NonNull
  public final FrameLayout fmYk;

  /**
   * Private; bind is the only caller, after all lookups have passed.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull FrameLayout fmResourceList, @NonNull FrameLayout fmTvLib,
      @NonNull FrameLayout fmYk) {
    this.rootView = rootView;
    this.content = content;
    this.fmResourceList = fmResourceList;
    this.fmTvLib = fmTvLib;
    this.fmYk = fmYk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and added to parent only on request, so bind sees the layout
    // root itself; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first and is not guarded by a null check, so a non-LinearLayout root fails
      // here with a ClassCastException before any child is looked up.
      LinearLayout content = (LinearLayout) rootView;

      // Checked in the order fm_resource_list, fm_tv_lib, fm_yk; the first null leaves the block
      // and only that ID is reported.
      id = R.id.fm_resource_list;
      FrameLayout fmResourceList = rootView.findViewById(id);
      if (fmResourceList == null) {
        break missingId;
      }

      id = R.id.fm_tv_lib;
      FrameLayout fmTvLib = rootView.findViewById(id);
      if (fmTvLib == null) {
        break missingId;
      }

      id = R.id.fm_yk;
      FrameLayout fmYk = rootView.findViewById(id);
      if (fmYk == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, content, fmResourceList, fmTvLib,
          fmYk);
    }
    // Reached only through a break, so id holds the ID that was not found; getResourceName turns
    // it into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
