/*
 * Fills the home list binding from an inflated view. The static table places the category image,
 * the name and the next arrow in slots 1 to 3, and the root card takes slot 0 of a four-slot array
 * from mapBindings. The constructor hands these to the parent. A single synchronized dirty flag
 * marks a pending rebind. executeBindings clears that flag and sets no view values.
 */
package com.priberio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priberio.R;

public class RowHomeListBindingImpl extends RowHomeListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ivNext gets slot 3 even though the parent takes it before tvCatName, so the constructor
        // must pass bindings[3] for ivNext and bindings[2] for tvCatName.
        sViewsWithIds.put(R.id.ivCatImg, 1);
        sViewsWithIds.put(R.id.tvCatName, 2);
        sViewsWithIds.put(R.id.ivNext, 3);
    }

    public RowHomeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View in_root) {
        this(bindingComponent, in_root, mapBindings(bindingComponent, in_root, 4, sIncludes, sViewsWithIds));
    }
    private RowHomeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View in_root, Object[] bindings) {
        // The casts must match the widget types in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, in_root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the root's tag once mapping has used it, before this binding is stored on the
        // root.
        this.cardView.setTag(null);
        setRootTag(in_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the rebind outside the lock; only the flag write is synchronized.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value.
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
