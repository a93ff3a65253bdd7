/*
 * Frameless dialog fragment for a posted job. In onCreate it builds a "posted on <day><suffix>
 * <month>" line from postedDate and logs a shown event. Its view is a ComposeView that renders
 * PostedJobContent with the dialog itself, so the content can read the caller-set fields and the
 * activity-scoped DashboardVM.
 */
package app.banner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.dialog.BaseDialogFragment
import app.user.prefs.AnalyticsEvent
import app.ui.credits.CommonUtils
import com.lanletra.recruiter.R
import com.lanletra.recruiter.data.viewModels.DashboardVM
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class PostedJobDialog : BaseDialogFragment() {

    /**
     * Set by the caller before showing; onCreate reads postedDate and jobId.
     */
    var jobId: Long? = null
    var postedDate: Date? = null
    var jobLocation: String? = null
    var onResult: (String?) -> Unit = {}

    var postedText: String = ""
    var selectedIndex: Int = -1
    var referralCode: String = ""

    /**
     * The store, factory and extras all come from the host activity, using indices 0, 2 and 1. So
     * this dialog gets the same DashboardVM instance the activity holds. requireActivity means the
     * first access must happen while the fragment is attached.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: DashboardVM by ViewModelLazy(
        DashboardVM::class,
        ActivityViewModelSource(0, this) as () -> ViewModelStore,
        ActivityViewModelSource(2, this) as () -> ViewModelProvider.Factory,
        ActivityViewModelSource(1, this) as () -> CreationExtras
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.ComposeSheetDialogStyle)

        val prettyDate = postedDate?.let {
            val calendar = Calendar.getInstance(Locale.ENGLISH)
            calendar.time = it
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val month = SimpleDateFormat(
                "MMMM",
                Locale.getDefault()
            ).format(calendar.time).toString()
            // Only the listed days take st, nd or rd. For example, day 22 gives "22nd", while days
            // 11 to 13 fall through to "th", giving "12th". The month name follows the default
            // locale.
            val suffix = when {
                day == 1 || day == 21 || day == 31 -> "st"
                day == 2 || day == 22 -> "nd"
                day == 3 || day == 23 -> "rd"
                else -> "th"
            }
            "$day$suffix $month"
        }

        // A null postedDate makes prettyDate null, and the template turns that into "posted on
        // null".
        postedText = "posted on $prettyDate"

        // A null jobId is logged as the text "null".
        CommonUtils.trackEvent(
            this,
            AnalyticsEvent.JR_DUPLICATE_JOB_SHOWN,
            mapOf("job_id" to jobId.toString())
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        isComposeContent = true
        return ComposeView(requireContext()).apply {
            setContent { PostedJobContent(this@PostedJobDialog) }
        }
    }
}
