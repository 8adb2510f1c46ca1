/*
 * Exposes the views of the activity_my_vip2 layout as typed final fields: six ImageViews, two
 * LinearLayouts, a LoadingLayout, two RecyclerViews, nine TextViews and a nested binding for the
 * included title bar. Each static inflate or bind factory ends in a ViewDataBinding call that
 * either inflates this layout or wraps a view already inflated from it, and returns the concrete
 * subclass. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the overload that takes one, so both paths
 * share one implementation.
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
import androidx.recyclerview.widget.RecyclerView;

import com.telnolix.retouching.R;
import com.belratro.common.databinding.IncludeTitleBarBinding;
import com.belratro.common.widget.LoadingLayout;

public abstract class ActivityMyVip2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imgHyqx1;

  @NonNull
  public final ImageView imgHyqx2;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgSvip;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final ImageView imgXz;

  @NonNull
  public final LinearLayout llSvip;

  @NonNull
  public final LinearLayout llVip;

  /**
   * Typed as the LoadingLayout widget from com.belratro.common rather than a plain ViewGroup, so
   * its own methods are reachable without a cast.
   */
  @NonNull
  public final LoadingLayout loadingLayout;

  /**
   * recycler and recycler1 are two separate RecyclerViews; adapters and layout managers are left
   * to the code that uses this binding.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recycler1;

  /**
   * Holds a child binding, not a view, so the title bar's own views are reached through this
   * object.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvBotSvip;

  @NonNull
  public final TextView tvBotVip;

  @NonNull
  public final TextView tvFfgm;

  @NonNull
  public final TextView tvFfxy;

  @NonNull
  public final TextView tvHyqx1;

  @NonNull
  public final TextView tvHyqx2;

  @NonNull
  public final TextView tvTc;

  @NonNull
  public final TextView tvYxq;

  @NonNull
  public final TextView tvZdxttc;

  /**
   * Only subclasses call this, passing every view already cast from the mapped array in this
   * parameter order; _localFieldCount is the number of observed child slots the subclass tracks.
   */
  protected ActivityMyVip2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgHyqx1, ImageView imgHyqx2, ImageView imgLeft, ImageView imgSvip, ImageView imgVip,
      ImageView imgXz, LinearLayout llSvip, LinearLayout llVip, LoadingLayout loadingLayout,
      RecyclerView recycler, RecyclerView recycler1, IncludeTitleBarBinding titleBar,
      TextView tvBotSvip, TextView tvBotVip, TextView tvFfgm, TextView tvFfxy, TextView tvHyqx1,
      TextView tvHyqx2, TextView tvTc, TextView tvYxq, TextView tvZdxttc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHyqx1 = imgHyqx1;
    this.imgHyqx2 = imgHyqx2;
    this.imgLeft = imgLeft;
    this.imgSvip = imgSvip;
    this.imgVip = imgVip;
    this.imgXz = imgXz;
    this.llSvip = llSvip;
    this.llVip = llVip;
    this.loadingLayout = loadingLayout;
    this.recycler = recycler;
    this.recycler1 = recycler1;
    this.titleBar = titleBar;
    this.tvBotSvip = tvBotSvip;
    this.tvBotVip = tvBotVip;
    this.tvFfgm = tvFfgm;
    this.tvFfxy = tvFfxy;
    this.tvHyqx1 = tvHyqx1;
    this.tvHyqx2 = tvHyqx2;
    this.tvTc = tvTc;
    this.tvYxq = tvYxq;
    this.tvZdxttc = tvZdxttc;
  }

  @NonNull
  public static ActivityMyVip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the inflated tree to root, while false uses
    // root only to build layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyVip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyVip2Binding>inflateInternal(inflater, R.layout.activity_my_vip2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyVip2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyVip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and its
    // layout parameters are left to the caller.
    return ViewDataBinding.<ActivityMyVip2Binding>inflateInternal(inflater, R.layout.activity_my_vip2, null, false, component);
  }

  public static ActivityMyVip2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyVip2Binding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated from this layout instead of inflating a new one; the
    // cast narrows the general ViewDataBinding that is returned.
    return (ActivityMyVip2Binding)bind(component, view, R.layout.activity_my_vip2);
  }
}
