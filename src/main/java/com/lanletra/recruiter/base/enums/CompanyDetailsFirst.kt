/*
 * Serializable route object labelled Company Details First, given only a label and route.
 */
package com.lanletra.recruiter.base.enums

import kotlinx.serialization.Serializable

@Serializable
object CompanyDetailsFirst:
    RecruiterRoute(label = "Company Details First", route = "companyDetailsFirst")
