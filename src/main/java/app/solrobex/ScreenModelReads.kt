package app.solrobex

import app.company.data.MetadataViewModel

/** The job's SKUs (its plans and boosts) as one ApiResult ([MetadataViewModel.observeJobMetadata]). */
fun MetadataViewModel.getJobSkus(jobId: String) = observeJobMetadata(jobId)
