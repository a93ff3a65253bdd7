package app.inapp

import Ce.DismissEvent
import Qe.DismissAction

/**
 * Cases of ViewTaskRunnable that only library internals reach (the real library does this work);
 * kept aside, out of the build: type 0, the in-app SDK's HTML JavaScript interface dismissal.
 */
class ViewTaskRunnableLibraryCases(
    val task: Any,
    val type: Int
) : Runnable {

    override fun run() {
        val javaScriptInterface = task as HtmlJavaScriptInterface
        // Type 0 passes a DISMISS event to the JavaScript interface.
        javaScriptInterface.onEvent(DismissEvent(DismissAction.DISMISS))
    }
}
