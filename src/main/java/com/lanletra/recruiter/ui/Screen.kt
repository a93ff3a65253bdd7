package com.lanletra.recruiter.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A screen of OneTimeUisActivity's navigation graph, used as its type-safe route: [EmptyScreen]
 * while the stored user loads, [GtmFlow], and app.dashboard3.TeamJoinFlow (its url). The
 * serializer over all three is built by hand (database.MoEDatabaseLogMessage, case 7), so the
 * class is abstract rather than sealed, letting TeamJoinFlow live in its own package.
 */
abstract class Screen

/** Shown until the stored user has loaded, or when no one-time screen applies. */
@Serializable
@SerialName("com.lanletra.recruiter.ui.EmptyScreen")
object EmptyScreen : Screen()

/** The go-to-market screen. */
@Serializable
@SerialName("com.lanletra.recruiter.ui.GtmFlow")
object GtmFlow : Screen()
