/*
 * Binds the views of row_category_list, a frame with a category image, a loader, a name and a
 * view-more text, to typed fields, and binds no data. The constructor maps five slots through the
 * id map, hands them to the parent, clears the frame's tag and ties the root to the binding.
 * invalidateAll then only flags a rebind, which executeBindings clears.
 */
package com.priberio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priberio.R;

public class RowCategoryListBindingImpl extends RowCategoryListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root FrameLayout frame, which has no id entry. The ids take slots 1 to 4 in
        // layout order.
        sViewsWithIds.put(R.id.ivCatImg, 1);
        sViewsWithIds.put(R.id.avi2, 2);
        sViewsWithIds.put(R.id.tvCatName, 3);
        sViewsWithIds.put(R.id.tvViewMore, 4);
    }

    public RowCategoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View in_root) {
        // 5 slots: the root plus 4 ids.
        this(bindingComponent, in_root, mapBindings(bindingComponent, in_root, 5, sIncludes, sViewsWithIds));
    }
    private RowCategoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View in_root, Object[] bindings) {
        // The parent lists avi2 first, so the loader comes from slot 2 and the frame from slot 0.
        // The casts fail at construction if the layout's view types change.
        super(bindingComponent, in_root, 0
            , (com.wang.avi.AVLoadingIndicatorView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.frame.setTag(null);
        setRootTag(in_root);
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
        // The value is ignored, and true is returned for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed up is 0, so no
        // change ever asks for a rebind.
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
