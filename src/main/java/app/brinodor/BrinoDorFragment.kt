/*
 * Shows a bottom-sheet dialog for a job, built from the bottom_sheet_close_job layout, and hands
 * its user actions to CloseJobDialogCallbacks and ActionLambda objects chosen by an index. The
 * fragment lifecycle fixes the order of work. onAttach fetches three view models from the
 * LocationComponent, and onCreate unpacks the Job and flags from the arguments and builds an empty
 * ReasonOptionsAdapter. onCreateView then fills binding, and onViewCreated wires the recycler
 * view, the listeners and the reasons observer. Each callback object is given the fragment itself,
 * whose job fields, adapter, binding and view models are public.
 */
package app.brinodor

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bridge.SolroBexBinding
import app.dispatch2.ActionLambda
import app.ui.text.addAfterTextChangedListener
import app.ui.text.addRegexFilter
import app.ui.text.addTextFilterOne as configureInput
import app.ui.text.setThrottledClickListener
import app.ui.text.trackScreen as trackScreenEvent
import app.views.ViewFinder
import com.google.android.material.chip.Chip
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.data.viewModels.DashboardVM
import com.lanletra.recruiter.data.viewModels.JobPostVM
import com.lanletra.recruiter.data.viewModels.MetadataVM
import com.lanletra.recruiter.data.viewModels.ProfileVM
import com.lanletra.recruiter.utils.JhRecyclerView
import com.lanletra.recruiter.utils.LinkTextView
import net.cachapa.expandablelayout.ExpandableLayout
import android.content.Context
import app.components.ComponentManager
import app.di3.LocationComponent
import app.dialog.BaseDialogFragment

class BrinoDorFragment : BaseDialogFragment() {

    /**
     * Set in onCreateView; reading it before then, or after a missing view made onCreateView
     * throw, raises UninitializedPropertyAccessException.
     */
    lateinit var binding: SolroBexBinding
    /**
     * Created in onCreate, so it already exists when onViewCreated attaches it to the recycler
     * view.
     */
    lateinit var adapter: ReasonOptionsAdapter
    /**
     * Zero until onCreate copies the job's id, converted with toInt().
     */
    var jobId: Int = 0
    /**
     * Filled in onCreate from the job's noOfOpenings, as text.
     */
    var jobCode: String? = null
    var jobTitle: String? = null
    var jobDiff: String? = null
    lateinit var metadataVM: MetadataVM
    /**
     * True unless the job_is_under_review argument is true; a missing argument or missing bundle
     * counts as false, so the sheet is then editable.
     */
    var isEditable: Boolean = false
    var profileViewModel: ProfileVM? = null
    var jobPostViewModel: JobPostVM? = null
    /**
     * Resolved from the host activity's ViewModelStore on first access of value, so the instance
     * is shared with other fragments of that activity.
     */
    val dashboardViewModel: Lazy<DashboardVM> = activityViewModels()
    /**
     * Defaults to a no-op, so nothing runs if no caller sets it.
     */
    var onCloseAction: () -> Unit = {}

    /** The ProfileVM the profile is reloaded through after closing; set on attach. */
    val profileVM: ProfileVM
        get() = checkNotNull(profileViewModel)

    /** The JobPostVM the close request goes through; set on attach. */
    val jobPostVM: JobPostVM
        get() = checkNotNull(jobPostViewModel)

    /**
     * Guards onAttach so that a second attach of the same instance keeps the view models fetched
     * the first time.
     */
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view models come from the fragment component, once, as in the other Hilt sheets.
        if (!injected) {
            injected = true
            // The cast throws ClassCastException if the generated component is not a
            // LocationComponent.
            val component = ComponentManager(this).generatedComponent() as LocationComponent
            metadataVM = component.viewModelComponent.metadataViewModel()
            profileViewModel = component.viewModelComponent.profileViewModel()
            jobPostViewModel = component.viewModelComponent.jobPostViewModel()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreenEvent("Close Screen")
        // The bundle must hold a Job under the EXTRA_JOB key; if the arguments or that entry are
        // null, the final cast to the non-null Job throws.
        val job = arguments?.let {
            // API 33 added the typed getSerializable; older releases use the deprecated untyped
            // call followed by a cast.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("com.lanletra.recruiter.EXTRA_JOB", Job::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("com.lanletra.recruiter.EXTRA_JOB") as Job?
            }
        } as Job
        jobId = job.jobId.toInt()
        jobCode = job.noOfOpenings.toString()
        jobTitle = job.jobTitle
        jobDiff = arguments?.getString("job_diff")
        isEditable = !(arguments?.getBoolean("job_is_under_review") ?: false)
        // The adapter starts with an empty reason list, no selected position or sub-position
        // (NO_POSITION, which is -1) and no selected option ids.
        adapter = ReasonOptionsAdapter().apply {
            this.reasons = ArrayList()
            this.selectedPosition = RecyclerView.NO_POSITION
            this.selectedSubPosition = RecyclerView.NO_POSITION
            this.selectedOptionIds = HashSet()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_close_job, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.clLowerLayout
        val layout = ViewFinder.findChildViewById(view, R.id.clLowerLayout) as ConstraintLayout?
        if (layout != null) {
            missingId = R.id.cross
            val cross = ViewFinder.findChildViewById(view, R.id.cross) as ImageView?
            if (cross != null) {
                missingId = R.id.expandableLayout
                val expandableLayout = ViewFinder.findChildViewById(view, R.id.expandableLayout) as ExpandableLayout?
                if (expandableLayout != null) {
                    missingId = R.id.etResponse
                    val etResponse = ViewFinder.findChildViewById(view, R.id.etResponse) as AppCompatEditText?
                    if (etResponse != null) {
                        missingId = R.id.ivIcon
                        val icon = ViewFinder.findChildViewById(view, R.id.ivIcon) as ImageView?
                        if (icon != null) {
                            missingId = R.id.linkTextView
                            val linkText = ViewFinder.findChildViewById(view, R.id.linkTextView) as LinkTextView?
                            if (linkText != null) {
                                missingId = R.id.referralChip
                                val referralChip = ViewFinder.findChildViewById(view, R.id.referralChip) as Chip?
                                if (referralChip != null) {
                                    missingId = R.id.recyclerView
                                    val recyclerView = ViewFinder.findChildViewById(view, R.id.recyclerView) as JhRecyclerView?
                                    if (recyclerView != null) {
                                        missingId = R.id.submitChip
                                        val submitChip = ViewFinder.findChildViewById(view, R.id.submitChip) as Chip?
                                        if (submitChip != null) {
                                            missingId = R.id.h1Text
                                            val titleView = ViewFinder.findChildViewById(view, R.id.h1Text) as TextView?
                                            if (titleView != null) {
                                                missingId = R.id.h2Text
                                                val subtitleView = ViewFinder.findChildViewById(view, R.id.h2Text) as TextView?
                                                if (subtitleView != null) {
                                                    missingId = R.id.h3Text
                                                    val captionView = ViewFinder.findChildViewById(view, R.id.h3Text) as TextView?
                                                    if (captionView != null) {
                                                        missingId = R.id.tvVeryLikely
                                                        // tvVeryLikely must exist but is not kept; the
                                                        // binding instead takes the constant 2 as its last
                                                        // argument.
                                                        if ((ViewFinder.findChildViewById(view, R.id.tvVeryLikely) as TextView?) != null) {
                                                            // The inflated root must be a ScrollView, or this
                                                            // cast throws.
                                                            binding = SolroBexBinding(
                                                                view as ScrollView, layout, cross, expandableLayout,
                                                                etResponse, icon, linkText, referralChip, recyclerView,
                                                                submitChip, titleView, subtitleView, captionView, 2
                                                            )
                                                            // Input to etResponse is also filtered with a
                                                            // pattern of ASCII letters and spaces.
                                                            etResponse.addRegexFilter(Regex("^[a-zA-Z ]*"))
                                                            return binding.root
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName yields the full
        // package:type/entry name of that id.
        throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.setLayoutManager(linearLayoutManager)
        // Without an item animator, adapter changes appear without change animations.
        binding.recyclerView.setItemAnimator(null)
        binding.recyclerView.setAdapter(adapter)
        adapter.onSelectionChanged = ActionLambda(this, 1)
        // Each throttled click listener here is given an interval of 1000 ms.
        binding.cross.setThrottledClickListener(1000L, CloseJobDialogCallbacks(this, 0))
        binding.etResponse.configureInput()
        // Observing with the view lifecycle owner ties the subscription to the view, so it ends
        // when the view is destroyed and a recreated view subscribes again; the callback reaches
        // LiveData wrapped in a FunctionObserver.
        metadataVM.getBrinoDorReasons().observe(getViewLifecycleOwner(), FunctionObserver(CloseJobDialogCallbacks(this, 1), 0))
        binding.etResponse.addAfterTextChangedListener(CloseJobDialogCallbacks(this, 2))
        binding.submitChip.setThrottledClickListener(1000L, CloseJobDialogCallbacks(this, 3))
        binding.referralChip.setThrottledClickListener(1000L, CloseJobDialogCallbacks(this, 4))
    }
}
