/*
 * Connects the registration layout's view tree to its abstract binding and handles rebinding,
 * which here only concerns the included title bar. The constructor maps the tree into 11 slots,
 * passes them up, tags the root and calls invalidateAll. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this binding's dirty flags and then forward to
 * titleBar. A change in titleBar arrives through onFieldChange and sets bit 0x1.
 */
package com.telnolix.retouching.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belratro.common.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eleven slots: 0 is the root LinearLayout, 1 is the title bar binding, and 2 to 10 are the
    // id-mapped views.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // The include under slot 0 fills slot 1 from the common module's include_title_bar, which is
    // why this file imports the common R.
    sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
    // For example, R.id.editPhone maps to 2, so bindings[2] becomes the editPhone argument, the
    // fourth EditText in the parent constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.telnolix.retouching.R.id.editPhone, 2);
    sViewsWithIds.put(com.telnolix.retouching.R.id.editCode, 3);
    sViewsWithIds.put(com.telnolix.retouching.R.id.tvSendCode, 4);
    sViewsWithIds.put(com.telnolix.retouching.R.id.editPassword, 5);
    sViewsWithIds.put(com.telnolix.retouching.R.id.editPassword2, 6);
    sViewsWithIds.put(com.telnolix.retouching.R.id.tvRegister, 7);
    sViewsWithIds.put(com.telnolix.retouching.R.id.imgSelect, 8);
    sViewsWithIds.put(com.telnolix.retouching.R.id.tvYhsc, 9);
    sViewsWithIds.put(com.telnolix.retouching.R.id.tvYsxy, 10);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array of 11 must be filled before the private constructor reads from it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field, titleBar, matches flag 0x1.
    super(bindingComponent, root, 1
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[8]
        , (com.belratro.common.databinding.IncludeTitleBarBinding) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the tag that mapping used to recognise the root.
    this.mboundView0.setTag(null);
    // Links titleBar as a child so its changes reach this binding.
    setContainedBinding(this.titleBar);
    // Stores the binding on root so that a later bind of the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all flags with 0x2, the full-rebind bit; titleBar gets its own invalidation
        // next.
        mDirtyFlags = 0x2L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Own flags are read under the lock, then the child is asked.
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
    // Holds no variables, so every id is reported as set without being stored.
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
            // Only local field 0, titleBar, is tracked; any other id returns false.
            return onChangeTitleBar((com.belratro.common.databinding.IncludeTitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBar(com.belratro.common.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
    // field id 0 stands for a change of all properties
    if (fieldId == 0) {
        synchronized(this) {
                // Bit 0x1 keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Flags are reset first, so a change made while the title bar executes sets them again.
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
