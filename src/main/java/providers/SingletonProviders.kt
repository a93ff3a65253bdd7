package providers

import app.di.DoubleCheckProvider
import app.di3.AppComponent
import app.di3.DaoProvider
import dagger.internal.Factory

/**
 * Creates the app component's singleton providers: the DaoProvider case for [id], cached by
 * DoubleCheckProvider so every get() hands out the first instance.
 */
object SingletonProviders {
    @JvmStatic
    fun create(component: AppComponent, id: Int): Factory<Any> {
        val provider = DoubleCheckProvider.wrap(DaoProvider(component, id))
        return Factory { provider.get() }
    }
}
