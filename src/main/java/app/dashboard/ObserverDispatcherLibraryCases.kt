package app.dashboard

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.callbacks.CategoryFlow
import app.dashboard3.LocalityPickerDialog
import app.dashboard3.BaseActivity
import app.network.showNetworkDialog
import app.ui.text.showCustomToast
import kotlinx.coroutines.launch

// Cases of ObserverDispatcher that only library internals reach (the real library does this
// work); kept aside, out of the build. Kind 2 hands the value on to a library observer (Nh.r);
// kind 3 (the locality picker saving a category) is reached by nothing: no code creates
// ObserverDispatcher(dialog, 3). The else case (kind 5) serves only the second copy of
// BaseActivity (app/dashboard3/BaseActivity.kt), which is itself kept out of the build.
internal class ObserverDispatcherLibraryCases(
    private val owner: Any,
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            2 -> {
                (owner as Nh.r<Any?>).f(value)
            }

            3 -> {
                val flow = value as CategoryFlow
                val dialog = owner as LocalityPickerDialog
                // saveLocality suspends, so it runs in the dialog's lifecycle scope and is
                // cancelled when that scope ends.
                dialog.lifecycleScope.launch { dialog.saveLocality(flow) }
            }


            else -> {
                val pair = value as Pair<Boolean, String>
                val isConnected = pair.first
                val activity = owner as BaseActivity
                val label = pair.second
                if (isConnected) {
                    if (activity.networkStatus == 0) {
                        showCustomToast(0, activity, label)
                        activity.networkStatus++
                    }
                } else {
                    activity.networkStatus = 0
                    showNetworkDialog(activity.supportFragmentManager, label)
                }
            }
        }
    }
}
