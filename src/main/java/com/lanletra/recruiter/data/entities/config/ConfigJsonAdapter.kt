/*
 * Converts Config to and from JSON with Moshi, reading only the show_reco_before_document key and
 * skipping any other key. fromJson records in a bit mask whether that key was seen, then builds
 * the object either through the ordinary constructor or through Kotlin's cached defaults
 * constructor. toJson writes the key back through the same boolean adapter.
 */
package com.lanletra.recruiter.data.entities.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class ConfigJsonAdapter(
	moshi: Moshi
): JsonAdapter<Config>() {

	private val options: JsonReader.Options = JsonReader.Options.of("show_reco_before_document")

	/**
	 * Uses the boxed Boolean type, so a JSON null can be read into the nullable property.
	 */
	private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
		Boolean::class.javaObjectType, emptySet(), "showRecoBeforeDocument")

	// Cached synthetic defaults constructor, used when some fields are absent from the JSON
	@Volatile
	private var constructorRef: Constructor<Config>? = null

	override fun fromJson(reader: JsonReader): Config {
		var showRecoBeforeDocument: Boolean? = null
		// Starts with every bit set. Reading the key clears bit 0, even when its value is null,
		// and a repeated key just overwrites the earlier value.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					showRecoBeforeDocument = booleanAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffe.toInt()
				}
			}
		}
		reader.endObject()
		return if (mask0 == 0xfffffffe.toInt()) {
			Config(showRecoBeforeDocument)
		} else {
			val localConstructor: Constructor<Config> = this.constructorRef ?: Config::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                kotlin.Int::class.javaPrimitiveType,
                kotlin.jvm.internal.DefaultConstructorMarker::class.java
            ).also { this.constructorRef = it }
			localConstructor.newInstance(showRecoBeforeDocument, mask0, null)
		}
	}

	override fun toJson(writer: JsonWriter, value_: Config?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("show_reco_before_document")
		this.booleanAdapter.toJson(writer, value_.showRecoBeforeDocument)
		writer.endObject()
	}

	override fun toString(): String = buildString(30) {
		append("GeneratedJsonAdapter").append('(').append("Config").append(')')
	}
}
