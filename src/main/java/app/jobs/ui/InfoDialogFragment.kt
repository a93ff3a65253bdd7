/*
 * Shows a full-screen transparent dialog whose card is placed near a screen point passed in the
 * "X" and "Y" arguments. onCreate reads the point, and onCreateView inflates the layout, checks it
 * and stores it in binding. onViewCreated then moves the card vertically and biases an image
 * horizontally from that point, sets a click listener on the root and records an analytics event.
 * The remaining members wire up Hilt: both onAttach overloads build the context wrapper and
 * request the component once, and getContext and onGetLayoutInflater hand out the wrapped context.
 */
package app.jobs.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.applicant.ui.ActionClickListener
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import app.util2.AppActionHelper
import app.di3.LocationComponent
import com.google.android.material.card.MaterialCardView
import com.lanletra.recruiter.R
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

class InfoDialogFragment() : DialogFragment(), GeneratedComponentManager<Any> {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AppActionHelper
    /**
     * Both coordinates are 0 when there are no arguments or the key is absent, since getInt
     * defaults to 0.
     */
    private var anchorX = 0
    private var anchorY = 0

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager published by
     * another thread.
     */
    @Volatile
    protected var componentManager: FragmentComponentManager? = null
    protected val componentManagerLock: Any = Any()
    /**
     * Set on the first attach so the component is requested only once, even if both onAttach
     * overloads run.
     */
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The wrapper is built before the component is requested, so getContext returns it from
        // here on.
        initContextWrapper()
        if (!injected) {
            injected = true
            // The cast throws ClassCastException if the generated component is not a
            // LocationComponent.
            generatedComponent() as LocationComponent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        anchorX = arguments?.getInt("X") ?: 0
        anchorY = arguments?.getInt("Y") ?: 0
        // Set in onCreate because a DialogFragment style only applies if it is set before the
        // dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, 2132083021)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflater2 = inflater.inflate(2131558487, container, false)
        // Tracks the id of the first required view that is missing from the layout
        var id = 2131362015
        if (ViewBindings.findChildViewById<MaterialCardView>(inflater2, 2131362015) != null) {
            id = 2131362188
            val clMain: ConstraintLayout? =
                ViewBindings.findChildViewById<ConstraintLayout>(inflater2, 2131362188)
            if (clMain != null) {
                id = 2131362518
                if (ViewBindings.findChildViewById<AppCompatImageView>(inflater2, 2131362518) != null) {
                    id = 2131362530
                    val ivRedTick: AppCompatImageView? =
                        ViewBindings.findChildViewById<AppCompatImageView>(inflater2, 2131362530)
                    if (ivRedTick != null) {
                        val root = inflater2 as FrameLayout
                        id = 2131363125
                        if (ViewBindings.findChildViewById<AppCompatTextView>(inflater2, 2131363125) != null) {
                            id = R.id.tvHeader
                            if (ViewBindings.findChildViewById<AppCompatTextView>(inflater2, R.id.tvHeader) != null) {
                                id = 2131363169
                                if (ViewBindings.findChildViewById<AppCompatTextView>(inflater2, 2131363169) != null) {
                                    // Reached only when all seven child lookups succeed.
                                    binding = AppActionHelper(root, clMain, ivRedTick, 1)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that failed, so the exception names the first missing view.
        val resourceName = inflater2.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = getDialog()
        if (dialog != null) {
            val window: Window? = dialog.getWindow()
            if (window != null) {
                val attr: WindowManager.LayoutParams = window.getAttributes()
                window.setAttributes(attr)
                // Fills the screen and drops the dim and the default background, so only the card
                // shows over the screen beneath.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                val colorDrawable = ColorDrawable(Color.TRANSPARENT)
                window.setBackgroundDrawable(colorDrawable)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One third of the physical display width, taken from system resources rather than from
        // this window.
        val dialogWidth: Int = Resources.getSystem().getDisplayMetrics().widthPixels / 3
        val left: Float
        // Chooses the bias from the third that anchorX falls in: 0 to w gives 0.45, above w up to
        // 2w gives 0.5, and anything else, negatives included, gives 0.85. For example, a width of
        // 1080 gives w 360; anchorX 360 gives 0.45, 500 gives 0.5 and 900 gives 0.85.
        if (anchorX < 0 || anchorX > dialogWidth) {
            val u: Int = dialogWidth * 2
            if (dialogWidth <= anchorX && anchorX <= u) {
                left = 0.5f
            } else {
                left = 0.85f
            }
        } else {
            left = 0.45f
        }
        (binding.secondary as ConstraintLayout).setY(anchorY.toFloat())
        // Horizontal bias places the image within its horizontal constraints, where 0 is the start
        // and 1 is the end.
        val params: ConstraintLayout.LayoutParams = (binding.tertiary as AppCompatImageView)
            .getLayoutParams() as ConstraintLayout.LayoutParams
        params.horizontalBias = left
        (binding.primary as FrameLayout).setOnClickListener(
            ActionClickListener(this, 1)
        )
        CommonUtils.trackFragmentEvent(
            this, AnalyticsEvent.DATABASE_MATCH_INFO_SHOWN, null as Bundle?
        )
    }

    override fun onPause() {
        super.onPause()
        // Dismisses on every pause, so the dialog does not outlive leaving the screen or a
        // configuration change.
        dismiss()
    }

    /**
     * Builds the wrapper only once; contextNeedsFix records whether Hilt's getContext fix is
     * disabled for the base context.
     */
    protected fun initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextNeedsFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // Returns null only when the fragment is detached and the fix is not disabled; otherwise
        // it returns the wrapper, creating it if needed.
        if (super.getContext() == null && !contextNeedsFix) {
            return null
        }
        initContextWrapper()
        return contextWrapper
    }

    protected fun createComponentManager(): FragmentComponentManager {
        return FragmentComponentManager(this)
    }

    /**
     * Double-checked locking, so at most one manager is created even when threads call this at the
     * same time.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager()
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Clones the inflater onto a Hilt wrapper, so views inflated through it get a context tied to
     * this fragment.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        val cloned: LayoutInflater = layoutInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(
                layoutInflater,
                this
            )
        )
        return cloned
    }

    /**
     * Set only by initContextWrapper, and left unchanged once it is non-null.
     */
    protected var contextWrapper: ContextWrapper? = null
    private var contextNeedsFix = false

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val b: Boolean
        // The check fails only when the wrapper already exists for a different activity, meaning
        // the fragment was attached again to a new host.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            b = false
        } else {
            b = true
        }
        val assertionMessage =
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        Preconditions.checkState(b, assertionMessage)
        initContextWrapper()
        if (!injected) {
            injected = true
            generatedComponent() as LocationComponent
        }
    }
}
