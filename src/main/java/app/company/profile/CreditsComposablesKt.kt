/*
 * Renders the credits card of a company profile screen. CreditsSection observes three LiveData
 * stores from RecruiterDataStore, waits for recruiter details, and passes balances, the user type
 * and click callbacks to CreditsContent. CreditsContent builds the action links, adds an assign
 * link for admins, draws a header, shows balance rows through CreditRow only for admins on the
 * COMPANY tab, and renders each link with ActionButton.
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
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.datastore.RecruiterDataStore
import app.di2.MiscUtils
import theme.ColorToken
import app.ui.common.AppColors
import app.ui.icons.IconAssets
import theme.AppShapes
import app.ui.typography.TypeScale
import app.ui.typography.TypographyTokens
import app.util.UiHelpers
import gg.ArrayUtils2
import app.company.profile.AccountType as CreditsTab
import app.glue.DrawerItemsContent
import com.bumptech.glide.c_2
import com.lanletra.recruiter.base.enums.UserType

/**
 * Draws one full-width, bordered, tappable card showing a link's icon at 20 dp and then its title;
 * any tap on the surface calls onClick.
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    link: CreditActionLink,
    onClick: () -> Unit
) {
    // Kept in one val so the clip and the Surface use the same shape; clip comes before clickable
    // so the press ripple stays inside the rounded shape.
    val defaultShape =  AppShapes.getDefaultShape()
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .clip(defaultShape)
            .clickable(onClick = onClick),
        color = AppColors.colorOf(ColorToken.WHITE),
        shape = defaultShape,
        border = DrawerItemsContent.borderStroke(AppColors.colorOf(ColorToken.BORDER), 1),
    ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Leading Icon
                Icon(
                    imageVector = link.icon,
                    contentDescription = "Credits Icon",
                    modifier = Modifier.size(20.dp)
                )
                Text(
                    text = link.title,

                )
            }
    }
}
/**
 * Shows a bordered, full-width card with a label at the start and a value at the end, such as
 * "Company Credits" and the companyCredits string.
 */
@Composable
fun CreditRow(
    modifier: Modifier = Modifier,
    title: String,
    value: String
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = AppColors.colorOf(ColorToken.WHITE),
        shape =  AppShapes.getDefaultShape(),
        border = DrawerItemsContent.borderStroke(AppColors.colorOf(ColorToken.BORDER), 1),
    ) {
        // Surface passes its full-width minimum constraint to this Row, so SpaceBetween pushes the
        // title to the start and the value to the end even though the Row sets no width.
        Row(
            modifier = Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = title,

            )
            Text(
                text = value,

            )
        }
    }
}
@Composable
fun CreditsSection(
    currentTab:  CreditsTab,
    onClickAddCredits: () -> Unit,
    onClickAssignCredit: () -> Unit,
    onClickViewTransactionHistory: () -> Unit
)  {
    // Each observeAsState(null) starts at null and updates when its LiveData emits, so the first
    // frames can see no data.
    val companyCredits by RecruiterDataStore.companyProfileStore.observeAsState(null)
    // Until this emits, userCredits is null, and CreditsContent then formats 0.
    val userCredits by RecruiterDataStore.dataStoreManager.observeInt(0, "user_credits").observeAsState(null)
    val recruiterDetailsStore by RecruiterDataStore.recruiterDetailsStore.observeAsState(null)

    // Nothing is drawn until recruiter details are non-null, because the user type comes from
    // them. A null company profile or null credits instead falls back to the string "0".
    recruiterDetailsStore?.let {
        CreditsContent(
            companyCredits = companyCredits?.credits?.toString() ?: "0",
            UserType.fromString(it.userType),
            onClickAddCredits = onClickAddCredits,
            onClickAssignCredit = onClickAssignCredit,
            onClickViewTransactionHistory = onClickViewTransactionHistory,
            currentTab = currentTab,
            userCredits = userCredits
        )
    }
}
@Composable
fun CreditsContent(
    companyCredits: String,
    userType: UserType,
    onClickAddCredits: () -> Unit,
    onClickAssignCredit: () -> Unit,
    onClickViewTransactionHistory: () -> Unit,
    currentTab: CreditsTab,
    userCredits: Int?
) {
    // The list is rebuilt on every recomposition from the current callbacks. It starts with add
    // and then history.
    val actionLinks = mutableListOf(
        CreditActionLink(
            "add",
            c_2.v(),
            "Add Credits",
            onClickAddCredits
        ),
        CreditActionLink(
            "history",
            c_2.x(),
            "View Transaction History",
            onClickViewTransactionHistory
        )
    )
    // Inserting at index 1 puts assign between add and history. Admins see add, assign, history,
    // and everyone else sees only add and history.
    if (ArrayUtils2.isOneOf(userType, arrayOf(UserType.ADMIN))) {
        actionLinks.add(
            1,
            CreditActionLink(
                "assign",
                IconAssets.getUsersRoundIcon(),
                "Assign Credits",
                onClickAssignCredit
            )
        )
    }

    Column(
        modifier = Modifier
            .background(Color.White, AppShapes.getCardShape())
            .border(1.dp, AppColors.cardBorderColor, AppShapes.getCardShape())
            .padding(horizontal = 16.dp, vertical = 20.dp)
    ) {
        // Header
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A 36 dp warning-coloured tile that centres a 20 dp vector painter loaded from a
            // fixed resource id.
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .background(AppColors.colorOf(ColorToken.WARNING), AppShapes.getIconShape()),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = MiscUtils.loadVectorPainter(2131231654),
                    contentDescription = "Credits Icon",
                    modifier = Modifier.size(20.dp)
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            Text(text = "Credits", style = TypographyTokens.styleOf(
                TypeScale.EMPHASIS_3))
        }

        // Balance rows appear only when the user is an admin and the tab is CreditsTab.COMPANY. In
        // every other case the header leads straight to the 16 dp gap and the actions.
        if (ArrayUtils2.isOneOf(userType, arrayOf(UserType.ADMIN))) {
            if (currentTab == CreditsTab.COMPANY) {
                Spacer(modifier = Modifier.height(20.dp))
                CreditRow(title = "My Credits", value = UiHelpers.formatIndianNumber(userCredits ?: 0))
                Spacer(modifier = Modifier.height(12.dp))
                CreditRow(title = "Company Credits", value = companyCredits)
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Actions
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // remember, keyed on each link, keeps one lambda per link across recompositions while
            // the key compares equal. That lambda calls the link's onClick when its ActionButton
            // is tapped.
            actionLinks.forEach { actionLink ->
                val onClick = remember(actionLink) { { actionLink.onClick() } }
                ActionButton(
                    link = actionLink,
                    onClick = onClick
                )
            }
        }
    }
}
