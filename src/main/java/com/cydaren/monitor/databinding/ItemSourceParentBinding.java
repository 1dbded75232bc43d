/*
 * Binds the item_source_parent layout, a ConstraintLayout holding a checkbox, an arrow ImageView,
 * a tag ImageView and a title TextView, into one holder with a public final field per child. The
 * layout is either built by inflate or supplied by the caller to bind. bind resolves the four
 * children in field order and either returns the holder or throws for the first one it cannot
 * find.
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

public final class ItemSourceParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgTag;

  @NonNull
  public final TextView tvSourceTitle;

  private ItemSourceParentBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView imgArrow, @NonNull ImageView imgTag, @NonNull TextView tvSourceTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imgArrow = imgArrow;
    this.imgTag = imgTag;
    this.tvSourceTitle = tvSourceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSourceParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSourceParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_source_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSourceParentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id still set
    // to the id that failed. A normal run leaves through the return inside the block, so the code
    // after it runs only on a failure. Example: with checkbox and img_arrow present but img_tag
    // absent, the message names img_tag and tv_source_title is never looked up.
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

      id = R.id.img_tag;
      ImageView imgTag = rootView.findViewById(id);
      if (imgTag == null) {
        break missingId;
      }

      id = R.id.tv_source_title;
      TextView tvSourceTitle = rootView.findViewById(id);
      if (tvSourceTitle == null) {
        break missingId;
      }

      return new ItemSourceParentBinding((ConstraintLayout) rootView, checkbox, imgArrow, imgTag,
          tvSourceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
