package app.dashboard3;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ScreenCompanion {

    @NotNull
    public final KSerializer serializer() {
        // Returns Screen's shared serializer, which is created on first use.
        return (KSerializer) ((Lazy) Screen.lazySerializer).getValue();
    }
}
