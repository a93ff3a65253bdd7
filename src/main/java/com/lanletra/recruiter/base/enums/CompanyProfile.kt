/*
 * Serializable route object labelled Company Profile, given only a label and route string.
 */
package com.lanletra.recruiter.base.enums

import kotlinx.serialization.Serializable

@Serializable
object CompanyProfile:
    RecruiterRoute(label = "Company Profile", route = "companyProfile")
