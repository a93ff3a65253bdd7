/*
 * A zero-argument callback whose behaviour is fixed by `kind`, which is set by the constructor
 * used. The three public constructors each place their named arguments into the shared receiver,
 * action, state, extra and holder slots in a different order, and invoke casts them back by kind.
 * Kind 0 submits non-empty text from `state`. Kind 1 forwards text and a ref value to
 * ItemsContent.submit. Kind 2 accepts only a four-character code.
 */
package app.job.status

import androidx.compose.ui.focus.FocusManager
import R0.v0_2
import app.startup.CertificateAction
import androidx.compose.runtime.MutableState
import items.ItemsContent
import kotlin.jvm.internal.Ref
import app.ui.session.ScreenState

/**
 * Slot meaning depends on `kind`, so the constructor is private and the secondary constructors
 * keep slots and casts in step; a mismatched slot would throw ClassCastException only when
 * invoked.
 */
class ActionThunk private constructor(
    val kind: Int,
    val receiver: Any?,
    val action: Any?,
    val state: MutableState<*>,
    val extra: Any?,
    val holder: Any?,
) : () -> Unit {

    /**
     * Kind 0 maps keyboard to receiver, onSubmit to action, input to state, errorFlag to extra and
     * submitted to holder.
     */
    constructor(
        keyboard: FocusManager?,
        onSubmit: (String) -> Unit,
        input: MutableState<*>,
        errorFlag: MutableState<*>,
        submitted: MutableState<*>,
    ) : this(0, keyboard, onSubmit, input, errorFlag, submitted)

    /**
     * Kind 1 maps items to receiver, key to action, input to state, detail to extra and ref to
     * holder.
     */
    constructor(
        items: ItemsContent,
        key: String,
        ref: Ref.ObjectRef<*>,
        input: MutableState<*>,
        detail: MutableState<*>,
    ) : this(1, items, key, input, detail, ref)

    /**
     * Kind 2 maps keyboard to receiver, onAction to action, errorFlag to state, code to extra and
     * screenState to holder; unlike kind 1, the code string is fixed when built.
     */
    constructor(
        code: String,
        screenState: ScreenState,
        keyboard: FocusManager?,
        onAction: (CertificateAction) -> Unit,
        errorFlag: MutableState<*>,
    ) : this(2, keyboard, onAction, errorFlag, code, screenState)

    override fun invoke() {
        when (kind) {
            0 -> {
                val keyboard = receiver as FocusManager?
                if (keyboard != null) {
                    (keyboard as v0_2).a()
                }
                // a() runs even for empty text, but empty text then stops here with no flag change
                // and no callback; for "ab", errorFlag becomes false, submitted becomes "ab" and
                // onSubmit receives "ab".
                if ((state.value as String).length > 0) {
                    (extra as MutableState<Any?>).value = false
                    val value = state.value as String
                    val submitted = holder as MutableState<Any?>
                    // The callback is given submitted.value re-read after this write, which is the
                    // same string.
                    submitted.value = value
                    (action as (Any?) -> Any?)(submitted.value as String)
                }
            }
            1 -> {
                // Kind 1 reads input, ref.element and detail when it is invoked, not when it is built.
                val strValue = state.value as String?
                val refValue = (holder as Ref.ObjectRef<*>).element
                val strValue2 = (extra as MutableState<*>).value as String?
                (receiver as ItemsContent).submit(action as String, strValue, refValue, strValue2)
            }
            else -> {
                val code = extra as String
                val errorFlag = state as MutableState<Any?>
                // Only a length of exactly 4 proceeds; "123" or "12345" just set errorFlag to
                // true.
                if (code.length == 4) {
                    val screenState = holder as ScreenState
                    val codeFlow = screenState.code
                    // The code flow gets k(null) before the action runs, and l(null, code) only
                    // after CertificateAction.Next has been sent, followed by submitted.l(null,
                    // true).
                    codeFlow.k(null)
                    val keyboard = receiver as FocusManager?
                    if (keyboard != null) {
                        (keyboard as v0_2).a()
                    }
                    errorFlag.value = false
                    (action as (Any?) -> Any?)(CertificateAction.Next)
                    codeFlow.l(null, code)
                    screenState.submitted.l(null, true)
                } else {
                    errorFlag.value = true
                }
            }
        }
    }
}
