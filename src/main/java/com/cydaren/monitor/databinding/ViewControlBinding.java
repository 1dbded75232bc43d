/*
 * Gives typed access to the views of the view_control layout once it sits inside a parent. inflate
 * adds that layout's views directly into the caller's parent and then hands the parent to bind.
 * bind looks up each required view by its id and keeps it in a public final field. The parent, not
 * a new view, becomes the binding's root, so getRoot returns the same container the caller passed
 * in. A missing id ends the lookup with a NullPointerException naming that id.
 */
package com.cydaren.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cydaren.monitor.R;

public final class ViewControlBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; after inflate this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Each field below is set once in the constructor from a lookup that succeeded, so none is null
   * after construction; each refers to the live view in the hierarchy.
   */
  @NonNull
  public final FrameLayout fmCheckVide;

  @NonNull
  public final FrameLayout fmClarity;

  @NonNull
  public final FrameLayout fmClose;

  @NonNull
  public final FrameLayout fmDownWall;

  @NonNull
  public final FrameLayout fmLivePtz;

  @NonNull
  public final FrameLayout fmPane;

  @NonNull
  public final FrameLayout fmPlayback;

  @NonNull
  public final FrameLayout fmRoofPlacement;

  @NonNull
  public final FrameLayout fmRootEnd;

  @NonNull
  public final FrameLayout fmStartOund;

  @NonNull
  public final FrameLayout fmStopRoundTour;

  @NonNull
  public final FrameLayout fmWindowSplicing;

  @NonNull
  public final ImageView ivCheckVide;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLivePtz;

  @NonNull
  public final ImageView ivPane;

  /**
   * Declared as TextView, so the view carrying iv_playback must be a TextView or a subclass; any
   * other type fails with a ClassCastException when bind assigns it.
   */
  @NonNull
  public final TextView ivPlayback;

  @NonNull
  public final ImageView ivRoofPlacement;

  @NonNull
  public final ImageView ivRootEnd;

  @NonNull
  public final ImageView ivStartOund;

  @NonNull
  public final ImageView ivStopRoundTour;

  @NonNull
  public final ImageView ivWindowDown;

  @NonNull
  public final ImageView ivWindowSplicing;

  @NonNull
  public final TextView tvClarity;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * here.
   */
  private ViewControlBinding(@NonNull View rootView, @NonNull FrameLayout fmCheckVide,
      @NonNull FrameLayout fmClarity, @NonNull FrameLayout fmClose, @NonNull FrameLayout fmDownWall,
      @NonNull FrameLayout fmLivePtz, @NonNull FrameLayout fmPane, @NonNull FrameLayout fmPlayback,
      @NonNull FrameLayout fmRoofPlacement, @NonNull FrameLayout fmRootEnd,
      @NonNull FrameLayout fmStartOund, @NonNull FrameLayout fmStopRoundTour,
      @NonNull FrameLayout fmWindowSplicing, @NonNull ImageView ivCheckVide,
      @NonNull ImageView ivClose, @NonNull ImageView ivLivePtz, @NonNull ImageView ivPane,
      @NonNull TextView ivPlayback, @NonNull ImageView ivRoofPlacement, @NonNull ImageView ivRootEnd,
      @NonNull ImageView ivStartOund, @NonNull ImageView ivStopRoundTour,
      @NonNull ImageView ivWindowDown, @NonNull ImageView ivWindowSplicing,
      @NonNull TextView tvClarity) {
    this.rootView = rootView;
    this.fmCheckVide = fmCheckVide;
    this.fmClarity = fmClarity;
    this.fmClose = fmClose;
    this.fmDownWall = fmDownWall;
    this.fmLivePtz = fmLivePtz;
    this.fmPane = fmPane;
    this.fmPlayback = fmPlayback;
    this.fmRoofPlacement = fmRoofPlacement;
    this.fmRootEnd = fmRootEnd;
    this.fmStartOund = fmStartOund;
    this.fmStopRoundTour = fmStopRoundTour;
    this.fmWindowSplicing = fmWindowSplicing;
    this.ivCheckVide = ivCheckVide;
    this.ivClose = ivClose;
    this.ivLivePtz = ivLivePtz;
    this.ivPane = ivPane;
    this.ivPlayback = ivPlayback;
    this.ivRoofPlacement = ivRoofPlacement;
    this.ivRootEnd = ivRootEnd;
    this.ivStartOund = ivStartOund;
    this.ivStopRoundTour = ivStopRoundTour;
    this.ivWindowDown = ivWindowDown;
    this.ivWindowSplicing = ivWindowSplicing;
    this.tvClarity = tvClarity;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Needs a parent because the layout's views are attached straight into it; this class offers no
   * way to inflate them detached.
   */
  @NonNull
  public static ViewControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check gives a null parent a
    // named NullPointerException before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent; the
    // returned view is ignored because the lookups below run against parent itself.
    inflater.inflate(R.layout.view_control, parent);
    // bind searches the whole parent, so a view already in it with one of the same ids can be
    // found in place of the newly added one.
    return bind(parent);
  }

  /**
   * Looks up each required id in a fixed order and returns a binding only when all are found;
   * rootView may be the inflated view or, via inflate, its parent.
   */
  @NonNull
  public static ViewControlBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the shared error
    // path, with id still holding the id that failed.
    missingId: {
      // id is assigned before every lookup so that, after a break, it names the first missing view
      // in this order; for example, if fm_check_vide exists but fm_clarity does not, id equals
      // R.id.fm_clarity.
      id = R.id.fm_check_vide;
      FrameLayout fmCheckVide = rootView.findViewById(id);
      if (fmCheckVide == null) {
        break missingId;
      }

      id = R.id.fm_clarity;
      FrameLayout fmClarity = rootView.findViewById(id);
      if (fmClarity == null) {
        break missingId;
      }

      id = R.id.fm_close;
      FrameLayout fmClose = rootView.findViewById(id);
      if (fmClose == null) {
        break missingId;
      }

      id = R.id.fm_down_wall;
      FrameLayout fmDownWall = rootView.findViewById(id);
      if (fmDownWall == null) {
        break missingId;
      }

      id = R.id.fm_live_ptz;
      FrameLayout fmLivePtz = rootView.findViewById(id);
      if (fmLivePtz == null) {
        break missingId;
      }

      id = R.id.fm_pane;
      FrameLayout fmPane = rootView.findViewById(id);
      if (fmPane == null) {
        break missingId;
      }

      id = R.id.fm_playback;
      FrameLayout fmPlayback = rootView.findViewById(id);
      if (fmPlayback == null) {
        break missingId;
      }

      id = R.id.fm_roof_placement;
      FrameLayout fmRoofPlacement = rootView.findViewById(id);
      if (fmRoofPlacement == null) {
        break missingId;
      }

      id = R.id.fm_root_end;
      FrameLayout fmRootEnd = rootView.findViewById(id);
      if (fmRootEnd == null) {
        break missingId;
      }

      id = R.id.fm_start_ound;
      FrameLayout fmStartOund = rootView.findViewById(id);
      if (fmStartOund == null) {
        break missingId;
      }

      id = R.id.fm_stop_round_tour;
      FrameLayout fmStopRoundTour = rootView.findViewById(id);
      if (fmStopRoundTour == null) {
        break missingId;
      }

      id = R.id.fm_window_splicing;
      FrameLayout fmWindowSplicing = rootView.findViewById(id);
      if (fmWindowSplicing == null) {
        break missingId;
      }

      id = R.id.iv_check_vide;
      ImageView ivCheckVide = rootView.findViewById(id);
      if (ivCheckVide == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_live_ptz;
      ImageView ivLivePtz = rootView.findViewById(id);
      if (ivLivePtz == null) {
        break missingId;
      }

      id = R.id.iv_pane;
      ImageView ivPane = rootView.findViewById(id);
      if (ivPane == null) {
        break missingId;
      }

      id = R.id.iv_playback;
      TextView ivPlayback = rootView.findViewById(id);
      if (ivPlayback == null) {
        break missingId;
      }

      id = R.id.iv_roof_placement;
      ImageView ivRoofPlacement = rootView.findViewById(id);
      if (ivRoofPlacement == null) {
        break missingId;
      }

      id = R.id.iv_root_end;
      ImageView ivRootEnd = rootView.findViewById(id);
      if (ivRootEnd == null) {
        break missingId;
      }

      id = R.id.iv_start_ound;
      ImageView ivStartOund = rootView.findViewById(id);
      if (ivStartOund == null) {
        break missingId;
      }

      id = R.id.iv_stop_round_tour;
      ImageView ivStopRoundTour = rootView.findViewById(id);
      if (ivStopRoundTour == null) {
        break missingId;
      }

      id = R.id.iv_window_down;
      ImageView ivWindowDown = rootView.findViewById(id);
      if (ivWindowDown == null) {
        break missingId;
      }

      id = R.id.iv_window_splicing;
      ImageView ivWindowSplicing = rootView.findViewById(id);
      if (ivWindowSplicing == null) {
        break missingId;
      }

      id = R.id.tv_clarity;
      TextView tvClarity = rootView.findViewById(id);
      if (tvClarity == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ViewControlBinding(rootView, fmCheckVide, fmClarity, fmClose, fmDownWall,
          fmLivePtz, fmPane, fmPlayback, fmRoofPlacement, fmRootEnd, fmStartOund, fmStopRoundTour,
          fmWindowSplicing, ivCheckVide, ivClose, ivLivePtz, ivPane, ivPlayback, ivRoofPlacement,
          ivRootEnd, ivStartOund, ivStopRoundTour, ivWindowDown, ivWindowSplicing, tvClarity);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so in the example
    // above the message ends with id/fm_clarity instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
