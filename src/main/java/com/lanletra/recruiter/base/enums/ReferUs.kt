/*
 * Singleton "referUs" route with no analytics event; fromRoute returns null for it.
 */
package com.lanletra.recruiter.base.enums

import kotlinx.serialization.Serializable

@Serializable
object ReferUs : RecruiterRoute(label = "Refer Us", route = "referUs")
