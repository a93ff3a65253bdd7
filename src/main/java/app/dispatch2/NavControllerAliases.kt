package app.dispatch2

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/** NavController.i() in the compiled-form code: androidx NavController.currentBackStackEntry. */
internal fun NavController.i(): NavBackStackEntry? = currentBackStackEntry
