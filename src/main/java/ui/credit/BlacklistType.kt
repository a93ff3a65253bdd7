package ui.credit

/** What a restricted account may not do: buy credits or post jobs. */
enum class BlacklistType {
    CREDIT,
    POSTING,
}
