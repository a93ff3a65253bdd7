/*
 * Serializable Document Preview route object, given only a label and route string.
 */
package com.lanletra.recruiter.base.enums

import kotlinx.serialization.Serializable

@Serializable
object DocumentPreview:
    RecruiterRoute(label = "Document Preview", route = "documentPreview")
