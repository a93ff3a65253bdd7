package utils

import app.ui.text.logWithTag as logTagged

/** The (target, message, tag) form of app.ui.text.logWithTag the Application and the push service call. */
fun logWithTag(target: Any, message: String, tag: String) {
    target.logTagged(message, tag)
}
