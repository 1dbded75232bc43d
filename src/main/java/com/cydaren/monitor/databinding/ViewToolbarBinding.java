/*
 * Inflates or wraps the view_toolbar layout and exposes the toolbar, a divider view and the left,
 * right and title texts, all under a LinearLayout root. inflate routes into bind. bind resolves
 * the five children in order and either builds the binding or throws for the first ID it cannot
 * find.
 */
package com.cydaren.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cydaren.monitor.R;

public final class ViewToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View titleDiver;

  @NonNull
  public final Toolbar toolBarView;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private ViewToolbarBinding(@NonNull LinearLayout rootView, @NonNull View titleDiver,
      @NonNull Toolbar toolBarView, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.titleDiver = titleDiver;
    this.toolBarView = toolBarView;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so a break out of the labeled block leaves the missing view's
    // ID behind for the error message.
    int id;
    missingId: {
      id = R.id.title_diver;
      View titleDiver = rootView.findViewById(id);
      if (titleDiver == null) {
        break missingId;
      }

      id = R.id.tool_bar_view;
      // The generic findViewById result is cast to Toolbar on assignment, so a view with this ID
      // but of another class throws ClassCastException here.
      Toolbar toolBarView = rootView.findViewById(id);
      if (toolBarView == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewToolbarBinding((LinearLayout) rootView, titleDiver, toolBarView, tvLeft,
          tvRight, tvTitle);
    }
    // Reachable only by a break, and lookups stop at the first failure. For example, a layout
    // lacking both tv_left and tv_title reports tv_left. The name comes from the root's Resources
    // in full package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
