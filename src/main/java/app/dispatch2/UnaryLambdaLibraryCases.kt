package app.dispatch2

import Lh.e0_2
import app.rive.runtime.kotlin.core.Helpers

// Cases of UnaryLambda that only library internals reach (the real library does this work); kept
// aside, out of the build: kinds 5 and 6 are Rive's stack-trace helpers, kind 17 a cast to a
// scrambled library type. The app builds only kind 3 (BaseJobListFragment's no-op card action).

class UnaryLambdaLibraryCases(val index: Int) {
    fun invoke(argument: Any?): Any? {
        when (this.index) {
            5 -> {
                // Helpers.a and Helpers.b take the StackTraceElement directly.
                return Helpers.a(argument as StackTraceElement)
            }
            6 -> {
                return Helpers.b(argument as StackTraceElement)
            }
            17 -> {
                return argument as? e0_2
            }
        }
        return Unit
    }
}
