package app.credits.sheets

/** The credit sheet's plan (job boost, premium...) under the name the boost handlers pass it by. */
typealias SheetType = JobPlanType
