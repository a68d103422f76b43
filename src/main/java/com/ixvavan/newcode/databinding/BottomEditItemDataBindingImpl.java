/*
 * Builds the edit-item sheet binding from its view tree. mapBindings fills eight slots, the
 * LinearLayout root at 0 and the seven id-tagged views at 1 to 7, and the private constructor
 * casts them into the parent's fields. Whether a bind pass is due is one bit guarded by this
 * object's lock. executeBindings clears that bit and changes no view.
 */
package com.ixvavan.newcode.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvavan.newcode.R;

/**
 * Concrete binding for bottom_edit_item_data; it has no variables, so binding only clears the dirty
 * flag.
 */
public class BottomEditItemDataBindingImpl extends BottomEditItemDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The casts below follow these slot numbers; for example etMenuItemPrice at 4 and
        // etMenuItemQty at 6 feed the first two.
        sViewsWithIds.put(R.id.imgEditMenuItemClose, 1);
        sViewsWithIds.put(R.id.linearMenuItemPrice, 2);
        sViewsWithIds.put(R.id.tvMenuItemCurrency, 3);
        sViewsWithIds.put(R.id.etMenuItemPrice, 4);
        sViewsWithIds.put(R.id.linearMenuItemQty, 5);
        sViewsWithIds.put(R.id.etMenuItemQty, 6);
        sViewsWithIds.put(R.id.tvEditItemSave, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public BottomEditItemDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BottomEditItemDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; onFieldChange returns false for any id.
        super(bindingComponent, root, 0
            , (AppCompatEditText) bindings[4]
            , (AppCompatEditText) bindings[6]
            , (AppCompatImageView) bindings[1]
            , (LinearLayoutCompat) bindings[2]
            , (LinearLayoutCompat) bindings[5]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[3]
            );
        // The root is kept privately; its lookup tag is cleared and this binding is recorded on it
        // before the first invalidation.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 0x1, replacing the all-ones starting value, and then asks for a
                // rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings runs.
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
            // Clearing the bit is the whole bind pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
