/*
 * Serializable Contact Sales route object, tagged with the contact-sales-clicked analytics event.
 */
package com.lanletra.recruiter.base.enums

import app.user.prefs.AnalyticsEvent
import kotlinx.serialization.Serializable

@Serializable
object ContactSales:
    RecruiterRoute(
        label = "Contact Sales",
        route = "contactSales",
    event = AnalyticsEvent.CONTACT_SALES_CLICKED)
