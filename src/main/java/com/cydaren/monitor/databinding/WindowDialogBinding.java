/*
 * Inflates or wraps the window_dialog layout under a FrameLayout root and exposes two buttons and
 * two text views. bind checks the four IDs in order. A complete set yields a binding through the
 * private constructor. The first missing ID ends the lookup and is reported by name in a
 * NullPointerException.
 */
package com.cydaren.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydaren.monitor.R;

public final class WindowDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnOff;

  @NonNull
  public final Button btnOn;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  private WindowDialogBinding(@NonNull FrameLayout rootView, @NonNull Button btnOff,
      @NonNull Button btnOn, @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnOff = btnOff;
    this.btnOn = btnOn;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout parameters. addView then
    // attaches the view when requested, keeping a single path into bind.
    View root = inflater.inflate(R.layout.window_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_off;
      Button btnOff = rootView.findViewById(id);
      if (btnOff == null) {
        break missingId;
      }

      id = R.id.btn_on;
      Button btnOn = rootView.findViewById(id);
      if (btnOn == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with any other root type fails here even when
      // all four children were found.
      return new WindowDialogBinding((FrameLayout) rootView, btnOff, btnOn, textView, textView2);
    }
    // id still holds the ID of the failed lookup. For example, it is btn_on when btn_off was found
    // but btn_on was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
