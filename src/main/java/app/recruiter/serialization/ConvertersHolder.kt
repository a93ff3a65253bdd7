package app.recruiter.serialization

import app.database.RecruiterTypeConverters

/**
 * The converters of the `jobMetaData` table's list columns (job types, levels, perks,
 * categories...), which its insert adapter (app.database.EntityInsertionAdapter, mode 1) reads.
 */
class ConvertersHolder(@JvmField val converters: RecruiterTypeConverters = RecruiterTypeConverters())
