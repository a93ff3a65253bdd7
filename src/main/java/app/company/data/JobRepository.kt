/*
 * Holds the RecruiterApi that JobRequestFetcher, MapRequestFetcher and TabCountsStorer call.
 */
package app.company.data

import Bb.RecruiterApi

class JobRepository(
    val apiInterface: RecruiterApi
)
