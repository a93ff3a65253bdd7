/*
 * Composes the children of the ConstraintLayout that ContentLambda builds. Kind 0 lays out a
 * title, a close icon, the message and two further controls, and kind 1 lays out a card with an
 * image constrained to it. Each body first writes Unit to refreshTrigger, records contentScope.b,
 * calls contentScope.e() and binds references taken from contentScope.d().a. After its children,
 * it compares contentScope.b with the recorded value. A kind-1 footer puts a kind-2 ContentLambda
 * inside its card, which composes a kind-0 DialogContent, so onClose, message, onSelect,
 * onConfirm, coroutineScope and isEnabled reach the header unchanged.
 */
package app.dorradex

import Cg.v_2
import kotlinx.coroutines.CoroutineScope
import V.X1_2
import androidx.compose.material3.Typography
import V.Z1_2
import V.IconCall
import b1.N_2
import androidx.compose.runtime.MutableState
import f0.Z
import app.state.StringResourceCalls
import y0.I_2
import androidx.compose.ui.Modifier

/**
 * When built by ContentLambda's kind-2 body, refreshTrigger is its remembered trigger,
 * contentScope its layout scope and onDismiss its remembered helpers callback; kind picks the
 * body.
 */
class DialogContent(
    val refreshTrigger: MutableState<Any?>,
    val contentScope: u1.j_2,
    val onDismiss: Function0<Unit>,
    val onClose: Function0<Unit>?,
    val message: String?,
    val onSelect: Function1<Any?, Unit>?,
    val onConfirm: Function0<Unit>?,
    val coroutineScope: CoroutineScope?,
    val isEnabled: MutableState<Any?>?,
    val kind: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?): Unit {
        val composer = p1 as androidx.compose.runtime.Composer
        val changed = (p2 as Number).toInt()
        return when (kind) {
            0 -> DialogHeader(composer, changed)
            else -> DialogFooter(composer, changed)
        }
    }

    private fun DialogHeader(composer: androidx.compose.runtime.Composer, changed: Int): Unit {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            refreshTrigger.setValue(Unit)
            val scope = contentScope
            // startId must be taken before scope.e() and compared only after every child is
            // placed, at the end of this body.
            val startId = scope.b
            scope.e()
            composer.startReplaceGroup(774562733)
            // The five c() results are bound by order: e1 goes to the title, e2 the message, e3
            // the close icon, e4 the select control and e5 the toggle.
            val refs = scope.d().a as u1.j_2
            val e1 = refs.c()
            val e2 = refs.c()
            val e3 = refs.c()
            val e4 = refs.c()
            val e5 = refs.c()
            composer.startReplaceGroup(-529201101)
            var titleLink = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // The title's and close icon's constraint lambdas are fixed objects, stored once and
            // never rebuilt.
            if (titleLink === empty) {
                titleLink = ConstraintLambdas.title
                composer.updateRememberedValue(titleLink)
            }
            val titleModifier = Z.r(composer, false, e1, titleLink as Function1<Any?, Unit>)
            val title = StringResourceCalls.K(2132018440, composer)
            val typography = Z1_2.b
            val textColor = bb.b_2.p
            X1_2.b(title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                N_2.a(bb.h_2.n(composer.consume(typography) as Typography, composer), textColor, 0L, null, null, null, 0L, 0, 0L,
                    null, null, 16777214), composer, 0, 0, 65532)
            composer.startReplaceGroup(-529183953)
            var closeLink = composer.rememberedValue()
            if (closeLink === empty) {
                closeLink = ConstraintLambdas.closeButton
                composer.updateRememberedValue(closeLink)
            }
            val closeModifier = androidx.compose.foundation.a_2.f(Z.r(composer, false, e3,
                closeLink as Function1<Any?, Unit>), true, null, onClose, 6)
            IconCall.b(T5.j_2.D(), "Close", closeModifier, bb.b_2.j0, composer, 48, 0)
            composer.startReplaceGroup(-529166184)
            // Links form a chain: title to message to select control to toggle. Each is built with
            // ac.l_2 from the previous element's reference and rebuilt when composer.changed
            // reports that reference changed.
            val titleChanged = composer.changed(e1)
            var messageLink = composer.rememberedValue()
            if (titleChanged || messageLink === empty) {
                messageLink = ac.l_2(e1, 24)
                composer.updateRememberedValue(messageLink)
            }
            val messageModifier = Z.r(composer, false, e2, messageLink as Function1<Any?, Unit>)
            val messageStyle = N_2.a(bb.h_2.N(composer.consume(typography) as Typography, composer), textColor, 0L, null, null,
                null, 0L, 0, 0L, null, null, 16777214)
            X1_2.b(message, messageModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                messageStyle, composer, 0, 0, 65532)
            composer.startReplaceGroup(-529146134)
            val messageChanged = composer.changed(e2)
            var selectLink = composer.rememberedValue()
            if (messageChanged || selectLink === empty) {
                selectLink = ac.l_2(e2, 25)
                composer.updateRememberedValue(selectLink)
            }
            val selectModifier = Z.r(composer, false, e4, selectLink as Function1<Any?, Unit>)
            val selectIcon = com.bumptech.glide.e_2.z()
            val label = StringResourceCalls.K(2132018197, composer)
            val buttonSize = 32f
            // highlightColor starts as bb.b_2.i, and the select control is drawn with that value
            // before the reassignment below, so only the toggle can get bb.b_2.q0. For example,
            // enabled true gives select i and toggle q0, while enabled false gives i for both.
            var highlightColor = bb.b_2.i
            val baseColor = bb.b_2.m0
            composer.startReplaceGroup(-529126962)
            val select = onSelect
            val selectChanged = composer.changed(select)
            var rememberedSelect = composer.rememberedValue()
            // Built from onSelect and rebuilt only when onSelect changes.
            if (selectChanged || rememberedSelect === empty) {
                rememberedSelect = Fb.d_2(select, 8)
                composer.updateRememberedValue(rememberedSelect)
            }
            val onSelectClick = rememberedSelect as Function0<Unit>
            composer.endReplaceGroup()
            com.bumptech.glide.e_2.b(selectModifier, selectIcon, null, label, buttonSize, baseColor, 0L,
                highlightColor, 0.0f, 0.0f, null, false, onSelectClick, null, false, null, composer, 24576, 0, 61252)
            composer.startReplaceGroup(-529120669)
            val selectButtonChanged = composer.changed(e4)
            var toggleLink = composer.rememberedValue()
            if (selectButtonChanged || toggleLink === empty) {
                toggleLink = ac.l_2(e4, 26)
                composer.updateRememberedValue(toggleLink)
            }
            val toggleModifier = Z.r(composer, false, e5, toggleLink as Function1<Any?, Unit>)
            // isEnabled must be non-null here and its value a Boolean, or this throws. The value
            // is read three times, to pick the icon, the group key with its label resource, and
            // the highlight color.
            val enabledState = isEnabled!!
            val icon = if (enabledState.getValue() as Boolean) Xa.c_2.T() else Xa.c_2.U()
            val groupKey: Int
            val labelRes: Int
            // Each state gets its own group key and label resource, passed together to Ee.j_2.k.
            if (enabledState.getValue() as Boolean) {
                groupKey = -529107943
                labelRes = 2132017415
            } else {
                groupKey = -529106406
                labelRes = 2132017414
            }
            val text = Ee.j_2.k(composer, groupKey, labelRes, composer, false)
            if (enabledState.getValue() as Boolean) {
                highlightColor = bb.b_2.q0
            }
            composer.startReplaceGroup(-529095673)
            val confirm = onConfirm
            val confirmChanged = composer.changed(confirm)
            val scopeRef = coroutineScope
            // Uses the non-short-circuit or so both checks run each pass. The toggle lambda is
            // rebuilt when onConfirm changes or a different coroutine scope instance arrives, not
            // when the enabled value flips.
            val toggleInvalid = confirmChanged or composer.changedInstance(scopeRef)
            var rememberedToggle = composer.rememberedValue()
            if (toggleInvalid || rememberedToggle === empty) {
                rememberedToggle = v_2(confirm, scopeRef, enabledState, 4)
                composer.updateRememberedValue(rememberedToggle)
            }
            val onToggleClick = rememberedToggle as Function0<Unit>
            composer.endReplaceGroup()
            com.bumptech.glide.e_2.b(toggleModifier, icon, null, text, buttonSize, baseColor, 0L, highlightColor,
                0.0f, 0.0f, null, false, onToggleClick, null, false, null, composer, 24576, 0, 61252)
            composer.endReplaceGroup()
            // If scope.b differs after the children, this body passes onDismiss to f0.b_2.i; equal
            // values leave it untouched.
            if (scope.b != startId) {
                f0.b_2.i(onDismiss, composer)
            }
        }
    }

    private fun DialogFooter(composer: androidx.compose.runtime.Composer, changed: Int): Unit {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            refreshTrigger.setValue(Unit)
            val scope = contentScope
            val startId = scope.b
            scope.e()
            composer.startReplaceGroup(1777728259)
            // Same opening steps as DialogHeader, but only two references are taken: e1 for the
            // card and e2 for the image constrained to it.
            val refs = scope.d().a as u1.j_2
            val e1 = refs.c()
            val e2 = refs.c()
            val modifier = Modifier
            composer.startReplaceGroup(-773939599)
            var cardLink = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (cardLink === empty) {
                cardLink = ConstraintLambdas.card
                composer.updateRememberedValue(cardLink)
            }
            val cardConstraints = cardLink as Function1<Any?, Unit>
            composer.endReplaceGroup()
            var sel = u1.j_2.b(modifier, e1, cardConstraints)
            val tint = I_2.c(867863561)
            val radius = 8f
            sel = p8.b_2.k(sel, tint, 0.2f, radius, radius, 4f, 0.0f, 32)
            val border = r8.f_2.b(I_2.e(4294960538L), 1f)
            // The card's content is a ContentLambda built with the third constructor, so it is
            // kind 2 and in turn composes a kind-0 DialogContent header from these same fields.
            I0.ScrollCalls.a(sel, P.h_2.b(15f), I_2.e(4294966514L), border, 0,
                n0.c_2.e(2037455525, ContentLambda(onClose, message, onSelect, onConfirm, coroutineScope, isEnabled),
                    composer), composer, 1794432, 8)
            val pointerOffset = androidx.compose.foundation.layout.a_2.k(modifier, 0.0f, -2.5f, 1)
            composer.startReplaceGroup(-773780030)
            val cardChanged = composer.changed(e1)
            var pointerLink = composer.rememberedValue()
            // The image link is built from the card reference and rebuilt whenever
            // composer.changed reports that e1 changed.
            if (cardChanged || pointerLink === empty) {
                pointerLink = ac.l_2(e1, 27)
                composer.updateRememberedValue(pointerLink)
            }
            val pointerConstraints = pointerLink as Function1<Any?, Unit>
            composer.endReplaceGroup()
            val pointerModifier = u1.j_2.b(pointerOffset, e2, pointerConstraints)
            F2.d_2.d(p8.b_2.K(2131231970, composer, 6), "", pointerModifier, null, null, 0.0f, null, composer, 48, 120)
            composer.endReplaceGroup()
            if (scope.b != startId) {
                f0.b_2.i(onDismiss, composer)
            }
        }
    }
}
