package app.database

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import com.lanletra.recruiter.base.entities.Locality
import com.lanletra.recruiter.base.entities.LocationCity

/** The Room DAO of the `location_city` and `locality` tables. */
interface LocationDao {

    /** Localities of the city whose label contains [query]. */
    suspend fun getLocalitiesByCityAndQuery(cityId: String, query: String): List<Locality>

    /** Cities whose label contains [query]. */
    suspend fun getCitiesByQuery(query: String): List<LocationCity>

    /** All stored cities, page by page. */
    val allCitiesPagingSource: PagingSource<Int, LocationCity>

    /** The stored localities of one city, page by page. */
    fun getLocalitiesPagingSource(cityId: String): PagingSource<Int, Locality>

    fun getLocation(cityId: String): LiveData<LocationCity?>

    fun getLocationByName(cityName: String): LiveData<LocationCity?>

    fun getLocality(localityId: String): LiveData<Locality?>

    suspend fun getCities(): List<LocationCity>

    suspend fun getCityById(cityId: String): LocationCity?

    fun insertAllCities(list: List<LocationCity>)

    suspend fun deleteCities()

    fun insertAllLocality(list: List<Locality>)

    suspend fun getLocalities(cityId: String): List<Locality>
}
