package app.jobs.ui2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/*
 * BoxScope's align under the short name the compiled-form composables of this package call it by
 * (it hands on to the real member).
 */

/** BoxScope's Modifier.align. */
internal fun BoxScope.a(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }
