/*
 * Renders one of thirteen numbered composable bodies, picked by caseIndex, from three untyped
 * captured values, and falls back to a state panel for any other number. Most bodies cast the
 * captured values to the types they need, so the constructor arguments must match the chosen case
 * or a cast can fail at runtime. Click handlers are callback objects built inside remember and
 * keyed on the values they read, so recomposition reuses them until a key changes. The two
 * secondary constructors fix the case to 1 and 9. Case 12 delegates to renderFileItem, and case 8
 * is the only body that reads the invoke parameter.
 */
package app.applicant.feedback

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.applicant.attachments.RemoveFileCallback
import app.callbacks.CapturedCallback
import app.chips.ItemChip
import app.chips.ShowMoreChip
import app.company.profile.AccountOptions
import app.company.profile.ProfileHeaderData
import app.components.CardContent
import app.components.ExpandToggleContent
import app.components.SelectionCallback
import app.credits.sheets.JobPlanType
import app.dashboard.cards.CtaCardState
import app.feedback.ForwardingCallback
import app.handlers.IndexedCallback
import app.help.SupportOptions
import app.images.RemoteImage
import app.jobs.filter.TabFilterSection
import app.jobs.filter.cachedFileIcon
import app.jobs.menu.JobMenuCallback
import app.jobs.menu.JobMenuContents
import app.navigation.NavigationCallback
import app.panels.StatePanel
import app.settings.ContextTextCallback
import app.support.ContextCallback
import app.ui.cards.ContentCard
import app.ui.common.AppColors
import theme.AppTypography as ButtonTextStyles
import theme.ColorToken
import app.ui.dividers.OptionDivider
import app.ui.slots.ComposableSlot3
import theme.AppShapes
import app.ui.typography.TypeScale as TypeToken
import app.ui.typography.TypographyTokens
import app.upload.FileUploadState
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.network.JobTabFilterResponse

/**
 * Composable content slot; [caseIndex] selects which of the bodies below is rendered.
 */
@Suppress("UNCHECKED_CAST")
class JobScreenLambda(val capturedC: Any?, val capturedD: Any?, val capturedB: Any?, val caseIndex: Int) :
    ComposableSlot3 {

    /**
     * Builds the case-1 slot. The context lands in capturedC and the two states keep their own
     * names, so case 1 can hand them to CardContent in the order it expects.
     */
    constructor(context: Context, capturedB: MutableState<*>, capturedD: MutableState<*>) :
        this(context, capturedD, capturedB, 1)

    /**
     * Builds the case-9 chip row. capturedD is the list of chips already shown, capturedC is the
     * header whose items form the full set, and capturedB is passed on untouched to the show-more
     * callback.
     */
    constructor(capturedD: SnapshotStateList<*>, capturedC: ProfileHeaderData, capturedB: MutableState<*>) :
        this(capturedC, capturedD, capturedB, 9)

    /**
     * Draws the uploaded-file card for case 12: a tinted file icon, the file name and size on the
     * left, and a close button on the right. Nothing at all is drawn when the upload state holds
     * no file.
     */
    @Composable
    private fun renderFileItem() {
        // The early return leaves the slot empty, so an upload state without a file never shows a
        // blank card.
        val file = (capturedC as FileUploadState).file ?: return
        val name = file.name
        val length = file.length()

        // Modifier order sets the layout. The first 24dp padding sits outside the border as a
        // margin, and the clip comes before the background so the white fill follows the card
        // shape. The last 8dp padding is inner space. Moving the border after the inner padding
        // would draw it 8dp inside the content edge.
        Box(
            modifier = Modifier
                .padding(24.dp)
                .fillMaxWidth()
                .clip(AppShapes.cardShape(AppShapes.shapes))
                .border(1.dp, AppColors.color(ColorToken.BORDER), AppShapes.cardShape(AppShapes.shapes))
                .background(Color.White, RectangleShape)
                .padding(8.dp)
        ) {
            // SpaceBetween pushes the icon-and-text group to the left edge and the close button to
            // the right edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Fixed 44dp muted tile with the 24dp file icon centred in it.
                    Box(
                        modifier = Modifier
                            .size(44.dp)
                            .background(AppColors.color(ColorToken.MUTED), AppShapes.cardShape(AppShapes.shapes)),
                        contentAlignment = Alignment.Center
                    ) {
                        // The file icon is built once and then cached
                        var fileIcon = cachedFileIcon
                        // cachedFileIcon is shared outside this instance. Whichever card renders
                        // first builds the vector, and every later render, from any instance,
                        // reuses it.
                        if (fileIcon == null) {
                            // The 24-unit viewport maps one unit to one dp at the 24dp default
                            // size, so the path coordinates below are in dp.
                            fileIcon = ImageVector.Builder(
                                name = "File",
                                defaultWidth = 24.dp,
                                defaultHeight = 24.dp,
                                viewportWidth = 24f,
                                viewportHeight = 24f
                            )
                                .apply {
                                    // Color(0) has zero alpha, so only strokes draw. The black
                                    // stroke colour does not show, because Icon recolours the
                                    // vector with its tint.
                                    path(
                                        fill = SolidColor(Color(0)),
                                        stroke = SolidColor(Color(0xFF000000)),
                                        strokeLineWidth = 2f,
                                        strokeLineCap = StrokeCap.Round,
                                        strokeLineJoin = StrokeJoin.Round,
                                        strokeLineMiter = 4f
                                    ) {
                                        // Page outline: from (15,2) left to x=6, round corner down
                                        // to x=4, down 16, round to the bottom edge at y=22, right
                                        // 12, round up to x=20, then up to y=7. close() draws the
                                        // diagonal from (20,7) back to (15,2), which cuts off the
                                        // top-right corner.
                                        moveTo(15f, 2f)
                                        horizontalLineTo(6f)
                                        arcToRelative(2f, 2f, 0f, false, false, -2f, 2f)
                                        verticalLineToRelative(16f)
                                        arcToRelative(2f, 2f, 0f, false, false, 2f, 2f)
                                        horizontalLineToRelative(12f)
                                        arcToRelative(2f, 2f, 0f, false, false, 2f, -2f)
                                        verticalLineTo(7f)
                                        close()
                                    }
                                    path(
                                        fill = SolidColor(Color(0)),
                                        stroke = SolidColor(Color(0xFF000000)),
                                        strokeLineWidth = 2f,
                                        strokeLineCap = StrokeCap.Round,
                                        strokeLineJoin = StrokeJoin.Round,
                                        strokeLineMiter = 4f
                                    ) {
                                        // Folded corner: from (14,2) down to y=6, round to (16,8),
                                        // then right to x=20. This meets the diagonal drawn by the
                                        // first path.
                                        moveTo(14f, 2f)
                                        verticalLineToRelative(4f)
                                        arcToRelative(2f, 2f, 0f, false, false, 2f, 2f)
                                        horizontalLineToRelative(4f)
                                    }
                                }
                                .build()
                            // Stored so that later renders skip the builder.
                            cachedFileIcon = fileIcon
                        }
                        // The file name doubles as the accessibility description, so screen
                        // readers announce which file the icon belongs to.
                        Icon(
                            imageVector = fileIcon,
                            contentDescription = name,
                            modifier = Modifier.size(24.dp),
                            tint = AppColors.color(ColorToken.PRIMARY)
                        )
                    }

                    Column {
                        val nameStyle = TypographyTokens.style(TypeToken.SUBTITLE_4)
                        Text(
                            text = name,
                            color = AppColors.color(ColorToken.FOREGROUND),
                            overflow = TextOverflow.Ellipsis,
                            style = nameStyle
                        )
                        // With an integer length this truncates rather than rounds. 1536 bytes
                        // shows "1 KB", and any file under 1024 bytes shows "0 KB".
                        val sizeText = "${length / 1024} KB"
                        val sizeStyle = TypographyTokens.style(TypeToken.CAPTION_2)
                        Text(
                            text = sizeText,
                            color = AppColors.color(ColorToken.MUTED_FOREGROUND),
                            style = sizeStyle
                        )
                    }
                }

                // capturedD must be a no-argument function. The callback is remembered only on
                // onRemove, so a change to capturedB alone reuses the old callback.
                val onRemove = capturedD as () -> Unit
                val onRemoveClick = remember(onRemove) { RemoveFileCallback(onRemove, capturedB, 11) }
                // The button is shrunk to 24dp, below the usual touch size, so it fits the row
                // height.
                IconButton(onClick = onRemoveClick, modifier = Modifier.size(24.dp)) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                    )
                }
            }
        }
    }

    @Composable
    override fun invoke(p1: Any?) {
        // Any caseIndex outside 0 to 12, including negatives, falls to the else branch.
        when (caseIndex) {
            // Submit button with a 14dp gap above it. Its callback is keyed only on capturedC, so
            // a new capturedD or capturedB alone keeps the earlier callback.
            0 -> {
                val buttonStyle = ButtonTextStyles.label(androidx.compose.material.MaterialTheme.typography)
                val onClick = remember(capturedC) { CapturedCallback(capturedC, capturedD, capturedB, 1) }
                com.bumptech.glide.e_2.b(
                    modifier = Modifier.padding(top = 14.dp),
                    text = "Submit",
                    containerColor = AppColors.brandPrimary,
                    contentColor = Color.White,
                    onClick = onClick,
                    textStyle = buttonStyle
                )
            }

            // Wraps CardContent in a remembered composable lambda that holds the context and both
            // states. The card fills the width inside 18dp of padding.
            1 -> {
                val context = capturedC as Context
                ContentCard(
                    modifier = Modifier.fillMaxWidth().padding(18.dp),
                    content = rememberComposableLambda(
                        631090166,
                        true,
                        CardContent(context, capturedB, capturedD, 4)
                    )
                )
            }

            // Centred restricted-job-title notice: a warning image, a title, an explanation and a
            // "Got It" button, with 36dp of extra space at the bottom.
            2 -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(24.dp)
                        .padding(bottom = 36.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_warning),
                        contentDescription = "Image"
                    )
                    // The 20dp top padding separates the title from the image above it.
                    Text(
                        text = "Restricted job title",
                        modifier = Modifier.padding(top = 20.dp),
                        textAlign = TextAlign.Center,
                        style = TypographyTokens.titleStyle(MaterialTheme.typography)
                            .copy(color = AppColors.titleText)
                    )
                    // The horizontal padding is added on top of the column's 24dp, so the long
                    // sentence wraps into a narrower block than the title.
                    Text(
                        text = "This job title is restricted and will not be made live on the platform",
                        modifier = Modifier
                            .padding(top = 8.dp, bottom = 32.dp)
                            .padding(horizontal = 20.dp),
                        textAlign = TextAlign.Center,
                        style = TypographyTokens.bodyStyle(MaterialTheme.typography)
                            .copy(color = AppColors.bodyText)
                    )
                    val shape = RoundedCornerShape(6.dp)
                    // Keyed on all three captured values, so a change to any of them builds a
                    // fresh callback.
                    val onGotIt = remember(capturedC, capturedD, capturedB) {
                        CapturedCallback(capturedC, capturedD, capturedB, 2)
                    }
                    com.bumptech.glide.c_2.a(
                        text = "Got It",
                        onClick = onGotIt,
                        shape = shape
                    )
                }
            }

            // Single menu item whose label comes from JobMenuContents. Its click callback is keyed
            // on capturedC and capturedD only.
            3 -> {
                val modifier = Modifier.clip(RoundedCornerShape(6.dp))
                val onClick = remember(capturedC, capturedD) { JobMenuCallback(capturedC, capturedD, capturedB, 0) }
                DropdownMenuItem(
                    text = JobMenuContents.itemLabel,
                    onClick = onClick,
                    modifier = modifier
                )
            }

            // Filter section for one job tab. capturedC maps tab ids to their chosen options,
            // capturedD is the tab's response, and capturedB is handed to two of the callbacks.
            4 -> {
                // Local expand flag, remembered at this position in the composition. It starts
                // collapsed and resets if the section leaves the composition.
                val visible = remember { mutableStateOf(false) }
                val response = capturedD as JobTabFilterResponse
                val tabs = capturedC as SnapshotStateMap<String, List<Any?>>
                // A tab with no entry in the map counts as having nothing selected, not as an
                // error.
                val list = tabs[response.tabId]
                val list1 = list ?: emptyList()
                val booleanValue = visible.value
                val options = response.options
                // When collapsed, at most five options show. With 8 options, collapsed gives 5 and
                // expanded gives 8. With 3 options, both states give 3. Null options give an empty
                // list either way.
                val list2 = if (booleanValue) {
                    options ?: emptyList()
                } else {
                    (options ?: emptyList()).take(5)
                }
                // Both callbacks receive the same tabs map, so their changes to it are what the
                // section later reads back as list1.
                val function1 = remember(response, capturedB) { SelectionCallback(tabs, response, capturedB, 12) }
                val function2 = remember(response, capturedB) { CapturedCallback(tabs, response, capturedB, 6) }
                // These two callbacks take no captured values and are remembered once for the life
                // of this position.
                val function3 = remember { IndexedCallback(27) }
                val function4 = remember { IndexedCallback(28) }
                // The toggle content is given the same visible state, so a tap there flips list2
                // between five and all options on the next recomposition.
                val content = rememberComposableLambda(469469601, true, ExpandToggleContent(13, response, visible))

                TabFilterSection(
                    response.tabLabel,
                    list2,
                    list1,
                    function1,
                    function2,
                    function3,
                    function4,
                    content
                )
            }

            // Three option rows with dividers only between them. Each capture must be a
            // no-argument function, and only the log-out row overrides the text colour and passes
            // selected = false.
            5 -> {
                com.bumptech.glide.b_2.j(
                    text = "FAQ",
                    icon = R.drawable.ic_candidate_error_,
                    onClick = capturedC as () -> Unit
                )
                OptionDivider(0)
                com.bumptech.glide.b_2.j(
                    text = "Help Centre",
                    icon = R.drawable.ic_like,
                    onClick = capturedD as () -> Unit
                )
                OptionDivider(0)
                com.bumptech.glide.b_2.j(
                    text = "Log-out",
                    textColor = AppColors.logoutRed,
                    icon = R.drawable.ic_remove_filter,
                    selected = false,
                    onClick = capturedB as () -> Unit
                )
            }

            // Support options built from one context. capturedD and capturedB must be strings, and
            // each is paired with the context in its own callback, distinguished by the leading 0
            // or 1.
            6 -> {
                val context = capturedC as Context
                val onRate = remember(context) { ContextCallback(context, 3) }
                val supportText = capturedD as String
                // Keyed on both context and text, so a new text rebuilds the callback even when
                // the context is unchanged.
                val onContactSupport = remember(context, supportText) { ContextTextCallback(0, context, supportText) }
                val shareText = capturedB as String
                val onShare = remember(context, shareText) { ContextTextCallback(1, context, shareText) }
                SupportOptions(onRate, onContactSupport, onShare)
            }

            // Account options. FAQ, privacy policy and terms all share the untyped navigator and
            // differ only by the number given to NavigationCallback. Contact support forwards
            // capturedD, and the last action calls capturedB directly.
            7 -> {
                val navigator = capturedC
                val onFaqClick = remember(navigator) { NavigationCallback(navigator, 3) }
                val onContactSupportClick = remember(capturedD) { ForwardingCallback(capturedD, 22) }
                val onPrivacyPolicyClick = remember(navigator) { NavigationCallback(navigator, 4) }
                val onTermsClick = remember(navigator) { NavigationCallback(navigator, 5) }
                AccountOptions(
                    onFaqClick,
                    onContactSupportClick,
                    onPrivacyPolicyClick,
                    onTermsClick,
                    capturedB as () -> Unit
                )
            }

            // Decoration around a text field. p1 is the field's inner text content, capturedC an
            // optional error text, capturedD the current value, and capturedB the placeholder.
            8 -> {
                val innerTextField = p1 as @Composable () -> Unit
                // Any non-null error, even an empty one, switches the border to the destructive
                // colour.
                val borderColor = AppColors.color(
                    if ((capturedC as String?) != null) ColorToken.DESTRUCTIVE else ColorToken.BORDER
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(AppShapes.fieldShape(AppShapes.shapes))
                        .border(1.dp, borderColor, AppShapes.fieldShape(AppShapes.shapes))
                        .background(AppColors.color(ColorToken.WHITE), RectangleShape)
                        .padding(12.dp)
                ) {
                    // The placeholder shows only while the value is empty, and it vanishes on the
                    // first typed character.
                    if ((capturedD as String).isEmpty()) {
                        val style = TypographyTokens.style(TypeToken.BODY_2)
                        val color = AppColors.color(ColorToken.MUTED_FOREGROUND)
                        Text(
                            text = capturedB as String,
                            color = color,
                            style = style
                        )
                    }
                    // Called after the placeholder so the text draws over it. A decoration box
                    // must call the inner field exactly once, and skipping this call would leave
                    // no editable text.
                    innerTextField()
                }
            }

            // Chip row: one chip per shown item, then a show-more chip when some items are still
            // hidden.
            9 -> {
                val shown = capturedD as SnapshotStateList<String>
                for (item in shown.listIterator()) {
                    ItemChip(item)
                }
                val header = capturedC as ProfileHeaderData
                val allItems = header.items
                // The show-more chip appears only when the header has more than four items and not
                // all of them are shown. With 6 items and 4 shown it appears, with 6 shown it does
                // not, and with 3 items it never appears.
                if (allItems.size > 4 && shown.size < allItems.size) {
                    val expanded = capturedB
                    // Gets the shown list itself, so the callback can add to it and the loop above
                    // recomposes with more chips.
                    val onShowMore = remember(expanded, header) { CapturedCallback(shown, header, expanded, 9) }
                    ShowMoreChip(onShowMore)
                }
            }

            // Plan benefit checklist. JOB_BOOST gets two fixed lines. Every other plan lists the
            // strings in capturedD, plus a validity line for most plans.
            10 -> {
                val plan = capturedC as JobPlanType
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .offset(y = (-12).dp)
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 2.dp)
                ) {
                    if (plan == JobPlanType.JOB_BOOST) {
                        Column {
                            Row(
                                modifier = Modifier.padding(top = 5.dp),
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_check_circle),
                                    contentDescription = "Checked",
                                    tint = AppColors.checkTint
                                )
                                Text(
                                    text = "Boosted job visibility for 24 hours",
                                    style = TypographyTokens.smallBodyStyle(MaterialTheme.typography)
                                        .copy(color = AppColors.checklistText)
                                )
                            }
                            Row(
                                modifier = Modifier.padding(top = 5.dp),
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_check_circle),
                                    contentDescription = "Checked",
                                    tint = AppColors.checkTint
                                )
                                Text(
                                    text = "High number of direct applies",
                                    style = TypographyTokens.smallBodyStyle(MaterialTheme.typography)
                                        .copy(color = AppColors.checklistText)
                                )
                            }
                        }
                    } else {
                        // capturedD must be an ArrayList of strings for non-boost plans. Any other
                        // element type fails the cast on that element.
                        val items = capturedD as ArrayList<*>
                        items.forEachIndexed { _, o3 ->
                            val s = o3 as String
                            Row(
                                modifier = Modifier.padding(top = 5.dp),
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_check_circle),
                                    contentDescription = "Checked",
                                    tint = AppColors.checkTint
                                )
                                Text(
                                    text = s,
                                    style = TypographyTokens.smallBodyStyle(MaterialTheme.typography)
                                        .copy(color = AppColors.checklistText)
                                )
                            }
                        }

                        // PREMIUM_POST and DDX get no validity line. All other non-boost plans
                        // append capturedB, which must be a string, to the fixed sentence.
                        if (plan !in arrayOf(JobPlanType.PREMIUM_POST, JobPlanType.DDX)) {
                            // This row has no vertical centring, so the icon aligns to the top and
                            // the 3dp padding lines it up with the first line of text when the
                            // sentence wraps.
                            Row(
                                modifier = Modifier.padding(top = 5.dp),
                                horizontalArrangement = Arrangement.spacedBy(4.dp)
                            ) {
                                Icon(
                                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_check_circle),
                                    contentDescription = "Checked",
                                    modifier = Modifier.padding(top = 3.dp),
                                    tint = AppColors.checkTint
                                )
                                Text(
                                    text = "Job validity will be extended till " + (capturedB as String),
                                    style = TypographyTokens.smallBodyStyle(MaterialTheme.typography)
                                        .copy(color = AppColors.checklistText)
                                )
                            }
                        }
                    }
                }
            }

            // Button content: a 14dp remote icon loaded from the capturedC URL string, a small
            // gap, then the label from the card state's call to action.
            11 -> {
                RemoteImage(
                    capturedC as String,
                    "button Icon",
                    Modifier.size(14.dp, 14.dp)
                )
                // The spacer has no size of its own, so its 2dp start padding is the whole gap.
                Spacer(modifier = Modifier.padding(start = 2.dp))

                val cta = (capturedD as CtaCardState).data.cta
                val s = (cta?.label).toString()
                val buttonStyle = TypographyTokens.buttonStyles(MaterialTheme.typography).third
                // Only the exact style "primaryInverted" gives brand-coloured text. Null or any
                // other value gives white.
                val color = if ((capturedB as String?) == "primaryInverted") {
                    AppColors.brandPrimary
                } else {
                    Color.White
                }
                Text(text = s, color = color, style = buttonStyle)
            }

            // Needs capturedC as a FileUploadState and capturedD as the remove function.
            12 -> renderFileItem()

            else -> {
                // Fallback panel for every other case. capturedC must be a MutableStateFlow, and
                // capturedD and capturedB must be no-argument functions used as the panel's two
                // actions.
                val onSecondary = capturedB as () -> Unit
                StatePanel(
                    capturedC as kotlinx.coroutines.flow.MutableStateFlow<*>,
                    capturedD as () -> Unit,
                    onSecondary
                )
            }
        }
    }
}
