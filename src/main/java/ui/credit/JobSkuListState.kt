package ui.credit

/** Which insufficient-credit sheet InSufficientCreditBottomSheet shows (its "type" argument). */
enum class JobSkuListState {
    INSUFFICIENT,
    COHORTS_LIMIT_EXCEEDED,
}
