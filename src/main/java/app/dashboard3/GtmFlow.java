/*
 * Singleton Screen built the same way as EmptyScreen. It differs only in its fixed hash, its name,
 * and its lazy serializer, which SerializerProvider(6) supplies on first use.
 */
package app.dashboard3;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import app.lambdas.SerializerProvider;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class GtmFlow extends Screen {

    @NotNull
    public static final GtmFlow INSTANCE = new GtmFlow();
    public static final Object lazySerializer3 = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(6));

    @Override
    public final boolean equals(Object obj) {
        // True for any GtmFlow and not only INSTANCE, so equality holds for separately created
        // instances.
        return this == obj || (obj instanceof GtmFlow);
    }

    @Override
    public final int hashCode() {
        return -1276048187;
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) lazySerializer3).getValue();
    }

    @Override
    public final String toString() {
        return "GtmFlow";
    }
}
