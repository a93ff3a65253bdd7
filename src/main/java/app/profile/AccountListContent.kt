/*
 * Lays out the account screen as a sequence of lazy-list items. An instance is itself a function
 * of LazyListScope. Invoking it passes each block to ChainHelper.addItem in a fixed order, so the
 * order of the calls below is the order the items are added. Which blocks appear depends on the
 * pending request, the banner flag, the account type, the edit flag, and the user held in
 * userState at the moment of the call.
 */
package app.profile

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import app.applicant.feedback.JobScreenLambda
import app.company.profile.AccountType
import app.company.profile.AccountType.COMPANY
import app.company.profile.AccountType.YOUR_ACCOUNT
import app.dashboard.ComposeBlockLambda
import app.dispatch2.ComposeBranchLambda
import app.ui.compose.ChainHelper
import com.lanletra.recruiter.base.entities.PendingRequest
import com.lanletra.recruiter.base.entities.User
import navigation.handlers.NavigationHandler

internal class AccountListContent(
    private val pendingRequest: PendingRequest?,
    private val showBanner: Boolean,
    private val accountType: AccountType,
    private val canEdit: Boolean,
    private val onAction: (Int) -> Unit,
    private val userState: androidx.compose.runtime.MutableState<User?>,
    private val dataSource: NavigationHandler,
    private val onRefresh: () -> Unit,
    private val context: Context,
    private val userName: String?,
    private val userEmail: String?
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val request = pendingRequest
        // isNullOrBlank is true for null, so a null request fails both checks and no request block
        // is added; the title and the subtitle must both be non-blank.
        if (
            request?.title.isNullOrBlank().not() &&
            request?.subTitle.isNullOrBlank().not()
        ) {
            ChainHelper.addItem(lazyListScope, ComposeBranchLambda(request, 4))
        }
        if (showBanner.not()) {
            ChainHelper.addItem(lazyListScope) { SettingsItemContent(onAction, 1).Content(this) }
        }
        when (accountType) {
            YOUR_ACCOUNT -> ChainHelper.addItem(
                lazyListScope,
                DeactivateItemContent(0, userState, onAction)
            )
            COMPANY -> {
                ChainHelper.addItem(
                    lazyListScope,
                    DeactivateItemContent(1, userState, onAction)
                )
                ChainHelper.addItem(lazyListScope) { SettingsItemContent(onAction, 2).Content(this) }
                ChainHelper.addItem(
                    lazyListScope,
                    JobScreenLambda(dataSource, onAction, onRefresh, 7)
                )

            }
        }
        // For YOUR_ACCOUNT the admin block needs canEdit. For COMPANY it needs the loaded user's
        // type to equal "ADMIN". A null user, or canEdit alone on a company account, adds nothing
        // here.
        if ((canEdit && accountType == YOUR_ACCOUNT) ||
            (accountType == COMPANY && userState.value?.userType == "ADMIN")
        ) {
            ChainHelper.addItem(lazyListScope, ComposeBlockLambda(12, accountType, onAction))
        }
        if (accountType == YOUR_ACCOUNT) {
            ChainHelper.addItem(lazyListScope, JobViewModel.yourAccountItem)
        }
        // The last four items are added for every account type, in this order.
        ChainHelper.addItem(lazyListScope) { SettingsItemContent(onAction, 3).Content(this) }
        ChainHelper.addItem(lazyListScope) { SettingsItemContent(onAction, 4).Content(this) }
        ChainHelper.addItem(lazyListScope) { SettingsItemContent(onAction, 0).Content(this) }
        ChainHelper.addItem(
            lazyListScope,
            JobScreenLambda(context, userName, userEmail, 6)
        )
    }
}
