package recruiter.jobs.ui

/**
 * The choices of the thanks screen's city picker, handled by CityResultHandler (any kind but 0):
 * CLOSE goes back, OTHER_CITY asks for a referral for a city the app does not serve yet.
 */
enum class CityPickerOption {
    CLOSE,
    OTHER_CITY,
}
