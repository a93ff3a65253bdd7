/*
 * Serializable RecruiterRoute singleton, passing AnalyticsEvent.JOB_CLICKED as its third argument.
 */
package com.lanletra.recruiter.base.enums

import app.user.prefs.AnalyticsEvent
import kotlinx.serialization.Serializable

@Serializable
object Jobs : RecruiterRoute("Jobs", "jobs", AnalyticsEvent.JOB_CLICKED)
