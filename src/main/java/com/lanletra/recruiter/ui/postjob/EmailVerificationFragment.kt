/*
 * Runs the email verification screen, hosted either in PostJobV2Activity or in DashboardActivity.
 * onCreate loads the stored user, and the navigation code later reads that user's email and
 * company document status. Each onResume shows a progress sheet and observes the user profile
 * through ProgressObserver; onPause removes that observer and dismisses the sheet, so they never
 * pile up across resumes. The back button and the later link both go through handleBackNavigation,
 * which picks the next screen from the host activity, the nav graph id and the document status.
 */
package com.lanletra.recruiter.ui.postjob

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import app.session.BaseFragment
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.ui.DashboardActivity
import app.user.prefs.AnalyticsEvent
import databinding.FragmentEmailVerificationBinding
import app.user.prefs.AppPrefs
import android.text.style.ForegroundColorSpan as LinkSpan
import app.credits.sheets.HiltBottomSheetFragment as ProgressDialogFragment
import helpers.getArgs
import helpers.getColor
import pf.AppLogger.hide as hideBottomNavigation
import pf.AppLogger.logEvent
import pf.AppLogger.safeNavigate as navigateTo
import app.common.observeOnce
import pf.AppLogger.getScreenName as screenName
import app.ui.text.setDefaultClickListener as setDebouncedClick
import app.ui.text.showToast
import java.lang.ref.WeakReference
import javax.inject.Inject
import androidx.lifecycle.LiveData
import reporting.report
import app.database.RecruiterTypeConverters as Converters
import app.postjob.ui.EmailDialogFragment as ChangeEmailBottomSheet
import verification.LaterObserver
import verification.ProgressObserver
import verification.ResendSpan
import di.Injector.inject
import com.lanletra.recruiter.data.viewModels.JobPostVM
import com.lanletra.recruiter.data.viewModels.ProfileVM as ProfileViewModel

class EmailVerificationFragment : BaseFragment() {

    companion object {
        /**
         * Finishes the calling activity right after starting DashboardActivity with the boolean
         * extra set, so back does not return to the finished screen.
         */
        fun openDashboardUnderReview(activity: Activity) {
            activity.startActivity(
                Intent(activity, DashboardActivity::class.java).putExtra(
                    "com.lanletra.recruiter.EXTRA_SHOW_UNDER_REVIEW_CMP", true
                )
            )
            activity.finish()
        }

        /**
         * Logs the check-later event first, then navigates. With a stored job id above zero the
         * decision is handed to LaterObserver; otherwise the destination follows the host activity
         * and graph.
         */
        fun handleBackNavigation(fragment: EmailVerificationFragment) {
            logEvent(
                fragment, AnalyticsEvent.EMAIL_VERIFY_CHECK_LATER_CLICKED,
                mapOf("screen_name" to screenName(fragment))
            )
            if (fragment.isPostJobActivity) {
                val currentJobId = AppPrefs.getJobId()
                if (currentJobId > 0) {
                    // Passes the first component of getJobById's result, for the stored id widened
                    // to Long, to observeOnce with a LaterObserver, so what happens next is
                    // decided by that observer and not here.
                    observeOnce(fragment, fragment.appViewModel.getJobById(currentJobId.toLong()).first, LaterObserver(fragment))
                } else {
                    navigateTo(
                        NavHostFragment.findNavController(fragment),
                        R.id.emailVerificationFragment,
                        R.id.action_emailVerificationFragment_to_documentVerificationFragment
                    )
                }
            } else {
                val navController = NavHostFragment.findNavController(fragment)
                // The graph id tells which bottom-navigation tab hosts this screen
                when (navController.graph.id) {
                    R.id.home_navigation -> {
                        if (navController.previousBackStackEntry?.destination?.id == R.id.solroBexFragment) {
                            // Non-inclusive pop leaves solroBexFragment on top, so the
                            // document screen is pushed from it.
                            navController.popBackStack(R.id.solroBexFragment, false)
                            // let runs even on a null status, and null equals neither string, so a
                            // missing user or company skips the document screen.
                            if (fragment.user?.company?.documentStatus.let { it == "no_document" || it == "rejected" })
                                navigateTo(
                                    NavHostFragment.findNavController(fragment),
                                    R.id.solroBexFragment,
                                    R.id.action_solroBexFragment_to_documentVerificationFragment2
                                )
                        } else {
                            (fragment.activity as DashboardActivity).binding.bottomNavigation.selectedItemId =
                                R.id.home_navigation
                            if (fragment.user?.company?.documentStatus.let { it == "no_document" || it == "rejected" })
                                navigateTo(
                                    NavHostFragment.findNavController(fragment),
                                    R.id.dashboardFragment,
                                    R.id.action_dashboardFragment_to_documentVerificationFragment2
                                )
                        }
                    }

                    // Only "no_document" leads to the document screen in this tab; "rejected" and
                    // every other status fall to the else branch.
                    R.id.post_jobs_navigation2 -> {
                        if (fragment.user?.company?.documentStatus == "no_document") {
                            navigateTo(
                                NavHostFragment.findNavController(fragment),
                                R.id.emailVerificationFragment,
                                R.id.action_emailVerificationFragment_to_documentVerificationFragment
                            )
                        } else {
                            // Inclusive pop removes postJobPageOne and every entry above it,
                            // including this screen, before the tab switches to home.
                            navController.popBackStack(R.id.postJobPageOne, true)
                            (fragment.activity as DashboardActivity).binding.bottomNavigation.selectedItemId = R.id.home_navigation
                        }
                    }

                    // The profile tab is reselected, and for a missing or rejected document the
                    // document screen is pushed from profileFragment.
                    R.id.profile -> {
                        (fragment.activity as DashboardActivity).binding.bottomNavigation.selectedItemId = R.id.profile
                        if (fragment.user?.company?.documentStatus.let { it == "no_document" || it == "rejected" }) {
                            navigateTo(
                                NavHostFragment.findNavController(fragment),
                                R.id.profileFragment,
                                R.id.action_profileFragment_to_documentVerificationFragment3
                            )
                        }
                    }
                }
            }
        }

        const val INITIAL_STATE = 0
    }

    /**
     * Assigned in onCreateView; view code reading it before that throws, since it is lateinit.
     */
    lateinit var binding: FragmentEmailVerificationBinding

    @Inject
    lateinit var profileVM: ProfileViewModel

    @Inject
    lateinit var appViewModel: JobPostVM

    @Inject
    lateinit var converters: Converters

    private var isPostJobActivity = false
    private var user: User? = null
    private var errorString: String? = null
    /**
     * Keeps the most recent change-email sheet created by the change link; each tap replaces it.
     */
    private var _changeEmailSheet: ChangeEmailBottomSheet? = null
    /**
     * Set only between onResume and onPause.
     */
    private var progressDialog: ProgressDialogFragment? = null
    /**
     * Kept so onPause can detach the observer that onResume attached.
     */
    private var profileLiveData: LiveData<*>? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Must run before the next line, because converters is an injected lateinit field and
        // reading it earlier throws.
        inject(this)
        // user stays null when no "user_object" preference is stored.
        AppPrefs.preferences.getString("user_object", null)?.let { user = converters.jsonToUser(it) }
        isPostJobActivity = requireActivity() is PostJobV2Activity
        // Null when the fragment has no arguments; the default applies only when arguments exist
        // without the key.
        errorString = arguments?.getString("error_string", "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The alias is called on the bottom navigation only when the host is DashboardActivity; in
        // PostJobV2Activity nothing is passed to it.
        if (requireActivity() is DashboardActivity) {
            hideBottomNavigation((requireActivity() as DashboardActivity).binding.bottomNavigation)
        }
        binding = FragmentEmailVerificationBinding.inflate(inflater, container, false)
        logEvent(
            this, AnalyticsEvent.EMAIL_VERIFY_SHOWN, mapOf(
                "is_email_verified" to user?.isEmailVerified.toString(),
                "document_status" to user?.company?.documentStatus.toString(),
                "screen_name" to screenName(this)
            )
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A new sheet is made on every resume; the weak reference lets ProgressObserver reach it
        // without holding it past dismissal.
        val progressDialogFragment = ProgressDialogFragment()
        progressDialog = progressDialogFragment
        progressDialogFragment.show(
            parentFragmentManager,
            "ProgressDialogFragment"
        )
        val weakReference = WeakReference(progressDialogFragment)
        val liveData = profileVM.getUserProfile()
        profileLiveData = liveData
        liveData.observe(viewLifecycleOwner, ProgressObserver(weakReference, this))
    }

    override fun onPause() {
        // Removes every observer this owner has on the profile data, not only the one added in
        // onResume.
        profileLiveData?.removeObservers(viewLifecycleOwner)
        profileLiveData = null
        // The state-loss variant avoids the exception a normal dismiss throws when pause comes
        // after state was saved.
        progressDialog?.dismissAllowingStateLoss()
        progressDialog = null
        super.onPause()
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Enabled from the start and tied to the view lifecycle, so it is dropped with the view.
        // In a host other than DashboardActivity the press is still consumed but no navigation
        // happens.
        val callBack = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (activity is DashboardActivity) handleBackNavigation(this@EmailVerificationFragment)
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callBack)

        binding.tvEmail.text = getString(R.string.email_sent_on_s, user?.email)

        binding.tvChange.setDebouncedClick {
            _changeEmailSheet = ChangeEmailBottomSheet().apply {
                updateListener = ChangeEmailHandler(this@EmailVerificationFragment)
            }
            _changeEmailSheet?.show(parentFragmentManager, "ChangeEmailBottomSheet")

            logEvent(
                this, AnalyticsEvent.EMAIL_VERIFY_CHANGE_CLICKED,
                mapOf("screen_name" to screenName(this))
            )
        }
        binding.tvCheckEmail.setDebouncedClick {
            try {
                // getArgs is called twice, once to test and once to start; the event is logged
                // only if startActivity did not throw.
                if (getArgs(this) != null) {
                    startActivity(getArgs(this))
                }
                logEvent(
                    this, AnalyticsEvent.EMAIL_VERIFY_CHECK_EMAIL_CLICKED,
                    mapOf("screen_name" to screenName(this))
                )
            } catch (e: Exception) {
                report(e)
            }
        }
        binding.tvLater.setDebouncedClick { handleBackNavigation(this) }
        val str = getString(R.string.resent_email)
        // The resource text must contain "Resend"; indexOf then gives its start, and 6 is that
        // word's length. If it started at 15, both spans would cover 15 to 21. A missing word
        // gives -1, which setSpan rejects.
        val headingIndex = str.indexOf("Resend")
        val span = SpannableStringBuilder(str)
        span.setSpan(LinkSpan(getColor(requireContext())), headingIndex, headingIndex + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        span.setSpan(ResendSpan(this), headingIndex, headingIndex + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // Without LinkMovementMethod the TextView would not pass taps to the ResendSpan.
        binding.tvResentIt.movementMethod = LinkMovementMethod.getInstance()
        binding.tvResentIt.text = span

        errorString?.let {
            // The toast is skipped only for that exact message; `context ?: return` leaves
            // onViewCreated when no context is attached.
            if (it != "Your email id is already verified. Kindly refresh this page.") showToast(context ?: return, it)
        }
    }
}
