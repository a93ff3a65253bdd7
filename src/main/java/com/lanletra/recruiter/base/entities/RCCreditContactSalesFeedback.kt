/*
 * Immutable Moshi-mapped record of five strings, each defaulting to "" when its key is absent; the
 * JSON key "title" fills the property name, and the other keys match their property names.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCCreditContactSalesFeedback(@Json(name = "title") val name: String = "",
                                        @Json(name = "subTitle") val subTitle: String = "",
                                        @Json(name = "contactNumber") val contactNumber: String = "",
                                        @Json(name = "workingTime") val workingTime: String = "",
                                        @Json(name = "email") val email: String = "")
