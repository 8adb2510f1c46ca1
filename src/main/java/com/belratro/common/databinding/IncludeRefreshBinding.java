/*
 * Abstract binding for the include_refresh layout. Its static inflate and bind overloads create an
 * instance from a new inflation or from a view that already exists. The ones without a component
 * fill in the default component. All of them reach ViewDataBinding.inflateInternal or bind with
 * R.layout.include_refresh, and the data binding mapper picks the concrete class from there.
 */
package com.belratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belratro.common.R;

/**
 * Binding of include_refresh; no view of it is read by code.
 */
public abstract class IncludeRefreshBinding extends ViewDataBinding {
  protected IncludeRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludeRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go through as given: root lends layout params and, if attachToRoot is
    // true, becomes the new view's parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeRefreshBinding>inflateInternal(inflater, R.layout.include_refresh, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no parent layout params and stays detached.
    return ViewDataBinding.<IncludeRefreshBinding>inflateInternal(inflater, R.layout.include_refresh, null, false, component);
  }

  public static IncludeRefreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeRefreshBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to come from include_refresh, because the mapper checks it against that layout
    // id.
    return (IncludeRefreshBinding)bind(component, view, R.layout.include_refresh);
  }
}
