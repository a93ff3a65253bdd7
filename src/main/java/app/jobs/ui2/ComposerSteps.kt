package app.jobs.ui2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle

/*
 * Composer, ScopeUpdateScope, TextStyle and BoxScope members under the short names the
 * compiled-form composables of this package call them by (each hands on to the real member).
 */

/** Composer.startReplaceGroup. */
internal fun Composer.Z(key: Int) = startReplaceGroup(key)

/** Composer.endReplaceGroup. */
internal fun Composer.s() = endReplaceGroup()

/** Composer.endNode. */
internal fun Composer.r() = endNode()

/** Composer.inserting. */
internal fun Composer.B(): Boolean = inserting

/** Composer.currentCompositionLocalMap. */
internal fun Composer.y(): CompositionLocalMap = currentCompositionLocalMap

/** Composer.changed for a packed Long (a Color's value). */
internal fun Composer.f(value: Long): Boolean = changed(value)

/** ScopeUpdateScope.updateScope. */
internal fun ScopeUpdateScope.f(block: (Composer, Int) -> Unit) = updateScope(block)

/** TextStyle.toSpanStyle. */
internal fun TextStyle.f(): SpanStyle = toSpanStyle()

/** BoxScope's Modifier.align. */
internal fun BoxScope.a(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }
