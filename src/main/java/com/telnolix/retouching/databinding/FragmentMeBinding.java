/*
 * Holds typed references to the eleven id-bearing views of fragment_me: two ImageViews, two
 * ProgressBars and seven TextViews. A subclass constructor supplies them in a fixed order, and
 * they stay final. FragmentMeBindingImpl takes them from slots 1 to 11 of its mapped array. The
 * static inflate and bind overloads all end in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_me, using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.telnolix.retouching.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolix.retouching.R;

/**
 * Holds the views of fragment_me that have an id. Each field is set once.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ProgressBar progCsbfb;

  @NonNull
  public final ProgressBar progKjbfb;

  @NonNull
  public final TextView tvCs;

  @NonNull
  public final TextView tvCsbfb;

  @NonNull
  public final TextView tvKj;

  @NonNull
  public final TextView tvKjbfb;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQjs;

  /**
   * Arguments follow the field order. Swapping two of the same type, such as the two ProgressBars,
   * would compile but put each view under the other's name.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgHead,
      ImageView imgSetting,
      ProgressBar progCsbfb,
      ProgressBar progKjbfb,
      TextView tvCs,
      TextView tvCsbfb,
      TextView tvKj,
      TextView tvKjbfb,
      TextView tvNickName,
      TextView tvPhone,
      TextView tvQjs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHead = imgHead;
    this.imgSetting = imgSetting;
    this.progCsbfb = progCsbfb;
    this.progKjbfb = progKjbfb;
    this.tvCs = tvCs;
    this.tvCsbfb = tvCsbfb;
    this.tvKj = tvKj;
    this.tvKjbfb = tvKjbfb;
    this.tvNickName = tvNickName;
    this.tvPhone = tvPhone;
    this.tvQjs = tvQjs;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // This uses the default component and reaches the four-argument form, which does the
    // inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller adds the root view itself.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds an already inflated fragment_me root instead of inflating a new one.
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
