package screens

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.bridge.DispatchHolder
import app.di3.ViewModelComponent
import app.events.internal.AndroidUtils
import app.login.InjectionCallback
import app.viewmodel.ViewModelEntryPoint
import builders.ViewModelGraphBuilder
import com.lanletra.recruiter.data.viewModels.JobPostVM
import com.lanletra.recruiter.data.viewModels.ProfileVM
import com.lanletra.recruiter.data.viewModels.SessionManagementVM
import components.ActivityComponentHolder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.Job
import java.util.Objects

/**
 * Hilt base of SplashActivity, in the pattern of MaintenanceActivity: builds the activity's
 * component lazily, has InjectionCallback (kind 6) fill the injected fields once the context is
 * available, and hands view models out through the component's view-model scope. It also holds
 * the fields the splash tasks (session, routing) read from the activity.
 */
abstract class SplashBaseActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    @Volatile
    @JvmField
    var componentManager: ActivityComponentHolder? = null
    val componentLock: Any = Any()
    var viewModelHolder: DispatchHolder? = null

    @JvmField
    var injected: Boolean = false

    lateinit var sessionManageVM: SessionManagementVM
    lateinit var jobPostVM: JobPostVM
    lateinit var profileVM: ProfileVM

    /** The routing job, kept so it can be told apart from a new launch. */
    var splashJob: Job? = null

    init {
        addOnContextAvailableListener(InjectionCallback(this, 6))
    }

    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    fun getComponentManager(): ActivityComponentHolder {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentHolder(this, 0)
                }
            }
        }
        return componentManager!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = getComponentManager().createViewModelHolder()
            viewModelHolder = holder
            if (holder.delegate == null) {
                holder.delegate = defaultViewModelCreationExtras
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModelHolder?.delegate = null
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val defaultFactory = super.defaultViewModelProviderFactory
            val entryPoint = AndroidUtils.getEntryPoint(ViewModelEntryPoint::class.java, this) as ViewModelComponent
            return HiltViewModelFactory(
                entryPoint.viewModelKeys(),
                Objects.requireNonNull(defaultFactory),
                ViewModelGraphBuilder(7, entryPoint.appComponent, entryPoint.retainedComponent)
            )
        }
}
