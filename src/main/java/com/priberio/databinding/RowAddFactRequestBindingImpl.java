/*
 * Binds the views of row_add_fact_request, a card with an image, category, fact and status texts
 * and an accept or decline pair, to typed fields, and binds no data. The constructor fills an
 * eight-slot array from the id map, passes the views to the parent, clears the card's tag and
 * marks the binding dirty. The dirty flag only tells whether a rebind is pending.
 */
package com.priberio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priberio.R;

public class RowAddFactRequestBindingImpl extends RowAddFactRequestBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root CardView cvMain, which has no id entry. The ids take slots 1 to 7 in
        // layout order.
        sViewsWithIds.put(R.id.ivFact, 1);
        sViewsWithIds.put(R.id.tvCategory, 2);
        sViewsWithIds.put(R.id.tvFact, 3);
        sViewsWithIds.put(R.id.tvStatus, 4);
        sViewsWithIds.put(R.id.llAcceptDecline, 5);
        sViewsWithIds.put(R.id.tvAccept, 6);
        sViewsWithIds.put(R.id.tvDecline, 7);
    }

    public RowAddFactRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View in_root) {
        // 8 slots: the root plus 7 ids.
        this(bindingComponent, in_root, mapBindings(bindingComponent, in_root, 8, sIncludes, sViewsWithIds));
    }
    private RowAddFactRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View in_root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order: cvMain is slot 0,
        // llAcceptDecline slot 5, tvAccept slot 6, tvCategory slot 2, tvDecline slot 7, tvFact
        // slot 3 and tvStatus slot 4. A wrong index fails the cast only when the view types
        // differ, so two text views could be swapped without an error.
        super(bindingComponent, in_root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.cvMain.setTag(null);
        setRootTag(in_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 marks a rebind as needed and replaces the all-ones start value, so
                // hasPendingBindings is true until executeBindings runs.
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
        // Nothing is bound, so a rebind only resets the dirty flags to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
