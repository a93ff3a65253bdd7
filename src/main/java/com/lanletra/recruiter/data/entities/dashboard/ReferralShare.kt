/*
 * Holds referral sharing settings decoded from JSON. These are a share URL, an image flag, and
 * texts for Telegram, WhatsApp, Instagram, Facebook and email, plus an email subject. Every
 * property is nullable and defaults to null, so absent keys leave null.
 */
package com.lanletra.recruiter.data.entities.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferralShare(
    @Json(name = "share_text") val shareText: String? = null,
    @Json(name = "show_image") val showImage: Boolean? = null,
    @Json(name = "telegram_share_text") val telegramShareText: String? = null,
    @Json(name = "whatsapp_share_text") val whatsappShareText: String? = null,
    @Json(name = "share_url") val shareUrl: String? = null,
    @Json(name = "instagram_share_text") val instagramShareText: String? = null,
    @Json(name = "facebook_share_text") val facebookShareText: String? = null,
    @Json(name = "email_share_text") val emailShareText: String? = null,
    @Json(name = "email_subject") val emailSubject: String? = null
)
