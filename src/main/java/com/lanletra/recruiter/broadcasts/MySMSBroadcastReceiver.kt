/*
 * Receives the SMS Retriever broadcast, pulls a 4 to 6 digit code out of the delivered message and
 * sends it on inside the app through LocalBroadcastManager, under an app-specific action with the
 * code as a string extra. Anything other than an SMS_RETRIEVED_ACTION with a SUCCESS status is
 * ignored, so timeouts and other status codes send nothing.
 */
package com.lanletra.recruiter.broadcasts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Pattern

class MySMSBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            val status: Status? = extras?.getParcelable(SmsRetriever.EXTRA_STATUS)
            // A missing extras bundle or status makes the status code null, which matches no
            // branch, so nothing is sent.
            when (status?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Build the intent carrying the OTP code found in the message.
                    val messageIntent = extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE)?.let { message->
                        if (message.isNotEmpty()) {

                            val message = message.toString()

                            // First standalone 4 to 6 digit number, or an empty string if there is none
                            val matcher = Pattern.compile("\\b\\d{4,6}\\b").matcher(message)
                            // For "Code 48213 expires" this yields "48213". A 7 digit run such as
                            // 1234567 does not match, because \b needs a boundary on both sides. A
                            // non-empty message with no match is still broadcast, with an empty
                            // code.
                            val otp = if (matcher.find()) matcher.group(0)!! else ""
                            Intent("com.lanletra.recruiter.ACTION_OTP_RECEIVED")
                                .apply {
                                    putExtra("com.lanletra.recruiter.EXTRA_OTP_VALUE", otp)
                                }
                        } else {
                            // An empty message produces no intent, so the let below skips sending.
                            null
                        }
                    }

                    // Send the OTP via LocalBroadcastManager
                    messageIntent?.let {
                        LocalBroadcastManager.getInstance(context)
                            .sendBroadcast(it)
                    }
                }
            }
        }
    }
}
