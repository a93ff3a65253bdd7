package app.ui.text

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Loads [url] (a link, file or uri) into the view with rounded corners of [corners] dp; the
 * [placeholder] shows while loading and when there is nothing to load or the load fails.
 */
fun ImageView.loadRoundedImage(url: Any?, placeholder: Int, corners: Int) {
    val radiusPx = (corners * resources.displayMetrics.density).toInt().coerceAtLeast(1)
    Glide.with(this)
        .load(url)
        .placeholder(placeholder)
        .error(placeholder)
        .transform(RoundedCorners(radiusPx))
        .into(this)
}
