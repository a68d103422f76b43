/*
 * Builds the concrete binding for activity_otp_verification from an 8-slot mapping of the inflated
 * tree. With no layout variables, its only observed field is the included header at local field id
 * 0. A change in the header sets dirty bit 0x1. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all pass through to the header. executeBindings clears the flags under the
 * instance lock and then runs only the header's pending bindings.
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
 * Concrete binding for activity_otp_verification; it has no variables, so binding only clears the
 * dirty flag and runs the included header.
 */
public class ActivityOtpVerificationBindingImpl extends ActivityOtpVerificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 8 slots: 0 is the root, 1 is the header's binding, and 2 to 7 are the views given ids
        // below. The same count goes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"common_header"},
            new int[] {1},
            new int[] {R.layout.common_header});
        // Each id's slot must match the index cast for it in the private constructor; for example,
        // R.id.pinView is in slot 4 and becomes the AppCompatEditText field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageLogo, 2);
        sViewsWithIds.put(R.id.textAppName, 3);
        sViewsWithIds.put(R.id.pinView, 4);
        sViewsWithIds.put(R.id.textViewTimer, 5);
        sViewsWithIds.put(R.id.textViewPAIResendCode, 6);
        sViewsWithIds.put(R.id.tvVerify, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityOtpVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityOtpVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the header as the single observed field. Slot order follows the parent's
        // parameter order, not the slot numbers: slot 6 goes to textViewPAIResendCode before slot
        // 5 goes to textViewTimer.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[2]
            , (CommonHeaderBinding) bindings[1]
            , (AppCompatEditText) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[7]
            );
        // Makes this binding the header's container, so the header's rebind requests go through
        // this binding.
        setContainedBinding(this.layoutOTPVerifyHeader);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag with no variable behind it; it only ensures a pass runs.
                mDirtyFlags = 0x2L;
        }
        layoutOTPVerifyHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header's pending work is reported here because executeBindings runs it.
        if (layoutOTPVerifyHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutOTPVerifyHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables to store, true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the header. Any other local id returns false and causes no
                // rebind.
                return onChangeLayoutOTPVerifyHeader((CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutOTPVerifyHeader(CommonHeaderBinding LayoutOTPVerifyHeader, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true to request a rebind; other field ids are
        // ignored.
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
            // Clearing before the header runs lets a change that arrives mid-pass set a new bit
            // rather than be wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutOTPVerifyHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutOTPVerifyHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
