/*
 * Reacts once to the current upload result. A success plays a short loading-then-done sequence
 * before optionally calling onSuccess and leaving the screen, while an error resets both flags and
 * shows a toast.
 */
package app.documentverification

import androidx.navigation.NavController
import android.content.Context
import androidx.compose.runtime.MutableState
import com.lanletra.recruiter.base.network.CertificateResponse
import Bb.UploadResult
import app.ui.credits.CommonUtils
import kotlinx.coroutines.delay

class UploadResultHandler(private val onSuccess:()->Unit,
    private val viewModel: NavController,
    private val context:Context,private val resultState: MutableState<UploadResult>,
    private val loadingState: MutableState<Boolean>,
    private val doneState: MutableState<Boolean>) {

    suspend fun run(){
        // Any result that is neither Success nor Error makes run return without changing any
        // state.
        val r = resultState.value
        if (r is UploadResult.Success<*>) {
            loadingState.value = true
            // Loading shows for 600 ms, then done for 300 ms, so navigation happens about 900 ms
            // after run starts.
            delay(600)
            loadingState.value = false
            doneState.value = true
            delay(300)
            val rsp = resultState.value as UploadResult.Success<CertificateResponse?>
            // onSuccess runs only for status "in_progress", while navigateUp() runs on every
            // success.
            if (rsp.data?.status == "in_progress") {
                onSuccess.invoke()
            }
            viewModel.navigateUp()
        } else if (r is UploadResult.Error) {
            loadingState.value = false
            doneState.value = false
            val error = resultState.value as UploadResult.Error
            CommonUtils.showToast(context, CommonUtils.getErrorMessage(error.error))
        }
    }
}
