/*
 * Serializable route object labelled Select document, given only a label and route string.
 */
package com.lanletra.recruiter.base.enums

import kotlinx.serialization.Serializable

@Serializable
object DocumentVerificationSelection :
    RecruiterRoute(label = "Select document", route = "DocumentVerificationSelection")
