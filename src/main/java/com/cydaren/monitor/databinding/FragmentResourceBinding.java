/*
 * Holds typed references to the views of the fragment_resource layout: a search row with an
 * ImageView and a KeyBoardEditText, two RelativeLayouts, a TabLayout and a ViewPager. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each child by ID and
 * hands them all to the private constructor, so a returned instance has every field set. If any ID
 * is absent, bind throws instead of returning.
 */
package com.cydaren.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cydaren.monitor.R;
import com.cydaren.monitor.widget.KeyBoardEditText;

public final class FragmentResourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSearchImg;

  @NonNull
  public final KeyBoardEditText etSearch;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlHeadView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TabLayout tabsResource;

  @NonNull
  public final ViewPager viewpageSource;

  private FragmentResourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnSearchImg, @NonNull KeyBoardEditText etSearch, @NonNull View line,
      @NonNull RelativeLayout rlHeadView, @NonNull RelativeLayout rlSearch,
      @NonNull TabLayout tabsResource, @NonNull ViewPager viewpageSource) {
    this.rootView = rootView;
    this.btnSearchImg = btnSearchImg;
    this.etSearch = etSearch;
    this.line = line;
    this.rlHeadView = rlHeadView;
    this.rlSearch = rlSearch;
    this.tabsResource = tabsResource;
    this.viewpageSource = viewpageSource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build layout params
    // for the root, and the attach is done by hand below. When attachToParent is true, parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResourceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its ID can be reported.
    int id;
    // id is written before each lookup, so after a break it holds the ID that was not found. For
    // example, if btn_search_img is present but et_search is absent, id equals R.id.et_search when
    // control reaches the throw.
    missingId: {
      id = R.id.btn_search_img;
      ImageView btnSearchImg = rootView.findViewById(id);
      if (btnSearchImg == null) {
        break missingId;
      }

      id = R.id.et_search;
      KeyBoardEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_head_view;
      RelativeLayout rlHeadView = rootView.findViewById(id);
      if (rlHeadView == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tabs_resource;
      TabLayout tabsResource = rootView.findViewById(id);
      if (tabsResource == null) {
        break missingId;
      }

      id = R.id.viewpage_source;
      ViewPager viewpageSource = rootView.findViewById(id);
      if (viewpageSource == null) {
        break missingId;
      }

      return new FragmentResourceBinding((ConstraintLayout) rootView, btnSearchImg, etSearch, line,
          rlHeadView, rlSearch, tabsResource, viewpageSource);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
