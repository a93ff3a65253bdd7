/*
 * Fetches the config from the remote API, caches it through ConfigDao and exposes the cached row
 * as LiveData; config() does the call and save on Dispatchers.IO and wraps the outcome in
 * ApiResult.
 */
package com.lanletra.recruiter.data.repository

import Bb.ApiResult
import Bb.RecruiterApi
import app.db.tasks.DatabaseTask as TaggedQueryCallable
import androidx.lifecycle.LiveData
import androidx.room.RoomSQLiteQuery
import com.lanletra.recruiter.base.entities.Config
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.recruiter.serialization.ConfigDao
import app.recruiter.serialization.ConfigDaoImpl

class ConfigRepo (private val configDao: ConfigDao, private val apiInterface: RecruiterApi) {

    suspend fun config() = withContext(Dispatchers.IO) {
        try {
            val response = apiInterface.getConfig()
            // A null data field is not saved yet still yields Success(null); any exception from
            // the call or the save becomes ErrorResult.
            response.data?.let { configDao.saveConfig(it)}
            ApiResult.Success(response.data)
        }catch (e:Exception){
            ApiResult.ErrorResult(e)
        }
    }

    fun getConfig(): LiveData<Config> {
        val dao = configDao as ConfigDaoImpl
        // Reads only the row with id 1 and re-emits when the config table changes.
        val roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM config where id=1", 0)
        return dao.database.invalidationTracker.createLiveData(
            arrayOf("config"), TaggedQueryCallable(4, dao, roomQuery)
        ) as LiveData<Config>
    }

    fun insert(config: Config){
        // Saves on the caller's thread, with no switch to Dispatchers.IO.
        return configDao.saveConfig(config)
    }
}
