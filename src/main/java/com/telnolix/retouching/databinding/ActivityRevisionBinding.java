/*
 * Exposes the views of the revision layout to callers: two ImageViews, a LoadingLayout, a
 * RecyclerView and the included title bar binding. The inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.activity_revision, and bind wraps a view tree that
 * already exists. The concrete subclass supplies each view to the protected constructor.
 */
package com.telnolix.retouching.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolix.retouching.R;
import com.belratro.common.databinding.IncludeTitleBarBinding;
import com.belratro.common.widget.LoadingLayout;

/**
 * The fields are assigned once and keep their views for the instance's lifetime.
 */
public abstract class ActivityRevisionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSyb;

  @NonNull
  public final ImageView imgXyb;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recycler;

  /**
   * A nested binding, not a View; the title bar's views hang off it.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  /**
   * Arguments are in field name order, so the two images come before loadingLayout even though
   * they follow it in the slot table.
   */
  protected ActivityRevisionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSyb, ImageView imgXyb, LoadingLayout loadingLayout, RecyclerView recycler,
      IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSyb = imgSyb;
    this.imgXyb = imgXyb;
    this.loadingLayout = loadingLayout;
    this.recycler = recycler;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityRevisionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRevisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the caller adds the returned root to a parent.
    return ViewDataBinding.<ActivityRevisionBinding>inflateInternal(inflater, R.layout.activity_revision, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRevisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRevisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent layout parameters.
    return ViewDataBinding.<ActivityRevisionBinding>inflateInternal(inflater, R.layout.activity_revision, null, false, component);
  }

  public static ActivityRevisionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRevisionBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view that came from activity_revision.
    return (ActivityRevisionBinding)bind(component, view, R.layout.activity_revision);
  }
}
