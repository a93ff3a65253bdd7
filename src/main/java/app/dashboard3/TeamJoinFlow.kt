/*
 * A serializable screen destination that carries one url under a fixed serial name. Its serializer
 * comes from ScreenSerializerCompanion and is cast to this type.
 */
package app.dashboard3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lanletra.recruiter.ui.TeamJoinFlow")
data class TeamJoinFlow(val url: String) : Screen() {
    @Suppress("UNCHECKED_CAST")
    companion object {
        fun serializer(): KSerializer<TeamJoinFlow> = ScreenSerializerCompanion().serializer() as KSerializer<TeamJoinFlow>
    }
}
