/*
 * A general-purpose holder whose integer kind, fixed at construction, decides what the two untyped
 * slots first and second contain; each method casts those slots to the types its role expects, so
 * a method works only on an instance built for that role. The secondary constructors set the kind
 * and fill the pair. Examples are two tracked node sets, an int position array with a span-item
 * list, caption formats with their sample outputs, a campaign image cache with its SDK instance,
 * and a Room database with an insert adapter. Some roles rely on call order: createCaptionTracks
 * fills the outputs that parseCaptionData writes to, and insertGap and deleteRange grow the
 * position array through ensureCapacity.
 */
package app.bridge

import analytics.EventReceiver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import android.view.WindowInsetsAnimation
import androidx.fragment.app.m0_2
import androidx.work.impl.WorkDatabase_Impl
import blocks.InputBlock
import cache.CacheSlot
import cache.CachedValue
import cache.ClassValueCache
import cache.ClassValueProvider
import codec.AsyncCodecCallback
import codec.CodecAdapterFactory
import codec.CodecInfo
import codec.HandlerThreadSupplier
import collections.FrozenCollection
import collections.FrozenList
import colors.BackgroundColor
import com.bumptech.glide.Glide
import com.google.android.gms.internal.firebase_auth_api.zzagl
import com.google.android.gms.internal.firebase_auth_api.zzzh
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import common.CodecAdapter
import common.Node
import common.NodeSet
import config.CodecConfiguration
import core.AppInstance
import dbadapters.InsertAdapter
import database.DatabaseManager
import dbutil.DbQueries
import debug.DebugLog
import diag.TaggedLogger
import events.HandlerTask
import extract.OutputSink
import extract.SampleOutput
import extract.UserDataReader
import factories.ManagerFactory
import factors.PasskeyInfo
import factors.PhoneFactorInfo
import factors.TotpFactorInfo
import finders.ClassDataLookup
import finders.FoundClassData
import formats.MimeNames
import formats.TrackFormat
import formats.TrackFormatBuilder
import gestures.MutationPriority
import grid.SpanItem
import holders.ContextHolder
import hooks.CodecHook
import ids.TrackIdGenerator
import imageload.ErrorMessage
import imageload.StreamMessage
import imageload.UrlMessage
import images.ImageUtils
import input.InputContinuation
import input.InputScope
import input.UserInputHandler
import insets.EdgeInsets
import jvmclasses.ClassMapping
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinmeta.DeserializedResolver
import kotlinmeta.EscapeTransform
import lambdas.KeyedTask
import lifecyclebridge.LifecycleBridge
import lifecyclebridge.ManagerRemover
import logging.SdkLogger
import media.Checks
import media.DeviceInfo
import media.ParsableBytes
import names.ClassIdentifier
import org.json.JSONException
import org.json.JSONObject
import querypool.QueryPool
import reflection.TypeKey
import reflectids.ClassIds
import reflectmeta.ReflectKotlinJvmClass
import registry.RegistryEntry
import requests.PendingRequest
import androidx.room.RoomDatabase as BaseDatabase
import scrolling.ScrollController
import scrolling.ScrollScopeAdapter
import push.config.SdkInstance
import serial.Serializer
import shared.ClassFinder
import shared.TrackedEntries
import signatures.MethodBuilder
import signatures.MethodSignature
import signatures.SignatureRegistry
import signatures.TypeInfo
import stats.Counters
import storage.CampaignFileCache
import threads.ThreadChecks
import userstore.StoredUser
import userstore.StoredUserInfo
import userstore.StoredUserMetadata
import util.Outlines
import versionlookup.VersionLookup
import java.io.File
import java.io.IOException
import java.net.URL
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

// Holder whose behaviour depends on [kind]; [first] and [second] carry the state that kind needs.
class TaggedHolder(val kind: Int, var first: Any?, var second: Any?) : CodecAdapterFactory, UserInputHandler, ClassDataLookup, ClassValueProvider {
    /**
     * Routes an analytics message to one of two receivers. The message is dropped when it has no
     * "name". When "params" is missing, an empty Bundle stands in. The "_o" origin value picks the
     * receiver: "clx" goes to first and anything else goes to second. A null receiver silently
     * drops the event.
     */
    fun onMessage(id: Int, extras: Bundle)
    {
        // Level 2 is Log.VERBOSE, so the formatted dump is built only when verbose logging is
        // enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", id, extras), null)
        }
        val name = extras.getString("name")
        if (name != null) {
            var params = extras.getBundle("params")
            if (params == null) {
                params = Bundle()
            }
            val receiver: EventReceiver? = if ("clx" == params.getString("_o")) {
                (first as CrashlyticsEventReceiver?)
            } else {
                (second as AppEventReceiver?)
            }
            if (receiver != null) {
                receiver.onEvent(params, name)
            }
        }
    }

    /**
     * Both slots get a ContextHolder over the same context, one for the unencrypted SDK instance
     * and one for the encrypted one. Kind 28 builds them with mode 1 and every other kind with
     * mode 0.
     */
    constructor(context: Context, unencryptedSdkInstance: SdkInstance, encryptedSdkInstance: SdkInstance, unencryptedDbAdapter: DatabaseManager, encryptedDbAdapter: DatabaseManager, kind: Int) : this(
        kind,
        if (kind == 28) ContextHolder(context, unencryptedSdkInstance, 1) else ContextHolder(context, unencryptedSdkInstance, 0),
        if (kind == 28) ContextHolder(context, encryptedSdkInstance, 1) else ContextHolder(context, encryptedSdkInstance, 0),
    )

    /**
     * Kind 27 keeps the class finder in first and the resolver in second, which is the layout
     * findClass casts to.
     */
    constructor(deserializedDescriptorResolver: DeserializedResolver, kotlinClassFinder: ClassFinder) : this(27, kotlinClassFinder, deserializedDescriptorResolver)

    /**
     * Kind 29 gets a ClassValueCache in second, which getOrCompute requires. Every other kind gets
     * a ConcurrentHashMap instead, and getOrCompute would fail its cast on that.
     */
    constructor(compute: Function1<*, *>, kind: Int) : this(kind, compute, if (kind == 29) ClassValueCache() else ConcurrentHashMap<Any?, Any?>()) {
    }

    /**
     * Both slots start null; for the position-array role, ensureCapacity creates first lazily and
     * reset tolerates the null.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null, null) {
    }

    /**
     * Kind 24 wraps the controller in a scope adapter in first and keeps the raw controller in
     * second for collectUserInput.
     */
    constructor(scrollController: ScrollController) : this(24, ScrollScopeAdapter(scrollController, 0), scrollController) {
    }

    /**
     * Kind 0 pairs the database with an insert adapter; getLongPreference and insertItem both cast
     * to this layout.
     */
    constructor(database: WorkDatabase_Impl) : this(0, database, InsertAdapter(database, 10))

    /**
     * Picks default slot contents per kind. Kind 7 gets a key list and a key-to-list map for
     * registerKey and findRegistered. Kind 15 gets a map with a null second, which
     * getUnmodifiableMap fills. Kind 19 gets two TrackedEntries for the node-set methods, and kind
     * 22 gets a HashSet of pending requests for failPending. Kind 18 gets two counters, and any
     * other kind gets a cached pool and a single-thread executor.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            7 -> ArrayList<Any?>()
            15 -> HashMap<Any?, Any?>()
            18 -> AtomicInteger()
            19 -> TrackedEntries(13)
            22 -> HashSet<Any?>()
            else -> Executors.newCachedThreadPool()
        },
        when (kind) {
            7 -> HashMap<Any?, Any?>()
            15, 22 -> null
            18 -> AtomicInteger()
            19 -> TrackedEntries(13)
            else -> Executors.newSingleThreadExecutor()
        },
    ) {
    }

    /**
     * Kind 6 reserves one output slot per caption format; the slots stay null until
     * createCaptionTracks fills them.
     */
    constructor(formats: List<*>) : this(6, formats, arrayOfNulls<SampleOutput>(formats.size)) {
    }

    /**
     * Kind 26 stores the owning class name first; defineMethod prefixes every registered key with
     * it.
     */
    constructor(registry: SignatureRegistry, className: String) : this(26, className, registry) {
    }

    constructor(factory: ManagerFactory) : this(5, HashMap<Any?, Any?>(), factory) {
    }

    /**
     * Kind 10 is the campaign-image role; the image and URL helpers below read the SDK logger from
     * first and the file cache from second.
     */
    constructor(context: Context, sdkInstance: SdkInstance) : this(10, sdkInstance, CampaignFileCache(context, sdkInstance)) {
    }

    constructor(source: FrozenCollection, values: IntArray) : this(9, FrozenList.copyOf(source), values) {
    }

    /**
     * Kind 25 stores converted lower and upper insets, which toString prints.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) : this(25, EdgeInsets.fromPlatform(bounds.lowerBound), EdgeInsets.fromPlatform(bounds.upperBound)) {
    }

    /**
     * With fromBoth, the node leaves both sets. Otherwise only second is touched, and only when
     * first does not hold the node, so a node still pending in first keeps its entry in second.
     */
    fun removeFromSets(node: Node, fromBoth: Boolean) {
        val c = second as TrackedEntries
        val b = first as TrackedEntries
        if (fromBoth) {
            b.remove(node)
            c.remove(node)
            return
        }
        if (!(b.entries as NodeSet).contains(node)) {
            c.remove(node)
        }
    }

    /**
     * Kind 13 drops both slots. Other kinds keep the position array's size but mark every entry -1
     * (unset) and discard the span list in second.
     */
    fun reset() {
        when (kind) {
            13 -> {
                first = null
                second = null
            }
            else -> {
                val b = first as IntArray?
                if (b != null) {
                    Arrays.fill(b, -1)
                }
                second = null
            }
        }
    }

    /**
     * Needs at least 9 bytes: two 4-byte ints plus one unsigned byte. The payload is forwarded to
     * the caption outputs only when all three header values match the expected constants;
     * otherwise nothing is written.
     */
    fun parseCaptionData(timeUs: Long, data: ParsableBytes) {
        if (data.bytesLeft() >= 9) {
            val provider = data.readInt()
            val identifier = data.readInt()
            val type = data.readUnsignedByte()
            if (provider == 434 && identifier == 1195456820 && type == 3) {
                // Writes into the outputs created by createCaptionTracks; calling this first would
                // hand nulls to the reader.
                UserDataReader.consume(timeUs, data, second as Array<SampleOutput?>)
            }
        }
    }

    /**
     * firstOnly limits the check to first; otherwise a match in either set counts.
     */
    fun isPending(node: Node, firstOnly: Boolean): Boolean {
        val contains = ((((first as TrackedEntries)).entries as NodeSet)).contains(node)
        if (firstOnly) {
            return contains
        }
        return contains || ((((second as TrackedEntries)).entries as NodeSet)).contains(node)
    }

    fun hasEntries(): Boolean {
        // True when at least one of the two sets is non-empty; false only when both are empty.
        return !(((second as TrackedEntries).entries as NodeSet).isEmpty() && ((first as TrackedEntries).entries as NodeSet).isEmpty())
    }

    /**
     * Looks up the cache slot for the key's Java class. When the slot's reference yields nothing,
     * it computes a value through a KeyedTask bound to this holder and key. Either way it unwraps
     * and returns the Serializer.
     */
    override fun getOrCompute(key: TypeKey): Serializer? {
        val slot = ((second as ClassValueCache).get(ClassMapping.javaClassOf(key)) as CacheSlot)
        val cached = slot.ref.get()
        return ((if (cached == null) slot.compute(KeyedTask(21, this, key)) else cached) as CachedValue).value
    }

    /**
     * Creates one caption track for each format, in list order. Each pass generates a fresh id,
     * opens a track of type 3 on the sink, and emits a copy of the format with an MPEG-TS
     * container. Example: two formats give two ids and fill outputs[0] and outputs[1].
     */
    fun createCaptionTracks(sink: OutputSink, idGenerator: TrackIdGenerator) {
        var index = 0
        while (true) {
            val outputs = (second as Array<SampleOutput?>)
            if (index >= outputs.size) {
                break
            }
            idGenerator.generateNewId()
            idGenerator.checkInitialized()
            val output = sink.track(idGenerator.trackId, 3)
            val format = ((first as List<*>))[index] as TrackFormat
            val mimeType = format.sampleMimeType
            val valid = "application/cea-608" == mimeType || "application/cea-708" == mimeType
            // Any MIME type other than CEA-608 or CEA-708 throws here, after the track has already
            // been opened on the sink.
            Checks.checkArgument("Invalid closed caption MIME type provided: " + mimeType, valid)
            val builder = TrackFormatBuilder()
            idGenerator.checkInitialized()
            builder.id = idGenerator.formatId
            builder.containerMimeType = MimeNames.normalize("video/mp2t")
            builder.sampleMimeType = MimeNames.normalize(mimeType)
            builder.selectionFlags = format.selectionFlags
            builder.language = format.language
            builder.accessibilityChannel = format.accessibilityChannel
            builder.initializationData = format.initializationData
            Outlines.emitFormat(builder, output)
            outputs[index] = output
            index += 1
        }
    }

    /**
     * Makes index i addressable and marks every new slot -1. A null array is created with max(i,
     * 10) + 1 entries, so i = 3 gives 11 slots. A full array doubles until its length exceeds i:
     * length 11 with i = 30 grows to 22 and then to 44. Only the copied prefix keeps its values.
     */
    fun ensureCapacity(i: Int) {
        val current = first as IntArray?
        if (current == null) {
            val created = IntArray(Math.max(i, 10) + 1)
            first = created
            Arrays.fill(created, -1)
            return
        }
        if (i >= current.size) {
            var length = current.size
            while (length <= i) {
                length *= 2
            }
            val grown = IntArray(length)
            System.arraycopy(current, 0, grown, 0, current.size)
            first = grown
            Arrays.fill(grown, current.size, grown.size, -1)
        }
    }

    /**
     * Runs block on a fresh MethodBuilder to collect the parameters and return type. It then
     * builds a JVM-style descriptor of the form name(params)return. The resulting MethodSignature
     * is stored in the registry under "className.descriptor", so a second definition with the same
     * descriptor replaces the first.
     */
    fun defineMethod(name: String, desc: String?, block: Function1<MethodBuilder, Unit>) {
        val map = (second as SignatureRegistry).methods
        val builder = MethodBuilder(this, name, desc)
        block(builder)
        val parameters = builder.parameters
        // Each parameter and the return type are pairs: the first half is the descriptor string
        // used in the key, and the second half is the TypeInfo kept in the signature.
        val parameterNames = parameters.map { (it as Pair<*, *>).first as String }
        val returnType = (builder.returnType as Pair<*, *>).first as String
        val methodName = builder.name
        val descriptor = StringBuilder()
        descriptor.append(methodName)
        descriptor.append('(')
        descriptor.append(parameterNames.joinToString("", transform = EscapeTransform.INSTANCE))
        descriptor.append(')')
        // A single-character return descriptor is used as is. Longer ones are wrapped through
        // Outlines.wrap with 'L' and ';'.
        descriptor.append(if (returnType.length > 1) Outlines.wrap(';', "L", returnType) else returnType)
        val jvmDescriptor = descriptor.toString()
        map.put((first as String) + "." + jvmDescriptor, MethodSignature((builder.returnType as Pair<*, *>).second as TypeInfo, parameters.map { (it as Pair<*, *>).second as TypeInfo }, builder.info))
    }

    /**
     * Returns the cached file for the URL when it exists. Otherwise it downloads the image and
     * saves it under the URL-derived name with ".gif" appended. The stream is closed by use. Any
     * Throwable is logged at level 1 and turns into a null result.
     */
    fun cacheImageFile(imageUrl: String, campaignId: String): File? {
        val cache = second as CampaignFileCache
        val result = try {
            val fileName = (ImageUtils.fileNameFor(imageUrl) + ".gif")
            if (cache.exists(campaignId, fileName)) {
                cache.getFile(campaignId, fileName)
            } else {
                FirebasePerfUrlConnection.openStream(URL(imageUrl)).use { inputStream ->
                    cache.saveStream(campaignId, fileName, inputStream)
                }
            }
        } catch (e: Throwable) {
            (first as SdkInstance).logger.log(1, e, ErrorMessage(this, 0))
            null
        }
        return result
    }

    /**
     * Loads from the network only for http or https URLs. A cached file is decoded first, and a
     * fresh download is saved to the cache only when decoding succeeded. Any other string is
     * looked up as a drawable resource name, where identifier 0 means not found and yields null.
     * Every failure is logged and returns null.
     */
    fun loadBitmap(context: Context, imageUrl: String, campaignId: String): Bitmap? {
        val result = try {
            if (imageUrl.startsWith("https://", ignoreCase = false) || imageUrl.startsWith("http://", ignoreCase = false)) {
                val fileName = ImageUtils.fileNameFor(imageUrl)
                val cache = second as CampaignFileCache
                if (cache.exists(campaignId, fileName)) {
                    BitmapFactory.decodeFile(cache.getFilePath(campaignId, fileName))
                } else {
                    val bitmap = ImageUtils.downloadBitmap(imageUrl)
                    if (bitmap != null) {
                        cache.saveBitmap(campaignId, fileName, bitmap)
                        bitmap
                    } else {
                        null
                    }
                }
            } else {
                val identifier = context.getResources().getIdentifier(imageUrl, "drawable", context.getPackageName())
                if (identifier != 0) {
                    BitmapFactory.decodeResource(context.getResources(), identifier)
                } else {
                    null
                }
            }
        } catch (e: Throwable) {
            (first as SdkInstance).logger.log(1, e, ErrorMessage(this, 1))
            null as Bitmap?
        }
        return result
    }

    /**
     * A null set is a no-op. For each URL, a message is logged and the cache entry "url/html" is
     * removed.
     */
    fun trackUrls(set: Set<String>?) {
        if (set == null) {
            return
        }
        val iterator = set.iterator()
        while (iterator.hasNext()) {
            val url = iterator.next()
            SdkLogger.logWithDefaults((first as SdkInstance).logger, 3, UrlMessage(this, url, 0), 2)
            (second as CampaignFileCache).removeEntry("$url/html")
        }
    }

    /**
     * Posts a HandlerTask carrying the counters to the handler in first; with no handler, nothing
     * is delivered.
     */
    fun notifyListener(counters: Counters) {
        synchronized(counters) {}
        val handler = first as Handler?
        if (handler != null) {
            handler.post(HandlerTask(2, this, counters))
        }
    }

    /**
     * Keeps first as an ordered, duplicate-free key list and returns the live list stored for the
     * key, so later additions by the caller are seen by findRegistered. Locking on this holder
     * serializes registration with lookups.
     */
    @Synchronized
    fun registerKey(key: String): MutableList<Any?> {
        val keys = (first as ArrayList<String>)
        if (!keys.contains(key)) {
            keys.add(key)
        }
        val map = (second as HashMap<String, MutableList<Any?>>)
        var list = map.get(key)
        if (list == null) {
            list = ArrayList()
            map.put(key, list)
        }
        return list
    }

    /**
     * Walks keys in registration order. It collects each entry's resource class when the entry's
     * data class accepts key and the resource class is assignable to target, keeping only the
     * first occurrence of each class. Keys with no list are skipped.
     */
    @Synchronized
    fun findRegistered(key: Class<*>, target: Class<*>): ArrayList<Class<*>> {
        val result = ArrayList<Class<*>>()
        val iterator = (first as ArrayList<String>).iterator()
        while (iterator.hasNext()) {
            val entries = (second as HashMap<String, MutableList<Any?>>)[iterator.next()] ?: continue
            for (item in entries) {
                val entry = item as RegistryEntry
                if (entry.dataClass.isAssignableFrom(key) && target.isAssignableFrom(entry.resourceClass) && !result.contains(entry.resourceClass)) {
                    result.add(entry.resourceClass)
                }
            }
        }
        return result
    }

    /**
     * Builds the read-only view once from a copy of first and caches it in second, so writes to
     * first after the first call do not show up in the returned map.
     */
    @Synchronized
    fun getUnmodifiableMap(): Map<Any?, Any?> {
        if ((second as Map<Any?, Any?>?) == null) {
            second = Collections.unmodifiableMap(HashMap<Any?, Any?>(first as HashMap<Any?, Any?>))
        }
        return second as Map<Any?, Any?>
    }

    /**
     * Resolves the class id through the finder in first, using the metadata version from the
     * resolver's configuration. A miss returns null, and a hit is resolved into class data by the
     * resolver in second.
     */
    override fun findClass(classId: ClassIdentifier): FoundClassData? {
        val resolver = second as DeserializedResolver
        val version = VersionLookup.forConfiguration(resolver.components().configuration)
        val kotlinClass = com.bumptech.glide.c_2.u(first as ClassFinder, classId, version)
        return if (kotlinClass == null) {
            null
        } else {
            ClassIds.classIdOf((kotlinClass as ReflectKotlinJvmClass).klass).equals(classId)
            resolver.resolveClass(kotlinClass)
        }
    }

    /**
     * Room forbids queries on the main thread, so that is asserted first. Returns null when no row
     * matches or the stored value is NULL. The cursor and pooled query are released in finally
     * even when reading throws.
     */
    fun getLongPreference(key: String?): Long? {
        val query = QueryPool.acquire(1, "SELECT long_value FROM Preference where `key`=?")
        query.bindString(1, key)
        val database: BaseDatabase = first as WorkDatabase_Impl
        database.assertNotMainThread()
        val cursor = DbQueries.query(database, query)
        return try {
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Logs the campaign id, then returns a file Uri for the cached image or for a freshly
     * downloaded one. A null save result returns null early. Any Throwable is logged at level 1
     * and returns null.
     */
    fun cacheUri(imageUrl: String, campaignId: String): Uri? {
        val cache = second as CampaignFileCache
        val sdkInstance = first as SdkInstance
        SdkLogger.logWithDefaults(sdkInstance.logger, 0, UrlMessage(this, campaignId, 1), 3)
        return try {
            val fileName = (ImageUtils.fileNameFor(imageUrl))
            if (cache.exists(campaignId, fileName)) {
                Uri.fromFile(cache.getFile(campaignId, fileName))
            } else {
                val inputStream = FirebasePerfUrlConnection.openStream(URL(imageUrl))
                DebugLog.print(StreamMessage(inputStream, this))
                val file = inputStream.use { cache.saveStream(campaignId, fileName, it) }
                if (file == null) {
                    return null as Uri?
                }
                inputStream.close()
                Uri.fromFile(file)
            }
        } catch (exception: Throwable) {
            sdkInstance.logger.log(1, exception, ErrorMessage(this, 3))
            null as Uri?
        }
    }

    /**
     * Creates the named codec inside a trace section and wraps it with the handler threads
     * supplied by second (callback) and first (adapter). It then configures the adapter with the
     * format, surface and crypto from the configuration.
     */
    @Throws(IOException::class)
    override fun createCodec(configuration: CodecConfiguration): CodecAdapter {
        val name = (configuration.codecInfo as CodecInfo).name
        var adapter: CodecAdapter? = null
        var codec: MediaCodec? = null
        try {
            Trace.beginSection("createCodec:" + name)
            codec = MediaCodec.createByCodecName(name)
            val callback = AsyncCodecCallback(codec, (second as HandlerThreadSupplier).get() as HandlerThread?)
            adapter = CodecAdapter(codec, (first as HandlerThreadSupplier).get() as HandlerThread?, callback, configuration.codecHook as CodecHook?)
            Trace.endSection()
            val surface = configuration.surface as Surface?
            val flags = if (surface == null && (configuration.codecInfo as CodecInfo).supportsDetachedSurface && DeviceInfo.sdkInt >= 35) 8 else 0
            CodecAdapter.configure(adapter, (configuration.mediaFormat as MediaFormat?), surface, configuration.crypto as MediaCrypto?, flags)
            return adapter
        } catch (e: Exception) {
            if (adapter == null) {
                codec?.release()
            } else {
                adapter.release()
            }
            throw e
        }
    }

    /**
     * Opens count unset slots at index size by shifting later entries right. Entries pushed past
     * the array end are dropped. Span items at or after size move up by count. Example: length 11,
     * size 2, count 3: entries 2..7 move to 5..10, and slots 2..4 become -1. Nothing happens when
     * the array is null or size is past its end.
     */
    fun insertGap(size: Int, count: Int) {
        val positions = first as IntArray?
        if (positions != null && size < positions.size) {
            val end = size + count
            ensureCapacity(end)
            val grown = first as IntArray
            System.arraycopy(grown, size, grown, end, grown.size - size - count)
            Arrays.fill(first as IntArray, size, end, -1)
            val items = second as ArrayList<*>?
            if (items != null) {
                for (index in items.size - 1 downTo 0) {
                    val item = (second as ArrayList<*>)[index] as SpanItem
                    val position = item.position
                    if (position >= size) {
                        item.position = position + count
                    }
                }
            }
        }
    }

    /**
     * Keeps one manager per lifecycle. A new one is stored and given a ManagerRemover listener on
     * its lifecycle bridge, and j() is called on it when local is true. A lifecycle seen before
     * gets its existing manager. Both assertions require the main thread, which also guards the
     * unsynchronized map.
     */
    fun getOrCreateRequestManager(context: Context, glide: Glide, lifecycle: androidx.lifecycle.Lifecycle, checkInterval: m0_2, local: Boolean): com.bumptech.glide.m_2 {
        ThreadChecks.assertMainThread()
        ThreadChecks.assertMainThread()
        val managers = first as HashMap<Any?, com.bumptech.glide.m_2>
        val existing = managers.get(lifecycle)
        return if (existing == null) {
            val bridge = LifecycleBridge(lifecycle)
            val treeNode = ManagerTreeNodeHolder.create(this, checkInterval)
            second as ManagerFactory
            val manager = com.bumptech.glide.m_2(glide, bridge, treeNode, context)
            managers.put(lifecycle, manager)
            bridge.addListener(ManagerRemover(this, lifecycle))
            if (local) {
                manager.j()
            }
            manager
        } else {
            existing
        }
    }

    /**
     * Runs the insert in a transaction that is marked successful only if insert returns normally;
     * endTransaction in finally rolls back otherwise.
     */
    fun insertItem(item: Preference?) {
        val database: BaseDatabase = (first as WorkDatabase_Impl)
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            (second as InsertAdapter).insert(item)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Closes the gap [size, size+count) by shifting later entries left and marking the freed tail
     * -1. Span items inside the range are removed, and later ones move down. Example: size 2,
     * count 3 removes items at 2..4 and moves an item at 7 to 4. Iterating from the end keeps
     * removeAt indexes valid.
     */
    fun deleteRange(size: Int, count: Int) {
        val positions = first as IntArray?
        if (positions != null && size < positions.size) {
            val end = size + count
            ensureCapacity(end)
            val grown = first as IntArray
            System.arraycopy(grown, end, grown, size, grown.size - size - count)
            val current = first as IntArray
            Arrays.fill(current, current.size - count, current.size, -1)
            val items = second as ArrayList<*>?
            if (items != null) {
                for (index in items.size - 1 downTo 0) {
                    val item = (second as ArrayList<*>)[index] as SpanItem
                    val position = item.position
                    if (position >= size) {
                        if (position < end) {
                            (second as ArrayList<*>).removeAt(index)
                        } else {
                            item.position = position - count
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears second, then fails every pending request from a snapshot taken before the set is
     * cleared, so callbacks that touch the set cannot disturb the loop. Remote failures pass code
     * 1 and others code 3.
     */
    fun failPending(e: Exception, remoteModel: Boolean) {
        second = null
        val pending = first as HashSet<*>
        val snapshot = FrozenList.copyOf(pending)
        pending.clear()
        for (request in snapshot.listIterator(0)) {
            (request as PendingRequest).fail(e, if (remoteModel) 1 else 3)
        }
    }

    /**
     * Runs the input block as a user-input mutation on the scroll controller. A
     * COROUTINE_SUSPENDED result is passed back so the caller suspends; any other result completes
     * with Unit.
     */
    override fun collectUserInput(scope: InputScope?, continuation: InputContinuation?): Any? {
        val result = (second as ScrollController).mutate(MutationPriority.UserInput, InputBlock(this, scope, null, 1), continuation)
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    /**
     * Rebuilds a stored user from JSON and returns null when userInfos is empty. Token state is
     * applied only when non-empty, and isAnonymous is written only for non-anonymous users.
     * Factors other than "phone" or "totp" are kept as null entries. JSON, index, argument and
     * token-parsing failures are logged with Log.wtf and also yield null.
     */
    fun parseUser(o: JSONObject): StoredUser? {
        try {
            val cachedTokenState = o.getString("cachedTokenState")
            val applicationName = o.getString("applicationName")
            val anonymous = o.getBoolean("anonymous")
            var version = o.getString("version")
            if (version == null) {
                version = "2"
            }
            val userInfos = o.getJSONArray("userInfos")
            val count = userInfos.length()
            if (count == 0) {
                return null
            }
            val infos = ArrayList<StoredUserInfo>(count)
            var index = 0
            while (index < count) {
                infos.add(StoredUserInfo.fromJson(userInfos.getString(index)))
                index += 1
            }
            val app = AppInstance.getInstance(applicationName)
            val user = StoredUser(app, infos)
            if (!TextUtils.isEmpty(cachedTokenState)) {
                val tokenState = zzagl.zzb(cachedTokenState)
                com.google.android.gms.common.internal.Preconditions.checkNotNull(tokenState)
                user.tokenState = tokenState
            }
            if (!anonymous) {
                user.isAnonymous = false
            }
            user.version = version
            if (o.has("userMetadata")) {
                val metadata = StoredUserMetadata.fromJson(o.getJSONObject("userMetadata"))
                if (metadata != null) {
                    user.metadata = metadata
                }
            }
            if (o.has("userMultiFactorInfo")) {
                val factors = o.getJSONArray("userMultiFactorInfo")
                if (factors != null) {
                    val factorList = ArrayList<Any?>()
                    var factorIndex = 0
                    while (factorIndex < factors.length()) {
                        val factorJson = JSONObject(factors.getString(factorIndex))
                        val factorId = factorJson.optString("factorIdKey")
                        factorList.add(
                            if ("phone" == factorId) PhoneFactorInfo.fromJson(factorJson)
                            else {
                                if (Objects.equals(factorId, "totp")) TotpFactorInfo.fromJson(factorJson) else null
                            },
                        )
                        factorIndex += 1
                    }
                    user.setMultiFactorInfo(factorList)
                }
            }
            if (o.has("passkeyInfo")) {
                val passkeys = o.getJSONArray("passkeyInfo")
                if (passkeys != null) {
                    val passkeyList = ArrayList<PasskeyInfo>()
                    var passkeyIndex = 0
                    while (passkeyIndex < passkeys.length()) {
                        passkeyList.add(PasskeyInfo.fromJson(JSONObject(passkeys.getString(passkeyIndex))))
                        passkeyIndex += 1
                    }
                    user.passkeys = passkeyList
                }
            }
            return user
        } catch (e: JSONException) {
            Log.wtf((second as TaggedLogger).tag, e)
        } catch (e: ArrayIndexOutOfBoundsException) {
            Log.wtf((second as TaggedLogger).tag, e)
        } catch (e: IllegalArgumentException) {
            Log.wtf((second as TaggedLogger).tag, e)
        } catch (e: zzzh) {
            Log.wtf((second as TaggedLogger).tag, e)
        }
        return null
    }

    /**
     * Kind 1 prints a JSON-like background description, kind 25 prints the inset bounds, and every
     * other kind falls back to Object.toString.
     */
    override fun toString(): String {
        when (kind) {
            1 -> {
                val content = (second as String?)
                val color = (first as BackgroundColor?)
                val builder = StringBuilder()
                builder.append("{\"Background\":{\"color\":")
                builder.append(color)
                builder.append(", \"content\":\"")
                builder.append(content)
                builder.append("\"}}")
                return builder.toString()
            }
            25 -> {
                val lower = first as EdgeInsets?
                val upper = second as EdgeInsets?
                val builder = StringBuilder()
                builder.append("Bounds{lower=")
                builder.append(lower)
                builder.append(" upper=")
                builder.append(upper)
                builder.append("}")
                return builder.toString()
            }
            else -> {
                return super.toString()
            }
        }
    }
}
