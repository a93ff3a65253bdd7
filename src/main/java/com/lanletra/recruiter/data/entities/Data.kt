/*
 * Serializable labelled integer entry. toString gives "5 km" for label 5 and suffix km, or "5 "
 * with the default empty suffix.
 */
package com.lanletra.recruiter.data.entities

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Data(
    val index:Int,
    val label:String,
    val data:Int,
    val suffix:String=""
):Serializable {
    override fun toString(): String = "$label $suffix"
}
