/*
 * Serializable RecruiterRoute singleton built with two strings and
 * AnalyticsEvent.ADD_POST_JOB_CLICKED.
 */
package com.lanletra.recruiter.base.enums

import app.user.prefs.AnalyticsEvent
import kotlinx.serialization.Serializable

@Serializable
object PostJob : RecruiterRoute("Post a Job", "postJob", AnalyticsEvent.ADD_POST_JOB_CLICKED)
