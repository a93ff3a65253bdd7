/*
 * Runs one image load as a suspending step. On first entry it copies the painter's current
 * request, fills in defaults from the painter, runs it through the painter's image loader and
 * suspends until the load is done; on resume it takes the stored outcome. A Q4.p_2 result becomes
 * a success state h_2, and a Q4.e_2 result becomes an error state f_2. In both cases the painter
 * is built by the painter's j from the result's a.
 */
package G4

import app.async.CoroutineLauncher
import coil.size.Scale
import androidx.compose.ui.layout.ContentScale
/**
 * Completes the painter's current request, executes it and maps the result to a painter state.
 */
class j_2(
    @JvmField val c: p_2,
    completion: kotlin.coroutines.Continuation<*>?
) : lg.i_2(2, completion), Function2<Any?, Any?, Any?> {

    lateinit var a: p_2

    @JvmField
    var b: Int = 0

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> = j_2(c, completion)

    override fun invoke(request: Any?, completion: Any?): Any? =
        (create(request as Q4.i_2, completion as kotlin.coroutines.Continuation<*>) as j_2).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        // b is the resume label: 0 on first entry and 1 after the load suspended; any other value
        // throws.
        val label = b
        val painter: p_2
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            painter = a
            fg.t_2.b(outcome)
        } else {
            fg.t_2.b(outcome)
            painter = c
            val imageLoader = painter.O.getValue() as F4.g_2
            val request = painter.N.getValue() as Q4.i_2
            val builder = Q4.i_2.a(request)
            builder.d = we.g_2(painter, 3)
            builder.e()
            val defined = request.C
            // Each default below is applied only when the matching field of request.C is unset
            // (null).
            if (defined.a == null) {
                builder.t = o_2(painter)
                builder.e()
            }
            // Without an explicit scale, derive it from the painter's content scale.
            if (defined.b == null) {
                val contentScale = painter.J
                // For example, ContentScale.Crop maps to Scale.FILL, while Fit and Inside map to
                // Scale.FIT.
                builder.u = if (contentScale == ContentScale.Fit || contentScale == ContentScale.Inside) Scale.FIT else Scale.FILL
            }
            // Any precision other than EXACT, including an unset one, is replaced with INEXACT.
            if (defined.d != R4.d_2.EXACT) {
                builder.g = R4.d_2.INEXACT
            }
            val updated = builder.a()
            // The painter and the label are saved before the call, so a resumed run takes the
            // painter from a and skips straight to mapping the result.
            a = painter
            b = 1
            val loader = imageLoader as F4.n_2
            val executed = CoroutineLauncher.j(F4.j_2(loader, updated, null), this)
            if (executed === suspended) {
                return suspended
            }
            outcome = executed
        }
        val imageResult = outcome as Q4.j_2
        if (imageResult is Q4.p_2) {
            return h_2(painter.j(imageResult.a), imageResult)
        }
        if (imageResult !is Q4.e_2) {
            throw NoWhenBranchMatchedException()
        }
        // An error result that has no drawable gives an error state whose painter is null.
        return f_2(imageResult.a?.let { painter.j(it) }, imageResult)
    }
}
