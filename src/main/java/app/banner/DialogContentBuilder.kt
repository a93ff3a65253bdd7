/*
 * Builds the Compose body of JobPostingDialog. It reads two banner URLs from preferences, creates
 * the four DialogActionHandler callbacks, and passes them to b_2.l along with the dialog's public
 * flags and callbacks.
 */
package app.banner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.theme.AppTheme
import app.user.prefs.AppPrefs
import com.bumptech.glide.b_2

// index 0 draws the banner itself; any other index wraps it in the app theme
class DialogContentBuilder(
    private val index: Int,
    private val owner: JobPostingDialog
) {
    @Composable
    fun Content() {
        when (index) {
            0 -> {
                // The empty default is used only when the key is absent. Calling toString on a
                // null result gives the text "null".
                val premiumIntent = AppPrefs.preferences.getString("premium_banner_intent_url", "").toString()
                val slideUrl = AppPrefs.preferences.getString("premium_banner_url", "").toString()
                // Keyed on owner, so each handler is created once per dialog instance and keeps
                // its identity across recompositions.
                val onPrimaryDone = remember(owner) { DialogActionHandler(0, owner) }
                val onDirectTap = remember(owner) { DialogActionHandler(1, owner) }
                val onMoreDone = remember(owner) { DialogActionHandler(2, owner) }
                val onPrimaryAction = remember(owner) { DialogActionHandler(3, owner) }
                b_2.l(
                    onPrimaryDone,
                    onDirectTap,
                    owner.onPrimaryClick,
                    owner.onSecondaryClick,
                    slideUrl,
                    premiumIntent,
                    owner.showBanner,
                    owner.showPremiumCard,
                    owner.isPremium,
                    owner.trackEvents,
                    onMoreDone,
                    owner.jobIdText,
                    onPrimaryAction
                )
            }
            else -> AppTheme { DialogContentBuilder(0, owner).Content() }
        }
    }
}
