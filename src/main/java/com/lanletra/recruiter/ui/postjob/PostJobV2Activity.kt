/*
 * Hosts the second version of the post-job flow in a navigation container, and JobPlanFragment
 * changes its behaviour when it runs inside this activity. onCreate starts a job SKU metadata
 * fetch, sets several preference flags, inflates the layout and installs the post-job graph
 * starting at postJobPageOne. Two intent extras can then move the flow straight to email
 * verification or to contact details. onDestroy clears the flag that marks this activity as
 * active.
 */
package com.lanletra.recruiter.ui.postjob

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.edit
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.session.BaseActivity
import com.lanletra.recruiter.R
import com.lanletra.recruiter.data.viewModels.DashboardVM
import com.lanletra.recruiter.data.viewModels.MetadataVM
import app.user.prefs.AppPrefs
import dagger.hilt.android.AndroidEntryPoint
import app.di3.ActionGlobalEmailVerification
import app.postjob.ui.ToContactDetailsFromPageOneAction
import javax.inject.Inject
import prefs.putBoolean
import app.ui.text.trackActivityScreen
import app.login.InjectionCallback
import app.di3.ViewModelComponent as ActivityComponentImpl

@AndroidEntryPoint
class PostJobV2Activity : BaseActivity() {

    private val postJobVM: DashboardVM by viewModels()

    @Inject
    lateinit var metadataVM: MetadataVM

    var injected: Boolean = false

    init {
        // The callback is registered in init so that injection runs as soon as a context is
        // available, before onCreate uses metadataVM.
        addOnContextAvailableListener(InjectionCallback(this, 1))
    }

    /** Run by InjectionCallback (kind 1): the base's fields, then this screen's metadata view model, once. */
    override fun inject() {
        super.inject()
        // The injected flag keeps the metadata view model from being fetched from the component
        // again on a later call.
        if (!injected) {
            injected = true
            metadataVM = (generatedComponent() as ActivityComponentImpl).metadataViewModel()
        }
    }

    companion object {
        private const val EXTRA_EMAIL_VERIFIED = "EXTRA_EMAIL_VERIFIED"
        private const val EXTRA_CONTACT_DETAILS = "EXTRA_CONTACT_DETAILS"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The SKU metadata request is made on each creation, before any layout or navigation
        // setup.
        metadataVM.getJobSkuMetadata()
        // Set true here and reset to false in onDestroy, so the flag marks whether this screen is
        // alive.
        AppPrefs.getPreferences().edit { putBoolean("is_email_on_post_job_activity", true) }
        AppPrefs.setShowJobContinueMsg(true)
        AppPrefs.getPreferences().edit { putBoolean("first_time_register", true) }
        trackActivityScreen("Post Job Base")
        val rootView = layoutInflater.inflate(R.layout.activity_base, null, false)
            ?: throw NullPointerException("rootView")
        setContentView(rootView as FragmentContainerView)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.user_nav_host) as NavHostFragment
        val navController = navHostFragment.findNavController()
        navController.setGraph(
            navController.navInflater.inflate(R.navigation.post_job_v2_nav_graph).apply {
                setStartDestination(R.id.postJobPageOne)
            }, null
        )
        val navSetTo = intent.getBooleanExtra(EXTRA_EMAIL_VERIFIED, false)
        val fromContactDetailsPage = intent.getBooleanExtra(EXTRA_CONTACT_DETAILS, false)
        // If both extras are true, email verification wins and the contact-details jump is
        // skipped.
        if (navSetTo) {
            val navOptions = navOptions {
                // Removes plan_page and every destination above it from the back stack, if it is
                // on the stack, before opening email verification.
                popUpTo(R.id.plan_page) {
                    inclusive = true
                }
            }
            navController.navigate(ActionGlobalEmailVerification(), navOptions)
        } else if (fromContactDetailsPage) {
            // Passes the contact-details flag on as an action argument, which is always true on
            // this branch.
            val action = ToContactDetailsFromPageOneAction().setIsContactDetails(fromContactDetailsPage)
            navController.navigate(action)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        AppPrefs.preferences.putBoolean("is_email_on_post_job_activity", false)
    }
}
