/*
 * Builds the concrete binding for bottom_print_options by locating the five id-bearing views in
 * one pass over the inflated tree and passing them to the abstract parent's constructor. The
 * layout has no variables and no observable fields. The only state is therefore one dirty bit:
 * invalidateAll sets it and executeBindings clears it, and no view is ever written to.
 */
package com.ixvavan.newcode.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvavan.newcode.R;

public class BottomPrintOptionsBindingImpl extends BottomPrintOptionsBinding {

    /**
     * Null because this layout declares no include entries for mapBindings to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root,
        // which is why mapBindings is asked for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSunmidivider, 1);
        sViewsWithIds.put(R.id.border, 2);
        sViewsWithIds.put(R.id.tvSunmiPrint, 3);
        sViewsWithIds.put(R.id.tvAForPrint, 4);
        sViewsWithIds.put(R.id.tvThermalPrint, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public BottomPrintOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and fills the slots. For example, the view
        // with id border lands in slot 2, which the private constructor wraps as the border field,
        // and tvAForPrint lands in slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BottomPrintOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // the divider includes are plain view bindings, so they arrive as views
        super(bindingComponent, root, 0
            , bindings[2] != null ? CommonDividerBinding.bind((View) bindings[2]) : null
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , bindings[1] != null ? CommonDividerBinding.bind((View) bindings[1]) : null
            , (AppCompatTextView) bindings[5]
            );
        // Clears the layout marker tag that mapBindings read from the root. setRootTag then stores
        // this binding on root, so later lookups from that view return this instance.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By this point the all-ones field initializer has already run after super returned;
        // invalidateAll replaces it with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout defines. The lock is the same one
                // executeBindings takes, so a concurrent clear cannot interleave with this write.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it now.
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
        // There are no layout variables, so nothing is stored and every id is reported as
        // accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no observable is registered, so no change can arrive to mark
        // dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Only clears the flag. There are no expressions to evaluate, so a rebind leaves every
        // view as it is.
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
