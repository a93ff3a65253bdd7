/*
 * Wraps a fragment as a one-argument function: it treats its argument as a Throwable, turns it
 * into a message with getErrorMessage and shows it with showErrorDialog on that fragment's parent
 * fragment manager, returning Unit.
 */
package ui.credit

import android.content.Context
import androidx.fragment.app.Fragment
import app.ui.credits.getErrorMessage
import com.lanletra.recruiter.ui.cred.dashboard.ManageCreditBottomSheet
import app.state.StringResources.showErrorDialog

// kind 0 and others: show a load error; kind 1: build the video view for the given player
class CallbackWrapper(private val target: Any, private val kind: Int) : Function1<Any, Any> {
    public override fun invoke(arg: Any): Any {
        // kind only decides the cast: 0 needs a ManageCreditBottomSheet target and any other value
        // accepts any Fragment. A mismatched target or a non-Throwable argument throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val error = arg as Throwable
                val fragmentManager = (target as ManageCreditBottomSheet).parentFragmentManager
                showErrorDialog(fragmentManager, getErrorMessage(error))
                return Unit
            }
            else -> {
                val error = arg as Throwable
                val fragmentManager = (target as Fragment).parentFragmentManager
                showErrorDialog(fragmentManager, getErrorMessage(error))
                return Unit
            }
        }
    }
}
