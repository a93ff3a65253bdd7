package app.credits.sheets

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import dagger.hilt.internal.GeneratedComponentManager
import app.components.ComponentContextWrapper
import app.components.ComponentManager
import app.events.internal.AndroidUtils
import factories.DrawerItemsContent as ViewModelFactories
import app.session.BaseFragmentInjector as SheetComponent
import androidx.compose.material3.Card
import app.util5.AppUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Full-screen dialog that cannot be cancelled during the first two seconds after its view is created.
 */
class HiltBottomSheetFragment : DialogFragment(), GeneratedComponentManager<Any> {

    private var componentManager: ComponentContextWrapper? = null
    private var injected = false
    @Volatile
    private var generatedComponent : ComponentManager? = null
    private val componentLock = Any()
    // Set once the component has been injected.
    private var injectionDone = false

    /**
     * Double-checked locking: the volatile field plus the lock mean only one ComponentManager is
     * created, even with concurrent calls.
     */
    override fun generatedComponent(): Any {
        if (generatedComponent == null) {
            synchronized(componentLock) {
                if (generatedComponent == null) {
                    generatedComponent =
                        ComponentManager(this)
                }
            }
        }

        return generatedComponent!!.generatedComponent()
    }
    /**
     * Returns null before attach when not yet injected, like a detached fragment. Otherwise
     * callers get the wrapper, so lookups go through the component.
     */
    override fun getContext(): Context? {
        return if (super.getContext() == null && !injected) {
            null
        } else {
            ensureComponentManager()
             componentManager
        }
    }
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return ViewModelFactories.withHiltFactory(this,
            super.defaultViewModelProviderFactory
        )
    }
    /**
     * Creates the wrapper once around the current base context. Later calls keep the first one.
     */
    private fun ensureComponentManager(): Unit {
        if (componentManager == null) {
            componentManager =
                ComponentContextWrapper(
                    super.getContext(), this
                )
            injected = AndroidUtils.isCompatibleContext(super.getContext())
        }
    }


    /**
     * Both onAttach overloads can run on one attach. injectionDone makes the component lookup
     * happen only once.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        if (!injectionDone) {
            injectionDone = true
            // The cast result is discarded. It only forces the component to be built, and throws
            // if it is not a SheetComponent.
            generatedComponent() as SheetComponent
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent { Card(content = JobCardLambda.CARD) }
        }
    }

    /**
     * Inflated views also get a wrapper context, so they resolve the same component.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(
            ComponentContextWrapper(
                inflater,  this
            )
        )
    }

    /**
     * Full-screen, transparent window. This is done in onStart because the dialog window exists by
     * then.
     */
    override fun onStart() {

        super.onStart()

        val dialog = getDialog()
        if (dialog != null) {
            // Set the width and height of the dialog
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Set a transparent background for the dialog window
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back and outside-touch dismissal are blocked for 2000 ms. lifecycleScope cancels the
        // re-enable if the fragment is destroyed first.
        setCancelable(false)
        lifecycleScope
            .launch {
                delay(2000)
                setCancelable(true)
            }
    }

    @Suppress("DEPRECATION")
    @Deprecated("this override is deprecated in favor of onAttach(Context context)")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Check that the context of the ComponentManager is the same as the activity.
        val componentManager: ComponentContextWrapper? =
            this@HiltBottomSheetFragment.componentManager
        // Requires that any existing wrapper was built for this same activity, so a re-attach to a
        // new activity fails here.
        AppUtils.checkState(
            componentManager == null || ComponentManager.unwrapActivity(componentManager!!) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )

        ensureComponentManager()
        if (!injectionDone) {
            injectionDone = true
            generatedComponent() as SheetComponent
        }

    }
}
