/*
 * Returns, on each call, one of the SplashActivity's view-model objects chosen by kind: 0 gives
 * the factory, 1 the store, and anything else the creation extras.
 */
package app.dashboard3

import com.lanletra.recruiter.ui.SplashActivity

class ActivityAccessor(private val activity: SplashActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any =
        when (this.kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
}
