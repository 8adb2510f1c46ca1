/*
 * Builds the revision binding from a six-slot map of the inflated tree and handles rebinding for
 * the included title bar. The constructor passes the views up, clears the root tag, stores the
 * binding on root and calls invalidateAll to request the first pass. After that, dirty flags
 * record pending work: 0x2 for a full rebind and 0x1 for a title bar change reported through
 * onFieldChange. executeBindings clears them and runs titleBar's bindings.
 */
package com.telnolix.retouching.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belratro.common.R;

public class ActivityRevisionBindingImpl extends ActivityRevisionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots: root, title bar binding, then four views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // Slot 1 is filled from the common module's include_title_bar found under slot 0.
    sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
    // For example, R.id.imgSyb maps to 4, so bindings[4] becomes the imgSyb argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.telnolix.retouching.R.id.loadingLayout, 2);
    sViewsWithIds.put(com.telnolix.retouching.R.id.recycler, 3);
    sViewsWithIds.put(com.telnolix.retouching.R.id.imgSyb, 4);
    sViewsWithIds.put(com.telnolix.retouching.R.id.imgXyb, 5);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityRevisionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Fills the six slots before the private constructor uses them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityRevisionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field, for titleBar.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (com.belratro.common.widget.LoadingLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.belratro.common.databinding.IncludeTitleBarBinding) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root tag that mapping consumed.
    this.mboundView0.setTag(null);
    // Makes titleBar a child binding so its changes propagate.
    setContainedBinding(this.titleBar);
    setRootTag(root);
    // Requests the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-rebind bit and then invalidates titleBar directly.
        mDirtyFlags = 0x2L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while either this binding or titleBar has work pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist here, so any id is reported as accepted.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // titleBar is local field 0; other ids fall through to false.
            return onChangeTitleBar((com.belratro.common.databinding.IncludeTitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBar(com.belratro.common.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
    // field id 0 stands for a change of all properties
    if (fieldId == 0) {
        synchronized(this) {
                // Marks bit 0x1 until executeBindings clears it.
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Reset before execution, so changes during it are kept.
        mDirtyFlags = 0;
    }
    executeBindingsOn(titleBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleBar
      flag 1 (0x2L): null
    flag mapping end*/
}
