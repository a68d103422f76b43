/*
 * Creates the concrete common_header binding by collecting the root and seven id-bearing views in
 * one mapBindings pass and passing them to the abstract parent. No variables or observables are
 * declared, so the only state is one dirty bit. invalidateAll sets the bit and schedules a pass,
 * and executeBindings clears it without touching any view. A containing binding can drive it by
 * calling invalidateAll and hasPendingBindings.
 */
package com.ixvavan.newcode.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvavan.newcode.R;

public class CommonHeaderBindingImpl extends CommonHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so seven ids need an array of 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewBack, 1);
        sViewsWithIds.put(R.id.textViewTitle, 2);
        sViewsWithIds.put(R.id.linearEnd, 3);
        sViewsWithIds.put(R.id.textViewPrint, 4);
        sViewsWithIds.put(R.id.textViewAllOption, 5);
        sViewsWithIds.put(R.id.switchCommonHeader, 6);
        sViewsWithIds.put(R.id.imgCommonCall, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public CommonHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One tree walk fills every slot. For example, switchCommonHeader goes to slot 6, and the
        // constructor passes slot 6 as the fourth parent argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CommonHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 7, 3, 6, 5, 4 and 2, in that order, line up with the parent's alphabetical
        // parameter list.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[7]
            , (LinearLayout) bindings[3]
            , (Switch) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[2]
            );
        // The root's marker tag is cleared and replaced by setRootTag, so lookups from root return
        // this binding.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x1 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock that executeBindings also holds when clearing.
                mDirtyFlags = 0x1L;
        }
        // The pass runs on a later frame, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A containing binding relies on this result when it asks whether the header still has
            // work queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is acknowledged without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change notification never marks this binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Only resets the flag; there are no expressions, so the views keep whatever state callers
        // set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
