/*
 * Serializer holder whose only call returns the TeamJoinFlowSerializer singleton, with no lazy
 * setup.
 */
package app.dashboard3;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ScreenSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return TeamJoinFlowSerializer.INSTANCE;
    }
}
