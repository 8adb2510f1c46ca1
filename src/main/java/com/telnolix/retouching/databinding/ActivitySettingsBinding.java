/*
 * Gives typed access to the views of the activity_settings layout that carry an id: seven
 * LinearLayouts and five TextViews. The concrete subclass hands them to the protected constructor
 * in a fixed order. Every inflate overload reaches inflateInternal with
 * R.layout.activity_settings, and every bind overload reaches the library bind call with the same
 * id. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.telnolix.retouching.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolix.retouching.R;

/**
 * Holds the views of activity_settings that have an id. Each field is set once.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCancelAccount;

  @NonNull
  public final LinearLayout llFeedback;

  /**
   * Filled from slot 3 of the concrete class's mapped array.
   */
  @NonNull
  public final LinearLayout llModifPas;

  @NonNull
  public final LinearLayout llNcName;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llYsxy;

  /**
   * This name differs from llYsxy above only in letters and case, so check which one is meant when
   * wiring handlers.
   */
  @NonNull
  public final LinearLayout llyhxy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNcName;

  @NonNull
  public final TextView tvOutLogin;

  /**
   * The concrete class fills this from slot 11.
   */
  @NonNull
  public final TextView tvPhone;

  /**
   * This TextView is separate from tvPhone and comes from slot 12.
   */
  @NonNull
  public final TextView tvPhone1;

  /**
   * The parameter order must match the slot order the concrete class passes: the seven
   * LinearLayouts first, then the five TextViews. _localFieldCount is 0 in the concrete class.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCancelAccount,
      LinearLayout llFeedback,
      LinearLayout llModifPas,
      LinearLayout llNcName,
      LinearLayout llPhone,
      LinearLayout llYsxy,
      LinearLayout llyhxy,
      TextView tvName,
      TextView tvNcName,
      TextView tvOutLogin,
      TextView tvPhone,
      TextView tvPhone1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCancelAccount = llCancelAccount;
    this.llFeedback = llFeedback;
    this.llModifPas = llModifPas;
    this.llNcName = llNcName;
    this.llPhone = llPhone;
    this.llYsxy = llYsxy;
    this.llyhxy = llyhxy;
    this.tvName = tvName;
    this.tvNcName = tvNcName;
    this.tvOutLogin = tvOutLogin;
    this.tvPhone = tvPhone;
    this.tvPhone1 = tvPhone1;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The parent must not be null here, while the four-argument form it delegates to accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // For the cast to hold, the view must be the root of an inflated activity_settings.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
