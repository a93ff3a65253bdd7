package jobpost

import com.lanletra.recruiter.base.entities.metadata.Metadata

/** The Room DAO of the `metadata` table: the stored version of each metadata list. */
interface MetadataDao {

    /** Inserts one row, replacing the stored row of the same name. */
    suspend fun insert(metadata: Metadata)

    suspend fun insert(metadata: List<Metadata>)

    /** The stored rows whose name is one of [names]. */
    suspend fun queryMetadata(names: List<String>): List<Metadata>
}

/** The generated implementation, under the name the database builds it by. */
typealias MetadataDatabaseHolder = app.recruiter.holders.MetadataDatabaseHolder
