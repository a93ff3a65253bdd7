package app.keyvalue

import android.content.Context
import database.DatabaseManager
import push.config.SdkInstance

/**
 * The SDK's key-value store: rows of the KEY_VALUE_STORE table, written through [dbAdapter].
 */
class JobPostDaoHolder(
    @JvmField val context: Context,
    @JvmField val dbAdapter: DatabaseManager,
    @JvmField val sdkInstance: SdkInstance,
)
