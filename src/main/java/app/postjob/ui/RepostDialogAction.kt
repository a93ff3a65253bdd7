package app.postjob.ui

import app.di3.PostJobNavDirections
import app.util4.AppUtils

/**
 * Action type 0 only closes the dialog. Any other value opens the add-job page first and dismisses
 * afterwards.
 */
class RepostDialogAction(
    private val dialog: ProfileUpdateDialogFragment,
    private val actionType: Int
) : () -> Unit {
    override fun invoke() {
        when (actionType) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                // Navigate with both the repost and the duplicate flag turned off, then close the dialog
                val action = PostJobNavDirections.actionShowAddNewJobPage(null, null)
                    .setIsJobRepost(false)
                    .setAllowDuplicate(false)
                AppUtils.navigateToDestination(dialog, action)
                dialog.dismiss()
            }
        }
    }
}
