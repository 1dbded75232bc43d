/*
 * Holds typed references to the fragment_source_list layout: a SwipeRefreshLayout around a
 * RecyclerView, a bottom menu and several rows whose ImageView, TextView and LinearLayout IDs
 * share a suffix. Either inflate overload creates the tree and passes its root to bind. bind finds
 * all twenty-one child views by ID and gives them to the private constructor, so callers get
 * either a fully filled binding or an exception naming the first absent ID. The fields are final
 * and set only in that constructor, so a binding always points at one view tree.
 */
package com.cydaren.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cydaren.monitor.R;

public final class FragmentSourceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSceneAdd;

  @NonNull
  public final ImageView imgSceneDelete;

  @NonNull
  public final ImageView imgSceneEdit;

  @NonNull
  public final ImageView imgStartFull;

  @NonNull
  public final ImageView imgStartWindow;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final LinearLayout llSceneAdd;

  @NonNull
  public final LinearLayout llSceneDelete;

  @NonNull
  public final LinearLayout llSceneEdit;

  @NonNull
  public final LinearLayout llSceneMenu;

  @NonNull
  public final LinearLayout llSeqMenu;

  @NonNull
  public final LinearLayout llStartFull;

  @NonNull
  public final LinearLayout llStartWindow;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView txtSceneAdd;

  @NonNull
  public final TextView txtSceneDelete;

  @NonNull
  public final TextView txtSceneEdit;

  @NonNull
  public final TextView txtStartFull;

  @NonNull
  public final TextView txtStartWindow;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way to build an instance. Its argument order matches the order in
   * which bind looks the views up.
   */
  private FragmentSourceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSceneAdd, @NonNull ImageView imgSceneDelete,
      @NonNull ImageView imgSceneEdit, @NonNull ImageView imgStartFull,
      @NonNull ImageView imgStartWindow, @NonNull LinearLayout llBottomMenu,
      @NonNull LinearLayout llSceneAdd, @NonNull LinearLayout llSceneDelete,
      @NonNull LinearLayout llSceneEdit, @NonNull LinearLayout llSceneMenu,
      @NonNull LinearLayout llSeqMenu, @NonNull LinearLayout llStartFull,
      @NonNull LinearLayout llStartWindow, @NonNull SwipeRefreshLayout mSwipeRefreshLayout,
      @NonNull RecyclerView rv, @NonNull TextView txtSceneAdd, @NonNull TextView txtSceneDelete,
      @NonNull TextView txtSceneEdit, @NonNull TextView txtStartFull,
      @NonNull TextView txtStartWindow, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgSceneAdd = imgSceneAdd;
    this.imgSceneDelete = imgSceneDelete;
    this.imgSceneEdit = imgSceneEdit;
    this.imgStartFull = imgStartFull;
    this.imgStartWindow = imgStartWindow;
    this.llBottomMenu = llBottomMenu;
    this.llSceneAdd = llSceneAdd;
    this.llSceneDelete = llSceneDelete;
    this.llSceneEdit = llSceneEdit;
    this.llSceneMenu = llSceneMenu;
    this.llSeqMenu = llSeqMenu;
    this.llStartFull = llStartFull;
    this.llStartWindow = llStartWindow;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.rv = rv;
    this.txtSceneAdd = txtSceneAdd;
    this.txtSceneDelete = txtSceneDelete;
    this.txtSceneEdit = txtSceneEdit;
    this.txtStartFull = txtStartFull;
    this.txtStartWindow = txtStartWindow;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSourceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSourceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here. A non-null parent still supplies layout params, and attaching
    // is done with addView below. This needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_source_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSourceListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its ID can be reported.
    int id;
    // The lookups run in the order of the ID names, and id is overwritten before each one. When
    // several views are absent, only the first in this order is reported. For example, with
    // img_scene_add present and img_scene_delete missing, the block exits with id equal to
    // R.id.img_scene_delete, and later IDs are never checked.
    missingId: {
      id = R.id.img_scene_add;
      // findViewById returns the type of the variable it is assigned to. A view that exists under
      // this ID but is not an ImageView therefore throws ClassCastException here rather than
      // reaching the missing-ID report.
      ImageView imgSceneAdd = rootView.findViewById(id);
      if (imgSceneAdd == null) {
        break missingId;
      }

      id = R.id.img_scene_delete;
      ImageView imgSceneDelete = rootView.findViewById(id);
      if (imgSceneDelete == null) {
        break missingId;
      }

      id = R.id.img_scene_edit;
      ImageView imgSceneEdit = rootView.findViewById(id);
      if (imgSceneEdit == null) {
        break missingId;
      }

      id = R.id.img_start_full;
      ImageView imgStartFull = rootView.findViewById(id);
      if (imgStartFull == null) {
        break missingId;
      }

      id = R.id.img_start_window;
      ImageView imgStartWindow = rootView.findViewById(id);
      if (imgStartWindow == null) {
        break missingId;
      }

      id = R.id.ll_bottom_menu;
      LinearLayout llBottomMenu = rootView.findViewById(id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.ll_scene_add;
      LinearLayout llSceneAdd = rootView.findViewById(id);
      if (llSceneAdd == null) {
        break missingId;
      }

      id = R.id.ll_scene_delete;
      LinearLayout llSceneDelete = rootView.findViewById(id);
      if (llSceneDelete == null) {
        break missingId;
      }

      id = R.id.ll_scene_edit;
      LinearLayout llSceneEdit = rootView.findViewById(id);
      if (llSceneEdit == null) {
        break missingId;
      }

      id = R.id.ll_scene_menu;
      LinearLayout llSceneMenu = rootView.findViewById(id);
      if (llSceneMenu == null) {
        break missingId;
      }

      id = R.id.ll_seq_menu;
      LinearLayout llSeqMenu = rootView.findViewById(id);
      if (llSeqMenu == null) {
        break missingId;
      }

      id = R.id.ll_start_full;
      LinearLayout llStartFull = rootView.findViewById(id);
      if (llStartFull == null) {
        break missingId;
      }

      id = R.id.ll_start_window;
      LinearLayout llStartWindow = rootView.findViewById(id);
      if (llStartWindow == null) {
        break missingId;
      }

      // This ID is written in camel case, as R.id.mSwipeRefreshLayout, unlike the snake_case IDs
      // around it. Renaming it in the layout means changing this line too.
      id = R.id.mSwipeRefreshLayout;
      SwipeRefreshLayout mSwipeRefreshLayout = rootView.findViewById(id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.txt_scene_add;
      TextView txtSceneAdd = rootView.findViewById(id);
      if (txtSceneAdd == null) {
        break missingId;
      }

      id = R.id.txt_scene_delete;
      TextView txtSceneDelete = rootView.findViewById(id);
      if (txtSceneDelete == null) {
        break missingId;
      }

      id = R.id.txt_scene_edit;
      TextView txtSceneEdit = rootView.findViewById(id);
      if (txtSceneEdit == null) {
        break missingId;
      }

      id = R.id.txt_start_full;
      TextView txtStartFull = rootView.findViewById(id);
      if (txtStartFull == null) {
        break missingId;
      }

      id = R.id.txt_start_window;
      TextView txtStartWindow = rootView.findViewById(id);
      if (txtStartWindow == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null.
      return new FragmentSourceListBinding((ConstraintLayout) rootView, imgSceneAdd, imgSceneDelete,
          imgSceneEdit, imgStartFull, imgStartWindow, llBottomMenu, llSceneAdd, llSceneDelete,
          llSceneEdit, llSceneMenu, llSeqMenu, llStartFull, llStartWindow, mSwipeRefreshLayout, rv,
          txtSceneAdd, txtSceneDelete, txtSceneEdit, txtStartFull, txtStartWindow, viewLine);
    }
    // The resource name, not the raw integer, goes into the NullPointerException message, so the
    // log shows which layout ID was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
