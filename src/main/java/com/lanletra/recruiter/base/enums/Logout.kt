/*
 * Serializable RecruiterRoute singleton that passes AnalyticsEvent.SIGN_OUT to its parent
 * constructor.
 */
package com.lanletra.recruiter.base.enums

import app.user.prefs.AnalyticsEvent
import kotlinx.serialization.Serializable

@Serializable
object Logout : RecruiterRoute("Logout", "logout", AnalyticsEvent.SIGN_OUT)
