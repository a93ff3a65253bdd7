package bundle

import android.os.Bundle

/** AndroidX core's bundleOf under the name the document viewer's actions call it by. */
object BundleUtils {
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
