package app.credit

/** Where the credit-plan sheet was opened from; its name goes into the landing event as "source". */
enum class InsufficientSheetSource {
    NOTHING,
    ACTIVEJOB_INSUFFICIENT_SHEET,
    ACTIVEJOB_COHORT_INSUFFICIENT_SHEET,
    CMP_INSUFFICIENT_SHEET,
    DRAFT_INSUFFICIENT_SHEET,
    JOB_BOOST_INSUFFICIENT_SHEET,
}
