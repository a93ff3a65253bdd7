package com.lanletra.recruiter.ui.postjob

/**
 * A screen hosting the contact-details form that offers the city/locality picker: the form asks it
 * to open the picker sheet for [type] ("city").
 */
interface LocationUpdateListener {
    fun openLocationBottomSheet(type: String)
}
