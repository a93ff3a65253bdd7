/*
 * A bottom sheet shown when credits fall short for a job. Its settings come entirely from the
 * fragment arguments in onCreate: the SKU metadata, sheet type, callback, city, category and job
 * id. On dismiss it logs an event chosen by the sheet type, keyed by the job id.
 */
package com.lanletra.recruiter.ui.cred.dashboard

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.credits.sheets.ProceedCallback
import app.dialog.BaseDialogFragment
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata
import ui.credit.JobSkuListState
import androidx.compose.ui.platform.ViewCompositionStrategy

class InSufficientCreditBottomSheet : BaseDialogFragment() {
    /**
     * Null when there is no "SKU_METADATA" argument.
     */
    var skuMetadata: JobSkuMetadata? = null
    private var cityName: String? = null
    private var categoryName: String? = null

    /**
     * Stays INSUFFICIENT unless a "type" argument overrides it.
     */
    var sheetType: JobSkuListState = JobSkuListState.INSUFFICIENT
    var callback: ProceedCallback? = null
    /**
     * Keeps its empty default when there is no "job_id" argument.
     */
    private var jobId = ""

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_FRAME,
            R.style.BottomSheetDialogRoundedCornerStyle
        )
        // requireArguments throws IllegalStateException if the sheet was created without an
        // arguments bundle.
        val metadataArguments = requireArguments()
        // On API 33 and later the typed getSerializable is used. Older versions use the deprecated
        // untyped call with a cast, which is why the deprecation warning is suppressed.
        skuMetadata = if (Build.VERSION.SDK_INT >= 33) {
            metadataArguments.getSerializable("SKU_METADATA", JobSkuMetadata::class.java)
        } else {
            metadataArguments.getSerializable("SKU_METADATA") as JobSkuMetadata?
        }
        val typeArguments = requireArguments()
        // A missing "type" argument leaves the sheet as INSUFFICIENT.
        sheetType = (if (Build.VERSION.SDK_INT >= 33) {
            typeArguments.getSerializable("type", JobSkuListState::class.java)
        } else {
            typeArguments.getSerializable("type") as JobSkuListState?
        }) ?: JobSkuListState.INSUFFICIENT
        if (requireArguments().containsKey("CALLBACK")) {
            val callbackArguments = requireArguments()
            // Read as the other credit sheets read theirs; the content has no step that runs it.
            callback = if (Build.VERSION.SDK_INT >= 33) {
                callbackArguments.getSerializable("CALLBACK", ProceedCallback::class.java)
            } else {
                callbackArguments.getSerializable("CALLBACK") as ProceedCallback?
            }
        }
        if (requireArguments().containsKey("city_name")) {
            // If the key is present but holds null, cityName is still null. The same goes for
            // categoryName.
            cityName = requireArguments().getString("city_name")
        }

        if (requireArguments().containsKey("category_name")) {
            categoryName = requireArguments().getString("category_name")
        }

        if (requireArguments().containsKey("job_id")) {
            // orEmpty turns a present-but-null job_id into an empty string, so jobId is never
            // null.
            jobId = requireArguments().getString("job_id").orEmpty()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view detaches from its window or is released
            // from a pool.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                Content()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The event depends on sheetType, and both carry job_id. For example, type
        // COHORTS_LIMIT_EXCEEDED with job_id "J1" logs COHORT_IN_SUFF_CREDIT_DISMISS with "J1".
        // With no type argument, UPGRADE_IN_SUFF_CREDIT_DISMISS is logged.
        when(sheetType){
            JobSkuListState.COHORTS_LIMIT_EXCEEDED -> {
                CommonUtils.trackFragmentEvent(
                    this,
                    AnalyticsEvent.COHORT_IN_SUFF_CREDIT_DISMISS,
                    mapOf(
                        "job_id" to jobId
                    )
                )
            }
            JobSkuListState.INSUFFICIENT -> {
                CommonUtils.trackFragmentEvent(
                    this,
                    AnalyticsEvent.UPGRADE_IN_SUFF_CREDIT_DISMISS,
                    mapOf(
                        "job_id" to jobId
                    )
                )
            }
        }
    }
}
