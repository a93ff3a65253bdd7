package app.dashboard.actions

/**
 * The source a job card reports with a card action, e.g. "DASHBOARD" for the upgrade button and
 * "NUDGE" for the trial nudge (see JobCardClickHandler / JobCardActionHandler). The handler behind
 * it (ActionLambda kind 2) logs it as the event's "source".
 */
typealias ActionType = String
