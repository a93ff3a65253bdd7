package observeUserProfile

import android.os.Handler
import android.widget.PopupWindow

/**
 * What a list popup's touch interceptor (PopupTouchListener, mode 1) works on: the popup window,
 * the handler and the runnable it posts while a finger rests on the showing popup.
 */
class PopupHolder(
    val popupWindow: PopupWindow?,
    val handler: Handler,
    val dismissRunnable: Runnable,
)
