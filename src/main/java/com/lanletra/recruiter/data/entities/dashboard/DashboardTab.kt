/*
 * Pairs a count and a label, both kept as strings, in one immutable value.
 */
package com.lanletra.recruiter.data.entities.dashboard

data class DashboardTab(
    val count: String,
    val label: String
)
