package inapp.evaluation

/**
 * The result of checking whether an in-app campaign may be shown now: SUCCESS, or the first rule
 * that stops it.
 */
enum class CannotShowReason {
    SUCCESS,
    BLOCKED_ON_SCREEN,
    CAMPAIGN_DELAY,
    CAMPAIGN_PURPOSE_SERVED,
    EXPIRY,
    GLOBAL_DELAY,
    INVALID_CONTEXT,
    INVALID_SCREEN,
    MAX_COUNT,
    MAX_NUDGES_DISPLAY_ON_SCREEN_LIMIT_REACHED,
    NUDGE_POSITION_UNAVAILABLE,
    ORIENTATION_NOT_SUPPORTED,
}
