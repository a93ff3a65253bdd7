/*
 * Runs single-argument function references chosen by dispatchIndex. Each class extends
 * FunctionReferenceImpl, so the receiver bound at construction is cast to whatever its case
 * expects, and p1 is cast the same way. The first class handles indexes 1, 3–7, 11 and 12 on
 * focus, key, crop-image and cursor receivers, and throws for any other index. The second handles
 * dashboard, profile, phone, web-view and plan-purchase receivers: several cases turn a JobData
 * into a job, log an analytics event and then navigate, open a sheet or start a coroutine task.
 * Any index it does not list falls into its plan-purchase error case.
 */
package app.dispatch2

// Cases of DashboardActionHandler that only library internals reach (the real library does this
// work); kept aside, out of the build.

import android.database.Cursor
import android.view.KeyCharacterMap
import com.canhub.cropper.CropImageActivity
import java.io.File
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl
import app.ui.credits.CommonUtils as EventLogger
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import callbacks.BoostCreditCallback
import callbacks.CreditCheckCallback
import callbacks.JobLoadErrorCallback
import callbacks.WebViewNavigateTask
import closejob.CloseJobCallback
import com.lanletra.recruiter.base.entities.userdashboard.Video
import com.lanletra.recruiter.base.entities.userdashboard.WidgetAction
import com.lanletra.recruiter.base.entities.userdashboard.WidgetData
import com.lanletra.recruiter.base.entitiesv2.JobData
import com.lanletra.recruiter.base.entitiesv2.toJob
import com.lanletra.recruiter.base.enums.JobPlan
import com.lanletra.recruiter.base.enums.RecruiterRoute
import com.lanletra.recruiter.base.enums.Screen
import com.lanletra.recruiter.base.enums.TabType
import com.lanletra.recruiter.base.enums.WidgetActionType
import com.lanletra.recruiter.data.entities.responsemanager.SubTab
import com.lanletra.recruiter.nativecore.LanleTraLib
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.WebViewDialogFragment
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import com.lanletra.recruiter.ui.postjob.JobPlanFragment
import com.lanletra.recruiter.ui.userdashboard.UserDashboardFragment
import app.user.prefs.AnalyticsEvent
import common.AppPreferences
import app.user.prefs.ReferralSource
import common.ShareSource
import app.credits.sheets.HiltBottomSheetFragment as ProgressDialogFragment
import errors.ErrorDialog
import ext.FragmentExt
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import jobs.CloseJobBottomSheet
import jobs.JobLoadedCallback
import kotlinx.coroutines.Dispatchers
import lambdas.DatabaseProductCallback
import links.Links
import mappings.WidgetActionSwitchMap
import navgraph.ActionGlobalCandidateList
import app.di3.ActionGlobalDocumentVerification
import app.di3.ActionGlobalMiniBoostBottomSheet
import phone.PhoneNumberUpdateTask
import phone.PhoneNumberViewModel
import plans.PlanPurchaseDialog
import plans.PlanSelectionSource
import profile.NameEditViewModel
import profile.NameUpdateTask
import runnables.ScreenNavigationRunnable
import share.ShareJobCallback
import app.common.UiUtils
import util.LiveDataExt
import video.VideoPlayerFragment
import widgets.BannerItem
import widgets.DashboardItem
import widgets.WidgetItem

/**
 * A call reads the bound object through the inherited receiver property. dispatchIndex is the only
 * extra state and is fixed per instance, so one instance always runs the same case.
 */
class DashboardActionHandlerLibraryCases(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val dispatchIndex: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Returns Unit for the side-effect cases, the handled Boolean for case 5, and the receiver's
     * result for cases 7, 11 and 12. Any index outside 1, 3–7, 11 and 12 throws
     * IllegalArgumentException naming it; dispatchIndex 2, for example, fails here.
     */
    override fun invoke(p1: Any?): Any? {
        return when (dispatchIndex) {
            1 -> {
                val focused = p1 as Boolean
                val r = receiver as C.k_2
                // A true value only calls C0 on the receiver. A false value first launches one
                // C.e_2 coroutine per stored interaction when M is non-null, then calls a() on X
                // and D0 on the receiver whether or not M was null.
                if (focused) {
                    r.C0()
                } else {
                    val interactionSource = r.M
                    val pressInteractions = r.X
                    if (interactionSource != null) {
                        val elements = pressInteractions.c
                        val metadata = pressInteractions.a
                        // Metadata is scanned as one Long per group of 8 bytes, up to index size -
                        // 2, so the final Long is never read. An array shorter than two Longs
                        // skips the scan entirely.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var index = 0
                            while (true) {
                                var slot = metadata[index]
                                // Group holds at least one occupied slot
                                if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // slotCount is 8 for every group before the last and 7 for the
                                    // last. With lastIndex 2 and index 0, (0-2).inv() is 1 and
                                    // ushr 31 gives 0, so the count is 8. With index 2, (0).inv()
                                    // is -1 and ushr 31 gives 1, so the count is 7.
                                    val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                                    for (slotIndex in 0 until slotCount) {
                                        // The low byte of slot describes the current slot. A value
                                        // below 128 (high bit clear) marks an occupied entry,
                                        // whose element sits at index*8 + slotIndex. The shift
                                        // right by 8 then moves to the next slot's byte.
                                        if ((slot and 0xffL) < 128L) {
                                            val interaction = elements[(index shl 3) + slotIndex] as G.n_2
                                            r.i0().launch(block = C.e_2(r, interaction, null))
                                        }
                                        slot = slot shr 8
                                    }
                                    // A count below 8 only happens on the last group, so breaking
                                    // here ends the scan. Groups that fail the occupancy test
                                    // reach the index == lastIndex check instead.
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                if (index == lastIndex) {
                                    break
                                }
                                index++
                            }
                        }
                    }
                    pressInteractions.a()
                    r.D0()
                }
                Unit
            }

            3 -> {
                // The Throwable goes straight to k on the receiver; a p1 that is not a Throwable
                // throws ClassCastException first.
                val value = p1 as Throwable
                (receiver as Lh.p0_2).k(value)
                Unit
            }

            4 -> {
                val launcherType = p1 as O5.s_2
                val r = receiver as CropImageActivity
                val ordinal = launcherType.ordinal
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        r.i.a("image/*")
                    }
                } else {
                    // createTempFile already creates the empty file under cacheDir with a unique
                    // name between the prefix and .png, and deleteOnExit asks the JVM to remove it
                    // at normal exit. The uri from T5.g_2.E is stored in f before v.a receives it.
                    val tmpFile = File.createTempFile("tmp_image_file", ".png", r.cacheDir)
                    tmpFile.createNewFile()
                    tmpFile.deleteOnExit()
                    val uri = T5.g_2.E(r, tmpFile)
                    r.f = uri
                    r.v.a(uri)
                }
                Unit
            }

            5 -> {
                // Only a key event with action 0 (ACTION_DOWN) and a non-control unicodeChar can
                // produce text. Anything else leaves commitCommand null and goes on to the command
                // lookup.
                val keyEvent = (p1 as I0.b_2).a
                val r = receiver as Q.v0_2
                val commitCommand: g1.a_2?
                if (keyEvent.action == 0 && !Character.isISOControl(keyEvent.unicodeChar)) {
                    val deadKeyCombiner = r.i
                    val unicodeChar = keyEvent.unicodeChar
                    val codePoint: Int?
                    if ((unicodeChar and 0x80000000.toInt()) != 0) {
                        // A set top bit marks a combining accent. The accent, with that bit
                        // cleared, is held in the combiner's a field, and this key produces no
                        // text.
                        deadKeyCombiner.a = unicodeChar and 0x7fffffff
                        codePoint = null
                    } else {
                        val pendingDeadChar = deadKeyCombiner.a
                        // A pending accent is consumed by the next printable key. getDeadChar
                        // combines the two and returns 0 when they don't combine; in that case the
                        // plain character is used and the accent is lost, since a was cleared
                        // either way.
                        if (pendingDeadChar != null) {
                            deadKeyCombiner.a = null
                            val combined = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar)
                            codePoint = if (combined == 0) unicodeChar else combined
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    commitCommand = if (codePoint != null) {
                        // appendCodePoint turns the code point into one or two UTF-16 chars, so
                        // supplementary characters stay whole; the command carries that text with
                        // 1.
                        val text = StringBuilder().appendCodePoint(codePoint).toString()
                        g1.a_2(text, 1)
                    } else {
                        null
                    }
                } else {
                    commitCommand = null
                }
                val state = r.f
                val editable = r.d
                val handled: Boolean
                if (commitCommand != null) {
                    // Text is committed only when d is true: the one-item list goes to a, f.a is
                    // reset to null and the key counts as handled. When d is false, the key is
                    // reported unhandled and nothing else runs.
                    if (editable) {
                        r.a(listOf(commitCommand))
                        state.a = null
                        handled = true
                    } else {
                        handled = false
                    }
                } else if (I0.ScrollCalls.w(keyEvent) == 2) {
                    // Reached only when no text was produced and ScrollCalls.w returns 2. A
                    // command whose a flag is set runs only when d is true; a null or blocked
                    // command leaves the key unhandled.
                    val command = r.j.a(keyEvent)
                    if (command != null && (!command.a || editable)) {
                        val consumed = kotlin.jvm.internal.E_2(0)
                        consumed.a = true
                        // consumed starts as true and is handed to the command block, which can
                        // change it; handled takes its final value.
                        val commandBlock = E.g_2(command, r, consumed, 12)
                        val layoutProxy = r.a.d()
                        val value = r.c
                        val offsetMapping = r.g
                        val selection = U.G_2(value, offsetMapping, layoutProxy, state)
                        val annotatedText = selection.g
                        commandBlock.invoke(selection)
                        // A new value goes to k only when the selection or the text differs from
                        // the current value, so a command that changes nothing sends no update.
                        if (!b1.M_2.b(selection.f, value.b) || annotatedText != value.a) {
                            val newValue = g1.x_2.a(value, annotatedText, selection.f, 4)
                            r.k.invoke(newValue)
                        }
                        val inputState = r.h
                        if (inputState != null) {
                            // h.e is set after any command that ran, whether or not it changed the
                            // value.
                            inputState.e = true
                        }
                        handled = consumed.a
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                handled
            }

            6 -> {
                val recomposer = p1 as Function0<*>
                val list = (receiver as R0.z_2).R0_3
                // The Function0 is appended to R0_3 only when f returns a negative result for it.
                if (list.f(recomposer) < 0) {
                    list.a(recomposer)
                }
                Unit
            }

            7 -> {
                // Field a of the w0.d_2 argument goes to C, and C's result becomes the return
                // value.
                val direction = (p1 as w0.d_2).a
                (receiver as R0.z_2).C(direction)
            }

            11 -> {
                // Cases 11 and 12 run identical code: the cursor goes to convertRows and its
                // result is returned.
                val cursor = p1 as Cursor
                (receiver as X3.c_2).convertRows(cursor)
            }

            12 -> {
                val cursor = p1 as Cursor
                (receiver as X3.c_2).convertRows(cursor)
            }

            else -> throw IllegalArgumentException("DashboardActionHandlerLibraryCases: no case $dispatchIndex")
        }
    }
}

// Cases of DashboardActionHandler that no code builds: app code whose creators are missing from
// this code base (nothing constructs these dispatch indexes); kept aside, out of the build.
class DashboardActionHandlerUnreachedCases(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val dispatchIndex: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Each case casts receiver to the fragment, view model or dialog it expects. Indexes not
     * listed, such as 1 or 3, fall into the final case and cast receiver as PlanPurchaseDialog.
     * Every case returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        return when (dispatchIndex) {
            0 -> {
                val value = (p1 as Number).toLong()
                val r = receiver as DashboardWidgetViewModel
                // The Long goes with the view model to a DashboardWidgetTask in viewModelScope, so
                // the task is cancelled when that view model is cleared.
                r.viewModelScope.launch(block = DashboardWidgetTask(r, value, null))
                Unit
            }

            2 -> {
                val tab = p1 as SubTab
                SolroBexFragment.selectSubTab(receiver as SolroBexFragment, tab)
                Unit
            }

            10 -> {
                val newPhoneNumber = p1 as String
                val r = receiver as PhoneNumberViewModel
                // The number is passed on as it is; unlike case 27, there is no blank check.
                r.viewModelScope.launch(block = PhoneNumberUpdateTask(r, newPhoneNumber, null))
                Unit
            }

            13 -> {
                val screen = p1 as Screen
                val r = receiver as WebViewHostFragment
                EventLogger.debugLog("intercepted onNavigate = " + screen.name)
                // Navigation is posted to the main looper, so ScreenNavigationRunnable runs after
                // this call returns. A fragment that is not added or has no view drops the screen,
                // and only the debug log remains.
                if (r.isAdded && r.view != null) {
                    val loop = Looper.getMainLooper()
                    Handler(loop).post(ScreenNavigationRunnable(12, screen, r))
                }
                Unit
            }

            14 -> {
                val route = p1 as RecruiterRoute
                // requireActivity throws if the fragment is detached, and the cast needs a
                // DashboardActivity host whose routeHandler takes the route.
                val activity = (receiver as UserDashboardFragment).requireActivity()
                (activity as DashboardActivity).routeHandler.invoke(route)
                Unit
            }

            15 -> {
                val data = p1 as JobData
                val r = receiver as UserDashboardFragment
                // dashboardActivity may return null; cases 15–17 and 21–25 then do nothing at all,
                // not even logging.
                val context = FragmentExt.dashboardActivity(r)
                if (context != null) {
                    val job = data.toJob()
                    // The isCreditBetaUser preference, false when absent, picks the path. Beta
                    // users get a progress dialog and wait for profileCredit through
                    // CreditCheckCallback; all others go straight to openJobUpgrade.
                    if (AppPreferences.preferences.getBoolean("isCreditBetaUser", false)) {
                        val supportFragmentManager = context.supportFragmentManager
                        val dialog: DialogFragment = ProgressDialogFragment()
                        if (supportFragmentManager != null) {
                            dialog.show(supportFragmentManager, "ProgressDialogFragment")
                        }
                        // The dialog is created and wrapped even when supportFragmentManager is
                        // null and it was never shown. The callback gets only a WeakReference, so
                        // it does not keep the dialog alive.
                        val ref = WeakReference(dialog)
                        LiveDataExt.observeResult(
                            context,
                            context.profileViewModel().profileCredit,
                            CreditCheckCallback(ref, context, job, 0)
                        )
                    } else {
                        DashboardActivity.openJobUpgrade(context, job)
                    }
                }
                Unit
            }

            16 -> {
                val data = p1 as JobData
                val r = receiver as UserDashboardFragment
                val context = FragmentExt.dashboardActivity(r)
                if (context != null) {
                    val job = data.toJob()
                    // A missing boostDetails, total or used value counts as 0. For example, total
                    // 5 and used 2 give available_boost 3, and no details give 0. The preference
                    // values and that number are sent as strings with the event.
                    val totalBoost = job.boostDetails?.total ?: 0
                    val usedBoost = job.boostDetails?.used ?: 0
                    val available_boost = totalBoost - usedBoost
                    EventLogger.trackActivityEvent(
                        context,
                        AnalyticsEvent.DASHBOARD_BOOST_CLICKED,
                        mapOf(
                            "job_id" to job.id.toString(),
                            "source" to "DASHBOARD",
                            "free_boost_consumed" to AppPreferences.preferences.getBoolean("freeBoostConsumed", false).toString(),
                            "total_available_credits" to AppPreferences.preferences.getInt("totalAvailableCredits", 0).toString(),
                            "available_boost" to available_boost.toString()
                        )
                    )
                    // freeBoostConsumed is read twice, once for the event and once here. When it
                    // is false, the mini boost sheet opens with true. Otherwise the boost numbers
                    // go to BoostCreditCallback once profileCredit reports.
                    if (!AppPreferences.preferences.getBoolean("freeBoostConsumed", false)) {
                        context.navController.navigate(ActionGlobalMiniBoostBottomSheet(job, true))
                    } else {
                        LiveDataExt.observeResult(
                            context,
                            context.profileViewModel().profileCredit,
                            BoostCreditCallback(context, job, available_boost, totalBoost, 0)
                        )
                    }
                }
                Unit
            }

            17 -> {
                val data = p1 as JobData
                val r = receiver as UserDashboardFragment
                val context = FragmentExt.dashboardActivity(r)
                if (context != null) {
                    val job = data.toJob()
                    // A stored pref_session_id is used as it is. Without one, a random UUID is
                    // made for this event only and is not saved, so each such click gets a new
                    // session value.
                    val session = AppPreferences.preferences.getString("pref_session_id", null)
                        ?: UUID.randomUUID().toString()
                    EventLogger.trackActivityEvent(
                        context,
                        AnalyticsEvent.DASHBOARD_COMPLETE_DRAFT_CLICKED,
                        mapOf(
                            "job_id" to job.id.toString(),
                            "session" to session
                        )
                    )
                    context.editJob(job.id)
                }
                Unit
            }

            18 -> {
                val data = p1 as JobData
                val r = receiver as UserDashboardFragment
                EventLogger.logFragmentEvent(
                    r,
                    AnalyticsEvent.DB_CMP_CTA_CLICKED,
                    mapOf("job_id" to data.jobId.toString())
                )
                val parentFragmentManager = r.parentFragmentManager
                val jobId = data.jobId.toString()
                // The dialog opens on parentFragmentManager with a path built from the job id by
                // LanleTraLib. A null jobId becomes the string "null" through toString.
                WebDialogs.show(
                    parentFragmentManager,
                    Uri.parse("https://www.portal.example" + LanleTraLib.getDatabaseProductUrl(jobId)),
                    DatabaseProductCallback(r, 26)
                )
                Unit
            }

            19 -> {
                // Only stores the route on the fragment; nothing in this case acts on it.
                val route = p1 as RecruiterRoute
                (receiver as UserDashboardFragment).pendingRoute = route
                Unit
            }

            20 -> {
                val item = p1 as DashboardItem
                val r = receiver as UserDashboardFragment
                EventLogger.debugLog(item.toString())
                val context = r.requireActivity() as DashboardActivity
                var video = Video()
                val widgetData: WidgetData?
                val cta: WidgetAction?
                val bannerId: String
                val autoplay: Boolean
                // Only WidgetItem and BannerItem record a click and yield an action; any other
                // item ends with cta null, and nothing more happens. Widget items keep the empty
                // Video, an empty bannerId and autoplay false, while banner items never carry
                // widgetData.
                if (item is WidgetItem) {
                    val config = item.config
                    widgetData = config.data
                    r.recordClick(config.id)
                    r.logItemClick(item)
                    cta = config.action
                    bannerId = ""
                    autoplay = false
                } else if (item is BannerItem) {
                    val config = item.config
                    video = config.data?.video ?: Video()
                    bannerId = config.bannerId ?: ""
                    autoplay = config.data?.video?.no_progress_autoplay ?: false
                    r.recordClick(config.id)
                    r.logItemClick(item)
                    cta = config.action
                    widgetData = null
                } else {
                    bannerId = ""
                    cta = null
                    widgetData = null
                    autoplay = false
                }
                if (cta != null) {
                    // The type is lowercased with Locale.ROOT before lookup, and an unknown or
                    // missing type gives branch -1. Otherwise the switch map turns the enum's
                    // ordinal into a branch number.
                    val actionType = cta.type?.lowercase(Locale.ROOT)
                    val type = WidgetActionType.fromString(actionType)
                    val branch = if (type == null) {
                        -1
                    } else {
                        WidgetActionSwitchMap.`$SwitchMap$com$lanletra$recruiter$base$enums$WidgetActionType`[type.ordinal]
                    }
                    val action_url = cta.url
                    // Branches 1, 2 and 3 share the path matching below, and branch 4 opens the
                    // url through Links. -1 and any other number do nothing.
                    if (branch != 1 && branch != 2 && branch != 3) {
                        if (branch == 4) {
                            Links.openUrl(r.requireContext(), action_url)
                        }
                    } else if (action_url != null && action_url.contains("/job-posting-form", false)) {
                        context.openPostJob()
                    } else if (action_url != null && action_url.contains("/job-list/live", false)) {
                        // A widget with a jobId shows a progress dialog and observes both halves
                        // of getJobById: first with JobLoadedCallback and second with
                        // JobLoadErrorCallback, both holding the same WeakReference. Banners, and
                        // widgets without a jobId, open the unfiltered job list.
                        val jobId = widgetData?.jobId
                        if (jobId == null) {
                            context.openJobList(null)
                        } else {
                            val supportFragmentManager = context.supportFragmentManager
                            val dialog: DialogFragment = ProgressDialogFragment()
                            if (supportFragmentManager != null) {
                                dialog.show(supportFragmentManager, "ProgressDialogFragment")
                            }
                            val ref = WeakReference(dialog)
                            val jobById = context.jobsViewModel().getJobById(jobId)
                            LiveDataExt.observeResult(context, jobById.first, JobLoadedCallback(ref, context, jobId, 27))
                            LiveDataExt.observeResult(context, jobById.second, JobLoadErrorCallback(ref, context, 0))
                        }
                    } else if (action_url != null && action_url.contains("/job-list/under_review", false)) {
                        context.openJobList(TabType.UNDER_REVIEW)
                    } else if (action_url != null && action_url.contains("/job-list/close_reject_archived", false)) {
                        context.openJobList(TabType.CLOSE_REJECT)
                    } else if (action_url != null && action_url.contains("/plan-selection", false)) {
                        context.openPlanSelection(PlanSelectionSource.DASHBOARD)
                    } else if (action_url != null && action_url.contains("/teams", false)) {
                        context.openTeams()
                    } else if (action_url != null && action_url.contains("/job-list", false)) {
                        // Matching is by case-sensitive substring and the first hit wins, so the
                        // specific /job-list paths must be tested before this general one.
                        // /job-list/under_review opens UNDER_REVIEW above, while /job-list/drafts
                        // lands here with no tab.
                        context.openJobList(null)
                    } else if (action_url != null && action_url.contains("/team", false)) {
                        // /team is tested after /teams, which also contains it; both open the
                        // teams screen.
                        context.openTeams()
                    } else if (action_url != null && action_url.contains("/referral", false)) {
                        val referralSource = ReferralSource.DASHBOARD
                        context.openReferral()
                    } else if (action_url != null && action_url.contains("/upload-document", false)) {
                        val name = context.user?.company?.verificationStatus()
                        // Only a company status of rejected or no_document logs the event and
                        // opens document verification. Any other status, or no user or company,
                        // ignores the click. A missing doc_upload_variant is reported as
                        // VARIATION_B.
                        if (name == "rejected" || name == "no_document") {
                            val variant = AppPreferences.preferences.getString("doc_upload_variant", null)
                                ?: "VARIATION_B"
                            EventLogger.trackActivityEvent(
                                context,
                                AnalyticsEvent.DASHBOARD_ACCOUNT_VERIFY_CLICKED,
                                mapOf(
                                    "action_for" to "action_doc_verification",
                                    "variant" to variant
                                )
                            )
                            context.navController.navigate(ActionGlobalDocumentVerification())
                        }
                    } else if (action_url != null && action_url.contains("/email-verification", false)) {
                        context.openEmailVerification()
                    } else if (action_url != null && action_url.contains("video_modal", false)) {
                        // Missing video urls become empty strings. For widget items the video is
                        // the empty default, so the player gets empty urls and autoplay false.
                        val url_1 = video.video_url ?: ""
                        val thumbnailUrl = video.thumbnail_url ?: ""
                        val widgetViewModel = context.widgetViewModel
                        // BannerVideoTask gets the bannerId, which is empty for widget items, and
                        // starts in the widget view model's scope before the player is shown.
                        widgetViewModel.viewModelScope.launch(block = BannerVideoTask(widgetViewModel, bannerId, null))
                        val manager = context.supportFragmentManager
                        val player = VideoPlayerFragment()
                        val args = Bundle()
                        args.putString("arg_video_url", url_1)
                        args.putString("arg_thumbnail_url", thumbnailUrl)
                        args.putBoolean("arg_autoplay", autoplay)
                        player.arguments = args
                        if (manager != null) {
                            player.show(manager, "VideoPlayerFragment")
                        }
                        WeakReference(player)
                    }
                }
                Unit
            }

            21 -> {
                val data_1 = p1 as JobData
                val r = receiver as UserDashboardFragment
                val context = FragmentExt.dashboardActivity(r)
                if (context != null) {
                    // A null or non-numeric jobId opens job 0: "123" gives 123, and "abc" gives 0.
                    context.openJob(data_1.jobId?.toLongOrNull() ?: 0L)
                }
                Unit
            }

            22 -> {
                val data = p1 as JobData
                val r = receiver as UserDashboardFragment
                val context = FragmentExt.dashboardActivity(r)
                if (context != null) {
                    val job = data.toJob()
                    val composeDorraDex = context.requireBinding().composeDorraDex as ComposeView
                    // composeDorraDex is made visible before the share request, and then handed to
                    // ShareJobCallback together with the dialog reference.
                    UiUtils.makeVisible(composeDorraDex)
                    EventLogger.trackActivityEvent(
                        context,
                        AnalyticsEvent.DASHBOARD_JOB_SHARE_CLICKED,
                        mapOf(
                            "job_id" to job.id.toString(),
                            "job_title" to job.title.toString(),
                            "source" to "job_tuple"
                        )
                    )
                    val supportFragmentManager = context.supportFragmentManager
                    val dialog: DialogFragment = ProgressDialogFragment()
                    if (supportFragmentManager != null) {
                        dialog.show(supportFragmentManager, "ProgressDialogFragment")
                    }
                    val ref = WeakReference(dialog)
                    val dashboardViewModel = context.dashboardViewModel
                    LiveDataExt.observeResult(
                        context,
                        dashboardViewModel.shareJob(job.id, ShareSource.DASHBOARD_SHARE),
                        ShareJobCallback(ref, context, job, composeDorraDex, 18)
                    )
                }
                Unit
            }

            23 -> {
                val data = p1 as JobData
                val r = receiver as UserDashboardFragment
                val context = FragmentExt.dashboardActivity(r)
                if (context != null) {
                    context.editJob(data.toJob().id)
                }
                Unit
            }

            24 -> {
                val data = p1 as JobData
                val r = receiver as UserDashboardFragment
                val context = FragmentExt.dashboardActivity(r)
                if (context != null) {
                    val job = data.toJob()
                    EventLogger.trackActivityEvent(
                        context,
                        AnalyticsEvent.CLOSE_JOB_CLICKED,
                        mapOf(
                            "job_id" to job.id.toString(),
                            "job_title" to job.title.toString()
                        )
                    )
                    val underReview = job.isUnderReview()
                    val t = Calendar.getInstance().timeInMillis
                    val createdAt = job.createdAt?.time
                    // Job age is now minus createdAt in milliseconds, formatted by formatDuration;
                    // a job without createdAt gets the fixed phrase instead.
                    val jobAge = if (createdAt != null) UiUtils.formatDuration(t - createdAt) else "very short span of time"
                    val sheet = CloseJobBottomSheet()
                    val args = Bundle()
                    args.putSerializable("com.lanletra.recruiter.EXTRA_JOB", job)
                    args.putString("job_diff", jobAge)
                    args.putBoolean("job_is_under_review", underReview)
                    sheet.arguments = args
                    // onClose is set before show, so the sheet has its CloseJobCallback from the
                    // moment it appears.
                    sheet.onClose = CloseJobCallback(12, context, job)
                    sheet.show(context.supportFragmentManager, "CloseJobBottomSheet")
                }
                Unit
            }

            25 -> {
                val data = p1 as JobData
                val r = receiver as UserDashboardFragment
                val context = FragmentExt.dashboardActivity(r)
                if (context != null) {
                    val job = data.toJob()
                    EventLogger.trackActivityEvent(
                        context,
                        AnalyticsEvent.VIEW_HIRED_CANDIDATES,
                        mapOf(
                            "job_title" to (job.title ?: ""),
                            "job_id" to job.id.toString()
                        )
                    )
                    val navController = context.navController
                    val dest = ActionGlobalCandidateList(job)
                    // tabId is put into the destination's arguments before navigate, so the
                    // candidate list receives HIRED along with the job. A null title is logged as
                    // an empty string.
                    dest.arguments["tabId"] = "HIRED"
                    navController.navigate(dest)
                }
                Unit
            }

            26 -> {
                val screen = p1 as Screen
                val r = receiver as WebViewDialogFragment
                EventLogger.debugLog("intercepted onNavigate = " + screen.name)
                // viewLifecycleOwner throws when the fragment has no view. The task runs on
                // Dispatchers.Main in that lifecycle's scope and is cancelled when the view is
                // destroyed.
                r.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main, block = WebViewNavigateTask(r, screen, null))
                Unit
            }

            27 -> {
                val newName = p1 as String
                val r = receiver as NameEditViewModel
                // Blank names such as "" or "   " start no update. Any other name goes to
                // NameUpdateTask in viewModelScope untrimmed.
                if (!newName.isBlank()) {
                    r.viewModelScope.launch(block = NameUpdateTask(r, newName, null))
                }
                Unit
            }

            else -> {
                // Reached for every index not listed above. The dialog is always dismissed first.
                // An ErrorDialog with the text from errorMessage follows only for a non-null
                // error, so a null p1 just closes it.
                val error = p1 as Throwable?
                val r = receiver as PlanPurchaseDialog
                r.dismiss()
                if (error != null) {
                    val manager = r.parentFragmentManager
                    ErrorDialog.show(manager, EventLogger.errorMessage(error))
                }
                Unit
            }
        }
    }
}
