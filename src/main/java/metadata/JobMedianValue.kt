package metadata

/**
 * One row of the `Category_Nudge_Data` table: a job category's median minimum experience and
 * median qualification, which the job post form nudges towards.
 */
data class JobMedianValue(
    val categoryId: String,
    val medianMinExperience: Int,
    val medianQualification: Int,
)
