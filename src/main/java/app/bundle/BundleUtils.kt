package app.bundle

import android.os.Bundle
import androidx.core.os.bundleOf

/** Bundle helpers (AndroidX core's bundleOf). */
object BundleUtils {

    /** A new bundle with no entries, e.g. for a fragment result that carries only its key. */
    @JvmStatic
    fun emptyBundle(): Bundle = bundleOf()
}
