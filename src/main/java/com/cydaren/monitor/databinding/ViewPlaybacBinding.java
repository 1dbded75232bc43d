/*
 * Inflates or wraps the view_playbac layout and exposes its ten child views as final fields under
 * a LinearLayout root. Both inflate overloads end in bind, which looks up each child by ID in a
 * fixed order and builds the binding only when every lookup succeeds. The private constructor just
 * stores what bind found. The fields are assigned once, so an instance stays tied to the single
 * view tree it was made from.
 */
package com.cydaren.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallefen.timeruler.TimeRulerBar;
import com.cydaren.monitor.R;

public final class ViewPlaybacBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivN;

  @NonNull
  public final ImageView ivP;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final RadioGroup rgRecorder;

  @NonNull
  public final TimeRulerBar timeBar;

  @NonNull
  public final RadioButton tvCenter;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateHour;

  @NonNull
  public final RadioButton tvDevice;

  @NonNull
  public final TextView tvRight;

  private ViewPlaybacBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivN,
      @NonNull ImageView ivP, @NonNull ImageView ivStop, @NonNull RadioGroup rgRecorder,
      @NonNull TimeRulerBar timeBar, @NonNull RadioButton tvCenter, @NonNull TextView tvDate,
      @NonNull TextView tvDateHour, @NonNull RadioButton tvDevice, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivN = ivN;
    this.ivP = ivP;
    this.ivStop = ivStop;
    this.rgRecorder = rgRecorder;
    this.timeBar = timeBar;
    this.tvCenter = tvCenter;
    this.tvDate = tvDate;
    this.tvDateHour = tvDateHour;
    this.tvDevice = tvDevice;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlaybacBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlaybacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. addView then
    // attaches the view when asked, so both cases build the binding the same way.
    View root = inflater.inflate(R.layout.view_playbac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlaybacBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so a failed lookup breaks out of the labeled block
    // with id still naming that view.
    int id;
    missingId: {
      id = R.id.iv_n;
      ImageView ivN = rootView.findViewById(id);
      if (ivN == null) {
        break missingId;
      }

      id = R.id.iv_p;
      ImageView ivP = rootView.findViewById(id);
      if (ivP == null) {
        break missingId;
      }

      id = R.id.iv_stop;
      ImageView ivStop = rootView.findViewById(id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.rg_recorder;
      RadioGroup rgRecorder = rootView.findViewById(id);
      if (rgRecorder == null) {
        break missingId;
      }

      id = R.id.timeBar;
      TimeRulerBar timeBar = rootView.findViewById(id);
      if (timeBar == null) {
        break missingId;
      }

      id = R.id.tv_center;
      RadioButton tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_hour;
      TextView tvDateHour = rootView.findViewById(id);
      if (tvDateHour == null) {
        break missingId;
      }

      id = R.id.tv_device;
      RadioButton tvDevice = rootView.findViewById(id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with any other root type throws
      // ClassCastException here.
      return new ViewPlaybacBinding((LinearLayout) rootView, ivN, ivP, ivStop, rgRecorder, timeBar,
          tvCenter, tvDate, tvDateHour, tvDevice, tvRight);
    }
    // Reached only by a break, so id is the first missing view in lookup order. For example, if
    // iv_p and tv_date are both absent, the message names iv_p, and getResourceName gives its full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
