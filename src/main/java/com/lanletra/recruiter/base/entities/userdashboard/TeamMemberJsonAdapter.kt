/*
 * Converts TeamMember to and from a JSON object with seven keys. fromJson reads matching keys into
 * locals, clears one mask bit for each, and skips unknown keys. It then calls the plain
 * constructor when all seven keys were seen. Otherwise it calls a default-argument constructor
 * found by reflection and cached in a volatile field. toJson writes every key in the same fixed
 * order.
 */
package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import util.PreferenceUtils
import java.lang.reflect.Constructor

class TeamMemberJsonAdapter(moshi: Moshi) : JsonAdapter<TeamMember>() {

    /**
     * Index 0 is the snake_case "recruiter_id" key, which maps to the recruiterId property, and
     * indices 1 to 6 follow the remaining keys in order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recruiter_id", "recruiterName", "email", "designation", "requestId", "requestType", "status")
    /**
     * Uses the boxed Long class, matching the nullable Long? parameter that the constructor lookup
     * below also uses.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, kotlin.collections.emptySet(), "recruiterId")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "recruiterName")
    @Volatile
    private var cachedConstructor: Constructor<TeamMember>? = null

    override fun fromJson(reader: JsonReader): TeamMember {
        reader.beginObject()
        var recruiterId: Long? = null
        var recruiterName: String? = null
        var email: String? = null
        var designation: String? = null
        var requestId: String? = null
        var requestType: String? = null
        var status: String? = null
        // Bit i (0 to 6) is cleared once key i is read. A repeated key overwrites the local but
        // leaves the mask unchanged.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { recruiterId = longAdapter.fromJson(reader); mask0 = mask0 and 0xfffffffe.toInt() }
                1 -> { recruiterName = stringAdapter.fromJson(reader); mask0 = mask0 and 0xfffffffd.toInt() }
                2 -> { email = stringAdapter.fromJson(reader); mask0 = mask0 and 0xfffffffb.toInt() }
                3 -> { designation = stringAdapter.fromJson(reader); mask0 = mask0 and 0xfffffff7.toInt() }
                4 -> { requestId = stringAdapter.fromJson(reader); mask0 = mask0 and 0xffffffef.toInt() }
                5 -> { requestType = stringAdapter.fromJson(reader); mask0 = mask0 and 0xffffffdf.toInt() }
                6 -> { status = stringAdapter.fromJson(reader); mask0 = mask0 and 0xffffffbf.toInt() }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 means all seven low bits are clear. For input with only recruiter_id and
        // status, the mask is 0xffffffbe, so the default path is taken and bits 1 to 5 ask for
        // defaults.
        if (mask0 == 0xffffff80.toInt()) {
            return TeamMember(recruiterId, recruiterName, email, designation, requestId, requestType, status)
        }
        // The parameter list is the seven fields, then the Int mask, then the marker type. Any
        // change to TeamMember's properties must be mirrored here and in the newInstance
        // arguments.
        val localConstructor: Constructor<TeamMember> = this.cachedConstructor ?: (TeamMember::class.java.getDeclaredConstructor(Long::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it })
        return localConstructor.newInstance(recruiterId, recruiterName, email, designation, requestId, requestType, status, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: TeamMember?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("recruiter_id")
        longAdapter.toJson(writer, value.recruiterId)
        writer.name("recruiterName")
        stringAdapter.toJson(writer, value.recruiterName)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("designation")
        stringAdapter.toJson(writer, value.designation)
        writer.name("requestId")
        stringAdapter.toJson(writer, value.requestId)
        writer.name("requestType")
        stringAdapter.toJson(writer, value.requestType)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = PreferenceUtils.sizedString(32, "GeneratedJsonAdapter(TeamMember)")
}
