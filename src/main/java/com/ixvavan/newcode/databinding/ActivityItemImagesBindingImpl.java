/*
 * Binds the item-images view tree: a header include plus a pager and its page indicator.
 * mapBindings places these into a 4-slot array that the private constructor casts into the
 * superclass fields. One observed field, the header, sets 0x1 in mDirtyFlags when it changes, and
 * invalidateAll sets 0x2. executeBindings clears the flags and runs the header, while pending
 * checks and the lifecycle owner are forwarded to it.
 */
package com.ixvavan.newcode.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import com.ixvavan.newcode.R;

/**
 * Concrete binding for activity_item_images; it has no variables, so binding only clears the dirty
 * flag and runs the included header.
 */
public class ActivityItemImagesBindingImpl extends ActivityItemImagesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root, header binding, pager and indicator, so 1 + 1 + 2 = 4. The header's
        // binding is stored at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"common_header"},
            new int[] {1},
            new int[] {R.layout.common_header});
        // viewPagerImages goes to slot 2 and pageIndicatorView to slot 3, which matches the casts
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPagerImages, 2);
        sViewsWithIds.put(R.id.pageIndicatorView, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityItemImagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityItemImagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, so bindings[3] is passed before
        // bindings[2].
        super(bindingComponent, root, 1
            , (CommonHeaderBinding) bindings[1]
            , (PageIndicatorView) bindings[3]
            , (ViewPager) bindings[2]
            );
        // Needs the header field, which is only set once super returns.
        setContainedBinding(this.headerItemImage);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the marker tag that mapBindings read to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 and queues the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the header as well, since it keeps separate dirty state.
        headerItemImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header's pending state is folded into this answer.
        if (headerItemImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerItemImage.setLifecycleOwner(lifecycleOwner);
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
                // The object here is the header binding that setContainedBinding registered as
                // local field 0.
                return onChangeHeaderItemImage((CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderItemImage(CommonHeaderBinding HeaderItemImage, int fieldId) {
        // Field id 0, a whole-object change, sets flag 0 and returns true so a rebind follows; any
        // other id is ignored.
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
            // Resetting the flags before the header runs keeps a change made during execution from
            // being wiped out.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerItemImage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerItemImage
        flag 1 (0x2L): null
    flag mapping end*/
}
