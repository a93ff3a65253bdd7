package app.dashboard3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.bridge.WebViewScreen
import app.callbacks.IndexedAction
import app.callbacks.IndexedCallback
import app.compose.ChainHelper
import app.credit.CreditPlanBottomSheet
import app.credits.ui.CreditPlanSheet
import app.credits.ui.InsufficientCreditSheet
import app.credits.ui.ManageCreditSheet
import app.credits.ui.PaymentSuccessSheet
import app.documentverification.BottomSheetAction
import app.documentverification.DocumentVerificationDialog
import app.hiring.ui.HireFasterSheet
import app.jobs.ui2.RouteToolbar
import app.premium.PaymentSummaryFragment
import app.user.prefs.AppPrefs
import app.user.prefs.SkuCache
import com.lanletra.recruiter.base.entitiesv2.Sku
import com.lanletra.recruiter.base.enums.Screen
import com.lanletra.recruiter.ui.WebViewDialogFragment
import com.lanletra.recruiter.ui.cred.dashboard.HireFasterBottomSheet
import com.lanletra.recruiter.ui.cred.dashboard.InSufficientCreditBottomSheet
import com.lanletra.recruiter.ui.cred.dashboard.ManageCreditBottomSheet
import ui.credit.EducationDialogFragment
import ui.credit.EducationSheet
import ui.credit.InfoDialogFragment
import ui.credit.ManageCreditCallback
import ui.credit.PaymentSuccessDialogFragment

/**
 * Compose content of the dialogs and sheets, selected by [kind].
 */
class ScreenContent(val target: Any, val kind: Int) : Function2<Composer, Int, Unit> {
    /**
     * The target's type must match its kind: 0 WebViewDialogFragment, 1
     * DocumentVerificationDialog, 2 CreditPlanBottomSheet, 3 EducationDialogFragment, 4
     * HireFasterBottomSheet, 5 InSufficientCreditBottomSheet, 6 ManageCreditBottomSheet, 7
     * PaymentSuccessDialogFragment, 8 InfoDialogFragment, 9 PaymentSummaryFragment, and any other
     * value a ComposableLambda. A mismatch throws ClassCastException on the first composition.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // (changed and 3) == 2 means the caller reported no change to this lambda's
                // inputs. Together with composer.skipping, the whole body is skipped and the
                // previous output kept.
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Column node holding the optional toolbar and the web view
                    val columnModifier = I.c_2.j(androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f))
                    val measurePolicy = I.v_2.a(I.j_2.c, r0.c_2.I, composer, 0)
                    val compositeKeyHash = composer.compositeKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = r0.a_2.c(composer, columnModifier)
                    val factory = ComposeUiNode.Constructor
                    // Node setup must run in this order: start the node, create or reuse it, apply
                    // its updaters, emit the children, then call endNode. A fresh node is created
                    // only while inserting; otherwise the existing one is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written on insert, or when it differs from the value
                    // remembered at this slot, so an unchanged node is not updated again.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val dialog = target as WebViewDialogFragment
                    val route = dialog.route
                    // The toolbar sits in its own replace group so the groups after it keep their
                    // positions whether or not route is null.
                    composer.startReplaceGroup(-2066638530)
                    val empty = Composer.Empty
                    if (route != null) {
                        composer.startReplaceGroup(-230378768)
                        // Each callback is rebuilt only when the dialog instance changes or
                        // nothing is remembered yet. Otherwise the same reference is passed back,
                        // so RouteToolbar sees stable callbacks across recompositions.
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
                    // The url, auth values and flags are read again on every composition that is
                    // not skipped, so later preference changes reach WebViewScreen on the next
                    // recomposition.
                    val url = dialog.url.toString()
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
                    // This closes the Column node opened by startReusableNode above, after both
                    // children.
                    composer.endNode()
                }
            }
            1 -> {
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each of the four actions has its own keyed group and remembered slot.
                    // Actions 0 to 3 must stay in this order, or the remembered values would be
                    // matched to the wrong slots.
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
                    // An unset variant reads as null, so every value other than "VARIATION_A",
                    // including a missing one, gets the second string.
                    val preferences = AppPrefs.preferences
                    // The text depends on the document upload variant
                    android.support.v4.media.session.b_2.k(
                        function,
                        function1,
                        function2,
                        function3,
                        if (preferences.getString("doc_upload_variant", null) == "VARIATION_A")
                            ChainHelper.groupedString(composer, -1054263179, 2132017691, composer, false)
                        else
                            ChainHelper.groupedString(composer, -1054260733, 2132018270, composer, false),
                        composer,
                        0
                    )
                }
            }
            2 -> {
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val sheet = target as CreditPlanBottomSheet
                    val referenceId = sheet.referenceId
                    val source = sheet.source
                    val paymentFlow = sheet.paymentFlow
                    composer.startReplaceGroup(34695128)
                    val nextChanged = composer.changedInstance(sheet)
                    var onNext = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (nextChanged || onNext === empty) {
                        onNext = sheet::onNext
                        composer.updateRememberedValue(onNext)
                    }
                    composer.endReplaceGroup()
                    // onNext receives a Sku and an Int, and is remembered with the same identity
                    // rule as the other callbacks.
                    val function = onNext as (Sku, Int) -> Unit
                    composer.startReplaceGroup(34696594)
                    val callbackChanged = composer.changedInstance(sheet)
                    var callback = composer.rememberedValue()
                    if (callbackChanged || callback === empty) {
                        callback = IndexedCallback(sheet, 29)
                        composer.updateRememberedValue(callback)
                    }
                    val function1 = callback as (Any?) -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(34700665)
                    val dismissChanged = composer.changedInstance(sheet)
                    var onDismiss = composer.rememberedValue()
                    if (dismissChanged || onDismiss === empty) {
                        onDismiss = sheet::dismiss
                        composer.updateRememberedValue(onDismiss)
                    }
                    composer.endReplaceGroup()
                    CreditPlanSheet(referenceId, source, paymentFlow, function, function1, onDismiss as () -> Unit, composer, 0)
                }
            }
            3 -> {
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val dialog = target as EducationDialogFragment
                    val source = dialog.source
                    composer.startReplaceGroup(894281543)
                    val dismissChanged = composer.changedInstance(dialog)
                    var onDismiss = composer.rememberedValue()
                    if (dismissChanged || onDismiss === Composer.Empty) {
                        onDismiss = dialog::dismiss
                        composer.updateRememberedValue(onDismiss)
                    }
                    composer.endReplaceGroup()
                    EducationSheet(source, onDismiss as () -> Unit, composer, 0)
                }
            }
            4 -> {
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(1707705711)
                    val sheet = target as HireFasterBottomSheet
                    val dismissChanged = composer.changedInstance(sheet)
                    var onDismiss = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (dismissChanged || onDismiss === empty) {
                        onDismiss = sheet::dismiss
                        composer.updateRememberedValue(onDismiss)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1707707348)
                    val startChanged = composer.changedInstance(sheet)
                    var onGetStarted = composer.rememberedValue()
                    if (startChanged || onGetStarted === empty) {
                        onGetStarted = sheet::onGetStarted
                        composer.updateRememberedValue(onGetStarted)
                    }
                    composer.endReplaceGroup()
                    HireFasterSheet(SkuCache.getSkus(), onDismiss as () -> Unit, onGetStarted as () -> Unit, composer, 0)
                }
            }
            5 -> {
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val skus = SkuCache.getSkus()
                    val sheet = target as InSufficientCreditBottomSheet
                    val creditState = sheet.creditState
                    val metadata = sheet.jobSkuMetadata
                    // A null title or subtitle is passed on as an empty string, never as null.
                    val title = sheet.title ?: ""
                    val subtitle = sheet.subtitle ?: ""
                    composer.startReplaceGroup(158754987)
                    val actionChanged = composer.changedInstance(sheet)
                    var action = composer.rememberedValue()
                    if (actionChanged || action === Composer.Empty) {
                        action = IndexedAction(sheet, 9)
                        composer.updateRememberedValue(action)
                    }
                    val function = action as () -> Unit
                    composer.endReplaceGroup()
                    InsufficientCreditSheet(creditState, skus, metadata, title, subtitle, function, composer, 0)
                }
            }
            6 -> {
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(1826769842)
                    val sheet = target as ManageCreditBottomSheet
                    val addMoreChanged = composer.changedInstance(sheet)
                    var onAddMore = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (addMoreChanged || onAddMore === empty) {
                        onAddMore = sheet::onAddMore
                        composer.updateRememberedValue(onAddMore)
                    }
                    composer.endReplaceGroup()
                    val function = onAddMore as () -> Unit
                    composer.startReplaceGroup(1826771574)
                    val transactionChanged = composer.changedInstance(sheet)
                    var onTransaction = composer.rememberedValue()
                    if (transactionChanged || onTransaction === empty) {
                        onTransaction = sheet::onTransaction
                        composer.updateRememberedValue(onTransaction)
                    }
                    composer.endReplaceGroup()
                    val function1 = onTransaction as () -> Unit
                    composer.startReplaceGroup(1826773213)
                    val callbackChanged = composer.changedInstance(sheet)
                    var callback = composer.rememberedValue()
                    if (callbackChanged || callback === empty) {
                        callback = ManageCreditCallback(sheet, 0)
                        composer.updateRememberedValue(callback)
                    }
                    val function2 = callback as (Any?) -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1826775920)
                    val dismissChanged = composer.changedInstance(sheet)
                    var onDismiss = composer.rememberedValue()
                    if (dismissChanged || onDismiss === empty) {
                        onDismiss = sheet::dismiss
                        composer.updateRememberedValue(onDismiss)
                    }
                    composer.endReplaceGroup()
                    // Unlike the other sheets, this call takes the changed flags and composer
                    // first and the callbacks after them.
                    ManageCreditSheet(0, composer, function, function1, onDismiss as () -> Unit, function2)
                }
            }
            7 -> {
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val dialog = target as PaymentSuccessDialogFragment
                    val title = dialog.title
                    val message = dialog.message
                    composer.startReplaceGroup(659649151)
                    val actionChanged = composer.changedInstance(dialog)
                    var action = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (actionChanged || action === empty) {
                        action = IndexedAction(dialog, 10)
                        composer.updateRememberedValue(action)
                    }
                    val function = action as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(659655299)
                    val dismissChanged = composer.changedInstance(dialog)
                    var onDismiss = composer.rememberedValue()
                    if (dismissChanged || onDismiss === empty) {
                        onDismiss = dialog::dismiss
                        composer.updateRememberedValue(onDismiss)
                    }
                    composer.endReplaceGroup()
                    PaymentSuccessSheet(title, message, function, onDismiss as () -> Unit, composer, 0)
                }
            }
            8 -> {
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1235747732)
                    val dialog = target as InfoDialogFragment
                    // This uses changed(), not changedInstance(), so the remembered action is
                    // rebuilt when the dialog is no longer equal to the previous one, not when its
                    // identity changes.
                    val dialogChanged = composer.changed(dialog)
                    var action = composer.rememberedValue()
                    if (dialogChanged || action === Composer.Empty) {
                        action = IndexedAction(dialog, 11)
                        composer.updateRememberedValue(action)
                    }
                    val function = action as () -> Unit
                    composer.endReplaceGroup()
                    InfoSheet(function, composer, 0)
                }
            }
            9 -> {
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fragment = target as PaymentSummaryFragment
                    val creditCount = fragment.creditCount
                    val amount = fragment.amount
                    val referenceId = fragment.referenceId
                    val flow = fragment.paymentFlow
                    composer.startReplaceGroup(638940573)
                    val closeChanged = composer.changedInstance(fragment)
                    var onDismissClose = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (closeChanged || onDismissClose === empty) {
                        onDismissClose = fragment::dismissClose
                        composer.updateRememberedValue(onDismissClose)
                    }
                    composer.endReplaceGroup()
                    // dismissClose takes an optional Throwable, unlike the plain no-argument
                    // dismiss passed next to it.
                    val function = onDismissClose as (Throwable?) -> Unit
                    composer.startReplaceGroup(638942040)
                    val dismissChanged = composer.changedInstance(fragment)
                    var onDismiss = composer.rememberedValue()
                    if (dismissChanged || onDismiss === empty) {
                        onDismiss = fragment::dismiss
                        composer.updateRememberedValue(onDismiss)
                    }
                    composer.endReplaceGroup()
                    PaymentSummarySheet(creditCount, amount, referenceId, flow, function, onDismiss as () -> Unit, composer, 0)
                }
            }
            else -> {
                // Fallback for every kind above 9 or below 0.
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Box node with the "Container" layout id around the wrapped content
                    val boxModifier = androidx.compose.ui.layout.a_2.c("Container")
                    // The Box node is built in the same create-or-reuse order as the Column in
                    // kind 0.
                    val measurePolicy = I.p_2.d(r0.c_2.a, true)
                    val compositeKeyHash = composer.compositeKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = r0.a_2.c(composer, boxModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    (target as ComposableLambda).invoke(composer, 0)
                    // This closes the Box node after the wrapped lambda has emitted its content
                    // into it, with changed flags of 0.
                    composer.endNode()
                }
            }
        }
    }
}
