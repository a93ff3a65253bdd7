package com.lanletra.recruiter.ui.home.dashboard

import Bb.ApiResult

// Readers of JobPostVM.getJobAndJobField's answer: Success holding (job, job post fields), or a
// failure, which gives null for both.

/** The job of the answer. */
internal fun jobOf(result: Any?): Any? = ((result as? ApiResult.Success)?.data as? Pair<*, *>)?.first

/** The job post fields of the job's category. */
internal fun jobFieldsOf(result: Any?): Any? = ((result as? ApiResult.Success)?.data as? Pair<*, *>)?.second
