/*
 * Pairs each of the two action constants with its lowercase string value.
 */
package com.lanletra.recruiter.base.entitiesv2

enum class Action(val actionValue: String) {
    MANAGE("manage"), VIEW("view")
}
