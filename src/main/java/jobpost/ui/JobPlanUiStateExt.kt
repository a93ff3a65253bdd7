package jobpost.ui

/** The recruiter's credit balance, as the plan screen shows it. */
val JobPlanUiState.availableCredits: Long
    get() = credit

/** The basic plan is offered unless the recruiter's cohort is restricted to premium. */
val JobPlanUiState.showBasicPlan: Boolean
    get() = !isCohortRestricted

/** Title of the basic plan card: the basic SKU's label. */
val JobPlanUiState.basicPlanTitle: String
    get() = basicSku?.label ?: "Basic"

/** Credits the basic plan costs: the SKU's discounted price when it has one. */
val JobPlanUiState.basicPlanCredits: Int
    get() = basicSku?.discountedCredits ?: basicSku?.credits ?: 0
