/*
 * Gives typed access to the views of the registration layout: four EditText fields, four
 * TextViews, an ImageView and the included title bar binding. The static inflate and bind methods
 * resolve R.layout.activity_register through the data binding runtime. The runtime creates the
 * implementation subclass, which passes every mapped view to the protected constructor.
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
import com.belratro.common.databinding.IncludeTitleBarBinding;

/**
 * One instance belongs to one inflated tree; its fields never change after construction.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editPassword2;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final ImageView imgSelect;

  /**
   * A nested binding for the shared title bar rather than a View; its own fields expose the title
   * bar's views.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvYhsc;

  @NonNull
  public final TextView tvYsxy;

  /**
   * The view arguments follow alphabetical field order, so editCode comes first even though
   * editPhone sits earlier in the layout.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editCode, EditText editPassword, EditText editPassword2, EditText editPhone,
      ImageView imgSelect, IncludeTitleBarBinding titleBar, TextView tvRegister,
      TextView tvSendCode, TextView tvYhsc, TextView tvYsxy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editCode = editCode;
    this.editPassword = editPassword;
    this.editPassword2 = editPassword2;
    this.editPhone = editPhone;
    this.imgSelect = imgSelect;
    this.titleBar = titleBar;
    this.tvRegister = tvRegister;
    this.tvSendCode = tvSendCode;
    this.tvYhsc = tvYhsc;
    this.tvYsxy = tvYsxy;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only shapes the layout parameters and the caller attaches the
    // view.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached and has no parent layout parameters.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_register for this cast to hold.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
