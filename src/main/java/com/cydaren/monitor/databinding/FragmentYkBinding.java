/*
 * Binds the fragment_yk layout, a ConstraintLayout holding a Button, six ImageViews in add/reduce
 * pairs, four LinearLayouts, a RockerView, a SeekBar and two TextViews. inflate creates the view
 * tree and hands the root to bind. bind looks up all fifteen children by ID and passes them to the
 * private constructor. Because bind throws on the first absent ID, every field of a returned
 * binding refers to a real view in the same tree.
 */
package com.cydaren.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydaren.monitor.R;
import com.cydaren.monitor.widget.joystick.RockerView;

public final class FragmentYkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView ivApertureAdd;

  @NonNull
  public final ImageView ivApertureReduce;

  @NonNull
  public final ImageView ivFocusAdd;

  @NonNull
  public final ImageView ivFocusReduce;

  @NonNull
  public final ImageView ivZoomAdd;

  @NonNull
  public final ImageView ivZoomReduce;

  @NonNull
  public final LinearLayout llAperture;

  @NonNull
  public final LinearLayout llFocus;

  @NonNull
  public final LinearLayout llScale;

  @NonNull
  public final LinearLayout llSeek;

  @NonNull
  public final RockerView rockerView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvSeekValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after each lookup has succeeded. The parameter order matches the lookup
   * order.
   */
  private FragmentYkBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
      @NonNull ImageView ivApertureAdd, @NonNull ImageView ivApertureReduce,
      @NonNull ImageView ivFocusAdd, @NonNull ImageView ivFocusReduce,
      @NonNull ImageView ivZoomAdd, @NonNull ImageView ivZoomReduce,
      @NonNull LinearLayout llAperture, @NonNull LinearLayout llFocus, @NonNull LinearLayout llScale,
      @NonNull LinearLayout llSeek, @NonNull RockerView rockerView, @NonNull SeekBar seekBar,
      @NonNull TextView tvSeekValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivApertureAdd = ivApertureAdd;
    this.ivApertureReduce = ivApertureReduce;
    this.ivFocusAdd = ivFocusAdd;
    this.ivFocusReduce = ivFocusReduce;
    this.ivZoomAdd = ivZoomAdd;
    this.ivZoomReduce = ivZoomReduce;
    this.llAperture = llAperture;
    this.llFocus = llFocus;
    this.llScale = llScale;
    this.llSeek = llSeek;
    this.rockerView = rockerView;
    this.seekBar = seekBar;
    this.tvSeekValue = tvSeekValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYkBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent to provide layout params or to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView below does it instead. A non-null
    // parent still lets the inflater create matching layout params. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_yk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYkBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its ID can be reported.
    int id;
    // Each step sets id and then searches the tree. On a null result the block is left with id
    // still naming that view. For example, with btn_close and iv_aperture_add found but
    // iv_aperture_reduce absent, id is R.id.iv_aperture_reduce at the throw, and the twelve IDs
    // after it are not checked.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_aperture_add;
      ImageView ivApertureAdd = rootView.findViewById(id);
      if (ivApertureAdd == null) {
        break missingId;
      }

      id = R.id.iv_aperture_reduce;
      ImageView ivApertureReduce = rootView.findViewById(id);
      if (ivApertureReduce == null) {
        break missingId;
      }

      id = R.id.iv_focus_add;
      ImageView ivFocusAdd = rootView.findViewById(id);
      if (ivFocusAdd == null) {
        break missingId;
      }

      id = R.id.iv_focus_reduce;
      ImageView ivFocusReduce = rootView.findViewById(id);
      if (ivFocusReduce == null) {
        break missingId;
      }

      id = R.id.iv_zoom_add;
      ImageView ivZoomAdd = rootView.findViewById(id);
      if (ivZoomAdd == null) {
        break missingId;
      }

      id = R.id.iv_zoom_reduce;
      ImageView ivZoomReduce = rootView.findViewById(id);
      if (ivZoomReduce == null) {
        break missingId;
      }

      id = R.id.ll_aperture;
      LinearLayout llAperture = rootView.findViewById(id);
      if (llAperture == null) {
        break missingId;
      }

      id = R.id.ll_focus;
      LinearLayout llFocus = rootView.findViewById(id);
      if (llFocus == null) {
        break missingId;
      }

      id = R.id.ll_scale;
      LinearLayout llScale = rootView.findViewById(id);
      if (llScale == null) {
        break missingId;
      }

      id = R.id.ll_seek;
      LinearLayout llSeek = rootView.findViewById(id);
      if (llSeek == null) {
        break missingId;
      }

      id = R.id.rocker_view;
      // The lookup result is cast to RockerView by assignment, so a view of another class under
      // rocker_view throws ClassCastException here.
      RockerView rockerView = rootView.findViewById(id);
      if (rockerView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_seek_value;
      TextView tvSeekValue = rootView.findViewById(id);
      if (tvSeekValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached once all fifteen lookups are non-null.
      return new FragmentYkBinding((ConstraintLayout) rootView, btnClose, ivApertureAdd,
          ivApertureReduce, ivFocusAdd, ivFocusReduce, ivZoomAdd, ivZoomReduce, llAperture, llFocus,
          llScale, llSeek, rockerView, seekBar, tvSeekValue, tvTitle);
    }
    // The message carries the resource name of the absent view rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
