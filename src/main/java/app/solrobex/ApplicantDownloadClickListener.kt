/*
 * Handles clicks for a DocumentPreviewFragment: mode 0 only dismisses it, and any other mode shows
 * a progress sheet, makes sure a cache file exists, starts downloading the applicant's resume into
 * it and observes the result through RecruiterCallback.
 */
package app.solrobex

import app.credits.sheets.HiltBottomSheetFragment
import app.brinodor.FunctionObserver
import app.brinodor.RecruiterCallback
import java.io.File
import java.lang.ref.WeakReference
import android.view.View

class ApplicantDownloadClickListener(
    private val owner: DocumentPreviewFragment,
    private val mode: Int
) : (View) -> Unit {
    override fun invoke(p: View) {
        when (mode) {
            0 -> {
                owner.dismiss()
            }

            else -> {
                val parentFragmentManager = owner.parentFragmentManager
                val dialog = HiltBottomSheetFragment()
                // The download starts even when no fragment manager is available and the sheet is
                // not shown.
                if (parentFragmentManager != null) {
                    dialog.show(parentFragmentManager, "ProgressDialogFragment")
                }
                val dialogRef = WeakReference(dialog)
                val resumeUrl = owner.applicant?.applicantProfile?.resumeUrl
                val applicantVM = owner.applicantVM
                val context = owner.requireContext()
                // Every click writes to the same fixed file name under cacheDir.
                val file = File(context.cacheDir, "download")
                if (!file.exists()) {
                    file.createNewFile()
                }
                // resumeUrl is null when applicant or its profile is null and is passed on
                // unchanged; observation is bound to the view lifecycle.
                applicantVM.download(resumeUrl, file)
                    .observe(
                        owner.viewLifecycleOwner,
                        FunctionObserver(
                            RecruiterCallback(
                                dialogRef,
                                owner,
                                resumeUrl,
                                5
                            ), 5
                        )
                    )
            }
        }
    }
}
