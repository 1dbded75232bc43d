/*
 * Gives typed access to the views of the view_navigation layout, whose root must be a
 * LinearLayout. Either inflate overload creates the layout as a new view tree, optionally adds it
 * to a parent, and passes the new root to bind. bind finds each required child by id and stops at
 * the first one missing with a NullPointerException naming it. Otherwise it casts the root and
 * stores all views in public final fields. Callers who already hold the inflated view can call
 * bind directly.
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
import androidx.viewbinding.ViewBinding;

import com.cydaren.monitor.R;

public final class ViewNavigationBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return it without a cast; the cast happens once in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All child fields are assigned once from successful lookups in bind, so they are never null on
   * a constructed binding.
   */
  @NonNull
  public final ImageView ivBatchWindow;

  @NonNull
  public final ImageView ivCloseAll;

  @NonNull
  public final ImageView ivPoll;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivSaveScene;

  @NonNull
  public final ImageView ivSingleWindow;

  @NonNull
  public final ImageView ivWindowClose;

  @NonNull
  public final ImageView ivZoom;

  @NonNull
  public final LinearLayout llBatchWindow;

  @NonNull
  public final LinearLayout llCloseAll;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final LinearLayout llPoll;

  @NonNull
  public final LinearLayout llPower;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final LinearLayout llSaveScene;

  @NonNull
  public final LinearLayout llSingleWindow;

  @NonNull
  public final LinearLayout llWindowClose;

  @NonNull
  public final LinearLayout llZoom;

  @NonNull
  public final TextView tvBatchWindow;

  @NonNull
  public final TextView tvCloseAll;

  @NonNull
  public final TextView tvPoll;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvSaveScene;

  @NonNull
  public final TextView tvSingleWindow;

  @NonNull
  public final TextView tvWindowClose;

  @NonNull
  public final TextView tvZoom;

  /**
   * Private; bind is the only caller and supplies views already checked for null.
   */
  private ViewNavigationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBatchWindow,
      @NonNull ImageView ivCloseAll, @NonNull ImageView ivPoll, @NonNull ImageView ivRefresh,
      @NonNull ImageView ivSaveScene, @NonNull ImageView ivSingleWindow,
      @NonNull ImageView ivWindowClose, @NonNull ImageView ivZoom,
      @NonNull LinearLayout llBatchWindow, @NonNull LinearLayout llCloseAll,
      @NonNull LinearLayout llControl, @NonNull LinearLayout llPoll, @NonNull LinearLayout llPower,
      @NonNull LinearLayout llRefresh, @NonNull LinearLayout llSaveScene,
      @NonNull LinearLayout llSingleWindow, @NonNull LinearLayout llWindowClose,
      @NonNull LinearLayout llZoom, @NonNull TextView tvBatchWindow, @NonNull TextView tvCloseAll,
      @NonNull TextView tvPoll, @NonNull TextView tvPower, @NonNull TextView tvRefresh,
      @NonNull TextView tvSaveScene, @NonNull TextView tvSingleWindow,
      @NonNull TextView tvWindowClose, @NonNull TextView tvZoom) {
    this.rootView = rootView;
    this.ivBatchWindow = ivBatchWindow;
    this.ivCloseAll = ivCloseAll;
    this.ivPoll = ivPoll;
    this.ivRefresh = ivRefresh;
    this.ivSaveScene = ivSaveScene;
    this.ivSingleWindow = ivSingleWindow;
    this.ivWindowClose = ivWindowClose;
    this.ivZoom = ivZoom;
    this.llBatchWindow = llBatchWindow;
    this.llCloseAll = llCloseAll;
    this.llControl = llControl;
    this.llPoll = llPoll;
    this.llPower = llPower;
    this.llRefresh = llRefresh;
    this.llSaveScene = llSaveScene;
    this.llSingleWindow = llSingleWindow;
    this.llWindowClose = llWindowClose;
    this.llZoom = llZoom;
    this.tvBatchWindow = tvBatchWindow;
    this.tvCloseAll = tvCloseAll;
    this.tvPoll = tvPoll;
    this.tvPower = tvPower;
    this.tvRefresh = tvRefresh;
    this.tvSaveScene = tvSaveScene;
    this.tvSingleWindow = tvSingleWindow;
    this.tvWindowClose = tvWindowClose;
    this.tvZoom = tvZoom;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, which Java allows as a covariant
   * override.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no parent shapes the root's layout params;
   * the caller adds getRoot to a container itself if it should be shown.
   */
  @NonNull
  public static ViewNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; a true flag with a null parent fails at
   * addView.
   */
  @NonNull
  public static ViewNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, when given, is used by the inflater
    // to build the root's layout params, so the root keeps the attributes that refer to its
    // container.
    View root = inflater.inflate(R.layout.view_navigation, parent, false);
    // Attaching here instead of in the inflater lets the binding always wrap the new root view,
    // whereas the inflater's attaching form would return the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the new root, so lookups stay inside this layout even when the parent holds
    // other views.
    return bind(root);
  }

  /**
   * bind may also be called on an existing view; that view must contain every id below and must
   * itself be a LinearLayout.
   */
  @NonNull
  public static ViewNavigationBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, break leaves this block with id still set to the failing id,
    // skipping the constructor.
    missingId: {
      // Ids are checked in the order written, so when several are missing only the first is
      // reported; for example, with iv_batch_window present and iv_close_all absent, the error
      // names iv_close_all.
      id = R.id.iv_batch_window;
      ImageView ivBatchWindow = rootView.findViewById(id);
      if (ivBatchWindow == null) {
        break missingId;
      }

      id = R.id.iv_close_all;
      ImageView ivCloseAll = rootView.findViewById(id);
      if (ivCloseAll == null) {
        break missingId;
      }

      id = R.id.iv_poll;
      ImageView ivPoll = rootView.findViewById(id);
      if (ivPoll == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_save_scene;
      ImageView ivSaveScene = rootView.findViewById(id);
      if (ivSaveScene == null) {
        break missingId;
      }

      id = R.id.iv_single_window;
      ImageView ivSingleWindow = rootView.findViewById(id);
      if (ivSingleWindow == null) {
        break missingId;
      }

      id = R.id.iv_window_close;
      ImageView ivWindowClose = rootView.findViewById(id);
      if (ivWindowClose == null) {
        break missingId;
      }

      id = R.id.iv_zoom;
      ImageView ivZoom = rootView.findViewById(id);
      if (ivZoom == null) {
        break missingId;
      }

      id = R.id.ll_batch_window;
      LinearLayout llBatchWindow = rootView.findViewById(id);
      if (llBatchWindow == null) {
        break missingId;
      }

      id = R.id.ll_close_all;
      LinearLayout llCloseAll = rootView.findViewById(id);
      if (llCloseAll == null) {
        break missingId;
      }

      id = R.id.ll_control;
      LinearLayout llControl = rootView.findViewById(id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.ll_poll;
      LinearLayout llPoll = rootView.findViewById(id);
      if (llPoll == null) {
        break missingId;
      }

      id = R.id.ll_power;
      LinearLayout llPower = rootView.findViewById(id);
      if (llPower == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout llRefresh = rootView.findViewById(id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.ll_save_scene;
      LinearLayout llSaveScene = rootView.findViewById(id);
      if (llSaveScene == null) {
        break missingId;
      }

      id = R.id.ll_single_window;
      LinearLayout llSingleWindow = rootView.findViewById(id);
      if (llSingleWindow == null) {
        break missingId;
      }

      id = R.id.ll_window_close;
      LinearLayout llWindowClose = rootView.findViewById(id);
      if (llWindowClose == null) {
        break missingId;
      }

      id = R.id.ll_zoom;
      LinearLayout llZoom = rootView.findViewById(id);
      if (llZoom == null) {
        break missingId;
      }

      id = R.id.tv_batch_window;
      TextView tvBatchWindow = rootView.findViewById(id);
      if (tvBatchWindow == null) {
        break missingId;
      }

      id = R.id.tv_close_all;
      TextView tvCloseAll = rootView.findViewById(id);
      if (tvCloseAll == null) {
        break missingId;
      }

      id = R.id.tv_poll;
      TextView tvPoll = rootView.findViewById(id);
      if (tvPoll == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = rootView.findViewById(id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_save_scene;
      TextView tvSaveScene = rootView.findViewById(id);
      if (tvSaveScene == null) {
        break missingId;
      }

      id = R.id.tv_single_window;
      TextView tvSingleWindow = rootView.findViewById(id);
      if (tvSingleWindow == null) {
        break missingId;
      }

      id = R.id.tv_window_close;
      TextView tvWindowClose = rootView.findViewById(id);
      if (tvWindowClose == null) {
        break missingId;
      }

      id = R.id.tv_zoom;
      TextView tvZoom = rootView.findViewById(id);
      if (tvZoom == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a LinearLayout still passes the id
      // checks and then fails here with a ClassCastException.
      return new ViewNavigationBinding((LinearLayout) rootView, ivBatchWindow, ivCloseAll, ivPoll,
          ivRefresh, ivSaveScene, ivSingleWindow, ivWindowClose, ivZoom, llBatchWindow, llCloseAll,
          llControl, llPoll, llPower, llRefresh, llSaveScene, llSingleWindow, llWindowClose, llZoom,
          tvBatchWindow, tvCloseAll, tvPoll, tvPower, tvRefresh, tvSaveScene, tvSingleWindow,
          tvWindowClose, tvZoom);
    }
    // getResourceName gives the package:type/entry name for id, which makes the message readable
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
