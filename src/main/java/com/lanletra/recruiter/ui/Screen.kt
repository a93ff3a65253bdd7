package com.lanletra.recruiter.ui

/**
 * A screen of OneTimeUisActivity's navigation graph, used as its type-safe route: [EmptyScreen]
 * while the stored user loads, [GtmFlow], and app.dashboard3.TeamJoinFlow (its url). The base
 * class is app.dashboard3.Screen; the serializer over all three is built by hand
 * (database.MoEDatabaseLogMessage, case 7).
 */
typealias Screen = app.dashboard3.Screen

/** Shown until the stored user has loaded, or when no one-time screen applies. */
typealias EmptyScreen = app.dashboard3.EmptyScreen

/** The go-to-market screen. */
typealias GtmFlow = app.dashboard3.GtmFlow
