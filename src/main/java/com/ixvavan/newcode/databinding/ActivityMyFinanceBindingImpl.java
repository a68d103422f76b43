/*
 * Binds the finance view tree: a header include, a total text view and a RecyclerView. mapBindings
 * fills a 4-slot array that the private constructor casts into the superclass fields. Only the
 * header is observed: its changes set 0x1 in mDirtyFlags and invalidateAll sets 0x2.
 * executeBindings clears the flags and runs the header, and pending checks and the lifecycle owner
 * are passed through to the header.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavan.newcode.R;

/**
 * Concrete binding for activity_my_finance; it has no variables, so binding only clears the dirty
 * flag and runs the included header.
 */
public class ActivityMyFinanceBindingImpl extends ActivityMyFinanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root, header binding, the text view and the list, so 1 + 1 + 2 = 4. The
        // header binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"common_header"},
            new int[] {1},
            new int[] {R.layout.common_header});
        // tvMyEarning takes slot 2 and recyclerMyEarning slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvMyEarning, 2);
        sViewsWithIds.put(R.id.recyclerMyEarning, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMyFinanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMyFinanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot 3 (the list) is passed before
        // slot 2 (the text).
        super(bindingComponent, root, 1
            , (CommonHeaderBinding) bindings[1]
            , (RecyclerView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        // Must come after super, which sets layoutMyEarningHeader.
        setContainedBinding(this.layoutMyEarningHeader);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the tag that mapBindings used to identify the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only 0x2 set and queues the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Without this the header's separate dirty state would not be reset for a full rebind.
        layoutMyEarningHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header's pending work counts for this binding too.
        if (layoutMyEarningHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutMyEarningHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the header that setContainedBinding registered.
                return onChangeLayoutMyEarningHeader((CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutMyEarningHeader(CommonHeaderBinding LayoutMyEarningHeader, int fieldId) {
        // Field id 0 marks a whole-object change; flag 0 is set and true asks for a rebind, while
        // other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags first keeps changes raised during the header's execution.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutMyEarningHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutMyEarningHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
