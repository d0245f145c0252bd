/*
 * Fills ActivityAddFactBinding by walking the inflated activity_add_fact tree once with
 * mapBindings into an 11-slot array: slot 0 is the root ConstraintLayout, slot 1 the included
 * toolbar binding, slots 2 to 10 the views with ids. The layout declares no variables, so the
 * remaining work is keeping the toolbar binding in step. A dirty-flag long records what needs
 * rebinding; invalidateAll and a toolbar change set bits, and executeBindings clears them and runs
 * the toolbar's pending bindings. The constructor ends with invalidateAll, so a rebind is
 * requested as soon as the binding exists.
 */
package com.priberio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priberio.BR;
import com.priberio.R;

public class ActivityAddFactBindingImpl extends ActivityAddFactBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 slots: the root, one include and nine views with ids, indices 0 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // On the root (index 0), the include named layout_toolbar goes to slot 1 and is inflated
        // from R.layout.layout_toolbar.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        // Maps each view id to the slot mapBindings stores it in; the casts in the private
        // constructor read the same slots, so a change here needs a matching change there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tilCategory, 2);
        sViewsWithIds.put(R.id.etCategory, 3);
        sViewsWithIds.put(R.id.tilSubCategory, 4);
        sViewsWithIds.put(R.id.etSubCategory, 5);
        sViewsWithIds.put(R.id.tilFact, 6);
        sViewsWithIds.put(R.id.etFact, 7);
        sViewsWithIds.put(R.id.ivFact, 8);
        sViewsWithIds.put(R.id.btnSubmit, 9);
        sViewsWithIds.put(R.id.llAdContainer, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAddFactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAddFactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed fields; field 0 is the toolbar binding, handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.priberio.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's plain tag is cleared and setRootTag then stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, above the toolbar's bit 0x1; assigning it
                // replaces any narrower bits already set.
                mDirtyFlags = 0x2L;
        }
        // The invalidation cascades to the toolbar binding before the rebind is requested.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no layout variables, every variableId is accepted and the value ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any dirty bit is set here or the toolbar binding still has its own
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included toolbar sees the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the toolbar binding, is handled; any other id is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((com.priberio.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(LayoutToolbarBinding LayoutToolbar, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets bit 0x1; any specific field id returns
            // false.
            case BR._all: {
                synchronized(this) {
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
            // Flags are cleared under the lock before the toolbar rebinds, so a change arriving
            // during executeBindingsOn sets a new bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutToolbar);
    }
    /**
     * All bits start set; the constructor's invalidateAll then replaces them with 0x2. Either
     * value is nonzero, so the binding counts as pending until executeBindings runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
