/*
 * Serializable route object labelled Company Details Second, given only a label and route.
 */
package com.lanletra.recruiter.base.enums

import kotlinx.serialization.Serializable

@Serializable
object CompanyDetailsSecond:
    RecruiterRoute(label = "Company Details Second", route = "CompanyDetailsSecond")
