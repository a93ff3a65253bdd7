/*
 * Reads and writes PreLiveConfig with Moshi, passing the nested config object to whatever adapter
 * Moshi supplies for Config and skipping unknown keys. fromJson records in mask0 whether config
 * was present. If it was, the plain constructor is used; otherwise Kotlin's defaults constructor
 * is looked up once, cached in constructorRef and given the mask.
 */
package com.lanletra.recruiter.data.entities.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class PreLiveConfigJsonAdapter(
	moshi: Moshi
): JsonAdapter<PreLiveConfig>() {

	private val options: JsonReader.Options = JsonReader.Options.of("config")

	private val configAdapter: JsonAdapter<Config?> = moshi.adapter(
		Config::class.java, emptySet(), "config")

	// Cached synthetic defaults constructor, used when some fields are absent from the JSON
	@Volatile
	private var constructorRef: Constructor<PreLiveConfig>? = null

	override fun fromJson(reader: JsonReader): PreLiveConfig {
		var config: Config? = null
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					config = configAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffe.toInt()
				}
			}
		}
		reader.endObject()
		return if (mask0 == 0xfffffffe.toInt()) {
			PreLiveConfig(config)
		} else {
			val localConstructor: Constructor<PreLiveConfig> = this.constructorRef ?: PreLiveConfig::class.java.getDeclaredConstructor(
                Config::class.java,
                kotlin.Int::class.javaPrimitiveType,
                kotlin.jvm.internal.DefaultConstructorMarker::class.java
            ).also { this.constructorRef = it }
			// The trailing null fills the DefaultConstructorMarker slot. Because bit 0 is still
			// set in mask0, the constructor uses the default for config.
			localConstructor.newInstance(config, mask0, null)
		}
	}

	override fun toJson(writer: JsonWriter, value_: PreLiveConfig?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("config")
		this.configAdapter.toJson(writer, value_.config)
		writer.endObject()
	}

	override fun toString(): String = buildString(38) {
		append("GeneratedJsonAdapter").append('(').append("PreLiveConfig").append(')')
	}
}
