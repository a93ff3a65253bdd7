package app.brinodor

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.webkit.MimeTypeMap
import app.credits.sheets.HiltBottomSheetFragment
import app.banner.PostedJobDialog
import app.recruiter.serialization.OptionType
import app.solrobex.DocumentPreviewFragment
import app.ui.credits.CommonUtils
import app.ui.text.show
import app.ui.text.showContextSnackbar
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import com.lanletra.recruiter.base.entities.Reason
import com.lanletra.recruiter.base.entities.SubOption
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference

/**
 * Callback whose kind picks the branch: 0 a multi-select reason chip was clicked; 1 and 3 the
 * job's locally stored category arrived and is handed to the close/share callback; 4 the resume
 * pdf was downloaded for the preview; 5 the resume was downloaded for saving; 20 the duplicate
 * job dialog of post-job page two gave its reason.
 */
class RecruiterCallback(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val holder = first as ReasonViewHolder
                val option = second as SubOption
                val reason = third as Reason
                val adapter = holder.bindingAdapter as ReasonOptionsAdapter
                // A click toggles the option's id in the selection; an option without an id is -1.
                val id = option.id ?: -1
                if (!adapter.selectedOptionIds.remove(id)) {
                    adapter.selectedOptionIds.add(id)
                }
                adapter.onSelectionChanged?.invoke(
                    adapter.selectedOptionIds.isNotEmpty(),
                    OptionType.valueOf(reason.optionType)
                )
            }

            1, 3 -> {
                // The category may be null when it is not stored; the callback decides then.
                (third as (Any?) -> Unit).invoke(value)
            }

            4 -> {
                (first as WeakReference<HiltBottomSheetFragment>).get()?.dismiss()
                val fragment = second as DocumentPreviewFragment
                val docFile = third as File
                // The first page of the downloaded pdf is drawn into the photo view; a file that
                // cannot be opened or read as a pdf shows the error instead.
                try {
                    ParcelFileDescriptor.open(docFile, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                        PdfRenderer(descriptor).use { renderer ->
                            if (renderer.pageCount > 0) {
                                renderer.openPage(0).use { page ->
                                    val bitmap = Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888)
                                    bitmap.eraseColor(Color.WHITE)
                                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                                    fragment.binding.photoView.setImageBitmap(bitmap)
                                    fragment.binding.photoView.show()
                                }
                            }
                        }
                    }
                } catch (e: IOException) {
                    showContextSnackbar(fragment.requireContext(), CommonUtils.getErrorMessage(e))
                }
            }

            5 -> {
                (first as WeakReference<HiltBottomSheetFragment>).get()?.dismiss()
                val fragment = second as DocumentPreviewFragment
                val resumeUrl = third as String?
                if (value is ErrorResult) {
                    showContextSnackbar(fragment.requireContext(), CommonUtils.getErrorMessage(value.throwable))
                } else if (value is Success) {
                    // The user picks where to save; onActivityResult (request 34) writes the file.
                    val extension = MimeTypeMap.getFileExtensionFromUrl(resumeUrl).orEmpty()
                    val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                        .addCategory(Intent.CATEGORY_OPENABLE)
                        .setType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*")
                        .putExtra(Intent.EXTRA_TITLE, resumeUrl?.substringAfterLast('/')?.substringBefore('?') ?: "resume")
                    fragment.startActivityForResult(intent, 34)
                }
            }

            20 -> {
                (first as PostedJobDialog).dismiss()
                // The job is posted again with duplicates allowed and the reason as its remark.
                (second as PostJobPageTwo).postJobAfterConfirm(value as String? ?: "", true)
            }
        }
    }
}
