package app.auth2

import androidx.compose.runtime.MutableState as X
import androidx.compose.ui.focus.FocusRequester

suspend fun watchFlag(callback: FocusRequester, flow: X<Boolean>) {
    if (flow.value) {
        Mh.f_2.c()
        FocusRequester.b(callback)
    }
}
