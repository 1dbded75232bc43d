/*
 * Binds the ac_login layout: ten required children (two buttons, two checkboxes, four
 * KeyBoardEditText fields, an image and a text view) under a ConstraintLayout root. inflate builds
 * the tree and passes it to bind, which checks the children one by one and constructs the binding
 * only once all are found. The root is exposed twice, as getRoot and as the content field, so both
 * always refer to the same view. A missing child stops binding with an exception naming that
 * child's resource.
 */
package com.cydaren.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydaren.monitor.R;
import com.cydaren.monitor.widget.KeyBoardEditText;

public final class AcLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancleLogin;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbIp;

  @NonNull
  public final AppCompatCheckBox checkboxSave;

  /**
   * Not a child lookup; bind fills this with the root view itself.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final KeyBoardEditText etIpaddress;

  @NonNull
  public final KeyBoardEditText etPassword;

  @NonNull
  public final KeyBoardEditText etPort;

  @NonNull
  public final KeyBoardEditText etUserName;

  @NonNull
  public final ImageView imgIp;

  @NonNull
  public final TextView tvServerType;

  /**
   * Private; instances come only from bind, which guarantees every argument is non-null.
   */
  private AcLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancleLogin,
      @NonNull Button btnLogin, @NonNull CheckBox cbIp, @NonNull AppCompatCheckBox checkboxSave,
      @NonNull ConstraintLayout content, @NonNull KeyBoardEditText etIpaddress,
      @NonNull KeyBoardEditText etPassword, @NonNull KeyBoardEditText etPort,
      @NonNull KeyBoardEditText etUserName, @NonNull ImageView imgIp,
      @NonNull TextView tvServerType) {
    this.rootView = rootView;
    this.btnCancleLogin = btnCancleLogin;
    this.btnLogin = btnLogin;
    this.cbIp = cbIp;
    this.checkboxSave = checkboxSave;
    this.content = content;
    this.etIpaddress = etIpaddress;
    this.etPassword = etPassword;
    this.etPort = etPort;
    this.etUserName = etUserName;
    this.imgIp = imgIp;
    this.tvServerType = tvServerType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and only added to parent when asked, so bind
    // always receives the layout root rather than the parent; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.ac_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first null breaks out of this labeled block, so if
    // several views are missing only the first in this order, btn_cancle_login before btn_login
    // and so on, is reported.
    missingId: {
      id = R.id.btn_cancle_login;
      Button btnCancleLogin = rootView.findViewById(id);
      if (btnCancleLogin == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_ip;
      CheckBox cbIp = rootView.findViewById(id);
      if (cbIp == null) {
        break missingId;
      }

      id = R.id.checkbox_save;
      AppCompatCheckBox checkboxSave = rootView.findViewById(id);
      if (checkboxSave == null) {
        break missingId;
      }

      // Taken from the root rather than found by ID, so it needs no null check; it sits between
      // the checkbox and edit-text lookups but cannot fail except through the cast.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.et_ipaddress;
      KeyBoardEditText etIpaddress = rootView.findViewById(id);
      if (etIpaddress == null) {
        break missingId;
      }

      id = R.id.et_password;
      KeyBoardEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_port;
      KeyBoardEditText etPort = rootView.findViewById(id);
      if (etPort == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      KeyBoardEditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.img_ip;
      ImageView imgIp = rootView.findViewById(id);
      if (imgIp == null) {
        break missingId;
      }

      id = R.id.tvServerType;
      TextView tvServerType = rootView.findViewById(id);
      if (tvServerType == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new AcLoginBinding((ConstraintLayout) rootView, btnCancleLogin, btnLogin, cbIp,
          checkboxSave, content, etIpaddress, etPassword, etPort, etUserName, imgIp, tvServerType);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view, for example the et_port entry, rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
