package app.dashboard3;

import app.core2.ValueHolder;
import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ScreenCompanion {

    @NotNull
    public final KSerializer serializer() {
        // Returns Screen2's shared serializer, which is created on first use.
        return (KSerializer) ((ValueHolder) Screen2.lazySerializer).getValue();
    }
}
