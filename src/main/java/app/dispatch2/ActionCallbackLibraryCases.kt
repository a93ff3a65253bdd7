package app.dispatch2

// Cases of ActionCallback that only library internals reach (the real library does this work); kept
// aside, out of the build. Kind 17 takes a scrambled library holder (Mh.d_2) and a scrambled
// runnable (A4.n_2) that no app code creates or names.

class ActionCallbackLibraryCases(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
) {
    fun invoke(arg: Any?): Any? {
        when (kind) {
            17 -> {
                (owner as Mh.d_2).c
                    .removeCallbacks(payload as A4.n_2)
            }
        }
        return Unit
    }
}
