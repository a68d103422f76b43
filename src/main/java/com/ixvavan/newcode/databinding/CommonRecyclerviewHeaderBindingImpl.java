/*
 * Builds the common_recyclerview_header binding around an included common_header binding and keeps
 * the two in step. mapBindings fills five slots, with the include's binding object in slot 1. The
 * constructor registers that child so its changes reach onFieldChange. Two dirty bits hold the
 * state: 0x1 when the header reports a change, and 0x2 for a full invalidation. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on the header, so
 * callers can treat parent and header as one.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvavan.newcode.R;

/**
 * Concrete binding for common_recyclerview_header; it has no variables, so binding only clears the
 * dirty flag and runs the included header.
 */
public class CommonRecyclerviewHeaderBindingImpl extends CommonRecyclerviewHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The five entries match the five binding slots; only the root, slot 0, holds an include.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The common_header include under the root goes into slot 1, so mapBindings stores a
        // CommonHeaderBinding there rather than a view.
        sIncludes.setIncludes(0, 
            new String[] {"common_header"},
            new int[] {1},
            new int[] {R.layout.common_header});
        // Slots 2 to 4 are for the id-tagged views, because slot 1 is taken by the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeToRefreshCommon, 2);
        sViewsWithIds.put(R.id.recyclerViewCommon, 3);
        sViewsWithIds.put(R.id.tvCommon, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public CommonRecyclerviewHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommonRecyclerviewHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves local field 0 for the header binding registered just below.
        super(bindingComponent, root, 1
            , (CommonHeaderBinding) bindings[1]
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[2]
            , (AppCompatTextView) bindings[4]
            );
        // Registers the header as a contained binding so its notifications come back through
        // onFieldChange with local field 0.
        setContainedBinding(this.headerCommonHistory);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit and drops any pending header bit, since a
                // full rebind covers it.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the header as well makes the next pass rebuild it, not just this binding.
        headerCommonHistory.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even when this binding's own flags
        // are clear.
        if (headerCommonHistory.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so both observe on one lifecycle.
        headerCommonHistory.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id is reported as set and nothing is stored, since the layout declares no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the header registered in the constructor; any other id is
                // ignored.
                return onChangeHeaderCommonHistory((CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderCommonHistory(CommonHeaderBinding HeaderCommonHistory, int fieldId) {
        // Only field id 0 sets the header bit and returns true, which tells the base class to
        // schedule a rebind; other field ids from the header change nothing here.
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
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings inside this pass, so one executeBindings call updates
        // both.
        executeBindingsOn(headerCommonHistory);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerCommonHistory
        flag 1 (0x2L): null
    flag mapping end*/
}
