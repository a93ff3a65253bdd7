/*
 * Navigation destination body that draws DrawerItemsContent's content and ignores the back-stack
 * entry it is given.
 */
package app.dashboard3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.compose.DrawerItemsContent

val composableDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    DrawerItemsContent.Content()
}
