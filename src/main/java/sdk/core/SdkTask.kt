/*
 * Runs one storage action for the SDK instance held by coreController, with the action chosen by
 * type. Types 0 to 2 first call RichPushUtils.checkEncryptedStorageEnabled and stop with a
 * STORAGE_DISABLED log if it returns false. Otherwise they prepare the instance before using its
 * repository: type 0 stores the GAID tracking flag, 1 enables tracking and 2 disables it. Any
 * other type clears stored data and the current session.
 */
package sdk.core

import analytics.session.StaticLogMessage
import android.content.Context
import app.banner2.RichPushUtils
import app.core.geo.GeofenceModuleLoader
import logging.Logger as Logger2
import app.push3.PushEventHandler
import storage.LocalDataStore

public class SdkTask(
    public val context: Context,
    public val coreController: PushEventHandler,
    public val type: Int
) : Runnable {

    /**
     * Sets type to 3, which matches none of 0 to 2, so a task built this way always takes the
     * clear-data branch.
     */
    public constructor(coreController: PushEventHandler, context: Context) :
        this(context, coreController, 3)

    public override fun run() {
        when (this.type) {
            0 -> { // enable GAID tracking
                val instance = this.coreController.sdkInstance
                // If this check fails, nothing is written and the task ends right after the log.
                if (!RichPushUtils.checkEncryptedStorageEnabled(instance)) {
                    Logger2.logWithDefaults(instance.logger, 0, CoreLogMessage.STORAGE_DISABLED, 3)
                    return
                }
                RichPushUtils.prepareInstance(this.context, instance)
                val sep = InstanceRegistry.cache
                (InstanceRegistry.getRepository(this.context, instance).storageBundle.localStore as LocalDataStore)
                    .preferences.putBoolean("is_gaid_tracking_enabled", true)
            }

            1 -> {
                val instance = this.coreController.sdkInstance
                if (!RichPushUtils.checkEncryptedStorageEnabled(instance)) {
                    Logger2.logWithDefaults(instance.logger, 0, CoreLogMessage.STORAGE_DISABLED, 3)
                    return
                }
                RichPushUtils.prepareInstance(this.context, instance)
                val sep = InstanceRegistry.cache
                InstanceRegistry.getRepository(this.context, instance).setTrackingEnabled(true)
            }

            2 -> {
                val instance = this.coreController.sdkInstance
                if (!RichPushUtils.checkEncryptedStorageEnabled(instance)) {
                    Logger2.logWithDefaults(instance.logger, 0, CoreLogMessage.STORAGE_DISABLED, 3)
                    return
                }
                RichPushUtils.prepareInstance(this.context, instance)
                val sep = InstanceRegistry.cache
                InstanceRegistry.getRepository(this.context, instance).setTrackingEnabled(false)
            }

            else -> { // clear data
                val instance = this.coreController.sdkInstance
                // Any Throwable from the steps below is caught and logged. A failure midway leaves
                // the later steps undone but never escapes run.
                try {
                    // The secondary constructor drops coreController, so this logs level 6, the
                    // ComplianceHelper clearData() prefix. A failure logs level 7, which has the
                    // same text, together with the throwable.
                    Logger2.logWithDefaults(instance.logger, 0, CoreLogMessage(this.coreController, 6), 3)

                    InstanceRegistry.getRepository(this.context, instance).clearData()

                    val sessionHandler = InstanceRegistry.getSessionHandler(this.context, instance)
                    val sdkInstance = sessionHandler.sdkInstance
                    Logger2.logWithDefaults(sdkInstance.logger, 0, StaticLogMessage(sessionHandler, 14), 3)
                    Logger2.logWithDefaults(sdkInstance.logger, 0, StaticLogMessage(sessionHandler, 4), 3)
                    // Clears the in-memory session and then the stored user_session entry, so
                    // neither the handler nor the preferences still hold it.
                    sessionHandler.currentSession = null
                    val storageBundle = InstanceRegistry.getRepository(sessionHandler.context, sdkInstance).storageBundle
                    (storageBundle.localStore as LocalDataStore).preferences.remove("user_session")

                    GeofenceModuleLoader.geofenceStatus
                } catch (t: Throwable) {
                    instance.logger.log(1, t, CoreLogMessage(this.coreController, 7))
                }
                return
            }
        }
    }
}
