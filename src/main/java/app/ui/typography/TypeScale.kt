/*
 * Maps each named text style to a font size and weight in AppFonts.primary, and turns a style name
 * from the server or a lookup into its TextStyle. Entries given only a name take the constructor
 * defaults of 14 sp and normal weight, so they all render alike. The companion's styleFor, the
 * top-level lookups and textStyleNamed all end in the entry's style property, so a change there
 * reaches every caller.
 */
package app.ui.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.common.AppFonts
/**
 * The app's type scale. styleName is the name the server and the style lookups use
 * ("emphasis-4"); size and weight give the entry's text style.
 */
enum class TypeScale(val styleName: String, val size: Int = 14, val weight: FontWeight = FontWeight.Normal) {
    BODY_1("body-1", 16),
    BODY_2("body-2", 14),
    CAPTION_1("caption-1", 12, FontWeight.Medium),
    CAPTION_2("caption-2", 12),
    EMPHASIS_1("emphasis-1", 18, FontWeight.SemiBold),
    EMPHASIS_2("emphasis-2", 16, FontWeight.SemiBold),
    EMPHASIS_3("emphasis-3", 14, FontWeight.SemiBold),
    EMPHASIS_4("emphasis-4", 12, FontWeight.SemiBold),
    SUBTITLE_3("subtitle-3", 14, FontWeight.Medium),
    SUBTITLE_4("subtitle-4", 12, FontWeight.Medium),
    /**
     * From here on each entry passes only its name, so each gets the 14 sp, normal-weight default,
     * the same as BODY_2.
     */
    DISPLAY_LARGE_EXTRA_LARGE_BOLD_ITALIC("display-large-extra-large-bold-italic"),
    DISPLAY_LARGE_EXTRA_LARGE_BOLD_LANDSCAPE("display-large-extra-large-bold-landscape"),
    DISPLAY_LARGE_LARGE_EXTRA_BOLD_ITALIC("display-large-large-extra-bold-italic"),
    DISPLAY_LARGE_LARGE_EXTRA_BOLD_LANDSCAPE("display-large-large-extra-bold-landscape"),
    DISPLAY_LARGE_MEDIUM_EXTRA_BOLD_ITALIC("display-large-medium-extra-bold-italic"),
    DISPLAY_LARGE_SMALL_EXTRA_BOLD_ITALIC("display-large-small-extra-bold-italic"),
    HEADLINE_LARGE("headline-large"),
    HEADLINE_LARGE_EXTRA_SEMI_BOLD("headline-large-extra-semi-bold"),
    HEADLINE_LARGE_SEMI_BOLD("headline-large-semi-bold"),
    TITLE_SMALL("title-small"),
    ANONYMOUS("anonymous"),
    DEFAULT("default"),
    MEDIUM("medium"),
    MEDIUM_EXTRA_BOLD_ITALIC("medium-extra-bold-italic"),
    MEDIUM_EXTRA_LARGE_BOLD_ITALIC("medium-extra-large-bold-italic"),
    MEDIUM_JUSTIFY_BLANK("medium-justify-blank"),
    BODY_LARGE("body-large"),
    BODY_LARGE_ITALIC("body-large-italic"),
    TITLE_LARGE("title-large"),
    TITLE_LARGE_ITALIC("title-large-italic");

    /**
     * A new TextStyle is built on each read rather than stored. For example, CAPTION_1 gives 12
     * sp, Medium weight, in the primary font.
     */
    val style: TextStyle
        get() = TextStyle(fontSize = size.sp, fontWeight = weight, fontFamily = AppFonts.primary)

    companion object {
        fun styleFor(token: TypeScale): TextStyle = token.style
    }
}

fun textStyle(token: TypeScale): TextStyle = token.style

fun textStyleOf(token: TypeScale): TextStyle = token.style

fun textStyleFor(token: TypeScale): TextStyle = token.style

fun styleFor(token: TypeScale): TextStyle = token.style

/**
 * A name no entry has gives BODY_2's style.
 */
fun styleForToken(name: String): TextStyle =
    (TypeScale.entries.firstOrNull { it.styleName == name } ?: TypeScale.BODY_2).style

/**
 * The name must match styleName exactly, case included. For example, "Body-1" finds no entry and
 * gives the fallback style, 14 sp normal.
 */
fun textStyleNamed(name: String): TextStyle = styleForToken(name)
