/*
 * Serves city and locality lists from the Room DAO as paged LiveData, and passes other calls
 * straight to the DAO or the remote API. With a non-blank query, localCities and localLocalities
 * build an in-memory PagingSource. It fetches matching rows from the DAO, keeps only those whose
 * lowercased label contains the lowercased query, and orders them by findWordPosition and then by
 * match offset. With no query, the DAO's own paging source is used. If building the Pager throws,
 * the exception goes to CrashReporter and the caller gets LiveData holding empty PagingData.
 */
package com.lanletra.recruiter.data.repository

import Bb.RecruiterApi
import crash.CrashReporter
import app.database.LocationDao
import app.ui.text.Utils
import app.ui.text.findWordPosition
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lanletra.recruiter.base.entities.Locality
import com.lanletra.recruiter.base.entities.LocationCity
import com.lanletra.recruiter.base.network.ResponseData
import com.lanletra.recruiter.data.repository.datasource.LocalityRemoteMediator

class LocationRepository(
    private val apiInterface: RecruiterApi,
    private val locationDao: LocationDao,
    val utils: Utils
) {

    companion object {
        val TAG = LocationRepository::class.java.simpleName
    }

    private fun find(
        cityCode: String,
        searchString: String
    ): PagingSource<Int, Locality> {
        // Returns every filtered match in one page with null prevKey and nextKey, so Paging never
        // asks for another page. A null result from manipulateDataFromRoom, for no rows, becomes
        // an empty page.
        return object : PagingSource<Int, Locality>() {
            override fun getRefreshKey(state: PagingState<Int, Locality>): Int? = state.anchorPosition

            override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Locality> {
                val startKey = params.key ?: 0
                val localities = ArrayList<Locality>()
                localities.addAll(
                    manipulateDataFromRoom(
                        locationDao.getLocalitiesByCityAndQuery(
                            cityCode,
                            searchString
                        ), searchString
                    ) ?: emptyList()
                )

                return LoadResult.Page(data = localities, prevKey = null, nextKey = null)
            }
        }
    }

    private fun getCityPagingSource(
        searchString: String
    ): PagingSource<Int, LocationCity> {
        // Same single-page scheme as find, but for cities matched only by query with no city
        // filter.
        return object : PagingSource<Int, LocationCity>() {
            override fun getRefreshKey(state: PagingState<Int, LocationCity>): Int? = state.anchorPosition

            override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LocationCity> {
                val startKey = params.key ?: 0
                val localities = ArrayList<LocationCity>()
                localities.addAll(
                    manipulateCityDataFromRoom(
                        locationDao.getCitiesByQuery(
                            searchString
                        ), searchString
                    ) ?: emptyList()
                )

                return LoadResult.Page(data = localities, prevKey = null, nextKey = null)
            }
        }
    }

    @OptIn(androidx.paging.ExperimentalPagingApi::class)
    fun localCities(query: String? = null): LiveData<PagingData<LocationCity>> {
        // Pager calls this factory for each new generation, for example after invalidation, so a
        // fresh source is built each time. The query is lowercased because the search compares it
        // against lowercased labels.
        val localityPagingSourceFactory = {
            if (!query.isNullOrBlank()) {
                getCityPagingSource(query.lowercase())
            } else {
                locationDao.allCitiesPagingSource
            }
        }

        return try {
            // Only the city pager attaches LocalityRemoteMediator. Page size 20 affects only the
            // DAO source, since the search source ignores loadSize and returns everything at once.
            Pager(
                config = PagingConfig(
                    pageSize = 20
                ),
                remoteMediator = LocalityRemoteMediator(),
                pagingSourceFactory = localityPagingSourceFactory

            )
                .flow
                .asLiveData()
        } catch (e: java.lang.Exception) {
            // The failure is wrapped in a RuntimeException carrying the original message. The
            // caller still gets a usable LiveData, already holding an empty PagingData, instead of
            // an exception.
            CrashReporter.getInstance().recordException(RuntimeException("localCities ${e.message}"))
            MutableLiveData<PagingData<LocationCity>>(PagingData.empty())
        }
    }

    fun localLocalities(cityId: String, query: String? = null): LiveData<PagingData<Locality>> {
        val localityPagingSourceFactory = {
            if (!query.isNullOrBlank()) {
                find(cityId, query.lowercase())
            } else {
                locationDao.getLocalitiesPagingSource(cityId)
            }
        }
        // Same fallback as localCities, but this pager has no remote mediator.
        return try {
            Pager(
                config = PagingConfig(
                    pageSize = 20
                ),
                pagingSourceFactory = localityPagingSourceFactory
            )
                .flow
                .asLiveData()
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(RuntimeException("localCities ${e.message}"))
            MutableLiveData<PagingData<Locality>>(PagingData.empty())
        }
    }

    private suspend fun getLocalitiesFromApi(lattitude: Float?, longitude: Float?, pincode: String): ResponseData<List<Locality>> = apiInterface.getRecruiterLocalities(lattitude, longitude, pincode)
    fun getLocation(cityId: String): LiveData<LocationCity?> = locationDao.getLocation(cityId)
    fun getLocationCityByName(cityName: String): LiveData<LocationCity?> = locationDao.getLocationByName(cityName)
    fun getLocality(localityId: String): LiveData<Locality?> = locationDao.getLocality(localityId)
    suspend fun getCitiesFromDb(): List<LocationCity> = locationDao.getCities()
    fun insertCity(list: List<LocationCity>) = locationDao.insertAllCities(list)

    suspend fun deleteAllCity() {
        locationDao.deleteCities()
    }
    fun insertLocality(list: List<Locality>) = locationDao.insertAllLocality(list)
    /**
     * The cityId is passed as the API's pincode argument.
     */
    suspend fun getLocalities(cityId: String, latitude: Float?, longitude: Float?) = getLocalitiesFromApi(latitude, longitude, cityId)
    suspend fun getLocalitiesFromDb(cityId: String): List<Locality> = locationDao.getLocalities(cityId)

    /**
     * Carries a city with its match offset (index) and findWordPosition result (position), which
     * the comparator uses for sorting.
     */
    data class SearchCity(val locality: LocationCity, val index: Int, val position: Int)

    data class SearchLocality(val locality: Locality, val index: Int, val position: Int)

    /**
     * Returns null for a null or empty list. If rows exist but none match, it returns an empty
     * list. The search filters first and then sorts, so only matching rows are ranked.
     */
    fun manipulateCityDataFromRoom(list: List<LocationCity>?, query: String): List<LocationCity>? {
        if (!list.isNullOrEmpty()) {
            val filteredData = searchCity(list, query)
            val sortedPayloads = sortCitySearchList(filteredData)
            return sortedPayloads.map {
                it.locality
            }
        }
        return null
    }

    fun manipulateDataFromRoom(list: List<Locality>?, query: String): List<Locality>? {
        if (!list.isNullOrEmpty()) {
            val filteredData = searchLocality(list, query)
            val sortedPayloads = sortLocalitySearchList(filteredData)
            return sortedPayloads.map {
                it.locality
            }
        }
        return null
    }

    /**
     * Sorts by ascending position, and for equal positions by ascending match offset. sortedWith
     * is stable, so rows tied on both keep the DAO's order.
     */
    private val citySearchComparator = Comparator<SearchCity> { o1, o2 ->
        if (o1.position != o2.position) {
            o1.position.compareTo(o2.position)
        } else {
            o1.index.compareTo(o2.index)
        }
    }

    /**
     * Same ordering as citySearchComparator, applied to SearchLocality.
     */
    private val jobTitleSearchComparator = Comparator<SearchLocality> { o1, o2 ->
        if (o1.position != o2.position) {
            o1.position.compareTo(o2.position)
        } else {
            o1.index.compareTo(o2.index)
        }
    }

    private fun searchCity(jobTitles: List<LocationCity>, searchString: String): List<SearchCity> {
        val list = mutableListOf<SearchCity>()
        for (jobTitle in jobTitles) {
            // The offset of the query in the lowercased label, for example label "New Delhi" with
            // query "del" gives 4. A null label falls back to -1.
            var index = jobTitle.label?.lowercase()?.indexOf(searchString) ?: -1
            // A -1 (no match or null label) becomes 100, and the next check drops such rows, so
            // only labels containing the query are kept.
            if (index == -1) index = 100
            if (index != 100) {
                val label = jobTitle.label?.lowercase() ?: ""
                // The label is lowercased again for findWordPosition, whose result becomes the
                // primary sort key.
                val position = findWordPosition(label, searchString)
                list.add(SearchCity(jobTitle, index, position))
            }
        }
        return list
    }

    private fun searchLocality(jobTitles: List<Locality>, searchString: String): List<SearchLocality> {
        val list = mutableListOf<SearchLocality>()
        for (jobTitle in jobTitles) {
            // Mirrors searchCity: a null label or a missing substring becomes 100 and is skipped.
            var index = jobTitle.label?.lowercase()?.indexOf(searchString) ?: -1
            if (index == -1) index = 100
            if (index != 100) {
                val label = jobTitle.label?.lowercase() ?: ""
                val position = findWordPosition(label, searchString)
                list.add(SearchLocality(jobTitle, index, position))
            }
        }
        return list
    }

    /**
     * Returns a new sorted list and leaves the input as it was.
     */
    private fun sortCitySearchList(localitySearchList: List<SearchCity>): List<SearchCity> = localitySearchList.sortedWith(citySearchComparator)
    private fun sortLocalitySearchList(localitySearchList: List<SearchLocality>): List<SearchLocality> = localitySearchList.sortedWith(jobTitleSearchComparator)
}
