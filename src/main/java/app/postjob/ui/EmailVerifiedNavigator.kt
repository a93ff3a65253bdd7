/*
 * Runs as a suspending block in a coroutine scope. It reads the user's type, using RECRUITER when
 * UserType.fromString yields null. It then waits two seconds, navigates up from the fragment, and
 * sends recruiters whose document is rejected on to document verification.
 */
package app.postjob.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.di3.ActionGlobalDocumentVerification
import app.util.UiHelpers
import app.util4.AppUtils
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.base.enums.UserType
import com.lanletra.recruiter.ui.postjob.EmailVerifiedFragment

class EmailVerifiedNavigator(val fragment: EmailVerifiedFragment) : suspend (CoroutineScope) -> Unit {

    /** The compiled form's constructor: [completion] is its unused continuation slot (always null). */
    constructor(fragment: EmailVerifiedFragment, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        val user: User?
        val userType = UserType.fromString(fragment.user?.userType) ?: UserType.RECRUITER

        // Wait two seconds before leaving the screen
        delay(timeMillis = 2000L)

        UiHelpers.findNavController(fragment).navigateUp()

        // The user is read only after the delay and navigation, so the check below sees the
        // fragment's user as it is then, while userType was taken before the wait.
        user = fragment.user

        // A null user skips the second navigation, so the screen only navigates up.
        if (user != null && user.isDocumentRejected() && userType == UserType.RECRUITER) {
            val action = ActionGlobalDocumentVerification()
            AppUtils.navigateToDestination(fragment, action)
        }
    }
}
