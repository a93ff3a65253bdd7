package app.recruiter.serialization

/** How a close-job reason's sub-options are chosen; the names equal the server's option types. */
enum class OptionType {
    NONE,
    SINGLE_SELECT,
    MULTIPLE_SELECT,
}
