/*
 * Serializable RecruiterRoute singleton whose constructor also receives
 * AnalyticsEvent.FAQ_CLICKED.
 */
package com.lanletra.recruiter.base.enums

import app.user.prefs.AnalyticsEvent
import kotlinx.serialization.Serializable

@Serializable
object FAQ : RecruiterRoute("FAQ", "faq", AnalyticsEvent.FAQ_CLICKED)
