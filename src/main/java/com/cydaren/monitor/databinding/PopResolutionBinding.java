/*
 * Binds the pop_resolution layout, a LinearLayout root with the TextViews tv_hd, tv_sd and
 * tv_smooth, into a holder with one final field for each. bind finds them in that order and builds
 * the holder only when all three exist. inflate only creates the view and then calls bind.
 */
package com.cydaren.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydaren.monitor.R;

public final class PopResolutionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHd;

  @NonNull
  public final TextView tvSd;

  @NonNull
  public final TextView tvSmooth;

  private PopResolutionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHd,
      @NonNull TextView tvSd, @NonNull TextView tvSmooth) {
    this.rootView = rootView;
    this.tvHd = tvHd;
    this.tvSd = tvSd;
    this.tvSmooth = tvSmooth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only shapes the layout params. The
    // explicit addView below runs just when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pop_resolution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopResolutionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_hd;
      TextView tvHd = rootView.findViewById(id);
      if (tvHd == null) {
        break missingId;
      }

      id = R.id.tv_sd;
      TextView tvSd = rootView.findViewById(id);
      if (tvSd == null) {
        break missingId;
      }

      id = R.id.tv_smooth;
      TextView tvSmooth = rootView.findViewById(id);
      if (tvSmooth == null) {
        break missingId;
      }

      return new PopResolutionBinding((LinearLayout) rootView, tvHd, tvSd, tvSmooth);
    }
    // Lookups stop at the first break, so a layout missing both tv_sd and tv_smooth reports only
    // tv_sd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
