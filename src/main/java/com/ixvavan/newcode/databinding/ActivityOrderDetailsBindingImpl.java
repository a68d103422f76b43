/*
 * Builds the concrete binding for activity_order_details. It walks the inflated tree once to fill
 * 36 slots and hands the slots, cast to their types, to the parent constructor. The layout
 * declares no variables, so the only observed field is the included header binding, at local field
 * id 0. A change there sets a dirty bit, and invalidateAll and hasPendingBindings also reach into
 * the header. executeBindings only clears the flags and runs the header's pending work. Every read
 * or write of mDirtyFlags holds the instance lock.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavan.newcode.R;

/**
 * Concrete binding for activity_order_details; it has no variables, so binding only clears the
 * dirty flag and runs the included header.
 */
public class ActivityOrderDetailsBindingImpl extends ActivityOrderDetailsBinding {

    /**
     * Describes the one include: the root, slot 0, holds a common_header include whose binding is
     * stored in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 36 is the slot count: slot 0 is the root, slot 1 the header, and slots 2 to 35 the views
        // listed below. It must equal the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(0, 
            new String[] {"common_header"},
            new int[] {1},
            new int[] {R.layout.common_header});
        // Maps each view id to its slot so that mapBindings can place views that carry ids; for
        // example, R.id.tvOrderConform ends up in slot 35.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearOrderDetails, 2);
        sViewsWithIds.put(R.id.imgStore, 3);
        sViewsWithIds.put(R.id.txtStoreName, 4);
        sViewsWithIds.put(R.id.txtStoreCuisines, 5);
        sViewsWithIds.put(R.id.txtOrderId, 6);
        sViewsWithIds.put(R.id.txtPlacedDate, 7);
        sViewsWithIds.put(R.id.txtDeliveryType, 8);
        sViewsWithIds.put(R.id.txtPaymentMode, 9);
        sViewsWithIds.put(R.id.txtDeliveryAddress, 10);
        sViewsWithIds.put(R.id.lvNotes, 11);
        sViewsWithIds.put(R.id.txtOrderInfo, 12);
        sViewsWithIds.put(R.id.recyclerOrderItems, 13);
        sViewsWithIds.put(R.id.llUploadImage, 14);
        sViewsWithIds.put(R.id.rvUploadImage, 15);
        sViewsWithIds.put(R.id.txtSubTotal, 16);
        sViewsWithIds.put(R.id.txtOrderTaxTitle, 17);
        sViewsWithIds.put(R.id.imageTaxDetails, 18);
        sViewsWithIds.put(R.id.txtServiceFee, 19);
        sViewsWithIds.put(R.id.txtDeliveryCharge, 20);
        sViewsWithIds.put(R.id.layoutPackagingCharge, 21);
        sViewsWithIds.put(R.id.txtPackagingCharge, 22);
        sViewsWithIds.put(R.id.linearDiscount, 23);
        sViewsWithIds.put(R.id.txtDiscountAmount, 24);
        sViewsWithIds.put(R.id.llConvinceCharges, 25);
        sViewsWithIds.put(R.id.txtConvinceCharge, 26);
        sViewsWithIds.put(R.id.llDriverTips, 27);
        sViewsWithIds.put(R.id.textTitleDriverTip, 28);
        sViewsWithIds.put(R.id.txtDriverTip, 29);
        sViewsWithIds.put(R.id.llOrderWallet, 30);
        sViewsWithIds.put(R.id.txtOrderWallet, 31);
        sViewsWithIds.put(R.id.txtTotalPaid, 32);
        sViewsWithIds.put(R.id.linearOrderStatus, 33);
        sViewsWithIds.put(R.id.tvOrderCancel, 34);
        sViewsWithIds.put(R.id.tvOrderConform, 35);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * mapBindings walks root and returns a 36-entry Object array, indexed as sIncludes and
     * sViewsWithIds lay out. The private constructor then unpacks that array.
     */
    public ActivityOrderDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, covering only the header. Each slot is cast in the
        // parent's parameter order, so the indexes must match sViewsWithIds; for example, slot 18
        // is imageTaxDetails and slot 3 is imgStore.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[18]
            , (AppCompatImageView) bindings[3]
            , (CommonHeaderBinding) bindings[1]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[33]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[30]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[11]
            , (RecyclerView) bindings[13]
            , (RecyclerView) bindings[15]
            , (AppCompatTextView) bindings[28]
            , (AppCompatTextView) bindings[34]
            , (AppCompatTextView) bindings[35]
            , (AppCompatTextView) bindings[26]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[24]
            , (AppCompatTextView) bindings[29]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[31]
            , (AppCompatTextView) bindings[22]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[32]
            );
        // Makes this binding the container of the header, so the header's rebind requests go
        // through this binding.
        setContainedBinding(this.layoutOrderDetailsHeader);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on that view finds it instead of
        // mapping again.
        setRootTag(root);
        // Marks this binding dirty and schedules the first binding pass; the header is invalidated
        // along with it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 has no variable behind it. Setting it alone is enough to make
                // hasPendingBindings report true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        // The header must be invalidated too, because executeBindings only runs what the header
        // already has pending.
        layoutOrderDetailsHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the header counts as pending here, because executeBindings is what runs
        // it.
        if (layoutOrderDetailsHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The header gets the same owner, so any lifecycle-aware data it observes follows this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutOrderDetailsHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so nothing is stored and true is returned for any
        // variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header binding, the one field counted in the constructor. Any other
        // id returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutOrderDetailsHeader((CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutOrderDetailsHeader(CommonHeaderBinding LayoutOrderDetailsHeader, int fieldId) {
        // Only field id 0 sets bit 0x1, and returning true asks for a rebind. If the 0x2 bit is
        // still set from invalidateAll, the flags become 0x3; after executeBindings they are 0
        // again.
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
            // Flags are cleared before the header runs, so a change that arrives during
            // executeBindingsOn sets a new bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings, if it has any.
        executeBindingsOn(layoutOrderDetailsHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutOrderDetailsHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
