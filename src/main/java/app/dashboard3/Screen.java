/*
 * Abstract serializable base for the screen singletons. Its Companion hands out a serializer built
 * lazily from SerializerProvider(7), separate from each subclass's own.
 */
package app.dashboard3;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import app.lambdas.SerializerProvider;
import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public abstract class Screen {

    @NotNull
    public static final ScreenCompanion Companion = new ScreenCompanion();
    public static final Object lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(7));
}
