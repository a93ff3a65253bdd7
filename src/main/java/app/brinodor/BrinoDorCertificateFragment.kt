/*
 * Shows a full-screen dialog with a transparent background. Its Compose content,
 * BrinoDorCertificateScreen, gets this fragment and two strings built in onCreateView from the
 * "job_openings", "job_title" and "duration" arguments and the stored company name. Dependencies
 * arrive through Hilt-style plumbing: each attach wraps the context and calls inject() once, which
 * takes the converters and JobPostVM from the generated component. DashboardVM is created lazily
 * from this fragment's own ViewModelStore. uiState, the two action lambdas and successCount are
 * public so code holding the fragment can reach them, and successCount sets the "success" flag
 * logged on dismissal. onCreateView uses converters, so inject() must have run in onAttach before
 * the view is built.
 */
package app.brinodor

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.components.ComponentManager
import app.database.RecruiterTypeConverters
import app.di3.LocationComponent
import app.ui.credits.trackFragmentEvent
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.data.viewModels.DashboardVM
import com.lanletra.recruiter.data.viewModels.JobPostVM
import dagger.hilt.android.flags.FragmentGetContextFix
import factories.DrawerItemsContent as DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import java.io.Serializable
import kotlinx.coroutines.flow.MutableStateFlow

class BrinoDorCertificateFragment : DialogFragment(),
    GeneratedComponentManager<Any> {
    /**
     * Filled from the matching argument keys in onCreateView and left null when a key is absent; a
     * null value is printed as the text "null" in the built strings.
     */
    private var jobTitle: String? = null

    private var jobOpenings: String? = null

    private var duration: String? = null

    /**
     * Assigned only by inject(); reading it before onAttach throws
     * UninitializedPropertyAccessException because it is lateinit.
     */
    lateinit var jobPostViewModel: JobPostVM

    /**
     * Assigned only by inject() and used in onCreateView to parse the stored user JSON.
     */
    lateinit var converters: RecruiterTypeConverters

    /**
     * The owner lambda returns this fragment, so the store (index 0) and creation extras (index 1)
     * both come from the fragment, and the factory resolves to the defaultViewModelProviderFactory
     * override below; NONE means the owner lazy has no locking, and nothing is created until
     * .value is read.
     */
    val dashboardViewModel: ViewModelLazy<DashboardVM> = run {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        ViewModelLazy(
            DashboardVM::class,
            StoreOrExtrasProvider(owner, 0) as () -> ViewModelStore,
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            StoreOrExtrasProvider(owner, 1) as () -> CreationExtras,
        )
    }

    /** The JobPostVM and DashboardVM under the names the certificate's handlers read. */
    val jobPostVM: JobPostVM
        get() = jobPostViewModel

    /**
     * The first read creates or fetches DashboardVM from the fragment's store through
     * dashboardViewModel.
     */
    val viewModel: DashboardVM
        get() = dashboardViewModel.value

    /**
     * Defaults to a no-op so it can be invoked before any handler is assigned.
     */
    var onDismissAction: () -> Unit = {}

    var onConfirmAction: () -> Unit = {}

    /**
     * Starts as a default CertificateUiState from init and is replaced in onCreateView when the
     * arguments carry "ui_state".
     */
    val uiState: MutableStateFlow<CertificateUiState>
    /**
     * Only compared with zero: onDismiss logs success as "true" when it is above 0.
     */
    var successCount = 0

    // Job titles that are not pluralised with a trailing "s"
    val staffRoles = setOf(
        "Staff Nurse",
        "Medical Staff",
        "Kitchen Staff",
        "House Keeping Staff",
        "Cafe Staff",
        "Security Staff",
        "Packing Staff"
    )

    /**
     * uiState has no initializer, so this block must assign it; it runs in declaration order with
     * the property initializers.
     */
    init {
        this.uiState = MutableStateFlow(CertificateUiState())
    }

    /**
     * Guards the one-time creation of componentManager in generatedComponent().
     */
    private val lock = Any()

    @Volatile
    private var componentManager: FragmentComponentManager? = null

    /**
     * Thread-safe way to get the generated component.
     */
    override fun generatedComponent(): Any {
        // Double-checked: the outer test skips the lock once a manager exists, and the inner test
        // stops two threads that both saw null from each creating one.
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Wrapper around the host context, built on first need; getContext() returns it instead of the
     * plain context.
     */
    private var componentContext: ContextWrapper? = null

    /**
     * Set from FragmentGetContextFix when the wrapper is built; when true, getContext() keeps
     * returning the wrapper after the base context is gone.
     */
    private var contextInitialized = false
    override fun getContext(): Context? {
        // After detach the base context is null, so unless the flag was set this returns null as
        // an unattached fragment would.
        if ((super.getContext() == null) && !contextInitialized) {
            return null
        }
        initContextWrapper()
        return componentContext
    }

    private fun initContextWrapper() {
        // Built at most once; every attach calls this, but an existing wrapper is kept.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }


    /**
     * Passes the framework default factory through DefaultViewModelFactories.getFragmentFactory;
     * dashboardViewModel picks this up because its owner is this fragment.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )
    /**
     * Makes inject() run its body once, even though both onAttach overloads and repeated attaches
     * call it.
     */
    var injected = false

    /**
     * Injects the fragment's dependencies once.
     */
    fun inject() {
        if (!injected) {
            injected = true
            // The generated component is cast to LocationComponent; its application part supplies
            // the converters and its view-model part builds JobPostVM.
            val liveJobs = (generatedComponent() as LocationComponent)

            converters =
                liveJobs.applicationComponent.convertersProvider.get() as RecruiterTypeConverters

            jobPostViewModel = liveJobs.viewModelComponent.jobPostViewModel()
        }
    }

    /**
     * AndroidX Fragment.onAttach(Context) also calls the deprecated onAttach(Activity) when hosted
     * by an activity, so both bodies can run; initContextWrapper and inject leave existing state
     * alone.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        inject()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        // Passes on the first attach, when no wrapper exists yet, and fails when the existing
        // wrapper belongs to a different activity than the new host.
        Preconditions.checkState(
            (contextWrapper == null) || (FragmentComponentManager.findActivity(contextWrapper) === activity),
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        inject()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requireContext() goes through the getContext override, so the ComposeView gets the
        // wrapped component context.
        val composeView = ComposeView(requireContext())
        trackFragmentEvent(AnalyticsEvent.JOB_CLOSE_CERTIFICATE_PAGE_SHOWN)
        val args: Bundle? = getArguments()
        if (args != null) {
            if (args.containsKey("job_openings")) {
                jobOpenings = args.getString("job_openings")
            }
            if (args.containsKey("job_title")) {
                jobTitle = args.getString("job_title")
            }
            if (args.containsKey("duration")) {
                duration = args.getString("duration")
            }
            if (args.containsKey("ui_state")) {
                // The typed getSerializable is only available from API level 33
                val certificateUiState: Serializable? =
                    if (Build.VERSION.SDK_INT >= 33) {
                        args.getSerializable("ui_state", CertificateUiState::class.java)
                    } else {
                        args.getSerializable("ui_state") as CertificateUiState?
                    }
                // Replaces the default state so the screen starts from the state supplied by the
                // caller.
                this.uiState.value = certificateUiState as CertificateUiState
            }
        }


        val userJson =
            AppPrefs.preferences.getString("user_object", null)
        // Parsing needs converters, so inject() must already have run.
        if (userJson != null) {
            converters.jsonToUser(userJson)
        }
        var hiringText: String?
        if (jobOpenings == null) {
            // With no openings argument, title "Driver" and stored company "X", this yields
            // "Hiring new Driver for X"; with no company stored, the text ends in "for ".
            hiringText =
                "Hiring new " + jobTitle + " for " + AppPrefs.preferences.getString("company_name", "")
        } else {
            try {
                // Non-numeric openings count as 0, so "two" takes the singular branch: "Hiring two
                // new Driver for X". With "3", "Driver" gives "Hiring 3 new Drivers for X", while
                // a title in staffRoles such as "Cafe Staff" stays unchanged.
                if ((jobOpenings!!.toIntOrNull() ?: 0) > 1
                ) {
                    val jobTitlePlural =
                        if (staffRoles.contains(
                                jobTitle
                            )
                        ) jobTitle else jobTitle + "s"
                    hiringText = "Hiring $jobOpenings new $jobTitlePlural for ${
                        AppPrefs.preferences.getString(
                            "company_name",
                            ""
                        )
                    }"
                } else {
                    hiringText = ("Hiring $jobOpenings new $jobTitle" + " for " + AppPrefs.preferences.getString(
                        "company_name",
                        ""
                    ))
                }
            } catch (e: Exception) {
                hiringText = ("Hiring $jobOpenings  new $jobTitle" + " for " + AppPrefs.preferences.getString(
                    "company_name",
                    ""
                ))
            }
        }
        // For example, duration "2 days" gives "Within 2 days".
        val locationText =
            "Within " + duration

        // The strings are fixed when the view is created and are not rebuilt if uiState changes
        // later.
        composeView.setContent {
            BrinoDorCertificateScreen(
                this,
                hiringText,
                locationText
            )
        }


        return composeView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Logged on every dismissal, with "success" set to the string "true" only when
        // successCount > 0.
        trackFragmentEvent(
            AnalyticsEvent.JOB_CLOSE_CERTIFICATE_PAGE_DISMISS,
            mapOf(
                Pair(
                    "success",
                    (successCount > 0).toString()
                )
            )
        )
    }


    /**
     * Clones the default inflater with a FragmentComponentManager wrapper for this fragment, so
     * views inflated through it use that wrapped context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val defaultLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return defaultLayoutInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(
                defaultLayoutInflater, this
            )
        )
    }

    /**
     * Runs in onStart, when the dialog window exists; MATCH_PARENT on both axes plus a transparent
     * background leaves the Compose content to fill the screen.
     */
    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window?.setLayout(width, height)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
