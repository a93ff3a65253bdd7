/*
 * Packs many unrelated small actions into one Function0. Its invoke switches on kind and casts
 * target and payload to the types that branch needs. The branches map questions to ids, debounce a
 * click, build serial descriptors and a name-to-index map, run repository searches, update
 * view-model state before a callback, handle dashboard navigation and event logging, launch
 * coroutines, and open an email composer. A caller must pair each kind with matching target and
 * payload types, or the cast throws ClassCastException. Only kinds 3 through 8 return the value of
 * their last expression rather than Unit.
 */
package app.screening2

import app.async.CoroutineLauncher
import Wh.l_2
import Yh.k_2
import ai.Z
import ai.f0_2
import ai.y_2
import ai.z_2
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import bi.q_2
import bottomsheet.JobPostSuccessBottomSheet
import builders.BuilderLambda
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.data.repository.CategoryRepo
import com.lanletra.recruiter.data.repository.JobTitleRepo
import com.lanletra.recruiter.data.repository.LocationRepository
import com.lanletra.recruiter.ui.DashboardActivity
import app.user.prefs.AnalyticsEvent as EventName
import app.user.prefs.AppPrefs as Prefs
import core.ScreenName
import credits.CreditItem
import credits.CreditType
import dashboard.DashboardTask
import dialog.DialogViewModel
import app.ui.credits.CommonUtils as EventLogger
import gg.CollectionSizeOrDefault
import gg.CollectionSteps
import kotlin.jvm.internal.Ref
import listeners.LayoutChangeListener
import routes.Screen
import sheet.SheetViewModel
import util.PreferenceUtils
import util.RunTaskBlock
import verification.HideSheetLambda
import verification.VerificationState

/** Runs one of several small actions, chosen by [kind], on the captured [target] and [payload]. */
class DashboardActionRunnable(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Function0<Any?> {

    /**
     * Reorders its arguments into the primary constructor, so target here must be a Function1 or
     * null.
     */
    constructor(payload: Any?, target: Function1<*, *>?, kind: Int) : this(kind, target, payload)

    override fun invoke(): Any? {
        val payload = this.payload
        val target = this.target
        return when (kind) {
            0 -> {
                // Each question's id is copied in list order; for example, questions with ids 3
                // and 7 give target the list [3, 7]. An empty list still reaches target as an
                // empty list.
                val questions = payload as List<QuestionMetadata>
                val ids = ArrayList<Int>(CollectionSizeOrDefault.o(questions, 10))
                for (question in questions) {
                    ids.add(question.id)
                }
                (target as Function1<Any?, Any?>).invoke(ids)
                Unit
            }
            1 -> {
                // acknowledged gets l(null, true) before payload runs, so the callback runs after
                // that state call.
                val state = (target as SheetViewModel).acknowledged
                state.l(null, true)
                (payload as Function0<*>).invoke()
                Unit
            }
            2 -> {
                // Ignores clicks that come within 500 ms of the previous one
                val currentTimeMillis = System.currentTimeMillis()
                // The LongRef is shared across invocations and holds the time of the last accepted
                // click. Ignored clicks do not move it, so the window is measured from the last
                // accepted click: with the last at 1000 ms, a click at 1400 is dropped (400 is not
                // over 500) and one at 1600 goes through. The timestamp is updated even when
                // target is null.
                val lastClick = payload as Ref.LongRef
                if (currentTimeMillis - lastClick.element > 500L) {
                    lastClick.element = System.currentTimeMillis()
                    val function = target as Function1<Any?, Any?>?
                    function?.invoke(Screen.EditCompanyDocument)
                }
                Unit
            }
            3 -> {
                val enumDescriptor = target as z_2
                val values = enumDescriptor.a
                // The name comes from payload and the element count from the number of values.
                // Each value's name is then passed to k in declaration order, and the built
                // descriptor is the result.
                val descriptor: f0_2 = y_2(payload as String, values.size)
                for (value in values) {
                    descriptor.k(value.name, false)
                }
                descriptor
            }
            4 -> {
                val serialKind = k_2.i
                val typeParameters = emptyArray<Yh.g_2>()
                // payload is wrapped in BuilderLambda and passed along with the name from target,
                // k_2.i and an empty type-parameter array. Whatever o6.b_2.p returns is this
                // kind's result.
                val builder = BuilderLambda(payload as Z, 16)
                o6.b_2.p(target as String, serialKind, typeParameters, builder)
            }
            5 -> {
                // Maps every alias to the index of the element that declares it. LinkedHashMap
                // keeps insertion order, which is element order and then alias order.
                val names: MutableMap<String, Int> = LinkedHashMap()
                val json = payload as kotlinx.serialization.json.Json
                val descriptor = target as Yh.g_2
                ci.j_2.p(descriptor, json)
                val elementCount = descriptor.e()
                for (i in 0 until elementCount) {
                    val annotations = descriptor.h(i)
                    val matching = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is q_2) {
                            matching.add(annotation)
                        }
                    }
                    // Only the q_2 annotations of element i are gathered, and the result of
                    // CollectionSteps.g0 on them is used. A null result adds nothing for that
                    // element.
                    val jsonNames = CollectionSteps.g0(matching) as q_2?
                    if (jsonNames != null) {
                        val aliases = jsonNames.names
                        if (aliases != null) {
                            for (alias in aliases) {
                                // The text is "enum value" when descriptor.g() equals Yh.j_2.f and
                                // "property" otherwise; it appears only in the error message.
                                val elementKind = if (descriptor.g() == Yh.j_2.f) {
                                    "enum value"
                                } else {
                                    "property"
                                }
                                // A repeated alias throws l_2, whether it repeats across elements
                                // or within one element. For example, if elements 0 and 2 both
                                // list "n", processing element 2 fails with a message naming f(2)
                                // and f(0).
                                if (names.containsKey(alias)) {
                                    val message = "The suggested name '" + alias + "' for " + elementKind + " " + descriptor.f(i) +
                                        " is already one of the names for " + elementKind + " " +
                                        descriptor.f((names.getValue(alias) as Number).toInt()) + " in " + descriptor
                                    throw l_2(message)
                                }
                                names[alias] = i
                            }
                        }
                    }
                }
                // An empty result is replaced by emptyMap() rather than returning the new map.
                if (names.isEmpty()) emptyMap() else names
            }
            6 -> {
                val repo = payload as CategoryRepo
                // Here the query string from target comes first and the repository second, and the
                // search's return value is the result.
                CategoryRepo.searchCategories(target as String, repo)
            }
            // In this kind the repository is target and the query is payload, the reverse of kinds
            // 6 and 8.
            7 -> JobTitleRepo.searchJobTitles(target as JobTitleRepo, payload as String)
            8 -> {
                val repository = payload as LocationRepository
                LocationRepository.searchLocations(target as String, repository)
            }
            9 -> {
                // payload must be the same listener instance that was registered on this
                // ViewTreeObserver for the removal to have any effect.
                val listener = payload as LayoutChangeListener
                (target as ViewTreeObserver).removeOnGlobalLayoutListener(listener)
                Unit
            }
            10 -> {
                val viewModel = target as DialogViewModel
                val state = viewModel.showDialog
                // showDialog gets l(null, false) before payload runs, the same order as in kind 1.
                state.l(null, false)
                (payload as Function0<*>).invoke()
                Unit
            }
            11 -> {
                val activity = target as DashboardActivity
                // Logs the referral event, records the dashboard screen and clears the
                // job_posting_bs preference, and only then dismisses the sheet.
                EventLogger.logEvent(activity, EventName.JOB_POST_SUCCESS_BS_REFERRAL, null)
                activity.trackScreen(ScreenName.DASHBOARD)
                val preferences = Prefs.preferences
                PreferenceUtils.putBoolean(preferences, "job_posting_bs", false)
                (payload as JobPostSuccessBottomSheet).dismiss()
                Unit
            }
            12 -> {
                val activity = target as DashboardActivity
                val supportFragmentManager = activity.supportFragmentManager
                val jobId = (payload as Job).id
                // The job id and JOB_CLOSED = true go out under the key refresh_job_page before
                // navController.u() is called.
                supportFragmentManager.e0(
                    y9.b_2.m(Pair("job_id", jobId), Pair("JOB_CLOSED", true)),
                    "refresh_job_page",
                )
                activity.navController.u()
                Unit
            }
            13 -> {
                val scope = (target as DashboardActivity).lifecycleScope
                val task = payload as DashboardTask
                // The task runs in the activity's lifecycleScope, so it is cancelled when that
                // lifecycle is destroyed.
                CoroutineLauncher.launch(scope, null, null, RunTaskBlock(task, null), 3)
                Unit
            }
            14 -> {
                val hideSheet = HideSheetLambda(payload as M.e_2, null)
                // Unlike kind 13, the scope comes from target, so the coroutine lives as long as
                // the scope the caller supplied.
                CoroutineLauncher.launch(target as kotlinx.coroutines.CoroutineScope, null, null, hideSheet, 3)
                Unit
            }
            15 -> {
                val certificate = (payload as VerificationState).certificate
                // target is invoked only for a non-null certificate; otherwise this kind does
                // nothing.
                if (certificate != null) {
                    (target as Function1<Any?, Any?>).invoke(certificate)
                }
                Unit
            }
            else -> {
                // Reached by every kind not matched above. The subject depends on the credit type:
                // POSTING gives the job-posting subject, and any other type gives the credit
                // subject.
                val context = (target as ComposeView).context
                val formTitle = if ((payload as CreditItem).type == CreditType.POSTING) {
                    "Issue Regarding Job Posting"
                } else {
                    "Issue Regarding Credit"
                }
                // If no app can handle ACTION_SENDTO, startActivity throws
                // ActivityNotFoundException, and a long toast is shown instead of the exception
                // propagating.
                try {
                    val intent = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:sales@company.example")
                        putExtra(Intent.EXTRA_SUBJECT, formTitle)
                    }
                    context.startActivity(intent)
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(
                        context,
                        "No Application found to send email. Please install",
                        Toast.LENGTH_LONG,
                    ).show()
                }
                Unit
            }
        }
    }
}
