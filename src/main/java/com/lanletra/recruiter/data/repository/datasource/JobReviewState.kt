package com.lanletra.recruiter.data.repository.datasource

import com.lanletra.recruiter.base.entities.dashboard.Job

/** Job.isUnderReview() read as a property, as the paging source's checks read it. */
val Job.isUnderReview: Boolean
    get() = isUnderReview()
