/*
 * Shows one order's details to the vendor and lets them advance its status, cancel it, print it or
 * call the customer. onCreate reads the order id and optional status data from the intent, creates
 * the presenter and asks it for the order. setOrderDetails, the view-contract callback, stores the
 * order in mOrderObj, fills every section of the screen and then picks the action buttons from the
 * status key in mOrderCountData. Most click handlers read mOrderObj, so they rely on
 * setOrderDetails having run first. After a status change, onStatusUpdate returns to the dashboard
 * and clears the task.
 */
package com.ixvavan.newcode.ui.orderdetails

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.OnItemClick
import com.ixvavan.newcode.commonclass.OrderDetailsMainModel.OrderDetailsResult
import com.ixvavan.newcode.commonclass.OrderDetailsMainModel.OrderDetailsResult.ImageData
import com.ixvavan.newcode.commonclass.TimeUtils
import com.ixvavan.newcode.databinding.ActivityOrderDetailsBinding
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.ui.dashboard.DashboardActivity
import com.ixvavan.newcode.ui.order.model.OrderCountData
import com.ixvavan.newcode.ui.orderdetails.adapter.DocumentImageAdapter
import com.ixvavan.newcode.ui.orderdetails.bottomsheet.PrintOptionsBottomSheet
import com.ixvavan.newcode.ui.restaurantItemShow.RestaurantItemsShowActivity
import com.ixvavan.newcode.summiprinterutils.SunmiPrintXHelper
import com.ixvavan.newcode.utility.checkStringValue
import com.ixvavan.newcode.utility.generateRoundCornerPlaceholder
import com.ixvavan.newcode.utility.gone
import com.ixvavan.newcode.utility.setSafeOnClickListener
import com.ixvavan.newcode.utility.visible
import com.ixvavan.newcode.utility.visibleIf
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

class OrderDetailsActivity : BaseActivity(), OrderDetailsContract.OrderDetailsView {
    private lateinit var mBinding: ActivityOrderDetailsBinding
    private lateinit var mPresenter: OrderDetailsContract.OrderDetailsPresenter
    private lateinit var dependenciesProvider: DependenciesProvider
    /**
     * Stays empty when the caller passes no "orderId" extra; it is used both for the header title
     * and for the details request.
     */
    private var orderId: String = ""

    /**
     * Null until setOrderDetails runs; the confirm, cancel, print, call and tax-balloon handlers
     * all read it.
     */
    internal var mOrderObj: OrderDetailsResult? = null

    /**
     * Status data passed by the caller, null when absent. Null hides the whole status bar in
     * setButtonUI, and its statusKey decides which action the confirm button performs.
     */
    private var mOrderCountData: OrderCountData? = null
    /**
     * Order matters: the binding must exist before initDependency writes the tax title, and
     * orderId must be read before initDependency requests the order and before initHeader shows
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_details)
        getIntentData()
        initDependency()
        initHeader()
        setListener()
    }

    private fun getIntentData() {
        orderId = intent.getStringExtra("orderId").orEmpty()
        // Null when the caller sent no status data, which puts the screen in read-only mode.
        mOrderCountData = intent.getParcelableExtra("orderCountData")

    }

    private fun initDependency() {
        dependenciesProvider = DependenciesProvider.getInstance()
        mPresenter = OrderDetailsPresenter(this, dependenciesProvider)
        // The tax row title uses the first terminology entry's tax_name and falls back to the
        // generic tax string when it is missing.
        if (dependenciesProvider.settingModel != null) {
            mBinding.txtOrderTaxTitle.text = checkStringValue(dependenciesProvider.settingModel!!.terminology?.get(0)?.tax_name,resources.getString(R.string.tax))
        }

        // Sent last, once the presenter exists; its result comes back through setOrderDetails.
        mPresenter.getOrderDetails(orderId)
    }

    private fun initHeader() {
        mBinding.layoutOrderDetailsHeader.textViewTitle.text = resources.getString(R.string.order_id, orderId)
    }

    private fun setListener() {
        mBinding.layoutOrderDetailsHeader.imageViewBack.setOnClickListener { onBackPressed() }

        mBinding.tvOrderCancel.setOnClickListener {
            openCancelDialog()
        }

        // When the status is ReadyToServe, only Pickup or Takeaway orders are marked delivered
        // here, and a Delivery order does nothing. Any other status hands the order and count data
        // to editOrderStatus. Nothing happens before the order has loaded.
        mBinding.tvOrderConform.setOnClickListener {
            mOrderObj?.let {
                if (checkStringValue(mOrderCountData?.statusKey,"")
                        .equals("ReadyToServe", true)){
                    // Ready orders are marked delivered here only for pickup / takeaway
                    if (it.delivery_pickup_types.equals("Pickup", true) || it.delivery_pickup_types.equals(
                            "Takeaway", true)){
                        mPresenter.orderDelivered(it.order_id!!)
                    }
                }else{
                    mPresenter.editOrderStatus(it,mOrderCountData)
                }
            }
        }

        // The print sheet is built with the order id. Its callback ignores the position and value
        // it receives and always prints the merchant copy of the whole loaded order.
        mBinding.layoutOrderDetailsHeader.textViewPrint.setSafeOnClickListener{
            val mActionBottomDialog = PrintOptionsBottomSheet.newInstance(this,mOrderObj?.order_id!!,object :OnItemClick<String>{
                @SuppressLint("MissingPermission")
                override fun onItemClick(position: Int, model: String) {
                    SunmiPrintXHelper.instance.printMerchantCopy(this@OrderDetailsActivity,mOrderObj!!)

                }

            })
            mActionBottomDialog.isCancelable = true
            mActionBottomDialog.show(supportFragmentManager, PrintOptionsBottomSheet.TAG)
        }


        mBinding.layoutOrderDetailsHeader.imgCommonCall.setSafeOnClickListener {
            // Dials the order's mobile number, or an empty string when there is none.
            AppUtils.makeCall(checkStringValue(mOrderObj?.mobile_number,""), this)
        }

        mBinding.imageTaxDetails.setSafeOnClickListener {
            openBallonTipFunction()
        }



    }

    /**
     * Builds a title-less, cancelable dialog that asks for a cancellation reason. The window
     * background is made transparent so the layout's own background shape shows, and the window is
     * stretched to full width and centred.
     */
    private fun openCancelDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_cancel_reason_second)
        val window = dialog.window!!

        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // The current attributes are copied first so that only width, height and gravity change
        // and the other window settings are kept.
        val wlp = WindowManager.LayoutParams()
        wlp.copyFrom(window.attributes)
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        wlp.gravity = Gravity.CENTER
        window.attributes = wlp

        // These ids must exist in dialog_cancel_reason_second, or the non-null assertions throw
        // when the dialog opens.
        val edReason: AppCompatEditText = dialog.findViewById(R.id.edDialogReason)!!
        val tvOK: AppCompatTextView = dialog.findViewById(R.id.tvOK)!!
        val tvCancel: AppCompatTextView = dialog.findViewById(R.id.tvCancel)!!

        tvCancel.setSafeOnClickListener { dialog.dismiss() }
        // An empty reason shows a validation message and keeps the dialog open. Otherwise the
        // order is cancelled with the raw text, so a reason of only spaces is accepted. The dialog
        // closes even when no order has loaded.
        tvOK.setSafeOnClickListener {
            when {
                edReason.editableText.toString().isEmpty() -> {
                    showMessage(R.string.validationEnterReason)
                }

                else -> {
                    if (mOrderObj != null) {
                        mPresenter.cancelOrder(mOrderObj!!, edReason.editableText.toString())
                    }
                    dialog.dismiss()
                }
            }
        }
        dialog.show()
    }

    /**
     * Runs when the order arrives. It must store mOrderObj before setButtonUI and the later rows
     * read it.
     */
    override fun setOrderDetails(orderData: OrderDetailsResult) {
        mOrderObj = orderData
        mBinding.linearOrderDetails.visible()

        // The same rounded placeholder is used while loading and on error, and the image is
        // centre-cropped and then rounded by AppUtils.IMAGE_CORNER.
        Glide.with(this)
            .load(orderData.restaurant_image)
            .apply(
                RequestOptions().centerCrop()
                    .placeholder(generateRoundCornerPlaceholder(mBinding.root.context))
                    .transform(CenterCrop(), RoundedCorners(AppUtils.IMAGE_CORNER))
                    .error(generateRoundCornerPlaceholder(mBinding.root.context))
                    .priority(Priority.HIGH)
            )
            .into(mBinding.imgStore)

        mBinding.txtStoreName.text =checkStringValue(orderData.restaurant_name,"")


        // Null cuisine names are dropped before joining, so ["Thai", null, "Indian"] becomes
        // "Thai, Indian".
        mBinding.txtStoreCuisines.text = TextUtils.join(", ", orderData.cuisine_name.filterNotNull())


        mBinding.recyclerOrderItems.run {
            layoutManager = LinearLayoutManager(this@OrderDetailsActivity)
            // Tapping an item opens RestaurantItemsShowActivity with the item's name and the item
            // model itself as extras.
            adapter = OrderItemAdapter(
                this@OrderDetailsActivity,
                orderData.restaurant_item_details,
                object : OnItemClick<OrderDetailsResult.RestaurantItemDetail> {
                    override fun onItemClick(position: Int, model: OrderDetailsResult.RestaurantItemDetail) {
                        val intent = Intent(this@OrderDetailsActivity, RestaurantItemsShowActivity::class.java)
                        intent.putExtra("itemName", model.restaurant_menu_item_name)
                        intent.putExtra("item", model)
                        startActivity(intent)
                    }
                }
            )
        }
        // Missing amounts are shown as "0" with the currency format.
        mBinding.txtSubTotal.text = AppUtils.getAmountWithCurrency(checkStringValue(orderData.sub_total,"0"))
        mBinding.txtServiceFee.text = AppUtils.getAmountWithCurrency(checkStringValue(orderData.service_fee,"0"))
        mBinding.txtDeliveryCharge.text = AppUtils.getAmountWithCurrency(checkStringValue(orderData.delivery_fee,"0"))

        // The discount row is hidden when the discount parses to zero, so "0.00" becomes 0f and
        // the row hides, while "12.5" shows it.
        if (checkStringValue(orderData.discount_price,"0")
                .toFloat() == 0f
        ) {
            mBinding.linearDiscount.gone()
        }else{
            mBinding.linearDiscount.visible()
        }

        // The packaging row is shown only for a positive charge, but its text is set either way.
        mBinding.layoutPackagingCharge.visibleIf(checkStringValue(orderData.packaging_charge,"0").toDouble() > 0.0)


        mBinding.txtPackagingCharge.text = AppUtils.getAmountWithCurrency(checkStringValue(orderData.packaging_charge,"0").toDouble())

        // The one-argument checkStringValue gives a Boolean here, and the notes block is shown
        // only when it passes.
        if (checkStringValue(orderData.notes)) {
            mBinding.lvNotes.visible()
            mBinding.txtOrderInfo.text = orderData.notes
        } else {
            mBinding.lvNotes.gone()
        }
        // The discount is shown as a deduction with a leading "- ".
        mBinding.txtDiscountAmount.text =
            "- ${AppUtils.getAmountWithCurrency(checkStringValue(orderData.discount_price,"0"))}"
        // "Total paid" shows remaining_amount, not the sub total.
        mBinding.txtTotalPaid.text =AppUtils.getAmountWithCurrency(checkStringValue(orderData.remaining_amount,"0"))


        mBinding.txtOrderId.text = "#${orderData.order_id}"
        mBinding.txtPlacedDate.text = TimeUtils.getOrderPlace(orderData.order_date)

        // A future date is appended only when it is present and is not the all-zero timestamp,
        // giving, for example, "Delivery, <formatted date>". Otherwise nothing is appended.
        val deliveryOrPickup = if (checkStringValue(orderData.future_delivery_date) && !orderData.future_delivery_date.equals("0000-00-00 00:00:00",true)) ", " + TimeUtils.getOrderPlace(
            orderData.future_delivery_date
        ) else ""
        // Any type other than "Delivery", including Takeaway, is labelled as pickup.
        mBinding.txtDeliveryType.text = if (orderData.delivery_pickup_types.equals("Delivery",true)) resources.getString(R.string.delivery) + deliveryOrPickup else resources.getString(R.string.pickup) + deliveryOrPickup

        // Any method other than Online or Wallet, compared case-insensitively, is shown as cash on
        // delivery.
        mBinding.txtPaymentMode.text = if (orderData.payment_method.equals("Online",true)) resources.getString(R.string.online) else if (orderData.payment_method.equals("Wallet",true)) resources.getString(R.string.wallet)else resources.getString(R.string.cash_on_delivery)

        // An address is shown only for delivery orders, and " - " is shown otherwise.
        if (orderData.delivery_pickup_types.equals("Delivery",true)) {
            mBinding.txtDeliveryAddress.text = checkStringValue(orderData.delivery_address,"")
        } else {
            mBinding.txtDeliveryAddress.text =" - "
        }

        // Called only after mOrderObj is set, because the ReadyToServe branch asserts it is
        // non-null.
        setButtonUI()

        // The upload section stays in its layout default when there are no images. Tapping one
        // opens ItemImagesActivity with the full list, cast to an ArrayList for the parcelable
        // extra, and the tapped position.
        if(!orderData.order_images.isNullOrEmpty()){
            mBinding.llUploadImage.visible()
            mBinding.rvUploadImage.adapter = DocumentImageAdapter(this,orderData.order_images, object: OnItemClick<ImageData> {
                override fun onItemClick(
                    position: Int,
                    model: ImageData
                ) {
                    val intent = Intent(this@OrderDetailsActivity, ItemImagesActivity::class.java)
                    intent.putParcelableArrayListExtra("itemModel", orderData.order_images as java.util.ArrayList<out Parcelable>)
                    intent.putExtra("position", position)
                    startActivity(intent)
                }
            })
        }

        // Wallet money is shown as a deduction only when it is positive, and the row is hidden
        // otherwise.
        if(checkStringValue(orderData.wallet_amount,"0").toFloat() > 0){
            mBinding.llOrderWallet.visible()
            mBinding.txtOrderWallet.text = "- ${AppUtils.getAmountWithCurrency(checkStringValue(orderData.wallet_amount,"0"))}"
        }else{
            mBinding.llOrderWallet.gone()
        }

        // The tax info icon appears only for a positive item_tax, and tapping it opens the balloon
        // from openBallonTipFunction.
        if (checkStringValue(mOrderObj?.item_tax,"0").toDouble() > 0.0){
            mBinding.imageTaxDetails.visible()
        }else{
            mBinding.imageTaxDetails.gone()
        }

        // The convenience-charge row follows the same rule: visible only above zero, with its text
        // always set.
        mBinding.llConvinceCharges.visibleIf(checkStringValue(mOrderObj?.convince_charge,"0").toDouble() > 0.0)
        mBinding.txtConvinceCharge.text = AppUtils.getAmountWithCurrency(checkStringValue(mOrderObj?.convince_charge,"0").toDouble())

        mBinding.llDriverTips.visibleIf(checkStringValue(mOrderObj?.driver_tip,"0").toDouble() > 0.0)
        // The tip title is formatted with the configured driver term, or an empty string when none
        // is set.
        mBinding.textTitleDriverTip.text = mBinding.llDriverTips.resources.getString(R.string.driver_tips,checkStringValue(dependenciesProvider.settingModel?.terminology?.get(0)?.driver_name,""))
        mBinding.txtDriverTip.text = AppUtils.getAmountWithCurrency(checkStringValue(mOrderObj?.driver_tip,"0").toDouble())
    }

    /**
     * Without status data the status bar is hidden and only print is offered. With it, print is
     * shown and the call icon needs a mobile number, a status other than OnTheWay, Delivered or
     * Cancelled, and show_customer_to_vendor equal to "1". Placed or Upcoming offer cancel plus
     * Confirm. InKitchen offers only the ready action, with the string's line break turned into a
     * space. ReadyToServe hides cancel and shows "delivered" only for non-delivery orders. Any
     * other status hides the bar.
     */
    private fun setButtonUI() {
        if(mOrderCountData == null){
            mBinding.linearOrderStatus.gone()
            mBinding.layoutOrderDetailsHeader.textViewPrint.visible()
        }else{
            mBinding.layoutOrderDetailsHeader.textViewPrint.visible()
            if (checkStringValue(mOrderObj?.mobile_number) && (!checkStringValue(mOrderCountData?.statusKey,"").equals("OnTheWay",true) && !checkStringValue(mOrderCountData?.statusKey,"").equals("Delivered",true) && !checkStringValue(mOrderCountData?.statusKey,"").equals(
                    "Cancelled",true) && checkStringValue(dependenciesProvider.settingModel?.show_customer_to_vendor,"0") == "1")
            ) {
                mBinding.layoutOrderDetailsHeader.imgCommonCall.visible()
            }else{
                mBinding.layoutOrderDetailsHeader.imgCommonCall.gone()
            }

            if (checkStringValue(mOrderCountData?.statusKey,"").equals("Placed",true) || checkStringValue(mOrderCountData?.statusKey,"").equals("Upcoming",true) || checkStringValue(mOrderCountData?.statusKey,"").equals("InKitchen",true)) {
                mBinding.linearOrderStatus.visible()
                if (checkStringValue(mOrderCountData?.statusKey,"").equals("Placed",true) || checkStringValue(mOrderCountData?.statusKey,"").equals("Upcoming",true)) {
                    mBinding.tvOrderCancel.visible()
                    // The confirm button's visibility is not set in this branch, so it keeps its
                    // current state.
                    mBinding.tvOrderConform.text = getString(R.string.confirm)

                } else if (checkStringValue(mOrderCountData?.statusKey,"").equals("InKitchen",true)) {
                    mBinding.tvOrderCancel.gone()
                    mBinding.tvOrderConform.text = getString(R.string.ready_for_delivery_pickup).replace("\n", " ")
                }
            }else if((checkStringValue(mOrderCountData?.statusKey,"").equals("ReadyToServe",true))) {
                mBinding.tvOrderCancel.gone()
                mBinding.linearOrderStatus.visible()
                if (mOrderObj!!.delivery_pickup_types.equals("Delivery",true)) {
                    mBinding.tvOrderConform.gone()

                }else{
                    // Not a delivery order
                    mBinding.tvOrderConform.visible()
                    mBinding.tvOrderConform.text = resources.getString(R.string.deliveredOrder)

                }
            }else{
                mBinding.linearOrderStatus.gone()
            }
        }

    }

    /**
     * finishAffinity closes this screen and every activity below it in the task, so the dashboard
     * started here is left as the only screen.
     */
    override fun onStatusUpdate() {
        val intent = Intent(this, DashboardActivity::class.java)
        startActivity(intent)
        finishAffinity()
    }

    /**
     * Shows a tooltip beside the tax icon that names the tax term and the item tax amount. It
     * fades in and dismisses itself after 5000 ms.
     */
    private fun openBallonTipFunction() {
        val balloon = Balloon.Builder(this)
            .setArrowSize(0)
            .setArrowOrientation(ArrowOrientation.LEFT)
            .setTextSize(10f)
            .setCornerRadius(10f)
            .setAlpha(0.9f)
            .setText(
                resources.getString(
                    R.string.item_total_with_tax,
                    checkStringValue(
                        dependenciesProvider.settingModel?.terminology?.get(0)?.tax_name,
                        resources.getString(
                            R.string.tax
                        )
                    ),
                    AppUtils.getAmountWithCurrency(checkStringValue(mOrderObj?.item_tax,"0.0"))
                )
            )
            .setTextColor(ContextCompat.getColor(this, R.color.primary_text))
            .setPadding(8)
            .setBackgroundColor(ContextCompat.getColor(this, R.color.seperator_line))
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setAutoDismissDuration(5000L)
            .setMarginRight(80)
            .setMarginLeft(5)
            .setPaddingLeft(12)
            .setPaddingRight(12)
            .setTextGravity(GravityCompat.START)
            .setElevation(0)
            .build()
        balloon.showAlignRight(mBinding.imageTaxDetails)
    }
}
