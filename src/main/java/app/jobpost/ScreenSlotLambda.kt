/*
 * Draws one of several unrelated slots, chosen by mode, and reads payload, callback and arg
 * through casts that must fit that mode. Mode 0 draws a paged job title row, 1 a dashboard screen,
 * 2 a verification screen, 3 a dashboard screen from a navigation entry, 4 a banner, and any other
 * value a certificate item. A value whose type doesn't fit its mode fails at run time when that
 * slot is drawn.
 */
package app.jobpost

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import androidx.paging.compose.LazyPagingItems
import app.applicant.feedback.StateSetter
import app.company.CallbackAdapter
import app.ui.common.AppColors
import app.dashboard3.TeamJoinFlow
import app.bridge.DashboardScreen
import app.documentverification.CertificateItem
import app.documentverification.DocumentVerificationUiState
import app.documentverification.VerificationScreen
import app.ui.util.UiHelpers
import app.banner2.BannerComposables
import app.banner2.BannerData
import com.lanletra.recruiter.base.entitiesv2.JobTitle
import com.lanletra.recruiter.data.entities.verification.Certificate
import profile.ui.ActionCallbackLambda

// Content shared by several screens; mode picks the slot that is drawn.
class ScreenSlotLambda(private val mode: Int, private val payload: Any?, private val callback: Any?) {
    /**
     * Always selects mode 1; each argument ends up in the field of the same name.
     */
    constructor(callback: (Any) -> Unit, payload: (Any) -> Unit) : this(1, payload, callback)

    @Composable
    operator fun invoke(scope: Any, arg: Any) {
        when (mode) {
            0 -> {
                val index = arg as Int
                val c = payload as LazyPagingItems<JobTitle>
                // A slot that is not yet loaded is null, and that row draws nothing.
                val item = c[index]
                if (item != null) {
                    val recommended = item.isRecommended
                    val titleStr = item.title.toString()
                    val nextIdx = index + 1
                    // Index 0 gives 1, which is odd, so the row is white; index 1 gives 2, so it
                    // is shaded.
                    val color = if (nextIdx % 2 == 0) AppColors.alternateRowColor else Color.White
                    val function = callback as (JobTitle) -> Unit
                    // Keyed on the callback and the item, so a new item or a new callback builds a
                    // fresh click action.
                    val action = remember(function, item) {
                        JobTitleClickAction(0, item, function)
                    }
                    com.bumptech.glide.c_2.f(titleStr, recommended, color, action)
                }
            }
            1 -> {
                val function = callback as (Any) -> Unit
                val action = remember(function) { CallbackAdapter(function, 4) }
                UiHelpers.dashboardScreen(action, payload as (Any) -> Unit)
            }
            2 -> {
                val fn = callback as MutableState<Boolean>
                // Remembered without keys, so a different state passed in a later recomposition
                // still keeps the first StateSetter.
                val handler = remember { StateSetter(fn, 21) }
                VerificationScreen(null, handler, payload as NavController)
            }
            3 -> {
                val entry = arg as NavBackStackEntry
                // Decodes the entry's arguments into a TeamJoinFlow route and passes on its url.
                val flow = entry.toRoute<TeamJoinFlow>()
                DashboardScreen.Content(flow.url, payload as () -> Unit, callback as () -> Unit)
            }
            4 -> {
                val index = arg as Int
                val list = payload as List<BannerData>
                // index must lie within the banner list, or the list access throws.
                BannerComposables.renderBanner(list[index], callback as (Any?) -> Unit)
            }
            else -> {
                val index = arg as Int
                val state = payload as DocumentVerificationUiState
                val doc = state.documents[index]
                // A document counts as selected when it equals the state's selected document.
                val selected = state.selectedDocument == doc
                val function = callback as (Certificate) -> Unit
                val action = remember(function, doc) {
                    ActionCallbackLambda(function, doc, 1)
                }
                CertificateItem(doc, selected, action)
            }
        }
    }
}
