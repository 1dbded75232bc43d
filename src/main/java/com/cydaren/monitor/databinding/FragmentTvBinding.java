/*
 * Binds the fragment_tv layout, whose root is a LinearLayout, to typed fields: a FrameLayout, two
 * ImageViews, a NavigationComponent, a TabLayout and a ViewPager2. The inflate overloads create
 * the tree and delegate to bind. bind resolves the six children by ID, in a fixed order, and
 * either builds a complete instance through the private constructor or throws naming the first
 * absent ID.
 */
package com.cydaren.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cydaren.monitor.R;
import com.cydaren.monitor.component.NavigationComponent;

public final class FragmentTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fmBottom;

  @NonNull
  public final ImageView imgAbout;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final NavigationComponent navigationComponent;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentTvBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fmBottom,
      @NonNull ImageView imgAbout, @NonNull ImageView imgRefresh,
      @NonNull NavigationComponent navigationComponent, @NonNull TabLayout tabs,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.fmBottom = fmBottom;
    this.imgAbout = imgAbout;
    this.imgRefresh = imgRefresh;
    this.navigationComponent = navigationComponent;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. parent, if given, only shapes the layout params,
    // and attachToParent then requires it to be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its ID can be reported.
    int id;
    // id tracks the current lookup, so a break leaves it on the missing ID. For example, if
    // fm_bottom and img_about exist but img_refresh does not, the message names img_refresh.
    missingId: {
      id = R.id.fm_bottom;
      FrameLayout fmBottom = rootView.findViewById(id);
      if (fmBottom == null) {
        break missingId;
      }

      id = R.id.img_about;
      ImageView imgAbout = rootView.findViewById(id);
      if (imgAbout == null) {
        break missingId;
      }

      id = R.id.img_refresh;
      ImageView imgRefresh = rootView.findViewById(id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.navigation_component;
      // The variable's type fixes the cast, so the view under navigation_component must be a
      // NavigationComponent or this line throws ClassCastException.
      NavigationComponent navigationComponent = rootView.findViewById(id);
      if (navigationComponent == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentTvBinding((LinearLayout) rootView, fmBottom, imgAbout, imgRefresh,
          navigationComponent, tabs, viewPager);
    }
    // Converts the numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
