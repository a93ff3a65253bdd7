/*
 * Sends an SMS Retriever broadcast through the application and collects what the local broadcast
 * manager delivers for the OTP action. Each test states the list of OTP extras expected for one
 * status and message. A plain Application replaces the app's own class, so only the manifest's
 * receiver turns the SMS into the local broadcast.
 */
package com.lanletra.recruiter.broadcasts

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The OTP of a retrieved SMS reaches the OTP screens through the manifest's SMS receiver. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OtpSmsTest {
    /**
     * Each call registers its own receiver and list; receivers from earlier calls stay registered
     * but fill only their own lists. A missing extra is stored as null.
     */
    private fun otpsFor(status: Int, message: String?): List<String?> {
        val app = RuntimeEnvironment.getApplication()
        val otps = mutableListOf<String?>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                otps += intent.getStringExtra("com.lanletra.recruiter.EXTRA_OTP_VALUE")
            }
        }, IntentFilter("com.lanletra.recruiter.ACTION_OTP_RECEIVED"))
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(status))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message))
        // Delivery is queued on the main looper; idling runs the SMS receiver and the local
        // broadcast it sends before the list is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return otps
    }

    @Test
    fun retrievedSmsForwardsItsCode() {
        // Expects only 4821, not the digits inside A12345.
        assertEquals(listOf("4821"), otpsFor(CommonStatusCodes.SUCCESS, "Use 4821 to log in. Ref A12345"))
    }

    @Test
    fun smsWithoutStandaloneCodeForwardsEmptyOtp() {
        // Expects one empty string, not an empty list: the digits in A12345 and the eight-digit
        // number are not taken as a code, yet a broadcast is still sent.
        assertEquals(listOf(""), otpsFor(CommonStatusCodes.SUCCESS, "Ref A12345, call 12345678"))
    }

    @Test
    fun timeoutOrEmptyMessageForwardsNothing() {
        // A non-success status sends no OTP broadcast, even when the message holds a code.
        assertEquals(emptyList<String?>(), otpsFor(CommonStatusCodes.TIMEOUT, "Use 4821"))
        // A successful but empty message also sends none, unlike a non-empty message with no code.
        assertEquals(emptyList<String?>(), otpsFor(CommonStatusCodes.SUCCESS, ""))
    }
}
