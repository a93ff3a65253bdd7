package jobpost

import androidx.lifecycle.LiveData
import com.lanletra.recruiter.base.entities.metadata.WorkLocationType

/** The Room DAO of the `work_location_type` table. */
interface WorkLocationTypeDao {

    /** All stored work location types, re-read whenever the table changes. */
    fun getWorkLocationTypeList(): LiveData<List<WorkLocationType>>

    /** Inserts the list, replacing rows with the same id. */
    suspend fun insert(list: List<WorkLocationType>)

    suspend fun deleteAll()
}

/** The generated implementation, under the name the database builds it by. */
typealias WorkLocationTypeHolder = app.recruiter.holders.WorkLocationTypeHolder
