/*
 * Shows a company profile card built from two records read out of the app data store. TeamSummary
 * observes the user record and the team insight record. It turns their nullable fields into
 * display strings with "NA" or 0 fallbacks and passes them, with the caller's click callbacks, to
 * ProfileCard. ProfileCard draws the logo, an edit button for recruiters, the contact rows, stat
 * cards for admins and a rename banner, and hands each stat to StatCard. Link2 supplies one of the
 * contact icons and builds it only once, keeping it in a shared field so later reads reuse the
 * same vector.
 */
package app.company.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.base.entitiesv2.TeamInsight
import com.lanletra.recruiter.base.enums.UserType
import app.datastore.RecruiterDataStore
import app.ui.credits.CommonUtils
import app.util2.collectFlowWithCurrentLifecycle
import app.util5.AppUtils
import app.ui.typography.TypeScale
import app.ui.typography.TypographyTokens
import theme.cardShape
import theme.editButtonShape
import theme.statCardShape
import theme.ColorToken
import app.ui.common.AppColors
import app.strictmode.DrawerItemsContent

/**
 * Connects stored profile data to the card. The four callbacks pass straight through, and
 * onEditClick is reused by the header edit button and by the email and website rows.
 */
@Composable
fun TeamSummary(
    onEditClick: () -> Unit,
    onClickJobs: () -> Unit,
    onClickCredits: () -> Unit,
    onClickMember: () -> Unit
) {
    // Both flows start at null, so the first frame shows every fallback ("NA", 0) until the stored
    // values arrive. Collection follows the current lifecycle.
    val teamInsight by RecruiterDataStore.dataStoreManager.observe(TeamInsight.serializer(), "team_insight")
        .collectFlowWithCurrentLifecycle(initialValue = null)

    // Read under its own key, separately from the insight record, so either one can arrive first
    // and the card recomposes as each one updates.
    val user by RecruiterDataStore.dataStoreManager.observe(User.serializer(), "recruiter_details_v1")
        .collectFlowWithCurrentLifecycle(initialValue = null)

    // Each contact row is editable exactly when its stored value is null or blank. An empty email
    // shows the "Add Email" placeholder, an empty website shows "NA" as its placeholder, and the
    // account-age row is never editable. The userType string check decides whether a tap does
    // anything, so for a non-recruiter an empty email row still shows the placeholder but has no
    // click action. Credits go through formatIndianNumber, while members and live jobs are plain
    // string templates, so a missing insight shows "0" for each.
    ProfileCard(
        type = UserType.fromString(user?.userType),
        name = user?.company?.companyName,
        logoUrl = user?.company?.logoUrl,
        isEditable = user?.isCompanyNameChanged ?: false,
        oldName = user?.companyNameChangedObject?.oldName,
        newName = user?.companyNameChangedObject?.newName,
        onEditClick = onEditClick,
        contactInfo = listOf(
            ContactInfoItem(
                icon = Icons.Default.Email,
                text = user?.company?.companyEmail.takeUnless { it.isNullOrBlank() } ?: "NA",
                placeHolder = "Add Email",
                // Contact details can only be edited by recruiters
                onClick = if (user?.userType == "RECRUITER") onEditClick else null,
                userType = user?.userType,
                isEditable = user?.company?.companyEmail.isNullOrBlank()
            ),
            ContactInfoItem(
                icon = Link2,
                text = user?.company?.companyWebsite.takeUnless { it.isNullOrBlank() } ?: "NA",
                placeHolder = "NA",
                onClick = if (user?.userType == "RECRUITER") onEditClick else null,
                isEditable = user?.company?.companyWebsite.isNullOrBlank()
            ),
            ContactInfoItem(
                icon = Icons.Default.Info,
                text = user?.accountCreatedTimeAgo?.toString() ?: "NA",
                isEditable = false,
                onClick = null
            )
        ),
        stats = listOf(
            ProfileStatItem(CommonUtils.formatIndianNumber(teamInsight?.totalCredits ?: 0), "Team credits", onClickCredits),
            ProfileStatItem("${teamInsight?.totalActiveMembers?:0}", "Team members", onClickMember),
            ProfileStatItem("${teamInsight?.totalLiveJobs?:0}", "Total live jobs", onClickJobs)
        )
    )
}

/**
 * Holds no state, so everything it shows comes from its parameters. The type argument gates two
 * sections: the edit button for RECRUITER and the stats list for ADMIN, so one user type sees at
 * most one of them.
 */
@Composable
fun ProfileCard(
    type: UserType?,
    name: String?,
    logoUrl: String?,
    contactInfo: List<ContactInfoItem>,
    stats: List<ProfileStatItem>,
    isEditable: Boolean,
    oldName: String?,
    newName: String?,
    onEditClick: () -> Unit
) {
    val context = LocalContext.current
    // isInEditMode is true in layout previews, where the image loader is skipped in favour of a
    // bundled drawable.
    val isPreview = LocalView.current.isInEditMode
    val shape = MaterialTheme.cardShape

    // clip comes before background so the white fill follows the card shape, and padding comes
    // last so the 12dp inset sits inside the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(AppColors.colorOf(ColorToken.WHITE))
            .border(1.dp, AppColors.colorOf(ColorToken.BORDER), shape)
            .padding(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Logo
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Fixed 48dp circle. The image inside fills it with matchParentSize, so the logo is
            // cut to the circle whatever its source size.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(AppColors.colorOf(ColorToken.MUTED), CircleShape)
                    .size(48.dp),
                contentAlignment = Alignment.Center
            ) {
                if (isPreview) {
                    Image(
                        painter = painterResource(com.lanletra.recruiter.R.drawable.ic_launcher_foreground),
                        contentDescription = "$name logo",
                        modifier = Modifier.matchParentSize()
                    )
                } else {
                    // Shows the launcher foreground drawable while loading and again through the
                    // error slot if the load fails. ContentScale.Crop fills the circle without
                    // letterboxing.
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(logoUrl)
                            .placeholder(com.lanletra.recruiter.R.drawable.ic_launcher_foreground)
                            .error(com.lanletra.recruiter.R.drawable.ic_launcher_foreground)
                            .build(),
                        contentDescription = "$name logo",
                        modifier = Modifier.matchParentSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            // With a single element, the array check is plain equality against RECRUITER, so any
            // other type, or null, gets no edit button.
            if(type in arrayOf(UserType.RECRUITER)){
                // Clipping before clickable keeps the press feedback inside the edit button shape.
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(MaterialTheme.editButtonShape)
                        .border(1.dp, AppColors.colorOf(ColorToken.BORDER), MaterialTheme.editButtonShape)
                        .clickable(onClick = onEditClick),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Default.Edit,
                        contentDescription = "Edit Profile",
                        modifier = Modifier.size(20.dp),
                        tint = AppColors.colorOf(ColorToken.PRIMARY)
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(10.dp))

        // Name
        Text(
            text = name?:"NA",
            color = AppColors.colorOf(ColorToken.FOREGROUND),
            style = TypographyTokens.styleOf(TypeScale.EMPHASIS_3)
        )

        Spacer(Modifier.height(12.dp))

        // Contact info
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // A row is clickable only when item.isEditable. Because onClick is called through a
            // safe call, an enabled row with a null onClick takes the tap and does nothing. Both
            // branches draw the same icon, gap and text layout. Editable rows show the placeholder
            // in the primary colour with CAPTION_1, and the others show the text in muted
            // foreground with CAPTION_2.
            contactInfo.forEach { item ->
                Row(
                    modifier = Modifier.clickable(enabled = item.isEditable, onClick = { item.onClick?.invoke() }),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Editable entries show their placeholder as a call to action
                    if (item.isEditable) {
                        Icon(
                            imageVector = item.icon,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = AppColors.colorOf(ColorToken.PRIMARY)
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            text = item.placeHolder.toString(),
                            color = AppColors.colorOf(ColorToken.PRIMARY),
                            style = TypographyTokens.styleOf(TypeScale.CAPTION_1)
                        )
                    } else {
                        Icon(
                            imageVector = item.icon,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = AppColors.colorOf(ColorToken.MUTED_FOREGROUND)
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            text = item.text.toString(),
                            color = AppColors.colorOf(ColorToken.MUTED_FOREGROUND),
                            style = TypographyTokens.styleOf(TypeScale.CAPTION_2)
                        )
                    }
                }
            }
        }

        // Stats
        if(type in arrayOf(UserType.ADMIN)){
            // Stats appear only for ADMIN. Each stat fills the width, and they stack 8dp apart in
            // list order: credits, members, live jobs.
            Spacer(Modifier.height(16.dp))
            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                stats.forEach { stat ->
                    StatCard(stat)
                }
            }
        }
        // Banner
        if (isEditable && !oldName.isNullOrBlank() && !newName.isNullOrBlank()) {
            // The banner needs isEditable plus both names non-blank, so isEditable true with an
            // empty oldName skips it. The new name goes in as the title and the old name as the
            // details.
            Spacer(Modifier.height(16.dp))
            WarningBanner(
                title = newName,
                details = oldName,
                icon = AppUtils.warningIcon(),
                messageColor = AppColors.colorOf(ColorToken.WARNING)
            )
        }
    }
}

/**
 * One tappable stat tile showing the value above its label, both centred.
 */
@Composable
private fun StatCard(item: ProfileStatItem) {
    // padding comes before clickable, so the click target is the content area inside the 16dp
    // horizontal and 8dp vertical inset.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(MaterialTheme.statCardShape)
            .border(1.dp, AppColors.colorOf(ColorToken.BORDER), MaterialTheme.statCardShape)
            .background(AppColors.colorOf(ColorToken.WHITE))
            .padding(16.dp, 8.dp)
            .clickable(onClick = item.onClick),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = item.value,
                color = AppColors.colorOf(ColorToken.FOREGROUND),
                style = TypographyTokens.styleOf(TypeScale.EMPHASIS_4)
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = item.label,
                color = AppColors.colorOf(ColorToken.MUTED_FOREGROUND),
                style = TypographyTokens.styleOf(TypeScale.CAPTION_2)
            )
        }
    }
}

/**
 * The getter is composable. The first read builds the vector and stores it in
 * DrawerItemsContent.link2Icon, and later reads return that stored instance. The field lives
 * outside this file, so anything that assigns it changes what this getter returns.
 */
val Link2: ImageVector
    @Composable get() {
        if (DrawerItemsContent.link2Icon != null) {
            return DrawerItemsContent.link2Icon!!
        }
        DrawerItemsContent.link2Icon = ImageVector.Builder(
            name = "Link2",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Each of the three paths is open, with a transparent fill and a black 2-unit round
            // stroke on the 24 by 24 viewport.
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f
            ) {
                // Starts at (9,17), runs left to (7,17), arcs with radius 5 up to (7,7), then goes
                // right 2 to (9,7), leaving an open bracket on the left.
                moveTo(9f, 17f)
                horizontalLineTo(7f)
                arcTo(5f, 5f, 0f, false, true, 7f, 7f)
                horizontalLineToRelative(2f)
            }
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f
            ) {
                // Mirrors the first path: from (15,7) right to (17,7), then a large arc with
                // relative end (0,10) that lands at (17,17), then back left to (15,17).
                moveTo(15f, 7f)
                horizontalLineToRelative(2f)
                arcToRelative(5f, 5f, 0f, true, true, 0f, 10f)
                horizontalLineToRelative(-2f)
            }
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f
            ) {
                // A straight bar from (8,12) to (16,12), running between the two brackets.
                moveTo(8f, 12f)
                lineTo(16f, 12f)
            }
        }.build()

        // Reads back the field just assigned, so the first call returns the same instance that
        // every later call gets from the early return.
        return DrawerItemsContent.link2Icon!!
    }
