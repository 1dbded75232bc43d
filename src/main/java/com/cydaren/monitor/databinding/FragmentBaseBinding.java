/*
 * Binds the fragment_base layout, a LinearLayout holding a content FrameLayout and a ViewStub for
 * the tool bar. bind looks up the content view first and the stub second, and builds the binding
 * only if both are found.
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

public final class FragmentBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fmContentView;

  /**
   * Holds the ViewStub itself. Inflating the stub replaces it in the hierarchy with its layout, so
   * this reference never becomes the inflated tool bar view.
   */
  @NonNull
  public final ViewStub toolBar;

  private FragmentBaseBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fmContentView,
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
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the inflated LinearLayout. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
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

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new FragmentBaseBinding((LinearLayout) rootView, fmContentView, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
