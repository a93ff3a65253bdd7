/*
 * Shows a bottom-sheet dialog that asks the user for a rating and animates three dots while it is
 * open. Hilt-style plumbing is set up on attach, before any view is inflated: a lazily built
 * ComponentManager, a ComponentContextWrapper around the fragment context, and a wrapped layout
 * inflater. onCreate reads the source and trigger values from the arguments. onViewCreated builds
 * the bolded message, wires the two buttons through ViewClickAction and starts the dot loop.
 * onDestroyView cancels that loop before dropping the binding.
 */
package rating

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.common2.setOnSafeClickListener
import app.events.internal.AndroidUtils
import com.lanletra.recruiter.R
import app.serialization.BaseBottomSheetDialogFragment
import app.ui.text.StyledTypefaceSpan
import app.ui.text.expandBottomSheet
import app.ui.text.trackScreen
import app.util5.AppUtils
import factories.DrawerItemsContent
import databinding.FeedbackBinding
import app.components.ComponentContextWrapper
import app.components.ComponentManager
import app.di3.LocationComponent as ActivityEntryPoint
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RatingFeedbackBottomSheet : BaseBottomSheetDialogFragment(), GeneratedComponentManager<Any> {

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread has already published.
     */
    @Volatile
    private var componentManager: ComponentManager? = null
    private val lock = Any()
    /**
     * Shared by both onAttach overloads so the one-time component lookup happens only on the first
     * attach.
     */
    private var hasInjected: Boolean = false

    override fun generatedComponent(): Any {
        // Double-checked: the outer check skips the lock once the manager exists, and the inner
        // one stops two threads that both saw null from each building a manager.
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    private fun initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = ComponentContextWrapper(super.getContext(), this)
            injected = AndroidUtils.isInjectionContext(super.getContext())
        }
    }

    private var contextWrapper: ComponentContextWrapper? = null

    private var injected = false

    // Hands out the wrapped context once the fragment is attached
    override fun getContext(): Context? {
        // Before attach super.getContext() is null, and unless injected was set, callers get null
        // instead of a wrapper around nothing.
        if (super.getContext() == null && !injected) {
            return null
        }
        initContextWrapper()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
        return DrawerItemsContent.wrapFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        initContextWrapper()

        if (!hasInjected) {
            // Casting generatedComponent() builds the component manager on first attach, and the
            // flag keeps a later attach from repeating it.
            hasInjected = true
            (generatedComponent() as ActivityEntryPoint)
        }
    }

    private var binding: FeedbackBinding? = null
    var source = ""
    var triggerSource = ""
    private var animationJob : Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen("PlayStoreRatingFeedbackBottomSheet")
        setStyle(STYLE_NO_FRAME, R.style.MilestoneCelebrationBottomSheetDialogStyle)
        // If a key is present but maps to null, the string template stores the text "null", not an
        // empty string.
        arguments?.run {
            if (containsKey("source")) {
                source = "${getString("source")}"
            }
            if(containsKey("TRIGGER_APP_RATING")){
                triggerSource = "${getString("TRIGGER_APP_RATING")}"
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FeedbackBinding.inflate(inflater)

        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelled before binding is cleared so the dot loop, which dereferences binding with !!,
        // never runs against null.
        animationJob?.cancel()
        binding = null
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val delegate = super.onGetLayoutInflater(savedInstanceState)
        // Every view inflated for this sheet gets a context wrapped in ComponentContextWrapper
        // tied to this fragment.
        return delegate.cloneInContext(ComponentContextWrapper(delegate, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Action 0 closes the sheet and action 1 submits; ViewClickAction switches on that number.
        binding!!.closeIcon.setOnSafeClickListener(ViewClickAction(this, 0))
        binding!!.constraintSubmitFeedback.setOnSafeClickListener(ViewClickAction(this, 1))

        val fullText: String = this.getString(R.string.rating_feedback, getString(R.string.square))

        binding!!.feedbackText.text = context?.let { context ->
            val square = getString(R.string.square)
            // Case-sensitive search. For example, if the square text is 5 characters long and
            // starts at index 12, the bold span covers 12 to 17.
            val squarePosition = fullText.indexOf(square, 0, false)
            SpannableStringBuilder(fullText).also { text ->
                if (squarePosition > -1) {
                    text.setSpan(
                        StyledTypefaceSpan(ResourcesCompat.getFont(context, R.font.bold)),
                        squarePosition, squarePosition + square.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    // If the square text is not found, the whole message is bolded instead.
                    text.setSpan(
                        StyledTypefaceSpan(ResourcesCompat.getFont(context, R.font.bold)),
                        0,
                        fullText.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        // Fades the three dots one after another in an endless loop
        animationJob = lifecycleScope.launch {
            // One cycle lasts 1.6 s: a 300 ms wait, all dots shown, a 400 ms pause, then each dot
            // fades for 300 ms and stays at alpha 0.1 until the next cycle.
            while (true) {
                delay(300L)
                binding!!.dot1.alpha = 1.0f
                binding!!.dot2.alpha = 1.0f
                binding!!.dot3.alpha = 1.0f
        
                delay(400L)
                // One Animation object is reused for all three dots, so its duration is set again
                // before each start.
                val dotAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_animation)
        
                dotAnimation.duration = 300L
                binding!!.dot1.startAnimation(dotAnimation)
                delay(300L)
                binding!!.dot1.alpha = 0.1f
        
                dotAnimation.duration = 300L
                binding!!.dot2.startAnimation(dotAnimation)
                delay(300L)
                binding!!.dot2.alpha = 0.1f
        
                dotAnimation.duration = 300L
                binding!!.dot3.startAnimation(dotAnimation)
                delay(300L)
                binding!!.dot3.alpha = 0.1f
            }
        }
        expandBottomSheet(dialog)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper: ComponentContextWrapper? = contextWrapper
        // Fails if the fragment is attached again to a different activity than the one the
        // existing wrapper was built for.
        AppUtils.checkState(
            contextWrapper == null || ComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments "
                    + "should not be retained."
        )

        initContextWrapper()

        if (!hasInjected) {
            hasInjected = true
            (generatedComponent() as ActivityEntryPoint)
        }
    }
}
