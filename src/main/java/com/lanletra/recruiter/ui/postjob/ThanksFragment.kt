/*
 * Hosts a Compose screen that receives its location view model from a dependency-injection
 * component and reports city results back through a handler. The component manager is created
 * lazily, and a wrapper around the base context routes lookups through it. On attach, the fragment
 * builds the wrapper and injects locationVM exactly once. On view creation, it builds a
 * ComposeView rendered by ComposeContentLambda kind 16. Once the view exists, it observes
 * locationVM.loadCities(), so injection in onAttach must happen before onViewCreated.
 */
package com.lanletra.recruiter.ui.postjob

import app.components.ComponentContextWrapper
import app.components.ComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories as ViewModelFactories
import app.brinodor.ComposeContentLambda
import app.postjob.ui.CityResultHandler
import app.postjob.ui.PostJobEntryPoint
import app.postjob.ui.SwitchLambda
import app.postjob.ui.ThanksFragmentArgs
import app.postjob.ui.ThanksFragmentOwnerGetter
import app.postjob.ui.ViewModelStoreLambda
import app.common.UiUtils
import app.events.internal.AndroidUtils
import app.di3.LocationComponent
import app.util5.AppUtils
import jobCardAdapter.LazyProducer
import recruiter.jobs.ui.CloseJobCallback

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import app.postjob.model.ThanksState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavArgsLazy

import com.lanletra.recruiter.data.viewModels.DashboardVM
import com.lanletra.recruiter.data.viewModels.LocationViewModel

class ThanksFragment : Fragment(), GeneratedComponentManager<Any?> {

    private var contextWrapper: ComponentContextWrapper? = null
    /**
     * Set from AndroidUtils.isContextFixDisabled in ensureContextWrapper; when true, getContext
     * keeps returning the wrapper after the base context is gone instead of null.
     */
    private var disableGetContextFix = false
    /**
     * Volatile so the double-checked lock in generatedComponent publishes a fully built manager to
     * other threads.
     */
    @Volatile
    private var componentManager: ComponentManager? = null
    private val componentManagerLock = Any()
    /**
     * Shared by both onAttach overloads so injection runs once even when both are called for the
     * same attach.
     */
    private var injected = false

    /**
     * Assigned in onAttach; reading it before attach throws UninitializedPropertyAccessException.
     */
    lateinit var locationVM: LocationViewModel

    // Navigation arguments of this destination
    val args: NavArgsLazy<ThanksFragmentArgs> = NavArgsLazy(ThanksFragmentArgs::class, ThanksFragmentOwnerGetter(this, 3) as () -> Bundle)

    // What the thanks screen shows besides the city name (ComposeContentLambda kind 16).
    val thanksState: MutableState<ThanksState> = mutableStateOf(ThanksState())

    /**
     * Resolved on first access using the owner getter's store, factory and extras producers.
     */
    val dashboardVM: DashboardVM by ViewModelLazy(
        DashboardVM::class,
        ThanksFragmentOwnerGetter(this, 0) as () -> ViewModelStore,
        ThanksFragmentOwnerGetter(this, 2) as () -> ViewModelProvider.Factory,
        ThanksFragmentOwnerGetter(this, 1) as () -> CreationExtras
    )

    /**
     * The owner is computed at most once and reused by all three producers, so store, factory and
     * extras come from the same owner.
     */
    val jobsViewModel: CloseJobCallback by run {
        // One owner lazy shared by the store, factory and extras producers
        val owner = lazy(LazyThreadSafetyMode.NONE, LazyProducer(ThanksFragmentOwnerGetter(this, 4), 8))
        ViewModelLazy(
            CloseJobCallback::class,
            ViewModelStoreLambda(owner, 4) as () -> ViewModelStore,
            SwitchLambda(2, this, owner) as () -> ViewModelProvider.Factory,
            ViewModelStoreLambda(owner, 5) as () -> CreationExtras
        )
    }

    init {
        MutableLiveData<Any>()
    }

    override fun generatedComponent(): Any? {
        if (componentManager == null) {
            // The outer check skips locking once the manager exists. The inner check stops two
            // racing threads from each creating a manager.
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // While detached, this returns null unless the fix is disabled. Otherwise callers get the
        // component wrapper rather than the raw host context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }

        ensureContextWrapper()
        return contextWrapper
    }

    /**
     * Wraps the default factory so view models can be created through the injection component.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    private fun ensureContextWrapper() {
        // Idempotent: the wrapper is built once from the first attached base context.
        if (contextWrapper != null) return
        contextWrapper = ComponentContextWrapper(super.getContext(), this)
        disableGetContextFix = AndroidUtils.isContextFixDisabled(super.getContext())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        if (!injected) {
            injected = true
            // Casts the generated component to the entry point and then to LocationComponent; the
            // cast throws if the component does not implement both.
            this.locationVM = ((generatedComponent() as PostJobEntryPoint) as LocationComponent).locationViewModel()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Because getContext is overridden, this is the component wrapper.
        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                ComposeContentLambda(this@ThanksFragment, 16).invoke(currentComposer, 0)
            }
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning the inflater with a wrapped context makes inflated views resolve dependencies
        // through this fragment's component.
        return layoutInflater.cloneInContext(ComponentContextWrapper(layoutInflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation is tied to this fragment's lifecycle, and CityResultHandler kind 0 receives
        // each result.
        UiUtils.observeLiveData(this, locationVM.loadCities(), CityResultHandler(this, 0))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        // Fails if the fragment is re-attached to a different activity than the one its wrapper
        // was built for; a first attach passes because the wrapper is still null.
        AppUtils.checkState(
            contextWrapper == null || ComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments "
                    + "should not be retained."
        )
        ensureContextWrapper()
        if (!injected) {
            injected = true
            locationVM = ((generatedComponent() as PostJobEntryPoint) as LocationComponent).locationViewModel()
        }
    }
}
