package app.network3

import com.squareup.moshi.Moshi.Builder as C_2
import com.squareup.moshi.Moshi as F_2
import java.util.Date
import adapters.AdapterFactory
import app.di.Provider
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter

abstract class MoshiProvider : Provider<F_2?> {
    constructor()

    companion object {
        // Each call builds and returns a new F_2; the companion caches nothing.
        @JvmStatic
        fun createMoshi(): F_2 {
            val builder = C_2()
            builder.add(AdapterFactory(0))
            builder.add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            builder.add(AdapterFactory(7))
            return builder.build()
        }

        /** The Moshi a provider hands out: a new one from [createMoshi]. */
        @JvmStatic
        fun provideMoshi(): F_2 = createMoshi()
    }
}
