/*
 * Gives typed access to the views of the item_source_nvr layout: a FrameLayout root, a
 * ConstraintLayout drag_parent, four ImageViews, a nested RecyclerView and a MarqueeTextView
 * title. inflate builds the view and passes it to bind. bind fetches each child by id in turn and
 * either returns a complete holder or throws on the first one absent. nvrFrame is not looked up:
 * it is the root itself, so nvrFrame and getRoot() return the same object.
 */
package com.cydaren.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydaren.monitor.R;
import com.cydaren.monitor.view.MarqueeTextView;

public final class ItemSourceNvrBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout dragParent;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgPtz;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgTag;

  @NonNull
  public final FrameLayout nvrFrame;

  @NonNull
  public final RecyclerView treeItemRecyclerView;

  @NonNull
  public final MarqueeTextView tvSourceTitle;

  private ItemSourceNvrBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout dragParent, @NonNull ImageView imgArrow, @NonNull ImageView imgPtz,
      @NonNull ImageView imgRight, @NonNull ImageView imgTag, @NonNull FrameLayout nvrFrame,
      @NonNull RecyclerView treeItemRecyclerView, @NonNull MarqueeTextView tvSourceTitle) {
    this.rootView = rootView;
    this.dragParent = dragParent;
    this.imgArrow = imgArrow;
    this.imgPtz = imgPtz;
    this.imgRight = imgRight;
    this.imgTag = imgTag;
    this.nvrFrame = nvrFrame;
    this.treeItemRecyclerView = treeItemRecyclerView;
    this.tvSourceTitle = tvSourceTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSourceNvrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSourceNvrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below rather than to the inflater. With false, the parent,
    // which may be null, only supplies layout params; a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_source_nvr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSourceNvrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drag_parent;
      ConstraintLayout dragParent = rootView.findViewById(id);
      if (dragParent == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_ptz;
      ImageView imgPtz = rootView.findViewById(id);
      if (imgPtz == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.img_tag;
      ImageView imgTag = rootView.findViewById(id);
      if (imgTag == null) {
        break missingId;
      }

      // The root is reused as nvrFrame, so id is not reassigned and this step never breaks out.
      // The cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout nvrFrame = (FrameLayout) rootView;

      id = R.id.tree_item_recycler_view;
      RecyclerView treeItemRecyclerView = rootView.findViewById(id);
      if (treeItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_source_title;
      // findViewById infers the MarqueeTextView type. If the view with this id is some other
      // class, the assignment throws ClassCastException instead of reaching the null check.
      MarqueeTextView tvSourceTitle = rootView.findViewById(id);
      if (tvSourceTitle == null) {
        break missingId;
      }

      return new ItemSourceNvrBinding((FrameLayout) rootView, dragParent, imgArrow, imgPtz,
          imgRight, imgTag, nvrFrame, treeItemRecyclerView, tvSourceTitle);
    }
    // Reached only via a break, with id holding the last id looked up. Example: if img_arrow was
    // found but img_ptz was not, id is R.id.img_ptz, and getResourceName turns that int into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
