/*
 * Turns the dashboard JSON object into JobDataResponse and back using Moshi. Three shared delegate
 * adapters handle the string, Job-list and integer fields. fromJson walks the object once, stores
 * each known value in a local and clears that field's bit in mask0. It then uses the direct
 * constructor when all ten keys arrived, and the cached defaults constructor otherwise. toJson
 * emits the ten keys in the same fixed order.
 */
package com.lanletra.recruiter.data.entities.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class JobDataResponseJsonAdapter(
	moshi: Moshi
): JsonAdapter<JobDataResponse>() {

	/**
	 * The order of keys here fixes the index selectName returns for each field, and that index
	 * fixes its when branch and mask bit. Reordering this list without the branches would put
	 * values into the wrong properties.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("live_video", "close_reject", "close_reject_video",
			"under_review", "under_review_count", "close_rejected_count", "under_review_video",
			"live_count", "live", "dashboard_msg")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
			String::class.java, emptySet(), "liveVideo")

	/**
	 * The parameterized List<Job> type lets Moshi build a list adapter that hands each element to
	 * its adapter for Job. One instance serves all three job lists.
	 */
	private val nullableListOfJobAdapter: JsonAdapter<List<Job>?> = moshi.adapter(Types.newParameterizedType(
			List::class.java, Job::class.java), emptySet(), "closeReject")

	/**
	 * Uses the boxed Integer type so the count fields accept JSON null.
	 */
	private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
			Int::class.javaObjectType, emptySet(), "underReviewCount")

	// Cached synthetic defaults constructor, used when some fields are absent from the JSON
	@Volatile
	private var constructorRef: Constructor<JobDataResponse>? = null

	override fun fromJson(reader: JsonReader): JobDataResponse {
		var liveVideo: String? = null
		var closeReject: List<Job>? = null
		var closeRejectVideo: String? = null
		var underReview: List<Job>? = null
		var underReviewCount: Int? = null
		var closeRejectedCount: Int? = null
		var underReviewVideo: String? = null
		var liveCount: Int? = null
		var live: List<Job>? = null
		var dashboardMsg: String? = null
		// Bit n stands for the nth key in options. All bits start set, which means "use the
		// default". Each branch clears its bit once that key is read, even when the value is null.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					liveVideo = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffe.toInt()
				}
				1 -> {
					closeReject = nullableListOfJobAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffd.toInt()
				}
				2 -> {
					closeRejectVideo = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffb.toInt()
				}
				3 -> {
					underReview = nullableListOfJobAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffff7.toInt()
				}
				4 -> {
					underReviewCount = nullableIntAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffffef.toInt()
				}
				5 -> {
					closeRejectedCount = nullableIntAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffffdf.toInt()
				}
				6 -> {
					underReviewVideo = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffffbf.toInt()
				}
				7 -> {
					liveCount = nullableIntAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffff7f.toInt()
				}
				8 -> {
					live = nullableListOfJobAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffeff.toInt()
				}
				9 -> {
					dashboardMsg = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffdff.toInt()
				}
			}
		}
		reader.endObject()
		// 0xfffffc00 has exactly the low ten bits cleared, meaning every key was seen. If only
		// live_count and live arrive, bits 7 and 8 are cleared and mask0 is 0xfffffe7f. The
		// defaults constructor then fills the other eight properties with their null defaults.
		return if (mask0 == 0xfffffc00.toInt()) {
			JobDataResponse(
					liveVideo = liveVideo,
					closeReject = closeReject,
					closeRejectVideo = closeRejectVideo,
					underReview = underReview,
					underReviewCount = underReviewCount,
					closeRejectedCount = closeRejectedCount,
					underReviewVideo = underReviewVideo,
					liveCount = liveCount,
					live = live,
					dashboardMsg = dashboardMsg
			)
		} else {
			// The parameter types must match the Kotlin defaults constructor exactly: the ten
			// property types in declaration order, then an Int mask and a
			// DefaultConstructorMarker. The lookup result is cached in constructorRef.
			val localConstructor: Constructor<JobDataResponse> = this.constructorRef ?: JobDataResponse::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                List::class.java,
                String::class.java,
                kotlin.Int::class.javaPrimitiveType,
                kotlin.jvm.internal.DefaultConstructorMarker::class.java
            ).also { this.constructorRef = it }
			localConstructor.newInstance(liveVideo, closeReject, closeRejectVideo, underReview,
					underReviewCount, closeRejectedCount, underReviewVideo, liveCount, live,
					dashboardMsg, mask0, null)
		}
	}

	/**
	 * Writes every key in options order. Each null value is handed to its delegate, so whether
	 * nulls appear in the output depends on the writer's serializeNulls setting.
	 */
	override fun toJson(writer: JsonWriter, value_: JobDataResponse?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("live_video")
		this.nullableStringAdapter.toJson(writer, value_.liveVideo)
		writer.name("close_reject")
		this.nullableListOfJobAdapter.toJson(writer, value_.closeReject)
		writer.name("close_reject_video")
		this.nullableStringAdapter.toJson(writer, value_.closeRejectVideo)
		writer.name("under_review")
		this.nullableListOfJobAdapter.toJson(writer, value_.underReview)
		writer.name("under_review_count")
		this.nullableIntAdapter.toJson(writer, value_.underReviewCount)
		writer.name("close_rejected_count")
		this.nullableIntAdapter.toJson(writer, value_.closeRejectedCount)
		writer.name("under_review_video")
		this.nullableStringAdapter.toJson(writer, value_.underReviewVideo)
		writer.name("live_count")
		this.nullableIntAdapter.toJson(writer, value_.liveCount)
		writer.name("live")
		this.nullableListOfJobAdapter.toJson(writer, value_.live)
		writer.name("dashboard_msg")
		this.nullableStringAdapter.toJson(writer, value_.dashboardMsg)
		writer.endObject()
	}

	/**
	 * The capacity passed to buildString is only an initial buffer size hint.
	 */
	override fun toString(): String = buildString(37) {
		append("GeneratedJsonAdapter").append('(').append("JobDataResponse").append(')')
	}
}
