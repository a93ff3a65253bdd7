/*
 * A Paging remote mediator for categories that never fetches or stores anything. Every load
 * reports success with the end of pagination reached, so paging relies only on data that is
 * already local.
 */
package com.lanletra.recruiter.data.repository.datasource

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult
import com.lanletra.recruiter.base.entities.Category

@OptIn(ExperimentalPagingApi::class)
class CategoryRemoteMediator : RemoteMediator<Int, Category>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, Category>
    ): MediatorResult {
        return try {
            // Any load type, whether refresh, prepend or append, gets this same result, so no
            // remote request is ever made.
            MediatorResult.Success(endOfPaginationReached = true)
        } catch (ex: Exception) {
            MediatorResult.Error(ex)
        }
    }
}
