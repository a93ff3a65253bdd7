package app.credits.sheets

/** The credit state a CreditStateBottomSheet explains (its "ui_state" argument). */
enum class JobPlanType {
    NOTHING,
    UPGRADE,
    DDX,
    DDX_UPGRADE,
    PREMIUM_POST,
    BASIC_EXHAUST,
    BASE_FREE_CREDITS_ZERO,
    APPLY_LIMITS_INSUFFICIENT,
    COHORT_WEEKEND_CREDITS_INSUFFICIENT,
    BOOST_CREDITS_INSUFFICIENT,
    JOB_BOOST,
}
