/*
 * Runs one of several UI actions for a job posting and plan-selection flow, chosen by the integer
 * kind held by each instance. Each branch casts the bound receiver to the fragment type it
 * expects, so a kind must be paired with a receiver of that type or the cast throws
 * ClassCastException. Branches clear fields on the receiver's job post and re-render it, open
 * bottom sheets, or navigate up. Every handled kind returns Unit, and any other kind throws
 * IllegalArgumentException.
 */
package app.dispatch2

import app.credits.sheets.BottomSheetLauncher
import app.credits.sheets.JobPlanType
import app.credits.sheets.ProceedCallback
import app.credits.ui.CreditUiUtils
import app.brinodor.BrinoDorFragment
import app.jobs2.JobTabsViewModel
import app.postjob.ui.JobPlanAction
import app.postjob.ui.PostJobPageOneActions
import app.premium.DashboardAction
import app.ui.credits.trackFragmentEvent
import app.ui.text.formatTimeSpan
import app.ui2.QuickWebViewLauncher
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata
import com.lanletra.recruiter.base.enums.JobPlan
import com.lanletra.recruiter.base.enums.TabType
import com.lanletra.recruiter.nativecore.LanleTraLib
import com.lanletra.recruiter.ui.gtm.GtmFragment
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import com.lanletra.recruiter.ui.postjob.JobPlanFragment
import com.lanletra.recruiter.ui.postjob.PostJobPageOne
import com.lanletra.recruiter.ui.profile.ProfileFragment

import java.util.Calendar

import kotlin.jvm.internal.FunctionReferenceImpl

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.json.JSONArray

// Merged bound function references; [kind] selects which target runs.
class ReferenceDispatcher(arity: Int, boundReceiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int, val kind: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (receiver as GtmFragment).findNavController().navigateUp()
            Unit
        }
        1 -> {
            (receiver as GtmFragment).findNavController().navigateUp()
            Unit
        }
        17 -> {
            val fragment = receiver as JobPlanFragment
            // With JobPlan.NOTHING selected the click is ignored entirely, including the analytics
            // event.
            if (fragment.selectedJobPlan != JobPlan.NOTHING) {
                fragment.trackFragmentEvent(AnalyticsEvent.JOB_PLAN_SELECTION_SAVE_JOB_CLICKED, fragment.buildAnalyticsParams())
                val skuList = ArrayList<JobSkuMetadata>()
                // SKU metadata is stored in preferences as a JSON array string; when the key is
                // absent the default is an empty array, which yields an empty list.
                val skuArray = JSONArray(AppPrefs.preferences.getString("app_sku_list", JSONArray().toString()))
                for (i in 0 until skuArray.length()) {
                    skuList.add(JobSkuMetadata.fromJson(skuArray.getJSONObject(i)))
                }
                // The list must contain an entry whose product type is PREMIUM_JOB, because first
                // throws NoSuchElementException otherwise, including for an empty list.
                val premiumSku = skuList.first { it.productType == "PREMIUM_JOB" }
                // A premium plan goes to the confirmation sheet only when the balance covers the
                // discounted price. For example, a balance of 5 against a price of 4 shows the
                // sheet, while 3 against 4 submits directly. A null price counts as 0.
                if (fragment.selectedJobPlan == JobPlan.PREMIUM &&
                    AppPrefs.preferences.getInt("totalAvailableCredits", 0) >= (premiumSku.discountedCredits ?: 0)
                ) {
                    fragment.trackFragmentEvent(AnalyticsEvent.JOB_PLAN_SELECTION_CONFIRM_POPUP_LANDED, fragment.buildAnalyticsParams())
                    // The proceed callback wraps JobPlanAction with kind 0 on this fragment, so in
                    // this branch the submit happens from the sheet rather than here.
                    BottomSheetLauncher.showCreditStateBottomSheet(
                        JobPlanType.PREMIUM_POST,
                        premiumSku,
                        premiumSku.cityName,
                        premiumSku.categoryName,
                        ProceedCallback(JobPlanAction(fragment, 0)),
                        null,
                        fragment.parentFragmentManager
                    )
                } else {
                    // Other plans, and premium without enough credits, copy the plan type onto the
                    // post before submitting with the fragment's draft and duplicate flags.
                    fragment.jobPost.jobPlan = fragment.selectedJobPlan.type
                    fragment.submitJobPost(fragment.jobPost, fragment.isDraftPost, fragment.allowDuplicatePost)
                }
            }
            Unit
        }
        18 -> {
            PostJobPageOne.handleBack(receiver as PostJobPageOne)
            Unit
        }
        19 -> {
            val page = receiver as PostJobPageOne
            val post = page.jobPost
            // Location and salary range are cleared together, and the post is then rendered again
            // so the form shows the cleared fields.
            post.localityId = null
            post.localityName = null
            post.cityName = null
            post.salaryRange = null
            page.renderJobPost(post)
            Unit
        }
        20 -> {
            val page = receiver as PostJobPageOne
            // Records in the view model's state flow that the user has edited the title.
            page.viewModel.titleEdited.update { true }
            // The category is dropped only when it was auto-filled, so a category the user picked
            // survives clearing the title.
            if (page.isCategoryAutoFilled) {
                val post = page.jobPost
                post.categoryId = null
                post.categoryName = null
            }
            val post = page.jobPost
            post.jobTitle = null
            post.salaryRange = null
            post.roleId = null
            page.viewModel.titleSuggestions.value = emptyList()
            // The whole post and the title view are both redrawn from the same jobPost.
            page.renderJobPost(page.jobPost)
            page.renderJobTitle(page.jobPost)
            Unit
        }
        21 -> {
            (receiver as PostJobPageOne).refreshCategoryViews()
            Unit
        }
        22 -> {
            val page = receiver as PostJobPageOne
            val post = page.jobPost
            // Resetting the category also clears the role, salary, locality, city and
            // selectedCategory. Category views are refreshed before the post is rendered.
            post.categoryId = null
            post.categoryName = null
            post.salaryRange = null
            post.roleId = null
            page.selectedCategory = null
            post.localityId = null
            post.localityName = null
            post.cityName = null
            page.refreshCategoryViews()
            page.renderJobPost(page.jobPost)
            Unit
        }
        23 -> {
            val page = receiver as PostJobPageOne
            page.trackFragmentEvent(AnalyticsEvent.CLOSE_JOB_CLICKED)
            val now = Calendar.getInstance().timeInMillis
            // createdAt is parsed to a date and its millis are subtracted from now. A post created
            // 90 minutes ago gives 5,400,000 ms for formatTimeSpan. A null createdAt or a null
            // parse result uses the fixed fallback text.
            val dtMillis = page.jobPost.createdAt?.let { raw ->
                CreditUiUtils.parseTimestamp(raw)
            }?.time
            val diffStr = dtMillis?.let {
                formatTimeSpan(now - it)
            } ?: "very short span of time"
            BrinoDorFragment().apply {
                arguments = Bundle().apply {
                    // The sheet receives a minimal Job built from the post, and a null jobId
                    // becomes 0.
                    putSerializable(
                        "com.lanletra.recruiter.EXTRA_JOB",
                        Job(
                            jobId = page.jobPost.jobId?.toLong() ?: 0L,
                            noOfOpening = page.jobPost.noOfOpenings,
                            jobTitle = page.jobPost.jobTitle
                        )
                    )
                    putString("job_diff", diffStr)
                    putBoolean("job_is_under_review", false)
                }
                // Closing from the sheet runs PostJobPageOneActions kind 2 on this page.
                onCloseAction = PostJobPageOneActions(page, 2)
                show(page.parentFragmentManager, "CloseJobBottomSheet")
            }
            Unit
        }
        else -> throw IllegalArgumentException("ReferenceDispatcher: no app case $kind")
    }
}
