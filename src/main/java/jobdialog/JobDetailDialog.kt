/*
 * Reads the card position from the arguments once in onCreate and keeps it in anchorX and anchorY,
 * which the card's offset lambda reads while composing. onCreateView then composes a full-size
 * tappable Box holding the card with its two items, and onStart stretches the dialog window to the
 * whole screen. Only together do these steps place the card at the tapped point. The two callbacks
 * are assigned by whoever shows the dialog, and each is skipped while it is null.
 */
package jobdialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import com.lanletra.recruiter.R

/**
 * Menu of an active job on the dashboard, drawn as a small card at the tap position ("X" and "Y"
 * in window pixels). "Edit job" calls onEditClick and "Close job" calls onCloseClick; either
 * dismisses the menu first. A tap outside the card only dismisses it.
 */
class JobDetailDialog : DialogFragment() {
    /**
     * Either callback may be left null, and then its item only dismisses the menu.
     */
    var onEditClick: (() -> Unit)? = null
    var onCloseClick: (() -> Unit)? = null

    /**
     * Pixel position of the card's top-left corner inside the full-screen window.
     */
    private var anchorX = 0
    private var anchorY = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt gives 0 for a missing key and the elvis gives 0 when there are no arguments, so
        // either way the card falls back to the top-left corner.
        anchorX = arguments?.getInt("X") ?: 0
        anchorY = arguments?.getInt("Y") ?: 0
        // Without a title row nothing sits above the content, so the card's offset counts from the
        // window's top edge.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The full-size Box is what catches a tap outside the card, and any tap it
                // receives dismisses the dialog.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable { dismiss() }
                ) {
                    // The lambda form of offset takes whole pixels, so X and Y are used
                    // unconverted; for example, X 300 and Y 500 put the card's corner 300 px right
                    // and 500 px down.
                    Column(
                        modifier = Modifier
                            .offset { IntOffset(anchorX, anchorY) }
                            .width(160.dp)
                            .background(Color.White, RoundedCornerShape(8.dp))
                            .padding(vertical = 4.dp)
                    ) {
                        MenuItem(stringResource(R.string.dashboard_job_menu_edit)) {
                            // Both items dismiss first and then invoke their callback, which was
                            // read from this instance's field.
                            dismiss()
                            onEditClick?.invoke()
                        }
                        MenuItem(stringResource(R.string.dashboard_job_menu_close)) {
                            dismiss()
                            onCloseClick?.invoke()
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Full-screen and transparent, so only the card shows, at the tapped position.
        dialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
    }

    /**
     * clickable comes before padding, so the whole padded row answers taps and not just the text.
     */
    @androidx.compose.runtime.Composable
    private fun MenuItem(label: String, onClick: () -> Unit) {
        Text(
            text = label,
            fontSize = 14.sp,
            color = Color(0xFF212121),
            modifier = Modifier
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 12.dp)
        )
    }
}
