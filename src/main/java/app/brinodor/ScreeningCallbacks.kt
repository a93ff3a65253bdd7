/*
 * Handles submitting screening questions from ScreeningQuestionsFragment. The submit path logs
 * analytics, sends the ids through the fragment's ScreeningViewModel, and registers a kind-0
 * instance of this class on submitScreeningState. That instance shows ScreeningSuccessBottomSheet
 * on success, ignores loading, error and empty-credit states, and throws StateException for any
 * other result.
 */
package app.brinodor

import app.core2.StateException
import app.dispatch2.ActionThunk
import Bb.EmptyCreditState
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Loading
import app.result.Result
import Bb.ApiResult.Success
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.base.entities.PostScreeningQuestionRequestBody
import com.lanletra.recruiter.data.viewModels.ScreeningViewModel
import com.lanletra.recruiter.ui.home.ScreeningQuestionsFragment

// Kind 0 handles the submit result; any other kind submits the selected question ids.
class ScreeningCallbacks(private val fragment: ScreeningQuestionsFragment, private val kind: Int) :
  Function1<Any?, Unit> {
  override fun invoke(param: Any?) {
    if (kind != 0) {
      @Suppress("UNCHECKED_CAST")
      val questionIds: List<Int> = param as List<Int>
      val event: AnalyticsEvent = AnalyticsEvent.CANDIDATE_SCREENING_SUBMIT_CLICK
      // A null job id, source or category, or a missing user_id preference, becomes an empty
      // string, so every event property is a non-null String.
      val eventProperties: Pair<String, String> = "job_id" to (fragment.jobId ?: "")
      val eventProperties2: Pair<String, String> = "source" to (fragment.source ?: "")
      var id: String? = fragment.categoryId
      if (id == null) {
          id = ""
      }
      val eventProperties3: Pair<String, String> = "category_id" to id
      val eventProperties4: Pair<String, String> =
        "recruiter_id" to (AppPrefs.preferences.getString("user_id", "") ?: "")
      CommonUtils.trackFragmentEvent(
        fragment,
        event,
        mapOf(eventProperties, eventProperties2, eventProperties3, eventProperties4))
      val payload: PostScreeningQuestionRequestBody =
        PostScreeningQuestionRequestBody(fragment.jobId, questionIds)
      // lazyOf wraps the view model that was already read, so each value call returns that same
      // instance.
      val screeningVm: Lazy<*> = lazyOf(fragment.screeningViewModel)
      (screeningVm.value as ScreeningViewModel).submitScreeningQuestions(payload)
      // One observer per view gets every later result; a new one would get the last result at once.
      if (!(screeningVm.value as ScreeningViewModel).submitScreeningState.hasObservers()) {
        (screeningVm.value as ScreeningViewModel).submitScreeningState.observe(
          fragment.viewLifecycleOwner,
          ScreeningStateObserver(ScreeningCallbacks(fragment, 0)))
      }
      return
    }
    val result: Result? = param as Result?
    when (result) {
      is Loading ->
        Unit

      is Success -> {
        val sheet: ScreeningSuccessBottomSheet = ScreeningSuccessBottomSheet()
        // The sheet gets the same job, category and source so its popup event carries matching
        // properties; when it is dismissed it runs ActionThunk(fragment, 2).
        sheet.jobId = fragment.jobId
        sheet.categoryId = fragment.categoryId
        sheet.source = fragment.source
        sheet.onDismissCallback = ActionThunk(fragment, 2)
        sheet.show(fragment.childFragmentManager, "ScreeningSuccessBottomSheet")
      }

      is ErrorResult ->
        Unit

      is EmptyCreditState ->
        Unit

      else -> throw StateException(0)
    }
  }
}
