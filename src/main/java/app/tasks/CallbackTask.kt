package app.tasks

import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import com.lanletra.recruiter.ui.loginv2.VerifiedFragment
import com.lanletra.recruiter.ui.loginv2.VerifiedFragmentDirections

/**
 * A posted follow-up task; [kind] selects what runs, [first] and [second] are what it works on.
 */
class CallbackTask(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // The verified screen's profile has loaded (first is the user): go on to home.
            11 -> {
                val fragment = second as VerifiedFragment
                findNavController(fragment).navigate(
                    VerifiedFragmentDirections.actionVerifiedFragmentToHomeFragment(),
                )
            }

            else -> {}
        }
    }
}
