/*
 * Declares a serializable RecruiterRoute singleton built from two fixed strings.
 */
package com.lanletra.recruiter.base.enums

import kotlinx.serialization.Serializable

@Serializable
object EditPersonalDetails : RecruiterRoute("Edit Personal Details", "editPersonalDetails")
