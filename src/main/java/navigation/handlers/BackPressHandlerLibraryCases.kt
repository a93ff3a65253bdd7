/*
 * Runs one back-press action chosen by kind, with source as whatever that action works on: a
 * NavController, a post-job fragment, a callback, or the document verification fragment. The cast
 * in each branch throws ClassCastException if source has another type.
 */
package navigation.handlers

import com.lanletra.recruiter.ui.doc.verificationv3.DocVerificationScreenv3Fragment
import com.lanletra.recruiter.ui.postjob.ClientDetailsFragment
import com.lanletra.recruiter.ui.postjob.ContactDetailsFragment
import com.lanletra.recruiter.ui.postjob.EmailOTPVerificationFragment
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo
import androidx.activity.OnBackPressedCallback
import app.util.UiHelpers
import app.jobpost.JobPostHelpers
import app.common.StringUtils
import androidx.navigation.NavController

/**
 * Cases of BackPressHandler that nothing in the app reaches (only kinds 3 and 4 are built: the
 * e-mail OTP screen and post-job page two); kept aside, out of the build.
 */
class BackPressHandlerLibraryCases(val source: Any?, val kind: Int) {
    fun invoke() {
        when(kind){
            0-> {
                (source as NavController).popBackStack()
            }
            1-> {
                val e = source as ClientDetailsFragment
                // With the skip view hidden the fragment goes up one level in its graph; with it
                // shown the whole activity closes.
                if (!e.isShowSkipView) {
                    UiHelpers.findNavController(e).navigateUp()
                } else {
                    e.requireActivity().finish()
                }
            }
            2-> {
                val e = source as ContactDetailsFragment
                // Without the skip view this kind does nothing at all.
                if (e.isShowSkipView) {
                    e.requireActivity().finish()
                }
            }
            5-> {
                // The callback receives this handler itself, so it can read kind and source.
                @Suppress("UNCHECKED_CAST")
                (source as kotlin.jvm.functions.Function1<Any, Unit>).invoke(this)
            }
            else->{
                val e = source as DocVerificationScreenv3Fragment
                // The checks run in order: go back while the view model allows it, otherwise clear
                // a selected item, and only with nothing selected fall through to the verify-later
                // action.
                if ((e.getViewModel().canNavigateBack.value as Boolean)) {
                    e.navigateBack()
                } else if (e.getViewModel().selectedItem.value != null) {
                    e.getViewModel().selectedItem.update(null)
                } else {
                    DocVerificationScreenv3Fragment.onVerifyLaterClicked(e)
                }
            }
        }
    }
}
