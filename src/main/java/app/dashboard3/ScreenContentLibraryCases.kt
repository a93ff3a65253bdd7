/*
 * Composes the content of one sheet or dialog, chosen by kind. For kinds 2 to 9, invoke casts
 * target to a particular sheet, dialog or fragment and reads the values it shows. It remembers
 * that target's callbacks and passes them, with the composer, to that screen's composable. Any
 * other kind emits a layout node and runs target as a ComposableLambda inside it. Each branch
 * first tests the changed flags and may skip to the group end. Callbacks are remembered one per
 * replace group and rebuilt only when the target changes. The called composables therefore get the
 * same function objects across recompositions while the target stays the same.
 */
package app.dashboard3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.node.ComposeUiNode
import app.callbacks.IndexedAction
import app.callbacks.IndexedCallback
import app.credit.CreditPlanBottomSheet
import app.credits.ui.CreditPlanSheet
import app.credits.ui.InsufficientCreditSheet
import app.credits.ui.ManageCreditSheet
import app.credits.ui.PaymentSuccessSheet
import app.hiring.ui.HireFasterSheet
import app.premium.PaymentSummaryFragment
import app.user.prefs.SkuCache
import com.lanletra.recruiter.base.entitiesv2.Sku
import com.lanletra.recruiter.ui.cred.dashboard.HireFasterBottomSheet
import com.lanletra.recruiter.ui.cred.dashboard.InSufficientCreditBottomSheet
import com.lanletra.recruiter.ui.cred.dashboard.ManageCreditBottomSheet
import ui.credit.EducationDialogFragment
import ui.credit.EducationSheet
import ui.credit.InfoDialogFragment
import ui.credit.ManageCreditCallback
import ui.credit.PaymentSuccessDialogFragment
import androidx.compose.ui.Alignment

// Cases of ScreenContent that only library internals reach (the real library does this work), or
// that nothing reaches any more: kept aside, out of the build. The credit sheets of kinds 2 to 9
// now draw their own content (Content(), EducationScreen, PaymentSuccessContent, PremiumPlan...),
// so only kinds 0 (WebViewDialogFragment) and 1 (DocumentVerificationDialog) are built; the last
// branch wraps a ComposableLambda in a layout node, Compose's own work.

class ScreenContentLibraryCases(val target: Any, val kind: Int) {
    /**
     * Each remembered value comes back from the slot table as Any? and is cast to a function type,
     * which is an unchecked cast; the annotation covers those casts. invoke uses the passed
     * composer throughout, so it has to run inside that composer's composition.
     */
    @Suppress("UNCHECKED_CAST")
    fun invoke(composer: Composer, changed: Int) {
        // The when lists kinds 2 to 9 only, so every other value, 0 and 1 included, takes the else
        // branch, which needs target to be a ComposableLambda.
        when (kind) {
            2 -> {
                // Kotlin's infix and binds tighter than ==, so (changed and 3) is what is
                // compared. With changed 2 and a composer that may skip, the previous output is
                // kept. With changed 0, 0 and 3 is 0, so the sheet is composed. Every branch opens
                // with this same test.
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The sheet's values are read again on each composition that is not skipped;
                    // only the callbacks are remembered.
                    val sheet = target as CreditPlanBottomSheet
                    val referenceId = sheet.referenceId
                    val source = sheet.source
                    val paymentFlow = sheet.paymentFlow
                    // Each callback gets its own replace group, so rememberedValue reads that
                    // group's own slot. Reordering or dropping a group would shift which slot each
                    // read sees, so the groups, their keys and their order must stay in step.
                    composer.startReplaceGroup(34695128)
                    // changedInstance compares by identity: for the same sheet instance as last
                    // time it is false, and the remembered reference is reused.
                    val nextChanged = composer.changedInstance(sheet)
                    var onNext = composer.rememberedValue()
                    val empty = Composer.Empty
                    // Composer.Empty means the slot holds nothing yet, as on the first
                    // composition, so a fresh reference is stored even though the sheet has not
                    // changed.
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
                        // The IndexedCallback holds the sheet and the index 29, and it is rebuilt
                        // under the same identity test as the bound references.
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
                    // Passing 0 as the changed flags marks every argument as uncertain, so
                    // CreditPlanSheet compares them itself.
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
                    // With the same dialog instance and a filled slot, the earlier dismiss
                    // reference is passed on unchanged.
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
                    // The result of SkuCache.getSkus() is not remembered, so it is fetched again
                    // on every composition of this branch that is not skipped.
                    HireFasterSheet(SkuCache.getSkus(), onDismiss as () -> Unit, onGetStarted as () -> Unit, composer, 0)
                }
            }
            5 -> {
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // As in kind 4, the SKU list is read again on every composition of this
                    // branch, before the sheet's own fields are read.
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
                        // The IndexedAction is bound to the sheet, and InsufficientCreditSheet
                        // gets it as its only callback.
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
                    // Four callbacks are remembered here, in four consecutive groups that share
                    // one Composer.Empty local, and each is rebuilt only when the sheet instance
                    // changes.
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
                        // ManageCreditCallback is built with the sheet and 0, and it is passed on
                        // as a one-argument function.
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
                    // Title and message are passed to PaymentSuccessSheet as they are read, with
                    // no empty-string fallback, unlike kind 5.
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
                    // PaymentSuccessSheet receives the IndexedAction first and dismiss second, and
                    // both stay the same objects while the dialog instance is the same.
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
                    // InfoSheet gets only the remembered action; nothing else is read from the
                    // dialog.
                    InfoSheet(function, composer, 0)
                }
            }
            9 -> {
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Four values of the fragment are read and passed straight to
                    // PaymentSummarySheet, together with two remembered callbacks.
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
                        // dismissClose and dismiss are remembered in separate groups, and each is
                        // rebuilt only when the fragment instance changes.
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
                    // Skipping here leaves the existing node, and whatever the lambda emitted into
                    // it, untouched.
                    composer.skipToGroupEnd()
                } else {
                    // Box node with the "Container" layout id around the wrapped content
                    val boxModifier = androidx.compose.ui.layout.a_2.c("Container")
                    // The Box node is built in the same create-or-reuse order as the Column in
                    // kind 0.
                    val measurePolicy = I.p_2.d(Alignment.TopStart, true)
                    // The composite key hash and the current composition locals are read before
                    // the node is started, then written into it below.
                    val compositeKeyHash = composer.compositeKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = r0.a_2.c(composer, boxModifier)
                    val factory = ComposeUiNode.Constructor
                    // The composer expects this order: startReusableNode, then createNode or
                    // useNode, then the updates, then endNode. On the first composition inserting
                    // is true and a new ComposeUiNode is made from its Constructor. On later
                    // compositions the node already in place is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set applies a value only when inserting or when it differs from the
                    // remembered one. A recomposition with the same measure policy and the same
                    // locals therefore writes nothing to the node.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The hash follows the same rule, handled by hand: it is stored and applied on
                    // insert, or when it differs from the remembered value.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    // The modifier is set last, after the policy, the locals and the hash, and
                    // before the wrapped content runs.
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
