/*
 * Shows the app rating bottom sheet and logs its analytics. onCreate copies the source and trigger
 * arguments into fields and logs SHOWN. onCreateView inflates the layout, checks every required
 * child and builds the LayoutBinding. onViewCreated wires the close icon, rating view and submit
 * chip to that binding. onDestroyView logs SKIP from the same two fields and drops the binding, so
 * the binding is non-null only between onCreateView and onDestroyView.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common2.setOnSafeClickListener
import app.postjob.ui.ResultHandler
import app.serialization.BaseBottomSheetDialogFragment
import app.ui.credits.CommonUtils
import app.ui.text.Utils
import app.ui.text.expandBottomSheet
import app.ui.text.logScreenName
import app.user.prefs.AnalyticsEvent
import com.google.android.material.chip.Chip
import com.lanletra.jobs.utils.custom.CustomAppRatingConstraintLayoutNew
import com.lanletra.recruiter.R
import com.lanletra.recruiter.data.viewModels.AppViewModel
import dagger.hilt.android.AndroidEntryPoint
import interaction.Receiver
import layouts.LayoutBinding
import rating.StarClickHandler
import viewlookup.ViewLookup
import javax.inject.Inject

/**
 * Rating sheet. It logs SHOWN in the first onCreate when a source argument exists, and SKIP on
 * each view destruction outside a configuration change unless trackSkip was cleared.
 */
@AndroidEntryPoint
class AppRatingBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * Assigned only after every required child is found in onCreateView, and cleared in
     * onDestroyView; outside that window the !! accesses throw.
     */
    var binding: LayoutBinding? = null

    @Inject
    lateinit var navigator: Utils

    @Inject
    lateinit var appViewModel: AppViewModel

    /**
     * Filled from the arguments in onCreate and sent with both the SHOWN and SKIP events; it stays
     * empty when the key is absent.
     */
    var source: String = ""
    var trigger: String = ""

    /**
     * When true, destroying the view logs [AnalyticsEvent.APP_RATING_SKIP].
     */
    var trackSkip = true

    /** True while a submitted rating waits to be sent; cleared once the submit tap is handled. */
    var pendingSubmit = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenName("AppFeedbackBottomSheetNew")
        setStyle(STYLE_NO_FRAME, R.style.RoundedBottomSheetDialogTheme)

        arguments?.let {
            if (it.containsKey(TRIGGER_APP_RATING)) {
                // getString can return null even when the key exists (a null or non-String value);
                // toString then stores the text "null", so the field itself is never null.
                trigger = it.getString(TRIGGER_APP_RATING).toString()
            }
            if (it.containsKey("source")) {
                source = it.getString("source").toString()
                // Trigger is read first so the SHOWN event carries it. The savedInstanceState
                // check stops a recreated sheet from logging SHOWN again. Without a source key
                // nothing is logged, even if a trigger is present.
                if (savedInstanceState == null) CommonUtils.trackFragmentEvent(this, AnalyticsEvent.APP_RATING_SHOWN, mapOf(
                    "source" to source,
                    TRIGGER_APP_RATING to trigger
                ))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558435, null, false)
        // Each required view is looked up in turn; the first missing one is reported by its id
        var missingId = 2131361958
        val ratingView = ViewLookup.findChild(view, 2131361958) as CustomAppRatingConstraintLayoutNew?
        if (ratingView != null) {
            missingId = 2131361987
            val contentLayout = ViewLookup.findChild(view, 2131361987) as ConstraintLayout?
            if (contentLayout != null) {
                missingId = 2131362114
                val chipSubmitFeedback = ViewLookup.findChild(view, 2131362114) as Chip?
                if (chipSubmitFeedback != null) {
                    missingId = 2131362147
                    val closeIcon = ViewLookup.findChild(view, 2131362147) as ImageView?
                    if (closeIcon != null) {
                        missingId = 2131362180
                        if (ViewLookup.findChild(view, 2131362180) as ConstraintLayout? != null) {
                            missingId = 2131362289
                            val feedbackInput = ViewLookup.findChild(view, 2131362289) as EditText?
                            if (feedbackInput != null) {
                                missingId = 2131362573
                                val optionsLayout = ViewLookup.findChild(view, 2131362573) as LinearLayout?
                                if (optionsLayout != null) {
                                    missingId = 2131362574
                                    if (ViewLookup.findChild(view, 2131362574) as LinearLayout? != null) {
                                        missingId = 2131362855
                                        if (ViewLookup.findChild(view, 2131362855) as ScrollView? != null) {
                                            missingId = 2131362983
                                            if (ViewLookup.findChild(view, 2131362983) as TextView? != null) {
                                                missingId = 2131362984
                                                val firstLabel = ViewLookup.findChild(view, 2131362984) as TextView?
                                                if (firstLabel != null) {
                                                    missingId = 2131362991
                                                    val secondLabel = ViewLookup.findChild(view, 2131362991) as TextView?
                                                    if (secondLabel != null) {
                                                        // Reached only when all twelve lookups succeed; four
                                                        // of the found views are only checked and not kept.
                                                        // The root cast throws ClassCastException if the
                                                        // inflated root is not a ConstraintLayout.
                                                        binding = LayoutBinding(
                                                            view as ConstraintLayout, ratingView, contentLayout,
                                                            chipSubmitFeedback, closeIcon, feedbackInput,
                                                            optionsLayout, firstLabel, secondLabel
                                                        )
                                                        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                                                        return binding!!.root
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId was last set for the lookup that returned null, so the message names that
        // view; for example, a missing chip leaves it at 2131362114.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs each time the view is destroyed, so every destruction with trackSkip still
        // true, other than one caused by a configuration change, logs one SKIP.
        if (trackSkip && activity?.isChangingConfigurations != true) {
            CommonUtils.trackFragmentEvent(this, AnalyticsEvent.APP_RATING_SKIP, mapOf(
                "source" to source,
                TRIGGER_APP_RATING to trigger
            ))
        }
        // Releases the destroyed view hierarchy; onViewCreated's !! relies on the next
        // onCreateView setting it again.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // DialogActionCallback kind 0 dismisses this sheet, which destroys the view and so logs
        // SKIP while trackSkip is true.
        binding!!.closeIcon.setOnSafeClickListener(DialogActionCallback(this, 0))
        dialog.expandBottomSheet()

        binding!!.apply {
            // Inside apply, this refers to the LayoutBinding, hence the qualified
            // this@AppRatingBottomSheet for both listeners.
            ratingView.setInteractionListener(Receiver(this@AppRatingBottomSheet))
            ratingView.setStarClickCallback(StarClickHandler(this@AppRatingBottomSheet, 17))
        }

        binding!!.chipSubmitFeedback.setOnSafeClickListener(ResultHandler(11, this, view))
    }

    companion object {
        /**
         * Used both as the argument key read in onCreate and as the parameter name in the SHOWN
         * and SKIP maps, so AppFeedbackSheetFactory and the events share one spelling.
         */
        const val TRIGGER_APP_RATING = "TRIGGER_APP_RATING"
    }
}
