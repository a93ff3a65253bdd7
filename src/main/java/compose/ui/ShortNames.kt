package compose.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/*
 * The one-letter member names the compiled-form code uses for library members, handed on to the
 * real ones: BoxScope.align and an ImageVector's default width and height (in dp), State's value
 * read as a call, and a restart lambda handed to ScopeUpdateScope.updateScope as the merged lambda
 * classes type it (a raw Function2).
 */

fun BoxScope.a(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }

val ImageVector.b: Float get() = defaultWidth.value

val ImageVector.c: Float get() = defaultHeight.value

fun <T> State<T>.getValue(): T = value

@Suppress("UNCHECKED_CAST")
fun ScopeUpdateScope.updateScope(block: Function2<*, *, *>) = updateScope(block as (Composer, Int) -> Unit)
