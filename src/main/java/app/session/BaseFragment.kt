/*
 * Base fragment that builds its dependency component lazily and hands out a wrapping context. On
 * attach it creates one ComponentContextWrapper around the host context and calls inject, which
 * the injected flag limits to a single run. getContext and the layout inflater both use that
 * wrapper. The onAttach(Activity) check rejects reattaching to another activity while the old
 * wrapper is still held.
 */
package app.session

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.events.internal.AndroidUtils
import app.util5.AppUtils
import app.components.ComponentContextWrapper
import app.components.ComponentManager
import com.lanletra.recruiter.R
import dagger.hilt.internal.GeneratedComponentManager
import factories.DrawerItemsContent

open class BaseFragment : Fragment(), GeneratedComponentManager<Any> {

    var activityContext: ComponentContextWrapper? = null
    var contextInjected = false

    @Volatile
    var componentManager: ComponentManager? = null
    val componentLock = Any()
    var injected = false

    final override fun generatedComponent(): Any {
        // The volatile field plus componentLock make concurrent first calls build only one
        // ComponentManager.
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
        // Returns null with no host context unless the wrapper was made from a Hilt context.
        // Otherwise it returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        initContextWrapper()
        return activityContext
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DrawerItemsContent.withHiltFactory(this, super.defaultViewModelProviderFactory)
    }

    fun initContextWrapper() {
        if (activityContext == null) {
            activityContext = ComponentContextWrapper(super.getContext(), this)
            contextInjected = AndroidUtils.isHiltContext(super.getContext())
        }
    }

    open fun inject() {
        // The flag is set before the cast, so a failing cast is not tried again on a later attach.
        if (!injected) {
            injected = true
            // Resolves the generated injector; this class has no members of its own to inject
            generatedComponent() as BaseFragmentInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        inject()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(requireActivity().getWindow(), true)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = getLayoutInflater(savedInstanceState)
        // Cloning with the wrapper gives views inflated by this fragment the wrapper as their
        // context.
        return inflater.cloneInContext(ComponentContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = getActivity()
        if (activity != null) {
            val window = activity.window
            if (window != null) {
                window.statusBarColor = ContextCompat.getColor(window.context, R.color.status_bar)
            }
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = activityContext
        // Fragment.onAttach(Context) calls this method. On a first attach the wrapper is null and
        // the condition holds. After a reattach to another activity, the old wrapper remains and
        // the condition is false.
        AppUtils.checkState(
            wrapper == null || ComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        inject()
    }

}
