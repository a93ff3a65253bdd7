/*
 * Stores a push registration token under the key "registration_id" through the repository that
 * InstanceRegistry returns for the holder's context and SDK instance.
 */
package push.token

import repository.ContextHolder
import sdk.core.InstanceRegistry

internal class PushTokenHandler(private val localRepository: ContextHolder) {

    fun saveRegistrationToken(token: String) {
        InstanceRegistry.getRepository(this.localRepository.context, this.localRepository.sdkInstance)
            .storePushToken("registration_id", token)
    }
}
