/*
 * Names the kinds of views as a closed set of constants; no data or behaviour is attached to them
 * here.
 */
package com.lanletra.recruiter.data.entities.responsemanager

enum class ViewType {
    INFO,
    REMOVE,
    THANKS,
    BELLY_FILTERS,
    HEADER_INFO,
    BASIC_PREMIUM,
    UNDER_REVIEW_RECO,
    UNDER_REVIEW_RECO_VERIFY,
    WHATSAPP_COMM,
    HIRING_UNDO,
    HIRING_CANDIDATE_BANNER,
    REJECT_CANDIDATE_BANNER,
    REJECT_UNDO,
    CAMPAIGN,
    ADD_SCREENING_QUESTIONS,
    MINI_BOOST,
    DB_BANNER
}
