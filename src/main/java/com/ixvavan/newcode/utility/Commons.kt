/*
 * Top-level helpers shared across the app's screens: view visibility and click wrappers, Snackbar
 * and AlertDialog builders, Glide image loading, Gson conversion of values kept in SharedPref,
 * multipart request parts, date and time reformatting, and upload of the FCM device token. The
 * branding helpers for the splash logo, the white logo and the app name read
 * DependenciesProvider.settingModel and fall back to bundled resources when it or its fields are
 * empty. showDialog keeps BaseActivity.isDialogShowing in step with the dialog it shows. Several
 * extension functions are paired with plain-argument wrappers that carry their own @JvmName.
 */
package com.ixvavan.newcode.utility

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.CommonResponse
import com.ixvavan.newcode.databinding.DialogPermissionBinding
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.rest.ApiCommonCallback
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import permissions.dispatcher.PermissionRequest
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Builds an explicit Intent for the reified class T, so callers write newIntent<SomeActivity>(ctx)
 * instead of passing a Class object.
 */
inline fun <reified T> newIntent(context: Context): Intent = Intent(context, T::class.java)

fun View.gone() {
    this.visibility = View.GONE
}

@JvmName("goneView")
fun gone(view: View) = view.gone()

/**
 * Treats alpha as the enabled marker: only an alpha of exactly 0.5f reports false, so a view faded
 * to 0.4f still counts as enabled.
 */
fun View.isEnable(): Boolean {
    return !(this.alpha == 0.5f)
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

@JvmName("visibleView")
fun visible(view: View) = view.visible()

/**
 * A false flag gives GONE, not INVISIBLE, so the view also gives up its layout space.
 */
fun View.visibleIf(isVisible: Boolean) {
    this.visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

@JvmName("invisibleView")
fun invisible(view: View) = view.invisible()

/**
 * Shows a short Snackbar at once and returns it, so the caller can still add an action or dismiss
 * it early.
 */
fun View.snackbar(message: Int): Snackbar {
    return Snackbar.make(this, message, Snackbar.LENGTH_SHORT).also {
        it.show()
    }
}

fun View.snackbar(message: CharSequence): Snackbar {
    return Snackbar.make(this, message, Snackbar.LENGTH_SHORT).also {
        it.show()
    }
}

/**
 * The same placeholder drawable is used while loading and when loading fails, and circleCrop clips
 * the result to a circle.
 */
fun loadCircleImage(context: Context, imageUri: String, placeholder: Int, imageView: ImageView) {
    val options = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .error(placeholder)
        .placeholder(placeholder)
        .circleCrop()
    Glide.with(context).load(imageUri).apply(options).into(imageView)
}

/**
 * The title defaults to the branded name from getAppName, and by default the dialog cannot be
 * cancelled with back or outside taps. A negative button appears only when negativeListener is
 * given; negativeText alone adds nothing.
 */
fun Context.showDialog(msg: String, title: String? = getAppName(this), positiveText: String? = resources.getString(R.string.ok), listener: DialogInterface.OnClickListener? = null, negativeText: String? = resources.getString(R.string.cancel), negativeListener: DialogInterface.OnClickListener? = null, icon: Int? = null, isCancelDialog: Boolean = false) {
    val builder = AlertDialog.Builder(this)
    builder.setTitle(title)
    builder.setMessage(msg)
    // With isCancelDialog false, the only ways out are the buttons, and each of them clears the
    // showing flag.
    builder.setCancelable(isCancelDialog)
    builder.setPositiveButton(positiveText) { dialog: DialogInterface?, which: Int ->
        BaseActivity.isDialogShowing = false
        listener?.onClick(dialog, which)
    }
    if (negativeListener != null) {
        builder.setNegativeButton(negativeText) { dialog: DialogInterface?, which: Int ->
            BaseActivity.isDialogShowing = false
            negativeListener.onClick(dialog, which)
        }
    }
    icon?.let { builder.setIcon(it) }
    val dialog = builder.create()
    dialog.show()
    // getButton only returns the buttons after show(), so the colouring has to come after it. With
    // no negativeListener there is no negative button, and getButton returns null here.
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        ?.setTextColor(ContextCompat.getColor(this, R.color.textRed))
    dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        .setTextColor(ContextCompat.getColor(this, R.color.primary_text))
    // Clears the flag however the dialog closes, including dismissals that bypass the button
    // handlers.
    dialog.setOnDismissListener { BaseActivity.isDialogShowing = false }
    // The flag is set only after show() succeeds, so BaseActivity.isDialogShowing stays false if
    // show() throws.
    BaseActivity.isDialogShowing = true
}

/**
 * The emptiness check comes first, so an empty string returns false before the regex runs.
 */
fun String.isValidEmail(): Boolean
        = !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String.isValidMobile(): Boolean = Patterns.PHONE.matcher(this).matches()

/**
 * When requestCode keeps its default of -1, startActivityForResult delivers no result to
 * onActivityResult, so the call behaves like a plain start.
 */
inline fun <reified T : Any> Activity.launchActivity(
    requestCode: Int = -1,
    options: Bundle? = null,
    noinline init: Intent.() -> Unit = {}
) {
    val intent = newIntent<T>(this)
    // init runs on the intent before launch, so extras and flags set in the lambda reach the
    // started activity.
    intent.init()
    startActivityForResult(intent, requestCode, options)
}

inline fun <reified T : Any> Context.launchActivity(options: Bundle? = null, noinline init: Intent.() -> Unit = {}) {
    val intent = newIntent<T>(this)
    intent.init()
    startActivity(intent, options)
}

/**
 * Wraps the callback in SafeClickListener and installs that wrapper as the click listener.
 */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}

fun convertObjectToString(value: Any): String = Gson().toJson(value)

@JvmName("convertToString")
fun Any.convertObjectToString(): String = convertObjectToString(value = this)

/**
 * Reads the JSON stored under key in SharedPref and lets Gson map it onto className.
 */
fun <T> convertStringToObject(key: String, className: Class<T>): T =
    Gson().fromJson(SharedPref.get(key, ""), className)

inline fun <reified T> convertStringToObject(key: String): T? = convertStringToObject(key, T::class.java)

/**
 * Produces a text part with the multipart/form-data media type, for use as a plain field in a
 * multipart upload.
 */
fun createPartFromString(partString: String): RequestBody = partString.toRequestBody(MultipartBody.FORM)

@JvmName("createPart")
fun String.createPartFromString(): RequestBody = createPartFromString(partString = this)

/**
 * Only null and "" count as empty: null gives blank, "" gives blank, but " " is returned
 * unchanged.
 */
fun checkStringValue(value: String?, blank: String = ""): String {
    return if (value.isNullOrEmpty()) {
        blank
    } else
        value
}

fun checkStringValue(value: String?): Boolean {
    return !value.isNullOrEmpty()
}

@JvmName("checkStringOr")
fun String?.checkStringValue(blank: String): String = checkStringValue(value = this, blank = blank)

@JvmName("hasStringValue")
fun String?.checkStringValue(): Boolean = checkStringValue(value = this)

/**
 * Fetches the FCM token asynchronously; a failed task returns without any retry.
 */
fun sendDeviceToken(context: Context) {
    FirebaseMessaging.getInstance().token
        .addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }

            // Get new FCM registration token
            val token = task.result
            val dependenciesProvider = DependenciesProvider.getInstance()
            val networkService = dependenciesProvider.networkStatusService
            // The token is posted only while the device is online and partner details are loaded;
            // otherwise the fetched token is dropped.
            if (networkService.isOnline() && dependenciesProvider.partnerDetails != null) {
                dependenciesProvider.apisManager
                    .addDeviceToken(
                        hashMapOf(
                            "devicetocken" to checkStringValue(token, ""),
                            "devicetype" to "A",
                            "is_langauge" to AppUtils.stLanguage,
                            "type" to "owner",
                            "uniqueid" to checkStringValue(AppUtils.getDeviceId(context), ""),
                            "userid" to checkStringValue(dependenciesProvider.partnerDetails?.user_id, ""),
                            "vendor_id" to AppUtils.VENDOR_ID
                        ),
                        object : ApiCommonCallback<CommonResponse>() {
                            override fun onSuccess(response: CommonResponse) {
                            }

                            override fun onError(model: NetworkingError) {
                            }

                            override fun onUnauthenticated() {
                            }
                        })
            }
        }
}

/**
 * Decodes the bundled placeholder bitmap on every call and wraps it with a 10-pixel corner radius,
 * so each caller gets its own drawable.
 */
fun generateRoundCornerPlaceholder(mContext: Context): RoundedBitmapDrawable {
    val mDefaultPlaceHolderBitmap = BitmapFactory.decodeResource(mContext.resources, R.drawable.ic_place_holder)
    val mDefaultPlaceHolderDrawable = RoundedBitmapDrawableFactory.create(mContext.resources, mDefaultPlaceHolderBitmap)
    mDefaultPlaceHolderDrawable.cornerRadius = 10f
    return mDefaultPlaceHolderDrawable
}

@JvmName("roundCornerPlaceholder")
fun Context.generateRoundCornerPlaceholder(): RoundedBitmapDrawable = generateRoundCornerPlaceholder(mContext = this)

/**
 * Turns "yyyy-MM-dd HH:mm:ss" input into "dd MMM yyyy", with the month name in AppUtils.locale.
 * Only a ParseException becomes ""; dateTime must not be null, because the !! throws before the
 * try can help.
 */
fun getDateOnly(dateTime: String?): String {
    val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
    var outputDateStr: String
    try {
        val date = inputFormat.parse(dateTime!!)
        println(date)
        val outputFormat = SimpleDateFormat("dd MMM yyyy", AppUtils.locale)
        outputDateStr = outputFormat.format(date!!).toString()
    } catch (e: ParseException) {
        e.printStackTrace()
        outputDateStr = ""
    }
    return outputDateStr.replace("am", "AM").replace("pm", "PM")
}

@JvmName("dateOnly")
fun String?.getDateOnly(): String = getDateOnly(dateTime = this)

@JvmName("timeOnly")
fun String?.getTimeOnly(): String = getTimeOnly(dateTime = this)

/**
 * Same parsing as getDateOnly, but the output keeps only the 12-hour time and its marker. dateTime
 * must not be null, and text that fails to parse gives "".
 */
fun getTimeOnly(dateTime: String?): String {
    val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
    var outputDateStr: String
    try {
        val date = inputFormat.parse(dateTime!!)
        println(date)
        val outputFormat = SimpleDateFormat("hh:mm a", AppUtils.locale)
        outputDateStr = outputFormat.format(date!!).toString()
    } catch (e: ParseException) {
        e.printStackTrace()
        outputDateStr = ""
    }
    // "hh:mm a" writes a marker whose case depends on the locale from AppUtils.locale; this
    // forces it to AM/PM. For example "2023-05-04 14:30:00" gives "02:30 PM".
    return outputDateStr.replace("am", "AM").replace("pm", "PM")
}

/**
 * Shows the rationale dialog for a PermissionsDispatcher request. Allow calls proceed() and Deny
 * calls cancel(), and because the dialog cannot be cancelled, the user must pick one of them.
 */
fun Context.showPermissionsDialog(
    messageResId: Int,
    request: PermissionRequest
) {
    val builder = AlertDialog.Builder(this)
    builder.setTitle(resources.getString(R.string.allow_permission))
    builder.setMessage(messageResId)
    builder.setCancelable(false)
    builder.setPositiveButton(resources.getString(R.string.allow)) { dialog: DialogInterface, which: Int -> request.proceed()
        dialog.dismiss()
    }

    builder.setNegativeButton(resources.getString(R.string.deny)) { dialog: DialogInterface?, which: Int -> request.cancel()
        dialog?.dismiss()
    }

    val dialog = builder.create()
    dialog.show()
    // Both buttons are always added above, so after show() neither getButton call returns null.
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        .setTextColor(ContextCompat.getColor(this, R.color.textRed))
    dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        .setTextColor(ContextCompat.getColor(this, R.color.primary_text))
    dialog.setOnDismissListener { }
}

/**
 * Sizes the logo to 70% of the screen width and 50% of its height. For example, a 1080×1920
 * display gives an override of 756×960.
 */
fun AppCompatImageView.setSplashLogo() {
    val widthPixels = this.resources.displayMetrics.widthPixels
    val heightPixels = this.resources.displayMetrics.heightPixels
    val width = (widthPixels * 0.70f).toInt()
    val height = (heightPixels * 0.50f).toInt()
    // When this check fails, a non-empty flat_icon URL from settingModel is loaded instead, and
    // the bundled splash drawable is the fallback.
    if (checkStringValue("40818")) {
        Glide.with(this)
            .load(R.drawable.ic_splash_logo)
            .apply(RequestOptions().override(width, height))
            .into(this)
    } else {
        val dependenciesProvider = DependenciesProvider.getInstance()
        if (dependenciesProvider.settingModel != null && checkStringValue(dependenciesProvider.settingModel?.flat_icon)) {
            val settingModel = dependenciesProvider.settingModel
            Glide.with(this)
                .load(checkStringValue(settingModel?.flat_icon, ""))
                .apply(RequestOptions().override(width, height))
                .into(this)
        } else {
            Glide.with(this)
                .load(R.drawable.ic_splash_logo)
                .apply(RequestOptions().override(width, height))
                .into(this)
        }
    }
}

/**
 * Follows the same choice as setSplashLogo, but sets the bundled drawable directly and loads
 * flat_icon without a size override.
 */
fun AppCompatImageView.setAppWhiteLogo() {
    if (checkStringValue("40818")) {
        this.setImageResource(R.drawable.ic_app_white_logo)
    } else {
        val dependenciesProvider = DependenciesProvider.getInstance()
        if (dependenciesProvider.settingModel != null && checkStringValue(dependenciesProvider.settingModel?.flat_icon)) {
            val settingModel = dependenciesProvider.settingModel
            Glide.with(this)
                .load(checkStringValue(settingModel?.flat_icon, ""))
                .into(this)
        } else {
            this.setImageResource(R.drawable.ic_app_white_logo)
        }
    }
}

fun AppCompatTextView.setAppName() {
    val context = this.context
    val appName = getAppName(context)
    this.text = appName
}

@JvmName("setAppNameOf")
fun setAppName(view: AppCompatTextView) = view.setAppName()

@JvmName("setAppWhiteLogoOf")
fun setAppWhiteLogo(view: AppCompatImageView) = view.setAppWhiteLogo()

@JvmName("appName")
fun Context.getAppName(): String = getAppName(context = this)

/**
 * Picks between three names. When settingModel has both app_logo and app_name, it formats
 * dynamic_app_name from app_name and the first terminology entry's restaurant_name. When only
 * app_logo is set, it returns static_app_name_post. Otherwise it returns app_name.
 */
fun getAppName(context: Context): String {
    val appName = if (checkStringValue("40818")) {
        context.resources.getString(R.string.app_name)
    } else {
        val dependenciesProvider = DependenciesProvider.getInstance()
        if (dependenciesProvider.settingModel != null && checkStringValue(dependenciesProvider.settingModel?.app_logo) && checkStringValue(
                dependenciesProvider.settingModel?.app_name
            )
        ) {
            context.resources.getString(
                R.string.dynamic_app_name,
                checkStringValue(dependenciesProvider.settingModel?.app_name, ""),
                checkStringValue(
                    dependenciesProvider.settingModel?.terminology?.getOrNull(0)?.restaurant_name,
                    context.resources.getString(R.string.static_app_name_post)
                )
            )
        } else if (dependenciesProvider.settingModel != null && checkStringValue(
                dependenciesProvider.settingModel?.app_logo
            )
        ) {
            context.resources.getString(R.string.static_app_name_post)
        } else {
            context.resources.getString(R.string.app_name)
        }
    }
    return appName
}

/**
 * Shows a custom permission layout in a rounded Material dialog and returns it, so the caller can
 * dismiss it later.
 */
fun Activity.showPermissionAcknowledgment(
    description: String,
    ok: () -> Unit,
    cancel: () -> Unit
): androidx.appcompat.app.AlertDialog {
    val context = this
    val binding = DialogPermissionBinding.inflate(LayoutInflater.from(context))
    val builder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_rounded)
    builder.setCancelable(false)
    builder.setView(binding.root)

    val dialog = builder.create()

    binding.tvDescription.text = description
    // Each button runs its callback before dismissing. Dismissing does not fire the cancel
    // listener, so cancel runs only once for the Cancel button.
    binding.btnOk.setOnClickListener {
        ok.invoke()
        dialog.dismiss()
    }

    binding.btnCancel.setOnClickListener {
        cancel.invoke()
        dialog.dismiss()
    }

    // Back and outside taps are disabled, so this listener fires only when dialog.cancel() is
    // called in code.
    dialog.setOnCancelListener {
        cancel.invoke()
    }

    dialog.show()

    return dialog
}
