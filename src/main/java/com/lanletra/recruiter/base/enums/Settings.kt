/*
 * Singleton "settings" route with no analytics event, resolvable through fromRoute.
 */
package com.lanletra.recruiter.base.enums

import kotlinx.serialization.Serializable

@Serializable
object Settings : RecruiterRoute(label = "Settings", route = "settings")
