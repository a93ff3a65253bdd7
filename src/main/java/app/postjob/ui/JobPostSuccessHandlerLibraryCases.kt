/*
 * Fills a Compose lazy list with job items. The class holds six untyped values, and the secondary
 * constructor puts them in a fixed order: the list in target, the request holder in payload, the
 * listener in extra and the Activity in context. invoke casts each value back to that type and
 * passes them to ChainHelper.items, with a JobItemContent wrapped in a ComposableLambda.
 */
package app.postjob.ui

import android.app.Activity
import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListScope
import androidx.core.content.edit
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entities.JobPostResponse
import com.lanletra.recruiter.base.enums.PaymentFlow
import com.lanletra.recruiter.base.enums.TabType
import com.lanletra.recruiter.base.network.ResponseData
import com.lanletra.recruiter.ui.postjob.ClientDetailsFragment
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo
import java.lang.ref.WeakReference
import app.ui.credits.CommonUtils
import androidx.core.os.bundleOf
import app.ui.text.classifyJobType
import app.ui.text.getFragmentStepName
import app.ui.text.getScreenNameForFragment
import app.ui.text.setInvisible as invisible
import app.ui.text.show
import app.ui.text.showCustomToast
import dashboard.dashboardActivity
import app.credits.sheets.HiltBottomSheetFragment
import app.di3.ActionGlobalDocumentVerification
import app.di3.ActionGlobalEmailVerification
import app.session.BaseFragment
import app.util4.AppUtils
import app.banner2.JobItemContent
import lazylist.ChainHelper
import app.common.UiUtils
import app.util.MapUtils
import models.JobPostRequestHolder
import app.util.UiHelpers
import app.credit.CreditPlanBottomSheet
import app.credit.InsufficientSheetSource
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs.clearAllowDuplicateJobPost
import app.user.prefs.AppPrefs.clearIncompleteJobPost
import app.user.prefs.AppPrefs.getPreferences
import app.user.prefs.AppPrefs.setScreeningApplicableJobId
import app.user.prefs.AppPrefs.setShowJobContinueMsg
import androidx.compose.runtime.internal.ComposableLambda
import util.PreferenceUtils

/**
 * The case of JobPostSuccessHandler that nothing in the app builds: the list-rendering kind 2 with
 * its constructor; kept aside, out of the build.
 */
class JobPostSuccessHandlerLibraryCases(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
    val flag: Boolean,
    val extra: Any?,
    val context: Any?
) : Function1<Any?, Unit> {
    /**
     * This constructor always yields kind 2, which falls to the list-rendering branch since only 0
     * and 1 are matched.
     */
    constructor(
        context: Activity,
        target: List<*>,
        extra: Function1<*, *>,
        payload: JobPostRequestHolder,
        flag: Boolean
    ) : this(
        2,
        target,
        payload,
        flag,
        extra,
        context
    )

    /**
     * value must be the LazyListScope that items are added to. Any other type throws
     * ClassCastException on the first cast, before anything is emitted.
     */
    override fun invoke(value: Any?) {
        // The when has only an else branch, so every kind renders the list, including kinds set
        // through the primary constructor.
        when (kind) {
            else ->
            {
                val scope = value as LazyListScope
                // These casts match the order the secondary constructor uses. Values of other
                // types passed through the primary constructor throw ClassCastException here.
                val list = target as List<*>
                // The size is read once, so the item count is fixed when invoke runs. For example,
                // a three-element list passes 3 to ChainHelper.items.
                val count = list.size
                val holder = payload as JobPostRequestHolder
                val listener = extra as Function1<*, *>
                val activity = context as Activity
                // The flag goes into JobItemContent unchanged, next to the same list, listener and
                // holder.
                val showFlag = flag
                // One item is emitted per list element, and an empty list adds none. Each item
                // gets the same activity, listener, holder and flag.
                ChainHelper.items(
                    scope,
                    count,
                    ComposableLambda(
                        JobItemContent(
                            activity,
                            list,
                            listener,
                            holder,
                            showFlag
                        ),
                        2077579,
                        true
                    )
                )
            }
        }
    }
}
