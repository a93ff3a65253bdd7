/*
 * Shows an NPS feedback prompt as a non-cancelable dialog built from bottom_sheet_nps, with its
 * view binding assembled by hand from required child views. When the view is created, it records
 * the time shown in AppPrefs, tracks NPS_SHOWN and greets the user by stored name. It also wires
 * the clicks, the option list's selection change and the loaded question to NpsActionHandler
 * instances that differ only by type number. The adapter is created in onCreate and must exist
 * before onViewCreated attaches it, while binding is set in onCreateView and read by every later
 * step, including the text watcher.
 */
package app.dashboard3

import app.dashboard3.NpsActionHandler as NpsDialogAction

import android.app.Dialog
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import com.lanletra.recruiter.R
import databinding.BottomSheetNpsBinding
import com.google.android.material.chip.Chip
import com.lanletra.recruiter.data.entities.nps.NpsResponse
import com.lanletra.recruiter.data.viewModels.AppViewModel
import com.lanletra.recruiter.data.viewModels.DashboardVM
import com.lanletra.recruiter.data.viewModels.MetadataVM
import com.lanletra.recruiter.utils.JhRecyclerView
import app.ui.sheet.BottomSheetShowListener
import app.ui.credits.trackFragmentEvent
import app.brinodor.FunctionObserver
import app.ui.options.OptionAdapter
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import app.dispatch5.TaskRunnable as ViewPostTask
import app.postjob.ui.SwitchingTextWatcher
import app.ui.text.setThrottledClickListener
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * The class overrides its base class's onCreateDialog, so it is shown as a dialog rather than
 * embedded in a layout.
 */
class NpsDialogFragment : HiltFragmentBaseCustom() {

    /**
     * Scoped to the host activity, so the same DashboardVM instance is shared with the dashboard
     * and outlives this dialog.
     */
    val viewModel: DashboardVM by activityViewModels()
    var rating = 0
    lateinit var binding: BottomSheetNpsBinding
    var response: NpsResponse? = null
    var subtitleView: TextView? = null

    /** The selected score's view ([subtitleView]), as the score click reads it. */
    var npsSubtitleView: TextView?
        get() = subtitleView
        set(value) {
            subtitleView = value
        }
    val dismissRunnable: android.text.TextWatcher = SwitchingTextWatcher(this, 6)
    lateinit var adapter: OptionAdapter

    /**
     * Added to the suggestion box while "Other" is selected (NpsActionHandler type 3): the submit
     * chip is enabled only while the box holds text.
     */
    val textWatcher = object : android.text.TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: android.text.Editable?) {
            // A null or empty text, including text deleted back to nothing, disables submit again.
            binding.chipSubmit.isEnabled = !s.isNullOrEmpty()
        }
    }

    companion object {
        var instance: NpsDialogFragment? = null

        /** A new NPS dialog (the "/hire/feedback" deep link and the NPS prompt open it). */
        @JvmStatic
        fun newInstance(): NpsDialogFragment = NpsDialogFragment()
    }

    @Inject
    lateinit var appViewModel: AppViewModel

    @Inject
    lateinit var metadataVM: MetadataVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not dismiss the dialog.
        isCancelable = false
        // Created here once per fragment instance, because requireContext is available after
        // attachment and onViewCreated needs the adapter.
        adapter = OptionAdapter(requireContext())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener(1))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the dialog attaches the returned root
        // itself.
        val view = inflater.inflate(R.layout.bottom_sheet_nps, container, false)
        // Every child view is required; the first one missing is reported by its resource name.
        var missingId = R.id.chipSubmit
        // Each lookup updates missingId before it runs, so an early return from this block leaves
        // the id of the first missing view for the error below. Some views are only checked for
        // presence and are not passed to the binding.
        run bind@{
            val chipSubmit = ViewBindings.findChildViewById<Chip>(view, R.id.chipSubmit) ?: return@bind
            missingId = R.id.clNPS
            val constraintLayout =
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clNPS) ?: return@bind
            missingId = R.id.clReferral
            val constraintLayout1 =
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clReferral) ?: return@bind
            missingId = R.id.cross
            val cross = ViewBindings.findChildViewById<ImageView>(view, R.id.cross) ?: return@bind
            missingId = R.id.cross1
            val cross1 = ViewBindings.findChildViewById<ImageView>(view, R.id.cross1) ?: return@bind
            missingId = R.id.etSuggestions
            val editText = ViewBindings.findChildViewById<EditText>(view, R.id.etSuggestions) ?: return@bind
            missingId = R.id.ivNps
            ViewBindings.findChildViewById<ImageView>(view, R.id.ivNps) ?: return@bind
            missingId = R.id.npsTopBar
            ViewBindings.findChildViewById<RelativeLayout>(view, R.id.npsTopBar) ?: return@bind
            missingId = R.id.ratingContainer
            val linearLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.ratingContainer) ?: return@bind
            missingId = R.id.progress
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress) ?: return@bind
            missingId = R.id.referralChip
            val referralChip = ViewBindings.findChildViewById<Chip>(view, R.id.referralChip) ?: return@bind
            missingId = R.id.recyclerView
            val recyclerView =
                ViewBindings.findChildViewById<JhRecyclerView>(view, R.id.recyclerView) ?: return@bind
            missingId = R.id.tvNotLikely
            ViewBindings.findChildViewById<TextView>(view, R.id.tvNotLikely) ?: return@bind
            missingId = R.id.tvNpsFooter
            ViewBindings.findChildViewById<TextView>(view, R.id.tvNpsFooter) ?: return@bind
            missingId = R.id.tvHeader
            val textView = ViewBindings.findChildViewById<TextView>(view, R.id.tvHeader) ?: return@bind
            missingId = R.id.tvNpsQuestion
            ViewBindings.findChildViewById<TextView>(view, R.id.tvNpsQuestion) ?: return@bind
            missingId = R.id.tvReferralSubtitle
            ViewBindings.findChildViewById<TextView>(view, R.id.tvReferralSubtitle) ?: return@bind
            missingId = R.id.tvSubtitle
            val textView1 = ViewBindings.findChildViewById<TextView>(view, R.id.tvSubtitle) ?: return@bind
            missingId = R.id.tvReferralTitle
            ViewBindings.findChildViewById<TextView>(view, R.id.tvReferralTitle) ?: return@bind
            missingId = R.id.headerText
            val headerText = ViewBindings.findChildViewById<TextView>(view, R.id.headerText) ?: return@bind
            missingId = R.id.tvVeryLikely
            ViewBindings.findChildViewById<TextView>(view, R.id.tvVeryLikely) ?: return@bind
            // The layout's root must be a NestedScrollView; any other root type throws a
            // ClassCastException here.
            val root = view as NestedScrollView
            binding = BottomSheetNpsBinding(
                root,
                chipSubmit,
                constraintLayout,
                constraintLayout1,
                cross,
                cross1,
                editText,
                linearLayout,
                progressBar,
                referralChip,
                recyclerView,
                textView,
                textView1,
                headerText,
            )
            // Returning from onCreateView inside the block skips the throw, so reaching the lines
            // after the block means a lookup failed.
            return root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted rather than run now, so the task runs on the main thread after onViewCreated
        // returns.
        view.post(ViewPostTask(14, view, this))
        val currentDate: Date = Calendar.getInstance().time
        val preferences: SharedPreferences = AppPrefs.preferences
        // Stored as epoch milliseconds. apply writes asynchronously, and the value is written
        // again each time the view is recreated, for example after a configuration change.
        preferences.edit().putLong("last_nps_shown", currentDate.time).apply()
        trackFragmentEvent(AnalyticsEvent.NPS_SHOWN)
        // Submit and both close icons each get their own handler type, each with a 1000 ms
        // throttle.
        binding.chipSubmit.setThrottledClickListener(
            1000L,
            NpsDialogAction(this, 0))
        binding.cross.setThrottledClickListener(
            1000L,
            NpsDialogAction(this, 1))
        binding.cross1.setThrottledClickListener(
            1000L,
            NpsDialogAction(this, 2))
        binding.recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        // Set before the adapter is attached to the list, so selection changes reach the handler
        // from the start.
        adapter.onSelectionChanged = NpsDialogAction(this, 3)
        binding.recyclerView.setAdapter(adapter)
        // Observed with the view's lifecycle owner, so the observer is removed when the view is
        // destroyed and does not touch a stale binding.
        metadataVM.loadQuestion().observe(getViewLifecycleOwner(), FunctionObserver(
            NpsDialogAction(this, 4), 24))
        val pref: SharedPreferences = AppPrefs.preferences
        val username: String? = pref.getString("name", "")
        // A missing stored name falls back to an empty string in the greeting.
        binding.headerText.setText(this.getString(R.string.nps_greeting, username))
        binding.referralChip.setThrottledClickListener(
            1000L,
            NpsDialogAction(this, 5))
    }
}
