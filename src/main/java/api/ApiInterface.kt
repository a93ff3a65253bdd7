package api

/** The app's Retrofit interface under the name these callers import; it is [Bb.RecruiterApi]. */
typealias ApiInterface = Bb.RecruiterApi
