@file:JvmName("ComposableContents")

package composition

import androidx.compose.runtime.Composable
import app.dashboard3.TeamJoinContent

/**
 * The content OneTimeUisActivity sets: [content]'s composable invoke(). [key] and [tracked] are
 * the group key and tracking flag the Compose compiler gave the lambda; a plain composable lambda
 * gets its own.
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun ComposableContent(content: TeamJoinContent, key: Int, tracked: Boolean): @Composable () -> Unit =
    { content() }
