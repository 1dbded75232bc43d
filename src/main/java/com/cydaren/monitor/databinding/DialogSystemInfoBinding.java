/*
 * Binds the dialog_system_info layout to a logout button, a close image and four text views under
 * a LinearLayout root. Each inflate overload ends in bind. bind finds the six ids in order and
 * builds the binding only if all are present.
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

import com.cydaren.monitor.R;

public final class DialogSystemInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvServerId;

  @NonNull
  public final TextView tvServerPort;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVersion;

  private DialogSystemInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogout,
      @NonNull ImageView imgClose, @NonNull TextView tvServerId, @NonNull TextView tvServerPort,
      @NonNull TextView tvUserName, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.imgClose = imgClose;
    this.tvServerId = tvServerId;
    this.tvServerPort = tvServerPort;
    this.tvUserName = tvUserName;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSystemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSystemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the inflated LinearLayout rather than parent.
    // Attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.dialog_system_info, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws before bind is
    // reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSystemInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Suppose btn_logout, img_close and tv_server_id exist but tv_server_port is missing: three
      // lookups pass, id is left at R.id.tv_server_port, and tv_user_name and tv_version are never
      // searched.
      id = R.id.btn_logout;
      Button btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_server_id;
      TextView tvServerId = rootView.findViewById(id);
      if (tvServerId == null) {
        break missingId;
      }

      id = R.id.tv_server_port;
      TextView tvServerPort = rootView.findViewById(id);
      if (tvServerPort == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // six lookups succeed.
      return new DialogSystemInfoBinding((LinearLayout) rootView, btnLogout, imgClose, tvServerId,
          tvServerPort, tvUserName, tvVersion);
    }
    // A missing view is reported as NullPointerException, not IllegalStateException, so a caller
    // handling it must catch that type. The message carries the name, e.g.
    // "com.cydaren.monitor:id/tv_version".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
