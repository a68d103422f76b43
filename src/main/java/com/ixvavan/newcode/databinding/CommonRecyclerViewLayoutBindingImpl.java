/*
 * Builds the concrete binding for common_recycler_view_layout, which embeds common_header as an
 * include. mapBindings creates the nested CommonHeaderBinding in slot 1 from the include table and
 * fills slots 2 to 4 from the id table. The constructor then registers the header as local field
 * 0, so its change notifications reach onFieldChange. Dirty state uses two bits: 0x1 for a header
 * change and 0x2 for a full invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on the header, so the two bindings stay in step.
 */
package com.ixvavan.newcode.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavan.newcode.R;

public class CommonRecyclerViewLayoutBindingImpl extends CommonRecyclerViewLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in total: 0 is the root, 1 is the included header, and 2 to 4 are the
        // id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The first argument 0 says the include sits under the root view in slot 0. Its binding is
        // inflated from common_header and stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_header"},
            new int[] {1},
            new int[] {R.layout.common_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerCommon, 2);
        sViewsWithIds.put(R.id.linearNoResultFound, 3);
        sViewsWithIds.put(R.id.tvNoResultFound, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public CommonRecyclerViewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommonRecyclerViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setContainedBinding
        // fills next.
        super(bindingComponent, root, 1
            , (CommonHeaderBinding) bindings[1]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[2]
            , (AppCompatTextView) bindings[4]
            );
        // Registers the header as local field 0 and records this binding as its container. Without
        // this, header changes would never arrive as onFieldChange(0, ...).
        setContainedBinding(this.layoutCommonHeader);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; the full invalidation
                // already covers the header.
                mDirtyFlags = 0x2L;
        }
        // Cascades to the header, so a full rebind here also rebinds the nested layout.
        layoutCommonHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, so a caller checking this binding
        // sees the whole tree.
        if (layoutCommonHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so both bindings share one lifecycle.
        layoutCommonHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the header registered in the constructor; no other local field ids exist, so
        // they fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCommonHeader((CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCommonHeader(CommonHeaderBinding LayoutCommonHeader, int fieldId) {
        // field id 0 stands for "all fields changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in 0x1 and keeps any pending invalidation. For example, flags of 0x2
                    // become 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to one specific header field is ignored, since this layout reads nothing from
        // the header.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the header runs, so a change raised during the header's
            // pass sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs the header's own pending bindings as part of this pass; this layout has no
        // expressions of its own.
        executeBindingsOn(layoutCommonHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutCommonHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
