/*
 * Shows the newer login screen: after base setup it records the screen view, applies the theme
 * before inflating activity_login_v2, and then logs an analytics event marking the new login UI.
 */
package com.lanletra.recruiter.ui.login

import android.os.Bundle
import com.lanletra.recruiter.R
import app.user.prefs.AnalyticsEvent
import pf.AppLogger
import ue.ThemeUtils
import app.session.BaseActivity

class LoginActivityv2 : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.logScreen(this, "Login Base")
        ThemeUtils.applyTheme(this)
        setContentView(R.layout.activity_login_v2)
        AppLogger.logEvent(this, AnalyticsEvent.LOGIN_NEW_UI, null)
    }
}
