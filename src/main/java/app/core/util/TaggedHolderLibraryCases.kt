/*
 * A single class whose role is picked by an integer kind fixed at construction: each constructor
 * stores the kind and up to two values in first and second, and each method casts those slots to
 * the types its kind expects. A method therefore works only on an instance built for the matching
 * kind, and a mismatched pairing fails at its first cast. Several methods also use the slots as
 * state between calls: applyEdits replaces first with each new editor value, and handleEmoji and
 * putAnnotation create their container on first use. The companion builds TaggedHolder instances
 * (kind 13 around a file lock, kind 8 around a ComposeView) and runs a one-pass copy of SDK tables
 * from an unencrypted database into an encrypted one.
 */
package app.core.util

import actions.HolderMessage
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import api.ApiManager
import attributes.Attributes
import availability.Availability
import buffer.EditBuffer
import bytes.ByteReads
import app.callbacks.LambdaDispatcher
import chunk.SampleQueue
import classkeys.ClassKey
import classmapping.ClassMapping
import collections.ListUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.lanletra.recruiter.R
import com.moengage.core.internal.push.PushManager
import database.DatabaseAdapter
import dbmigration.MigrationHandler
import descriptors.FieldDescriptor
import androidx.compose.ui.text.input.EditCommand
import editing.EditorValue
import effects.CacheLookupMessage
import emoji.EmojiCallback
import emoji.EmojiGlyph
import emoji.EmojiSpan
import emoji.TrackedSpannable
import emojispan.SpanFactory
import engine.SourceLoader
import extractor.DiscardingTrackOutput
import extractor.SeekInput
import extractor.SeekResult
import extractor.TimestampSeeker
import extractor.TrackOutput
import gapbuffer.GapText
import app.postjob.ui.SwitchLambda
import httpcall.FatalErrors
import httpcall.FlowEmitter
import httpcall.ResponseCallback
import imagecache.BitmapCache
import imagecache.CacheMessage
import imagecache.CacheStrategy
import imagestore.ImageStoreMessage
import imageutil.ImageUtils
import inapp.InAppModule
import inapplogs.InAppMigrationMessage
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.annotation.Annotation
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import keyids.KeyIdProvider
import kotlin.math.min
import loading.LoadData
import localstore.LocalStore
import logging.Logger
import manifests.OpenedSource
import mapping.RecordMapper
import mediautil.ByteReader
import mediautil.MediaLog
import mediautil.MediaUtil
import mediautil.TimestampAdjuster
import migrationlogs.MigrationMessage
import network.NetworkRequest
import network.RequestHandler
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import optout.DefaultOptOuts
import parsing.ResponseParser
import postmigration.PostMigrationState
import premigration.PreMigrationState
import ps.ScrReader
import pushmigration.PushMigrationState
import query.QueryParams
import ranges.Ranges
import schema.TableColumns
import push.config.SdkInstance
import serial.Serializer
import serialcache.CachedSerializer
import serialcache.JobPostCallback
import solver.GoalRow
import solver.Variable
import storage.FileManager
import tasks.TaskTracker
import text.AnnotatedText
import text.PackedRange
import app.ui.text.UpdateListener
import upstream.OpenOptions
import upstream.UriOpener

/**
 * Cases of TaggedHolder that only library internals reach (the real library does this work);
 * kept aside, out of the build. They come from MoEngage core/push/in-app internals (image cache,
 * local stores, API manager, migrations, opt-out activities), media3 extractors and timestamp
 * seeking, EmojiCompat spans, Compose text editing, ConstraintLayout's solver, kotlinx
 * serialization's class cache, Glide's data fetcher, OkHttp callbacks and file locks. Kind 12 (the
 * app-update sheet's listener) stays in TaggedHolder.
 */
class TaggedHolderLibraryCases : JobPostCallback, TimestampSeeker, UpdateListener, EmojiCallback, OnCompleteListener<Any?>, UriOpener,
	com.bumptech.glide.load.data.d_2<Any?>, Callback {

	// As in TaggedHolder.
	val kind: Int
	/**
	 * Two untyped slots whose meaning depends on kind. For example, kind 1 keeps the SdkInstance
	 * in first and its BitmapCache in second.
	 */
	var first: Any? = null
	var second: Any? = null

	// Same as the three-value form, but the values are stored in reverse order.
	constructor(kind: Int, secondValue: Any?, firstValue: Any?, marker: Boolean) {
		this.kind = kind
		this.second = secondValue
		this.first = firstValue
	}

	/**
	 * Leaves both slots null. This suits putAnnotation, which creates its map on first use, and
	 * buildSnapshot, which then reports a null name.
	 */
	constructor(kind: Int, marker: Boolean) {
		this.kind = kind
	}

	constructor(kind: Int) {
		this.kind = kind
		// Kind 25 creates the concurrent map that getOrPutInt reads, with a counter starting at 0.
		// Every other kind gets an empty SparseIntArray plus the Availability singleton.
		when (kind) {
			25 -> {
				first = ConcurrentHashMap<String, Int>()
				second = AtomicInteger(0)
			}

			else -> {
				val availability = Availability.INSTANCE
				first = SparseIntArray()
				second = availability
			}
		}
	}

	constructor(request: NetworkRequest, handler: RequestHandler?) {
		this.kind = 5
		first = request
		second = handler
	}

	/**
	 * Kind 1, used by loadBitmap: the SdkInstance supplies the logger, and a BitmapCache is built
	 * over the same instance.
	 */
	constructor(sdkInstance: SdkInstance) {
		this.kind = 1
		first = sdkInstance
		second = BitmapCache(sdkInstance)
	}

	constructor(
		context: Context,
		unencryptedSdkInstance: SdkInstance,
		encryptedSdkInstance: SdkInstance,
		unencryptedDbAdapter: DatabaseAdapter,
		encryptedDbAdapter: DatabaseAdapter,
	) {
		// Kind 11 keeps one LocalStore per SdkInstance: the unencrypted one in first and the
		// encrypted one in second.
		this.kind = 11
		first = LocalStore(context, unencryptedSdkInstance)
		second = LocalStore(context, encryptedSdkInstance)
	}

	constructor(apiManager: ApiManager) {
		this.kind = 3
		first = apiManager
		second = ResponseParser(11)
	}

	/**
	 * Kind 18 is the image store behind loadCampaignImage and saveImage, with the SdkInstance for
	 * logging and a FileManager for files. Any other kind only keeps the context and the
	 * SdkInstance.
	 */
	constructor(context: Context, sdkInstance: SdkInstance, kind: Int) {
		this.kind = kind
		when (kind) {
			18 -> {
				first = sdkInstance
				second = FileManager(context, sdkInstance)
			}

			else -> {
				first = context
				second = sdkInstance
			}
		}
	}

	/**
	 * Kind 17 collects the names of the given activity classes, then adds the default opt-out
	 * names, into an insertion-ordered set. A null set contributes only the defaults, and a name
	 * present in both appears once.
	 */
	constructor(optOutActivities: Set<Class<*>>?) {
		this.kind = 17
		first = optOutActivities
		second = LinkedHashSet<String>()
		if (optOutActivities != null) {
			for (activity in optOutActivities) {
				(second as LinkedHashSet<String>).add(activity.name)
			}
		}
		(second as LinkedHashSet<String>).addAll(DefaultOptOuts.activityNames as Collection<String>)
	}

	/**
	 * Kind 23 keeps the solver row in second.
	 */
	constructor(row: GoalRow) {
		this.kind = 23
		second = row
	}

	/**
	 * Kind 4, for searchForTimestamp and onSeekFinished: the adjuster converts raw timestamps, and
	 * the ByteReader is a scratch buffer reused across searches.
	 */
	constructor(adjuster: TimestampAdjuster) {
		this.kind = 4
		first = adjuster
		second = ByteReader()
	}

	/**
	 * Kind 7, for buildSnapshot: the name goes in first, and second stays null until putAnnotation
	 * creates the annotation map.
	 */
	constructor(name: String?) {
		this.kind = 7
		second = null
		first = name
	}

	/**
	 * Kind 2, for serializerFor: the function computes a serializer, and the map caches one entry
	 * per Java class.
	 */
	constructor(compute: (Any?) -> Any?) {
		this.kind = 2
		first = compute
		second = ConcurrentHashMap<Class<*>, Any>()
	}

	/**
	 * A blank url logs and returns null before any cache or network access. With MEMORY, the
	 * static BitmapCache.cache is checked first and a fresh download is stored back. Any other
	 * strategy downloads every time and stores nothing. A null download yields null.
	 */
	fun loadBitmap(url: String, cacheStrategy: CacheStrategy): Bitmap? {
		val isBlank = url.isBlank()
		val sdkInstance = first as SdkInstance
		if (isBlank) {
			Logger.logWithDefaults(sdkInstance.logger, 0, HolderMessage(this, 21), 3)
			return null
		}
		val memory = CacheStrategy.MEMORY
		val bitmapCache = second as BitmapCache
		if (cacheStrategy === memory) {
			val cached = BitmapCache.cache.get(url) as Bitmap?
			Logger.logWithDefaults(bitmapCache.sdkInstance.logger, 0, CacheLookupMessage(bitmapCache, url, cached, 10), 3)
			if (cached != null) {
				return cached
			}
		}
		Logger.logWithDefaults(sdkInstance.logger, 0, SwitchLambda(12, this, url), 3)
		val bitmap = ImageUtils.downloadBitmap(url)
		if (bitmap != null) {
			// Only MEMORY writes to the cache, so a bitmap fetched under another strategy is not
			// found by a later MEMORY lookup.
			if (cacheStrategy === memory) {
				BitmapCache.cache.put(url, bitmap)
				Logger.logWithDefaults(bitmapCache.sdkInstance.logger, 0, CacheMessage(bitmapCache, url, 1), 3)
			}
			return bitmap
		}
		return null
	}

	/**
	 * Entries are keyed by annotation type, so a second annotation of the same type replaces the
	 * first.
	 */
	fun putAnnotation(annotation: Annotation) {
		if (second as HashMap<*, *>? == null) {
			second = HashMap<Class<*>, Annotation>()
		}
		(second as HashMap<Class<*>, Annotation>).put(annotation.annotationType(), annotation)
	}

	/**
	 * Kind 17 prints both opt-out collections. Kind 21 prints the two strings joined by a comma.
	 * Kind 23 prints the nine strengths of the Variable in first, then the variable. With a null
	 * first, the kind 23 result is "[ ] null".
	 */
	override fun toString(): String = when (kind) {
		17 -> "(optOutActivities=$first, activityNames=${second as LinkedHashSet<*>?})"
		21 -> "${first as String?}, ${second as String?}"
		23 -> {
			var text = "[ "
			if (first as Variable? != null) {
				for (i in 0 until 9) {
					text += "${(first as Variable).strengths[i]} "
				}
			}
			text + "] " + (first as Variable?)
		}
		else -> super.toString()
	}

	/**
	 * Resets the scratch buffer to an empty array, so the next search does not start over bytes
	 * from the last one.
	 */
	override fun onSeekFinished() {
		val empty = MediaUtil.EMPTY_BYTE_ARRAY
		(second as ByteReader).resetWith(empty, empty.size)
	}

	/**
	 * Peeks up to 20000 bytes from the current position without consuming them, and scans for
	 * packs (code 442) whose SCR it converts through the adjuster. The result types are as
	 * follows. The target lies below the first timestamp found: type -1 with that time. The target
	 * lies between two packs: type 0 at the earlier one. A pack within 100000 below the target:
	 * type 0 at that pack. No timestamp passes the target: type -2 from the last one. No timestamp
	 * at all: NO_RESULT.
	 */
	override fun searchForTimestamp(input: SeekInput, outputPosition: Long): SeekResult {
		val inputLimit = input.position
		// When fewer than 20000 bytes remain, the window shrinks to what is left. For example,
		// length 15000 at position 10000 peeks 5000 bytes.
		val limit = min(20000L, input.length - inputLimit).toInt()
		val packetBuffer = second as ByteReader
		packetBuffer.resetToLength(limit)
		input.peekFully(packetBuffer.data, 0, limit, false)
		var lastPacketPosition = -1
		var firstPacketPosition = -1
		// This sentinel means no timestamp has been seen yet. It is what separates the type -1
		// result from type 0 below.
		var firstPacketTimeUs = -9223372036854775807L
		while (packetBuffer.bytesLeft() >= 4) {
			// No pack here: slide forward one byte and test again, so packs are found at any
			// alignment.
			if (ByteReads.peekInt(packetBuffer.data, packetBuffer.position) != 442) {
				packetBuffer.skipBytes(1)
				continue
			}
			packetBuffer.skipBytes(4)
			val scrValue = ScrReader.readScr(packetBuffer)
			// When readScr returns the sentinel, the pack is still skipped but leaves the recorded
			// time and position unchanged.
			if (scrValue != -9223372036854775807L) {
				val scrTimeUs = (first as TimestampAdjuster).adjust(scrValue)
				if (scrTimeUs > outputPosition) {
					// Worked case with target 5,000,000: a pack at 4,800,000 is recorded, then a
					// pack at 5,200,000 returns type 0 at the recorded position. That position was
					// taken after the SCR was read, not at the pack's code.
					return if (firstPacketTimeUs == -9223372036854775807L) SeekResult(-1, scrTimeUs, inputLimit) else SeekResult(0, -9223372036854775807L, inputLimit + firstPacketPosition
					)

				}
				if (scrTimeUs + 100000L > outputPosition) {
					return SeekResult(0, -9223372036854775807L, inputLimit + packetBuffer.position)
				}
				// Overwritten on every timed pack, so despite its name this holds the latest pack
				// at or below the target.
				firstPacketPosition = packetBuffer.position
				firstPacketTimeUs = scrTimeUs
			}

			// Despite its name, this is the buffer limit. Every truncated-pack exit below moves
			// there, which leaves fewer than 4 bytes and ends the outer loop.
			val startOfPacketIndex = packetBuffer.limit

			// Skips the rest of the current pack; jumps to the end of the buffer if it is incomplete.
			run skipPack@{
				if (packetBuffer.bytesLeft() < 10) {
					packetBuffer.setPosition(startOfPacketIndex)
					return@skipPack
				}

				// Skips nine bytes. The low three bits of the next byte give the stuffing length,
				// 0 to 7, which is skipped too.
				packetBuffer.skipBytes(9)
				val packStuffingLength = packetBuffer.readUnsignedByte() and 0x07
				if (packetBuffer.bytesLeft() < packStuffingLength) {
					packetBuffer.setPosition(startOfPacketIndex)
					return@skipPack
				}

				packetBuffer.skipBytes(packStuffingLength)

				if (packetBuffer.bytesLeft() < 4) {
					packetBuffer.setPosition(startOfPacketIndex)
					return@skipPack
				}

				// An optional header with code 443 carries a two-byte size and is skipped whole,
				// but only if all of it is in the window.
				when (ByteReads.peekInt(packetBuffer.data, packetBuffer.position)) {
					443 -> {
						packetBuffer.skipBytes(4)
						val systemHeaderSize = packetBuffer.readUnsignedShort()
						if (packetBuffer.bytesLeft() < systemHeaderSize) {
							packetBuffer.setPosition(startOfPacketIndex)
							return@skipPack
						}
						packetBuffer.skipBytes(systemHeaderSize)
					}
				}

				// Steps over each following packet whose code starts with the 00 00 01 prefix,
				// using its two-byte length. It stops at the next pack (442), at code 441, or at
				// bytes without that prefix.
				while (packetBuffer.bytesLeft() >= 4) {
					val currentCode = ByteReads.peekInt(packetBuffer.data, packetBuffer.position)
					if (currentCode == 442 || currentCode == 441 || currentCode.ushr(8) != 0x000001) {
						break
					}
					packetBuffer.skipBytes(4)
					if (packetBuffer.bytesLeft() < 2) {
						packetBuffer.setPosition(startOfPacketIndex)
						break
					}
					val elementaryPacketLength = packetBuffer.readUnsignedShort()
					// A length running past the window clamps to the limit. For example, position
					// 19990 plus length 50 ends at 20000.
					packetBuffer.setPosition(min(packetBuffer.limit, packetBuffer.position + elementaryPacketLength))
				}
			}
			// Updated after every pack, so a type -2 result points just past the last pack
			// scanned.
			lastPacketPosition = packetBuffer.position
		}
		return if (firstPacketTimeUs != -9223372036854775807L) {
			SeekResult(-2, firstPacketTimeUs, inputLimit + lastPacketPosition)
		} else {
			SeekResult.NO_RESULT
		}
	}

	/**
	 * This is the spannable handleEmoji built. It is null if no call reached the span step, for
	 * example when every glyph had flag 4.
	 */
	override fun getResult(): Any? {
		return first as TrackedSpannable?
	}

	/**
	 * The first read takes no lock. On a miss, the map is locked and checked again, so concurrent
	 * callers of this method asking for the same new name compute its id once and all get that
	 * value. The id comes from KeyIdProvider with this holder, which needs a kind 25 instance.
	 */
	fun getOrPutInt(keyQualifiedName: String): Int {
		val map = first as ConcurrentHashMap<String, Int>
		val compute = KeyIdProvider(this, 0)
		return map[keyQualifiedName] ?: synchronized(map) {
			map[keyQualifiedName] ?: (compute.invoke(keyQualifiedName) as Number).toInt().also { map.putIfAbsent(keyQualifiedName, it) }
		}
	}

	/**
	 * Expects first to hold track types and second the sample queues at the same indexes, searched
	 * linearly. An unmatched type logs a warning and gets a discarding output, so its samples are
	 * dropped rather than failing.
	 */
	fun getTrackOutput(id: Int): TrackOutput {
		val trackTypes = first as IntArray
		for (i in trackTypes.indices) {
			if (id == trackTypes[i]) {
				return (second as Array<SampleQueue>)[i]
			}
		}
		MediaLog.warn("BaseMediaChunkOutput", "Unmatched track of type: $id")
		return DiscardingTrackOutput()
	}

	/**
	 * The entry is cached per Java class. A null serializer is wrapped in a CachedSerializer too,
	 * so it is not computed again. Two threads may both compute on a miss; putIfAbsent keeps the
	 * first stored entry, and both return that one.
	 */
	override fun serializerFor(key: ClassKey): Serializer? {
		val cache = second as ConcurrentHashMap<Class<*>, Any>
		val javaClass = ClassMapping.javaClassOf(key)
		var entry = cache[javaClass]
		if (entry == null) {
			entry = CachedSerializer((first as (ClassKey) -> Any?).invoke(key) as Serializer?)
			val existing = cache.putIfAbsent(javaClass, entry)
			if (existing != null) {
				entry = existing
			}
		}
		return (entry as CachedSerializer).serializer
	}

	/**
	 * A parse failure is sent to callback.onFailure, and the method returns without calling
	 * onResponse. A successful parse goes to onResponse. Exceptions thrown by the callback are
	 * printed rather than propagated; only those that FatalErrors.throwIfFatal rethrows escape.
	 */
	override fun onResponse(call: Call, response: Response) {
		val callback = (first as ResponseCallback<Any?>)
		val continuation = (second as FlowEmitter)
		val result = try {
			continuation.parseResponse(response)
		} catch (t: Throwable) {
			FatalErrors.throwIfFatal(t)
			try {
				callback.onFailure(continuation, t)
			} catch (t2: Throwable) {
				FatalErrors.throwIfFatal(t2)
				t2.printStackTrace()
			}
			return
		}

		try {
			callback.onResponse(continuation, result)
		} catch (t: Throwable) {
			FatalErrors.throwIfFatal(t)
			t.printStackTrace()
		}
	}

	/**
	 * A transport failure goes straight to the callback with the same emitter. Exceptions from the
	 * callback are handled as in onResponse.
	 */
	override fun onFailure(call: Call, e: IOException) {
		try {
			(first as ResponseCallback<Any?>).onFailure(second as FlowEmitter, e)
		} catch (t: Throwable) {
			FatalErrors.throwIfFatal(t)
			t.printStackTrace()
		}
	}

	/**
	 * Delegates to the opener in first, then applies the key list in second when it is non-empty.
	 * A null or empty list returns the opened source unchanged.
	 */
	@Throws(IOException::class)
	override fun open(uri: Uri, mode: OpenOptions): Any {
		val openedSource = (first as UriOpener).open(uri, mode) as OpenedSource
		val keys = second as List<*>?
		return if (keys != null && keys.isNotEmpty()) {
			openedSource.copyWithKeys(keys) as OpenedSource
		} else {
			openedSource
		}
	}


	/**
	 * Releases the lock before closing its channel. An IOException from either is logged and
	 * swallowed. If release throws, the channel is not closed here.
	 */
	fun releaseLock() {
		try {
			(second as FileLock).release()
			(first as FileChannel).close()
		} catch (ex: IOException) {
			Log.e("CrossProcessLock", "encountered error while releasing, ignoring", ex)
		}
	}

	/**
	 * Removes the finished task's completion source under the tracker's own lock, the same lock
	 * that guards its sources collection.
	 */
	override fun onComplete(task: Task<Any?>) {
		val tracker = first as TaskTracker
		val source = second as TaskCompletionSource<*>
		synchronized(tracker.lock) {
			tracker.sources.remove(source)
		}
	}

	/**
	 * Reports the failure only while the loader is still loading this exact LoadData, checked by
	 * identity. A late callback from a fetch that has since been replaced changes nothing.
	 */
	override fun c(exception: Exception) {
		val loader = second as SourceLoader
		val loadData = first as LoadData
		val current = loader.loadingData
		if (current != null && current === loadData) {
			val fetcher = loadData.fetcher
			loader.callback.onFetchFailed(
				loader.originalKey,
				exception,
				fetcher,
				fetcher.d()
			)
		}
	}

	/**
	 * Uses the same identity check. Non-null data from a source the cache policy accepts is stored
	 * in dataToCache, and the loader is rescheduled with 2. Otherwise the data, possibly null,
	 * goes straight to onFetchReady with the original key.
	 */
	override fun j(data: Any?) {
		val loader = second as SourceLoader
		val loadData = first as LoadData
		val current = loader.loadingData
		if (current != null && current === loadData) {
			val cachePolicy = loader.helper.cachePolicy
			if (data != null && cachePolicy.isDataCacheable(loadData.fetcher.d())) {
				loader.dataToCache = data
				loader.callback.reschedule(2)
				return
			}
			val fetcher = loadData.fetcher
			loader.callback.onFetchReady(
				loadData.sourceKey, data,
				fetcher,
				fetcher.d(),
				loader.originalKey
			)
		}
	}

	/**
	 * Returns true in every case. A glyph with flag 4 set gets no span. The spannable is created
	 * on the first span: an existing Spannable is wrapped as is, while other text is copied into a
	 * SpannableString. Spans are exclusive at both ends, so text inserted at an edge is not
	 * covered by the emoji.
	 */
	override fun handleEmoji(charSequence: CharSequence, start: Int, end: Int, font: EmojiGlyph): Boolean {
		if ((font.flags and 4) > 0) {
			return true
		}
		if (first as TrackedSpannable? == null) {
			first = TrackedSpannable(
				when (charSequence) {
					is Spannable -> charSequence
					else -> SpannableString(charSequence)
				}
			)
		}
		second as SpanFactory
		val fontSpan = EmojiSpan(font)
		(first as TrackedSpannable).setSpan(fontSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		return true
	}

	companion object {

		@JvmStatic
		fun acquireCrossProcessLock(context: Context): TaggedHolder? {
			var fileChannel: FileChannel? = null
			var lock: FileLock? = null
			return try {
				fileChannel = RandomAccessFile(File(context.filesDir, "generatefid.lock"), "rw").channel
				lock = fileChannel.lock()
				TaggedHolder(13, fileChannel, lock)
			} catch (ex: Throwable) {
				if (ex !is IOException && ex !is Error && ex !is OverlappingFileLockException) {
					throw ex
				}
				Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", ex)
				try {
					lock?.release()
				} catch (e: IOException) {
				}
				try {
					fileChannel?.close()
				} catch (e: IOException) {
				}
				null
			}
		}

		@JvmStatic
		fun fromAttributes(attributes: List<Any?>): Attributes = when {
			attributes.isEmpty() -> Attributes.EMPTY
			else -> Attributes(attributes)
		}

		@JvmStatic
		fun inflateComposeView(
			inflater: LayoutInflater,
			root: ViewGroup?,
		): TaggedHolder {
			// Inflates without attaching to root. The layout's root view must be a ComposeView, or
			// the cast fails. That view fills both slots of the kind 8 holder.
			val view = inflater.inflate(R.layout.empty_layout, root, false) ?: throw NullPointerException("rootView")
			val composeView = view as ComposeView
			return TaggedHolder(8, composeView, composeView)
		}

		// Copies the SDK tables from the unencrypted database into the encrypted one.
		@JvmStatic
		fun migrateDatabases(
			context: Context,
			unencryptedSdkInstance: SdkInstance,
			encryptedSdkInstance: SdkInstance,
			unencryptedDbAdapter: DatabaseAdapter,
			encryptedDbAdapter: DatabaseAdapter,
		) {
			// Five SDK tables are copied in a fixed order, each in its own try block. A failure on
			// one table is logged and the next still runs, so a partial copy can remain. Each row
			// is read by the handler's unencrypted-side mapper and turned into insert values by
			// its encrypted-side mapper, one insert per row.
			val logger = encryptedSdkInstance.logger
			val handler = MigrationHandler(context, unencryptedSdkInstance, encryptedSdkInstance, unencryptedDbAdapter, encryptedDbAdapter, 28)
			val esPersistor = handler.esPersistor as RecordMapper
			val uisPersistor = handler.uisPersistor as RecordMapper

			var attributeCursor: Cursor? = null
			try {
				Logger.logWithDefaults(logger, 0, MigrationMessage(handler, 4), 3)
				attributeCursor = unencryptedDbAdapter.query("ATTRIBUTE_CACHE", QueryParams(TableColumns.attributeCacheColumns, null, null, 0, 60))
				// An empty table makes moveToFirst false. Nothing is inserted, but the completion
				// message is still logged.
				if (attributeCursor != null && attributeCursor.moveToFirst()) {
					do {
						encryptedDbAdapter.insert("ATTRIBUTE_CACHE", esPersistor.attributeValues(uisPersistor.readAttribute(attributeCursor)))
					} while (attributeCursor.moveToNext())
				}
				Logger.logWithDefaults(logger, 0, MigrationMessage(handler, 5), 3)
			} catch (e: Throwable) {
				logger.log(1, e, MigrationMessage(handler, 6))
			} finally {
				Logger.logWithDefaults(logger, 0, MigrationMessage(handler, 7), 3)
				// The cursor is closed in finally, whether the copy finished or threw.
				attributeCursor?.close()
			}

			var keyValueCursor: Cursor? = null
			try {
				Logger.logWithDefaults(logger, 0, MigrationMessage(handler, 17), 3)
				keyValueCursor = unencryptedDbAdapter.query("KEY_VALUE_STORE", QueryParams(TableColumns.keyValueColumns, null, null, 0, 60))
				if (keyValueCursor != null && keyValueCursor.moveToFirst()) {
					do {
						encryptedDbAdapter.insert("KEY_VALUE_STORE", esPersistor.keyValueValues(uisPersistor.readKeyValue(keyValueCursor)))
					} while (keyValueCursor.moveToNext())
				}
				Logger.logWithDefaults(logger, 0, MigrationMessage(handler, 18), 3)
			} catch (e: Throwable) {
				logger.log(1, e, MigrationMessage(handler, 19))
			} finally {
				keyValueCursor?.close()
			}

			var dataPointCursor: Cursor? = null
			try {
				Logger.logWithDefaults(logger, 0, MigrationMessage(handler, 11), 3)
				dataPointCursor = unencryptedDbAdapter.query("DATAPOINTS", QueryParams(TableColumns.dataPointColumns, null, null, 0, 60))
				if (dataPointCursor != null && dataPointCursor.moveToFirst()) {
					do {
						encryptedDbAdapter.insert("DATAPOINTS", esPersistor.dataPointValues(uisPersistor.readDataPoint(dataPointCursor)))
					} while (dataPointCursor.moveToNext())
				}
				Logger.logWithDefaults(logger, 0, MigrationMessage(handler, 12), 3)
			} catch (e: Throwable) {
				logger.log(1, e, MigrationMessage(handler, 13))
			} finally {
				dataPointCursor?.close()
			}

			var batchCursor: Cursor? = null
			try {
				Logger.logWithDefaults(logger, 0, MigrationMessage(handler, 8), 3)
				batchCursor = unencryptedDbAdapter.query("BATCH_DATA", QueryParams(TableColumns.batchDataColumns, null, null, 0, 60))
				if (batchCursor != null && batchCursor.moveToFirst()) {
					do {
						encryptedDbAdapter.insert("BATCH_DATA", esPersistor.batchValues(uisPersistor.readBatch(batchCursor)))
					} while (batchCursor.moveToNext())
				}
				Logger.logWithDefaults(logger, 0, MigrationMessage(handler, 9), 3)
			} catch (e: Throwable) {
				logger.log(1, e, MigrationMessage(handler, 10))
			} finally {
				batchCursor?.close()
			}

			var userAttributeCursor: Cursor? = null
			try {
				Logger.logWithDefaults(logger, 0, MigrationMessage(handler, 14), 3)
				userAttributeCursor = unencryptedDbAdapter.query("USERATTRIBUTES", QueryParams(TableColumns.userAttributeColumns, null, null, 0, 60))
				if (userAttributeCursor != null && userAttributeCursor.moveToFirst()) {
					do {
						encryptedDbAdapter.insert("USERATTRIBUTES", esPersistor.userAttributeValues(uisPersistor.readUserAttribute(userAttributeCursor)))
					} while (userAttributeCursor.moveToNext())
				}
				Logger.logWithDefaults(logger, 0, MigrationMessage(handler, 15), 3)
			} catch (e: Throwable) {
				logger.log(1, e, MigrationMessage(handler, 16))
			} finally {
				userAttributeCursor?.close()
			}

			PreMigrationState.state
			// In-app tables are copied only when the in-app module has a handler. They use a
			// second MigrationHandler built with 11 instead of 28.
			if (InAppModule.handler != null) {
				val inAppHandler = MigrationHandler(context, unencryptedSdkInstance, encryptedSdkInstance, unencryptedDbAdapter, encryptedDbAdapter, 11)
				val inAppEsPersistor = inAppHandler.esPersistor as RecordMapper
				val inAppUisPersistor = inAppHandler.uisPersistor as RecordMapper

				var inAppCursor: Cursor? = null
				try {
					Logger.logWithDefaults(logger, 0, InAppMigrationMessage(inAppHandler, 12), 3)
					inAppCursor = unencryptedDbAdapter.query("INAPP_V3", QueryParams(TableColumns.inAppColumns, null, null, 0, 60))
					if (inAppCursor != null && inAppCursor.moveToFirst()) {
						do {
							encryptedDbAdapter.insert("INAPP_V3", inAppEsPersistor.inAppValues(inAppUisPersistor.readInApp(inAppCursor)))
						} while (inAppCursor.moveToNext())
					}
					Logger.logWithDefaults(logger, 0, InAppMigrationMessage(inAppHandler, 13), 3)
				} catch (e: Throwable) {
					logger.log(1, e, InAppMigrationMessage(inAppHandler, 14))
				} finally {
					inAppCursor?.close()
				}

				var inAppStatsCursor: Cursor? = null
				try {
					Logger.logWithDefaults(logger, 0, InAppMigrationMessage(inAppHandler, 9), 3)
					inAppStatsCursor = unencryptedDbAdapter.query("INAPP_STATS", QueryParams(TableColumns.inAppStatsColumns, null, null, 0, 60))
					if (inAppStatsCursor != null && inAppStatsCursor.moveToFirst()) {
						do {
							encryptedDbAdapter.insert("INAPP_STATS", inAppEsPersistor.inAppStatValues(inAppUisPersistor.readInAppStat(inAppStatsCursor)))
						} while (inAppStatsCursor.moveToNext())
					}
					Logger.logWithDefaults(logger, 0, InAppMigrationMessage(inAppHandler, 10), 3)
				} catch (e: Throwable) {
					logger.log(1, e, InAppMigrationMessage(inAppHandler, 11))
				} finally {
					inAppStatsCursor?.close()
				}
			}
			PushMigrationState.state
			// Push data migration is handed to the push handler when one is set. A null handler
			// skips this step.
			PushManager.b?.onDatabaseMigration(
				context,
				unencryptedSdkInstance,
				encryptedSdkInstance,
				unencryptedDbAdapter,
				encryptedDbAdapter
			)
			PostMigrationState.state
		}
	}

	/**
	 * Applies the commands to the buffer in order. On the first failure it throws a
	 * RuntimeException whose message has the buffer's length, composition and selection, followed
	 * by the whole batch, with the failing command passed to the element formatter. Commands
	 * applied before the failure stay in the buffer.
	 */
	fun applyEdits(list: List<EditCommand>): EditorValue {
		var command: EditCommand? = null
		try {
			for (index in 0 until list.size) {
				command = list[index]
				command.applyTo(second as EditBuffer)
			}
		} catch (e: Exception) {
			val failedCommand = command
			val buffer = second as EditBuffer
			val builder = StringBuilder()
			builder.append(
				"Error while applying EditCommand batch to buffer " +
						"(length=${(buffer.text as GapText).length()}, composition=${buffer.composition()}, " +
						"selection=${PackedRange.asString(Ranges.pack(buffer.selectionStart, buffer.selectionEnd))}):"
			)
			builder.append('\n')
			ListUtils.joinTo(list, builder, "\n", null, null, LambdaDispatcher(23, failedCommand, this), 60)
			throw RuntimeException(builder.toString(), e)
		}
		val buffer = second as EditBuffer
		val text = AnnotatedText((buffer.text as GapText).toString())
		val newSelection = Ranges.pack(buffer.selectionStart, buffer.selectionEnd)
		// A reversed previous selection keeps its direction.
		val selection = if (!PackedRange.isReversed((first as EditorValue).selection)) {
			newSelection
		} else {
			// For example, a new selection of (2,5) is stored as start 5, end 2.
			Ranges.pack(PackedRange.max(newSelection), PackedRange.min(newSelection))
		}
		val value = EditorValue(text, selection, buffer.composition())
		// Stored so the next batch can check this value's selection direction.
		first = value
		return value
	}

	/**
	 * Copies the annotations into an unmodifiable map, so later putAnnotation calls do not change
	 * a descriptor already built. No annotations gives an empty map.
	 */
	fun buildSnapshot(): FieldDescriptor {
		val annotations = second as HashMap<Any?, Any?>?
		val map: Map<Any?, Any?> = if (annotations == null) {
			Collections.emptyMap()
		} else {
			Collections.unmodifiableMap(HashMap(annotations))
		}
		return FieldDescriptor(first as String?, map)
	}

	/**
	 * Files are named by the SHA-256 digest of the image URL inside the campaign's directory, so
	 * the same URL always finds the same file. A missing file returns null. Any thrown error is
	 * logged and also returns null.
	 */
	fun loadCampaignImage(campaignId: String, imageUrl: String): Bitmap? {
		val fileManager = second as FileManager
		return try {
			val hash = ImageUtils.getSha256Digest(imageUrl)
			if (!fileManager.doesImageExist(campaignId, hash)) {
				return null
			}
			val imageLocalPath = fileManager.getImagePath(campaignId, hash)
			BitmapFactory.decodeFile(imageLocalPath)
		} catch (e: Throwable) {
			(first as SdkInstance).logger.log(1, e, ImageStoreMessage(0, this))
			null
		}
	}

	/**
	 * Success is judged by checking that the file exists after writing. Only
	 * NoSuchAlgorithmException is caught; other exceptions from the save propagate.
	 */
	fun saveImage(directoryName: String, imageUrl: String, image: Bitmap): Boolean {
		val fileManager = second as FileManager
		try {
			val localHash = ImageUtils.getSha256Digest(imageUrl)
			fileManager.saveImage(directoryName, localHash, image)
			return fileManager.doesImageExist(directoryName, localHash)
		} catch (e: NoSuchAlgorithmException) {
			(first as SdkInstance).logger.log(1, e, ImageStoreMessage(1, this))
			return false
		}
	}
}
