/*
 * A Paging remote mediator for dashboard jobs that performs no network or database work. Each load
 * returns success with end of pagination reached, so nothing beyond local data is requested.
 */
package com.lanletra.recruiter.data.repository.datasource

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult
import com.lanletra.recruiter.base.entities.dashboard.Job

@OptIn(ExperimentalPagingApi::class)
class JobRemoteMediator : RemoteMediator<Int, Job>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, Job>
    ): MediatorResult {
        return try {

            // Refresh, prepend and append all end here at once, so the mediator never asks for
            // more pages.
            MediatorResult.Success(endOfPaginationReached = true)
        } catch (ex: Exception) {
            MediatorResult.Error(ex)
        }
    }
}
