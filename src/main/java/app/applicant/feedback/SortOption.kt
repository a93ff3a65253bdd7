package app.applicant.feedback

/**
 * Order of the candidate list; None keeps the server's order.
 */
enum class SortOption {
    None,
}
