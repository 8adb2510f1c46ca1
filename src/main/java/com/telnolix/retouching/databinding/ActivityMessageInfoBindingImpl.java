/*
 * Builds the activity_message_info binding from a 3-slot array: slot 0 is the root LinearLayout,
 * slot 1 the included title-bar binding, and slot 2 the RecyclerView. Two dirty bits are kept. Bit
 * 0 (0x1) is set when the title bar reports a change, and bit 1 (0x2) is set by invalidateAll.
 * Invalidation, pending-binding checks, the lifecycle owner and binding execution are all passed
 * on to the title bar, so parent and child stay in step.
 */
package com.telnolix.retouching.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belratro.common.R;

/**
 * Concrete binding for activity_message_info. Its only bound content is the included title bar.
 */
public class ActivityMessageInfoBindingImpl extends ActivityMessageInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized 3, like the bindings array. Entry 0 says the include sits inside the root in slot 0
    // and takes slot 1. Its layout comes from include_title_bar in the imported common R.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
    sViewsWithIds = new SparseIntArray();
    // The RecyclerView takes slot 2, right after the include's slot 1.
    sViewsWithIds.put(com.telnolix.retouching.R.id.recycler, 2);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityMessageInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityMessageInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count. The title bar is the one watched field and has id 0 in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.belratro.common.databinding.IncludeTitleBarBinding) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the title bar as a child binding. This must come after super() has set titleBar
    // and before invalidateAll, which calls into it.
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 1 alone. Bit 0 is only set from onChangeTitleBar.
        mDirtyFlags = 0x2L;
    }
    // Also invalidates the child, so both are rebound on the next pass.
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work if the child has any, even when this binding's own flags are clear.
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the child the same owner, so it observes with the same lifecycle as the parent.
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field id 0 is the title bar, matching the count of 1 given to the constructor. Any
    // other id reports no change.
    switch (localFieldId) {
        case 0 :
            return onChangeTitleBar((com.belratro.common.databinding.IncludeTitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBar(com.belratro.common.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
    // Only field id 0 sets bit 0. Other ids return false and leave the flags unchanged.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs the title bar's pending bindings within this same pass, after this binding's flags are
    // cleared.
    executeBindingsOn(titleBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleBar
      flag 1 (0x2L): null
    flag mapping end*/
}
