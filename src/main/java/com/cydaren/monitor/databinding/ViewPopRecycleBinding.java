/*
 * Binds the view_pop_recycle layout, whose root is itself a RecyclerView, so the binding exposes
 * no child fields and getRoot returns that list. Both inflate overloads inflate the view
 * unattached, add it to the parent only when asked, and then hand it to bind.
 */
package com.cydaren.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydaren.monitor.R;

public final class ViewPopRecycleBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ViewPopRecycleBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pop_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopRecycleBinding bind(@NonNull View rootView) {
    // This check turns a null argument into a NullPointerException naming "rootView" before the
    // RecyclerView cast. A non-null root of another type fails the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewPopRecycleBinding((RecyclerView) rootView);
  }
}
