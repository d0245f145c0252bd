/*
 * Connects an inflated fact-detail row layout to typed view fields. The static id table tells the
 * library's mapBindings which slot of a seven-slot array each found view goes into, and the
 * private constructor casts those slots into the parent's fields. The only state is one dirty flag
 * in mDirtyFlags, read and written while synchronized on the instance. invalidateAll sets the flag
 * and requests a rebind, and executeBindings clears it without touching any view.
 */
package com.priberio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priberio.R;

public class RowFactDetailBindingImpl extends RowFactDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Values are slots in the bindings array. Slot 0 is kept for the root view, so the six ids
        // fill slots 1 to 6; for example, R.id.speedDial lands in bindings[6].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clDetail, 1);
        sViewsWithIds.put(R.id.ivFact, 2);
        sViewsWithIds.put(R.id.frame, 3);
        sViewsWithIds.put(R.id.tvFact, 4);
        sViewsWithIds.put(R.id.loader, 5);
        sViewsWithIds.put(R.id.speedDial, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public RowFactDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View in_root) {
        // The count 7 must be at least one more than the largest slot used in sViewsWithIds, since
        // slot 0 also needs room.
        this(bindingComponent, in_root, mapBindings(bindingComponent, in_root, 7, sIncludes, sViewsWithIds));
    }
    private RowFactDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View in_root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: bindings[3] (frame) is
        // passed before bindings[2] (ivFact), and bindings[4] (tvFact) comes last.
        super(bindingComponent, in_root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[5]
            , (com.leinardi.android.speeddial.SpeedDialView) bindings[6]
            , (com.github.jivimberg.library.AutoResizeTextView) bindings[4]
            );
        // The root FrameLayout is held only here and never set in the parent.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(in_root);
        // Leaves the binding dirty, so the first frame runs executeBindings and hasPendingBindings
        // reports true until then.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
