/*
 * Reads the flag once; only when it is true does it call Mh.f_2.c() and then
 * FocusRequester.b(callback).
 */
package app.auth2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

suspend fun watchFlag(callback: FocusRequester, flow: MutableState<Boolean>) {
    if (flow.value) {
        Mh.f_2.c()
        FocusRequester.b(callback)
    }
}
