/*
 * Shows snackbars for a View or an Activity, either through the app's styled error snackbar or as
 * a plain Material Snackbar. It also draws a Compose shimmer placeholder row for team lists. The
 * Activity variants look up android.R.id.content and show nothing when that view is missing. The
 * two View extensions at the end forward to this object, so Kotlin code can call them on a view.
 */
package app.common2

import android.app.Activity
import android.view.View
import app.ui.text.showSnackbarMessage
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.skeleton.shimmerEffect
import com.google.android.material.snackbar.Snackbar

/**
 * Snackbars: the error ones use the app's styled error snackbar (showSnackbarMessage); the others
 * are plain long snackbars.
 */
object WidgetHelper {

    @JvmStatic
    fun showErrorSnackbarInView(view: View, message: String) {
        // The snackbar is anchored to the given view, not to the activity's content view.
        view.showSnackbarMessage(message)
    }

    /** The error snackbar on the activity's content view. */
    @JvmStatic
    fun showErrorSnackbar(activity: Activity, message: String) {
        // findViewById can give null, and ?. then skips the snackbar silently.
        activity.findViewById<View>(android.R.id.content)?.showSnackbarMessage(message)
    }

    @JvmStatic
    fun showSnackbarInView(view: View, message: String) {
        // This makes the same long snackbar as showSnackbar.
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    @JvmStatic
    fun showSnackbar(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    /** A plain snackbar on the activity's content view for duration (a Snackbar length). */
    @JvmStatic
    fun showMessage(activity: Activity, message: String, duration: Int = Snackbar.LENGTH_LONG) {
        // duration is passed straight to Snackbar.make; it defaults to LENGTH_LONG.
        activity.findViewById<View>(android.R.id.content)?.let { Snackbar.make(it, message, duration).show() }
    }

    /**
     * The team widget's row while its members load: a shimmering avatar circle beside two text
     * bars.
     */
    @Composable
    fun TeamLoadingPlaceholder() {
        // shimmerEffect comes before padding in the chain, so it applies to the row's outer
        // bounds, padding included.
        Row(
            modifier = Modifier.shimmerEffect().padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One light color paints all three shapes.
            val bar = Color(0xFFE2E5EF)
            // An empty Column with a size and a circle background stands in for the avatar.
            Column(modifier = Modifier.size(36.dp).background(bar, CircleShape)) {}
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                // The two bars are 120x14dp and 80x12dp, stacked 6dp apart, and stand for two text
                // lines.
                Column(modifier = Modifier.size(120.dp, 14.dp).background(bar, RoundedCornerShape(4.dp))) {}
                Column(modifier = Modifier.size(80.dp, 12.dp).background(bar, RoundedCornerShape(4.dp))) {}
            }
        }
    }
}

/**
 * Kotlin code can call view.showErrorSnackbarInView(message); this forwards to WidgetHelper.
 */
fun View.showErrorSnackbarInView(message: String) {
    WidgetHelper.showErrorSnackbarInView(this, message)
}

fun View.showSnackbarInView(message: String) {
    WidgetHelper.showSnackbarInView(this, message)
}
