/*
 * Builds the activity_settings binding by mapping the inflated tree into a 13-slot array. Slot 0
 * is the root LinearLayout, kept here. Slots 1 to 7 are LinearLayouts and slots 8 to 12 are
 * TextViews, all handed to the parent constructor. One dirty bit is used: invalidateAll sets it
 * and requests a rebind, and executeBindings clears it without writing to any view.
 */
package com.telnolix.retouching.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for activity_settings. It binds no expressions; it only holds the views.
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

  /**
   * Stays null because activity_settings includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers start at 1 because slot 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.telnolix.retouching.R.id.llCancelAccount, 1);
    sViewsWithIds.put(com.telnolix.retouching.R.id.llFeedback, 2);
    sViewsWithIds.put(com.telnolix.retouching.R.id.llModifPas, 3);
    sViewsWithIds.put(com.telnolix.retouching.R.id.llNcName, 4);
    sViewsWithIds.put(com.telnolix.retouching.R.id.llPhone, 5);
    sViewsWithIds.put(com.telnolix.retouching.R.id.llYsxy, 6);
    sViewsWithIds.put(com.telnolix.retouching.R.id.llyhxy, 7);
    sViewsWithIds.put(com.telnolix.retouching.R.id.tvName, 8);
    sViewsWithIds.put(com.telnolix.retouching.R.id.tvNcName, 9);
    sViewsWithIds.put(com.telnolix.retouching.R.id.tvOutLogin, 10);
    sViewsWithIds.put(com.telnolix.retouching.R.id.tvPhone, 11);
    sViewsWithIds.put(com.telnolix.retouching.R.id.tvPhone1, 12);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 13 covers the root slot plus the twelve mapped ids. Adding an id here means raising this
    // count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are watched. Each cast must match the view type in the
    // layout, or a ClassCastException is thrown.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first scheduled pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, so earlier bits are replaced by the single invalidate bit.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reads the flags under the lock, the same way the writers do.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // There is nowhere to store a variable, so true is returned for any id and the value is
    // dropped.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no watched fields, a field change never marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only the flags are reset; no view is touched.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
