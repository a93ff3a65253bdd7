/*
 * Builds and caches one StorageBundle per app id. Each bundle combines shared-preference storage,
 * a DatabaseManager, and a JobPostDaoHolder that uses that same manager. getDataHandler reads the
 * map, then rechecks it under a class-level lock, so concurrent callers for one app id create one
 * bundle. getStorage chooses encrypted or plain preferences from the flag state held by the
 * network component.
 */
package app.storage

import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import app.core3.ObjectHolder
import app.media2.AppEventsUtil
import database.DatabaseManager
import encryption.EncryptedStorageHolder
import network.MultiTypeAdapter
import push.config.SdkInstance
import app.keyvalue.JobPostDaoHolder
import security.FlagState
import storage.StorageBundle

object StorageProvider {

    /**
     * ConcurrentHashMap lets the unlocked first read run while other threads write.
     */
    val instances: MutableMap<String, StorageBundle> = ConcurrentHashMap()

    var remoteCache: AppEventsUtil? = null

    // Bundles are cached per instance, under its app id
    fun getDataHandler(context: Context, sdkInstance: SdkInstance): StorageBundle {
        // The second lookup inside synchronized stops a thread that waited on the lock from
        // building another bundle after an earlier thread stored one.
        instances[sdkInstance.initConfig.appId] ?: synchronized(this::class.java) {
            instances[sdkInstance.initConfig.appId] ?: run {
                val databaseManager = DatabaseManager(context, sdkInstance)
                StorageBundle(
                    getStorage(context, sdkInstance),
                    databaseManager,
                    JobPostDaoHolder(context, databaseManager, sdkInstance)
                )
            }.also {
                instances[sdkInstance.initConfig.appId] = it
            }
        }
        return instances[sdkInstance.initConfig.appId]!!
    }

    fun getStorage(
        context: Context,
        sdkInstance: SdkInstance
    ): ObjectHolder {
        // With encryption enabled, the preferences come from the encrypted-storage handler, and a
        // null handler leaves the ObjectHolder with null. Otherwise the private "pref_moe" file is
        // used.
        return if (((sdkInstance.components.network as MultiTypeAdapter).value as FlagState).encryptionEnabled) {
            ObjectHolder(
                EncryptedStorageHolder.handler?.getEncryptedSharedPreference(
                    context,
                    sdkInstance.instanceMeta
                ),
                28
            )
        } else ObjectHolder(
            context.getSharedPreferences(
                "pref_moe",
                Context.MODE_PRIVATE
            ),
            28
        )
    }
}
