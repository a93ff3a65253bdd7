package app.solrobex

import com.lanletra.recruiter.base.entities.dashboard.Job

// Job's state checks read as properties, as the response manager's handlers read them.

val Job.isUnderReview: Boolean
    get() = isUnderReview()

val Job.isClosedOrExpired: Boolean
    get() = isClosedOrExpired()
