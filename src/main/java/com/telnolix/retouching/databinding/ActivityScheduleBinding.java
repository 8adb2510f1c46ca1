/*
 * Gives typed access to the schedule layout's views: a RecyclerView, two TextViews (tvSchedule and
 * tvzdxt) and the included title bar binding. The static inflate and bind methods reach the data
 * binding runtime with R.layout.activity_schedule. The runtime supplies the concrete subclass,
 * which fills these final fields through the protected constructor.
 */
package com.telnolix.retouching.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolix.retouching.R;
import com.belratro.common.databinding.IncludeTitleBarBinding;

/**
 * Each instance wraps one inflated tree, and its fields never change.
 */
public abstract class ActivityScheduleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  /**
   * A nested binding for the title bar, not a View.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvzdxt;

  /**
   * Arguments are in alphabetical field order, and _localFieldCount is handed to the base class
   * for observation.
   */
  protected ActivityScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, IncludeTitleBarBinding titleBar, TextView tvSchedule,
      TextView tvzdxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.titleBar = titleBar;
    this.tvSchedule = tvSchedule;
    this.tvzdxt = tvzdxt;
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only provides layout parameters and the caller attaches the
    // result.
    return ViewDataBinding.<ActivityScheduleBinding>inflateInternal(inflater, R.layout.activity_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view has no parent layout parameters yet.
    return ViewDataBinding.<ActivityScheduleBinding>inflateInternal(inflater, R.layout.activity_schedule, null, false, component);
  }

  public static ActivityScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_schedule.
    return (ActivityScheduleBinding)bind(component, view, R.layout.activity_schedule);
  }
}
