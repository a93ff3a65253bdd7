package com.lanletra.recruiter.ui.postjob

import com.lanletra.recruiter.base.entities.JobPost

/**
 * Builds a changed copy of a job post: the client id, client name and interview address set on
 * it replace the post's own; every other field is kept.
 */
class JobPostBuilder(private val source: JobPost) {
    private var clientId: Int? = source.clientId
    private var clientName: String? = source.clientName
    private var interviewAddress: String? = source.interviewAddress

    fun clientId(value: Int?): JobPostBuilder = apply { clientId = value }

    fun clientName(value: String?): JobPostBuilder = apply { clientName = value }

    fun interviewAddress(value: String?): JobPostBuilder = apply { interviewAddress = value }

    fun build(): JobPost =
        source.copy(clientId = clientId, clientName = clientName, interviewAddress = interviewAddress)
}

/** A [JobPostBuilder] starting from this post. */
fun JobPost.toBuilder(): JobPostBuilder = JobPostBuilder(this)
