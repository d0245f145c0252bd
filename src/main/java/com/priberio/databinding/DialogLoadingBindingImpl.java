/*
 * Builds the dialog_loading binding by mapping the root LinearLayout and two id views into a
 * three-slot array. The progress indicator and message text go to the parent's public fields, and
 * the root is kept here. Construction clears the root tag, binds the root and calls invalidateAll,
 * leaving one rebind pending. That rebind has nothing to evaluate and only resets mDirtyFlags.
 */
package com.priberio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priberio.R;

public class DialogLoadingBindingImpl extends DialogLoadingBinding  {

    /**
     * No included layouts are mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root LinearLayout, which has no id. The ids take slots 1 to 2 in layout
        // order.
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.tvMessage, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View in_root) {
        // 3 slots: the root plus 2 ids.
        this(bindingComponent, in_root, mapBindings(bindingComponent, in_root, 3, sIncludes, sViewsWithIds));
    }
    private DialogLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View in_root, Object[] bindings) {
        // The local field count of 0 matches onFieldChange, which watches nothing. progressBar
        // comes from slot 1 and tvMessage from slot 2; a different view type at either id fails
        // its cast.
        super(bindingComponent, in_root, 0
            , (com.wang.avi.AVLoadingIndicatorView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Must follow the root's setTag(null), which clears the layout tag this call then replaces
        // with the binding link.
        setRootTag(in_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is pending; 1 lasts until executeBindings resets it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, false after.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and keeps nothing, yet reports true.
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
