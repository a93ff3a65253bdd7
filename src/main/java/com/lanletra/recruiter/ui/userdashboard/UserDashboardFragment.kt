/*
 * Hosts the user dashboard as a Compose screen and turns its callbacks into side effects.
 * Analytics clicks become tracked events tagged with the stored user type and cohort, and widget
 * actions are mapped by widget id to activity-level actions such as dialing, sharing a referral,
 * opening teams or showing a bottom sheet. onCreate turns the navigation argument into route,
 * onViewCreated pushes bundles from two fragment results into savedState, and onResume reacts to
 * an intent flag and a pending route. Activity work goes through dashboardActivityOf, and each
 * call is skipped when it returns null.
 */
package com.lanletra.recruiter.ui.userdashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.navArgs
import app.postjob.ui.HiltJobPlanFragment
import com.lanletra.recruiter.base.entities.userdashboard.Analytics
import com.lanletra.recruiter.base.enums.DocumentVerificationSelection
import com.lanletra.recruiter.base.enums.RecruiterRoute
import com.lanletra.recruiter.base.enums.WidgetId
import com.lanletra.recruiter.ui.DashboardActivity
import app.user.prefs.AppPrefs
import app.user.prefs.ReferralSource
import app.dashboard2.DashboardFragment2
import app.dashboard2.UserDashboardFragmentArgs
import lornetia.ui.BoostComposables.dashboardActivityOf
import kotlinx.coroutines.flow.MutableStateFlow
import app.login.BackPressCallback
import app.navigation.UserDashboardScreen
import tracking.trackNamedEvent
import widgets.WidgetAction

class UserDashboardFragment:HiltJobPlanFragment(1) {
    private val routeVM by navArgs<UserDashboardFragmentArgs>()
    /**
     * Set from the navigation argument in onCreate; null before then.
     */
    var route: RecruiterRoute? = null
    /**
     * Only read in onResume, where a non-null value registers a back-press callback.
     */
    var pendingRoute: RecruiterRoute? = null
    /**
     * Holds the latest bundle from either fragment-result listener; starts as an empty Bundle.
     */
    val savedState = MutableStateFlow(Bundle())
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                UserDashboardScreen(
                    onSendData = {
                        sendAnalytics(it)
                    },

                    onAction = ::handleWidgetAction

                )
            }
        }
    }

    fun handleWidgetAction(
        action: WidgetAction,
    ) {
        // Only text clicks and widget taps carry a route that names the widget
        val routeString = when (action) {
            is WidgetAction.OnActionTextClick -> action.config.widgetConfig.id
            is WidgetAction.WidgetTapped -> action.config.widgetConfig.id
            else -> null
        }
        // Other action types pass null here; whatever fromString returns, only the five ids
        // handled below trigger anything.
        val widgetId = WidgetId.fromString(routeString)


        when (widgetId) {
            // Dial the phone number
            WidgetId.CONTACT_US -> {
                // ACTION_DIAL only fills the number into the dialer; the user still places the
                // call.
                dashboardActivityOf<Context>()?.startActivity(
                    Intent(
                        Intent.ACTION_DIAL,
                        "tel:18005550123".toUri()
                    )
                )
            }

            WidgetId.REFER_WIDGET -> {
                dashboardActivityOf<DashboardActivity>()?.shareAppReferral(ReferralSource.DASHBOARD)
            }

            WidgetId.TEAM -> {
                dashboardActivityOf<DashboardActivity>()?.openTeamsPage()
            }

            // Both ids open the same sheet; when its callback fires the activity is recreated,
            // which rebuilds this fragment too.
            WidgetId.DATABASE_SEARCH, WidgetId.DATABASE_BANNER -> {
                dashboardActivityOf<FragmentActivity>()?.let { activity ->
                    val resBottomSheet = DashboardFragment2()
                    resBottomSheet.setCallback { activity.recreate() }
                    resBottomSheet.show(activity.supportFragmentManager, "ResBottomSheet")
                }
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including after recreation, so route always reflects the current
        // argument.
        route = RecruiterRoute.fromRoute(routeVM.destination)
    }

    override fun onResume() {
        super.onResume()
        // Checked on each resume, so the success sheet is shown again on every resume while the
        // extra stays true on the activity's intent.
        if (requireActivity().intent.getBooleanExtra(EXTRA_FIRST_JOB_POST, false)) {
            dashboardActivityOf<DashboardActivity>()?.showJobPostingSuccessSheet()
        }
        // Example: a pendingRoute equal to DocumentVerificationSelection registers
        // BackPressCallback(true), any other non-null route registers it with false; it is tied to
        // viewLifecycleOwner, so it is removed with the view.
        pendingRoute?.let {
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                BackPressCallback(it == DocumentVerificationSelection)
            )
        }


    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Listening on the activity's fragment manager lets results set by other fragments of that
        // activity reach here; both keys write the same flow, so collectors cannot tell which one
        // fired.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "refresh_job_page",
            this
        ) { _, bundle ->
            savedState.value = bundle
        }
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "com.lanletra.recruiter.change_document",
            this
        ) { _, bundle ->
            savedState.value = bundle
        }
    }

    /**
     * A null analytics sends nothing; missing preference values are left out of the map rather
     * than sent empty.
     */
    fun sendAnalytics(analytics: Analytics?) {
        if (analytics != null) {
            val map = hashMapOf<String, String>()
            AppPrefs.preferences.getString("userType", null)?.let {
                map["userType"] = it
            }
            AppPrefs.preferences.getString("userCohort", null)?.let {
                map["userCohort"] = it
            }
            requireContext().trackNamedEvent(
                analytics.clickEvent.toString(),
                analytics.category.toString(),
                properties = map
            )
        }
    }

    companion object {
        /**
         * Read from the activity's intent in onResume; an absent extra counts as false.
         */
        const val EXTRA_FIRST_JOB_POST = "first_job_posted"
    }
}
