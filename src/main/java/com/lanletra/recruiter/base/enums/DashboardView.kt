/*
 * Plain constants naming dashboard view kinds, from live through archived and inside sales.
 */
package com.lanletra.recruiter.base.enums

enum class DashboardView {
    Live,
    LiveOption,
    UnderReview,
    Close,
    Expired,
    Reject,
    UnderReviewReco,
    UnderReviewDraft,
    ArchivedJob,
    EmptyArchivedJob,
    InsideSalesUi;
}
