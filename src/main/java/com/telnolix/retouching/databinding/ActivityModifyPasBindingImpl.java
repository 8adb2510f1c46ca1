/*
 * Builds the concrete binding for the activity_modify_pas layout by mapping the inflated tree into
 * a nine-slot array, handing the typed views to the abstract parent and keeping a dirty-flag word
 * that says whether a rebind is pending. The included title bar is the only observed child, so
 * invalidation, the pending check, the lifecycle owner and each bind pass are forwarded to it. The
 * constructor finishes with invalidateAll, so the first executeBindings clears the flags and binds
 * the title bar.
 */
package com.telnolix.retouching.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belratro.common.R;

public class ActivityModifyPasBindingImpl extends ActivityModifyPasBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes include_title_bar, whose binding lands in slot 1; that layout
        // id comes from the imported com.belratro.common R, while the view ids below are qualified
        // with the app package.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        // Assigns slots 2 to 8 to the seven views with ids, so an array of 9 covers the root, the
        // include and these views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.telnolix.retouching.R.id.editPhone, 2);
        sViewsWithIds.put(com.telnolix.retouching.R.id.llCode, 3);
        sViewsWithIds.put(com.telnolix.retouching.R.id.editCode, 4);
        sViewsWithIds.put(com.telnolix.retouching.R.id.tvSendCode, 5);
        sViewsWithIds.put(com.telnolix.retouching.R.id.editPassword, 6);
        sViewsWithIds.put(com.telnolix.retouching.R.id.editPassword2, 7);
        sViewsWithIds.put(com.telnolix.retouching.R.id.tvOk, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1L marks every bit dirty until the constructor's invalidateAll replaces it with 0x2L.
     */
    private long mDirtyFlags = -1L;

    public ActivityModifyPasBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityModifyPasBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot chosen in sViewsWithIds, e.g. editPhone was put at slot 2, so
        // bindings[2] becomes the fourth EditText argument; the 1 is the single local field for
        // the title bar, seen as localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.belratro.common.databinding.IncludeTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that the mapping step read from the root view.
        this.mboundView0.setTag(null);
        // Runs after super has stored titleBar, linking the child binding to this one.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Must come last, because it calls titleBar.invalidateAll and requestRebind, which need
        // the child and the root tag in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since a full invalidation covers any pending title bar
                // bit.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock guards only the read of this object's flags; the child is asked outside it.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the parent and the included binding on the same lifecycle owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.belratro.common.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.belratro.common.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // any property of the included title bar changed
            case 0: {
                synchronized(this) {
                        // Returning true tells the caller that this binding now needs a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child is bound, so a change raised while
            // executeBindingsOn runs sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    // this layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
        flag mapping end*/
}
