/*
 * Fills ActivityFactDetailBinding from one mapBindings pass over the activity_fact_detail tree
 * into an 8-slot array: slot 0 is the root ConstraintLayout, slots 1 and 2 the included
 * row_fact_detail and layout_back bindings, and slots 3 to 7 the views with ids. With no layout
 * variables, its only state is a dirty-flag long with one bit per include (0x1 row, 0x2 back) and
 * 0x4 for a full invalidation. invalidateAll and the change handlers set bits, and executeBindings
 * clears them and rebinds both includes in order.
 */
package com.priberio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priberio.BR;
import com.priberio.R;

public class ActivityFactDetailBindingImpl extends ActivityFactDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 8 slots: the root, two includes and five views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Names pair by position with the slots and layouts: row_fact_detail goes to slot 1,
        // layout_back to slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"row_fact_detail", "layout_back"},
            new int[] {1, 2},
            new int[] {R.layout.row_fact_detail, R.layout.layout_back});
        // Ids map to slots 3 to 7; the private constructor's casts read these same indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llAcceptDecline, 3);
        sViewsWithIds.put(R.id.tvDecline, 4);
        sViewsWithIds.put(R.id.tvAccept, 5);
        sViewsWithIds.put(R.id.tvStatus, 6);
        sViewsWithIds.put(R.id.llAdContainer, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFactDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFactDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: 0 is rowFactDetail, 1 is layoutBack. Arguments follow the
        // alphabetical order of the field names, not slot order, so layoutBack comes first yet
        // reads slot 2.
        super(bindingComponent, root, 2
            , (com.priberio.databinding.LayoutBackBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (com.priberio.databinding.RowFactDetailBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits above the include bits 0x1 and 0x2 and marks a full invalidation.
                mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated, row first, before the rebind is requested.
        rowFactDetail.invalidateAll();
        layoutBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's flags first, then each include; returns true on the first one
            // with pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rowFactDetail.hasPendingBindings()) {
            return true;
        }
        if (layoutBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rowFactDetail.setLifecycleOwner(lifecycleOwner);
        layoutBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 maps to the row binding, field 1 to the back binding; for example the back
        // binding reporting BR._all sets bit 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeRowFactDetail((com.priberio.databinding.RowFactDetailBinding) object, fieldId);
            case 1 :
                return onChangeLayoutBack((com.priberio.databinding.LayoutBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowFactDetail(RowFactDetailBinding RowFactDetail, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Row binding changes own bit 0x1.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutBack(LayoutBackBinding LayoutBack, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Back binding changes own bit 0x2.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the includes rebind, so changes raised meanwhile set
            // new bits.
            mDirtyFlags = 0;
        }
        // The row binding runs before the back binding, in the same order as sIncludes.
        executeBindingsOn(rowFactDetail);
        executeBindingsOn(layoutBack);
    }
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x4; nonzero until
     * executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
