/*
 * Acts as a one-argument callback bound to a receiver, where dispatchIndex picks the update it
 * applies to that receiver. Index 8 takes a JobPlan for a JobPlanFragment: it stores the plan,
 * clears the view model's error message and logs a plan-change event. Index 9 takes a JobTitle for
 * PostJobPageOne: it writes the title into jobPost, then either offers several categories as
 * choices or applies a single one, and finally refreshes the form. Any other index throws
 * IllegalArgumentException.
 */
package app.dispatch2

import com.lanletra.recruiter.base.entities.Category
import com.lanletra.recruiter.base.entitiesv2.JobTitle
import com.lanletra.recruiter.base.enums.JobPlan
import com.lanletra.recruiter.ui.postjob.JobPlanFragment
import com.lanletra.recruiter.ui.postjob.PostJobPageOne
import jobs.ObserverAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import app.postjob.ui.PostJobObserver
import app.ui.credits.CommonUtils as EventLogger
import app.user.prefs.AnalyticsEvent

/**
 * Bound function reference; [dispatchIndex] selects which target is invoked on the bound receiver.
 */
class DashboardActionHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val dispatchIndex: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (dispatchIndex) {
            8 -> {
                val plan = p1 as JobPlan
                val r = receiver as JobPlanFragment
                r.selectedJobPlan = plan
                val uiStateMutableStateFlow = r.jobPlanViewModel().uiStateMutableStateFlow
                // update may re-run the lambda if the state changes concurrently, so
                // checkPlanAvailability can be called more than once; the state that is kept is
                // the copy with errorMessage set to null.
                uiStateMutableStateFlow.update { state ->
                    JobPlanFragment.checkPlanAvailability(plan)
                    state.copy(errorMessage = null)
                }
                EventLogger.logFragmentEvent(r, AnalyticsEvent.JOB_PLAN_CHANGED, r.buildAnalyticsParams())
                Unit
            }

            9 -> {
                val jobTitle = p1 as JobTitle
                val r = receiver as PostJobPageOne
                // The title suggestion fields are cleared only when the title really changes. This
                // comparison must run before the assignment below overwrites jobTitle.
                if (jobTitle.title != r.jobPost.jobTitle) {
                    val k = r.jobPost
                    k.titleSuggestion = null
                    k.titleSuggestionSource = null
                    k.titleSuggestionId = null
                }
                r.jobPost.jobTitle = jobTitle.title
                // With more than one category, all of them become options and the jobPost category
                // is left as it was. For example, three categories give a three-item list. Ids
                // that don't parse as Int become null ids.
                if ((jobTitle.categories?.size ?: 0) > 1) {
                    val categoryOptions = r.sharedViewModel().categoryOptions
                    val l = jobTitle.categories?.map { category ->
                        Category(id = category.categoryId?.toIntOrNull(), title = category.categoryName)
                    }
                    categoryOptions.value = l ?: emptyList<Category>()
                } else {
                    // With zero or one category the options list is emptied. Exactly one category
                    // is then applied directly.
                    r.sharedViewModel().categoryOptions.value = emptyList<Category>()
                    if ((jobTitle.categories?.size ?: 0) > 0) {
                        val category = jobTitle.categories?.get(0)
                        if (category != null) {
                            // This check and the one below compare against the old categoryId,
                            // which is only replaced further down. For example, if both ids are 5,
                            // nothing is refetched. If both ids are null, they also count as
                            // equal.
                            if (r.jobPost.categoryId != category.categoryId?.toIntOrNull()) {
                                // The average salary is fetched only when a city is set. Its
                                // result is observed for as long as the view's lifecycle lasts.
                                if (!r.jobPost.jobCityId.isNullOrBlank()) {
                                    val vm = r.jobPostViewModel()
                                    val city = r.jobPost.jobCityId
                                    val categoryId = category.categoryId?.toIntOrNull()
                                    vm.getAvgSalaryCategoryCity(city, categoryId)
                                        .observe(r.viewLifecycleOwner, ObserverAdapter(PostJobObserver(r, 2), 9))
                                }
                            }
                            if (r.jobPost.categoryId != category.categoryId?.toIntOrNull()) {
                                // Famous locations need a locality. The city id is passed as well,
                                // and it may be blank here.
                                if (!r.jobPost.jobLocalityId.isNullOrBlank()) {
                                    val metadataVm = r.getMetadataVM()
                                    val locality = r.jobPost.jobLocalityId
                                    val categoryId = category.categoryId?.toIntOrNull()
                                    metadataVm.getFamousLocations(locality, categoryId, r.jobPost.jobCityId)
                                        .observe(r.viewLifecycleOwner, ObserverAdapter(PostJobObserver(r, 3), 9))
                                }
                            }
                            r.jobPost.categoryId = category.categoryId?.toIntOrNull()
                            r.jobPost.categoryName = category.categoryName
                            // This is notified only after the new id and name are stored, so the
                            // listeners see the updated jobPost.
                            r.onCategoryChanged(r.jobPost.categoryId)
                            r.updateCategoryViews(r.jobPost)
                        }
                    }
                }
                // This runs on every path of index 9, including the one with no categories.
                r.updateForm(r.jobPost)
                Unit
            }

            // Other indexes are kept aside in DashboardActionHandlerLibraryCases.kt.
            else -> throw IllegalArgumentException("DashboardActionHandler: no app case $dispatchIndex")
        }
    }
}
