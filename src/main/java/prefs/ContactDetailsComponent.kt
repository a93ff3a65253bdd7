package prefs

/**
 * The job post field the dashboard asks the post-job form to focus; the form reads the ordinal
 * (0 salary, 1 experience, 2 openings).
 */
enum class ContactDetailsComponent {
    SALARY,
    EXP,
    OPENINGS,
    SOMETHING_ELSE,
}
