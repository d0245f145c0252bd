/*
 * Concrete binding for fragment_earn_kin whose work is keeping the included row_fact_detail
 * binding in step with it. The constructor maps three views, passes the row and tvError to the
 * parent constructor and invalidates everything. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also forward to the row. onFieldChange routes a BR._all change on local
 * field 0 to bit 0x1, and executeBindings clears the flags and then runs the row's pending
 * bindings.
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
 * Has no expressions of its own; rebinding runs the included fact row.
 */
public class FragmentEarnKinBindingImpl extends FragmentEarnKinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 root, 1 the row_fact_detail include, 2 tvError.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits directly under the root, which is why its parent index is 0.
        sIncludes.setIncludes(0, 
            new String[] {"row_fact_detail"},
            new int[] {1},
            new int[] {R.layout.row_fact_detail});
        sViewsWithIds = new SparseIntArray();
        // tvError is a plain view with an id, so it is found by id and placed in slot 2.
        sViewsWithIds.put(R.id.tvError, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentEarnKinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a three-element array by index. The
        // include's root is bound into slot 1 as a RowFactDetailBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentEarnKinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the fact row, with id 0.
        super(bindingComponent, root, 1
            , (com.priberio.databinding.RowFactDetailBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings read, leaving the plain tag free for app code.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind call returns it instead of creating
        // another.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; 0x1 flags fact-row changes.
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own dirty flags, so it is invalidated explicitly.
        rowFactDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row's own pending work counts, so a clean parent with a dirty row still reports
        // true.
        if (rowFactDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the row uses the same lifecycle owner as this binding.
        rowFactDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field id 0 is the fact row, matching the count of 1 passed to the base
                // constructor.
                return onChangeRowFactDetail((com.priberio.databinding.RowFactDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowFactDetail(RowFactDetailBinding RowFactDetail, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base class to schedule a rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the row runs, so a change reported during the row's rebind
            // sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the row's pending bindings now, inside this rebind pass.
        executeBindingsOn(rowFactDetail);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
