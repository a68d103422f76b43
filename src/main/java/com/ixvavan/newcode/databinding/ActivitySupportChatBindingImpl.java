/*
 * Builds the support chat binding and keeps the included header binding in step with it.
 * mapBindings fills eight slots: the LinearLayout root at 0, the header binding at 1 and six
 * id-tagged views at 2 to 7. The header is then registered as a contained binding. Invalidation,
 * pending checks, the lifecycle owner and bind passes are all passed down to the header, so the
 * screen stays pending while either binding is, and one executeBindings pass also runs the
 * header's. Dirty bit 0x1 marks a header change and 0x2 a full invalidation.
 */
package com.ixvavan.newcode.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavan.newcode.R;

/**
 * Concrete binding for activity_support_chat; it has no variables, so binding only clears the dirty
 * flag and runs the included header.
 */
public class ActivitySupportChatBindingImpl extends ActivitySupportChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 8 matches the mapBindings count below; the include sits inside slot 0, is tagged
        // common_header, and its binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"common_header"},
            new int[] {1},
            new int[] {R.layout.common_header});
        sViewsWithIds = new SparseIntArray();
        // Ids start at 2 because slots 0 and 1 are taken by the root and the header.
        sViewsWithIds.put(R.id.progressSupportChat, 2);
        sViewsWithIds.put(R.id.tvDay, 3);
        sViewsWithIds.put(R.id.recyclerSupportChat, 4);
        sViewsWithIds.put(R.id.edMessage, 5);
        sViewsWithIds.put(R.id.imageAttachImage, 6);
        sViewsWithIds.put(R.id.txtSend, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySupportChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySupportChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, local field 0, which onFieldChange treats as the
        // header.
        super(bindingComponent, root, 1
            , (AppCompatEditText) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (CommonHeaderBinding) bindings[1]
            , (ProgressBar) bindings[2]
            , (RecyclerView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[7]
            );
        // Makes this binding the header's container, so rebind requests from the header go through
        // this binding.
        setContainedBinding(this.layoutSupportChatHeader);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit, replacing the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, so both bindings have work pending when the rebind runs.
        layoutSupportChatHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first; when they are clear, the answer depends on
        // the header.
        if (layoutSupportChatHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header observes with the same owner.
        layoutSupportChatHeader.setLifecycleOwner(lifecycleOwner);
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
                // Local field 0 is the header, as reserved by the count passed to the constructor;
                // any other id returns false.
                return onChangeLayoutSupportChatHeader((CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSupportChatHeader(CommonHeaderBinding LayoutSupportChatHeader, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports a change; any other id leaves the flags as they
        // are.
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
        // Runs after this binding's flags are cleared, letting the header apply its own pending
        // bindings in the same pass.
        executeBindingsOn(layoutSupportChatHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSupportChatHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
