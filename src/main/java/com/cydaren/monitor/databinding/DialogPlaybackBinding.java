/*
 * Binds the dialog_playback layout to typed fields so callers reach its nine child views without
 * their own lookups. Either inflate overload builds the view tree and passes it to bind. bind
 * resolves every id in a fixed order, casts the root to ConstraintLayout and hands all views to
 * the private constructor. A binding exists only when every lookup succeeds; otherwise bind
 * throws, naming the first absent id. All fields are final, so the binding stays tied to the tree
 * it was made from.
 */
package com.cydaren.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydaren.monitor.R;
import com.cydaren.monitor.widget.PlaybackView;

public final class DialogPlaybackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlaybackView backView;

  @NonNull
  public final ConstraintLayout constraintHead;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout playView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogPlaybackBinding(@NonNull ConstraintLayout rootView, @NonNull PlaybackView backView,
      @NonNull ConstraintLayout constraintHead, @NonNull ImageView ivClose,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout playView, @NonNull TextView title, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.backView = backView;
    this.constraintHead = constraintHead;
    this.ivClose = ivClose;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.playView = playView;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root gets no layout params from a container and is not attached
   * anywhere until the caller adds it.
   */
  @NonNull
  public static DialogPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root stays the inflated ConstraintLayout rather than
    // parent; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_playback, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so on a missing id the root is already inside parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DialogPlaybackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Suppose back_view and constraint_head exist but iv_close does not: id holds R.id.iv_close
      // when the break fires, and the six later views are never searched.
      id = R.id.back_view;
      PlaybackView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.constraint_head;
      ConstraintLayout constraintHead = rootView.findViewById(id);
      if (constraintHead == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.play_view;
      LinearLayout playView = rootView.findViewById(id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root of the layout must be a ConstraintLayout; another root type fails here with
      // ClassCastException even when every child was found.
      return new DialogPlaybackBinding((ConstraintLayout) rootView, backView, constraintHead,
          ivClose, linearLayout, linearLayout2, playView, title, tvCancel, tvConfirm);
    }
    // getResourceName gives the full name, such as "com.cydaren.monitor:id/back_view", so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
