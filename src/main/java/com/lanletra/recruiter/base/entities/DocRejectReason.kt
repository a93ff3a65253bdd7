package com.lanletra.recruiter.base.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@kotlinx.serialization.Serializable
@JsonClass(generateAdapter = true)
data class DocRejectReason(
   @Json(name = "viewer_reason")
   val viewerReason: String? = null,

   @Json(name = "other_reason")
   val otherReason: String? = null
): Serializable {
   /**
    * What the serialization plugin would generate for DocRejectReasonSerializer: the values read,
    * with the mask of the elements read (bit n for element n); a value not read stays null.
    */
   constructor(seen0: Int, viewerReason: String?, otherReason: String?) : this(
      if ((seen0 and 1) != 0) viewerReason else null,
      if ((seen0 and 2) != 0) otherReason else null,
   )
}
