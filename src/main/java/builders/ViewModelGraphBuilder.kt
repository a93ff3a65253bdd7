package builders

import androidx.lifecycle.SavedStateHandle
import app.di3.ActivityRetainedComponent
import app.di3.AppComponent
import app.di3.SingletonComponent
import app.di3.ViewModelFactory
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

/**
 * Builds an activity's view-model scope, the hand-expanded ViewModelFactory, for Hilt's
 * HiltViewModelFactory. [component] is the app component or its SingletonComponent, as the
 * activities pass one or the other.
 */
class ViewModelGraphBuilder(
    val kind: Int,
    val component: Any,
    val retainedComponent: ActivityRetainedComponent,
) : ViewModelComponentBuilder {
    private var savedStateHandle: SavedStateHandle? = null
    private var viewModelLifecycle: ViewModelLifecycle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
        savedStateHandle = handle
        return this
    }

    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
        viewModelLifecycle = lifecycle
        return this
    }

    override fun build(): ViewModelComponent {
        val appComponent = component as? AppComponent ?: (component as SingletonComponent).applicationComponent
        return ViewModelFactory(appComponent, SingletonComponent(appComponent), savedStateHandle)
    }
}
