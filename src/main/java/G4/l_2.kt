/*
 * Coroutine body that links the painter to its loads. It builds a flow of requests from the
 * painter, then passes that flow to b0_2.t together with B_2 wrapping j_2, which loads each
 * request. The flow that comes back is collected through k_2(painter, 0), which hands each state
 * to the painter's k.
 */
package G4

import Bc.A_2
import kotlinx.coroutines.CoroutineScope
import Oh.B_2
import Oh.b0_2

/**
 * Observes the painter's requests, loads each one and passes the resulting states to the painter.
 */
class l_2(
    @JvmField val b: p_2,
    completion: kotlin.coroutines.Continuation<*>?
) : lg.i_2(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var a: Int = 0

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> = l_2(b, completion)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as CoroutineScope, completion as kotlin.coroutines.Continuation<*>) as l_2).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val label = a
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            fg.t_2.b(result)
        } else {
            fg.t_2.b(result)
            val painter = b
            val requests = f0.b_2.A(A_2(painter, 19))
            val loader = j_2(painter, null)
            val states = b0_2.t(requests, B_2(loader, null))
            val collector = k_2(painter, 0)
            // The label is set to 1 before collect, so a resume after suspension only finishes.
            // Once collect returns, the body completes with Unit.
            a = 1
            if (states.collect(collector, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
