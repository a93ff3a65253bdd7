/*
 * Content() is one composable that switches on index and reads the four untyped constructor fields
 * differently in each case, casting them to what that case needs, so a field of the wrong type
 * throws ClassCastException during composition. Case 1 lays out a route screen above a section
 * that is shown only while a Boolean state is true. Case 5 builds a scrolling sheet whose two
 * buttons both wrap one city-change function. Case 6 fills a single info line. Case 7 draws one
 * toggle chip per list item, styled from a shared selection state. Case 8 passes all four fields
 * straight to a chip group.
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
import app.border.borderStroke
import app.cards.CardRowContent
import app.city.CityChangeAction
import app.chips.ChipToggleAction
import app.common.ChipLabelContent
import app.common.SelectionCallback
import app.solrobex.CompanyInfoBottomSheet
import app.group.ChipGroupContent
import app.home.NavigatorAction
import app.main.ActivityShareAction
import app.navigation.RouteNavigator
import app.profile.InfoSheetLine
import app.route.RecruiterRouteScreen
import app.share.DorraDexSheet
import app.share.ToggleItem
import app.state.ChipGroupState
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
 * Cases of DorraDexContent that nothing in the app reaches (the dashboard route section, the
 * other-city sheet, the info line, the chip rows and chip group); kept aside, out of the build.
 */
class DorraDexContentLibraryCases(
    private val category: Any?,
    private val dorraDex: Any?,
    private val owner: Any?,
    private val callbacks: Any?,
    private val index: Int
) {
    /**
     * All casts below are unchecked at compile time; a wrong type only shows up at run time, when
     * the case composes.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content() {
        // There is no else branch, so an index other than 1, 5, 6, 7 or 8 composes nothing.
        when (index) {
            // Here category holds the fragment and dorraDex the visibility state. owner and
            // callbacks pass straight through to the animated section.
            1 -> {
                // Throws if category is not a DashboardFragment.
                val fragment = category as DashboardFragment
                // animateContentSize animates the column's height when the section below appears
                // or disappears.
                Column(modifier = Modifier.fillMaxWidth().animateContentSize()) {
                    // Both actions are remembered with fragment as the key, so recomposing with
                    // the same fragment reuses them; a new fragment builds new ones.
                    RecruiterRouteScreen(
                        Jobs,
                        remember(fragment) { DashboardFragmentAction(fragment, 3) },
                        remember(fragment) { DashboardFragmentAction(fragment, 4) }
                    )
                    // Reading visible.value during composition subscribes this Content to the
                    // state, so changing it recomposes the column.
                    val visible = dorraDex as State<Boolean>
                    // The section is composed only while the state is true.
                    if (visible.value) {
                        // Top-level variant, not the ColumnScope one.
                        androidx.compose.animation.AnimatedVisibility(visible = visible.value) {
                            // owner and callbacks reach AnimatedSectionContent kind 0 uncast.
                            AnimatedSectionContent(0, owner, callbacks).Content()
                        }
                    }
                }
            }

            5 -> {
                // dorraDex is the city-change function. Both buttons below wrap this same
                // function, with codes 11 and 12, and each wrapper is remembered per function.
                val onCityChange = dorraDex as Function1<Any?, Unit>
                // verticalScroll lets the sheet scroll when its content is taller than the space
                // it is given.
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    // The image is fixed at 238dp wide; FillWidth scales it to that width and
                    // keeps its aspect ratio.
                    Image(
                        painter = painterResource(2131231581),
                        contentDescription = "Other City",
                        modifier = Modifier.padding(top = 24.dp).width(238.dp)
                            .align(Alignment.CenterHorizontally),
                        contentScale = ContentScale.FillWidth
                    )
                    // category must be a String here; it becomes the format argument of the string
                    // resource.
                    Text(
                        stringResource(2132018364, category as String),
                        modifier = Modifier.padding(16.dp).align(Alignment.CenterHorizontally),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleStyle.copy(color = Color(0xFF1E223C))
                    )
                    // This format argument is a fixed literal and does not come from any of the
                    // fields.
                    Text(
                        stringResource(2132018427, "Kolkata"),
                        modifier = Modifier.padding(top = 12.dp).align(Alignment.CenterHorizontally),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyStyle.copy(color = SecondaryTextColor)
                    )
                    // Code 11 wrapper. It is remembered with onCityChange as the key, so passing a
                    // different function builds a new wrapper.
                    e_2.b(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        text = "(Change City)",
                        height = 22.dp,
                        borderColor = Color.Transparent,
                        contentColor = AccentColor,
                        onClick = remember(onCityChange) { CityChangeAction(onCityChange, 11) }
                    )
                    // A 1dp divider. The padding is applied before the background, so the line is
                    // inset 38dp on each side.
                    Spacer(
                        Modifier.padding(start = 38.dp, top = 24.dp, end = 38.dp)
                            .background(Color(0xFFE9ECF5), RectangleShape)
                            .fillMaxWidth()
                            .height(1.dp)
                    )
                    Text(
                        stringResource(2132017697),
                        modifier = Modifier.padding(top = 36.dp).align(Alignment.CenterHorizontally),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelStyle.copy(color = Color(0xFF1E223C))
                    )
                    // FlowRow wraps the chips onto further lines when a line fills, with 4dp
                    // between lines.
                    FlowRow(
                        modifier = Modifier.fillMaxWidth().animateContentSize()
                            .padding(horizontal = 21.dp, vertical = 22.dp),
                        mainAxisSize = SizeMode.Wrap,
                        mainAxisAlignment = FlowMainAxisAlignment.Start,
                        crossAxisAlignment = FlowCrossAxisAlignment.Center,
                        crossAxisSpacing = 4.dp
                    ) {
                        // owner and callbacks are not cast here; CardRowContent kind 14 receives
                        // them as they are.
                        CardRowContent(14, owner, callbacks).Content()
                    }
                    // Wraps the same onCityChange as the first button, with code 12.
                    e_2.b(
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                            .padding(top = 20.dp, bottom = 44.dp),
                        icon = e_2.z(),
                        text = stringResource(2132018101),
                        backgroundColor = AccentColor,
                        contentColor = Color.White,
                        onClick = remember(onCityChange) { CityChangeAction(onCityChange, 12) },
                        textStyle = MaterialTheme.typography.labelStyle.copy(color = Color.White)
                    )
                }
            }

            // dorraDex may be null, and the template then shows "Working at null". The other three
            // fields must be non-null strings or the cast throws.
            6 -> {
                InfoSheetLine(
                    category as String,
                    "Working at ${dorraDex as String?}",
                    owner as String,
                    callbacks as String
                )
            }

            // category supplies the chip items, dorraDex and owner the two callbacks, and
            // callbacks the selection state.
            7 -> {
                val onSelect = dorraDex as Function1<Any?, Unit>
                val onUnselect = owner as Function1<Any?, Unit>
                // Its value must be a Collection; each chip checks it during composition.
                val selected = callbacks as MutableState<Any?>
                // A non-List throws; an empty list composes no chips.
                for (item in category as List<*>) {
                    // Example: with selected.value = [a] and items [a, b], chip a gets
                    // SelectedChipBorder and SelectedChipBackground, while chip b gets ChipBorder
                    // on white.
                    val contains = (selected.value as Collection<*>).contains(item)
                    // The 14dp corner radius is half of the 28dp height, so each chip is
                    // pill-shaped. Elevation is zeroed both by the shadow modifier and by
                    // ButtonDefaults.
                    Button(
                        onClick = remember(item, onSelect, onUnselect) {
                            // The wrapper is rebuilt only when item, onSelect or onUnselect
                            // changes; selected is not one of the keys.
                            ChipToggleAction(item, onSelect, onUnselect, selected, 10)
                        },
                        modifier = Modifier.padding(0.dp).height(28.dp).shadow(elevation = 0.dp),
                        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                        shape = RoundedCornerShape(14.dp),
                        border = borderStroke(if (contains) SelectedChipBorder else ChipBorder, 1.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = if (contains) SelectedChipBackground else Color.White,
                            contentColor = ChipContentColor
                        ),
                        contentPadding = PaddingValues(horizontal = 14.dp)
                    ) {
                        // The label receives the same contains flag that chose the chip's colors.
                        ChipLabelContent(item, contains).Content()
                    }
                }
            }
            8 -> {
                // All four fields are cast and passed in order; callbacks must be a composable
                // lambda.
                ChipGroupContent(
                    category as ChipGroupState,
                    dorraDex as MutableState<Any?>,
                    owner as Modifier,
                    callbacks as @Composable () -> Unit
                )
            }

        }
    }
}
