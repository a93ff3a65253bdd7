package app.banner2

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import config.CreditConfig
import app.banner2.CreditsResult as CreditsUiState
import app.banner2.ErrorResult2 as CreditsError
import app.banner2.InitialCreditsState as CreditsLoading
import app.banner2.SuccessResult2 as CreditsLoaded
import kotlinx.coroutines.flow.StateFlow
import app.ui.common.AppColors
import theme.cardShape
import theme.containerShape
import theme.smallShape
import theme.bodyStyles
import theme.labelStyles
import theme.titleStyles

object RichPushUtils {

    fun showToast(context: Context, message: String) {
        if (message.isBlank()) return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @Composable
    fun ToggleableButton(newState: Boolean, updateModifier: () -> Unit) {
        val longState = remember { mutableLongStateOf(0L) }
        BoxWithConstraints(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 15.dp, vertical = 10.dp),
        ) {
            Button(
                onClick = updateModifier,
                enabled = newState,
            ) {}
        }
    }

    @Composable
    fun CreditItem(title: String, subtitle: String, onClick: () -> Unit) {
        // clickable comes after clip so the ripple stays inside the card shape. Padding comes
        // after clickable so the whole padded area is tappable.
        Column(
            modifier = Modifier.fillMaxWidth()
                .border(1.dp, AppColors.borderColor, MaterialTheme.cardShape)
                .clip(MaterialTheme.cardShape)
                .clickable(onClick = onClick)
                .padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(text = title, style = MaterialTheme.typography.titleStyles.large)
            Text(
                text = subtitle,
                style = MaterialTheme.typography.bodyStyles.small.copy(color = AppColors.secondaryTextColor),
            )
        }
    }

    @Composable
    fun PushTemplateTimer() {
        // Fixed-size placeholder blocks shown while credits load.
        Column(
            modifier = nd.b_2.E(Modifier)
                .width(240.dp)
                .border(1.dp, AppColors.borderColor, MaterialTheme.cardShape)
                .clip(MaterialTheme.cardShape)
                .padding(10.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier.background(AppColors.borderColor, MaterialTheme.smallShape)
                        .size(width = 120.dp, height = 20.dp),
                )
                Box(
                    modifier = Modifier.background(AppColors.borderColor, MaterialTheme.smallShape)
                        .size(width = 60.dp, height = 24.dp),
                )
            }
            Spacer(modifier = Modifier.height(height = 8.dp))
            Box(
                modifier = Modifier.background(AppColors.borderColor, MaterialTheme.smallShape)
                    .size(width = 150.dp, height = 16.dp),
            )
        }
    }

    @Composable
    fun CreditsSection(creditConfig: CreditConfig, onClick: (Any) -> Unit) {
        val viewModel: CreditsViewModel = hiltViewModel()
        val state = viewModel.uiState.collectAsState().value
        CreditsCard(creditConfig, state, onClick)
    }

    @Composable
    fun CreditsCard(creditConfig: CreditConfig, state: CreditsUiState, onClick: (Any) -> Unit) {
        Column(
            modifier = Modifier.background(Color.White, MaterialTheme.containerShape)
                .border(1.dp, AppColors.borderColor, MaterialTheme.containerShape)
                .clip(MaterialTheme.containerShape),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(2131231654),
                        contentDescription = "CreditIcons",
                        modifier = Modifier.background(AppColors.iconBackgroundColor, MaterialTheme.smallShape)
                            .clip(MaterialTheme.smallShape)
                            .size(36.dp)
                            .padding(8.dp),
                    )
                    // Falls back to "Credits" when the config has no title.
                    Text(
                        text = creditConfig.details.title ?: "Credits",
                        style = MaterialTheme.typography.titleStyles.medium,
                    )
                }
                // The header action passes creditConfig while the items pass their info, so
                // onClick receives different types.
                Row(
                    modifier = Modifier.border(1.dp, AppColors.borderColor, MaterialTheme.smallShape)
                        .clip(MaterialTheme.smallShape)
                        .clickable { onClick(creditConfig) }
                        .padding(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(text = "Add Now", style = MaterialTheme.typography.labelStyles.medium)
                    Icon(
                        imageVector = r4.t_2.v(),
                        contentDescription = "ArrowOutward",
                        modifier = Modifier.size(18.dp),
                        tint = AppColors.accentColor,
                    )
                }
            }
            when (state) {
                is CreditsLoading -> {
                    LazyRow(
                        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        item { PushTemplateTimer() }
                    }
                }

                is CreditsLoaded -> {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        for (info in state.credits) {
                            // weight(1f) on every item splits the row into equal widths.
                            Row(modifier = Modifier.weight(1f).fillMaxWidth()) {
                                CreditItem(info.title, info.subtitle) { onClick(info) }
                            }
                        }
                    }
                    // The link row appears only when the text is non-empty and count is positive.
                    if (state.linkText.isNotEmpty() && state.count > 0L) {
                        Row(
                            modifier = Modifier.fillMaxWidth()
                                .clickable { onClick(creditConfig) }
                                .background(AppColors.iconBackgroundColor, RectangleShape),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                imageVector = d6.f_2.r0(),
                                contentDescription = "ArrowOutward",
                                modifier = Modifier.clip(MaterialTheme.smallShape)
                                    .size(36.dp)
                                    .padding(8.dp),
                                tint = AppColors.iconTintColor,
                            )
                            Text(
                                text = state.linkText,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodyStyles.medium.copy(color = AppColors.accentColor),
                            )
                        }
                    }
                }

                is CreditsError -> {
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = state.message,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyStyles.medium.copy(color = AppColors.secondaryTextColor),
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun UndoSnackbar(
        stateFlow: StateFlow<Any?>,
        onClickUndo: () -> Unit,
    ) {
        val snackbarState = stateFlow.collectAsState().value
        ConstraintLayout(
            modifier = p8.b_2.k(
                Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 8.dp),
                Color(0xFF006AC2),
                0.16f,
                22.dp,
                6.dp,
                0.dp,
                0.dp,
                48,
            ).background(Color.White, RoundedCornerShape(6.dp))
                .border(1.dp, AppColors.outlineColor, RoundedCornerShape(6.dp)),
        ) {
            val (messageRef, actionRef) = createRefs()
            // The message is pinned to the start and the action to the end, both centered
            // vertically.
            Text(
                text = snackbarState.toString(),
                modifier = Modifier.constrainAs(messageRef) {
                    start.linkTo(parent.start)
                    centerVerticallyTo(parent)
                },
            )
            TextButton(
                onClick = onClickUndo,
                modifier = Modifier.constrainAs(actionRef) {
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                },
            ) {}
        }
    }

}
