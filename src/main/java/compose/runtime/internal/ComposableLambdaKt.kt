/*
 * Helpers that keep one composable lambda instance per key in a Composer's remembered values. The
 * first composition creates and stores the instance, and later compositions reuse it and hand it
 * the new block through k. The file also shifts keys, reads the current thread id and compares
 * recompose scopes.
 */
package compose.runtime.internal

import app.core2.Callback2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import kotlin.jvm.internal.r
import androidx.compose.runtime.internal.ComposableLambda
import compose.runtime.internal.h_2

/**
 * Sentinel identified only by reference, passed as the group's object key.
 */
val EMPTY_MARKER: Any = Any()

val EMPTY_SLOT_TABLE: h_2 = h_2(0, LongArray(0), arrayOfNulls<Any>(0))

fun shiftKey(key: Int, index: Int): Int {
    // The shift is (index % 10) * 3 + 1: index 12 gives 7, and shifts always fall between 1 and
    // 28.
    return key shl (index % 10 * 3 + 1)
}

fun rememberComposableLambda(
    composer: Composer,
    key: Int,
    block: r
): ComposableLambda {
    // The group opened here must be closed by endReplaceGroup before returning.
    composer.W(key.rotateLeft(1), EMPTY_MARKER)
    val value = composer.rememberedValue()
    val composableLambda: ComposableLambda
    if (value === androidx.compose.runtime.Composer.Empty) {
        composableLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(key, true, block)
        composer.updateRememberedValue(composableLambda)
    } else {
        composableLambda = value as ComposableLambda
        composableLambda.k(block)
    }
    composer.endReplaceGroup()
    return composableLambda
}

fun currentThreadId(): Long {
    return Thread.currentThread().id
}

fun invokeComposable(composer: Composer?, composable: Function2<Composer?, Int, Unit>) {
    composable.invoke(composer, 1)
}

fun composableLambdaInstance(
    key: Int,
    composable: Callback2,
    composer: Composer
): ComposableLambda {
    var value: Any? = composer.rememberedValue()
    // This version opens no group, and it calls k even on a lambda it has just created.
    if (value === androidx.compose.runtime.Composer.Empty) {
        value = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(key, true, composable)
        composer.updateRememberedValue(value)
    }
    val lambda = value as ComposableLambda
    lambda.k(composable)
    return lambda
}

fun ScopeUpdateScope?.isEquivalent(other: ScopeUpdateScope): Boolean {
    // True for a null receiver, an inactive scope (b false), an equal scope or matching c fields.
    return this == null || (this is ScopeUpdateScope && (!this.b() || this == other || this.c == other.c))
}
