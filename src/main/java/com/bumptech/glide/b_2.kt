package com.bumptech.glide

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.banner.JobPostedSheetContent
import app.jobpost2.PostJobPageOneForm
import app.jobpost2.PostJobUiState
import com.lanletra.recruiter.base.entities.Category
import com.lanletra.recruiter.base.entitiesv2.JobTitle

/**
 * Holder under the scrambled name the expandable cards call: S is the Material "keyboard arrow up"
 * icon an expanded card shows (its collapsed twin is android.support.v4.media.session.b_2.G). l is
 * the job-posted sheet's content as JobPostingDialog's builder calls it.
 */
object b_2 {
    /** The de-activation confirm sheet (AppSheets.deactivateConfirm). */
    @JvmStatic
    fun c(
        sheetState: androidx.compose.material.ModalBottomSheetState, onDismiss: () -> Unit, onLogout: () -> Unit,
        onProceed: () -> Unit, extra: Any?, composer: androidx.compose.runtime.Composer, changed: Int
    ) = AppSheets.deactivateConfirm(sheetState, onDismiss, onLogout, onProceed, extra, composer, changed)

    /** A bottom sheet headed by title around content (AppSheets.titled). */
    @JvmStatic
    fun k(title: String, onDismiss: () -> Unit, content: Any, composer: androidx.compose.runtime.Composer, changed: Int) =
        AppSheets.titled(title, onDismiss, content, composer, changed)

    /** Light (dark-icon) status bar on the window when [light], as the white-topped screens ask. */
    @JvmStatic
    fun b0(window: android.view.Window, light: Boolean) {
        androidx.core.view.WindowCompat.getInsetsController(window, window.decorView)
            .isAppearanceLightStatusBars = light
    }

    @JvmStatic
    fun S(): ImageVector = Icons.Filled.KeyboardArrowUp

    @Composable
    fun l(
        onClose: () -> Unit,
        onRefer: () -> Unit,
        onPostAnother: () -> Unit,
        onViewJobs: () -> Unit,
        bannerUrl: String,
        bannerIntentUrl: String,
        showBanner: Boolean,
        showPremiumCard: Boolean,
        isPremium: Boolean,
        trackEvents: Boolean,
        onDone: () -> Unit,
        jobIdText: String?,
        onBannerAction: () -> Unit,
    ) {
        JobPostedSheetContent(
            onClose, onRefer, onPostAnother, onViewJobs, bannerUrl, bannerIntentUrl, showBanner,
            showPremiumCard, isPremium, trackEvents, onDone, jobIdText, onBannerAction,
        )
    }

    /** Post-job page one's form as PostJobPageOneContentLambda calls it (composer last). */
    @JvmStatic
    fun m(
        uiState: PostJobUiState, onBack: () -> Unit, onLookingForJob: () -> Unit, onJobTitleSelected: (JobTitle) -> Unit,
        onJobTitleSheetClosed: () -> Unit, onRemoveJobTitle: () -> Unit, onOpenCategoryPicker: () -> Unit,
        onCategorySelected: (Category) -> Unit, onRemoveCategory: () -> Unit, onCloseJob: () -> Unit, onReset: () -> Unit,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) = V.ComposeCalls.run(composer) { PostJobPageOneForm(uiState, onJobTitleSelected, onCategorySelected) }
}
