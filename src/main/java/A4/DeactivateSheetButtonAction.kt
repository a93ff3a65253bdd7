package A4

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The account card's sheet buttons (R8 merged them into one class; kind picks the button). Each
 * hides its bottom sheet in [scope] and, once hidden, closes the sheet's flag:
 * - 8: the de-activate sheet's "Log-out" button: closes the sheet, then runs onLogout;
 * - 9: the de-activate sheet's "Proceed" button: closes it and opens the reasons sheet.
 */
@Suppress("ClassName")
class DeactivateSheetButtonAction private constructor(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val sheetOpen: MutableState<Any?>,
    private val nextSheetOpen: MutableState<Any?>?,
    private val onLogout: (() -> Unit)?,
    private val kind: Int
) : () -> Unit {

    constructor(scope: CoroutineScope, onLogout: () -> Unit, sheetState: ModalBottomSheetState, sheetOpen: MutableState<Any?>, kind: Int) :
        this(scope, sheetState, sheetOpen, null, onLogout, kind)

    constructor(scope: CoroutineScope, sheetState: ModalBottomSheetState, sheetOpen: MutableState<Any?>, nextSheetOpen: MutableState<Any?>, kind: Int) :
        this(scope, sheetState, sheetOpen, nextSheetOpen, null, kind)

    override fun invoke() {
        scope.launch { sheetState.hide() }.invokeOnCompletion {
            sheetOpen.value = false
            when (kind) {
                8 -> onLogout?.invoke()
                9 -> nextSheetOpen?.value = true
            }
        }
    }
}
