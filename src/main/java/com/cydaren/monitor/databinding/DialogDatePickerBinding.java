/*
 * Binds the dialog_date_picker layout: a LinearLayout root holding a button, a CalendarView from
 * the haibin calendar library, five ImageViews, a title TextView and a TimeWheelLayout from the
 * wheelpicker library. inflate builds the tree and hands it to bind, which looks up all nine
 * children in a fixed order and throws on the first one absent. Every public field is final and
 * set once in the private constructor, so a binding never has partial or changed views.
 */
package com.cydaren.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.haibin.calendarview.CalendarView;
import com.cydaren.monitor.R;

public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  /**
   * Typed as the third-party CalendarView, so the layout must declare that class at this ID; the
   * lookup's generic return is assigned without a cast check until the assignment itself.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivN;

  @NonNull
  public final ImageView ivNYear;

  @NonNull
  public final ImageView ivP;

  @NonNull
  public final ImageView ivPYear;

  @NonNull
  public final TextView title;

  /**
   * A TimeWheelLayout from the wheelpicker library; as with the calendar, the view at wheel_view
   * must be of this type.
   */
  @NonNull
  public final TimeWheelLayout wheelView;

  /**
   * Private; the only caller is bind, after all nine lookups have returned non-null views.
   */
  private DialogDatePickerBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull CalendarView calendarView, @NonNull ImageView ivClose, @NonNull ImageView ivN,
      @NonNull ImageView ivNYear, @NonNull ImageView ivP, @NonNull ImageView ivPYear,
      @NonNull TextView title, @NonNull TimeWheelLayout wheelView) {
    this.rootView = rootView;
    this.button = button;
    this.calendarView = calendarView;
    this.ivClose = ivClose;
    this.ivN = ivN;
    this.ivNYear = ivNYear;
    this.ivP = ivP;
    this.ivPYear = ivPYear;
    this.title = title;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so bind always receives its LinearLayout root; it
    // is added to parent afterwards only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run button, calendarView, iv_close, iv_n, iv_n_year, iv_p, iv_p_year, title,
    // wheel_view; the first null breaks out with id naming it, so only one missing view is
    // reported per call.
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.calendarView;
      // findViewById is generic, so a view of the wrong class at this ID fails with a
      // ClassCastException on assignment rather than reaching the null check.
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_n;
      ImageView ivN = rootView.findViewById(id);
      if (ivN == null) {
        break missingId;
      }

      id = R.id.iv_n_year;
      ImageView ivNYear = rootView.findViewById(id);
      if (ivNYear == null) {
        break missingId;
      }

      id = R.id.iv_p;
      ImageView ivP = rootView.findViewById(id);
      if (ivP == null) {
        break missingId;
      }

      id = R.id.iv_p_year;
      ImageView ivPYear = rootView.findViewById(id);
      if (ivPYear == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      TimeWheelLayout wheelView = rootView.findViewById(id);
      if (wheelView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, otherwise a ClassCastException
      // is thrown even after every child was found.
      return new DialogDatePickerBinding((LinearLayout) rootView, button, calendarView, ivClose,
          ivN, ivNYear, ivP, ivPYear, title, wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName converts the failing id into its readable resource name for the exception
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
