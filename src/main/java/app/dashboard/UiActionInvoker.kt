/*
 * Packs many small UI callbacks into one Function0 object: the caller fixes three untyped slots
 * and an opcode at construction, and each later invoke() reads those slots according to that
 * opcode. The opcode therefore decides what target, extra and payload mean, and the secondary
 * constructors reorder their typed arguments into the slot order their branch reads. Branches
 * write Compose state (MutableState, snapshot lists and maps), launch coroutines on lifecycle or
 * supplied scopes, log analytics events and call back into supplied lambdas. Nothing is stored
 * between calls beyond the four constructor values.
 */
package app.dashboard

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import com.lanletra.recruiter.base.entities.credit.CreditInfo
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.entities.userdashboard.Analytics
import com.lanletra.recruiter.base.entities.userdashboard.WidgetAction
import com.lanletra.recruiter.base.entitiesv2.Sku
import com.lanletra.recruiter.base.enums.Jobs
import com.lanletra.recruiter.base.enums.Team
import com.lanletra.recruiter.base.enums.UserDashboard
import com.lanletra.recruiter.base.network.CompanyNamesResponse
import com.lanletra.recruiter.base.network.JobTabFilterResponse
import com.lanletra.recruiter.data.entities.dashboard.DorraDex
import com.lanletra.recruiter.data.entities.responsemanager.SubTab
import com.lanletra.recruiter.data.repository.LocationRepository
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment
import app.jobs2.JobTabsViewModel
import app.jobs2.ListenerHolder
import ui.credit.BlacklistType
import app.user.prefs.AnalyticsEvent
import app.ui.credits.logEvent
import app.ui.credits.trackFragmentEvent as logFragmentEvent
import app.auth.OtpViewModel
import app.company.profile.ProfileHeaderData
import reasons.ReasonSheetListener as ValueSubmitHandler
import app.dashboard.ComposableHolder
import app.dashboard3.DorraDexLauncher
import app.jobpost.WaitAndRunCoroutine
import app.widgets.CollectionHolder
import drawer.model.MenuItem as MenuItem2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Runs one of several UI callbacks; [opcode] picks which one and how
 * [target], [extra] and [payload] are read.
 */
class UiActionInvoker(
    val target: Any?,
    val extra: Any?,
    val payload: Any?,
    val opcode: Int
) : kotlin.jvm.functions.Function0<Any?> {

    /**
     * Builds the opcode 3 invoker by putting tab in payload and selections in extra, matching the
     * casts in branch 3; swapping them would only fail later, at invoke time, with
     * ClassCastException.
     */
    constructor(
        viewModel: JobTabsViewModel,
        tab: String,
        selections: SnapshotStateMap<String, *>
    ) : this(viewModel, selections, tab, 3)

    /**
     * Builds the opcode 11 invoker: repository becomes target, locality becomes extra and query
     * becomes payload, so branch 11 ends up calling localLocalities(locality, query).
     */
    constructor(
        query: String,
        repository: LocationRepository,
        locality: String
    ) : this(repository, locality, query, 11)

    /**
     * Each branch casts target, extra and payload to the types its opcode expects, so a mismatched
     * opcode throws ClassCastException. Most branches return Unit, 11 returns the localities that
     * localLocalities loads, and 12 and 13 return true.
     */
    override fun invoke(): Any? = when (opcode) {
        // Share flow from the dashboard: target is the fragment, extra the Job and payload the
        // source string.
        0 -> {
            val fragment = target as DashboardFragment
            // Only the first ActiveJobsFragment among the tabs is animated, and composeView is
            // cleared only when at least one such tab exists.
            val activeFragments = fragment.tabFragments.filterIsInstance<ActiveJobsFragment>()
            if (activeFragments.isNotEmpty()) {
                activeFragments[0].animateHeight()
                fragment.binding.composeView.setContent {}
            }
            val downloadView = fragment.binding.downloadView
            // The share coroutine needs a measured downloadView, so sharing starts at once only
            // when the view is laid out with no pending layout request; otherwise a layout-change
            // listener defers it to the next layout pass.
            if (downloadView.isLaidOut && !downloadView.isLayoutRequested) {
                fragment.lifecycleScope.launch(block = ShareJobCoroutine(fragment, null))
            } else {
                downloadView.addOnLayoutChangeListener(FragmentLayoutListener(fragment, 0))
            }
            val job = extra as Job
            // job_id and job_title are always sent, while source is added only for tooltip;
            // payload tooltip gives three keys, and any other source gives two.
            val properties = hashMapOf(
                Pair("job_id", job.jobId.toString()),
                Pair("job_title", job.jobTitle.toString())
            )
            val source = payload as String
            if (source == "tooltip") {
                properties.put("source", source)
            }
            fragment.logFragmentEvent(AnalyticsEvent.DASHBOARD_JOB_SHARE_CLICKED, properties)
            Unit
        }
        1 -> {
            // The field's value is read when invoke runs, so the callback gets what was typed by
            // then, as plain text with its spans dropped.
            val fwHolder = payload as MutableState<*>
            val text = (fwHolder.value as TextFieldValue).annotatedString.text
            val items = extra as SnapshotStateList<*>
            val cb = target as kotlin.jvm.functions.Function2<Any?, Any?, Any?>
            // The callback receives the list first and the text second.
            cb.invoke(items, text)
            Unit
        }
        2 -> {
            val scope = extra as androidx.compose.material.ModalBottomSheetState
            val cancel = payload as kotlin.jvm.functions.Function0<kotlin.Unit>
            // The sheet state and cancel lambda go into WaitAndRunCoroutine, which is launched on
            // the supplied scope, so this call returns before that coroutine finishes.
            val coroutine: suspend CoroutineScope.() -> kotlin.Unit = WaitAndRunCoroutine(scope, cancel, null)
            (target as CoroutineScope).launch(block = coroutine)
            Unit
        }
        3 -> {
            (target as JobTabsViewModel).loadJobsForTab(payload as String, extra as SnapshotStateMap<String, *>)
            Unit
        }
        4 -> {
            val context = target as Context
            val selections = extra as SnapshotStateMap<String, *>
            val controller = payload as kotlin.jvm.functions.Function1<Any?, kotlin.Unit>
            // The event is logged first, then the shared map is emptied in place and that same,
            // now empty, map is passed to controller.
            context.logEvent(AnalyticsEvent.FILTER_RESET_CLICKED)
            selections.clear()
            controller.invoke(selections)
            Unit
        }
        5 -> {
            val context = target as Context
            val selections = extra as SnapshotStateMap<String, *>
            val listener = payload as ListenerHolder
            // joinToString uses its default separator, so selected keys a and b are logged as the
            // single value a, b.
            val selectedKeys = selections.keys.joinToString()
            context.logEvent(AnalyticsEvent.FILTER_APPLY_CLICKED, hashMapOf(
                Pair("filter", selectedKeys)
            ))
            listener.invoke(selections)
            Unit
        }
        6 -> {
            val tabId = (extra as JobTabFilterResponse).id
            val selections = target as SnapshotStateMap<String, *>
            // Only the entry keyed by this filter's id is removed; if the key is absent the map is
            // unchanged, but the callback still runs with it.
            selections.remove(tabId)
            (payload as kotlin.jvm.functions.Function1<Any?, kotlin.Unit>).invoke(selections)
            Unit
        }
        7 -> {
            val menuItem = target as MenuItem2
            val navigate = extra as kotlin.jvm.functions.Function1<Any?, kotlin.Unit>
            // The label must match exactly; any other value does nothing. Only More reads payload,
            // so payload is cast only for that item.
            when (menuItem.contentDescription) {
                "Home" -> navigate.invoke(UserDashboard)
                "Jobs" -> navigate.invoke(Jobs)
                "More" -> (payload as kotlin.jvm.functions.Function0<kotlin.Unit>).invoke()
                "Team" -> navigate.invoke(Team)
            }
            Unit
        }
        8 -> {
            // The label is read from the ObjectRef and the code from its state at invoke time, so
            // both reflect their latest values rather than those at construction.
            val label = (extra as kotlin.jvm.internal.Ref.ObjectRef<*>).element
            val codeHolder = payload as MutableState<*>
            val code = codeHolder.value as String
            (target as ValueSubmitHandler).invoke(label, code)
            Unit
        }
        9 -> {
            // The guard is set first; then the result of CollectionSteps.E on header.items and 4
            // is appended after the list's existing entries.
            val guard = payload as MutableState<Boolean>
            guard.value = true
            val header = extra as ProfileHeaderData
            (target as SnapshotStateList<Any?>).addAll(gg.CollectionSteps.E(header.items, 4))
            Unit
        }
        10 -> {
            // Both states are set to true before the player starts.
            val guard = extra as MutableState<Boolean>
            guard.value = true
            val playMuteHolder = payload as MutableState<Boolean>
            playMuteHolder.value = true
            val player = target as ExoPlayer
            player.play()
            Unit
        }
        11 -> (target as LocationRepository).localLocalities(extra as String, payload as String)
        12 -> {
            // Only the first range is used: an empty list throws IndexOutOfBoundsException, and a
            // non-String item throws ClassCastException.
            val item = ((target as List<*>)[0] as AnnotatedString.Range<*>).item as String
            // A supplied onLinkClick takes priority, and payload is cast to UriHandler only when
            // it is null, so payload may hold anything while a handler is given.
            val onLinkClick = extra as kotlin.jvm.functions.Function1<String, kotlin.Unit>?
            if (onLinkClick != null) {
                onLinkClick.invoke(item)
            } else {
                (payload as UriHandler).openUri(item)
            }
            true
        }
        13 -> {
            // Same handling as opcode 12, but for one range instead of a list.
            val item = (target as AnnotatedString.Range<*>).item as String
            val onLinkClick = extra as kotlin.jvm.functions.Function1<String, kotlin.Unit>?
            if (onLinkClick != null) {
                onLinkClick.invoke(item)
            } else {
                (payload as UriHandler).openUri(item)
            }
            true
        }
        15 -> {
            val viewModel = target as OtpViewModel
            // The sheet is hidden and the event logged before the continuation lambda runs.
            viewModel.showBottomSheet.value = false
            (extra as Context).logEvent(AnalyticsEvent.EOTP_ALTR_BS_NEXT)
            (payload as kotlin.jvm.functions.Function0<kotlin.Unit>).invoke()
            Unit
        }
        16 -> {
            val downloadView = target as ComposeView
            val laidOut = downloadView.isLaidOut
            val activity = extra as DashboardActivity
            val share = payload as DorraDex
            if (laidOut && !downloadView.isLayoutRequested) {
                // Uses the same layout gate as opcode 0: the launcher runs on the activity's
                // lifecycle scope once the view is measured; otherwise a ComposableHolder, built
                // with 1 as its last argument, waits for layout.
                activity.lifecycleScope.launch { DorraDexLauncher(activity, share, downloadView).launch() }
            } else {
                downloadView.addOnLayoutChangeListener(ComposableHolder(activity, share, downloadView, 1))
            }
            Unit
        }
        17 -> {
            val holder = target as CollectionHolder
            val navAction = WidgetAction(type = "navigate", target = "/plan-selection")
            // When C_2.q on the name, company and true returns true, the event is
            // COMPANY_CREDITS_CLICKED; otherwise it is PERSONAL_CREDITS_CLICKED.
            val eventName = if (kotlin.text.C_2.q((extra as CreditInfo).name, "company", true)) "COMPANY_CREDITS_CLICKED" else "PERSONAL_CREDITS_CLICKED"
            val analytics = Analytics(eventName)
            // copy leaves the original config as is; the callback gets a new holder whose config
            // carries the chosen event and a navigate action to /plan-selection.
            val updated = CollectionHolder.of(holder.config.copy(analytics = analytics, action = navAction))
            (payload as kotlin.jvm.functions.Function1<Any, kotlin.Unit>).invoke(updated)
            Unit
        }
        18 -> {
            // The callback gets the current text and whether a company is selected; typed text
            // with no selection gives (text, false).
            val input = extra as MutableState<String>
            val selected = payload as MutableState<CompanyNamesResponse?>
            (target as kotlin.jvm.functions.Function2<Any, Any, kotlin.Unit>).invoke(input.value, selected.value != null)
            Unit
        }
        19 -> {
            val response = target as CompanyNamesResponse
            val nameState = extra as MutableState<Any>
            // Picking a suggestion writes its name into the input state and the whole response
            // into the selection state, so a later opcode 18 call reports true.
            nameState.value = response.companyName.toString()
            val selectedState = payload as MutableState<Any>
            selectedState.value = response
            Unit
        }
        20 -> {
            val sub = extra as SubTab
            val callback = target as kotlin.jvm.functions.Function1<Any, kotlin.Unit>
            val guard = payload as MutableState<Boolean>
            // The guard is cleared only after the callback returns, so it is still true while the
            // SubTab is handled, and it stays unchanged if the callback throws.
            callback.invoke(sub)
            guard.value = false
            Unit
        }
        21 -> {
            val blacklist = target as BlacklistType
            val context = extra as Context
            val onCancel = payload as kotlin.jvm.functions.Function0<kotlin.Unit>
            // Only POSTING logs the job-post close event; every other blacklist type logs the
            // purchase one.
            if (blacklist == BlacklistType.POSTING) {
                context.logEvent(AnalyticsEvent.BLACKLIST_REC_JOB_POST_POP_UP_CLOSED)
            } else {
                context.logEvent(AnalyticsEvent.BLACKLIST_REC_PURCHASE_POP_UP_CLOSED)
            }
            onCancel.invoke()
            Unit
        }
        else -> {
            // Opcode 14 and every number not listed above reach this branch; payload's current
            // count goes to the callback with the Sku, so a count of 3 calls callback(sku, 3).
            val quantity = (payload as androidx.compose.runtime.MutableIntState).intValue
            val callback = target as kotlin.jvm.functions.Function2<Any?, Any?, Any?>
            callback.invoke(extra as Sku, quantity)
            Unit
        }
    }
}
