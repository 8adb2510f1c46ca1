/*
 * Exposes the views of the activity_modify_pas layout as typed final fields: four EditText inputs,
 * the llCode LinearLayout, two TextViews and a nested binding for the included title bar. Each
 * static inflate or bind factory ends in a ViewDataBinding call, which either inflates the layout
 * or wraps an existing view and returns the concrete subclass. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() and delegate to the matching overload that
 * takes one.
 */
package com.telnolix.retouching.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolix.retouching.R;
import com.belratro.common.databinding.IncludeTitleBarBinding;

public abstract class ActivityModifyPasBinding extends ViewDataBinding {
  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editPassword2;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final LinearLayout llCode;

  /**
   * Holds a child binding, not a view, so the title bar's own views are reached through this
   * object.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSendCode;

  /**
   * Only subclasses call this, passing every view already cast from the mapped array;
   * _localFieldCount is the number of observed child slots the subclass tracks.
   */
  protected ActivityModifyPasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editCode, EditText editPassword, EditText editPassword2, EditText editPhone,
      LinearLayout llCode, IncludeTitleBarBinding titleBar, TextView tvOk, TextView tvSendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editCode = editCode;
    this.editPassword = editPassword;
    this.editPassword2 = editPassword2;
    this.editPhone = editPhone;
    this.llCode = llCode;
    this.titleBar = titleBar;
    this.tvOk = tvOk;
    this.tvSendCode = tvSendCode;
  }

  @NonNull
  public static ActivityModifyPasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the inflated tree to root, while false uses
    // root only to build layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyPasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyPasBinding>inflateInternal(inflater, R.layout.activity_modify_pas, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyPasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyPasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and its
    // layout parameters are left to the caller.
    return ViewDataBinding.<ActivityModifyPasBinding>inflateInternal(inflater, R.layout.activity_modify_pas, null, false, component);
  }

  public static ActivityModifyPasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyPasBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated from this layout instead of inflating a new one; the
    // cast narrows the general ViewDataBinding that is returned.
    return (ActivityModifyPasBinding)bind(component, view, R.layout.activity_modify_pas);
  }
}
