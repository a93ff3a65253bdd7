/*
 * Compose content for two dialogs, picked by an integer kind and invoked by the runtime with a
 * Composer and a changed bitmask. Kind 0 emits one layout node that holds an optional route
 * toolbar above a web view screen, fed with the stored authorization, device id and preference
 * flags. Kind 1 builds four bottom-sheet actions and passes them on with a message chosen by the
 * upload variant. Both branches keep their callbacks in the composer's remembered slots, each
 * inside its own keyed replace group, and rebuild them only when the dialog instance changes, so
 * children receive the same function objects across recompositions.
 */
package app.dashboard3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.bridge.WebViewScreen
import app.compose.ChainHelper
import app.documentverification.BottomSheetAction
import app.documentverification.DocumentVerificationDialog
import app.jobs.ui2.RouteToolbar
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.enums.Screen
import com.lanletra.recruiter.ui.WebViewDialogFragment
import androidx.compose.ui.Alignment

/**
 * Compose content of the dialogs and sheets, selected by [kind].
 */
class ScreenContent(val target: Any, val kind: Int) : Function2<Composer, Int, Unit> {
    /**
     * The target's type must match its kind: 0 WebViewDialogFragment, 1
     * DocumentVerificationDialog. Any other kind composes nothing: the credit and payment sheets
     * set their own content. A mismatch throws ClassCastException on the first composition.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The group is skipped only when the low two bits of changed equal 2 and the
                // composer allows skipping; the previous output is then kept. For example, changed
                // 6 gives 6 and 3 = 2 and may skip, while changed 1 gives 1 and always recomposes.
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Column node holding the optional toolbar and the web view
                    val columnModifier = I.c_2.j(androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f))
                    val measurePolicy = I.v_2.a(I.j_2.c, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = r0.a_2.c(composer, columnModifier)
                    val factory = ComposeUiNode.Constructor
                    // Opens the node that endNode closes at the end of this branch. On first
                    // composition the composer is inserting and a new node is created; otherwise
                    // the existing node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is remembered in a slot and pushed to the node only on insert
                    // or when it differs, so an unchanged hash causes no node update.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val dialog = target as WebViewDialogFragment
                    val route = dialog.route
                    // Wrapping the conditional toolbar in a fixed-key group keeps the slots of the
                    // later groups aligned whether or not the toolbar is emitted.
                    composer.startReplaceGroup(-2066638530)
                    val empty = Composer.Empty
                    if (route != null) {
                        composer.startReplaceGroup(-230378768)
                        // changedInstance compares the dialog with the one stored at this
                        // position. A new bound reference is remembered when the dialog differs,
                        // or when the slot still holds Composer.Empty on first composition;
                        // otherwise the stored reference is reused. The coin, drawer and navigate
                        // callbacks follow the same pattern.
                        val backChanged = composer.changedInstance(dialog)
                        var onBackClick = composer.rememberedValue()
                        if (backChanged || onBackClick === empty) {
                            onBackClick = dialog::onBackClick
                            composer.updateRememberedValue(onBackClick)
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-230377072)
                        val coinChanged = composer.changedInstance(dialog)
                        var onCoinClick = composer.rememberedValue()
                        if (coinChanged || onCoinClick === empty) {
                            onCoinClick = dialog::onCoinClick
                            composer.updateRememberedValue(onCoinClick)
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-230375185)
                        val drawerChanged = composer.changedInstance(dialog)
                        var onOpenDrawer = composer.rememberedValue()
                        if (drawerChanged || onOpenDrawer === empty) {
                            onOpenDrawer = dialog::openDrawer
                            composer.updateRememberedValue(onOpenDrawer)
                        }
                        composer.endReplaceGroup()
                        // The callbacks are passed in the order drawer, coin, back, not in the
                        // order they were remembered.
                        RouteToolbar(
                            route,
                            onOpenDrawer as () -> Unit,
                            onCoinClick as () -> Unit,
                            onBackClick as () -> Unit,
                            composer,
                            0,
                            0
                        )
                    }
                    composer.endReplaceGroup()
                    val webModifier = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
                    val url = dialog.url.toString()
                    // These values are read from preferences on each recomposition of this branch
                    // and are not remembered, so a stored change appears on the next
                    // recomposition. is_returning_user defaults to false when absent.
                    val authorization = AppPrefs.getAuthorization()
                    val deviceId = AppPrefs.getDeviceId()
                    val isReturningUser = AppPrefs.getPreferences().getBoolean("is_returning_user", false)
                    composer.startReplaceGroup(-2066617232)
                    val navigateChanged = composer.changedInstance(dialog)
                    var onNavigate = composer.rememberedValue()
                    if (navigateChanged || onNavigate === empty) {
                        onNavigate = dialog::onNavigate
                        composer.updateRememberedValue(onNavigate)
                    }
                    composer.endReplaceGroup()
                    WebViewScreen(
                        webModifier,
                        url,
                        authorization,
                        deviceId,
                        isReturningUser,
                        onNavigate as (Screen) -> Unit,
                        null,
                        AppPrefs.getPreferences().getBoolean("jhHideFreeUnlockPopup", false),
                        AppPrefs.getPreferences().getBoolean("jhHidePaidUnlockPopup", false),
                        composer,
                        6,
                        64
                    )
                    // Closes the node opened by startReusableNode. Leaving this call out would
                    // leave the node group unbalanced.
                    composer.endNode()
                }
            }
            1 -> {
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each of the four actions sits in its own keyed group and holds one
                    // BottomSheetAction for the dialog, with an index from 0 to 3. Each action is
                    // rebuilt only when the dialog instance changes.
                    composer.startReplaceGroup(-1054306217)
                    val dialog = target as DocumentVerificationDialog
                    val firstChanged = composer.changedInstance(dialog)
                    var firstAction = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (firstChanged || firstAction === empty) {
                        firstAction = BottomSheetAction(dialog, 0)
                        composer.updateRememberedValue(firstAction)
                    }
                    val function = firstAction as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1054295389)
                    val secondChanged = composer.changedInstance(dialog)
                    var secondAction = composer.rememberedValue()
                    if (secondChanged || secondAction === empty) {
                        secondAction = BottomSheetAction(dialog, 1)
                        composer.updateRememberedValue(secondAction)
                    }
                    val function1 = secondAction as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1054290835)
                    val thirdChanged = composer.changedInstance(dialog)
                    var thirdAction = composer.rememberedValue()
                    if (thirdChanged || thirdAction === empty) {
                        thirdAction = BottomSheetAction(dialog, 2)
                        composer.updateRememberedValue(thirdAction)
                    }
                    val function2 = thirdAction as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1054278103)
                    val fourthChanged = composer.changedInstance(dialog)
                    var fourthAction = composer.rememberedValue()
                    if (fourthChanged || fourthAction === empty) {
                        fourthAction = BottomSheetAction(dialog, 3)
                        composer.updateRememberedValue(fourthAction)
                    }
                    val function3 = fourthAction as () -> Unit
                    composer.endReplaceGroup()
                    // Only the exact value VARIATION_A picks message a. A missing key, which gives
                    // null, or any other value, including a different letter case, picks message
                    // b. Each branch's string is given its own group key, so switching variant
                    // does not reuse the other branch's slot.
                    val preferences = AppPrefs.preferences
                    // The text depends on the document upload variant
                    android.support.v4.media.session.b_2.k(
                        function,
                        function1,
                        function2,
                        function3,
                        if (preferences.getString("doc_upload_variant", null) == "VARIATION_A")
                            ChainHelper.groupedString(composer, -1054263179, R.string.dv_sheet_message_a, composer, false)
                        else
                            ChainHelper.groupedString(composer, -1054260733, R.string.dv_sheet_message_b, composer, false),
                        composer,
                        0
                    )
                }
            }
        }
    }
}
