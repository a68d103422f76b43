/*
 * Gives typed access to the views of the activity_order_details layout, plus the factory methods
 * that create or attach that layout. Each public final field holds one view, or the nested binding
 * of the included header, and a subclass constructor passes it in once, so the reference stays
 * fixed for the binding's life. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with the activity_order_details layout id, and every bind overload ends in ViewDataBinding.bind
 * with the same id. The overloads that take no component fill it from
 * DataBindingUtil.getDefaultComponent(). Callers use inflate to build a new view tree and bind
 * when the tree already exists.
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavan.newcode.R;

/**
 * Binding for activity_order_details: an included header, the store, order facts, items, images,
 * bill rows and the status buttons.
 */
public abstract class ActivityOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageTaxDetails;

  @NonNull
  public final AppCompatImageView imgStore;

  /**
   * This is a nested binding for the included common_header, not a plain view. Its own fields
   * reach the header's views, and the subclass forwards invalidation, pending checks and the
   * lifecycle owner to it.
   */
  @NonNull
  public final CommonHeaderBinding layoutOrderDetailsHeader;

  @NonNull
  public final LinearLayout layoutPackagingCharge;

  @NonNull
  public final LinearLayout linearDiscount;

  @NonNull
  public final LinearLayout linearOrderDetails;

  @NonNull
  public final LinearLayout linearOrderStatus;

  @NonNull
  public final LinearLayout llConvinceCharges;

  @NonNull
  public final LinearLayout llDriverTips;

  @NonNull
  public final LinearLayout llOrderWallet;

  @NonNull
  public final LinearLayout llUploadImage;

  @NonNull
  public final LinearLayout lvNotes;

  @NonNull
  public final RecyclerView recyclerOrderItems;

  @NonNull
  public final RecyclerView rvUploadImage;

  @NonNull
  public final AppCompatTextView textTitleDriverTip;

  @NonNull
  public final AppCompatTextView tvOrderCancel;

  @NonNull
  public final AppCompatTextView tvOrderConform;

  @NonNull
  public final AppCompatTextView txtConvinceCharge;

  @NonNull
  public final AppCompatTextView txtDeliveryAddress;

  @NonNull
  public final AppCompatTextView txtDeliveryCharge;

  @NonNull
  public final AppCompatTextView txtDeliveryType;

  @NonNull
  public final AppCompatTextView txtDiscountAmount;

  @NonNull
  public final AppCompatTextView txtDriverTip;

  @NonNull
  public final AppCompatTextView txtOrderId;

  @NonNull
  public final AppCompatTextView txtOrderInfo;

  @NonNull
  public final AppCompatTextView txtOrderTaxTitle;

  @NonNull
  public final AppCompatTextView txtOrderWallet;

  @NonNull
  public final AppCompatTextView txtPackagingCharge;

  @NonNull
  public final AppCompatTextView txtPaymentMode;

  @NonNull
  public final AppCompatTextView txtPlacedDate;

  @NonNull
  public final AppCompatTextView txtServiceFee;

  @NonNull
  public final AppCompatTextView txtStoreCuisines;

  @NonNull
  public final AppCompatTextView txtStoreName;

  @NonNull
  public final AppCompatTextView txtSubTotal;

  @NonNull
  public final AppCompatTextView txtTotalPaid;

  /**
   * Only subclasses call this, passing views already looked up in the inflated tree.
   * _localFieldCount goes to ViewDataBinding to size its set of observed fields; the Impl passes
   * 1, for the header binding. Many parameters share a type, so a swapped argument still compiles
   * but puts a view into the wrong field; the order must match the subclass's slot casts exactly.
   */
  protected ActivityOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageTaxDetails, AppCompatImageView imgStore,
      CommonHeaderBinding layoutOrderDetailsHeader, LinearLayout layoutPackagingCharge,
      LinearLayout linearDiscount, LinearLayout linearOrderDetails, LinearLayout linearOrderStatus,
      LinearLayout llConvinceCharges, LinearLayout llDriverTips, LinearLayout llOrderWallet,
      LinearLayout llUploadImage, LinearLayout lvNotes, RecyclerView recyclerOrderItems,
      RecyclerView rvUploadImage, AppCompatTextView textTitleDriverTip,
      AppCompatTextView tvOrderCancel, AppCompatTextView tvOrderConform,
      AppCompatTextView txtConvinceCharge, AppCompatTextView txtDeliveryAddress,
      AppCompatTextView txtDeliveryCharge, AppCompatTextView txtDeliveryType,
      AppCompatTextView txtDiscountAmount, AppCompatTextView txtDriverTip,
      AppCompatTextView txtOrderId, AppCompatTextView txtOrderInfo,
      AppCompatTextView txtOrderTaxTitle, AppCompatTextView txtOrderWallet,
      AppCompatTextView txtPackagingCharge, AppCompatTextView txtPaymentMode,
      AppCompatTextView txtPlacedDate, AppCompatTextView txtServiceFee,
      AppCompatTextView txtStoreCuisines, AppCompatTextView txtStoreName,
      AppCompatTextView txtSubTotal, AppCompatTextView txtTotalPaid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageTaxDetails = imageTaxDetails;
    this.imgStore = imgStore;
    this.layoutOrderDetailsHeader = layoutOrderDetailsHeader;
    this.layoutPackagingCharge = layoutPackagingCharge;
    this.linearDiscount = linearDiscount;
    this.linearOrderDetails = linearOrderDetails;
    this.linearOrderStatus = linearOrderStatus;
    this.llConvinceCharges = llConvinceCharges;
    this.llDriverTips = llDriverTips;
    this.llOrderWallet = llOrderWallet;
    this.llUploadImage = llUploadImage;
    this.lvNotes = lvNotes;
    this.recyclerOrderItems = recyclerOrderItems;
    this.rvUploadImage = rvUploadImage;
    this.textTitleDriverTip = textTitleDriverTip;
    this.tvOrderCancel = tvOrderCancel;
    this.tvOrderConform = tvOrderConform;
    this.txtConvinceCharge = txtConvinceCharge;
    this.txtDeliveryAddress = txtDeliveryAddress;
    this.txtDeliveryCharge = txtDeliveryCharge;
    this.txtDeliveryType = txtDeliveryType;
    this.txtDiscountAmount = txtDiscountAmount;
    this.txtDriverTip = txtDriverTip;
    this.txtOrderId = txtOrderId;
    this.txtOrderInfo = txtOrderInfo;
    this.txtOrderTaxTitle = txtOrderTaxTitle;
    this.txtOrderWallet = txtOrderWallet;
    this.txtPackagingCharge = txtPackagingCharge;
    this.txtPaymentMode = txtPaymentMode;
    this.txtPlacedDate = txtPlacedDate;
    this.txtServiceFee = txtServiceFee;
    this.txtStoreCuisines = txtStoreCuisines;
    this.txtStoreName = txtStoreName;
    this.txtSubTotal = txtSubTotal;
    this.txtTotalPaid = txtTotalPaid;
  }

  /**
   * Inflates a new activity_order_details tree with the default binding component. If attachToRoot
   * is false, root only supplies layout parameters, and the caller must add the returned binding's
   * root view itself.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_order_details, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false for attaching, so the new tree is detached and the caller must
   * place getRoot() itself, for example with setContentView.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_order_details, null, false, component);
  }

  /**
   * Use this for a view tree that was already inflated from activity_order_details; the view
   * passed in should be that layout's root.
   */
  public static ActivityOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on ViewDataBinding.bind building the binding class that is registered for
    // this layout id.
    return (ActivityOrderDetailsBinding)bind(component, view, R.layout.activity_order_details);
  }
}
