/*
 * Fills ActivityHomeBinding from an inflated activity_home tree. mapBindings collects 22 views by
 * tag, include and id into an array, and the private constructor casts each slot to its field in
 * the base constructor's parameter order. The toolbar binding is the only observed field, so its
 * changes, invalidation, lifecycle owner and pending bindings all pass through this binding.
 * mDirtyFlags, guarded by the instance lock, tells whether a pass is pending, and executeBindings
 * only runs the toolbar's bindings.
 */
package com.priberio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priberio.BR;
import com.priberio.R;

/**
 * The layout binds no expressions itself; rebinding only runs the included toolbar.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 22 slots: 0 the DrawerLayout root, 1 the content column tagged "binding_1", 2 the
        // toolbar include, and 3 to 21 the id views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The toolbar is a child of the content column, not of the root, so the include is keyed
        // by slot 1. mapBindings only looks for includes under views it bound by tag.
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar});
        // mapBindings stores the view found with each id at the given slot, so R.id.frame lands in
        // slot 3, which the constructor casts to FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame, 3);
        sViewsWithIds.put(R.id.llAdContainer, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.llHome, 6);
        sViewsWithIds.put(R.id.viewHome, 7);
        sViewsWithIds.put(R.id.tvHome, 8);
        sViewsWithIds.put(R.id.llProfile, 9);
        sViewsWithIds.put(R.id.viewProfile, 10);
        sViewsWithIds.put(R.id.tvProfile, 11);
        sViewsWithIds.put(R.id.llKinWallet, 12);
        sViewsWithIds.put(R.id.viewKinWallet, 13);
        sViewsWithIds.put(R.id.tvKinWallet, 14);
        sViewsWithIds.put(R.id.llEarnKin, 15);
        sViewsWithIds.put(R.id.viewEarnKin, 16);
        sViewsWithIds.put(R.id.tvEarnKin, 17);
        sViewsWithIds.put(R.id.llAddFacts, 18);
        sViewsWithIds.put(R.id.viewAddFacts, 19);
        sViewsWithIds.put(R.id.tvAddFacts, 20);
        sViewsWithIds.put(R.id.tvAppVersion, 21);
    }
    /**
     * The content column has no id, so it is reached only through its tag, and it is used here
     * only to clear that tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 equals the IncludedLayouts size, which is the highest slot, 21, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the base constructor's parameter order, not slot order, so llAddFacts is
     * slot 18 yet fifth in the list, and this list and the base signature must change together.
     */
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the toolbar, with id 0.
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (com.priberio.databinding.LayoutToolbarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ScrollView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[10]
            );
        // Both tagged views get their tags cleared; setRootTag then stores this binding on the
        // root.
        this.drawerLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Called last, once every field is set, it marks the toolbar dirty too and requests the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; 0x1 is reserved for toolbar changes.
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own flags, so it is invalidated separately, otherwise its bindings
        // would not rerun with this one.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * True while either this binding or the toolbar has work, so a pending toolbar pass is visible
     * from here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables are declared, so nothing is stored and every id reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the owner on to the toolbar binding, so both follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 is the toolbar, and any other id returns false, which requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((com.priberio.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(LayoutToolbarBinding LayoutToolbar, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets bit 0x1.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Flags are cleared first, so a toolbar change during the run sets them again, and
     * executeBindingsOn then runs the toolbar's pending bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutToolbar);
    }
    /**
     * Every bit is set at first, and the constructor's invalidateAll replaces this with 0x2 before
     * any pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
