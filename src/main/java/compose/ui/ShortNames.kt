package compose.ui

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle

/*
 * The one-letter member names the compiled-form code uses for library members, handed on to the
 * real ones: EnterTransition/ExitTransition plus, BoxScope.align, Modifier.then, Regex
 * containsMatchIn, TextStyle's span style, AnnotatedString's text and an ImageVector's default
 * width and height (in dp), State's value read as a call, and a restart lambda handed to
 * ScopeUpdateScope.updateScope as the merged lambda classes type it (a raw Function2),
 * MutableIntState's value and ModalBottomSheetState.hide.
 */

fun EnterTransition.a(other: EnterTransition): EnterTransition = this + other

fun ExitTransition.a(other: ExitTransition): ExitTransition = this + other

fun BoxScope.a(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }

fun Modifier.a(other: Modifier): Modifier = then(other)

fun Regex.a(input: CharSequence): Boolean = containsMatchIn(input)

val TextStyle.a: SpanStyle get() = toSpanStyle()

val AnnotatedString.b: String get() = text

val ImageVector.b: Float get() = defaultWidth.value

val ImageVector.c: Float get() = defaultHeight.value

fun <T> State<T>.getValue(): T = value

@Suppress("UNCHECKED_CAST")
fun ScopeUpdateScope.updateScope(block: Function2<*, *, *>) = updateScope(block as (Composer, Int) -> Unit)

fun MutableIntState.B(): Int = intValue

@OptIn(ExperimentalMaterialApi::class)
suspend fun ModalBottomSheetState.b() = hide()
