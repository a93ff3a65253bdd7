package app.network3

import com.squareup.moshi.Moshi
import java.util.Date
import adapters.AdapterFactory
import app.di.Provider
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter

abstract class MoshiProvider : Provider<Moshi?> {
    constructor()

    companion object {
        // Each call builds and returns a new Moshi; the companion caches nothing.
        @JvmStatic
        fun createMoshi(): Moshi {
            val builder = Moshi.Builder()
            builder.add(AdapterFactory(0))
            builder.add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            builder.add(AdapterFactory(7))
            return builder.build()
        }

        /** The Moshi a provider hands out: a new one from [createMoshi]. */
        @JvmStatic
        fun provideMoshi(): Moshi = createMoshi()
    }
}
