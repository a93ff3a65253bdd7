/*
 * Hosts the login flow. A listener added at construction triggers injection of the config and
 * metadata view models. onCreate then draws edge to edge, inflates the layout, logs analytics,
 * requests notification permission and starts the config, getJdEditable and metadata-version
 * loads.
 */
package com.lanletra.recruiter.ui.loginv2

import app.ui.credits.trackActivityEvent
import android.os.Bundle
import androidx.core.view.WindowCompat
import app.login.InjectionCallback
import com.lanletra.recruiter.base.database.Database
import com.lanletra.recruiter.data.repository.ConfigRepo
import com.lanletra.recruiter.data.viewModels.ConfigVM
import com.lanletra.recruiter.data.viewModels.MetadataVM
import com.lanletra.recruiter.databinding.ActivityLoginv2Binding
import app.user.prefs.AnalyticsEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.session.BaseActivity
import app.ui.text.trackActivityScreen
import app.di3.ViewModelComponent as ActivityComponentImpl

@AndroidEntryPoint
class LoginActivityv2 : BaseActivity() {
    @Inject
    lateinit var configVM: ConfigVM

    @Inject
    lateinit var metadataVM: MetadataVM

    /**
     * Set once the view models are built, so later inject calls only repeat the base's injection.
     */
    var injected: Boolean = false

    init {
        // The listener runs during super.onCreate, before the code below reads configVM and
        // metadataVM.
        addOnContextAvailableListener(InjectionCallback(this, 0))
    }

    /**
     * Run by InjectionCallback (kind 0, and the base's kind 7): the base's fields, then this
     * screen's view models; the guard assigns them once.
     */
    override fun inject() {
        super.inject()
        if (!injected) {
            injected = true
            val component = generatedComponent() as ActivityComponentImpl
            // ConfigVM is assembled here from the database's config DAO and an API taken from the
            // app component.
            configVM = ConfigVM(ConfigRepo((component.appComponent.databaseProvider.get() as Database).configDao(), component.appComponent.createApi()))
            metadataVM = component.metadataViewModel()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackActivityScreen("Login Base")
        // Lets content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Inflate the layout for this activity
        setContentView(ActivityLoginv2Binding.inflate(layoutInflater).root)

        trackActivityEvent(AnalyticsEvent.LOGIN_NEW_UI)

        requestNotificationPermission()

        configVM.config()
        appViewModel.getJdEditable()
        metadataVM.getMetadataVersion()

    }
}
