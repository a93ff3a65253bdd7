package app.di3

import android.content.Context

/**
 * The graph's application-context module: holds the application context that the providers
 * read, under the two names they use (a, context).
 */
class AppContextModule(val a: Context) {
    val context: Context
        get() = a
}
