/*
 * Binds the views of the ac_base layout: a LinearLayout root holding a FrameLayout content slot
 * and a ViewStub for a toolbar. Both inflate overloads build the view tree and then hand it to
 * bind, which looks up each required child by ID and either builds the binding or throws. The
 * ViewStub is held unexpanded; this class never inflates it.
 */
package com.cydaren.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydaren.monitor.R;

public final class AcBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fmContentView;

  @NonNull
  public final ViewStub toolBar;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * child.
   */
  private AcBaseBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fmContentView,
      @NonNull ViewStub toolBar) {
    this.rootView = rootView;
    this.fmContentView = fmContentView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so root is always the
    // layout's own root, not the parent; when attachToParent is true, parent must be non-null or
    // the addView call fails.
    View root = inflater.inflate(R.layout.ac_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcBaseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // ID, so the single throw below serves every check.
    missingId: {
      id = R.id.fm_content_view;
      FrameLayout fmContentView = rootView.findViewById(id);
      if (fmContentView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      ViewStub toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new AcBaseBinding((LinearLayout) rootView, fmContentView, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
