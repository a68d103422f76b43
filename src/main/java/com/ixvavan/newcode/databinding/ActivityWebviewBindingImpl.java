/*
 * Builds the web screen binding. mapBindings fills three slots: the LinearLayout root at 0, the
 * header binding at 1 and the WebView at 2, and the header is then registered as a contained
 * binding. Invalidation, pending checks, the lifecycle owner and each bind pass are passed on to
 * the header, so the screen counts as pending while the header is. Dirty bit 0x1 marks a header
 * change and 0x2 a full invalidation; executeBindings clears both and then runs the header.
 */
package com.ixvavan.newcode.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixvavan.newcode.R;

/**
 * Concrete binding for activity_webview; it has no variables, so binding only clears the dirty flag
 * and runs the included header.
 */
public class ActivityWebviewBindingImpl extends ActivityWebviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the include inside slot 0 is tagged common_header and stored at slot 1 with
        // layout common_header.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"common_header"},
            new int[] {1},
            new int[] {R.layout.common_header});
        sViewsWithIds = new SparseIntArray();
        // Slot 2, the one left after the root and the header.
        sViewsWithIds.put(R.id.webViewCommon, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: local field 0, the header.
        super(bindingComponent, root, 1
            , (CommonHeaderBinding) bindings[1]
            , (WebView) bindings[2]
            );
        // Ties the header to this binding so its rebind requests are handled here.
        setContainedBinding(this.headerWebView);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the header as well means its views are bound again in the next pass.
        headerWebView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With this binding's flags clear, the header's pending state decides the answer.
        if (headerWebView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header uses the same lifecycle owner.
        headerWebView.setLifecycleOwner(lifecycleOwner);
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
                return onChangeLayoutWebViewHeader((CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutWebViewHeader(CommonHeaderBinding LayoutWebViewHeader, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; any other id returns false with the flags
        // unchanged.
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
        // After this binding's flags are reset, the header's pending bindings run in the same
        // pass.
        executeBindingsOn(headerWebView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerWebView
        flag 1 (0x2L): null
    flag mapping end*/
}
