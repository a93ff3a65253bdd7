package manager

/** Which empty state the response manager shows under its list; None shows none. */
enum class EmptyStateType {
    None,
    Error,
    All,
    Actioned,
    UnderReviewActioned,
    Hired,
    Rejected,
    DirectApplies,
    Recommendation,
    Database,
}
