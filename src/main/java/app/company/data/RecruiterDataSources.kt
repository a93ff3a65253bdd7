package app.company.data

import Bb.RecruiterApi
import app.core3.ObjectHolder
import app.database.RecruiterTypeConverters

/**
 * Shared API and repositories for the document upload, deactivation and OTP tasks in this package.
 */
class RecruiterDataSources(
    val apiInterface: RecruiterApi,
    val paymentRepo: ObjectHolder,
    val metadataRepo: MetadataRepo,
    val converters: RecruiterTypeConverters,
)
