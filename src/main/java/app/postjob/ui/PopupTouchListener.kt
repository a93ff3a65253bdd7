/*
 * Handles touches in two ways chosen by mode: mode 0 records that a Spinner received a finger
 * lift, and any other mode schedules and cancels a popup's dismiss runnable from touches inside
 * the popup's area. Both paths return false, so the view still handles every event itself.
 */
package app.postjob.ui

import android.view.MotionEvent
import android.view.View
import android.widget.Spinner
import kotlin.jvm.internal.Ref
import observeUserProfile.PopupHolder

class PopupTouchListener(val target: Any, val mode: Int): View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when(mode){
            0->{
                // Only ACTION_UP sets the shared BooleanRef, so its owner can read the flag after
                // the touch.
                if (event.action == MotionEvent.ACTION_UP) {
                    v as Spinner
                    (target as Ref.BooleanRef).element = true
                }
                return false
            }
            else->{
                val action = event.action
                val xPos = event.x.toInt()
                val yPos = event.y.toInt()
                val holder = target as PopupHolder

                // A touch inside the showing popup schedules the runnable; lifting the finger cancels it
                if (action == MotionEvent.ACTION_DOWN) {
                    val window = holder.popupWindow
                    // Coordinates are relative to the touched view and checked against the popup's
                    // size; with a window 400 wide, x of 399 counts as inside and 400 does not.
                    if (window != null && window.isShowing && xPos >= 0 && xPos < window.width && yPos >= 0 && yPos < window.height) {
                        holder.handler.postDelayed(
                            holder.dismissRunnable,
                            250L
                        )
                        return false
                    }
                }
                if (action == MotionEvent.ACTION_UP) {
                    holder.handler.removeCallbacks(holder.dismissRunnable)
                }
                return false
            }
        }


    }
}
