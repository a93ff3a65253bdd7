/*
 * Adapts DocumentViewModel.transform to a Kotlin one-argument function; the argument must be a
 * String or null.
 */
package app.util3;

import kotlin.jvm.functions.Function1;

public final class StringTransform implements Function1 {

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return DocumentViewModel.transform((String) obj);
    }
}
