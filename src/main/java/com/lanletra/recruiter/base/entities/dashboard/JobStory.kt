package com.lanletra.recruiter.base.entities.dashboard

import com.squareup.moshi.Json

/**
 * The recruiter's job story: the jobs shared from the dashboard so far.
 */
data class JobStory(
    @Json(name = "shared_job_ids")
    val sharedJobIds: List<Long>? = null,
)
