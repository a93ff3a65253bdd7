package app.util5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import dagger.hilt.internal.Preconditions

/** Static helpers the Hilt fragment glue and the screens call on this class. */
object AppUtils {
    /** The warning icon the profile banners show. */
    @JvmStatic
    fun warningIcon(): ImageVector = Icons.Filled.Warning


    /** Hilt's state check: throws IllegalStateException with the message when condition is false. */
    @JvmStatic
    fun checkState(condition: Boolean, message: String, vararg args: Any?) {
        Preconditions.checkState(condition, message, *args)
    }

    /** The observer gets the first value only (see app.common.observeOnce). */
    @JvmStatic
    fun <T> observeOnce(owner: LifecycleOwner, source: LiveData<T>, observer: (T) -> Any?) {
        app.common.observeOnce(owner, source, observer)
    }
}
