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
    NOTHING,

    // The job-boost (LorneTia) card's states, read from the same status field; added after the
    // mini-boost ones so their ordinals stay as they were.
    NOT_BOOSTED,
    SUCCESS,
    BOOSTED,
    BOOST_INIT,
    BOOST_RECOVERY
}
