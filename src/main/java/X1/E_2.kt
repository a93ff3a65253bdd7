package X1

import android.view.View
import androidx.core.view.ViewCompat

/**
 * androidx.core.view.ViewCompat under its scrambled name; c is requestApplyInsets (the only use:
 * DashboardFragment asks its coordinator layout for fresh window insets once its content is set).
 */
object E_2 {
    @JvmStatic
    fun c(view: View) = ViewCompat.requestApplyInsets(view)
}
