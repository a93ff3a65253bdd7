/*
 * Renders the body of a modal sheet in one of two layouts, chosen by variant: 0 gives a leave-team
 * confirmation, and any other value gives an account deactivation warning. Both layouts wire the
 * same two callbacks to a pair of equal-width buttons in a Row, so the variant decides what
 * onFirstAction and onSecondAction mean. No state is kept, and the content is rebuilt only from
 * its parameters.
 */
package app.account.ui

import I.c_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.buttons.ButtonVariant
import app.ui.common.AppColors
import theme.ColorToken as ColorRole
import theme.AppShapes
import app.ui.typography.TypeScale
import app.ui.typography.TypographyTokens
import app.util5.AppUtils
import b0.I1_2
import com.bumptech.glide.d_2

/**
 * The ColumnScope receiver limits callers to column content, but the body builds its own Columns
 * and aligns children through their scopes.
 */
@Composable
internal fun ColumnScope.ModalSheetContent(
    variant: Int,
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit,
) {
    // Only exactly 0 selects the confirmation, so values such as 1, 2 or -1 all show the
    // deactivation warning.
    if (variant == 0) {
        // Leave-team confirmation
        Column(
            modifier = c_2.m(Modifier.background(Color.White))
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Both align and textAlign center the text, so the element sits in the middle and
            // wrapped lines are also centered.
            Text(
                text = "Sure you want to leave?",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = TypographyTokens.headingStyles(I1_2.a.current).h.copy(color = AppColors.headingText),
            )
            Text(
                text = "Are you sure you want to leave this team, you will loose access to the team, jobs and credits.",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = TypographyTokens.bodyStyles(I1_2.a.current).c.copy(color = AppColors.bodyText),
            )
            // The 42dp top padding adds to the column's 10dp spacing, which leaves a 52dp gap
            // above the buttons.
            Row(
                modifier = Modifier.padding(top = 42.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Both buttons use weight(1f), so they split the width left after the 10dp gap; a
                // 328dp row gives each button 159dp. "No" runs onFirstAction and "Yes" runs
                // onSecondAction.
                d_2.c(
                    Modifier.weight(1f),
                    text = "No",
                    variant = ButtonVariant.SECONDARY,
                    onClick = onFirstAction,
                )
                d_2.c(
                    Modifier.weight(1f),
                    text = "Yes",
                    variant = ButtonVariant.PRIMARY,
                    onClick = onSecondAction,
                )
            }
        }
    } else {
        // Account de-activation warning
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The inner column groups the icon and texts with 10dp spacing, and the outer 32dp
            // spacing separates that group from the buttons.
            Column(
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The background is drawn before the 14dp padding, so a warning-colored area
                // surrounds the 30dp icon and the box is 58dp across.
                Box(
                    modifier = Modifier.background(AppColors.of(ColorRole.WARNING), AppShapes.rounded())
                        .padding(14.dp),
                ) {
                    Icon(
                        AppUtils.alertIcon(),
                        "Alert",
                        Modifier.size(30.dp),
                        AppColors.of(ColorRole.WARNING_FOREGROUND),
                    )
                }
                // The title and the tip sit 6dp apart, which is closer than the icon spacing, so
                // they read as one block.
                Column(
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = "Deactivating your account will erase all your jobs",
                        color = AppColors.of(ColorRole.FOREGROUND),
                        textAlign = TextAlign.Center,
                        style = TypographyTokens.styleOf(TypeScale.EMPHASIS_2),
                    )
                    Text(
                        text = "A quick tips: Prefer signing out over de-activation will save your jobs",
                        color = AppColors.of(ColorRole.MUTED_FOREGROUND),
                        textAlign = TextAlign.Center,
                        style = TypographyTokens.styleOf(TypeScale.BODY_2),
                    )
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // In this layout the primary button is "Log out" on onFirstAction, and
                // "De-activate" on onSecondAction is secondary, which is the reverse of variant 0.
                // Both buttons are fixed at 48dp high.
                d_2.c(
                    Modifier.weight(1f),
                    48.dp,
                    "Log out",
                    ButtonVariant.PRIMARY,
                    TypographyTokens.styleOf(TypeScale.SUBTITLE_3),
                    onClick = onFirstAction,
                )
                d_2.c(
                    Modifier.weight(1f),
                    48.dp,
                    "De-activate",
                    ButtonVariant.SECONDARY,
                    TypographyTokens.styleOf(TypeScale.SUBTITLE_3),
                    onClick = onSecondAction,
                )
            }
        }
    }
}
