/*
 * Assembles the fragment_profile binding from a nineteen-slot array. Slot 0 is the root, slot 1
 * the included common_header binding, and slots 2 to 18 the id-tagged views. The constructor
 * registers the header as a contained binding on local field 0, so its changes come back through
 * onFieldChange and set dirty bit 0x1. Bit 0x2 marks a full invalidation. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on the header, keeping
 * the pair in one state.
 */
package com.ixvavan.newcode.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixvavan.newcode.R;

/**
 * Concrete binding for fragment_profile; the layout has no variables, so binding only clears the
 * dirty flag and runs the included header.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nineteen matches the slot count passed to mapBindings; only slot 0 holds an include.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The header include inside the root lands in slot 1 as a CommonHeaderBinding, not a view.
        sIncludes.setIncludes(0, 
            new String[] {"common_header"},
            new int[] {1},
            new int[] {R.layout.common_header});
        // The ids take slots 2 to 18, after the root and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageProfileStoreDP, 2);
        sViewsWithIds.put(R.id.tvProfileStoreName, 3);
        sViewsWithIds.put(R.id.tvProfileStoreAddress, 4);
        sViewsWithIds.put(R.id.txtEditProfile, 5);
        sViewsWithIds.put(R.id.linearProfileSelectLanguage, 6);
        sViewsWithIds.put(R.id.linearProfileFinance, 7);
        sViewsWithIds.put(R.id.linearProfileHistory, 8);
        sViewsWithIds.put(R.id.linearProfilePages, 9);
        sViewsWithIds.put(R.id.linearProfileFAQ, 10);
        sViewsWithIds.put(R.id.linearProfileChangePass, 11);
        sViewsWithIds.put(R.id.linearProfileNotification, 12);
        sViewsWithIds.put(R.id.linearProfileTheme, 13);
        sViewsWithIds.put(R.id.linearProfileCallForHelp, 14);
        sViewsWithIds.put(R.id.linearProfileChatForHelp, 15);
        sViewsWithIds.put(R.id.linearProfileSignout, 16);
        sViewsWithIds.put(R.id.imagePoweredBy, 17);
        sViewsWithIds.put(R.id.tvVersion, 18);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 1 is for the header. The casts follow the base class's alphabetical
        // parameters, e.g. imagePoweredBy comes from slot 17 and txtEditProfile from slot 5;
        // renumbering a slot without its cast throws ClassCastException.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[17]
            , (AppCompatImageView) bindings[2]
            , (CommonHeaderBinding) bindings[1]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[13]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[5]
            );
        // Registers the header so its notifications arrive through onFieldChange as local field 0.
        setContainedBinding(this.layoutProfileHeader);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings read on the root; setRootTag then puts this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit, invalidates the header and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidation bit is kept; any pending header bit is dropped
                // because a full pass covers it.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, so the next pass rebuilds it as well.
        layoutProfileHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the header makes this binding pending even when its own flags are zero.
        if (layoutProfileHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header follows the same lifecycle owner as this binding.
        layoutProfileHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id counts as set and nothing is stored, since the layout declares no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the header; other local ids fall through to false.
                return onChangeLayoutProfileHeader((CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutProfileHeader(CommonHeaderBinding LayoutProfileHeader, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, which asks the base class for a rebind;
        // other field ids from the header are ignored.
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
            // All bits are cleared at once, since neither bit drives any view update here.
            mDirtyFlags = 0;
        }
        // The header's pending bindings run within this pass, so one executeBindings updates both.
        executeBindingsOn(layoutProfileHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutProfileHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
