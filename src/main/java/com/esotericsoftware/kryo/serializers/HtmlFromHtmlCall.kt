package com.esotericsoftware.kryo.serializers

import android.text.Html
import android.text.Spanned

/**
 * API 24+ call outlined by the shrinker: Html.fromHtml with the legacy mode flag.
 */
object HtmlFromHtmlCall {
    @JvmStatic
    fun g(source: String): Spanned = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
}
