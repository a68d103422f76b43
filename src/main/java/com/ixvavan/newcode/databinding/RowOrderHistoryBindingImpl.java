/*
 * Implements the order history row binding by mapping seven identified views into slots of one
 * array and passing them to the parent. The divider slot is wrapped in its own
 * CommonDividerBinding before the parent sees it. State is one dirty bit guarded by this object's
 * lock. invalidateAll sets it and requests a rebind, and executeBindings clears it without
 * updating any view, since the layout declares no variables.
 */
package com.ixvavan.newcode.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvavan.newcode.R;

/**
 * Concrete binding for row_order_history; the layout has no variables, so binding only clears the
 * dirty flag.
 */
public class RowOrderHistoryBindingImpl extends RowOrderHistoryBinding {

    /**
     * Null: the divider is found through its id below rather than through an included-layout
     * table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 holds the divider's root view; slot 0 is taken by the row root, so the mapped
        // array needs eight entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewHistoryItem, 1);
        sViewsWithIds.put(R.id.tvHistoryHeader, 2);
        sViewsWithIds.put(R.id.viewHistoryHeader, 3);
        sViewsWithIds.put(R.id.linearHistoryItem, 4);
        sViewsWithIds.put(R.id.tvHistoryOrderId, 5);
        sViewsWithIds.put(R.id.tvHistoryOrderPayment, 6);
        sViewsWithIds.put(R.id.tvHistoryOrderAmount, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public RowOrderHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 covers the root in slot 0 plus slots 1 to 7 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowOrderHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the table: slot 4 is linearHistoryItem, 2 tvHistoryHeader, 7 amount, 5 id,
        // 6 payment and 3 the header view. Slot 1 is wrapped with CommonDividerBinding.bind only
        // when mapping found it, and otherwise null is passed.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (View) bindings[3]
            , bindings[1] != null ? CommonDividerBinding.bind((View) bindings[1]) : null
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag from the root after mapping has used it.
        this.mboundView0.setTag(null);
        // Marks the root as owned by this binding so later binds of the same view find it.
        setRootTag(root);
        // Called last so the first rebind is scheduled only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only defined flag; this overwrites the field's all-ones initial
                // value.
                mDirtyFlags = 0x1L;
        }
        // Requests that executeBindings run later rather than inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks like the writers do, so the dirty check is consistent across threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, any id is accepted and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is reset; the nested divider binding is not executed from here.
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
