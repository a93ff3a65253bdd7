package meta

import androidx.room.RoomDatabase
import app.recruiter.serialization.JobMetaDao

/** The database's [JobMetaDao], in the form Room generates (bound to its database). */
class JobMetaDaoImpl(@JvmField val database: RoomDatabase) : JobMetaDao
