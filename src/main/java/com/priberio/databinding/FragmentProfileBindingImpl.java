/*
 * Builds the fragment_profile binding. mapBindings fills a seven-slot array, with the root
 * ScrollView in slot 0 and the picture, label, three text inputs and save button in slots 1 to 6.
 * The constructor passes those slots to the superclass fields, then invalidateAll marks the
 * binding dirty and requests a rebind. Nothing is data-bound, so executeBindings only clears the
 * flag, and hasPendingBindings reports whether it is set.
 */
package com.priberio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priberio.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root ScrollView, which has no id. The ids take slots 1 to 6 in layout
        // order.
        sViewsWithIds.put(R.id.ivProfile, 1);
        sViewsWithIds.put(R.id.tvProfile, 2);
        sViewsWithIds.put(R.id.etFirstName, 3);
        sViewsWithIds.put(R.id.etLastName, 4);
        sViewsWithIds.put(R.id.etPhoneNumber, 5);
        sViewsWithIds.put(R.id.btnSave, 6);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View in_root) {
        // 7 slots: the root plus 6 ids.
        this(bindingComponent, in_root, mapBindings(bindingComponent, in_root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View in_root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. btnSave comes first
        // and takes bindings[6], the three TextInputEditText fields take 3, 4 and 5, then
        // ivProfile takes 1 and tvProfile takes 2.
        super(bindingComponent, in_root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(in_root);
        // Leaves mDirtyFlags at 0x1, so hasPendingBindings is true until the scheduled rebind
        // runs.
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
        // Nothing is stored, and true is returned for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so this always returns false.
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
