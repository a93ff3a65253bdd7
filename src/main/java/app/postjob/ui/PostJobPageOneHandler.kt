package app.postjob.ui

import com.lanletra.recruiter.base.entities.Category

/**
 * The post-job page's side of the category picker (JobCategoryDialogFragment.state): the category
 * the job already has, and the category the recruiter picks.
 */
interface PostJobPageOneHandler {
    /** The job's current category title; null or empty when none is chosen yet. */
    val jobCategory: String?

    /** Takes the picked category, before the picker closes. */
    operator fun invoke(category: Category)
}
