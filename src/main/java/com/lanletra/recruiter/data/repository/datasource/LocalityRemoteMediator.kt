/*
 * A Paging remote mediator for location cities that never loads anything remotely. It answers
 * every load with success and end of pagination, which leaves the list to whatever local source
 * backs it.
 */
package com.lanletra.recruiter.data.repository.datasource

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult
import com.lanletra.recruiter.base.entities.LocationCity

@OptIn(ExperimentalPagingApi::class)
class LocalityRemoteMediator : RemoteMediator<Int, LocationCity>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, LocationCity>
    ): MediatorResult {
        return try {

            // Every load type gets this same immediate result, so no remote call is made and no
            // further pages are requested.
            MediatorResult.Success(endOfPaginationReached = true)
        } catch (ex: Exception) {
            MediatorResult.Error(ex)
        }
    }
}
