/*
 * Gives typed, final handles to eleven views of activity_login: four EditTexts, an ImageView, a
 * LinearLayout and five TextViews. The overloads without a component add DataBindingUtil's default
 * one and call the @Deprecated ones, which hand R.layout.activity_login to the ViewDataBinding
 * base so it builds the concrete binding for that layout. The constructor is the only place the
 * fields are set.
 */
package com.telnolix.retouching.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolix.retouching.R;

/**
 * Holds the views of activity_login that have an id. Each field is set once.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editUsername;

  @NonNull
  public final ImageView imgSelect;

  /**
   * Typed as LinearLayout, so the concrete subclass casts bindings[6] to that type; a view of
   * another type there would throw ClassCastException.
   */
  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPasslogin;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvYhsc;

  @NonNull
  public final TextView tvYsxy;

  /**
   * Called only by subclasses with the views already found; the concrete subclass passes 0 for
   * _localFieldCount as it observes nothing.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editCode,
      EditText editPassword,
      EditText editPhone,
      EditText editUsername,
      ImageView imgSelect,
      LinearLayout llRegister,
      TextView tvLogin,
      TextView tvPasslogin,
      TextView tvSendCode,
      TextView tvYhsc,
      TextView tvYsxy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editCode = editCode;
    this.editPassword = editPassword;
    this.editPhone = editPhone;
    this.editUsername = editUsername;
    this.imgSelect = imgSelect;
    this.llRegister = llRegister;
    this.tvLogin = tvLogin;
    this.tvPasslogin = tvPasslogin;
    this.tvSendCode = tvSendCode;
    this.tvYhsc = tvYhsc;
    this.tvYsxy = tvYsxy;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view stays
    // detached from it.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, leaving the caller to place getRoot() in a view
    // hierarchy.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_login layout; the binding found for it is cast to this
    // type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
