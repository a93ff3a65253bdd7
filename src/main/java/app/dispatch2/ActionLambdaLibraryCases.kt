/*
 * Two two-argument functions that pick their work by index and cast target and their arguments to
 * the types that index needs. In ActionLambdaLibraryCases, index 8 is one step of a fold that
 * compares an emission's context, element by element, with the collecting SafeCollector's context.
 * Index 14 derives a popup's transform origin from the parent's and the menu's bounds and writes
 * it into a state. ActionLambdaUnreachedCases runs Compose content with a Composer, fragment
 * actions and a bucket-selection update. An unknown index throws IllegalArgumentException in the
 * first class; in the second it falls to the error-message content.
 */
package app.dispatch2

// Cases of ActionLambda that only library internals reach (the real library does this work);
// kept aside, out of the build.

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.IntRect
import com.lanletra.recruiter.base.entities.dashboard.Job
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job as CoroutineJob
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import V.ComposeCalls
import androidx.navigation.fragment.findNavController
import app.solrobex.CallFeedbackDialogFragment
import app.common.ApplicantDetails
import app.common.GtmSlideContent
import app.applicant.feedback.CandidateFilterViewModel
import app.company.profile.CompanyDocumentInfo
import app.company.profile.DocumentStatusContent
import app.company.profile.ProfileStatItem
import app.company.profile.StatCard
import app.home.HomeHostState
import app.jobs.ui2.JobUiUtils.AnswerOptionRow
import app.ui.credits.CommonUtils
import app.util.UiHelpers
import com.lanletra.recruiter.base.entities.gtm.GtmSlide
import com.lanletra.recruiter.base.network.AnswerOption
import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import com.lanletra.recruiter.data.entities.responsemanager.Bucket
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment
import com.lanletra.recruiter.ui.profile.ProfileFragment
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * target is a SafeCollector for index 8 and a MutableState of TransformOrigin for index 14.
 */
class ActionLambdaLibraryCases(val target: Any, val index: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (this.index) {
            8 -> {
                // Verifies that values are emitted from the collector's own coroutine.
                var count = first as Int
                // first is the running count and second is one element of the emitting context.
                // The returned count is the next step's first.
                val element = second as CoroutineContext.Element
                val key = element.key
                // The collector's context is looked up under the same key as the emitting element,
                // so that the two can be compared.
                val collectElement = (target as SafeCollector<*>).collectContext[key]
                if (key === CoroutineJob) {
                    val collectJob = collectElement as CoroutineJob?
                    var emissionParentJob: CoroutineJob? = null
                    // The walk climbs from the emitting Job through ScopeCoroutine parents. It
                    // stops at the collector's Job or at the first Job that is not a
                    // ScopeCoroutine, and takes that Job as the emission's parent; a null parent
                    // leaves it null.
                    var current: CoroutineJob? = element as CoroutineJob
                    while (current != null) {
                        if (current === collectJob || current !is ScopeCoroutine<*>) {
                            emissionParentJob = current
                            break
                        }
                        current = current.parentHandle?.parent
                    }
                    // If that parent is not the collector's Job, the value was emitted from
                    // another coroutine, and the fold fails with the invariant message.
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionParentJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                    }
                    // The Job element adds to the count only when the collector's context holds a
                    // Job.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // Int.MIN_VALUE keeps the total negative through any later increments, so a
                    // single mismatched element cannot be outweighed.
                    count = Int.MIN_VALUE
                } else {
                    // The element is the very one the collector's context holds, so it counts as a
                    // match.
                    count++
                }
                return count
            }
            14 -> {
                // Places the transform origin at the centre of the overlap between menu and parent.
                val parentBounds = first as IntRect
                val menuBounds = second as IntRect
                // A menu lying wholly right of the parent pivots at 0, and one wholly left of it
                // pivots at 1. A zero-width menu gets 0, which avoids dividing by zero. Otherwise
                // the pivot is the midpoint of the overlap, measured from the menu's left edge,
                // over the menu's width. For example, with the parent at 0..100 and the menu at
                // 50..250, the overlap 50..100 has midpoint 75, giving 25/200 = 0.125. The halving
                // is integer division.
                val pivotX = if (menuBounds.left >= parentBounds.right) 0.0f
                else if (menuBounds.right <= parentBounds.left) 1.0f
                else if (menuBounds.width == 0) 0.0f
                else ((Math.min(parentBounds.right, menuBounds.right) + Math.max(parentBounds.left, menuBounds.left)) / 2 - menuBounds.left).toFloat() / menuBounds.width
                // The same rule applies vertically. For example, with the parent at 0..40 and the
                // menu at 20..60, the overlap midpoint is 30, giving (30-20)/40 = 0.25.
                val pivotY = if (menuBounds.top >= parentBounds.bottom) 0.0f
                else if (menuBounds.bottom <= parentBounds.top) 1.0f
                else if (menuBounds.height == 0) 0.0f
                else ((Math.min(parentBounds.bottom, menuBounds.bottom) + Math.max(parentBounds.top, menuBounds.top)) / 2 - menuBounds.top).toFloat() / menuBounds.height
                (target as MutableState<TransformOrigin>).value = TransformOrigin(pivotX, pivotY)
                return Unit
            }
            else -> throw IllegalArgumentException("ActionLambdaLibraryCases: no case $index")
        }
    }
}

// Cases of ActionLambda that no code builds: app code whose creators are missing from this code
// base (nothing constructs these indexes); kept aside, out of the build.
class ActionLambdaUnreachedCases(val target: Any, val index: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Indexes that draw Compose content receive the Composer as first and run the content with it.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (this.index) {
            0 -> {
                ComposeCalls.run(first as Composer) { GtmSlideContent(target as GtmSlide) }
                return Unit
            }
            3 -> {
                (target as DashboardFragment).observeUserProfile()
                return Unit
            }
            4 -> {
                val position = first as Int
                val applicant = second as Applicant
                val callFeedbackDialogFragment = target as CallFeedbackDialogFragment
                // The feedback is submitted first, and only then is the dialog dismissed.
                callFeedbackDialogFragment.onSubmitCallFeedback(position, applicant)
                callFeedbackDialogFragment.dismiss()
                return Unit
            }
            6 -> {
                ComposeCalls.run(first as Composer) { ApplicantDetails(target as Applicant) }
                return Unit
            }
            7 -> {
                val isSelected = first as Boolean
                val bucket = second as Bucket
                val candidateFilterViewModel = target as CandidateFilterViewModel
                val bucketsFlow = candidateFilterViewModel.buckets
                val value = bucketsFlow.value
                val iterable = value as Iterable<*>
                // Every bucket is copied. Only the one whose id matches the tapped bucket takes
                // the new isSelected value; for example, with ids 1, 2 and 3 and bucket 2 tapped
                // with true, only bucket 2 becomes true. The new list is then assigned back as a
                // whole.
                val arrayList = ArrayList<Bucket>()
                val iterator = iterable.iterator()
                while (iterator.hasNext()) {
                    val current = iterator.next() as Bucket
                    arrayList.add(
                        if (bucket.id == current.id) current.copy(isSelected) else current.copy()
                    )
                }
                bucketsFlow.value = arrayList
                // A bucket counts as selected only when isSelected is exactly true, so a null flag
                // counts as unselected. An empty list leaves noneSelected true.
                val selectionIterator = (candidateFilterViewModel.buckets.value as Iterable<Bucket>).iterator()
                var noneSelected = false
                while (true) {
                    if (!selectionIterator.hasNext()) {
                        noneSelected = true
                        break
                    } else if (selectionIterator.next().isSelected == true) {
                        break
                    }
                }
                if (noneSelected) {
                    candidateFilterViewModel.onSelectionChanged()
                } else {
                    candidateFilterViewModel.onSelectionChanged()
                }
                return Unit
            }
            9 -> {
                val state = second as Bundle
                val profileFragment = target as ProfileFragment
                // A missing "result" key reads as false and leaves the tab as it is. The
                // saved-state entry is removed in both cases.
                if (state.getBoolean("result")) {
                    profileFragment.selectTabByType(true)
                }
                val navController = profileFragment.findNavController()
                navController.i()?.savedStateHandle?.remove<Any?>("com.lanletra.recruiter.change_document")
                return Unit
            }
            10 -> {
                ComposeCalls.run(first as Composer) { DocumentStatusContent(target as CompanyDocumentInfo) }
                return Unit
            }
            11 -> {
                ComposeCalls.run(first as Composer) { StatCard(target as ProfileStatItem) }
                return Unit
            }
            12 -> {
                UiHelpers.recruiterHomeHost(target as HomeHostState, first as Composer, updateChangedFlags(1))
                return Unit
            }
            else -> {
                // Every index not listed above lands here and shows the error message bound to
                // target's string flow.
                ComposeCalls.run(first as Composer) { CommonUtils.ErrorMessage(target as MutableStateFlow<String>) }
                return Unit
            }
        }
    }
}
