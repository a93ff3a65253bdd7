/*
 * Shows the older login screen: after base setup it records the screen view, applies the theme
 * before inflating activity_login, and then logs an analytics event marking the old login UI.
 */
package com.lanletra.recruiter.ui.login

import android.os.Bundle
import com.lanletra.recruiter.R
import app.user.prefs.AnalyticsEvent
import pf.AppLogger
import ue.ThemeUtils
import app.session.BaseActivity

class LoginActivity: BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.logScreen(this, "Login Base")
        ThemeUtils.applyTheme(this)
        setContentView(R.layout.activity_login)
        AppLogger.logEvent(this, AnalyticsEvent.LOGIN_OLD_UI, null)
    }
}
