package app.postjob.ui

import app.callbacks.CategoryFlow

// Hands new category data to the dialog's adapter
class CategoryFlowCollector(val dialog: JobCategoryDialogFragment, val data: CategoryFlow) {
    /**
     * Suspends, so this must run inside a coroutine.
     */
    suspend operator fun invoke(): Unit {
        dialog.adapter.submitData(data)
    }

}
