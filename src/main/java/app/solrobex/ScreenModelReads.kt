package app.solrobex

import app.company.data.MetadataViewModel

/** The job's SKUs (its plans and boosts) as one ApiResult ([MetadataViewModel.observeJobMetadata]). */
fun MetadataViewModel.getJobSkus(jobId: String) = observeJobMetadata(jobId)

/** The applicants list's page-selected event: a tab change empties the loaded list (DefaultSolroBex). */
val PageSelectedEvent: DefaultSolroBex get() = DefaultSolroBex.INSTANCE

/**
 * A job action from the screen's job card (SolroBexCallback kind 20): the job's boost flow
 * ([ActionDispatcher.onBoostClick]).
 */
fun app.ui.ActionDispatcher.handleJob(job: com.lanletra.recruiter.base.entities.dashboard.Job) = onBoostClick(job)
