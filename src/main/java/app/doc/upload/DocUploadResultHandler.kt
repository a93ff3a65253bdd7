package app.doc.upload

import Bb.UploadResult
import androidx.fragment.app.DialogFragment
import app.ui.credits.CommonUtils
import com.lanletra.recruiter.data.entities.verification.Certificate
import com.lanletra.recruiter.ui.doc.verificationv3.DocVerificationScreenv3Fragment
import java.io.File
import java.lang.ref.WeakReference

/**
 * What the v3 verification screen does with its document upload ([file] as a [certificate]
 * type): start and progress events change nothing; when the upload ends the progress sheet
 * closes, a failure is shown as a toast and a success leaves the screen (navigateBack), as long as
 * the screen is still attached.
 */
class DocUploadResultHandler(
    private val file: File,
    private val fragment: DocVerificationScreenv3Fragment,
    private val certificate: Certificate,
    private val dialogRef: WeakReference<out DialogFragment>,
) : (Any?) -> Any? {

    override fun invoke(result: Any?): Any? {
        when (result) {
            is UploadResult.Success<*> -> {
                dialogRef.get()?.dismiss()
                if (fragment.isAdded) {
                    fragment.navigateBack()
                }
            }
            is UploadResult.Error -> {
                dialogRef.get()?.dismiss()
                fragment.context?.let {
                    CommonUtils.showToast(it, CommonUtils.getErrorMessage(result.error))
                }
            }
            // Start and progress events arrive while the sheet is showing.
            else -> Unit
        }
        return Unit
    }
}
