/*
 * Builds the activity_main binding by mapping the inflated view tree into a 14-slot array. Slots 1
 * to 13 go to the parent constructor, and slot 0, the root LinearLayout, is kept here.
 * sViewsWithIds fixes which slot each view id lands in. The dirty-flag field uses one bit.
 * invalidateAll sets it and requests a rebind, and executeBindings only clears it, since nothing
 * is written to the views.
 */
package com.telnolix.retouching.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for activity_main. It binds no expressions; it only holds the views.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

  /**
   * Stays null because activity_main includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its array slot. Slot 0 is left for the root, so these run from 1 to 13.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.telnolix.retouching.R.id.imgAlbum, 1);
    sViewsWithIds.put(com.telnolix.retouching.R.id.imgHome, 2);
    sViewsWithIds.put(com.telnolix.retouching.R.id.imgMe, 3);
    sViewsWithIds.put(com.telnolix.retouching.R.id.imgMsg, 4);
    sViewsWithIds.put(com.telnolix.retouching.R.id.llAlbum, 5);
    sViewsWithIds.put(com.telnolix.retouching.R.id.llHome, 6);
    sViewsWithIds.put(com.telnolix.retouching.R.id.llMe, 7);
    sViewsWithIds.put(com.telnolix.retouching.R.id.llMsg, 8);
    sViewsWithIds.put(com.telnolix.retouching.R.id.ntvpMainPager, 9);
    sViewsWithIds.put(com.telnolix.retouching.R.id.tvAlbum, 10);
    sViewsWithIds.put(com.telnolix.retouching.R.id.tvHome, 11);
    sViewsWithIds.put(com.telnolix.retouching.R.id.tvMe, 12);
    sViewsWithIds.put(com.telnolix.retouching.R.id.tvMsg, 13);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 14 covers slot 0 for the root plus the thirteen mapped ids. Adding an id to
    // sViewsWithIds means raising this count too.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the local field count. Each cast must match the view type in the layout, or a
    // ClassCastException is thrown here.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.viewpager.widget.ViewPager) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty right away, so the first scheduled pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR, so any earlier bits are replaced by the single
        // invalidate bit.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reads under the same lock the writers take, so a flag set on another thread is seen.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // There is no field to hold a variable, so the value is dropped and true is returned for any
    // id.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no watched fields, a field change never marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only the flags are reset here; no view is touched.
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
