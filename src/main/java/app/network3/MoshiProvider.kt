package app.network3

import com.squareup.moshi.Moshi
import Nf.H_2
import java.util.Date
import adapters.AdapterFactory
import app.di.Provider

abstract class MoshiProvider : Provider<Moshi?> {
    constructor()

    companion object {
        // Each call builds and returns a new Moshi; the companion caches nothing.
        @JvmStatic
        fun createMoshi(): Moshi {
            val builder = Moshi.Builder()
            builder.add(AdapterFactory(0))
            builder.add(Date::class.java, H_2(9).nullSafe())
            builder.add(AdapterFactory(7))
            return builder.build()
        }

        /** The Moshi a provider hands out: a new one from [createMoshi]. */
        @JvmStatic
        fun provideMoshi(): Moshi = createMoshi()
    }
}
