package app.ui.text

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads [url] into the image view; while it loads, and when it fails or is missing, the view shows
 * [fallbackResId] when one is given.
 */
fun ImageView.loadImageWithDefault(url: String?, fallbackResId: Int? = null) {
    var request = Glide.with(this).load(url)
    fallbackResId?.let { request = request.placeholder(it).error(it).fallback(it) }
    request.into(this)
}
