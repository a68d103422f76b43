// Stand-in for Play services' SmsRetriever: the names of the SMS user-consent broadcast and a client whose start call succeeds (no SMS ever arrives).
package com.google.android.gms.auth.api.phone

import android.content.Context

class SmsRetriever private constructor() {
    companion object {
        const val SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED"
        const val SEND_PERMISSION = "com.google.android.gms.auth.api.phone.permission.SEND"
        const val EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"
        const val EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS"
        const val EXTRA_CONSENT_INTENT = "com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT"

        @JvmStatic
        fun getClient(context: Context): SmsRetrieverClient = SmsRetrieverClient(context.applicationContext ?: context)
    }
}
