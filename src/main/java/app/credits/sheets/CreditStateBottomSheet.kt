/*
 * Credit-state sheet. onCreate restores the arguments written by BottomSheetLauncher, compares the
 * stored credits with the SKU's discounted price and logs a landed event; the Compose screen then
 * renders from those fields. Tapping proceed logs a state-specific click, sets handled and runs
 * the callback, while onDismiss logs a dismiss event only if handled is still false. The handled
 * flag is the only link between the click and dismiss paths, so it must be set before the callback
 * runs.
 */
package app.credits.sheets

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.dialog.BaseDialogFragment
import app.ui.credits.trackFragmentEvent
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata

class CreditStateBottomSheet : BaseDialogFragment() {
    private var state: JobPlanType = JobPlanType.NOTHING
    private var skuMetaData: JobSkuMetadata?=null
    private var cityName: String?=null
    private var categoryName: String?=null
    private var availableMiniBoostCnt: Int? = null
    private var jobId: Long? = null
    /**
     * Set by BottomSheetLauncher before show(); the CALLBACK argument overrides it when present. A
     * value set only here is not in the arguments, so a fragment rebuilt from saved state starts
     * without it.
     */
    var callback: ProceedCallback? = null
    var hasSufficientCredits: Boolean = false
    var partOfTeam : Boolean = false
    /**
     * True once proceed was tapped; it suppresses the dismiss analytics.
     */
    var handled: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DarkSheetTheme)

        // API 33 and later use the typed getSerializable; older levels use the deprecated untyped
        // call with a cast.
        skuMetaData = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                requireArguments().getSerializable("SKU_METADATA", JobSkuMetadata::class.java)
            }
            else -> { // For API levels below 33
                @Suppress("DEPRECATION")
                requireArguments().getSerializable("SKU_METADATA") as JobSkuMetadata?
            }
        }

        // Read once at creation, so later changes to the stored balance do not update this sheet.
        val totalAvailableCredits = AppPrefs.preferences.getInt("totalAvailableCredits",0)

        // Missing metadata or a missing price counts as 0. Example: 40 stored credits against
        // discountedCredits 50 gives false, and against 40 gives true, since an equal count is
        // sufficient.
        hasSufficientCredits = totalAvailableCredits >= (skuMetaData?.discountedCredits?:0)

        partOfTeam = AppPrefs.preferences.getBoolean("isPartOfTeam", false)

        // A missing ui_state falls back to NOTHING, which no tracking branch handles.
        state = (
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                requireArguments().getSerializable("ui_state", JobPlanType::class.java)
            else
                    @Suppress("Deprecation")(requireArguments().getSerializable("ui_state")) as JobPlanType?
         ) ?: JobPlanType.NOTHING


        // Read only when the key exists; otherwise a callback already set on the property is kept.
        if (requireArguments().containsKey("CALLBACK")) {
            callback = (if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) requireArguments().getSerializable("CALLBACK", ProceedCallback::class.java)
            else @Suppress("Deprecation")(requireArguments().getSerializable("CALLBACK"))) as ProceedCallback?
        }
        if (requireArguments().containsKey("city_name")) {
            cityName = requireArguments().getString("city_name")
        }
        if (requireArguments().containsKey("category_name")) {
            categoryName = requireArguments().getString("category_name")
        }
        // getInt and getLong return 0 for absent keys, so containsKey is what keeps a missing
        // count or job id null rather than 0.
        if (requireArguments().containsKey("availableMiniBoostCnt")) {
            availableMiniBoostCnt = requireArguments().getInt("availableMiniBoostCnt")
        }
        if (requireArguments().containsKey("job_id")) {
            jobId = requireArguments().getLong("job_id")
        }

        // Only BASE_FREE_CREDITS_ZERO logs a landed event, split by the credit check; because this
        // runs in onCreate, it logs again each time a new instance is created.
        when (state) {
            JobPlanType.BASE_FREE_CREDITS_ZERO -> {
                if (hasSufficientCredits)
                    this.trackFragmentEvent(
                        AnalyticsEvent.UPGRADE_SUFFICIENT_CREDIT_LANDED
                    )
                else {
                    this.trackFragmentEvent(
                        AnalyticsEvent.UPGRADE_LIMIT_INSUFF_CREDIT_LANDED
                    )
                }
            }
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent { CreditStateScreen() }
        }
    }

    @Composable
    fun CreditStateScreen() {
        // Inputs are the fields set in onCreate. A null city, category, metadata or count becomes
        // "", an empty JobSkuMetadata or 0.
        CreditsScreen(
            JobPlanUiState(
                state,
                partOfTeam,
                hasSufficientCredits,
                cityName ?: "",
                categoryName ?: "",
                skuMetaData = skuMetaData?: JobSkuMetadata(),
                miniBoostCountAvailable = availableMiniBoostCnt ?: 0
                ){
                // This lambda is the proceed action. It logs a click for the upgrade and
                // apply-limit states, logs nothing for the other states, and always proceeds
                // afterwards.
                when (state) {
                    JobPlanType.BASE_FREE_CREDITS_ZERO ->
                    {
                        if (hasSufficientCredits)
                            this.trackFragmentEvent(
                                AnalyticsEvent.CONTINUE_UPGRADE_CLICKED_SUFFICIENT_CLICKED
                            )
                        else{
                            this.trackFragmentEvent(
                                AnalyticsEvent.CONTINUE_UPGRADE_CLICKED_LIMIT_INSUFF_CLICKED
                            )

                        }
                    }
                    JobPlanType.APPLY_LIMITS_INSUFFICIENT -> {
                        if (hasSufficientCredits)
                            this.trackFragmentEvent(
                                AnalyticsEvent.CONTINUE_ENABLE_APPLY_CLICKED_SUFF_CLICKED
                            )
                        else{

                            this.trackFragmentEvent(
                                AnalyticsEvent.CONTINUE_ENABLE_APPLY_CLICKED_INSUFF_CLICKED
                            )
                        }
                    }
                    JobPlanType.COHORT_WEEKEND_CREDITS_INSUFFICIENT->{

                    }
                    else -> {}
                }
                // Set before the callback, so a dismissal triggered by the callback sees handled
                // and skips the dismiss event.
                handled = true
                renderProceed()
            }
        )
    }

    private fun renderProceed() {

        // With no callback, the tap only logs and sets handled.
        callback?.proceed?.invoke()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if(!handled){
            // fire the dismiss event unless the sheet was already handled
            when(state) {
                JobPlanType.BASE_FREE_CREDITS_ZERO -> {
                    if (hasSufficientCredits)
                        this.trackFragmentEvent(
                            AnalyticsEvent.UPGRADE_SUFF_CREDIT_DISMISS
                        )
                    else{
                        this.trackFragmentEvent(
                            AnalyticsEvent.UPGRADE_IN_SUFF_CREDIT_DISMISS
                                )
                    }
                }
                // Unlike the click path, the cohort state does log on dismiss, split by the credit
                // check.
                JobPlanType.COHORT_WEEKEND_CREDITS_INSUFFICIENT -> {
                    if (hasSufficientCredits)
                        this.trackFragmentEvent(
                            AnalyticsEvent.COHORT_SUFFI_CREDIT_DISMISS
                        )
                    else{
                        this.trackFragmentEvent(
                            AnalyticsEvent.COHORT_IN_SUFF_CREDIT_DISMISS
                        )
                    }
                }
                // Logs preference values read at dismissal time, not at onCreate. Every value is a
                // string, and a null jobId or count becomes "null" through Kotlin's nullable
                // toString.
                JobPlanType.BOOST_CREDITS_INSUFFICIENT -> {
                    this.trackFragmentEvent(
                        AnalyticsEvent.BOOST_CONFIRMATION_DISMISS,
                        mapOf(
                            "job_id" to jobId.toString(),
                            "available_boost" to availableMiniBoostCnt.toString(),
                            "free_boost_consumed" to AppPrefs.preferences.getBoolean("freeBoostConsumed", false).toString(),
                            "total_available_credits" to AppPrefs.preferences.getInt("totalAvailableCredits", 0).toString()
                        )
                    )
                }
                else -> {}

            }
        }
    }

}
