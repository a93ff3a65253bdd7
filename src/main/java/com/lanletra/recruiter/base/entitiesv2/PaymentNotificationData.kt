/*
 * Carries payment status, amount and credits as strings, and toJson encodes them as a compact JSON
 * object under the one-letter keys p, a and c.
 */
package com.lanletra.recruiter.base.entitiesv2

import org.json.JSONObject

data class PaymentNotificationData(
    val paymentStatus: String,
    val amount: String,
    val credits: String
) {
    fun toJson(): String {
        val json = JSONObject().apply {
            put("p", paymentStatus)
            put("a", amount)
            put("c", credits)
        }
        return json.toString()
    }
}
