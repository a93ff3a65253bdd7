package com.lanletra.recruiter.data.entities.metadata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.lanletra.recruiter.data.entities.verification.Certificate

/**
 * The JSON key "data" maps to the property named options.
 */
@JsonClass(generateAdapter = true)
class CertificateData(
  @Json(name = "data")
  val options: List<Certificate>? = null,
  @Json(name="version")
  val version: Int? = null
) {
  /** The same list as [options]: the profile screen reads it as list. */
  val list: List<Certificate>? get() = options
}
