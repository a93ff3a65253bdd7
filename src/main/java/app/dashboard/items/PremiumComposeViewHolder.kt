package app.dashboard.items

/** The candidate list's premium plan row (BASIC_PREMIUM), under the name the adapter makes it by. */
typealias PremiumComposeViewHolder = app.applicant.ui.JobCardComposeViewHolder
