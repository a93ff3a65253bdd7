package app.ui.text

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

/**
 * fromHtmlCompat's handler for the list tags Html leaves out before Android 7: each list item
 * starts a new line with a bullet, and a list ends with a line break.
 */
class HtmlTagHandler : Html.TagHandler {
    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader?) {
        when (tag.lowercase()) {
            "li" -> if (opening) output.append("\n• ")
            "ul", "ol" -> if (!opening) output.append("\n")
        }
    }
}
