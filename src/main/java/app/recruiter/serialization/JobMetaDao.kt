package app.recruiter.serialization

import androidx.room.Dao

/**
 * Room DAO of the `jobMetaData` table (job types, levels, perks... of the post-job form). The
 * repositories hold it but call none of its queries yet.
 */
@Dao
interface JobMetaDao
