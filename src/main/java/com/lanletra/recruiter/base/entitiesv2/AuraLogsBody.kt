/*
 * A log payload whose five fields all have defaults, such as "NA" for the message, "RecApp" for
 * the file and function names, and "error" for the level.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuraLogsBody(
    @Json(name = "log")
    val log: String = "NA",
    @Json(name = "fileName")
    val fileName: String = "RecApp",
    @Json(name = "functionName")
    val functionName: String = "RecApp",
    @Json(name = "errorObj")
    val errorObj: ErrorObject = ErrorObject(),
    @Json(name = "logLevel")
    val logLevel: String = "error"
)
