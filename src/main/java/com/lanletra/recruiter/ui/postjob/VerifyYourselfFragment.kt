/*
 * Shows the screen reached after a job post is submitted, with a link to verify contact details
 * and a link back home. onCreate takes the JobPost from the arguments and notes whether the host
 * is PostJobV2Activity. onCreateView builds the binding by hand and wires the home link, and
 * onViewCreated wires the verify link, which forwards the same JobPost to the next destination.
 * The home link acts by host: it replaces PostJobV2Activity with DashboardActivity, or unwinds the
 * dashboard's nav stack and selects the home tab. Back presses are swallowed while the view
 * exists.
 */
package com.lanletra.recruiter.ui.postjob

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.session.BaseFragment
import com.lanletra.recruiter.databinding.FragmentVerifyYourselfBinding
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.ui.DashboardActivity
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.utils.LinkTextView
import app.user.prefs.AppPrefs
import app.ui.credits.logEvent
import common.navigate
import app.common2.setOnSafeClickListener as setSafeOnClickListener
import app.database.RecruiterTypeConverters as JobConverters
import di.Injector as FragmentInjector
import javax.inject.Inject

class VerifyYourselfFragment : BaseFragment() {

    /**
     * Assigned only in onCreateView once every required view is found; onViewCreated reads it, so
     * it depends on onCreateView having returned normally.
     */
    lateinit var binding: FragmentVerifyYourselfBinding
    /**
     * True when the host is PostJobV2Activity; sent as the is_first_job analytics value when the
     * verify link is tapped.
     */
    var isFromPostJobActivity = false
    /**
     * Read from the arguments in onCreate and passed on unchanged, under the same key, to the next
     * destination.
     */
    lateinit var jobPost: JobPost

    @Inject
    lateinit var converters: JobConverters

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the converters field is read a few lines below, or that lateinit access
        // throws.
        FragmentInjector.inject(this)

        // Throws if the argument is missing or is not a JobPost, since the result is cast to a
        // non-null type.
        jobPost = arguments?.getSerializable("EXTRA_SERIALIZABLE") as JobPost

        // The stored user is read through the converters, as the sibling screens do.
        AppPrefs.preferences.getString("user_object", null)?.let { json ->
            converters.jsonToUser(json)
        }

        // Checked once here; the home link's click handler checks the host again itself at click
        // time.
        isFromPostJobActivity = requireActivity() is PostJobV2Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the root must be a CoordinatorLayout for
        // the binding cast below.
        val view = inflater.inflate(R.layout.fragment_verify_yourself, container, false)

        // Each lookup records its id so that a missing view can be reported by name
        var id = R.id.layoutReview
        val layoutReview = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layoutReview)
        if (layoutReview != null) {
            id = R.id.linkTextView
            val linkTextView = ViewBindings.findChildViewById<LinkTextView>(view, R.id.linkTextView)
            if (linkTextView != null) {
                id = R.id.textView22
                val textView22 = ViewBindings.findChildViewById<TextView>(view, R.id.textView22)
                if (textView22 != null) {
                    id = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                    if (toolbar != null) {
                        id = R.id.tvGotoHome
                        val tvGotoHome = ViewBindings.findChildViewById<TextView>(view, R.id.tvGotoHome)
                        if (tvGotoHome != null) {
                            id = R.id.tvVerified
                            val tvVerified = ViewBindings.findChildViewById<TextView>(view, R.id.tvVerified)
                            if (tvVerified != null) {
                                id = R.id.tvWaitForCall
                                val tvWaitForCall = ViewBindings.findChildViewById<TextView>(view, R.id.tvWaitForCall)
                                if (tvWaitForCall != null) {
                                    // Reached only when all seven child views were found.
                                    binding = FragmentVerifyYourselfBinding(
                                        view as CoordinatorLayout,
                                        layoutReview,
                                        linkTextView,
                                        textView22,
                                        toolbar,
                                        tvGotoHome,
                                        tvVerified,
                                        tvWaitForCall
                                    )

                                    // The host is checked when the link is tapped; for a host that
                                    // is neither activity, only the analytics event is logged.
                                    tvGotoHome.setSafeOnClickListener {
                                        logEvent(AnalyticsEvent.VERIFY_YOURSELF_GOTO_HOME_CLICKED)
                                        if (requireActivity() is PostJobV2Activity) {
                                            // Starting the dashboard before finishing this
                                            // activity leaves the dashboard as the screen shown
                                            // next.
                                            startActivity(Intent(requireContext(), DashboardActivity::class.java))
                                            requireActivity().finish()
                                        } else if (requireActivity() is DashboardActivity) {
                                            // Pops postJobPageOne and every destination above it,
                                            // then switches the dashboard's bottom navigation to
                                            // the home tab.
                                            findNavController().popBackStack(R.id.postJobPageOne, true)
                                            (activity as DashboardActivity).binding.bottomNavigation.selectedItemId =
                                                R.id.home_navigation
                                        }
                                    }

                                    binding.tvWaitForCall.text = getString(R.string.wait_for_a_call_back_from_us_on_s)

                                    // Returns the inflated view itself, now held by the binding.
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Since id holds the last view tried, a missing toolbar would make the message name
        // toolbar rather than any view found before it.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView, so binding is already set here.
        binding.tvVerified.setSafeOnClickListener {

            val bundle = Bundle()

            // Uses the same key that onCreate reads, so the next screen can read the post the same
            // way.
            bundle.putSerializable("EXTRA_SERIALIZABLE", jobPost)

            findNavController().navigate(
                R.id.jobReviewFragment,
                R.id.action_jobReviewFragment_to_contactDetailsFragment,
                bundle
            )

            // The flag is sent as the text "true" or "false".
            logEvent(AnalyticsEvent.VERIFY_YOURSELF_VERIFY_DETAILS_CLICKED, mapOf("is_first_job" to isFromPostJobActivity.toString()))
        }

        // Bound to viewLifecycleOwner, so the callback is removed when this view is destroyed and
        // does not pile up across view recreations.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressCallback()
        )
    }

    // Consumes back presses so the user cannot leave this screen with the back button
    class BackPressCallback :
        OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
        }
    }

}
