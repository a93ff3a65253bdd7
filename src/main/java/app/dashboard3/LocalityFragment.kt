/*
 * Full-screen dialog that lists cities from LocationViewModel, filters them as the user types, and
 * passes a tapped city to citySelectedCallback before closing. It also hooks into dependency
 * injection: getContext and the layout inflater hand out a ComponentContextWrapper, and the first
 * onAttach pulls the view model from a lazily built component. fromHome decides the rest: when
 * true, the can't-find-city bar is handled by collectCities and scroll and layout listeners live
 * only while resumed; when false, the bar is hidden and the adapter's load state is observed once.
 */
package app.dashboard3

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.util5.AppUtils as StateUtils
import factories.DrawerItemsContent
import app.databinding.DashboardBinding
import app.di3.LocationComponent as FragmentComponentImpl
import app.events.internal.AndroidUtils as ContextUtils
import app.components.ComponentContextWrapper
import app.components.ComponentManager
import app.di3.ComponentProvider
import app.layout.LocationComponentLayoutListener
import app.applicant.ui.ActionClickListener
import app.dashboard3.LocationSearchCallbacks as LocalityResult
import app.dashboard3.LocalityFragment_GeneratedInjector as LocalityFragmentInjector
import app.dashboard.JobListScrollListener
import app.util5.AppUtils
import app.ui.text.CommonUtilsKt
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.LocationCity
import com.lanletra.recruiter.data.viewModels.LocationViewModel
import kotlinx.coroutines.launch

class LocalityFragment : DialogFragment(), ComponentProvider {
    lateinit var binding: DashboardBinding
    /**
     * Built by ensureInjected and returned by getContext in place of the plain base context.
     */
    private var injectedContext: ComponentContextWrapper? = null
    /**
     * When true, getContext keeps returning the wrapper even after the base context has gone null.
     */
    private var contextInjected: Boolean = false
    /**
     * Volatile so the unlocked first check in generatedComponent sees a manager written by another
     * thread.
     */
    @Volatile
    private var componentManager: ComponentManager? = null
    /**
     * Called by clickTerminal with the tapped city; whatever it returns is ignored.
     */
    var citySelectedCallback: ((LocationCity) -> Any?)? = null
    var onCloseCallback: (() -> Unit)? = null
    /** Run when the "can't find city" bar is tapped, before the list closes (null: just close). */
    var onDone: (() -> Unit)? = null
    /**
     * Read in onViewCreated, onResume and onPause, so it only takes full effect if set before the
     * view is created.
     */
    var fromHome: Boolean = false
    /**
     * Assigned on first attach; loadLocalities or any other use before that throws, as for any
     * unset lateinit.
     */
    lateinit var locationViewModel: LocationViewModel
    private val componentLock = Any()
    /**
     * Shared by both onAttach overloads so whichever runs first injects and the other skips.
     */
    private var injected = false
    val adapter = LocationCityAdapter(this)
    /**
     * Kept as fields so the exact instances added in onResume can be removed again in onPause.
     */
    private val layoutChangeListener = LocationComponentLayoutListener(this, 3)
    private val scrollListener = JobListScrollListener(this, 3)

    // Lazily creates the component manager, guarded by double-checked locking
    override fun generatedComponent(): Any {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = ComponentManager(this)
                }
            }
        }
        return this.componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Before attach the base context is null, so null is returned unless contextInjected keeps
        // the wrapper in use.
        if (super.getContext() == null && !this.contextInjected) {
            return null
        }
        this.ensureInjected()
        return this.injectedContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            return DrawerItemsContent.getFragmentFactory(this, super.defaultViewModelProviderFactory)
        }

    // Wraps the base context once so that dependencies can be resolved from it
    private fun ensureInjected() {
        // Only the first call builds a wrapper; later calls keep it, so getContext returns the
        // same object each time.
        if (this.injectedContext == null) {
            val baseContext = super.getContext()
            this.injectedContext = ComponentContextWrapper(baseContext, this)
            this.contextInjected = ContextUtils.isGetContextFixDisabled(super.getContext())
        }
    }

    /** A tapped city row: the city goes to [citySelectedCallback], then the list closes. */
    fun clickTerminal(item: LocationCity?) {
        // A null item skips the callback but still closes the dialog.
        if (item != null) {
            citySelectedCallback?.invoke(item)
        }
        dismiss()
    }

    /** The list's footer row: clears the search, so every city is listed again. */
    fun openAllLocalities() {
        binding.etLocality.setText("")
        loadLocalities(null)
    }

    fun loadLocalities(query: String?) {
        // Null or blank input is stored as an empty string, so "  " clears the adapter's search
        // term and asks for every local city.
        this.adapter.searchQuery = if (query.isNullOrBlank()) "" else query
        // Each call starts a fresh one-shot observation whose result reaches LocalityResult with
        // code 3.
        AppUtils.observeOnce(
            this,
            if (query.isNullOrBlank()) this.locationViewModel.localCities() else this.locationViewModel.localCities(query),
            LocalityResult(this, 3)
        )
    }

    fun collectCities() {
        // Runs in lifecycleScope, so the work is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch { cantFindCityVisibility(this@LocalityFragment) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.ensureInjected()
        if (!this.injected) {
            this.injected = true
            // Both casts assume the generated component implements the injector and
            // LocationComponent; if not, a ClassCastException is thrown.
            val component = (this.generatedComponent() as LocalityFragmentInjector) as FragmentComponentImpl
            this.locationViewModel = component.locationViewModel()
            component.viewModelComponent.provideDependencies()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.binding = DashboardBinding.inflate(inflater, container)
        return this.binding.root
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The cloned inflater sits on a ComponentContextWrapper, so views it inflates see the
        // wrapped context.
        return inflater.cloneInContext(ComponentContextWrapper(inflater, this))
    }

    override fun onPause() {
        super.onPause()
        // Mirrors onResume: the listeners are only present for fromHome and only between resume
        // and pause.
        if (this.fromHome) {
            binding.recycler.removeOnScrollListener(this.scrollListener)
            val view = this.view
            if (view != null) {
                view.removeOnLayoutChangeListener(this.layoutChangeListener)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (this.fromHome) {
            binding.recycler.addOnScrollListener(this.scrollListener)
            val view = this.view
            if (view != null) {
                view.addOnLayoutChangeListener(this.layoutChangeListener)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = this.dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // -1 is MATCH_PARENT for width and height, so the dialog fills the screen; the
                // transparent background below removes the default dialog frame.
                window.setLayout(-1, -1)
            }
            val sameWindow = dialog.window
            if (sameWindow != null) {
                sameWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = this.requireActivity().window
        if (window != null) {
            // Sets the host activity's window, not the dialog's, so the keyboard neither resizes
            // nor pans that screen.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
        binding.title.setText(this.getString(R.string.multiselected_heading_localities))
        binding.etLocality.setHint(this.getString(R.string.hint_enter_locality))
        // Typed input is limited by a pattern of letters and spaces.
        CommonUtilsKt.addRegexFilter(binding.etLocality, Regex("^[a-zA-Z ]*"))
        // Close taps closer than 1000 ms are throttled and then routed through LocalityResult code
        // 0.
        CommonUtilsKt.setThrottledClickListener(binding.closeImage, 1000L, LocalityResult(this, 0))
        // Orientation 1 is vertical, not reversed.
        binding.recycler.setLayoutManager(LinearLayoutManager(this.getContext(), 1, false))
        binding.recycler.setAdapter(this.adapter)
        // The full list loads before the text listener is attached, so the first load does not
        // depend on typing.
        this.loadLocalities(null)
        CommonUtilsKt.addAfterTextChangedListener(binding.etLocality, LocalityResult(this, 1))
        if (this.fromHome) {
            this.collectCities()
        } else {
            // The bar is hidden here, yet the click listener below is still set on it.
            CommonUtilsKt.setGone(binding.llCantFindCity)
        }
        binding.llCantFindCity.setOnClickListener(ActionClickListener(this, 13))
        if (!this.fromHome) {
            // Only the first emission of the adapter's load-state flow is handled, through a
            // LiveData bridge.
            AppUtils.observeOnce(this, this.adapter.loadStateFlow.asLiveData(), LocalityResult(this, 2))
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = this.injectedContext
        // Refuses a reattach to a different activity, since the wrapper and the component were
        // built for the first one.
        StateUtils.checkState(
            contextWrapper == null || ComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        this.ensureInjected()
        if (!this.injected) {
            this.injected = true
            val component = (this.generatedComponent() as LocalityFragmentInjector) as FragmentComponentImpl
            this.locationViewModel = component.locationViewModel()
            component.viewModelComponent.provideDependencies()
        }
    }
}
