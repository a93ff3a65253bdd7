/*
 * Turns one of two targets into a flow collector. With a = 0, each emitted state goes to the
 * painter's k; otherwise each value is cast to PagingData and passed with the continuation to the
 * target's a.h. a() describes that bound function, and equals and hashCode go through it, so two
 * collectors match when their bound functions match.
 */
package G4

import androidx.paging.PagingData
import Q3.X1_2

/**
 * Flow collector that forwards each value to a bound function; [a] selects the target.
 */
class k_2(target: Any?, kind: Int) : Oh.h_2, kotlin.jvm.internal.k_2 {

    @JvmField
    val a: Int = kind

    @JvmField
    val b: Any? = target

    override fun a(): Function<*> = when (a) {
        0 -> kotlin.jvm.internal.a_2(
            2, 4, p_2::class.java, b as p_2, "updateState",
            "updateState(Lcoil/compose/AsyncImagePainter\$State;)V"
        )
        else -> kotlin.jvm.internal.n_2(
            2, 0, X1_2::class.java, b as X1_2, "send",
            "send(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
        )
    }

    override fun emit(value: Any?, continuation: kotlin.coroutines.Continuation<*>): Any? {
        val target = b
        return when (a) {
            0 -> {
                (target as p_2).k(value as i_2)
                Unit
            }
            else -> {
                val sent = (target as X1_2).a.h(value as PagingData<*>, continuation)
                // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends; any other
                // result is reduced to Unit.
                if (sent !== kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) Unit else sent
            }
        }
    }

    override fun equals(other: Any?): Boolean = when (a) {
        0 -> if (other is Oh.h_2 && other is kotlin.jvm.internal.k_2) a() == other.a() else false
        else -> if (other is Oh.h_2 && other is kotlin.jvm.internal.k_2) a() == other.a() else false
    }

    override fun hashCode(): Int = when (a) {
        0 -> a().hashCode()
        else -> a().hashCode()
    }
}
