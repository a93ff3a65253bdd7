package app.auth2

import androidx.compose.runtime.MutableState

suspend fun watchFlag(callback: w0.q_2, flow: MutableState<Boolean>) {
    if (flow.value) {
        Mh.f_2.c()
        w0.q_2.b(callback)
    }
}
