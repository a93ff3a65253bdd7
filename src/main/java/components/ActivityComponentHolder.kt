package components

import android.app.Activity
import app.bridge.DispatchHolder
import app.di3.AppComponent
import app.di3.SingletonComponent
import app.di3.ViewModelComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * An activity's component manager (Hilt's ActivityComponentManager): builds the activity
 * component, the hand-expanded ViewModelComponent, once from the application's graph, and keeps
 * the holder of the activity's view-model creation extras.
 */
class ActivityComponentHolder(val activity: Activity, val kind: Int) : GeneratedComponentManager<Any> {
    @Volatile
    private var component: Any? = null
    private val componentLock = Any()
    private var viewModelHolder: DispatchHolder? = null

    override fun generatedComponent(): Any {
        if (component == null) {
            synchronized(componentLock) {
                if (component == null) {
                    val appComponent =
                        (activity.application as GeneratedComponentManager<*>).generatedComponent() as AppComponent
                    component = ViewModelComponent(appComponent, SingletonComponent(appComponent))
                }
            }
        }
        return component!!
    }

    /** The holder whose delegate carries the activity's default view-model creation extras. */
    fun createViewModelHolder(): DispatchHolder {
        return viewModelHolder ?: DispatchHolder(null, kind).also { viewModelHolder = it }
    }
}
