package app.recruiter.serialization

/**
 * The Room DAO of the `jobMetaData` table (the job-post metadata lists); the database builds its
 * generated implementation. Nothing calls a member on it through this type.
 */
interface JobMetaDao
