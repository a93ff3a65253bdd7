/*
 * Supplies a lazy-list item body that renders recruiterHomeHost with no initial entry action.
 */
package app.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import composables.recruiterHomeHost

val ComposableItemContent: @Composable LazyItemScope.() -> Unit =
    {
        recruiterHomeHost(initialEntryAction = null)
    }
