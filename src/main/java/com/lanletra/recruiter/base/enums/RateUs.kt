/*
 * Singleton "rateUs" route with no analytics event; fromRoute returns null for it.
 */
package com.lanletra.recruiter.base.enums

import kotlinx.serialization.Serializable

@Serializable
object RateUs : RecruiterRoute(label = "Rate Us", route = "rateUs")
