/*
 * Builds the concrete binding for the activity_my_vip2 layout by mapping its inflated tree into a
 * 22-slot array, casting each slot to the field type the abstract parent expects, and keeping a
 * dirty-flag word that marks a pending rebind. The included title bar is the only observed child:
 * invalidation, the pending check, the lifecycle owner and each bind pass are all forwarded to it.
 * The constructor ends with invalidateAll, so the first executeBindings clears the flags and binds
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

public class ActivityMyVip2BindingImpl extends ActivityMyVip2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes include_title_bar, whose binding lands in slot 1; that layout
        // id comes from the imported com.belratro.common R, while the view ids below are qualified
        // with the app package.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        // Assigns slots 2 to 21 to the twenty views with ids, so an array of 22 covers the root,
        // the include and these views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.telnolix.retouching.R.id.llVip, 2);
        sViewsWithIds.put(com.telnolix.retouching.R.id.imgVip, 3);
        sViewsWithIds.put(com.telnolix.retouching.R.id.tvBotVip, 4);
        sViewsWithIds.put(com.telnolix.retouching.R.id.llSvip, 5);
        sViewsWithIds.put(com.telnolix.retouching.R.id.imgSvip, 6);
        sViewsWithIds.put(com.telnolix.retouching.R.id.tvBotSvip, 7);
        sViewsWithIds.put(com.telnolix.retouching.R.id.loadingLayout, 8);
        sViewsWithIds.put(com.telnolix.retouching.R.id.imgLeft, 9);
        sViewsWithIds.put(com.telnolix.retouching.R.id.tvZdxttc, 10);
        sViewsWithIds.put(com.telnolix.retouching.R.id.tvYxq, 11);
        sViewsWithIds.put(com.telnolix.retouching.R.id.tvTc, 12);
        sViewsWithIds.put(com.telnolix.retouching.R.id.recycler, 13);
        sViewsWithIds.put(com.telnolix.retouching.R.id.recycler1, 14);
        sViewsWithIds.put(com.telnolix.retouching.R.id.imgHyqx1, 15);
        sViewsWithIds.put(com.telnolix.retouching.R.id.tvHyqx1, 16);
        sViewsWithIds.put(com.telnolix.retouching.R.id.imgHyqx2, 17);
        sViewsWithIds.put(com.telnolix.retouching.R.id.tvHyqx2, 18);
        sViewsWithIds.put(com.telnolix.retouching.R.id.imgXz, 19);
        sViewsWithIds.put(com.telnolix.retouching.R.id.tvFfxy, 20);
        sViewsWithIds.put(com.telnolix.retouching.R.id.tvFfgm, 21);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * -1L marks every bit dirty until the constructor's invalidateAll replaces it with 0x2L.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyVip2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree once and fills the array by slot, which the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityMyVip2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order, e.g. imgHyqx1 was put at
        // slot 15, so bindings[15] is the first ImageView argument while imgLeft at slot 9 is the
        // third; the 1 is the single local field for the title bar, seen as localFieldId 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.belratro.common.widget.LoadingLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.belratro.common.databinding.IncludeTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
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
            // The lock guards only the read of this object's flags; the child is asked outside it,
            // and either source being dirty makes the result true.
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
        // Only local field 0, the title bar, is observed, so any other id falls through to false
        // and triggers no rebind.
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
                        // Sets bit 0x1 while keeping other bits; returning true tells the caller
                        // that this binding needs a rebind.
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
