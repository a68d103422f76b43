/*
 * Builds the change-password binding from an inflated tree and tracks what still needs rebinding.
 * The public constructor walks the tree once with mapBindings, filling a six-slot array with the
 * root, the included header binding and four views found by id; the private constructor unpacks
 * it. A single long of dirty flags, guarded by synchronizing on this, records pending work.
 * invalidateAll and header changes set bits; executeBindings clears them and passes the work on to
 * the header. Lifecycle owner and pending checks are forwarded to the header, so the two behave as
 * one binding.
 */
package com.ixvavan.newcode.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixvavan.newcode.R;

/**
 * Concrete binding for activity_change_password; it has no variables, so binding only clears the
 * dirty flag and runs the included header.
 */
public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the header, 2 to 5 the ids below; mapBindings receives the
        // same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Inside the view in slot 0, the include of common_header is placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_header"},
            new int[] {1},
            new int[] {R.layout.common_header});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot the private constructor reads, e.g. tvChangePassword lands in
        // bindings[5].
        sViewsWithIds.put(R.id.edChangePasswordCurrent, 2);
        sViewsWithIds.put(R.id.edChangePasswordNew, 3);
        sViewsWithIds.put(R.id.edChangePasswordRepeatNew, 4);
        sViewsWithIds.put(R.id.tvChangePassword, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, for the header; the arguments follow the base constructor's order,
        // not slot order, so bindings[1] is passed fourth.
        super(bindingComponent, root, 1
            , (AppCompatEditText) bindings[2]
            , (AppCompatEditText) bindings[3]
            , (AppCompatEditText) bindings[4]
            , (CommonHeaderBinding) bindings[1]
            , (AppCompatTextView) bindings[5]
            );
        // Registers the header as observed field 0, so its changes reach onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.layoutChangePasswordCommonHeader);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root; setRootTag then keeps this
        // binding on the root view so it can be looked up from it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Construction ends with a full rebind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-binding flag in the mapping below; plain assignment also drops
                // the header bit, which a full rebind covers.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, so both rebind in the same pass.
        layoutChangePasswordCommonHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, because the header keeps its own flags.
        if (layoutChangePasswordCommonHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutChangePasswordCommonHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and true comes back for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutChangePasswordCommonHeader((CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutChangePasswordCommonHeader(CommonHeaderBinding LayoutChangePasswordCommonHeader, int fieldId) {
        // fieldId 0 means the whole header changed; any other field id returns false and no rebind
        // is requested.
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
            // Flags are cleared before the header runs, so a change that arrives during this pass
            // sets a bit again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutChangePasswordCommonHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutChangePasswordCommonHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
