/*
 * Builds the photo binding by mapping the inflated tree into an array of slots, handing each slot
 * to the abstract parent, and driving rebinding. The only part that needs rebinding is the
 * included title bar, so the dirty flags exist to forward invalidation, lifecycle and execution to
 * titleBar. Construction ends with invalidateAll, which sets a flag and requests a rebind. A later
 * executeBindings clears the flags and runs the title bar's pending work.
 */
package com.telnolix.retouching.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belratro.common.R;

public class ActivityPhotoBindingImpl extends ActivityPhotoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Twelve slots: 0 is the root, 1 is the included title bar binding, and 2 to 11 are the views
    // with ids listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    // Slot 0 contains one include whose binding goes into slot 1, built from the common module's
    // include_title_bar. That is why R here is the common one and the app's ids are written fully
    // qualified.
    sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
    // Maps each view id to its slot. For example, R.id.imgAdd maps to 7, so bindings[7] becomes
    // the imgAdd argument below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.telnolix.retouching.R.id.tvTitle, 2);
    sViewsWithIds.put(com.telnolix.retouching.R.id.tvQx, 3);
    sViewsWithIds.put(com.telnolix.retouching.R.id.loadingLayout, 4);
    sViewsWithIds.put(com.telnolix.retouching.R.id.refreshLayout, 5);
    sViewsWithIds.put(com.telnolix.retouching.R.id.recycler, 6);
    sViewsWithIds.put(com.telnolix.retouching.R.id.imgAdd, 7);
    sViewsWithIds.put(com.telnolix.retouching.R.id.llBottom, 8);
    sViewsWithIds.put(com.telnolix.retouching.R.id.llDownload, 9);
    sViewsWithIds.put(com.telnolix.retouching.R.id.llShare, 10);
    sViewsWithIds.put(com.telnolix.retouching.R.id.llDelete, 11);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and fills an array of 12 from the two static tables before the
    // private constructor runs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields, matching the single titleBar flag.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (com.belratro.common.widget.LoadingLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
        , (com.belratro.common.databinding.IncludeTitleBarBinding) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag now that mapping has read it.
    this.mboundView0.setTag(null);
    // Registers titleBar as a child so that its changes reach this binding.
    setContainedBinding(this.titleBar);
    // Stores this binding on the root view so later lookups of that view return it.
    setRootTag(root);
    // Schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Flag 0x2 marks a full rebind, and a pending 0x1 is dropped
        // because titleBar is invalidated directly on the next line.
        mDirtyFlags = 0x2L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending work in this binding or in the included title bar both count.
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
    // Stores nothing and reports every variable id as set.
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
            // Local field 0 is titleBar, the one field counted in the constructor.
            return onChangeTitleBar((com.belratro.common.databinding.IncludeTitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBar(com.belratro.common.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
    // field id 0 stands for a change of all properties
    if (fieldId == 0) {
        synchronized(this) {
                // Sets bit 0x1 so that hasPendingBindings reports true until the next
                // executeBindings.
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing before the work lets a change that arrives during execution set the flags
        // again.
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
