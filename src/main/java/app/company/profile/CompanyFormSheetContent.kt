/*
 * Lays out company profile content in Compose: an editable details form for a bottom sheet, a lazy
 * list of profile sections and a pull-to-refresh wrapper around profile details. The form reads
 * and writes five MutableState<String> values owned by the caller, and it hands their current
 * values to onSave only from the Confirm click. The two screen functions add no state of their
 * own. They place content built by ProfileSectionsContent and ProfileDetailsContent inside the
 * scaffold padding they receive.
 */
package app.company.profile

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.company.details.ProfileDetailsContent
import app.company.details.ProfileDetailsState
import app.company.sections.ProfileSectionsContent
import app.company.state.ProfileSectionsState
import app.ui.buttons.ButtonVariant
import theme.ScreenBackgroundColor
import app.ui.components.InputField
import app.common.SelectionField
import app.ui.typography.TypeScale
import app.ui.typography.TypographyTokens
import com.bumptech.glide.c

/**
 * Content of the company details bottom sheet: city and locality pickers, address, size and
 * description inputs, and a confirm button that passes the current values to [onSave].
 */
@Composable
fun ColumnScope.CompanyFormSheetContent(
    onSave: (String, String, String, String, String) -> Unit,
    cityState: MutableState<String>,
    localityState: MutableState<String>,
    addressState: MutableState<String>,
    sizeState: MutableState<String>,
    aboutState: MutableState<String>
) {
    // The padding comes before verticalScroll, so it stays outside the scrolling area. Without the
    // scroll, a tall multiline description could push Confirm past the bottom of the sheet.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 20.dp)
            .verticalScroll(rememberScrollState())
    ) {
        // This adds to the 20dp vertical padding, so the City field starts 40dp below the top of
        // the sheet.
        Spacer(Modifier.height(20.dp))
        // spacedBy(16.dp) puts a gap only between the fields. Five fields give four gaps, which is
        // 64dp in total.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            SelectionField(
                "City",
                cityState.value,
                "Select city"
            ) {}
            SelectionField(
                "Locality",
                localityState.value,
                "Select locality"
            ) {}
            // Each keystroke writes straight back to the caller's state. The recomposed field then
            // shows the new text, and the state is the only place the value is kept.
            InputField(
                "Company Address",
                addressState.value,
                "Enter building no, street name, etc"
            ) { addressState.value = it }
            InputField(
                "Company Size",
                sizeState.value,
                "Enter company size"
            ) { sizeState.value = it }
            // Named arguments are needed here because the multiline flag follows the value-change
            // lambda.
            InputField(
                "About Company",
                aboutState.value,
                "Enter details about your company",
                onValueChange = { aboutState.value = it },
                multiline = true
            )
        }
        // This gap separates the last field from the confirm control.
        Spacer(Modifier.height(24.dp))
        // The onClick lambda reads every state when the click happens, so onSave gets the latest
        // edits. The order is city, locality, address, size, about, and all five are Strings, so
        // changing the order would mix up fields without any compile error.
        c(
            text = "Confirm",
            fontStyle = TypographyTokens.styleOf(TypeScale.SUBTITLE_3),
            variant = ButtonVariant.PRIMARY,
            enabled = true,
            height = 48F,
            onClick = {
                onSave(
                    cityState.value,
                    localityState.value,
                    addressState.value,
                    sizeState.value,
                    aboutState.value
                )
            }
        )
        // Together with the 20dp bottom padding, this leaves 36dp below the confirm control.
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Scaffold content showing the profile sections in a full-size list on the screen background.
 */
@Composable
fun ProfileSectionsScreenContent(
    padding: PaddingValues,
    onAction: (Any) -> Unit,
    state: ProfileSectionsState,
    onSelect: (Any) -> Unit,
    onBack: () -> Unit,
    onEdit: () -> Unit,
    onDismiss: () -> Unit
) {
    // The padding comes before background, so the screen colour does not fill the scaffold's
    // padded area. ProfileSectionsContent must return a LazyListScope lambda, because its result
    // is passed as the list's content.
    LazyColumn(
        modifier = Modifier
            .padding(padding)
            .background(ScreenBackgroundColor)
            .fillMaxSize(),
        content = ProfileSectionsContent(onAction, state, onSelect, onBack, onEdit, onDismiss)
    )
}

/**
 * Scaffold content wrapping the profile details in a pull-to-refresh container.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileDetailsScreenContent(
    paddingValues: PaddingValues,
    state: ProfileDetailsState,
    onRefresh: () -> Unit,
    pullToRefreshState: PullToRefreshState,
    onItemClick: (Any) -> Unit,
    onItemAction: (Any) -> Unit,
    context: Context
) {
    // The box and its indicator read the same state.isRefreshing and share the same
    // pullToRefreshState. This keeps the spinner in step with both the drag and the refresh flag.
    // onRefresh only fires the callback, so the refresh ends only when the caller sets
    // isRefreshing back to false.
    PullToRefreshBox(
        isRefreshing = state.isRefreshing,
        onRefresh = onRefresh,
        modifier = Modifier.padding(paddingValues),
        state = pullToRefreshState,
        indicator = {
            PullToRefreshDefaults.Indicator(
                modifier = Modifier.align(Alignment.TopCenter),
                isRefreshing = state.isRefreshing,
                state = pullToRefreshState
            )
        }
    ) {
        // The click and action callbacks and the Context are passed through unchanged to the
        // details content.
        ProfileDetailsContent(state, onItemClick, onItemAction, context)
    }
}
