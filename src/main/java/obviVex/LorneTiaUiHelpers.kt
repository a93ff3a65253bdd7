/*
 * Draws Compose pieces for candidate and credit screens (a low-credit banner, an empty contacted
 * state, a job-boost sheet, a sub-tab dropdown and an upsell card) and adds three non-UI helpers.
 * The composables keep no state of their own except the dropdown's open flag. Every tap is
 * reported back through lambdas the caller passes in, so the caller decides what happens next.
 * getEventDatabase and ensureSingletonInstance lazily create shared instances under a class lock,
 * and openUrlInCustomTab finds a browser and launches a URL, trying Chrome first and then falling
 * back.
 */
package obviVex

import androidx.browser.customtabs.CustomTabColorSchemeParams
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import androidx.annotation.ColorInt
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon as Material3Icon
import androidx.compose.material3.MaterialTheme as Material3Theme
import androidx.compose.material3.Text as Material3Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.lanletra.eventlog.db.EventDatabase
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata
import com.lanletra.recruiter.data.entities.responsemanager.SubTab
import com.moengage.inapp.MoEInAppHelper as AppSingleton
import app.ui.common.AppColors
import theme.bannerStyle
import app.ui.typography.TypeScale as TextToken
import theme.bodyStyle
import theme.captionStyle
import theme.cornerShape
import theme.defaultShapes
import theme.labelStyle
import app.ui.typography.styleFor
import app.ui.typography.styleForToken
import theme.titleStyle
import androidx.core.content.ContextCompat
import androidx.compose.material.icons.filled.KeyboardArrowDown
/**
 * Holds no fields, so each member can be called directly on the object from any screen.
 */
object LorneTiaUiHelpers {
    /**
     * Renders a full-width warning strip. A tap anywhere on the strip or on its button calls
     * onZeroCredits, while the close icon calls onNeedCredits.
     */
    @Composable
    fun showLowCreditBanner(
        subtitle: String? = null,
        actionText: String? = null,
        iconRes: Int? = 0,
        onNeedCredits: () -> Unit,
        onZeroCredits: () -> Unit
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.warningSurface, RectangleShape)
                .clickable { onZeroCredits() }
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Material3Icon(
                    painter = painterResource(2131231493),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 2.dp),
                    tint = AppColors.warningContent
                )
                // A null subtitle falls back to the built-in low-balance sentence, drawn in the
                // banner style recoloured to the warning content colour.
                Material3Text(
                    text = subtitle ?: "Your credit balance is running low",
                    modifier = Modifier.padding(start = 4.dp),
                    style = Material3Theme.typography.bannerStyle().copy(color = AppColors.warningContent)
                )
                // This spacer and the one after the button share the leftover width equally, so
                // the button sits centred between the text and the close icon.
                Spacer(Modifier.weight(1f))
                Button(
                    onClick = { onZeroCredits() },
                    modifier = Modifier.height(32.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppColors.buttonPrimary,
                        contentColor = Color(y0.q_2.e.toULong()),
                        disabledContainerColor = AppColors.buttonDisabled
                    ),
                    contentPadding = PaddingValues(start = 6.dp, top = 4.dp, end = 6.dp, bottom = 4.dp)
                ) {
                    // A null actionText shows an empty label; the button still keeps its 32dp
                    // height.
                    Material3Text(text = actionText.orEmpty())
                }
                Spacer(Modifier.weight(1f))
                // The icon's own clickable takes taps on the icon, so those reach onNeedCredits
                // and not the strip's onZeroCredits handler.
                Material3Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 2.dp)
                        .clickable { onNeedCredits() }
                )
            }
        }
    }

    /**
     * Shows the empty state for the contacted list: an illustration and a heading, plus a line
     * reporting how many recommendations were unlocked, shown only when boostCount is above zero.
     */
    @Composable
    fun showContactedEmptyState(boostCount: Int) {
        val view = LocalView.current
        // The image request's size is in pixels, so 90dp is converted through the current density
        // first. At density 3.0 this gives 270 px, and toInt drops any fraction.
        val imageSizePx = with(LocalDensity.current) { 90.dp.toPx() }.toInt()
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (!view.isInEditMode) {
                // Requesting the drawable at the exact 90dp square lets the loader decode it at
                // display size rather than at its full size.
                val request = ImageRequest.Builder(LocalContext.current)
                    .data(2131231414)
                    .size(imageSizePx, imageSizePx)
                    .build()
                AsyncImage(model = request, contentDescription = "cmp_contacted")
            } else {
                // Layout preview cannot load images through the image loader
                Image(painter = painterResource(2131231414), contentDescription = "cmp_contacted")
            }
            Text(
                text = buildAnnotatedString {
                    // The heading's "emphasis-4" style is pushed as a span, so it applies only
                    // inside this annotated text.
                    pushStyle(styleForToken("emphasis-4").toSpanStyle())
                    append("No new candidates")
                },
                modifier = Modifier.padding(top = 16.dp),
                textAlign = TextAlign.Center
            )
            // With a count of zero or below, the explanatory line is left out entirely, leaving
            // just the image and heading.
            if (boostCount > 0) {
                Text(
                    text = buildAnnotatedString {
                        // Spans nest here. This muted body style covers the whole sentence, the
                        // emphasis style pushed next covers only the count, and pop() returns to
                        // the muted body style for the tail. For boostCount 5 the text reads "Till
                        // now you've unlocked 5 recommendations, they're now moved to the
                        // 'Contacted' tab." with only "5 recommendations, " emphasised.
                        pushStyle(
                            styleFor(TextToken.BODY_2)
                                .copy(color = AppColors.colorForToken("muted-foreground"))
                                .toSpanStyle()
                        )
                        append("Till now you\u2019ve unlocked ")
                        pushStyle(
                            styleForToken("emphasis-4")
                                .copy(color = AppColors.colorForToken("muted-foreground"))
                                .toSpanStyle()
                        )
                        append("$boostCount recommendations, ")
                        pop()
                        append("they\u2019re now moved to the \u2018Contacted\u2019 tab.")
                    },
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .padding(horizontal = 22.dp),
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    /**
     * Builds the job-boost sheet body from top to bottom: a close control, the boost icon, title
     * and description, a card with the boost's price and benefits, the number of boosts available,
     * and a call to action. actionText labels the card, iconRes supplies the benefit lines, and
     * counter is the number shown after the zap icon.
     */
    @Composable
    fun showBoostSheet(
        boostMetadata: ArrayList<JobSkuMetadata>,
        onBoostSelected: () -> Unit,
        onDismiss: () -> Unit,
        counter: Int,
        title: String,
        description: String,
        actionText: String = "Job boost",
        iconRes: List<String> = listOf("Boosted job visibility for 24 hours", "High number of direct applies"),
    ) {
        // Only the first entry whose productType is "JOB_MINI_PLAN" is used. If none matches, the
        // price row in the card is simply not drawn.
        val boostMiniPlanMetadata = boostMetadata.firstOrNull { boost -> boost.productType == "JOB_MINI_PLAN" }
        val boostIcon = painterResource(R.drawable.ic_mini_boost)
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Modifier order matters here. clickable comes before padding, so the whole 48dp
            // square is tappable while the image is drawn inside the 14dp inset, a 20dp area. The
            // offset shifts it 16dp right and 16dp up against the column's own 16dp padding, and
            // align(End) pins it to the right edge.
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = "Close Sheet",
                modifier = Modifier
                    .offset(16.dp, (-16).dp)
                    .size(48.dp)
                    .clickable(onClick = onDismiss)
                    .padding(14.dp)
                    .align(Alignment.End)
            )
            Image(painter = boostIcon, contentDescription = "Boost Job")
            Spacer(Modifier.height(16.dp))
            Text(text = title, style = MaterialTheme.typography.titleStyle())
            Spacer(Modifier.height(8.dp))
            Text(
                text = description,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyStyle()
            )
            Spacer(Modifier.height(16.dp))
            Column(
                modifier = Modifier
                    .background(Color(y0.q_2.j.toULong()), RoundedCornerShape(8.dp))
                    .border(1.dp, AppColors.divider, RoundedCornerShape(8.dp))
                    .padding(vertical = 12.dp)
            ) {
                // SpaceBetween pushes the label-and-"free" badge group to the left edge of the
                // card's top row and the price group to the right edge.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .padding(bottom = 12.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = actionText,
                            color = Color(y0.q_2.b.toULong()),
                            style = MaterialTheme.typography.labelStyle()
                        )
                        Box(
                            modifier = Modifier
                                .background(Color(0xFFFAF5FF), RoundedCornerShape(8.dp))
                                .padding(horizontal = 8.dp, vertical = 4.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = "free",
                                color = AppColors.accent,
                                style = MaterialTheme.typography.labelStyle()
                            )
                        }
                    }
                    if (boostMiniPlanMetadata != null) {
                        // A null credit count counts as zero in the discounted price below. The
                        // discount is worked out in integer maths. With 50 credits and 20 percent,
                        // 20*50/100 = 10 and 50-10 = 40 is shown. 33 percent of 10 gives 330/100 =
                        // 3, so 7 is shown. A discount above 100 percent, say 150 on 10 credits,
                        // gives -5, which Math.abs turns into 5.
                        val credits = boostMiniPlanMetadata.credits ?: 0
                        // Credits left to pay once the discount percentage is applied
                        val discountedCredits = Math.abs(
                            credits - (boostMiniPlanMetadata.discountPercentage ?: 0) * credits / 100
                        )
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(R.drawable.ic_coins),
                                contentDescription = "Coins",
                                modifier = Modifier.size(20.dp)
                            )
                            Text(
                                text = discountedCredits.toString(),
                                style = MaterialTheme.typography.labelStyle().copy(color = AppColors.textPrimary)
                            )
                            // The undiscounted credit count is printed struck through beside the
                            // discounted figure, so the saving is visible.
                            Text(
                                text = boostMiniPlanMetadata.credits.toString(),
                                textDecoration = TextDecoration.LineThrough,
                                style = MaterialTheme.typography.captionStyle().copy(color = AppColors.textMuted)
                            )
                        }
                    }
                }
                // A 1dp-high, full-width spacer with a background serves as the divider between
                // the price row and the benefits list.
                Spacer(
                    Modifier
                        .background(AppColors.divider, RectangleShape)
                        .height(1.dp)
                        .fillMaxWidth()
                )
                Spacer(Modifier.height(8.dp))
                Column(
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .fillMaxWidth()
                ) {
                    Text(
                        text = "Enjoy these benefits",
                        style = MaterialTheme.typography.labelStyle().copy(color = AppColors.textSecondary)
                    )
                    Spacer(Modifier.height(4.dp))
                    // Each string in iconRes becomes one row with a green check. An empty list
                    // leaves only the "Enjoy these benefits" heading.
                    iconRes.forEach { benefit ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                imageVector = Icons.Filled.Check,
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                tint = Color.Green
                            )
                            Spacer(Modifier.width(4.dp))
                            Text(
                                text = benefit,
                                style = MaterialTheme.typography.captionStyle().copy(color = AppColors.warningContent)
                            )
                        }
                    }
                }
            }
            // counter is printed as given, after the zap icon, with no special case for zero or
            // negative values.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
                    .padding(horizontal = 24.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Available boosts:",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyStyle().copy(color = AppColors.textSecondary)
                )
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_mini_boost_zap),
                    contentDescription = "Zap icon",
                    modifier = Modifier,
                    tint = AppColors.textSecondary
                )
                Text(
                    text = counter.toString(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyStyle().copy(color = AppColors.textSecondary)
                )
            }
            Spacer(Modifier.height(20.dp))
            // The sheet never calls onBoostSelected itself. It is handed to this call together
            // with the boost_now label, the full-width modifier and RoundedCornerShape(6.dp).
            com.bumptech.glide.e_2.b(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                null,
                null,
                stringResource(R.string.boost_now),
                40,
                0L,
                AppColors.boostButton,
                y0.q_2.e,
                0.0f,
                0.0f,
                null,
                false,
                onBoostSelected,
                null,
                false,
                RoundedCornerShape(6.dp)
            )
        }
    }

    /**
     * Renders a bordered chip showing the selected sub-tab, which opens a dropdown of
     * availabeApplicationStatuses when tapped. Picking an entry reports it through
     * onOptionSelected and closes the menu. The chip's label comes only from selectedTab, so the
     * caller must pass the new selection back in for the label to change.
     */
    @Composable
    fun showSubTabSelector(
        selectedTab: SubTab,
        availabeApplicationStatuses: List<SubTab>,
        onOptionSelected: (SubTab) -> Unit,
        withAutoSelectionMessage: Boolean = true,
    ) {
        // The count is added in parentheses only when it is non-null and above zero. A label
        // "Shortlisted" with count 3 gives "Shortlisted (3)", while count 0 or null gives
        // "Shortlisted " with the trailing space still there.
        val selectedLabel = selectedTab.label + " " + (if (selectedTab.count?.takeIf { it > 0 } != null) "(${selectedTab.count})" else "")
        // remember keeps the open flag across recompositions; it starts closed each time this
        // composable enters the composition.
        var expanded by remember { mutableStateOf(false) }
        // clip comes after background and border but before clickable, so the press ripple stays
        // inside the rounded corners.
        Column(
            modifier = Modifier
                .background(AppColors.surfaceDefault, defaultShapes.cornerShape())
                .border(1.dp, AppColors.borderDefault, defaultShapes.cornerShape())
                .clip(defaultShapes.cornerShape())
                .clickable(enabled = true) { expanded = true }
        ) {
            Row(
                modifier = Modifier
                    .border(1.dp, AppColors.borderDefault, defaultShapes.cornerShape())
                    .padding(horizontal = 8.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = selectedLabel,
                    modifier = Modifier.padding(end = 4.dp),
                    style = styleFor(TextToken.BODY_2)
                )
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowDown,
                    contentDescription = "Expand",
                    modifier = Modifier.size(16.dp),
                    tint = AppColors.iconMuted
                )
            }
            // The menu's visibility is driven only by expanded: tapping the chip sets it, and a
            // tap outside the menu or a selection clears it.
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier.padding(vertical = 4.dp)
            ) {
                // Items appear in list order. An option with a null label shows as an empty row
                // that can still be selected.
                availabeApplicationStatuses.forEach { option ->
                    DropdownMenuItem(onClick = {
                        onOptionSelected(option)
                        expanded = false
                    }) {
                        Text(text = option.label.orEmpty())
                    }
                }
            }
        }
    }


    /**
     * Returns the process-wide event database, building it on first use with double-checked
     * locking. The outer null check skips the lock once the instance exists. The inner check stops
     * two threads that both passed the outer check from each building a database. Building from
     * applicationContext means the stored instance does not hold on to the passed-in context,
     * which may be a short-lived Activity.
     */
    public fun getEventDatabase(context: Context): EventDatabase {
        if (EventDatabase.instance == null) {
            synchronized(EventDatabase::class.java) {
                if (EventDatabase.instance == null) {
                    val applicationContext = context.applicationContext
                    // The database file is named "jh_eventlog_db"; changing this name would point
                    // the app at a different, empty file.
                    EventDatabase.instance = androidx.room.Room.databaseBuilder(
                        applicationContext, EventDatabase::class.java, "jh_eventlog_db"
                    ).build()
                }
            }
        }
        return EventDatabase.instance!!
    }

    /**
     * Makes sure AppSingleton.instance is set, creating it with AppSingleton(0) only if nothing
     * exists yet. The unlocked check avoids taking the lock on later calls. The elvis inside the
     * lock keeps any instance another thread created in the meantime.
     */
    fun ensureSingletonInstance() {
        if (AppSingleton.instance == null) {
            synchronized(AppSingleton::class.java) {
                AppSingleton.instance = AppSingleton.instance ?: AppSingleton(0)
            }
        }
    }

    /**
     * Opens url in a Custom Tab, preferring Chrome. It first lists the activities that handle a
     * browsable http link and keeps those whose package also offers the Custom Tabs service. If
     * launching in Chrome throws ActivityNotFoundException, the first such package is used
     * instead. If there is none, a plain ACTION_VIEW intent is tried and any failure is ignored.
     */
    fun openUrlInCustomTab(context: Context, url: String?) {
        // The probe URI carries only the http scheme, so the query matches handlers of generic
        // http links, which are the installed browsers.
        val i = Intent()
            .setAction(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.fromParts("http", "", null))
        val activityList: List<ResolveInfo> = context.packageManager
            .queryIntentActivities(i, 0)

        // Keep only browsers that provide the Custom Tabs service
        val customTabActivities: MutableList<ResolveInfo> = ArrayList()
        for (info in activityList) {
            val serviceIntent = Intent()
            serviceIntent.action =
                CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
            serviceIntent.setPackage(info.activityInfo.packageName)
            // A package counts only if it resolves the Custom Tabs connection action; browsers
            // without it are left out of the fallback list.
            if (context.packageManager.resolveService(serviceIntent, 0) != null) {
                customTabActivities.add(info)
            }
        }

        // Set build options for Custom Tabs intent
        val intentBuilder: CustomTabsIntent.Builder = CustomTabsIntent.Builder()

        // OR-ing with -0x1000000 sets every bit of the top byte, so the toolbar colour is fully
        // opaque whatever alpha primary_color has.
        @ColorInt val color = -0x1000000 or ContextCompat.getColor(context, R.color.primary_color)


        val defaultColors: Bundle = Bundle()

        // set toolbar color
        defaultColors.putInt(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, color)
        // The colour goes into the bundle and comes back out unchanged before becoming the default
        // toolbar colour.
        intentBuilder.setDefaultColorSchemeParams(CustomTabColorSchemeParams.Builder().setToolbarColor(defaultColors.getInt(CustomTabsIntent.EXTRA_TOOLBAR_COLOR)).build())


        // show the page title in the toolbar
        intentBuilder.setShowTitle(true)

        val customTabsIntent: CustomTabsIntent = intentBuilder.build()
        // The start-animation bundle is passed as launch options to each Custom Tab start below.
        val bundle: Bundle? = customTabsIntent.startAnimationBundle
        val chromeIntent: Intent = customTabsIntent.intent
        // Pinning the package makes the launch throw ActivityNotFoundException when Chrome cannot
        // take the intent, which sends control to the fallback branch.
        chromeIntent.setPackage("com.android.chrome")
        try {
            // A null url skips the launch silently, and no fallback runs because nothing was
            // thrown.
            if (url != null) {
                chromeIntent.setData(Uri.parse(url))
                ContextCompat.startActivity(context, chromeIntent, bundle)
            }
        } catch (ex: ActivityNotFoundException) {
            if (customTabActivities.isNotEmpty()) {
                // The same Custom Tabs intent is reused, only retargeted at the first listed
                // package, so the toolbar colour and title settings carry over.
                chromeIntent.setPackage(customTabActivities[0].activityInfo.packageName)
                if (url != null && Uri.parse(url) != null) {
                    chromeIntent.setData(Uri.parse(url))
                    ContextCompat.startActivity(context, chromeIntent, bundle)
                }
            }
            else {
                try {
                    // With no Custom Tabs browser available, the URL goes to whatever app handles
                    // ACTION_VIEW. Any exception here is caught and dropped, so the call can end
                    // with nothing opened.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()))
                    context.startActivity(intent)
                }
                catch (e: Exception){

                }
            }

        }
    }

    /**
     * The upsell card under the candidate manager's tabs: a line of text and a call to action, with
     * an optional primary button and a close icon.
     */
    @Composable
    fun UpsellCard(
        subtitleText: String,
        ctaText: String,
        primaryButtonText: String?,
        onCloseClicked: () -> Unit,
        onCtaClicked: () -> Unit,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFFFF4E5), RoundedCornerShape(8.dp))
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The weighted Column takes all the width left after the optional button and the close
            // glyph, so a long subtitle wraps instead of pushing those controls off the card.
            Column(modifier = Modifier.weight(1f)) {
                Material3Text(text = subtitleText, style = Material3Theme.typography.bodyMedium)
                Material3Text(
                    text = ctaText,
                    style = Material3Theme.typography.labelLarge,
                    modifier = Modifier.clickable { onCtaClicked() }
                )
            }
            // When primaryButtonText is non-null, the button calls the same onCtaClicked as the
            // cta text, so both lead to one action.
            if (primaryButtonText != null) {
                Button(onClick = onCtaClicked) {
                    Material3Text(text = primaryButtonText)
                }
            }
            // The close control is a text glyph, not an icon. clickable comes before padding, so
            // the 4dp padding is part of its tap area.
            Material3Text(
                text = "\u2715",
                modifier = Modifier.clickable { onCloseClicked() }.padding(4.dp)
            )
        }
    }
}
