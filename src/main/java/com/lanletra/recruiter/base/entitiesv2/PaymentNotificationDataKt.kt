/*
 * Parses the compact JSON that PaymentNotificationData.toJson produces, so the keys p, a and c
 * must stay in step with it.
 */
@file:JvmName("PaymentNotificationDataKt")

package com.lanletra.recruiter.base.entitiesv2

import org.json.JSONException
import org.json.JSONObject

@Throws(JSONException::class)
fun paymentNotificationFromJson(jsonString: String): PaymentNotificationData {
        val json = JSONObject(jsonString)

        // An absent key falls back to an empty status, or to "0" for amount and credits; malformed
        // input throws JSONException.
        return PaymentNotificationData(
            paymentStatus = if (json.has("p")) json.getString("p") else "",
            amount = if (json.has("a")) json.getString("a") else "0",
            credits = if (json.has("c")) json.getString("c") else "0"
        )
    }
