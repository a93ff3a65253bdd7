/*
 * Offers a mini boost for one job in a bottom sheet. onCreate reads the job and a free-boost flag
 * from the fragment arguments. onCreateView works out the job's remaining mini boosts, loads the
 * SKU list saved in preferences and hands both to a Compose content lambda that receives this
 * sheet. onBoostClicked posts the boost through the view model, and onDismiss logs an analytics
 * event with the boost counts when the sheet closes.
 */
package com.lanletra.recruiter.ui.dashbaord.miniboost

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.common.UiUtils
import app.credits.sheets.HiltBottomSheetFragment as ProgressDialogFragment
import app.dashboard.BoostResultHandler
import app.recruiter.boost.BoostContentLambda
import app.recruiter.boost.BottomSheetInjectBase
import app.recruiter.boost.MiniBoostViewModel
import app.ui.credits.trackFragmentEvent
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata
import org.json.JSONArray
import java.lang.ref.WeakReference

class MiniBoostBottomSheet : BottomSheetInjectBase() {
    private val viewModel: MiniBoostViewModel by viewModels()
    /**
     * Both fields are filled in onCreate from the arguments. job stays null when there is no "job"
     * entry.
     */
    var job: Job? = null
    var recruiterLevelFreeBoost: Boolean? = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sdkInt = Build.VERSION.SDK_INT
        val jobArguments = requireArguments()
        // API 33 and up use the typed getSerializable overload, and older releases use the untyped
        // one with a cast. requireArguments throws if the sheet was created without arguments.
        job = if (sdkInt >= 33) {
            jobArguments.getSerializable("job", Job::class.java)
        } else {
            @Suppress("DEPRECATION")
            jobArguments.getSerializable("job") as Job?
        }
        val freeBoostArguments = requireArguments()
        // A missing "RecruiterLevelFreeBoost" entry leaves this null, and onCreateView reads null
        // as true.
        recruiterLevelFreeBoost = if (sdkInt >= 33) {
            freeBoostArguments.getSerializable("RecruiterLevelFreeBoost", Boolean::class.javaObjectType)
        } else {
            @Suppress("DEPRECATION")
            freeBoostArguments.getSerializable("RecruiterLevelFreeBoost") as Boolean?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Calculate the remaining mini boosts for the current job
        val currentMiniBoostCount = job?.boostDetails?.current_mini_boost_count ?: 0
        // Missing boost details count as 0. For example, a limit of 3 and a count of 1 give 2
        // remaining, and that difference is passed on as it is.
        val currentTotalMiniBoostLimit = job?.boostDetails?.total_mini_boost_limit ?: 0

        // remaining mini boost for current job
        val remainingMiniBoost = currentTotalMiniBoostLimit - currentMiniBoostCount

        val list = ArrayList<JobSkuMetadata>()
        // The preference holds a JSON array of SKU objects. When the preference is absent, the
        // default empty array yields an empty list. Any element that is not a JSON object makes
        // getJSONObject throw.
        var jArray =
            JSONArray(
                AppPrefs.preferences.getString("app_sku_list", JSONArray().toString()),
            )
        for (i in 0 until jArray.length()) {
            list.add(
                JobSkuMetadata.fromJson(jArray.getJSONObject(i)),
            )
        }
        val isFreeBoost = recruiterLevelFreeBoost ?: true
        return ComposeView(requireContext()).apply {
            setContent {
                BoostContentLambda(list, this@MiniBoostBottomSheet, remainingMiniBoost, isFreeBoost).invoke(currentComposer, 0)
            }
        }
    }

    /**
     * The sheet's boost button: posts the job's mini boost behind a progress dialog;
     * BoostResultHandler (mode 3) shows the answer and closes this sheet on success.
     */
    fun onBoostClicked() {
        // Without a job, nothing is shown or posted. The remaining count uses the same formula as
        // onCreateView. The progress dialog is shown before observing so the handler can hold it
        // through a weak reference.
        val boostJob = job ?: return
        val totalBoosts = boostJob.boostDetails?.total_mini_boost_limit ?: 0
        val boostsLeft = totalBoosts - (boostJob.boostDetails?.current_mini_boost_count ?: 0)
        val dialog = ProgressDialogFragment()
        dialog.show(parentFragmentManager, "ProgressDialogFragment")
        UiUtils.observeOnce(
            this,
            viewModel.loadMiniBoost(boostJob.jobId),
            BoostResultHandler(WeakReference(dialog), this, boostJob, boostsLeft, totalBoosts, 3)
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // With no job, job_id becomes the text "null" and available_boost becomes "0".
        val eventParamsMap =
            mutableMapOf(
                "job_id" to job?.jobId.toString(),
                "free_boost_consumed" to AppPrefs.preferences.getBoolean("freeBoostConsumed", false).toString(),
                "total_available_credits" to AppPrefs.preferences.getInt("totalAvailableCredits", 0).toString(),
                "available_boost" to ((job?.boostDetails?.total_mini_boost_limit ?: 0) - (job?.boostDetails?.current_mini_boost_count ?: 0)).toString(),
            )

        this.trackFragmentEvent(
            AnalyticsEvent.BOOST_CONFIRMATION_DISMISS,
            eventParamsMap,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
    }
}
