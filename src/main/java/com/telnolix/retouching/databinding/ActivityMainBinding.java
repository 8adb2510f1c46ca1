/*
 * Gives typed access to the views of the activity_main layout. The static inflate and bind methods
 * create or attach a binding, and the concrete subclass hands each view to the protected
 * constructor in a fixed order. Every inflate overload ends in inflateInternal with
 * R.layout.activity_main. Every bind overload ends in the library bind call with that same id, so
 * the result can always be cast to this type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.telnolix.retouching.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.telnolix.retouching.R;

/**
 * Holds the views of activity_main that have an id. Each field is set once.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAlbum;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgMe;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llMe;

  @NonNull
  public final LinearLayout llMsg;

  /**
   * The concrete class fills this pager from slot 9 of its mapped view array.
   */
  @NonNull
  public final ViewPager ntvpMainPager;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMe;

  @NonNull
  public final TextView tvMsg;

  /**
   * _localFieldCount is the number of observable fields the binding watches. The concrete class
   * passes 0 because it watches none. The views arrive in the same order as the fields, and each
   * is stored once.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAlbum,
      ImageView imgHome,
      ImageView imgMe,
      ImageView imgMsg,
      LinearLayout llAlbum,
      LinearLayout llHome,
      LinearLayout llMe,
      LinearLayout llMsg,
      ViewPager ntvpMainPager,
      TextView tvAlbum,
      TextView tvHome,
      TextView tvMe,
      TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAlbum = imgAlbum;
    this.imgHome = imgHome;
    this.imgMe = imgMe;
    this.imgMsg = imgMsg;
    this.llAlbum = llAlbum;
    this.llHome = llHome;
    this.llMe = llMe;
    this.llMsg = llMsg;
    this.ntvpMainPager = ntvpMainPager;
    this.tvAlbum = tvAlbum;
    this.tvHome = tvHome;
    this.tvMe = tvMe;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The parent must not be null in this overload, unlike in the four-argument form it delegates
    // to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters for the inflated root.
    // With true, the root is also added to the parent.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The component argument is the only difference from the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // not attached anywhere.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an inflated activity_main for the cast to this type
    // to hold.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
