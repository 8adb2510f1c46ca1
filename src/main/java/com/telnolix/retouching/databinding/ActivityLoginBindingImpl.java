/*
 * Locates activity_login's eleven id-bearing views in one mapBindings pass and passes them, cast
 * to their types, to the parent constructor in a fixed order. Twelve slots are used: slot 0 is the
 * root LinearLayout, the rest follow the id map built in the static block. A single dirty bit
 * records whether a rebind is pending, and since nothing is bound, executeBindings only clears it.
 */
package com.telnolix.retouching.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for activity_login. It binds no expressions; it only holds the views.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.telnolix.retouching.R.id.editCode, 1);
    sViewsWithIds.put(com.telnolix.retouching.R.id.editPassword, 2);
    sViewsWithIds.put(com.telnolix.retouching.R.id.editPhone, 3);
    sViewsWithIds.put(com.telnolix.retouching.R.id.editUsername, 4);
    sViewsWithIds.put(com.telnolix.retouching.R.id.imgSelect, 5);
    // Each id gets a slot; llRegister, for example, gets 6, and the private constructor casts
    // bindings[6] to LinearLayout and passes it as the sixth view.
    sViewsWithIds.put(com.telnolix.retouching.R.id.llRegister, 6);
    sViewsWithIds.put(com.telnolix.retouching.R.id.tvLogin, 7);
    sViewsWithIds.put(com.telnolix.retouching.R.id.tvPasslogin, 8);
    sViewsWithIds.put(com.telnolix.retouching.R.id.tvSendCode, 9);
    sViewsWithIds.put(com.telnolix.retouching.R.id.tvYhsc, 10);
    sViewsWithIds.put(com.telnolix.retouching.R.id.tvYsxy, 11);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared here and setRootTag then records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // mDirtyFlags has all bits set from its initializer at this point; invalidateAll replaces that
    // with 0x1L and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Keeps nothing and reports true for any variable id, since this binding holds no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Taken under this binding's lock like the other reads and writes of the flags in its methods;
    // afterwards hasPendingBindings returns false.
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
