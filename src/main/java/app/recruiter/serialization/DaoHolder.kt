package app.recruiter.serialization

/**
 * Exposes dao as a plain JVM field with no getter.
 */
class DaoHolder(@JvmField val dao: ReasonDatabaseHolder)
