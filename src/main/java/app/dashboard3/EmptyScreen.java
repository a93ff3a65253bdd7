/*
 * Singleton Screen with a serializable object form. Equality is by type, and the hash and the
 * string are fixed. Its serializer comes from SerializerProvider(5), built lazily on the first
 * request. Because the lazy uses PUBLICATION mode, concurrent first calls may each run the
 * initializer, but all of them then see a single published value.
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
public final class EmptyScreen extends Screen {

    @NotNull
    public static final EmptyScreen INSTANCE = new EmptyScreen();
    public static final Object lazySerializer2 = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(5));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any EmptyScreen counts as equal, so a second instance, however it was created, still
        // matches INSTANCE.
        return !(obj instanceof EmptyScreen) ? false : true;
    }

    @Override
    public final int hashCode() {
        return 366991088;
    }

    @NotNull
    public final KSerializer serializer() {
        // Uses its own lazy serializer, separate from the one in Screen.
        return (KSerializer) ((Lazy) lazySerializer2).getValue();
    }

    @Override
    public final String toString() {
        return "EmptyScreen";
    }
}
