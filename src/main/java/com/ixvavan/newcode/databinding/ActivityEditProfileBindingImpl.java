/*
 * Connects the edit-profile view tree to its binding fields. The static tables tell mapBindings
 * which slot of an 11-entry array each view or the included header goes into, and the private
 * constructor casts those slots into the superclass fields. One observed field, the header
 * binding, is tracked in mDirtyFlags: a header change sets 0x1, invalidateAll sets 0x2, and
 * executeBindings clears both before running the header's own bindings. Pending-work checks and
 * the lifecycle owner are passed on to the header, so the two behave as one unit.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixvavan.newcode.R;

/**
 * Concrete binding for activity_edit_profile; it has no variables, so binding only clears the dirty
 * flag and runs the included header.
 */
public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 1 for the root LinearLayout, 1 for the header binding and 9 for the id'd
        // views, so 1 + 1 + 9 = 11. setIncludes says the view in slot 0 holds a common_header
        // include whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"common_header"},
            new int[] {1},
            new int[] {R.layout.common_header});
        // Maps each view id to its array slot; for example, edEditProfileEmail lands in
        // bindings[6] and tvEditProfileSave in bindings[10].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageEditProfileDriverDP, 2);
        sViewsWithIds.put(R.id.etEditProfileStoreName, 3);
        sViewsWithIds.put(R.id.etEditProfileOwnerName, 4);
        sViewsWithIds.put(R.id.etEditProfileStoreNumber, 5);
        sViewsWithIds.put(R.id.edEditProfileEmail, 6);
        sViewsWithIds.put(R.id.tvEditProfileCountryCode, 7);
        sViewsWithIds.put(R.id.tvEditProfileOwnerNumber, 8);
        sViewsWithIds.put(R.id.tvEditProfileChangeNumber, 9);
        sViewsWithIds.put(R.id.tvEditProfileSave, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityEditProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the array using both tables, and the filled array
        // is then handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is only the header. Its local id 0
        // is the case that onFieldChange switches on.
        super(bindingComponent, root, 1
            , (AppCompatEditText) bindings[6]
            , (AppCompatEditText) bindings[4]
            , (AppCompatEditText) bindings[3]
            , (AppCompatEditText) bindings[5]
            , (AppCompatImageView) bindings[2]
            , (CommonHeaderBinding) bindings[1]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[10]
            );
        // Links the header to this binding as its container. It has to follow super, because
        // layoutEditProfileHeader is only assigned there.
        setContainedBinding(this.layoutEditProfileHeader);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on root so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. That is harmless here,
                // because executeBindings always runs the header anyway.
                mDirtyFlags = 0x2L;
        }
        // Without this call the header's own dirty state would stay untouched and its views would
        // not be refreshed.
        layoutEditProfileHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutEditProfileHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutEditProfileHeader.setLifecycleOwner(lifecycleOwner);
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
                return onChangeLayoutEditProfileHeader((CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutEditProfileHeader(CommonHeaderBinding LayoutEditProfileHeader, int fieldId) {
        // Field id 0 is the id the library uses for a change to the whole object. Setting flag 0
        // and returning true makes the library request a rebind; any other field id is ignored.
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
            // The flags are cleared under the lock before any work, so a change that arrives while
            // the header executes sets fresh bits and causes another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutEditProfileHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutEditProfileHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
