/*
 * Precondition checks that throw standard exceptions with formatted messages, plus small string
 * helpers for capitalizing, spotting placeholder values and parsing timestamps. indexMessage
 * builds the out-of-range text that requirePositionIndex and requirePositionIndexes report, while
 * requireValidIndex formats its own. The functions share no state and can be called in any order.
 */
package app.credits.ui

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.os.Build
import android.util.Log
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import com.lanletra.recruiter.base.entitiesv2.CreditData
import Bb.ApiResult
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import androidx.compose.ui.geometry.Rect
import kotlin.math.roundToInt
import theme.CreditsTextColor
import theme.CreditsDetailColor
import theme.CreditsAccentColor
import theme.CreditsAlertColor
import theme.CreditsBorderColor
import theme.ZeroCreditsBorderColor
import theme.ZeroCreditsBackgroundColor
import theme.PlayingBackgroundColor
import theme.PausedBackgroundColor
import theme.headingStyle
import theme.bodyStyle
import theme.bodyBoldStyle
import theme.linkStyle

/**
 * Callers are expected to reach this only with an invalid index, so a non-negative index is
 * reported as exceeding size; for example (5, 3, "index") gives "index (5) must not be greater
 * than size (3)". A negative size throws IllegalArgumentException instead of returning text.
 */
internal fun indexMessage(index: Int, size: Int, desc: String): String {
    return when {
        index < 0 -> "%s (%s) must not be negative".format(desc, index)
        size < 0 -> throw IllegalArgumentException("negative size: $size")
        else -> "%s (%s) must not be greater than size (%s)".format(desc, index, size)
    }
}

/**
 * Only the first character changes, title-cased with the default locale: "credit" becomes
 * "Credit". An already uppercase or non-letter start, or an empty string, comes back unchanged.
 */
internal fun String.capitalize(): String {
    return if (isNotEmpty()) {
        val c: Char = this[0]
        val capitalized: String = if (c.isLowerCase()) c.titlecase(Locale.getDefault()) else c.toString()
        capitalized + substring(1)
    } else this
}

/**
 * The message is a format pattern filled with value, so "limit %s" with 5 reads "limit 5";
 * formatting happens only when the check fails.
 */
internal fun requireArgument(lazyMessage: String, value: Long, expected: Boolean) {
    if (!expected) {
        throw IllegalArgumentException(lazyMessage.format(value))
    }
}

/**
 * A null message yields an exception whose message is null.
 */
internal fun requireArgument(lazyMessage: String?, value: Boolean) {
    if(!value) {
        throw IllegalArgumentException(lazyMessage)
    }
}

internal fun requireArgument(value: Boolean) {
    if(!value) {
        throw IllegalArgumentException()
    }
}

internal fun requireState(lazyMessage: String?, value: Boolean) {
    if(!value) {
        throw IllegalStateException(lazyMessage)
    }
}

internal fun requireState(value: Boolean) {
    if(!value) {
        throw IllegalStateException()
    }
}

/**
 * Unlike Kotlin's requireNotNull, this returns nothing and does not smart-cast the reference.
 */
internal fun requireNonNull(reference: Any?, lazyMessage: String?) {
    if(reference == null) {
        throw NullPointerException(lazyMessage)
    }
}

/**
 * Valid means 0 <= index < size; with size 3, index 3 fails with "index (3) must be less than size
 * (3)".
 */
internal fun requireValidIndex(index: Int, size: Int) {
    when {
        index < 0 -> {
            throw IndexOutOfBoundsException(
                "%s (%s) must not be negative".format("index", index)
            )
        }

        index >= size -> {
            val errorMessage = when {
                // A negative size surfaces as IllegalArgumentException, taking priority over the
                // index message.
                size < 0 -> throw IllegalArgumentException("negative size: $size")
                else -> "%s (%s) must be less than size (%s)".format("index", index, size)
            }
            throw IndexOutOfBoundsException(errorMessage)
        }

        else -> {
            // Valid index
        }
    }

}

/**
 * A position may equal size, since it marks a boundary rather than an element; with size 3,
 * positions 0 to 3 pass.
 */
internal  fun requirePositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(indexMessage(index, size, "index"))
    }
}

/**
 * The range must satisfy 0 <= start <= end <= size. Bounds are checked before ordering, so (0, 6,
 * 5) reports the end index, while (2, 1, 5) reports "end index (1) must not be less than start
 * index (2)".
 */
internal fun requirePositionIndexes(startIndex: Int, endIndex: Int, size: Int) {
    if (startIndex < 0 || endIndex < startIndex || endIndex > size) {
        throw IndexOutOfBoundsException(
            when {
                startIndex < 0 || startIndex > size -> indexMessage(startIndex, size, "start index")
                endIndex < 0 || endIndex > size -> indexMessage(endIndex, size, "end index")
                else -> "end index (%s) must not be less than start index (%s)".format(endIndex, startIndex)
            }
        )
    }
}

/**
 * Null, empty, "NA" and "0 km" all count as blank, with matches ignoring case, so "na" and "0 KM"
 * also qualify.
 */
fun isBlankOrNotApplicable(value: String?): Boolean {
    return value.isNullOrEmpty() || value.equals("NA", true) || value.equals("0 km", true)
}

/**
 * Expects text like "yyyy-MM-dd HH:mm:ss" and reads it in the default time zone.
 */
internal fun String.parseTimestamp(): Date {
    return try {
        // A new formatter is built on each call because SimpleDateFormat keeps mutable state and
        // is not thread-safe.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        sdf.parse(this)
    } catch (e: Exception) {
        e.printStackTrace()
        // On failure the caller gets the current time, which cannot be told apart from a
        // successfully parsed timestamp.
        Date() // Default to current date if timestamp is not parsable
    }
}
