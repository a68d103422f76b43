// Stand-in for Play services' SmsRetrieverClient: starting the user-consent listener always succeeds.
package com.google.android.gms.auth.api.phone

import android.content.Context
import com.google.android.gms.tasks.Task

class SmsRetrieverClient internal constructor(private val context: Context) {
    /** [senderPhoneNumber] null listens to any sender. There is no SMS source here, so nothing is ever broadcast. */
    fun startSmsUserConsent(senderPhoneNumber: String?): Task<Void?> = Task.forResult(null)
}
