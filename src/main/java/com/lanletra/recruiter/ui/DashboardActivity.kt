/*
 * Hosts the recruiter dashboard's navigation graph inside a drawer layout and turns notification
 * taps, deep-link URIs and one-shot preference flags into navigation actions and bottom sheets.
 * onCreate wires up the NavController, the drawer, back handling, Play in-app updates and the
 * collectors that keep currentUser and appUpdate current. onResume re-registers the toast receiver
 * and consumes flags stored in AppPrefs, such as the saved deep link and a pending payment
 * notification, then clears them so each acts once. Many helpers follow one pattern: show a
 * ProgressDialogHolder, observe a view-model LiveData, dismiss the dialog through a WeakReference,
 * then navigate to post-job or candidates. currentUser is filled asynchronously, so any method
 * that reads it may still see null early in the activity's life.
 */
package com.lanletra.recruiter.ui

import app.session.BaseActivity
import app.ui.credits.logEvent
import android.app.NotificationManager
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import app.dashboard2.DashboardFragment2
import app.company.data.MetadataViewModel
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.edit
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.recruiter.boost.MiniBoostViewModel
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.base.entities.verification.BannerData
import com.lanletra.recruiter.data.entities.dashboard.ReferralShare
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.entitiesv2.AppUpdate
import com.lanletra.recruiter.base.entitiesv2.JobPostField
import com.lanletra.recruiter.base.entitiesv2.paymentNotificationFromJson
import com.lanletra.recruiter.base.enums.Jobs
import com.lanletra.recruiter.base.enums.Profile
import com.lanletra.recruiter.base.enums.TabType
import com.lanletra.recruiter.base.enums.RecruiterRoute
import com.lanletra.recruiter.base.enums.UserDashboard
import com.lanletra.recruiter.data.viewModels.DashboardVM
import com.lanletra.recruiter.data.viewModels.LogoutVM
import com.lanletra.recruiter.data.viewModels.MetadataVM
import com.lanletra.recruiter.data.viewModels.PremiumBannerVM
import com.lanletra.recruiter.data.viewModels.ProfileVM
import com.lanletra.recruiter.data.viewModels.ShareViewModel
import app.companyrole.CompanyRoleBottomSheet
import crash.CrashReporter
import ui.credit.EducationDialogFragment as CreditComingSoonBottomSheet
import ui.credit.CreditNotificationType as CreditSheetSource
import ui.credit.PaymentCallback
import ui.credit.MonthlyResetUiState
import ui.credit.ProfileCallback
import app.dashboard3.NpsDialogFragment as NpsBottomSheet
import app.dashboard3.launchEmailRouting
import app.dashboard3.loadUserDetails
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityDashboardBinding
import app.eventlog.ComponentRegistry
import flags.FeatureFlags
import app.jobs.ui2.AppUiHelpers
import com.moengage.inapp.MoEInAppHelper as InAppHelper
import com.moengage.inapp.internal.InAppInstanceProvider as InAppControllerProvider
import app.banner.JobPostingDialog
import jobs.MonthlyResetFreeJobBottomSheet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.moengage.core.internal.logger.Logger
import navgraph.NavGraphDirections
import app.premium.CreditSystemDialogFragment
import app.premium.DashboardAction
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import app.user.prefs.ReferralSource
import app.user.prefs.RemoteConfigPrefs
import premium.PremiumCallback
import app.profile.PersonalDetailsFragment
import app.profile.PersonalDetailsFragment2
import progress.ProgressDialogHolder
import receivers.ToastReceiver
import app.credit.ContactSalesFeedbackFragment
import app.credit.ContactSalesSource
import com.moengage.core.internal.SdkInstanceManager
import shared.DashboardSharedVM
import app.ui.text.Utils
import org.json.JSONObject
import app.ui.text.trackScreen
import app.common.UiUtils
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import app.login.InjectionCallback
import app.di3.ViewModelComponent as ActivityComponentImpl
import com.lanletra.recruiter.data.repository.LogoutRepo

/**
 * Dashboard fragments and sheets call this activity's public methods to navigate, open sheets,
 * share referral links and log out. Hilt marks it as an entry point, and inject() also assigns its
 * view-model fields by hand.
 */
@AndroidEntryPoint
class DashboardActivity : BaseActivity(), ProfileCallback, PaymentCallback {

    /**
     * Created in onCreate. onActivityResult, onResume and onDestroy all use it, so they depend on
     * onCreate having run first because the property is lateinit.
     */
    lateinit var appUpdateManager: AppUpdateManager
    /**
     * Holds the latest value from appViewModel.appUpdate, which is collected at the end of
     * onCreate. While it is null, onCreate's update-info listener, onResume and onActivityResult
     * start no update flow.
     */
    var appUpdate: AppUpdate? = null

    @Inject
    lateinit var metadataVM: MetadataVM

    @Inject
    lateinit var profileVM: ProfileVM

    @Inject
    lateinit var logoutVM: LogoutVM

    @Inject
    lateinit var utils: Utils

    lateinit var binding: ActivityDashboardBinding
    /**
     * Mirrors profileVM.user through the collector started in onCreate. A personal-details sheet
     * also replaces it directly when the user saves.
     */
    var currentUser: User? = null
    lateinit var navController: NavController
    /**
     * Makes sure onResume adds the update banner ComposeView to binding.root at most once per
     * activity instance, not on every resume.
     */
    var isUpdateBannerShown = false

    private val shareViewModel: ShareViewModel by viewModels()
    /**
     * Used for flexible updates. When Play reports the download as DOWNLOADED, completeUpdate
     * installs it and restarts the app. The listener is registered in onCreate and unregistered in
     * onDestroy.
     */
    private val installStateListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            appUpdateManager.completeUpdate()
        }
    }
    private val dashboardSharedVM: DashboardSharedVM by viewModels()
    private val dashboardVM: DashboardVM by viewModels()
    private val premiumBannerVM: PremiumBannerVM by viewModels()
    val miniBoostViewModel: MiniBoostViewModel by viewModels()
    private val premiumCallback: PremiumCallback by viewModels()

    val selectedDestination = MutableStateFlow<RecruiterRoute>(UserDashboard)
    /**
     * Handed to composables so they can request a tab switch. It forwards to onNavigateToTabType,
     * so a null type navigates with no open tab set.
     */
    val onTabSelected: (TabType?) -> Unit = { type -> onNavigateToTabType(type) }
    /**
     * showMonthlyResetSheet copies this state with isVisible = true for credit-beta users instead
     * of showing the bottom sheet.
     */
    val monthlyJobsState = MutableStateFlow(
        MonthlyResetUiState(
            "You have 20 Basic Jobs available for this month!",
            "These will expire by end of the month.",
            false
        )
    )
    /**
     * Registered in onResume and unregistered in onPause. Toasts broadcast locally on the
     * ACTION_TOAST action therefore reach the user only while this activity is in the foreground.
     */
    private val toastReceiver = ToastReceiver(this)

    /**
     * Set by the first inject() call, so any later call skips reassigning the fields.
     */
    var injected: Boolean = false

    init {
        // The listener fires when the context becomes available during the activity's creation.
        // That happens before the body of onCreate reads profileVM or metadataVM.
        addOnContextAvailableListener(InjectionCallback(this, 3))
    }

    /** Run by InjectionCallback (kind 3): the base's fields, then this screen's; the guard assigns them once. */
    override fun inject() {
        super.inject()
        if (!injected) {
            injected = true
            val component = generatedComponent() as ActivityComponentImpl
            metadataVM = component.metadataViewModel()
            profileVM = component.profileViewModel()
            // LogoutVM is built here around a new LogoutRepo that uses the component's API, rather
            // than taken from the component.
            logoutVM = LogoutVM(LogoutRepo(component.appComponent.createApi()))
            // The provider's value is cast to Utils. Any other type would throw ClassCastException
            // during injection.
            utils = component.appComponent.utilsProvider.get() as Utils
        }
    }

    /**
     * The single way into the post-job screen. With no arguments it passes null jobPost and
     * jobPostField and both flags false. Repost, edit and duplicate flows pass the loaded job and
     * field and set the flag they need.
     */
    fun onNavigateToPostJob(
        jobPost: JobPost? = null,
        jobPostField: JobPostField? = null,
        isJobRepost: Boolean = false,
        allowDuplicate: Boolean = false
    ) {
        navController.navigate(
            NavGraphDirections.actionGlobalPostJob(jobPost, jobPostField)
                .setIsJobRepost(isJobRepost)
                .setAllowDuplicate(allowDuplicate)
        )
    }

    /**
     * getJobById returns a pair of streams: first carries the job, second an error message. Every
     * job emission opens candidates again, and every non-null error shows a snackbar on the root
     * view.
     */
    fun observeJobById(job: Job) {
        val jobById = jobPostVM.getJobById(job.jobId)
        AppUiHelpers.observe(this, jobById.first) { jobPost: JobPost? ->
            openCandidates(job, jobPost, null)
        }
        AppUiHelpers.observe(this, jobById.second) { error: String? ->
            if (error != null) {
                UiUtils.showSnackbar(binding.root, error)
            }
        }
    }

    /**
     * Navigates to the dashboard root first, choosing the user dashboard or the legacy dashboard
     * by feature flag, and then pushes the candidate screen on top. Back from candidates therefore
     * returns to the dashboard. runBlocking reads the flag synchronously on the calling thread.
     */
    fun openCandidates(job: Job, jobPost: JobPost?, cmpFilterId: String?) {
        if (runBlocking { FeatureFlags.isUserDashboardEnabled() }) {
            navController.navigate(NavGraphDirections.actionGlobalUserDashboard())
        } else {
            navController.navigate(NavGraphDirections.actionGlobalDashboard())
        }
        navController.navigate(
            NavGraphDirections.actionGlobalCandidateManagementFragment(job)
                .setJobPost(jobPost)
                .setCmpFilterId(cmpFilterId)
        )
    }

    /**
     * Logs the click with the source's enum name, then sets the source on the sheet before showing
     * it.
     */
    fun onShowContactSales(source: ContactSalesSource) {
        logEvent(
            AnalyticsEvent.CREDIT_SELECTION_CONTACT_SALES_CLICKED,
            mapOf("pageUrlSource" to source.name)
        )
        val sheet = ContactSalesFeedbackFragment()
        sheet.source = source
        sheet.show(supportFragmentManager, "CreditContactSalesBottomSheet")
    }

    /**
     * Called by DashboardFragment when it starts and when it puts a banner into overlayCompose;
     * the overlay is brought above the navigation host so the banner is not hidden behind it.
     */
    fun onDashboardStarted() {
        binding.overlayCompose.bringToFront()
    }

    fun openDrawer() {
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    /**
     * Email entry opens only when a user is loaded and has no email. With currentUser still null,
     * or with an email present, the email-verified screen opens instead.
     */
    fun openEmailVerification() {
        val user = currentUser
        if (user != null && user.isEmailMissing()) {
            navController.navigate(NavGraphDirections.actionGlobalEmailVerification())
            return
        }
        navController.navigate(NavGraphDirections.actionGlobalEmailVerifiedFragment())
    }

    fun onOpenOneTimeUisActivity() {
        // The clear-task and new-task flags make OneTimeUisActivity the root of a fresh task.
        // Calling finish also ends this activity.
        startActivity(
            Intent(this, OneTimeUisActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("SHOW_GTM", true)
        )
        finish()
    }

    /**
     * When the user-dashboard flag is on, this always opens the Jobs route and ignores type. When
     * it is off, it opens the legacy dashboard with openTab set to type?.type, and a null type
     * leaves the tab unset.
     */
    fun onNavigateToTabType(type: TabType?) {
        if (runBlocking { FeatureFlags.isUserDashboardEnabled() }) {
            navController.navigate(
                NavGraphDirections.actionGlobalUserDashboard().setDestination(Jobs.route)
            )
            return
        }
        navController.navigate(
            NavGraphDirections.actionGlobalDashboard().setOpenTab(type?.type)
        )
    }

    /**
     * Both sheet variants get the same callbacks. Saving writes the edited user straight into
     * currentUser, so later checks see the edit before the profile flow emits again.
     */
    fun showPersonalDetails() {
        logEvent(AnalyticsEvent.PROFILE_PERSONAL_DETAILS_EDIT_CLICKED)
        if (runBlocking { FeatureFlags.isUserProfileEnabled() }) {
            val fragment = PersonalDetailsFragment2()
            fragment.onSave = { user: User -> currentUser = user }
            fragment.onVerifyEmail = { openEmailVerification() }
            fragment.show(supportFragmentManager, "BasicDetailsBottomSheet")
            return
        }
        val fragment2 = PersonalDetailsFragment()
        fragment2.onSave = { user: User -> currentUser = user }
        fragment2.onVerifyEmail = { openEmailVerification() }
        fragment2.show(supportFragmentManager, "BasicDetailsBottomSheet")
    }

    /**
     * When the profile flag is on, this opens the Profile route inside the user dashboard. When it
     * is off, it opens the standalone profile destination.
     */
    fun onNavigateToProfileIfAllowed() {
        if (runBlocking { FeatureFlags.isUserProfileEnabled() }) {
            navController.navigate(
                NavGraphDirections.actionGlobalUserDashboard().setDestination(Profile.route)
            )
            return
        }
        navController.navigate(NavGraphDirections.actionGlobalProfile())
    }

    /**
     * Shows a progress sheet, then asks for a referral share text tagged with the DASHBOARD
     * source. The dialog is held weakly and dismissed on any result. Only a successful result with
     * non-null shareText opens the system share chooser as plain text.
     */
    fun shareDashboardReferral() {
        val fragmentManager = supportFragmentManager
        val progressHolder = ProgressDialogHolder()
        if (fragmentManager != null) {
            progressHolder.show(fragmentManager, "ProgressDialogFragment")
        }
        val weakDialog = WeakReference(progressHolder)
        dashboardVM.appReferral(ReferralSource.DASHBOARD.name).observe(this) { result ->
            val referralLink = ((result as? Bb.ApiResult.Success)?.data as ReferralShare?)?.shareText
            weakDialog.get()?.dismissAllowingStateLoss()
            if (referralLink != null) {
                startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_SEND)
                            .setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, referralLink),
                        null
                    )
                )
            }
        }
    }

    fun openTeamsPage() {
        // Opens a fixed teams page in the in-app web-view dialog instead of an external browser.
        val url = Uri.parse("https://www.hiringapp.example/hire/teams").toString()
        navController.navigate(NavGraphDirections.actionGlobalWebViewDialogFragment(url))
    }

    fun navigateTo(destinationId: Int) {
        // Navigates by raw destination id with no arguments and no navigation options.
        navController.navigate(destinationId, null, null)
    }

    /**
     * Picks at most one post-registration sheet per call. Example: with first_time_register true
     * and the done flag false, it marks done and shows the success sheet tagged first_job. On the
     * next call the done flag is true, so it falls through to post_registration_bs and then to the
     * monthly reset sheet.
     */
    fun showPostRegistrationSheets() {
        if (AppPrefs.preferences.getBoolean("first_time_register", false)) {
            if (!AppPrefs.preferences.getBoolean("first_time_register_already_done", false)) {
                AppPrefs.preferences.edit {
                    putBoolean("first_time_register_already_done", true)
                }
                showJobPostingSuccessSheet()
                logEvent(
                    AnalyticsEvent.JOB_POST_SUCCESS_BS_SHOWN,
                    mapOf("type" to "first_job")
                )
                return
            }
        }

        // showJobPostingSuccessSheet calls AppPrefs.setPostRegistrationBs(false), so this branch
        // fires once per time the flag is set elsewhere.
        if (AppPrefs.preferences.getBoolean("post_registration_bs", false)) {
            showJobPostingSuccessSheet()
            logEvent(
                AnalyticsEvent.JOB_POST_SUCCESS_BS_SHOWN,
                mapOf("type" to "not_first_job")
            )
            return
        }
        showMonthlyResetSheet()
    }

    /**
     * A one-shot check. The preference is set before any other test, so when the cutoff or month
     * checks below return without showing anything, this method still never runs its checks again.
     */
    fun showMonthlyResetSheet() {
        if (AppPrefs.preferences.getBoolean("is_monthly_job_bottom_sheet_show", false)) return
        AppPrefs.preferences.edit {
            putBoolean("is_monthly_job_bottom_sheet_show", true)
        }

        val locale = Locale.US
        val cutoffDate = SimpleDateFormat("yyyy-MM-dd", locale).parse("2023-10-01")
        // Before the cutoff date parsed above, nothing is shown, yet the one-shot flag set just
        // before stays set.
        if (Calendar.getInstance(locale).time.compareTo(cutoffDate) < 0) return

        val firstJobPostDate = currentUser?.firstJobPostDate
        // A missing or unparseable date falls back to the current moment. The month check below
        // then matches and no sheet is shown.
        val firstJobPostDateParsed: Date? = if (firstJobPostDate != null && !firstJobPostDate.isBlank()) {
            try {
                // Expects a string with a day name, month name, day, year, a time, the literal GMT
                // and a numeric offset such as +0530. Any parse failure is reported to the crash
                // reporter.
                SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss 'GMT'Z", locale).parse(firstJobPostDate)
            } catch (e: Exception) {
                CrashReporter.getInstance().recordException(e)
                Date()
            }
        } else {
            Date()
        }

        if (firstJobPostDateParsed != null) {
            val currentCal = Calendar.getInstance(Locale.US)
            val jobCal = Calendar.getInstance(Locale.US)
            jobCal.time = firstJobPostDateParsed

            // Shows only when the first job post falls in a different calendar month from now.
            // Example: a first post in an earlier month, or in the same month of an earlier year,
            // passes this check. A first post in the current month shows nothing, and so does a
            // missing date, because it falls back to now.
            if (
                currentCal.get(Calendar.YEAR) != jobCal.get(Calendar.YEAR) ||
                currentCal.get(Calendar.MONTH) != jobCal.get(Calendar.MONTH)
            ) {
                // Credit-beta users see the inline message through monthlyJobsState. Everyone else
                // gets the bottom sheet.
                if (AppPrefs.preferences.getBoolean("isCreditBetaUser", false)) {
                    monthlyJobsState.update { it.copy(isVisible = true) }
                } else {
                    MonthlyResetFreeJobBottomSheet()
                        .show(
                            supportFragmentManager,
                            "MonthlyResetFreeJobBottomSheet"
                        )
                }
            }
        }
    }

    /**
     * Tapping contact sales inside the plan sheet routes to onShowContactSales, which logs the
     * click and opens the feedback sheet with that source.
     */
    fun showPaymentPlan(source: DashboardAction) {
        val fragmentManager = supportFragmentManager
        val onClickSales: (ContactSalesSource) -> Unit = { salesSource -> onShowContactSales(salesSource) }
        val fragment = CreditSystemDialogFragment()
        fragment.onClickSales = onClickSales
        fragment.source = source
        fragment.show(fragmentManager, "PaymentPlanFragment")
    }

    /**
     * Clears the post-registration flag and sets job_posting_bs before showing anything. The
     * stored screeningApplicableJobId both enables event tracking, when it is non-null, and
     * supplies the dialog's job id text.
     */
    fun showJobPostingSuccessSheet() {
        val dialog = JobPostingDialog()
        AppPrefs.setPostRegistrationBs(false)

        AppPrefs.preferences.edit {
            putBoolean("job_posting_bs", true)
        }

        dialog.trackEvents = AppPrefs.preferences.getString("screeningApplicableJobId", null) != null
        dialog.jobIdText = AppPrefs.preferences.getString("screeningApplicableJobId", null)

        if (dialog.trackEvents) {
            logEvent(
                AnalyticsEvent.SUCCESS_DRAWER_SHOW,
                mapOf(
                    "job_id" to (AppPrefs.preferences
                        .getString("screeningApplicableJobId", null) ?: "")
                )
            )
        }

        dialog.onPrimaryClick = { onNavigateToPostJob() }
        // Done dismisses this sheet and chains into the monthly reset check, which still runs its
        // own one-shot gate.
        dialog.onDone = {
            dialog.dismiss()
            showMonthlyResetSheet()
        }
        dialog.onSecondaryClick = { onNavigateToTabType(null) }

        // The sheet is shown only after the banner request emits. Any result other than a success
        // with showBanner true leaves the banner off. The isAdded check stops a second emission
        // from showing the sheet twice.
        premiumBannerVM
            .showPremiumIntentBanner("job-posting", null)
            .observe(this) { result ->
                val showBanner = ((result as? Bb.ApiResult.Success)?.data as BannerData?)?.showBanner
                dialog.showBanner = showBanner == true
                if (!dialog.isAdded) {
                    dialog.show(supportFragmentManager, null)
                }
            }
    }

    /**
     * After the upgrade request emits any result, the progress sheet is dismissed and the job is
     * reloaded through observeJobById, which then opens its candidates.
     */
    fun showUpgradeProgress(job: Job) {
        val fragmentManager = supportFragmentManager
        val progressHolder = ProgressDialogHolder()
        if (fragmentManager != null) {
            progressHolder.show(fragmentManager, "ProgressDialogFragment")
        }

        val weakDialog = WeakReference(progressHolder)

        AppUiHelpers.observe(this, jobPostVM.upgradeToPremium(job.jobId)) { _: Any? ->
            weakDialog.get()?.dismissAllowingStateLoss()
            observeJobById(job)
        }
    }

    /**
     * Applies only to a forced update on request code 100, the code every update flow here uses.
     * If the immediate flow returns anything but RESULT_OK, the flow is started again, and if
     * update info cannot be fetched the activity finishes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val update = appUpdate
        if (update != null && update.isForced && requestCode == 100 && resultCode != RESULT_OK) {
            appUpdateManager.appUpdateInfo
                .addOnSuccessListener { updateInfo ->
                    appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, this, 100)
                }
                .addOnFailureListener { finish() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // lifecycleScope runs this collector for the activity's lifetime. The NPS request below
        // reads whatever currentUser holds at that moment, which may still be null.
        lifecycleScope.launch {
            profileVM.user.collect { user -> currentUser = user }
        }

        binding = ActivityDashboardBinding.inflate(layoutInflater)
        trackScreen(this, "Dashboard Base")
        setContentView(binding.root)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        // Drawer content is a Compose view appended inside the NavigationView and given this
        // activity so it can call the navigation helpers.
        binding.navView.addView(
            ComposeView(this).apply {
                setContent {
                    NavigationDrawerContent(activity = this@DashboardActivity)
                }
            }
        )

        // Links the NavigationView's menu items to destinations in the NavController.
        binding.navView.setupWithNavController(navController)

        binding.drawerLayout
            .setDrawerElevation(resources.getDimension(R.dimen.nav_header_desc_text_letter_spacing))
        // A scrim color of 0 is fully transparent, so content behind an open drawer is not dimmed.
        binding.drawerLayout.setScrimColor(0)

        // Swiping the drawer is possible only on feedFragment. Every other destination locks it
        // closed against swipes.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.drawerLayout.setDrawerLockMode(
                if (destination.id == R.id.feedFragment) {
                    DrawerLayout.LOCK_MODE_UNLOCKED
                } else {
                    DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                }
            )
        }

        // Back first closes an open drawer, then pops the navigation stack. When nothing is left
        // to pop, the activity finishes.
        onBackPressedDispatcher.addCallback(this) {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            } else if (!navController.navigateUp()) {
                finish()
            }
        }

        // Requests update config. The result arrives through appViewModel.appUpdate, which is
        // collected at the end of onCreate.
        appViewModel.checkUpdate()

        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.registerListener(installStateListener)
        // On launch, when an update config is present and Play reports an update, this starts an
        // immediate flow for forced updates and a flexible one otherwise. Both use request code
        // 100, which onActivityResult checks.
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { updateInfo ->
                val update = appUpdate
                if (update != null && updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    appUpdateManager.startUpdateFlowForResult(
                        updateInfo,
                        if (update.isForced) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE,
                        this,
                        100
                    )
                }
            }
            .addOnFailureListener { throwable ->
                throwable.printStackTrace()
            }

        // Passes the user's NPS nudge value, possibly null, and shows the NPS sheet only on an
        // emitted true.
        dashboardVM.showNPS(currentUser?.showNpsNudge)
            .observe(this) { showNps: Boolean? ->
                if (showNps == true) {
                    NpsBottomSheet().show(supportFragmentManager, "NpsBottomSheet")
                }
            }

        // Handles the launching intent here. Later intents reach handleIntent through onNewIntent.
        handleIntent(intent)

        setupObservers()

        metadataVM.getMetadataVersion()
        metadataVM.getJobSkuMetadata()
        // Each emission of the bottom-sheet config runs the post-registration chain again. The
        // preference flags inside that chain keep one-shot sheets from repeating.
        profileVM.getBottomSheetConfig().observe(this) {
            showPostRegistrationSheets()
        }
        lifecycleScope.launch {
            // Collected last, so appUpdate stays null until this flow emits.
            appViewModel.appUpdate.collect { update -> appUpdate = update }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the install listener registered in onCreate, so Play no longer calls back
        // into a destroyed activity.
        appUpdateManager.unregisterListener(installStateListener)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent is passed directly to handleIntent. setIntent is not called, so getIntent
        // still returns the launching intent.
        handleIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(toastReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume to pair with the unregister in onPause.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(toastReceiver, IntentFilter("com.lanletra.recruiter.ACTION_TOAST"))

        // Creates the in-app messaging helper singleton at most once by checking again inside the
        // lock. When the SDK has no default instance it only logs; otherwise it asks the SDK's
        // controller to show in-app messages on this activity.
        val inAppHelper = InAppHelper.instance ?: synchronized(InAppHelper::class.java) {
            val current = InAppHelper.instance ?: InAppHelper(0)
            InAppHelper.instance = current
            current
        }

        val sdkInstance = SdkInstanceManager.defaultInstance
        if (sdkInstance == null) {
            Logger.print(0, 3) { "$inAppHelper showInApp()" }
        } else {
            InAppControllerProvider.getController(sdkInstance).showInApp(this)
        }

        val update = appUpdate
        if (update != null) {
            // For a forced update, a developer-triggered update already in progress, for example
            // when the user left the app mid-update, is resumed as an immediate flow. For a
            // flexible update that has finished downloading, it is installed now.
            if (update.isForced) {
                appUpdateManager.appUpdateInfo
                    .addOnSuccessListener { updateInfo ->
                        if (updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                            appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, this, 100)
                        }
                    }
                    .addOnFailureListener { throwable ->
                        throwable.printStackTrace()
                    }
            } else {
                appUpdateManager.appUpdateInfo
                    .addOnSuccessListener { updateInfo ->
                        if (updateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                            appUpdateManager.completeUpdate()
                        }
                    }
            }
        }

        // Reads the stored deep-link JSON, defaulting to "{}", and resets it after handling so it
        // acts once. Example: {"job_id":"42"} without a repost key loads job 42; a job_id of "0"
        // or a non-numeric value is skipped.
        val deepLinkJson = AppPrefs.preferences.getString("user_deep_link", "{}")
        val deepLinkObj = if (deepLinkJson != null) JSONObject(deepLinkJson) else null

        if (deepLinkObj != null) {
            if (deepLinkObj.has("job_id")) {
                if (
                    (deepLinkObj.getString("job_id").toIntOrNull() ?: 0) > 0 &&
                    !deepLinkObj.has("repost")
                ) {
                    val jobId = deepLinkObj.getString("job_id").toIntOrNull() ?: 0
                    // The empty observer only keeps the LiveData active so the job fetch runs;
                    // nothing is done with the result here.
                    jobPostVM.getJobById(jobId.toLong()).first
                        .observe(this) { }
                }
            }
            if (
                deepLinkObj.has("show_owner_employee_mapping") &&
                deepLinkObj.getBoolean("show_owner_employee_mapping")
            ) {
                val companyRoleBottomSheet = CompanyRoleBottomSheet()
                // A src of "mailer" tags the role sheet as MAILER. Any other or missing src tags
                // it as PUSH_NOTIFICATION.
                if (
                    deepLinkObj.has("src") &&
                    deepLinkObj.getString("src") == "mailer"
                ) {
                    companyRoleBottomSheet.customSource = "MAILER"
                } else {
                    companyRoleBottomSheet.customSource = "PUSH_NOTIFICATION"
                }
                companyRoleBottomSheet.hasCustomSource = true
                companyRoleBottomSheet.show(supportFragmentManager, "")
            }
            AppPrefs.preferences.edit {
                putString("user_deep_link", "{}")
            }
        }

        // The banner appears only when remote config says an update exists and its stored version
        // is greater than the constant. isUpdateBannerShown stops a second banner on later
        // resumes.
        if (!isUpdateBannerShown) {
            if (RemoteConfigPrefs.preferences.getBoolean("remote_config_is_update_available", false)) {
                if (RemoteConfigPrefs.preferences.getInt("remote_config_update_version", 0) > 230010901) {
                    val container = ComposeView(this).apply {
                        setContent {
                            UpdateAvailableBanner(activity = this@DashboardActivity)
                        }
                    }
                    binding.root.addView(container)
                    isUpdateBannerShown = true
                }
            }
        }

        // Rebroadcasts a stored payment notification locally with its amount, credits and status,
        // then clears the flag so it is delivered once. Only receivers registered at this moment
        // get it.
        if (AppPrefs.preferences.getBoolean("isPaymentNotificationPresent", false)) {
            val paymentJson = AppPrefs.preferences
                .getString("paymentNotificationData", "{}")

            val paymentData = paymentNotificationFromJson(paymentJson ?: "{}")

            LocalBroadcastManager.getInstance(this).sendBroadcast(
                Intent("com.lanletra.recruiter.CREDIT_SYSTEM_NOTIFICATION_RECEIVED")
                    .putExtra("amount", paymentData.amount)
                    .putExtra("credits", paymentData.credits)
                    .putExtra("payment_status", paymentData.paymentStatus)
            )
            AppPrefs.preferences.edit {
                putBoolean("isPaymentNotificationPresent", false)
            }
        }
    }

    /** Follows the stored user: routing (teams, GTM, mapping popup) and the screening state. */
    private fun setupObservers() {
        lifecycleScope.launch { launchEmailRouting() }
        lifecycleScope.launch { loadUserDetails() }
    }

    fun handleIntent(intent: Intent?) {
        // A missing intent or extra yields 0, so only positive notification ids enter the switch.
        val notifId = intent?.getIntExtra("extra_notification_id", 0) ?: 0

        if (notifId > 0) {
            when (notifId) {
                808 -> {
                    val job = if (intent != null) {
                        // On API 33 and above the typed getSerializableExtra is used; below that
                        // the legacy call is cast to Job.
                        if (Build.VERSION.SDK_INT >= 33)
                            intent.getSerializableExtra("EXTRA_SERIALIZABLE", Job::class.java)
                        else
                            intent.getSerializableExtra("EXTRA_SERIALIZABLE") as Job?
                    } else null

                    val supportFragmentManager = supportFragmentManager
                    val progressHolder = ProgressDialogHolder()
                    if (supportFragmentManager != null) {
                        progressHolder.show(supportFragmentManager, "ProgressDialogFragment")
                    }

                    val weakDialog = WeakReference(progressHolder)
                    // Loads the job and its form fields, dismisses the progress sheet on any
                    // result, and opens post-job as a repost only on success.
                    AppUiHelpers.observe(
                        this,
                        jobPostVM.getJobAndJobField(job?.jobId)
                    ) { answer: Any? ->
                        val result = (answer as? Bb.ApiResult.Success)?.data as Pair<JobPost?, JobPostField?>?
                        weakDialog.get()?.dismissAllowingStateLoss()
                        if (result != null) {
                            onNavigateToPostJob(result.first, result.second, isJobRepost = true)
                        }
                    }
                }

                888 -> {
                    CreditComingSoonBottomSheet.newInstance(CreditSheetSource.Notification)
                        .show(supportFragmentManager, "CreditComingSoonBottomSheet")
                }

                801, 804, 805 -> {
                    // This case requires the Job extra and a non-null intent. It opens candidates
                    // with the optional CMP filter id and then clears the stored deep link, so
                    // onResume does not act on it as well.
                    val job = (if (intent != null) {
                        if (Build.VERSION.SDK_INT >= 33)
                            intent.getSerializableExtra("EXTRA_SERIALIZABLE", Job::class.java)
                        else
                            intent.getSerializableExtra("EXTRA_SERIALIZABLE") as Job?
                    } else null) as Job

                    val cmpFilterId = intent!!.getStringExtra("EXTRA_CMP_FILTER_ID")

                    logEvent(
                        AnalyticsEvent.VIEW_ALL_CANDIDATES,
                        mapOf(
                            "job_title" to (job.jobTitle ?: ""),
                            "job_id" to job.jobId.toString()
                        )
                    )

                    openCandidates(job, null, cmpFilterId)

                    AppPrefs.preferences.edit {
                        putString("user_deep_link", "{}")
                    }
                }

                802, 803 -> {
                    onNavigateToPostJob()
                }

                806 -> {
                    onNavigateToProfileIfAllowed()
                }
            }

            // The "notification" service name resolves to NotificationManager. The notification
            // with this same id is cancelled even when no case above matched.
            val manager = getSystemService("notification") as NotificationManager
            manager.cancel(notifId)
        }

        // Handles a repost campaign: the stored job id is read, parsed to Long and cleared before
        // loading, so it runs once. It then follows the same repost flow as the notification case.
        val repostData = AppPrefs.preferences.getString("repost_deeplink_data", null)
        if (!repostData.isNullOrEmpty()) {
            val repostParsedId = AppPrefs.preferences.getString("repost_deeplink_data", null)?.toLong()
            AppPrefs.preferences.edit {
                putString("repost_deeplink_data", null)
            }
            logEvent(
                AnalyticsEvent.FROM_REPOST_CAMPAIGN,
                mapOf("job_id" to repostParsedId.toString())
            )

            val supportFragmentManager = supportFragmentManager
            val progressHolder = ProgressDialogHolder()
            if (supportFragmentManager != null) {
                progressHolder.show(supportFragmentManager, "ProgressDialogFragment")
            }

            val weakDialog = WeakReference(progressHolder)
            AppUiHelpers.observe(
                this,
                jobPostVM.getJobAndJobField(repostParsedId)
            ) { answer: Any? ->
                val result = (answer as? Bb.ApiResult.Success)?.data as Pair<JobPost?, JobPostField?>?
                weakDialog.get()?.dismissAllowingStateLoss()
                if (result != null) {
                    onNavigateToPostJob(result.first, result.second, isJobRepost = true)
                }
            }
        }

        if (intent != null) {
            val data = intent.data
            if (data != null) {
                val pathSegments = data.pathSegments
                val queryParams = data.queryParameterNames
                // A landing-page URI with ru=team-joining-form restarts into OneTimeUisActivity
                // with SHOW_TEAM_JOIN and finishes this activity. Any other ru value on a landing
                // page does nothing.
                if (pathSegments.contains("landing-page") && queryParams.contains("ru")) {
                    when (data.getQueryParameter("ru")) {
                        "team-joining-form" -> {
                            startActivity(
                                Intent(this, OneTimeUisActivity::class.java)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .putExtra("SHOW_TEAM_JOIN", true)
                            )
                            finish()
                            return
                        }
                    }
                } else {
                    // Any other URI is handed to the share view model as a pending deep
                    // navigation. When the feed is not the current destination, the dashboard is
                    // opened first.
                    shareViewModel.setDeepNavigation(data.toString())
                    val currentDestination = navController.currentDestination
                    if (currentDestination == null || currentDestination.id != R.id.feedFragment) {
                        navController.navigate(NavGraphDirections.actionGlobalDashboard())
                        return
                    }
                }
            }
        }
    }

    /**
     * Loads a job and its fields and opens post-job with both flags false. Compare fetchJobById,
     * which sets allowDuplicate, and the repost paths, which set isJobRepost.
     */
    fun refreshJobs(jobId: Long) {
        val supportFragmentManager = supportFragmentManager
        val progressHolder = ProgressDialogHolder()
        if (supportFragmentManager != null) {
            progressHolder.show(supportFragmentManager, "ProgressDialogFragment")
        }

        val weakDialog = WeakReference(progressHolder)
        AppUiHelpers.observe(
            this,
            jobPostVM.getJobAndJobField(jobId)
        ) { answer: Any? ->
            val result = (answer as? Bb.ApiResult.Success)?.data as Pair<JobPost?, JobPostField?>?
            weakDialog.get()?.dismissAllowingStateLoss()
            if (result != null) {
                onNavigateToPostJob(result.first, result.second)
            }
        }
    }

    /**
     * Same load-then-navigate flow as refreshJobs, but opens post-job with allowDuplicate = true.
     */
    fun fetchJobById(id: Long) {
        var progressDialog: WeakReference<ProgressDialogHolder>
        val fragmentManager = supportFragmentManager
        val progressHolder = ProgressDialogHolder()
        if (fragmentManager != null) {
            progressHolder.show(fragmentManager, "ProgressDialogFragment")
        }
        progressDialog = WeakReference(progressHolder)

        val liveData = jobPostVM.getJobAndJobField(id)
        liveData.observe(this) { answer ->
            val result = (answer as? Bb.ApiResult.Success)?.data as Pair<JobPost?, JobPostField?>?
            progressDialog.get()?.dismissAllowingStateLoss()
            if (result != null) {
                onNavigateToPostJob(result.first, result.second, allowDuplicate = true)
            }
        }
    }

    /**
     * With an email present, an unverified email logs the click and opens email verification. A
     * verified email logs and opens document verification only when the company's document status
     * is rejected or no_document; any other status does nothing.
     */
    fun handleDocumentVerification() {
        val email = currentUser?.email
        if (!email.isNullOrEmpty()) {
            val emailVerified = currentUser?.isEmailVerified == true
            // Logged as the variant when doc_upload_variant has not been stored.
            val defaultVariant = "VARIATION_B"

            if (!emailVerified) {
                logEvent(
                    AnalyticsEvent.DASHBOARD_ACCOUNT_VERIFY_CLICKED,
                    mapOf(
                        "action_for" to "action_email_verification",
                        "variant" to (AppPrefs.preferences.getString("doc_upload_variant", null) ?: defaultVariant)
                    )
                )
                navController.navigate(NavGraphDirections.actionGlobalEmailVerification())
                return
            }

            val verificationStatus = currentUser?.company?.getDocumentStatusOrDefault()
            if (
                verificationStatus != "rejected" &&
                verificationStatus != "no_document"
            ) {
                return
            }
            logEvent(
                AnalyticsEvent.DASHBOARD_ACCOUNT_VERIFY_CLICKED,
                mapOf(
                    "action_for" to "action_doc_verification",
                    "variant" to (AppPrefs.preferences.getString("doc_upload_variant", null) ?: defaultVariant)
                )
            )
            navController.navigate(NavGraphDirections.actionGlobalDocumentVerification())
            return
        }
        // Reached when currentUser is null or has no email. openEmailVerification then chooses
        // email entry or the email-verified screen.
        openEmailVerification()
    }

    fun shareAppReferral(referral: ReferralSource) {
        val fragmentManager = supportFragmentManager
        val progressHolder = ProgressDialogHolder()
        if (fragmentManager != null) {
            progressHolder.show(fragmentManager, "ProgressDialogFragment")
        }
        val weakDialog = WeakReference(progressHolder)
        dashboardVM.appReferral(referral.name).observe(this) { result ->
            val referralLink = ((result as? Bb.ApiResult.Success)?.data as ReferralShare?)?.shareText
            weakDialog.get()?.dismissAllowingStateLoss()
            if (referralLink != null) {
                startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_SEND)
                            .setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, referralLink),
                        null
                    )
                )
            }
        }
    }

    /**
     * Logs which sign-out was chosen. When offline, only a snackbar is shown and nothing is
     * cleared.
     */
    fun handleLogout(allDevices: Boolean) {
        if (allDevices) {
            logEvent(AnalyticsEvent.SIGN_OUT_ALL_DEVICE)
        } else {
            logEvent(AnalyticsEvent.SIGN_OUT)
        }

        if (utils.isNetworkAvailable()) {
            val eventLogConfig = ComponentRegistry.instance
            if (eventLogConfig == null) {
                // ComponentRegistry must have been initialized earlier in the app; otherwise
                // logout stops here with a RuntimeException.
                throw RuntimeException("Please initialize the EventLogConfig first")
            }
            eventLogConfig.onLogout.invoke()
            // The WhatsApp preference is read before clearAll runs, and the saved value is passed
            // to the result handler.
            val whatsappEnabled = AppPrefs.preferences.getBoolean("whats_app_notification", false)

            // When clearAll emits, this requests a server logout for one or all devices and hands
            // the emitted result to the logout result handler.
            profileVM.clearAll().observe(this) {
                logoutVM.logout(allDevices)
                app.profile.LogoutResultHandler(this, whatsappEnabled, 2).invoke(it)
            }
            return
        }
        UiUtils.showSnackbar(
            binding.root,
            getString(R.string.label_no_internet_non_kt)
        )
    }

    // Actions the dashboard's shared handlers call on the activity (DashboardAction2,
    // EmailChangeListener, ProfileFragmentHandler).

    /**
     * Set while the recruiter is to be sent to the Play Store (the update prompt); the handler
     * clears it just before opening the store.
     */
    var isPlayStorePending = false

    /** Tells the dashboard's screens to reload (they listen for "REFRESH_DASHBOARD"). */
    fun refreshDashboard() {
        // The result carries an empty Bundle, so the request key alone is the signal.
        supportFragmentManager.setFragmentResult("REFRESH_DASHBOARD", Bundle())
    }

    /** The job SKU metadata the upgrade and boost taps read (as the active-jobs list does). */
    val metadataViewModel: MetadataViewModel by viewModels()

    /** Opens the candidate database (DorraDex) sheet. */
    fun dorraDex() {
        // Each call creates and shows a new sheet under the ResBottomSheet tag, without checking
        // for one already shown.
        DashboardFragment2().show(supportFragmentManager, "ResBottomSheet")
    }
}
