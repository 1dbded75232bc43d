/*
 * Wraps an item_source_child view, a ConstraintLayout root holding a checkbox, an arrow ImageView
 * and a title TextView, and gives typed access to each. inflate creates the view and hands it to
 * bind. bind looks up each child by id and builds the holder only when all three are present;
 * otherwise it throws. The fields are final, so a holder keeps pointing at the views found at bind
 * time.
 */
package com.cydaren.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydaren.monitor.R;

public final class ItemSourceChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView tvSourceTitle;

  private ItemSourceChildBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView imgArrow, @NonNull TextView tvSourceTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imgArrow = imgArrow;
    this.tvSourceTitle = tvSourceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSourceChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSourceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_source_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSourceChildBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order checkbox, img_arrow, tv_source_title. Each sets id first, so a
    // break out of the labeled block leaves the failing id behind, and only the first missing view
    // is reported. Example: if the layout lacks img_arrow, id equals R.id.img_arrow and the thrown
    // message carries its resource name.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.tv_source_title;
      TextView tvSourceTitle = rootView.findViewById(id);
      if (tvSourceTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ItemSourceChildBinding((ConstraintLayout) rootView, checkbox, imgArrow,
          tvSourceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
