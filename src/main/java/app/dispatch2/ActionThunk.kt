/*
 * Implements a zero-argument function object for a handful of screen actions. `invoke` casts
 * `target` to the type that the chosen kind expects, then runs one action on it. The actions are:
 * navigate back from the screening-questions screen, ask the dashboard activity to show contact
 * sales, post a verify result to a parent fragment manager, build a job-title paging source,
 * dismiss a dialog, or save a bottom sheet as a JPEG and share it. Kind 13 returns the new paging
 * source. Any kind not listed throws IllegalArgumentException. A target of the wrong type fails
 * its cast with ClassCastException.
 */
package app.dispatch2

import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.lanletra.recruiter.R
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.home.ScreeningQuestionsFragment
import app.banner.PostedJobDialog
import bridge.JobTitlesRepository
import app.bundle.BundleUtils
import app.jobpost.JobTitlePagingSource
import app.ui.sheet.ComposeBottomSheetFragment
import app.credit.ContactSalesSource
import app.solrobex.CompanyInfoBottomSheet
import app.ui.credits.CommonUtils
import app.ui.text.captureViewBitmap
import app.ui.text.shareToWhatsApp
import app.dashboard.ActiveJobsFragment
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

// Runs one of several small actions on [target], selected by [kind].
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class ActionThunk(
    val target: Any,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2 -> {
            val this_ = target as ScreeningQuestionsFragment
            // Only the source values "Dashboard" and "CMP" navigate; any other source leaves the
            // back stack as it is. Passing false as the inclusive flag pops entries above the
            // given id but keeps that entry.
            if (this_.source == "Dashboard") {
                this_.findNavController()
                    .popBackStack(R.id.companyProfileFragment, false)
            } else if (this_.source == "CMP") {
                this_.findNavController()

                    .popBackStack(
                    R.id.action_screeningQuestions_to_dashboardFragment1, false
                )
            }
            Unit
        }
        6 -> {
            val this_ = target as ActiveJobsFragment
            // requireActivity throws IllegalStateException when the fragment is detached. The cast
            // on the next line throws ClassCastException when the host is any activity other than
            // DashboardActivity.
            val fragmentActivity: FragmentActivity? = this_.requireActivity()
            val activity = fragmentActivity as DashboardActivity?
            if (activity != null) {
                activity.onShowContactSales(ContactSalesSource.Dashboard)
            }
            Unit
        }
        9 -> {
            // requireParentFragment throws when the sheet has no parent fragment. The result goes
            // to the parent's own parent manager, so a listener registered there under this key
            // receives an empty bundle.
            val parentFragment = (target as CompanyInfoBottomSheet).requireParentFragment()
            val parentFragmentManager = parentFragment.parentFragmentManager
            val aKey = "com.lanletra.recruiter.FRAGMENT_DASHBOARD_VERIFY"
            parentFragmentManager.setFragmentResult(aKey, BundleUtils.emptyBundle())
        }
        13 -> {
            val connectionMonitor = target as JobTitlesRepository
            val jobTitlesDao = connectionMonitor.titleDao
            val apiInterface = connectionMonitor.apiInterface
            // Paging cannot reuse a PagingSource after invalidation, so each call builds a fresh
            // one from the repository's dao and api interface.
            val instance = JobTitlePagingSource(jobTitlesDao, apiInterface)
            instance
        }
        17 -> {
            (target as PostedJobDialog).dismiss()
        }
        23 -> {
            val composeBottomSheetFragment = target as ComposeBottomSheetFragment
            // The flag is set before the capture and the share start.
            composeBottomSheetFragment.dismissPending = true
            val requireContext = composeBottomSheetFragment.requireContext()
            val arguments = composeBottomSheetFragment.arguments
            val aString = arguments?.getString("share_text")
            val requireContext2 = composeBottomSheetFragment.requireContext()
            // The `!!` throws NullPointerException when the binding is null, as it is once the
            // sheet's view is gone.
            val binding = composeBottomSheetFragment.binding!!
            val composeView = binding.root
            var uri: Uri? = null
            try {
                val context = composeView.context
                val directoryPictures = Environment.DIRECTORY_PICTURES
                // Uses the app-specific pictures directory on external storage.
                val externalFilesDir = context.getExternalFilesDir(directoryPictures)
                val str = "AcmeRecruiter"
                val currentTimeMillis = System.currentTimeMillis()
                // The name is the fixed prefix, then the current millis, then ".jpg". For example,
                // millis 42 gives the prefix followed by "42.jpg", so each capture gets its own
                // file.
                val string = "$str$currentTimeMillis"
                val str2 = ".jpg"
                val string2 = "$string$str2"
                val file = File(externalFilesDir, string2)
                val fileOutputStream = FileOutputStream(file)

                // The bitmap is taken from the sheet's root view. It is compressed to JPEG at
                // quality 50 on the 0–100 scale.
                val captureViewBitmap = composeView.captureViewBitmap()
                val aFormat = Bitmap.CompressFormat.JPEG
                captureViewBitmap.compress(
                    aFormat,
                    50,
                    fileOutputStream
                )
                // The stream is closed before the URI is built, so the file is fully written when
                // it is shared.
                fileOutputStream.close()
                // The authority is the package name plus ".provider". getUriForFile throws
                // IllegalArgumentException when no provider with that authority covers the file's
                // directory.
                val string3 = "${requireContext2.applicationContext.packageName}.provider"
                uri = FileProvider.getUriForFile(requireContext2, string3, file)
            } catch (ioException: IOException) {
                // On an IOException the uri stays null, and the share call below still runs with
                // it.
                CommonUtils.debugLog(ioException.message)
            }
            val share_to = "Refer Acme to recruiters"
            // The text comes from the "share_text" argument and is null when that argument is
            // absent.
            requireContext.shareToWhatsApp(aString, uri, false, share_to)
        }
        // Other kinds are kept aside in ActionThunkLibraryCases.kt.
        else -> throw IllegalArgumentException("ActionThunk: no app case $kind")
    }
}
