package com.lanletra.recruiter.base.enums

/**
 * Renaming a constant changes the status strings showMiniBoostCard matches against.
 */
enum class BoostStatus {
    ELIGIBLE,
    COMPLETED,
    INPROGRESS,
    INELIGIBLE,
    INELIGIBLE_JOB_EXPIRING,
    INELIGIBLE_RECENT_PREMIUM_JOB,
    INELIGIBLE_INPROGRESS_BOOST,
    INELIGIBLE_JOB_NOT_LIVE,
    NOTHING
}
