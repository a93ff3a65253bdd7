/*
 * Holds one reason with optional nested sub-options. All fields are mutable, and optionType starts
 * as "NONE" rather than null.
 */
package com.lanletra.recruiter.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Reason{
    @Json(name="id")
    var id:Int?=null

    @Json(name="label")
    var label:String?=null

    @Json(name = "sub_options")
    var subOptions:List<SubOption>?=null

    @Json(name="option_type")
    var optionType:String?="NONE"
}
