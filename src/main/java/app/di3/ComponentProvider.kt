package app.di3

import dagger.hilt.internal.GeneratedComponentManager

/**
 * Implemented by what hands out the app's graph: the Application, whose component is the
 * AppComponent, and the AppComponent itself. As a GeneratedComponentManager the Application is
 * what the activities' component holders and the entry-point lookups find.
 */
interface ComponentProvider : GeneratedComponentManager<Any> {
    fun getComponent(): Any = this

    override fun generatedComponent(): Any = getComponent()
}
