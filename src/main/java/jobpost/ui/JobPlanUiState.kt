package jobpost.ui

import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata
import com.lanletra.recruiter.base.enums.JobPlan

/**
 * Data class: use copy() to derive a changed state; equals compares every field.
 */
data class JobPlanUiState(
    val credit: Long,
    val isCohortRestricted: Boolean,
    val monthlyBasicJobsLeft: Int,
    val plan: JobPlan,
    val ctaText: String,
    val premiumSku: JobSkuMetadata?,
    val basicSku: JobSkuMetadata?,
    val isJobRepostCase: Boolean,
    val previousJobPlan: JobPlan,
    val isCtaEnable: Boolean,
    val cohortString: String?,
    /** Premium jobs the user can still post (JobPlanFragment.checkPlanAvailability). */
    val premiumJobsLeft: Int = 0,
    /** The message shown under the plans; cleared on each plan change. */
    val errorMessage: String? = null
)
