/*
 * Compose pieces for the dashboard: a wrapper that forwards four click callbacks and a text to
 * b_2.a, a navigation bar that shows or hides with animation depending on the route, a section
 * header followed by a divider, and a company-name confirmation form. The form shares two
 * MutableStates with its caller: the typed name and the picked company response. Typing writes the
 * name and clears the pick, which brings the suggestion list back. The list items receive both
 * states. The confirm button reads both states at the moment it is clicked.
 */
package app.banner

import androidx.navigation.NavController
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.form.CompanyNameField
import app.header.HeaderState
import app.icons.confirmButtonIcon
import app.list.CompanyNameList
import app.section.SectionDivider
import app.section.SectionHeader
import theme.ColorToken
import theme.color
import app.ui.typography.TypeScale as TypographyToken
import app.ui.typography.textStyle
import com.bumptech.glide.b_2
import com.bumptech.glide.d_2
import com.lanletra.recruiter.base.enums.RecruiterRoute
import com.lanletra.recruiter.base.enums.UserDashboard
import com.lanletra.recruiter.base.network.CompanyNamesResponse
import gg.w_2
import x.A_2

@Composable
fun DashboardActionsContent(
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit,
    onThirdClick: () -> Unit,
    onFourthClick: () -> Unit,
    text: String,
) {
    b_2.a(onFirstClick, onSecondClick, onThirdClick, onFourthClick, text)
}

@Composable
fun DashboardNavigationBar(
    route: RecruiterRoute,
    navController: NavController,
    onNavigate: (RecruiterRoute) -> Unit,
    items: ArrayList<RecruiterRoute>,
    state: MutableState<*>,
) {
    // Whether the bar is visible is worked out by w_2.t from the current route and an array
    // holding only UserDashboard.
    val visible = w_2.t(route, arrayOf(UserDashboard))
    AnimatedVisibility(
        visible = visible,
        enter = A_2.j(remember { { offset: Int -> offset } }),
        exit = A_2.l(remember { { offset: Int -> offset } })
    ) {
        DashboardNavigation(route, navController, onNavigate, items, state)
    }
}

@Composable
fun SectionHeaderContent(
    onClick: () -> Unit,
    subtitle: String,
    label: String,
    actionText: String,
    state: MutableState<HeaderState>,
) {
    // A null title in the header state is shown as an empty string.
    SectionHeader(state.value.title ?: "", onClick, subtitle, label, actionText)
    SectionDivider()
}

@Composable
fun DashboardContent(
    onConfirm: (String, CompanyNamesResponse?) -> Unit,
    onSelect: (String) -> Unit,
    list: List<String>,
    state: MutableState<String>,
    companyState: MutableState<CompanyNamesResponse?>,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = "Confirm your company name",
                color = color(ColorToken.FOREGROUND),
                style = textStyle(TypographyToken.EMPHASIS_2)
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = "Because you changed your company documents please confirm your company name.",
                color = color(ColorToken.MUTED_FOREGROUND),
                style = textStyle(TypographyToken.CAPTION_2)
            )
            Spacer(Modifier.height(20.dp))

            // Keyed on onSelect, so a new callback from the caller rebuilds this handler. The
            // states are MutableState objects, so their values are read and written at call time.
            val onValueChange = remember(onSelect) {
                { name: String ->
                    state.value = name
                    // Clearing the pick makes the null check below true again, so any edit to the
                    // name reopens the suggestion list.
                    companyState.value = null
                    onSelect(name)
                }
            }
            CompanyNameField(
                Modifier,
                "Please input your company name",
                state.value,
                "Full Name",
                onValueChange,
                6
            )

            if (companyState.value == null) {    // no company picked yet: show the name list
                // The item content is rebuilt only when list changes. companyNameItems gets both
                // states, so picking an item can update them without going through this function.
                CompanyNameList(
                    modifier = Modifier.padding(top = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    content = remember(list) { { companyNameItems(list, state, companyState) } }
                )
            }
        }

        Spacer(Modifier.height(20.dp))
        // The name and company are read when the click happens, not when this lambda is built. A
        // pick made after composition is therefore still sent.
        val onClick = remember(onConfirm) { { onConfirm(state.value, companyState.value) } }
        // The flag passed here is false for an empty name, for example before anything is typed,
        // and true once at least one character is entered.
        d_2.c(
            Modifier,
            44.dp,
            "Confirm",
            null,
            textStyle(TypographyToken.SUBTITLE_3),
            state.value.isNotEmpty(),
            onClick,
            true,
            confirmButtonIcon()
        )
    }
}
