/*
 * Maps each permission constant to its lowercase resource string.
 */
package com.lanletra.recruiter.base.entitiesv2

enum class Permissions(val resource: String) {
    TEAMS("teams"),
    COMPANY_PROFILE("company_profile"),
}
