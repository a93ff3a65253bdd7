package app.banner

import runtime.DialogHost

// Cases of DeferredAction that only library internals reach (the real library does this work), or
// that no code reaches: kept aside, out of the build. Only kind 2 (the mini-boost sheet's dismiss,
// built by BoostContentLambda) is created anywhere; kinds 0 and 1 name a ClickNoOp choice and a
// runtime.DialogHost that nothing creates.

@Suppress("UNCHECKED_CAST")
class DeferredActionLibraryCases(val param: Int, val target: Any?, val kind: Int) {
    fun invoke() {
        when (this.kind) {
            0 -> {
                val function1 = target as (ClickNoOp) -> Unit
                // Any param other than 1 or 2 does nothing.
                when (this.param) {
                    1 -> function1.invoke(ClickNoOp.EditJob)
                    2 -> function1.invoke(ClickNoOp.DifferentHiring)
                }
            }
            1 -> (target as DialogHost).setResult(param)
        }
    }
}
