/*
 * The listener is optional and can be replaced through setSmsBroadcastReceiverListener. onReceive
 * ignores any broadcast that is not SMS_RETRIEVED_ACTION, has no extras or carries no Status, and
 * while no listener is set both outcomes are dropped.
 */
package com.ixvavan.newcode.utility

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS user-consent broadcast: on success the listener gets the consent Intent to
 * start for a result, on timeout it is told the wait is over.
 */
class SmsBroadcastReceiver : BroadcastReceiver() {

    private var smsBroadcastReceiverListener: SmsBroadcastReceiverListener? = null

    fun setSmsBroadcastReceiverListener(listener: SmsBroadcastReceiverListener?) {
        smsBroadcastReceiverListener = listener
    }

    @Suppress("DEPRECATION")
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        // Status codes other than SUCCESS and TIMEOUT fall through the when and report nothing.
        when (status.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                // The consent Intent may be absent, so the listener receives a nullable Intent.
                val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                smsBroadcastReceiverListener?.onSuccess(consentIntent)
            }
            CommonStatusCodes.TIMEOUT -> smsBroadcastReceiverListener?.onFailure()
        }
    }

    interface SmsBroadcastReceiverListener {
        fun onSuccess(intent: Intent?)
        fun onFailure()
    }
}
