package pelrotro.core

import android.content.Context
import app.storage.StorageProvider
import campaign.CampaignDataRepository
import localstore.JobPostDaoHolder
import push.config.SdkInstance
import app.event.DialogBinding
import repository.PushAmpRepository
import sdk.core.InstanceRegistry

object SdkInstanceRegistry {

  /**
   * Both maps use one fixed key, so one entry serves every SDK instance, built from whichever
   * instance arrives first.
   */
  val handlers: LinkedHashMap<String, CampaignHandler> = LinkedHashMap()
  val repositories: LinkedHashMap<String, PushAmpRepository> = LinkedHashMap()

  /**
   * Returns a handler from sdk instance.
   *
   * @param sdkInstance SDK instance holding all the information about an account.
   * @return campaign Handler.
   */
  fun getHandler(sdkInstance: SdkInstance): CampaignHandler {
    // The read under the lock stops two threads from each creating a handler.
    return synchronized(
      SdkInstanceRegistry::class.java
    ) {
      val handler = handlers["YOUR_APP_ID"] ?: CampaignHandler(
        sdkInstance
      )

      handlers["YOUR_APP_ID"] = handler
      return handler
    }
  }

  /**
   * Returns repository for a given sdk instance.
   *
   * @param context     Context of the application.
   * @param sdkInstance SDK instance holding all the information
   * @return Feature repository.
   */
  fun getRepository(context: Context, sdkInstance: SdkInstance): PushAmpRepository {
    // Same pattern as getHandler. context and sdkInstance are used only on the first call, which
    // builds the local store and repository once.
    return synchronized(
      SdkInstanceRegistry::class.java
    ) {
      val repository = repositories["YOUR_APP_ID"] ?: run {
        val localStore =
          JobPostDaoHolder(
            context,
            StorageProvider.getDataHandler(context, sdkInstance),
            sdkInstance
          )

        val reader = InstanceRegistry.getReader(
          context, sdkInstance
        )

        PushAmpRepository(
          localStore,
          DialogBinding(sdkInstance, CampaignDataRepository(sdkInstance, reader, 1)),
          sdkInstance
        )
      }

      repositories["YOUR_APP_ID"] = repository
      return repository
    }
  }
}
