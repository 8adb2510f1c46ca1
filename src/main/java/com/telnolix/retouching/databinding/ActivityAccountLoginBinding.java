/*
 * Gives typed, final handles to eight views of activity_account_login. The non-deprecated inflate
 * and bind factories fill in DataBindingUtil's default component and call the @Deprecated
 * overloads, which hand R.layout.activity_account_login to the ViewDataBinding base so that the
 * concrete binding for that layout is built. The fields are set only in the constructor, so a
 * binding's views never change.
 */
package com.telnolix.retouching.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolix.retouching.R;

/**
 * Holds the views of activity_account_login that have an id. Each field is set once.
 */
public abstract class ActivityAccountLoginBinding extends ViewDataBinding {
  /**
   * The concrete subclass passes bindings[1] here, the slot its id map assigns to
   * R.id.editPassword.
   */
  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final TextView tvEjmi;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSettPass;

  @NonNull
  public final TextView tvYhsc;

  @NonNull
  public final TextView tvYsxy;

  /**
   * Called only by subclasses, with the views already located; _localFieldCount is the number of
   * objects the base observes for changes, and the concrete subclass passes 0 because it observes
   * nothing.
   */
  protected ActivityAccountLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editPassword,
      EditText editPhone,
      ImageView imgSelect,
      TextView tvEjmi,
      TextView tvLogin,
      TextView tvSettPass,
      TextView tvYhsc,
      TextView tvYsxy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editPassword = editPassword;
    this.editPhone = editPhone;
    this.imgSelect = imgSelect;
    this.tvEjmi = tvEjmi;
    this.tvLogin = tvLogin;
    this.tvSettPass = tvSettPass;
    this.tvYhsc = tvYhsc;
    this.tvYsxy = tvYsxy;
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<ActivityAccountLoginBinding>inflateInternal(inflater, R.layout.activity_account_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view receives no parent layout parameters and is left
    // for the caller to attach.
    return ViewDataBinding.<ActivityAccountLoginBinding>inflateInternal(inflater, R.layout.activity_account_login, null, false, component);
  }

  public static ActivityAccountLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccountLoginBinding)bind(component, view, R.layout.activity_account_login);
  }
}
