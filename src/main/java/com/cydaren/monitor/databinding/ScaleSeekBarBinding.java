/*
 * Binds the scale_seek_bar layout, a LinearLayout root with a VerticalSeekBar and its
 * VerticalSeekBarWrapper, to a holder that exposes both. inflate builds the view and calls bind.
 * bind resolves seek_bar and then seek_bar_wrapper and throws for the first one missing.
 */
package com.cydaren.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper;
import com.cydaren.monitor.R;

public final class ScaleSeekBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerticalSeekBar seekBar;

  @NonNull
  public final VerticalSeekBarWrapper seekBarWrapper;

  private ScaleSeekBarBinding(@NonNull LinearLayout rootView, @NonNull VerticalSeekBar seekBar,
      @NonNull VerticalSeekBarWrapper seekBarWrapper) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.seekBarWrapper = seekBarWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaleSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaleSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params here. Attaching is left to the addView below, which
    // runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.scale_seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaleSeekBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.seek_bar;
      // Each lookup is typed by its variable. A view with this id but of another class throws
      // ClassCastException on assignment instead of reaching the null check.
      VerticalSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seek_bar_wrapper;
      VerticalSeekBarWrapper seekBarWrapper = rootView.findViewById(id);
      if (seekBarWrapper == null) {
        break missingId;
      }

      return new ScaleSeekBarBinding((LinearLayout) rootView, seekBar, seekBarWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
