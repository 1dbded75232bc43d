/*
 * Binds the fragment_main layout to typed fields. Its LinearLayout root holds a playback view, a
 * control component, a zoom layout, a wall layout, two window views, six FrameLayouts and a text
 * view. Both inflate overloads end in bind, which looks up thirteen ids in order, reuses the root
 * itself for the parent field, and passes fourteen views to the private constructor. The first
 * missing id stops the search and is named in the thrown exception, so no partly filled binding is
 * returned.
 */
package com.cydaren.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydaren.monitor.R;
import com.cydaren.monitor.component.ControlComponent;
import com.cydaren.monitor.view.OpenWindowManagerView;
import com.cydaren.monitor.view.OpenWindowMergeView;
import com.cydaren.monitor.widget.PlaybackView;
import com.cydaren.monitor.widget.ZoomLayout;
import com.cydaren.monitor.widget.wall.TVBackgroundWallLayout;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlaybackView backView;

  @NonNull
  public final ControlComponent controlComponent;

  @NonNull
  public final FrameLayout fmBack;

  @NonNull
  public final FrameLayout fmBottom;

  @NonNull
  public final FrameLayout fmContentView;

  @NonNull
  public final FrameLayout fmRatio;

  @NonNull
  public final FrameLayout fmSeqStatus;

  @NonNull
  public final FrameLayout fmWallParent;

  @NonNull
  public final OpenWindowManagerView openWindowManager;

  @NonNull
  public final OpenWindowMergeView openWindowMergeView;

  /**
   * Refers to the same object that getRoot() returns, not to a child view.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView tvSeqName;

  @NonNull
  public final TVBackgroundWallLayout viewLayout;

  @NonNull
  public final ZoomLayout zoom;

  private FragmentMainBinding(@NonNull LinearLayout rootView, @NonNull PlaybackView backView,
      @NonNull ControlComponent controlComponent, @NonNull FrameLayout fmBack,
      @NonNull FrameLayout fmBottom, @NonNull FrameLayout fmContentView,
      @NonNull FrameLayout fmRatio, @NonNull FrameLayout fmSeqStatus,
      @NonNull FrameLayout fmWallParent, @NonNull OpenWindowManagerView openWindowManager,
      @NonNull OpenWindowMergeView openWindowMergeView, @NonNull LinearLayout parent,
      @NonNull TextView tvSeqName, @NonNull TVBackgroundWallLayout viewLayout,
      @NonNull ZoomLayout zoom) {
    this.rootView = rootView;
    this.backView = backView;
    this.controlComponent = controlComponent;
    this.fmBack = fmBack;
    this.fmBottom = fmBottom;
    this.fmContentView = fmContentView;
    this.fmRatio = fmRatio;
    this.fmSeqStatus = fmSeqStatus;
    this.fmWallParent = fmWallParent;
    this.openWindowManager = openWindowManager;
    this.openWindowMergeView = openWindowMergeView;
    this.parent = parent;
    this.tvSeqName = tvSeqName;
    this.viewLayout = viewLayout;
    this.zoom = zoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the inflated LinearLayout rather than parent.
    // Attaching is done by hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so on a missing id the root is already inside parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If fm_ratio is absent, the first five lookups (back_view through fm_content_view) pass, id
      // holds R.id.fm_ratio at the break, and the remaining views are never searched.
      id = R.id.back_view;
      PlaybackView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.control_component;
      ControlComponent controlComponent = rootView.findViewById(id);
      if (controlComponent == null) {
        break missingId;
      }

      id = R.id.fm_back;
      FrameLayout fmBack = rootView.findViewById(id);
      if (fmBack == null) {
        break missingId;
      }

      id = R.id.fm_bottom;
      FrameLayout fmBottom = rootView.findViewById(id);
      if (fmBottom == null) {
        break missingId;
      }

      id = R.id.fm_content_view;
      FrameLayout fmContentView = rootView.findViewById(id);
      if (fmContentView == null) {
        break missingId;
      }

      id = R.id.fm_ratio;
      FrameLayout fmRatio = rootView.findViewById(id);
      if (fmRatio == null) {
        break missingId;
      }

      id = R.id.fm_seq_status;
      FrameLayout fmSeqStatus = rootView.findViewById(id);
      if (fmSeqStatus == null) {
        break missingId;
      }

      id = R.id.fm_wall_parent;
      FrameLayout fmWallParent = rootView.findViewById(id);
      if (fmWallParent == null) {
        break missingId;
      }

      id = R.id.open_window_manager;
      OpenWindowManagerView openWindowManager = rootView.findViewById(id);
      if (openWindowManager == null) {
        break missingId;
      }

      id = R.id.open_window_merge_view;
      OpenWindowMergeView openWindowMergeView = rootView.findViewById(id);
      if (openWindowMergeView == null) {
        break missingId;
      }

      // This step does no lookup and does not change id, so it cannot trigger the missing-view
      // error. A root that is not a LinearLayout throws ClassCastException here, before tv_seqName
      // is searched.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.tv_seqName;
      TextView tvSeqName = rootView.findViewById(id);
      if (tvSeqName == null) {
        break missingId;
      }

      id = R.id.view_layout;
      TVBackgroundWallLayout viewLayout = rootView.findViewById(id);
      if (viewLayout == null) {
        break missingId;
      }

      id = R.id.zoom;
      ZoomLayout zoom = rootView.findViewById(id);
      if (zoom == null) {
        break missingId;
      }

      return new FragmentMainBinding((LinearLayout) rootView, backView, controlComponent, fmBack,
          fmBottom, fmContentView, fmRatio, fmSeqStatus, fmWallParent, openWindowManager,
          openWindowMergeView, parent, tvSeqName, viewLayout, zoom);
    }
    // Each lookup assigns id before searching, so after the parent step the reported id can only
    // be tv_seqName, view_layout or zoom, never a stale value from an earlier step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
