package app.postjob.ui

import com.lanletra.recruiter.base.entities.metadata.Metadata

// Requests the category metadata when no categories are stored yet
class CategoryExistenceCheck(val dialog: JobCategoryDialogFragment) {
    /**
     * Metadata is requested only when no category is stored; otherwise nothing happens.
     */
    suspend operator fun invoke(): Unit {
        if (!dialog.jobPostVM.isCategoryExist()) {
            dialog.metadataVM.getJobPostMetadata(Metadata("categories", 1))
        }
    }

}
