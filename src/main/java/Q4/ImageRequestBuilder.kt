package Q4

import android.content.Context
import coil.request.ImageRequest
import coil.size.Scale

/**
 * coil's ImageRequest.Builder as the compiled-form code fills it: [c] the data (a URL or a
 * drawable id), [d] the placeholder, [c] (an id) the error drawable, [u] the scale; [a] builds the
 * request.
 */
@Suppress("ClassName")
class ImageRequestBuilder(private val context: Context) {
    @JvmField var c: Any? = null
    @JvmField var u: Scale? = null
    private var placeholder: Int? = null
    private var error: Int? = null

    fun d(placeholderRes: Int) {
        placeholder = placeholderRes
    }

    fun c(errorRes: Int) {
        error = errorRes
    }

    fun a(): ImageRequest {
        val builder = ImageRequest.Builder(context).data(c)
        placeholder?.let { builder.placeholder(it) }
        error?.let { builder.error(it) }
        u?.let { builder.scale(it) }
        return builder.build()
    }
}
