/*
 * Shows a non-cancelable Compose dialog saying job posting is blocked, with a call or email call
 * to action. Callers set the public fields before the fragment is created, because onCreate copies
 * them into eventParams and onCreateView picks the CTA text from them. onViewCreated then sends
 * the banner-shown event with those params.
 */
package app.postjob.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.ui.credits.trackFragmentEvent
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entities.dashboard.EmailContactInformation
import java.util.HashMap
import app.dialog.BaseDialogFragment

class JobPostBlockedDialogFragment : BaseDialogFragment() {

    var title: String? = null
    var subtitle: String? = null
    var ctaText: String? = null
    var jobPost: JobPost? = null
    var contactInformation: EmailContactInformation? = null
    var callback: (() -> Unit)? = null
    var source : String ?= null
    var type = "FREE_EXHAUSTED"

    /** The limit type ([type]) under the name the result handlers set it by. */
    var eventType: String
        get() = type
        set(value) {
            type = value
        }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false

        // Only non-null fields get a key. ctaType is "email" when isRestrictedHour is true and
        // "call" when it is false.
        eventParams["type"] = type
        jobPost?.jobLocalityId?.let{
            eventParams["job_locality"] = it
        }
        jobPost?.jobCityId?.let{
            eventParams["job_city"] = it
        }
        jobPost?.categoryId?.let {
            eventParams["job_category"] = it.toString()
        }
        jobPost?.jobTitle?.let{
            eventParams["job_title"] = it
        }
        contactInformation?.isRestrictedHour?.let {
            val ctaType = if(it){"email"}else{"call"}
            eventParams["ctaType"] = ctaType
        }
    }

    /**
     * onCreate fills this map and onViewCreated sends it, so fields set after onCreate never reach
     * the shown event.
     */
    val eventParams =  HashMap<String,String?>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // True only when isRestrictedHour is true, which picks the email CTA. False or a null
        // contactInformation picks the call CTA, taken first from contactInformation, then from
        // the job_limit_call_cta pref, then from a fixed default.
        val isNonRestrictedHrs = contactInformation?.isRestrictedHour == true
        ctaText = if(isNonRestrictedHrs){
            contactInformation?.emailCtaText ?: "Email Us"
        } else {
            contactInformation?.callCtaText ?: AppPrefs.preferences.getString(
                "job_limit_call_cta",
                "Call Helpline"
            )
        }
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                LimitDialogContent(
                   this@JobPostBlockedDialogFragment
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.trackFragmentEvent(AnalyticsEvent.JOB_POSTING_BLOCKED_BANNER_SHOWN,paramsMap = eventParams)
    }

    /**
     * Read once at construction from the job_post_mod_number pref, with a fixed default when the
     * pref is unset.
     */
    var helplineNumber: String? =
        AppPrefs.preferences.getString("job_post_mod_number", "18005550100")

}
