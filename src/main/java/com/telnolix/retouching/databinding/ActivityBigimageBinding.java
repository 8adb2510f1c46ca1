/*
 * Gives typed, final handles to four views of activity_bigimage and to titleBar, the binding of
 * its included title bar. The non-deprecated inflate and bind overloads add DataBindingUtil's
 * default component and delegate to the @Deprecated ones, which pass R.layout.activity_bigimage to
 * the ViewDataBinding base to build the concrete binding.
 */
package com.telnolix.retouching.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belratro.common.databinding.IncludeTitleBarBinding;
import com.telnolix.retouching.R;

/**
 * Holds the views of activity_bigimage that have an id, plus the included title bar. Each field is set once.
 */
public abstract class ActivityBigimageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image1;

  /**
   * A nested binding rather than a view; the concrete subclass observes it as local field 0 and
   * passes invalidation, the lifecycle owner and rebinds on to it.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvCkyt;

  @NonNull
  public final TextView tvDb;

  /**
   * The concrete subclass passes 1 for _localFieldCount, the one observed object being titleBar.
   */
  protected ActivityBigimageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image,
      ImageView image1,
      IncludeTitleBarBinding titleBar,
      TextView tvCkyt,
      TextView tvDb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.image1 = image1;
    this.titleBar = titleBar;
    this.tvCkyt = tvCkyt;
    this.tvDb = tvDb;
  }

  @NonNull
  public static ActivityBigimageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBigimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves the inflated root outside root, which then only lends its layout
    // parameters.
    return ViewDataBinding.<ActivityBigimageBinding>inflateInternal(inflater, R.layout.activity_bigimage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBigimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBigimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller must add getRoot() to a view hierarchy
    // itself.
    return ViewDataBinding.<ActivityBigimageBinding>inflateInternal(inflater, R.layout.activity_bigimage, null, false, component);
  }

  public static ActivityBigimageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBigimageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBigimageBinding)bind(component, view, R.layout.activity_bigimage);
  }
}
