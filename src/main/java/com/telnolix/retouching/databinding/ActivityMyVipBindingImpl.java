/*
 * Builds the concrete binding for the activity_my_vip layout by mapping its inflated tree into a
 * six-slot array, handing the typed views to the abstract parent and tracking a dirty-flag word
 * for pending rebinds. Invalidation, the pending check, the lifecycle owner and each bind pass are
 * forwarded to the included title bar, the only observed child. The constructor ends with
 * invalidateAll, so the first executeBindings clears the flags and binds the title bar.
 */
package com.telnolix.retouching.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belratro.common.R;

public class ActivityMyVipBindingImpl extends ActivityMyVipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes include_title_bar, whose binding lands in slot 1; that layout
        // id comes from the imported com.belratro.common R, while the view ids below are qualified
        // with the app package.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        // Assigns slots 2 to 5 to the four views with ids, so an array of 6 covers the root, the
        // include and these views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.telnolix.retouching.R.id.loadingLayout, 2);
        sViewsWithIds.put(com.telnolix.retouching.R.id.refreshLayout, 3);
        sViewsWithIds.put(com.telnolix.retouching.R.id.recycler, 4);
        sViewsWithIds.put(com.telnolix.retouching.R.id.llBottom, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * -1L marks every bit dirty until the constructor's invalidateAll replaces it with 0x2L.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMyVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, e.g. llBottom was put at slot 5, so
        // bindings[5] is the first argument; the 1 is the single local field for the title bar,
        // seen as localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (com.belratro.common.widget.LoadingLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.belratro.common.databinding.IncludeTitleBarBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag that the mapping step read from the root ConstraintLayout.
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
                        // Sets bit 0x1 while keeping other bits; returning true asks for a rebind.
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
