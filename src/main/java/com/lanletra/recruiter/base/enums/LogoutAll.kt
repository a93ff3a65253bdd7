/*
 * Serializable RecruiterRoute singleton handing AnalyticsEvent.SIGN_OUT_ALL_DEVICE to the parent
 * with two strings.
 */
package com.lanletra.recruiter.base.enums

import app.user.prefs.AnalyticsEvent
import kotlinx.serialization.Serializable

@Serializable
object LogoutAll : RecruiterRoute("LogoutAll", "logoutAll", AnalyticsEvent.SIGN_OUT_ALL_DEVICE)
