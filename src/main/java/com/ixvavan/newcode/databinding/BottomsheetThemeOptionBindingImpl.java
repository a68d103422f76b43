/*
 * Creates the concrete bottomsheet_theme_option binding. mapBindings collects the root and four
 * id-bearing views into a five-slot array, and the private constructor hands them to the abstract
 * parent in its parameter order. No variables or observables exist, so a single dirty bit is all
 * the state: invalidateAll raises it and schedules a pass, and executeBindings only lowers it.
 */
package com.ixvavan.newcode.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavan.newcode.R;

public class BottomsheetThemeOptionBindingImpl extends BottomsheetThemeOptionBinding {

    /**
     * Null since the layout has no includes to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are array indices for mapBindings, and slot 0 is the root. With four ids,
        // the array needs 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSupportTitle, 1);
        sViewsWithIds.put(R.id.viewSupportTitle, 2);
        sViewsWithIds.put(R.id.bottomSheetSupportList, 3);
        sViewsWithIds.put(R.id.tvButtonApply, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public BottomsheetThemeOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One traversal fills the array. For example, the view with id tvButtonApply goes to slot
        // 4, and the constructor passes slot 4 as the second parent argument, so it becomes the
        // tvButtonApply field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BottomsheetThemeOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: 3, 4, 1 and 2 map to the list, button, title
        // and title view.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (AppCompatButton) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (View) bindings[2]
            );
        // Slot 0 is the root. Its marker tag is cleared, and setRootTag then ties this binding to
        // root for later lookups.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the all-ones field initializer and overwrites it with 0x1, queuing the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only defined flag, written under the same lock that executeBindings
                // uses to clear it.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame rather than calling it synchronously.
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
        // There are no variables to hold, so any id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requires a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; the views are never modified by this binding.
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
