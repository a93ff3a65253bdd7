/*
 * Draws one block of the account screen, chosen by the integer given at construction. Most
 * branches pair onAction with a fixed code in ActionCallback, ActionTrigger or MenuAction and hand
 * that wrapper to a shared UI helper. Branches 5, 6, 10 and the fallback pass onAction itself.
 * Each wrapper is held by remember keyed on onAction, so it survives recomposition and is rebuilt
 * only when a different onAction is supplied.
 */
package app.profile

import com.lanletra.recruiter.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement.Top
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.config.BuildConfigUtils
import app.settings.deactivateAccountSection
import app.settings.recruiterRouteScreen
import app.ui.account.AccountSections
import app.ui.actions.ActionCallback
import app.ui.actions.ActionTrigger
import app.common.UiUtils
import app.ui.compose3.ComposeUiHelpers
import app.ui.menu.MenuAction
import app.di2.MiscUtils
import app.ui.prompts.PromptCard
import app.ui.recruiter.RecruiterUiComponents
import app.ui.common.AppColors
import theme.alertTextStyle
import app.ui.widgets.IconButton
import com.lanletra.recruiter.base.enums.Settings

// Renders one entry of the account screen; randomNumber selects which one.
internal class SettingsItemContent(
    private val onAction: (Int) -> Unit,
    private val randomNumber: Int
) {
    /**
     * Values 0 to 10 each have their own branch, and any other value falls through to
     * ComposeUiHelpers.actionSection. AccountListContent constructs this class only with 0, 1, 2,
     * 3 and 4.
     */
    @Composable
    internal fun Content(scope: Any) {
        when (randomNumber) {
            0 -> {
                val onNavigateWebview = remember(onAction) {
                    ActionCallback(onAction, 13)
                }
                val onClick = remember(onAction) {
                    ActionCallback(onAction, 14)
                }
                val onDelete = remember(onAction) {
                    ActionCallback(onAction, 15)
                }
                // The three callbacks are passed by position, carrying codes 13, 14 and 15 in that
                // order, so reordering them changes which code each slot receives.
                deactivateAccountSection(
                    onNavigateWebview,
                    onClick,
                    onDelete
                )
            }
            1 -> {
                val onDelete = remember(onAction) {
                    ActionCallback(onAction, 16)
                }
                PromptCard.show(
                    onDelete = onDelete
                )
            }
            2 -> {
                val onManual = remember(onAction) {
                    ActionCallback(onAction, 21)
                }
                android.support.v4.media.session.b_2.i(
                    onManual
                )
            }
            // Branches 3 and 4 follow the same pattern, with codes 26 and 27 handed to different
            // row helpers.
            3 -> {
                val onDataCleared = remember(onAction) {
                    ActionCallback(onAction, 26)
                }
                RecruiterUiComponents.optionRow(
                    onDataCleared
                )
            }
            4 -> {
                val onItemClicked = remember(onAction) {
                    ActionCallback(onAction, 27)
                }
                MiscUtils.optionItem(
                    onItemClicked
                )
            }
            // These two pass onAction unwrapped, with no remembered wrapper.
            5 -> IconButton.actionsItem(onAction)
            6 -> MiscUtils.actionItem(onAction)
            7 -> {
                // On production builds this branch emits nothing. Otherwise it draws a full-width
                // row of two buttons whose triggers carry codes 1 and 2, with labels written
                // inline.
                if (!BuildConfigUtils.isProduction()) {
                    Row(modifier = Modifier.fillMaxWidth()) {
                        val onDismiss = remember(onAction) {
                            ActionTrigger(onAction, 1)
                        }
                        UiUtils.primaryButton(
                            modifier = Modifier.padding(30.dp),
                            text = "Change Base Url",
                            onClick = onDismiss,
                        )

                        val onConfirm = remember(onAction) {
                            ActionTrigger(onAction, 2)
                        }
                        // This call relies on positional order, so the label must stay third and
                        // the trigger last.
                        MiscUtils.secondaryButton(
                            Modifier.padding(top = 30.dp),
                            null,
                            "Device ID/Android ID",
                            0.0F,
                            onConfirm
                        )
                    }
                }
            }
            8 -> {
                Column(
                    verticalArrangement = Top,
                    horizontalAlignment = CenterHorizontally
                ) {
                    // The two paddings stack, so the row gets 18 dp on top (8 + 10) and 10 dp on
                    // the other sides.
                    Row(
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .padding(10.dp)
                    ) {
                        // The 12 dp icon sits 2 dp below the row's top, beside the alert text,
                        // which starts 8 dp to its right.
                        Icon(
                            painter = painterResource(
                                id = R.drawable.ic_sub_docs_alert
                            ),
                            contentDescription = "icon",
                            modifier = Modifier
                                .padding(top = 2.dp)
                                .size(12.dp),
                            tint = AppColors.alertIcon
                        )
                        Text(
                            "The previously added provisional document " +
                                    "is no longer valid. Kindly update your " +
                                    "company document to verify your account.",
                            modifier = Modifier.padding(start = 8.dp),
                            color = AppColors.alertText,
                            style = MaterialTheme.typography.alertTextStyle()
                        )
                    }

                    // Only the image below takes clicks, carrying MenuAction code 6; the icon and
                    // the warning text above it do not.
                    val onClick = remember(onAction) {
                        MenuAction(onAction, 6)
                    }
                    Image(
                        painter = painterResource(
                            id = R.drawable.ic_progress_pending
                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(top = 15.dp)
                            .clickable(onClick = onClick)
                    )
                }
            }
            9 -> {
                val onChange = remember(onAction) {
                    MenuAction(onAction, 7)
                }
                // Settings is passed as the active item, and the change handler carries MenuAction
                // code 7.
                recruiterRouteScreen(
                    activeItem = Settings,
                    onChange = onChange
                )
            }
            10 -> {
                // Branch 10 and the fallback both give onAction straight to a section helper.
                AccountSections.section(onAction)
            }
            else -> ComposeUiHelpers.actionSection(onAction)
        }
    }
}
