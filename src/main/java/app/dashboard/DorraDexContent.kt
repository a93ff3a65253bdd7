/*
 * Chooses one of three composables from index and passes it the four untyped constructor values
 * after casting them. The three composables are the DorraDexSheet share card (for an
 * ActiveJobsFragment, SolroBexFragment or DashboardActivity owner), a ToggleItem row for a
 * CompanyInfoBottomSheet, and a RecruiterRouteScreen. Callers must pass values whose runtime types
 * match the branch their index selects, because each branch casts with as and a mismatch throws
 * during composition. Each click handler is wrapped in remember, keyed on the objects it captures,
 * so recomposition reuses one handler until those objects change.
 */
package app.dashboard

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.common.SelectionCallback
import app.solrobex.CompanyInfoBottomSheet
import app.home.NavigatorAction
import app.main.ActivityShareAction
import androidx.navigation.NavController as RouteNavigator
import app.route.RecruiterRouteScreen
import app.share.DorraDexSheet
import app.share.ToggleItem
import theme.AccentColor
import theme.ChipBorder
import theme.ChipContentColor
import theme.SecondaryTextColor
import theme.SelectedChipBackground
import theme.SelectedChipBorder
import theme.bodyStyle
import theme.labelStyle
import theme.titleStyle
import com.bumptech.glide.e_2
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowMainAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.SizeMode
import com.lanletra.recruiter.base.entities.Category
import com.lanletra.recruiter.base.enums.Jobs
import com.lanletra.recruiter.base.enums.RecruiterRoute
import com.lanletra.recruiter.data.entities.dashboard.DorraDex
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment

import kotlin.jvm.internal.Ref

/**
 * Compose content for the job-share sheets and related dashboard sections; [index] selects
 * the layout and how the four captured values are read.
 */
class DorraDexContent(
    private val category: Any?,
    private val dorraDex: Any?,
    private val owner: Any?,
    private val callbacks: Any?,
    private val index: Int
) {
    /**
     * The suppression covers the function-type casts in the route branch, which can only be
     * checked against the erased function interface at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content() {
        // Only 0, 2, 3 and 4 have their own branch. The value 1 and any other value fall to the
        // activity branch, so they need a DashboardActivity owner and a DorraDexHandler in
        // callbacks.
        when (index) {
            0 -> {
                // A null or wrongly typed slot makes these casts throw while composing, before the
                // sheet is drawn.
                val share = dorraDex as DorraDex
                val fragment = owner as ActiveJobsFragment
                val callback = callbacks as ShareCallback
                // The image path is built with a string template, so a null imageUrl becomes the
                // text "null". The text fields instead fall back to empty strings through orEmpty.
                DorraDexSheet(
                    imagePath = "${(category as Category).imageUrl}",
                    jobTitle = share.jobTitle.orEmpty(),
                    companyName = share.companyName.orEmpty(),
                    jobAddress = share.jobAddress.orEmpty(),
                    salaryText = share.salaryText.orEmpty(),
                    onShareClick = remember(fragment, callback) { ShareCallback(1, fragment, callback) }
                )
            }
            // Same sheet as index 0, but owner must be a SolroBexFragment.
            2 -> {
                // Unlike index 0, this branch builds the share handler with 7 as its first
                // argument.
                val share = dorraDex as DorraDex
                val fragment = owner as SolroBexFragment
                val callback = callbacks as ShareCallback
                DorraDexSheet(
                    imagePath = "${(category as Category).imageUrl}",
                    jobTitle = share.jobTitle.orEmpty(),
                    companyName = share.companyName.orEmpty(),
                    jobAddress = share.jobAddress.orEmpty(),
                    salaryText = share.salaryText.orEmpty(),
                    onShareClick = remember(fragment, callback) { ShareCallback(7, fragment, callback) }
                )
            }

            3 -> {
                // In this branch category holds the sheet, dorraDex the label text, and owner and
                // callbacks two boolean refs.
                val sheet = category as CompanyInfoBottomSheet
                // The refs' element values are read once per composition. Ref.BooleanRef is not
                // Compose state, so changing them later does not by itself recompose. The
                // selection callback is reused until the sheet instance changes.
                ToggleItem(
                    sheet.hasExtraData,
                    dorraDex as String,
                    (owner as Ref.BooleanRef).element,
                    (callbacks as Ref.BooleanRef).element,
                    remember(sheet) { SelectionCallback(sheet, 3) }
                )
            }

            // The slots are reordered here: category is the route, dorraDex and owner are plain
            // callbacks, and callbacks is the navigator.
            4 -> {
                // The navigator is the only remember key, so a new NavigatorAction is built only
                // when a different controller is passed.
                val navigator = callbacks as RouteNavigator
                RecruiterRouteScreen(
                    category as RecruiterRoute,
                    dorraDex as () -> Unit,
                    owner as () -> Unit,
                    remember(navigator) { NavigatorAction(navigator, 2) }
                )
            }

            else -> {
                // This branch uses the same sheet layout as index 0 but sends clicks through an
                // ActivityShareAction bound to the activity and handler.
                val share = dorraDex as DorraDex
                val activity = owner as DashboardActivity
                val handler = callbacks as DorraDexHandler
                DorraDexSheet(
                    imagePath = "${(category as Category).imageUrl}",
                    jobTitle = share.jobTitle.orEmpty(),
                    companyName = share.companyName.orEmpty(),
                    jobAddress = share.jobAddress.orEmpty(),
                    salaryText = share.salaryText.orEmpty(),
                    onShareClick = remember(activity, handler) { ActivityShareAction(13, activity, handler) }
                )
            }
        }
    }
}
