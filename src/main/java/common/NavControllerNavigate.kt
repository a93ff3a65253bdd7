package common

import android.os.Bundle
import androidx.navigation.NavController
import pf.AppLogger

/** Navigates by [actionId] while the current destination is [currentDestinationId] (AppLogger.safeNavigate). */
fun NavController.navigate(currentDestinationId: Int, actionId: Int, args: Bundle?) {
    AppLogger.safeNavigate(this, currentDestinationId, actionId, args)
}
