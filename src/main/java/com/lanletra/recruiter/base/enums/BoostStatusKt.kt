/*
 * Decides whether the mini-boost card shows by comparing a BoostDetails status string against
 * BoostStatus names. A COMPLETED boost shows until five days past its parsed expiry date. Any of
 * the listed in-progress, eligible or ineligible states shows the card. Any other status, or null
 * details, hides it.
 */
@file:JvmName("BoostStatusKt")

package com.lanletra.recruiter.base.enums

import com.lanletra.recruiter.base.entities.dashboard.BoostDetails
import app.credits.ui.CreditUiUtils
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

fun showMiniBoostCard(boostDetails: BoostDetails?): Boolean{
    boostDetails?.let{

        if (it.status == BoostStatus.COMPLETED.name) {
            if (it.expiryDate?.isNotBlank() == true) {
                // Convert the expiry date to a Calendar object
                val cal = GregorianCalendar()
                cal.time = it.expiryDate?.let { it1 ->
                    CreditUiUtils.parseTimestamp(
                        it1
                    )
                }
                // Example: an expiry parsed as the 1st gives a cutoff on the 6th, so the card
                // shows until then.
                cal.add(Calendar.DAY_OF_MONTH, 5) // Add 5 days

                val targetTime = cal.time

                val currentTime = Date()
                return targetTime.after(currentTime)
            }
            return false
        } else {
            // Plain INELIGIBLE, NOTHING and the job-boost states are not listed, so they return
            // false.
            val listStatus = listOf(
                BoostStatus.INPROGRESS.name,
                BoostStatus.COMPLETED.name,
                BoostStatus.ELIGIBLE.name,
                BoostStatus.INELIGIBLE_JOB_EXPIRING.name,
                BoostStatus.INELIGIBLE_RECENT_PREMIUM_JOB.name,
                BoostStatus.INELIGIBLE_INPROGRESS_BOOST.name,
                BoostStatus.INELIGIBLE_JOB_NOT_LIVE.name
            )
            return listStatus.any { status -> status == it.status }
        }
    }
    return false
}
