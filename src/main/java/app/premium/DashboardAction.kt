package app.premium

/** Where the plan-selection page was opened from; its name goes into the landing event as "source". */
enum class DashboardAction {
    NOTHING,
    PLAN,
    VIEW_ACTIVE_PLAN,
    PROFILE_ADD_CREDIT,
    DRAWER,
    DEEPLINK,
    CMP,
    HIRE_FASTER_SHEET,
    TEAM,
}
