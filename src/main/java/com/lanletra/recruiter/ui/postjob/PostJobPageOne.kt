package com.lanletra.recruiter.ui.postjob

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import app.company.data.MetadataViewModel
import app.di3.LocationComponent
import app.session.BaseActivity
import app.dashboard3.LocalityFragment
import app.jobpost2.PostJobUiState
import app.postjob.ui.LocationClearClickListener
import app.postjob.ui.PostJobPageOneActions
import app.postjob.ui.PostJobPageOneBase
import app.postjob.ui.PostJobPageOneContentLambda
import app.postjob.ui.PostJobPageTwoArgs
import app.ui.text.setGone
import app.ui.text.show
import com.google.android.material.snackbar.Snackbar
import com.lanletra.recruiter.base.entities.Category
import com.lanletra.recruiter.base.entities.FamousLocality
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entitiesv2.JobPostField
import com.lanletra.recruiter.base.entities.LocationCity
import com.lanletra.recruiter.data.viewModels.JobPostVM
import com.lanletra.recruiter.data.viewModels.LocationViewModel
import com.lanletra.recruiter.data.viewModels.MetadataVM
import com.lanletra.recruiter.databinding.FragmentPostJobPageOneBinding
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * First page of the post-a-job form: job title, category, city and locality, work-location type,
 * qualification, gender and job type. Its continue action hands the post to page two.
 */
class PostJobPageOne : PostJobPageOneBase() {
    lateinit var binding: FragmentPostJobPageOneBinding
    var jobPost: JobPost = JobPost()
    var jobPostField: JobPostField? = null

    /** The same post as [jobPost]; the page's listeners use both names. */
    val post: JobPost get() = jobPost

    /** Same value as [jobPost]; read by the delivery-type tracking. */
    val jobDetails: JobPost get() = jobPost
    val skills: List<String>? get() = jobPost.jobSkillsText
    var isFirstJob = false

    var draftStorage: Moshi = Moshi.Builder().build()
    var launchJob: Job? = null
    var snackbar: Snackbar? = null

    @JvmField
    var suppressAction = false
    var isEditMode = false
    var isJobRepost = false
    var allowDuplicate = false
    var isCategoryAutoFilled = false
    var canEditLocation = true
    var fieldsPrefilled = false
    var formatPending = false
    var previousRoleId: Int? = null
    var selectedCategory: Category? = null
    var priorExperienceJson = JSONArray()
    val famousLocalitiesLiveData = MutableLiveData<List<FamousLocality>?>()

    @get:JvmName("jobPostVM")
    val postJobViewModel: JobPostVM get() = (requireActivity() as BaseActivity).jobPostVM
    /** The host's job-post view model, as its injection set it; MetadataVM from the DI graph's metadataViewModel(). */
    val metadataViewModel: MetadataVM get() = metadataVMDelegate
    val locationVM: LocationViewModel by activityViewModels()
    private val metadataVMDelegate: MetadataVM by lazy { (generatedComponent() as LocationComponent).activityComponent.metadataViewModel() }
    private val postJobUiState: PostJobUiState by activityViewModels()

    val viewModel: PostJobUiState get() = postJobUiState

    fun getUiState(): PostJobUiState = postJobUiState

    fun getPostJobViewModel(): PostJobUiState = postJobUiState

    fun sharedViewModel(): PostJobUiState = postJobUiState

    fun jobPostViewModel(): JobPostVM = postJobViewModel

    fun metadataViewModel(): MetadataVM = metadataViewModel

    fun getMetadataVM(): MetadataVM = metadataVMDelegate

    fun hostActivity(): Activity = requireActivity()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A repost, edit or duplicate (DashboardActivity.onNavigateToPostJob) opens the form with the
        // job and its fields, which PostJobV2Activity receives as extras.
        val extras = requireActivity().intent.extras
        // The job card menu's edit (DashboardFragment.showJobDetails) passes them as EXTRA_JOB and field_job.
        ((extras?.get("jobPost") ?: extras?.get("EXTRA_JOB")) as? JobPost)?.let { jobPost = it }
        ((extras?.get("jobPostField") ?: extras?.get("field_job")) as? JobPostField)?.let { jobPostField = it }
        isJobRepost = extras?.getBoolean("isJobRepost", false) ?: false
        allowDuplicate = extras?.getBoolean("allowDuplicate", false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPostJobPageOneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The form (variant 0) above its footer with the continue button (variant 1).
        binding.composeView.setContent {
            Column {
                (PostJobPageOneContentLambda(this@PostJobPageOne, 0) as (Any?, Any?) -> Any?).invoke(currentComposer, 0)
                (PostJobPageOneContentLambda(this@PostJobPageOne, 1) as (Any?, Any?) -> Any?).invoke(currentComposer, 0)
            }
        }
        // The footer's continue sets triggered; the page then moves on (mode 3) and re-arms it.
        viewLifecycleOwner.lifecycleScope.launch {
            postJobUiState.triggered.collect { triggered ->
                if (triggered) {
                    postJobUiState.triggered.value = false
                    PostJobPageOneActions(this@PostJobPageOne, 3).invoke()
                }
            }
        }
        // The known job titles (with their categories) the title field suggests from.
        viewLifecycleOwner.lifecycleScope.launch {
            postJobUiState.titleSuggestions.value =
                runCatching { metadataViewModel.metadataRepo.getJobTitles().data?.jobTitles?.options }.getOrNull() ?: emptyList()
        }
        // The city field opens the city list; the picked city fills the post.
        binding.tvCity.setOnClickListener {
            LocalityFragment().apply {
                fromHome = false
                citySelectedCallback = { city -> onCitySelected(city) }
            }.show(parentFragmentManager, "CityPickerBottomSheet")
        }
        binding.chipCity.setOnCloseIconClickListener(LocationClearClickListener(this, 0))
        renderJobPost(jobPost)
        renderJobTitle(jobPost)
        refreshCategoryViews()
    }

    fun onCitySelected(city: LocationCity) {
        if (city.id != jobPost.jobCityId) {
            jobPost.jobLocalityId = null
            jobPost.jobLocality = null
            jobPost.jobLocationLng = null
            jobPost.jobLocationLat = null
        }
        jobPost.jobCityId = city.id
        jobPost.jobCity = city.label
        binding.chipCity.text = city.label
        renderJobPost(jobPost)
    }

    /** Shows the post's city and locality as chips, or their empty fields when unset. */
    fun renderJobPost(post: JobPost) {
        if (post.jobCityId.isNullOrBlank()) {
            setGone(binding.chipCity)
            show(binding.tvCity)
        } else {
            binding.chipCity.text = post.jobCity
            show(binding.chipCity)
            setGone(binding.tvCity)
        }
        if (post.jobLocalityId.isNullOrBlank()) {
            setGone(binding.chipLocality)
            show(binding.tvLocality)
        } else {
            binding.chipLocality.text = post.jobLocality
            show(binding.chipLocality)
            setGone(binding.tvLocality)
        }
        updateForm(post)
    }

    fun renderJobTitle(post: JobPost) {
        postJobUiState.titleEdited.value = !post.jobTitle.isNullOrBlank()
        postJobUiState.jobTitle.value = post.jobTitle.orEmpty()
    }

    fun refreshCategoryViews() {
        updateCategoryViews(jobPost)
    }

    fun updateCategoryViews(post: JobPost) {
        isCategoryAutoFilled = post.categoryId != null && selectedCategory == null
    }

    /** The continue action is on once title, category and city are given. */
    fun updateForm(post: JobPost) {
        postJobUiState.actionEnabled.value =
            !post.jobTitle.isNullOrBlank() && post.categoryId != null && !post.jobCityId.isNullOrBlank()
    }

    fun onCategoryChanged(categoryId: Int?) {
        if (previousRoleId != null && categoryId != jobPost.categoryId) {
            jobPostField = null
        }
    }

    fun onCategoryUpdated(post: JobPost) {
        updateCategoryViews(post)
        updateForm(post)
    }

    fun onQualificationChanged(qualification: Any?) {
        updateForm(jobPost)
    }

    fun updateQualificationState() {
        updateForm(jobPost)
    }

    fun updateGenderState() {
        updateForm(jobPost)
    }

    fun onPriorExperienceChanged() {
        updateForm(jobPost)
    }

    fun onLocationTypeChanged() {
        updateForm(jobPost)
    }

    fun onCityCleared() {
        famousLocalitiesLiveData.value = null
    }

    fun onLocalityCleared() {
        famousLocalitiesLiveData.value = null
    }

    fun onLocationUpdated(post: JobPost) {
        renderJobPost(post)
    }

    fun getLocationData() {
        renderJobPost(jobPost)
    }

    /** The job-post fields of the role are kept; a changed role drops what the old fields prefilled. */
    fun refreshJobFields(resetFields: Boolean) {
        if (resetFields) {
            fieldsPrefilled = false
        }
        updateForm(jobPost)
    }

    companion object {
        @JvmStatic
        fun handleBack(page: PostJobPageOne) {
            page.findNavController().popBackStack()
        }

        /** Moves on to page two with the post and the job-post fields loaded for its role. */
        @JvmStatic
        fun updateUiState(page: PostJobPageOne) {
            page.getPostJobViewModel().isLoading.value = false
            page.updateForm(page.jobPost)
            if (page.getUiState().actionEnabled.value) {
                page.findNavController().navigate(PostJobPageTwoArgs(page.jobPost, page.jobPostField).setIsJobRepost(page.isJobRepost).setAllowDuplicate(page.allowDuplicate))
            }
        }
    }
}
