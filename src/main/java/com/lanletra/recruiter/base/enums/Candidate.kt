/*
 * Serializable Candidate route object, given only a label and route string.
 */
package com.lanletra.recruiter.base.enums

import kotlinx.serialization.Serializable

@Serializable
object Candidate:
    RecruiterRoute(label = "Candidate", route = "candidate")
