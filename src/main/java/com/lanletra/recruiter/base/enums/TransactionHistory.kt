/*
 * Singleton "transactionHistory" route with no analytics event, resolvable through fromRoute.
 */
package com.lanletra.recruiter.base.enums

import kotlinx.serialization.Serializable

@Serializable
object TransactionHistory : RecruiterRoute(label = "Transaction History", route = "transactionHistory")
