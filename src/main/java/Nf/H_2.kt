package Nf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date

/**
 * Moshi's date adapter under the shrinker's name (kind 9, the only kind callers build): dates as
 * RFC 3339 text, handed on to moshi-adapters' Rfc3339DateJsonAdapter.
 */
class H_2(kind: Int) : JsonAdapter<Date>() {

    init {
        require(kind == 9) { "H_2 kind $kind is not a known adapter" }
    }

    private val delegate = Rfc3339DateJsonAdapter()

    override fun fromJson(reader: JsonReader): Date? = delegate.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: Date?) = delegate.toJson(writer, value)

    override fun toString(): String = "JsonAdapter(Date)"
}
