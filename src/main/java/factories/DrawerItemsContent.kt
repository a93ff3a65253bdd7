package factories

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di3.ViewModelComponent
import builders.ViewModelGraphBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The view-model factory of a Hilt fragment (what Hilt's DefaultViewModelFactories gives): Hilt's
 * HiltViewModelFactory over the host activity's component, with the fragment's own factory for
 * view models that are not Hilt's. The fragment bases call it by several names.
 */
object DrawerItemsContent {
    @JvmStatic
    fun withHiltFactory(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory {
        val component = (fragment.requireActivity() as GeneratedComponentManager<*>).generatedComponent() as ViewModelComponent
        return HiltViewModelFactory(
            component.viewModelKeys(),
            delegate,
            ViewModelGraphBuilder(7, component.appComponent, component.retainedComponent)
        )
    }

    @JvmStatic
    fun wrapFactory(fragment: Fragment, delegate: ViewModelProvider.Factory) = withHiltFactory(fragment, delegate)

    @JvmStatic
    fun getFragmentFactory(fragment: Fragment, delegate: ViewModelProvider.Factory) = withHiltFactory(fragment, delegate)

    @JvmStatic
    fun wrapViewModelFactory(fragment: Fragment, delegate: ViewModelProvider.Factory) = withHiltFactory(fragment, delegate)

    @JvmStatic
    fun fragmentFactory(fragment: Fragment, delegate: ViewModelProvider.Factory) = withHiltFactory(fragment, delegate)

    @JvmStatic
    fun provideViewModelFactory(fragment: Fragment, delegate: ViewModelProvider.Factory) = withHiltFactory(fragment, delegate)

    @JvmStatic
    fun createFactory(fragment: Fragment, delegate: ViewModelProvider.Factory) = withHiltFactory(fragment, delegate)
}
