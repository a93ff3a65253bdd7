/*
 * Shows an applicant's resume in a full dialog and chooses a viewer from the file extension of the
 * resume URL. Images load into a photo view. PDFs download to a cache file while a progress sheet
 * is shown. Word files load in a WebView through an online viewer page. A Compose view shows
 * either the applicant's info text or, failing that, the called status, driven by two state flows
 * that are set at the end of onViewCreated. When the user picks a destination for request 34,
 * onActivityResult copies the cached file there on the IO dispatcher.
 */
package app.solrobex

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.MimeTypeMap
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.credits.sheets.HiltBottomSheetFragment
import app.databinding.LayoutBinding
import app.dispatch2.ActionCallback
import app.brinodor.RecruiterCallback
import app.ui.text.loadImage as loadImageWithDefault
import app.ui.text.setThrottledClickListener
import app.ui.text.show
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import com.lanletra.recruiter.data.viewModels.ApplicantVM
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt injects applicantVM when the fragment attaches, so it is ready by the time onViewCreated
 * uses it.
 */
@AndroidEntryPoint
class DocumentPreviewFragment : DialogFragment() {
    @Inject
    lateinit var applicantVM: ApplicantVM
    lateinit var binding: LayoutBinding
    /**
     * Both applicant and job are read from arguments in onCreate and stay null when their keys are
     * absent.
     */
    var applicant: Applicant? = null
    var job: Job? = null

    /**
     * Both flows start null; the Compose content gives infoTextState priority and shows
     * calledStatusState only while the info text is null.
     */
    val infoTextState = MutableStateFlow<String?>(null)
    val calledStatusState = MutableStateFlow<String?>(null)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 34 that carries an intent starts the save; it runs in
        // lifecycleScope, so it is cancelled if the fragment is destroyed.
        if (requestCode == 34 && resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.data
            if (uri != null) {
                lifecycleScope.launch { saveDocument(uri) }
            }
        }
    }

    // Copies the downloaded document from the cache to the location the user picked.
    private suspend fun saveDocument(uri: Uri) = withContext(Dispatchers.IO) {
        // Reads the same cache file named temp that the PDF download writes; if openOutputStream
        // returns null nothing is written, and use closes both streams even when the copy throws.
        val source = File(requireContext().getCacheDir(), "temp")
        requireContext().contentResolver.openOutputStream(uri)?.use { output ->
            source.inputStream().use { it.copyTo(output) }
        }
    }

    override fun onStart() {
        super.onStart()
        // The white background is set in onStart, when the dialog window exists.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
        applicant = arguments?.getSerializable("com.lanletra.recruiter.EXTRA_CANDIDATE") as Applicant?
        job = arguments?.getSerializable("EXTRA_SERIALIZABLE") as Job?

        arguments?.let {
            if (it.containsKey("EXTRA_DATA_CALL_TEXT")) {
                arguments?.getString("EXTRA_DATA_CALL_TEXT")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutBinding.inflate(inflater, container, false)
        // Composition is disposed with the view tree's lifecycle, which follows the fragment's
        // view rather than the fragment.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent {
            // collectAsState subscribes the composition, so a later assignment to either flow
            // recomposes; the value is then read directly and is non-null in the branch just
            // checked.
            if (infoTextState.collectAsState().value != null) {
                val infoText = infoTextState.asStateFlow().value!!
                Text(
                    text = infoText,
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(
                        fontSize = TextUnit(14f, TextUnitType.Sp),
                        fontFamily = app.ui.theme.PoppinsMedium,
                        fontWeight = androidx.compose.ui.text.font.FontWeight(500),
                        lineHeight = TextUnit(18f, TextUnitType.Sp),
                        letterSpacing = TextUnit.Unspecified,
                        color = app.ui.theme.ColorDeepCorn
                    ),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Clip,
                    softWrap = true
                )
            } else if (calledStatusState.collectAsState().value != null) {
                val calledStatus = calledStatusState.asStateFlow().value!!
                Text(
                    text = calledStatus,
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(
                        fontSize = TextUnit(14f, TextUnitType.Sp),
                        fontFamily = app.ui.theme.PoppinsMedium,
                        fontWeight = androidx.compose.ui.text.font.FontWeight(500),
                        lineHeight = TextUnit(18f, TextUnitType.Sp),
                        letterSpacing = TextUnit.Unspecified,
                        color = app.ui.theme.ColorDeepCorn
                    ),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Clip,
                    softWrap = true
                )
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // resumeUrl is null when there is no applicant or no profile.
        val resumeUrl = applicant?.let { a ->
            a.applicantProfile?.resumeUrl
        }

        // The extension is lower-cased, so "PDF" and "pdf" take the same branch; any extension not
        // listed shows no viewer.
        when (MimeTypeMap.getFileExtensionFromUrl(resumeUrl)!!.lowercase(Locale.getDefault())) {
            "png", "jpg", "jpeg", "bmp" -> {
                binding.photoView.show()

                binding.photoView.loadImageWithDefault(resumeUrl)
            }
            "pdf" -> {
                val docFile = File(requireContext().getCacheDir(), "temp")
                // Only a weak reference to the progress sheet goes to the callbacks, so they can
                // dismiss it without keeping it alive.
                val progressDialog = HiltBottomSheetFragment()
                progressDialog.show(parentFragmentManager, "ProgressDialogFragment")
                val dialogRef = WeakReference(progressDialog)
                // downloadFile returns a pair of LiveData. The first is observed by a
                // RecruiterCallback that receives the cache file, and the second by an
                // ActionCallback. Both are tied to viewLifecycleOwner.
                var liveDataPair = applicantVM.downloadFile(resumeUrl, docFile.path)

                liveDataPair.first.observe(viewLifecycleOwner, app.brinodor.FunctionObserver(RecruiterCallback(dialogRef, this, docFile, 4), 5)
                )

                liveDataPair.second.observe(viewLifecycleOwner, app.brinodor.FunctionObserver({ ActionCallback(8, dialogRef, this)(it) }, 5)
                )
            }

            "doc", "docx" -> {
                // Enable JavaScript
                binding.webView.settings.apply {
                    // A wide viewport with setInitialScale(1) starts the page fully zoomed out,
                    // and pinch zoom is allowed while the on-screen zoom buttons stay hidden.
                    javaScriptEnabled = true
                    useWideViewPort = true
                    setSupportZoom(true)
                    builtInZoomControls = true
                    displayZoomControls = false
                }
                binding.webView!!.setInitialScale(1)

                val encodedUrl =
                    try {
                        // The whole resume URL is percent-encoded so it can be passed as the src
                        // query parameter; if UTF-8 were unsupported, the raw URL would be used.
                        URLEncoder.encode(resumeUrl, "utf-8")
                    } catch (e: UnsupportedEncodingException) {
                        resumeUrl
                    }
                val googleDocsUrl = "https://view.officeapps.live.com/op/embed.aspx?src=$encodedUrl"

                binding.webView.loadUrl(googleDocsUrl)
                binding.webView.show()
            }
        }

        // Clicks are throttled to one per 1000 ms; the listener gets this fragment with 0 for the
        // close icon and 1 for the download button.
        binding.ivCross!!.setThrottledClickListener(1000,  ApplicantDownloadClickListener(this, 0) )
        binding.fabDownload!!.setThrottledClickListener(1000, ApplicantDownloadClickListener(this, 1) )

        // equals on a nullable String returns false for a null status, so no info text is set
        // then.
        if (applicant?.status.equals("r_shortlisted") || applicant?.status.equals("reco_r_invited")) {
            infoTextState.value = applicant?.infoText
        }
        // Runs after the status check, so a non-empty inviteStatus overwrites the info text set
        // just above. calledStatus is used only when inviteStatus is null or empty, and it is
        // shown only while infoTextState stays null.
        if (!applicant?.inviteStatus.isNullOrEmpty()) {
            infoTextState.value = applicant?.inviteStatus
        } else if (!applicant?.calledStatus.isNullOrEmpty()) {
            calledStatusState.value = applicant?.calledStatus
        }
    }
}
