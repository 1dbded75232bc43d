/*
 * Gives typed access to the views of the view_open_window_merge layout after it is added into a
 * caller's container. inflate attaches the layout's views directly to the given parent and binds
 * the parent itself, so getRoot returns that parent. bind finds each required child by id and
 * stores it, or throws a NullPointerException naming the first id it cannot find.
 */
package com.cydaren.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cydaren.monitor.R;

public final class ViewOpenWindowMergeBinding implements ViewBinding {
  /**
   * After inflate this is the parent passed in; after a direct bind call it is whatever view was
   * given.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCancelMerge;

  @NonNull
  public final ImageView ivMerge;

  @NonNull
  public final ImageView ivSaveMerge;

  @NonNull
  public final LinearLayout llCancelMerge;

  @NonNull
  public final LinearLayout llCloseMerge;

  @NonNull
  public final LinearLayout llMerge;

  @NonNull
  public final LinearLayout llSaveMerge;

  @NonNull
  public final TextView tvCancelMerge;

  @NonNull
  public final TextView tvCloseMerge;

  @NonNull
  public final TextView tvMerge;

  @NonNull
  public final TextView tvSaveMerge;

  /**
   * Only bind calls this, with views already checked for null.
   */
  private ViewOpenWindowMergeBinding(@NonNull View rootView, @NonNull ImageView ivCancelMerge,
      @NonNull ImageView ivMerge, @NonNull ImageView ivSaveMerge,
      @NonNull LinearLayout llCancelMerge, @NonNull LinearLayout llCloseMerge,
      @NonNull LinearLayout llMerge, @NonNull LinearLayout llSaveMerge,
      @NonNull TextView tvCancelMerge, @NonNull TextView tvCloseMerge, @NonNull TextView tvMerge,
      @NonNull TextView tvSaveMerge) {
    this.rootView = rootView;
    this.ivCancelMerge = ivCancelMerge;
    this.ivMerge = ivMerge;
    this.ivSaveMerge = ivSaveMerge;
    this.llCancelMerge = llCancelMerge;
    this.llCloseMerge = llCloseMerge;
    this.llMerge = llMerge;
    this.llSaveMerge = llSaveMerge;
    this.tvCancelMerge = tvCancelMerge;
    this.tvCloseMerge = tvCloseMerge;
    this.tvMerge = tvMerge;
    this.tvSaveMerge = tvSaveMerge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOpenWindowMergeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations do not stop a null at run time, so this check fails fast with the message
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no flag, the inflater attaches the new views to parent; bind then
    // searches parent, so an existing view there with a matching id may be picked up instead.
    inflater.inflate(R.layout.view_open_window_merge, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOpenWindowMergeBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id set to the id that failed, skipping
    // construction; for example, if iv_cancel_merge and iv_merge exist but iv_save_merge does not,
    // the error names iv_save_merge.
    missingId: {
      id = R.id.iv_cancel_merge;
      ImageView ivCancelMerge = rootView.findViewById(id);
      if (ivCancelMerge == null) {
        break missingId;
      }

      id = R.id.iv_merge;
      ImageView ivMerge = rootView.findViewById(id);
      if (ivMerge == null) {
        break missingId;
      }

      id = R.id.iv_save_merge;
      ImageView ivSaveMerge = rootView.findViewById(id);
      if (ivSaveMerge == null) {
        break missingId;
      }

      id = R.id.ll_cancel_merge;
      LinearLayout llCancelMerge = rootView.findViewById(id);
      if (llCancelMerge == null) {
        break missingId;
      }

      id = R.id.ll_close_merge;
      LinearLayout llCloseMerge = rootView.findViewById(id);
      if (llCloseMerge == null) {
        break missingId;
      }

      id = R.id.ll_merge;
      LinearLayout llMerge = rootView.findViewById(id);
      if (llMerge == null) {
        break missingId;
      }

      id = R.id.ll_save_merge;
      LinearLayout llSaveMerge = rootView.findViewById(id);
      if (llSaveMerge == null) {
        break missingId;
      }

      id = R.id.tv_cancel_merge;
      TextView tvCancelMerge = rootView.findViewById(id);
      if (tvCancelMerge == null) {
        break missingId;
      }

      id = R.id.tv_close_merge;
      TextView tvCloseMerge = rootView.findViewById(id);
      if (tvCloseMerge == null) {
        break missingId;
      }

      id = R.id.tv_merge;
      TextView tvMerge = rootView.findViewById(id);
      if (tvMerge == null) {
        break missingId;
      }

      id = R.id.tv_save_merge;
      TextView tvSaveMerge = rootView.findViewById(id);
      if (tvSaveMerge == null) {
        break missingId;
      }

      // Reached only after every lookup found a view.
      return new ViewOpenWindowMergeBinding(rootView, ivCancelMerge, ivMerge, ivSaveMerge,
          llCancelMerge, llCloseMerge, llMerge, llSaveMerge, tvCancelMerge, tvCloseMerge, tvMerge,
          tvSaveMerge);
    }
    // getResourceName maps the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
