package com.lanletra.recruiter.utils

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

/**
 * The dashboard's drawer. Its one addition to [DrawerLayout] is [closeDrawer] without arguments,
 * which closes the start drawer the dashboard menu lives in.
 */
class JHDrawerLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : DrawerLayout(context, attributeSet) {

    fun closeDrawer() {
        closeDrawer(GravityCompat.START)
    }
}
