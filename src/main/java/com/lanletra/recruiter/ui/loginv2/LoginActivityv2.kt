package com.lanletra.recruiter.ui.loginv2

import app.ui.credits.trackActivityEvent
import android.os.Bundle
import com.bumptech.glide.b_2
import com.lanletra.recruiter.data.viewModels.ConfigVM
import com.lanletra.recruiter.data.viewModels.MetadataVM
import com.lanletra.recruiter.databinding.ActivityLoginv2Binding
import app.user.prefs.AnalyticsEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.session.BaseActivity
import app.ui.text.trackActivityScreen

@AndroidEntryPoint
class LoginActivityv2 : BaseActivity() {
    @Inject
    lateinit var configVM: ConfigVM

    @Inject
    lateinit var metadataVM: MetadataVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackActivityScreen("Login Base")
        b_2.b0(window, false)

        // Inflate the layout for this activity
        setContentView(ActivityLoginv2Binding.inflate(layoutInflater).root)

        trackActivityEvent(AnalyticsEvent.LOGIN_NEW_UI)

        requestNotificationPermission()

        // These run on every creation, including recreation after a configuration change, so each
        // rotation requests config, getJdEditable and the metadata version again.
        configVM.config()
        appViewModel.getJdEditable()
        metadataVM.getMetadataVersion()

    }
}
