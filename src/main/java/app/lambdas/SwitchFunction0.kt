/*
 * Packs many small no-argument callbacks into one class. Each instance stores an integer kind and
 * a target object, and invoke switches on the kind, casts the target to the type that branch
 * expects and returns that branch's result. The branches build log messages, read fragment
 * arguments, group composition key infos, wake a frame-clock waiter, scan classpath directories
 * and jar archives into file-system roots, and drain pending state-change notifications. Instances
 * share no state. If a kind is paired with a target of the wrong type, the call fails at the cast
 * when invoke runs, not at construction.
 */
package app.lambdas

import actions.CouponAction
import actions.NavigationAction
import analytics.TrackedEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import attributes.AttributeBuilder
import com.lanletra.recruiter.ResDexFragment
import com.lanletra.recruiter.ui.WebViewDialogFragment
import com.lanletra.recruiter.ui.userdashboard.UserDashboardFragment
import containers.MultiValueMap
import kotlinx.coroutines.CancellableContinuation as CancellableWaiterImpl
import androidx.compose.ui.graphics.Path
import fileio.Sources
import fileio.ZipFileSystem
import geometry.SizeValue
import input.InputMethodHost
import jobs.RunnerCallback
import org.json.JSONObject
import paths.FilePaths
import popup.PopupView
import prefs.PreferencesFileProducer
import progress.ProgressSource
import richpush.CollapsedTemplate
import androidx.compose.runtime.Composer
import runtime.JoinedKey
import runtime.KeyInfo
import runtime.MovableContent
import runtime.Pending
import androidx.compose.runtime.Recomposer
import runtime.RecomposerState
import saveable.SaveableHolder
import scatter.ObjectList
import scatter.ObjectMap
import screens.HostFragment
import snapshot.ScopeMap
import snapshot.StateObserver
import spans.BrushSpan
import strings.StringConcat
import tasks.TaskRunner
import templatemodel.Template
import templates.TemplateBuilder
import textinput.TextInputHost
import zipfs.EntryFilter
import zipfs.ResourceFileSystem
import zipfs.ZipEntry
import zipfs.ZipFiles
import zipmeta.EocdRecord
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

class SwitchFunction0 : Lambda<kotlin.Any?>, kotlin.jvm.functions.Function0<kotlin.Any?> {
    /**
     * Selects the branch of invoke. Values 0 through 28 have their own branch, and any other value
     * falls to the final else branch.
     */
    @JvmField
    val kind: kotlin.Int

    /**
     * The object the chosen branch casts and works on. Branch 21 and branch 25 ignore it.
     */
    @JvmField
    val target: kotlin.Any?

    constructor(composer: Composer, content: MovableContent) : super(0) {
        // This form always uses kind 1 and keeps only the composer; the content argument is
        // dropped.
        this.kind = 1
        this.target = composer
    }

    /**
     * General form, with the target first and the kind second.
     */
    constructor(arg0: kotlin.Any?, arg1: kotlin.Int) : super(0) {
        this.kind = arg1
        this.target = arg0
    }

    // The middle argument is not kept.
    constructor(arg0: kotlin.Int, unused: kotlin.Any?, arg1: kotlin.Any?) : super(0) {
        // Same result as the two-argument form, but the kind comes first and the target third.
        this.kind = arg0
        this.target = arg1
    }

    override fun invoke(): kotlin.Any? {
        // The else branch covers every kind outside 0..28, including negative values, and treats
        // the target as a TrackedEvent.
        return when (this.kind) {
            // Maps progress to two levels: for example, 1.0 or more gives 1.0f, and 0.99 gives
            // 0.3f.
            0 -> if ((this.target as ProgressSource).invoke() >= 1.0f) 1.0f else 0.3f
            1 -> throw kotlin.NullPointerException()
            2 -> {
                val pending = this.target as Pending
                // Groups the pending key infos by key, keeping their original order within each
                // key.
                val map = ObjectMap(pending.keyInfos.size)
                val keyInfos = pending.keyInfos
                val count = keyInfos.size
                for (i in 0 until count) {
                    val keyInfo = keyInfos[i] as KeyInfo
                    var value: kotlin.Any = keyInfo
                    // An object key is joined with the integer key, so two infos with the same key
                    // but different object keys land in different entries.
                    val mapKey: kotlin.Any =
                        if (keyInfo.objectKey != null) JoinedKey(keyInfo.key, keyInfo.objectKey) else keyInfo.key
                    // A negative result means the key is absent, and its bitwise inverse is the
                    // free slot to fill.
                    val index = map.findInsertIndex(mapKey)
                    val isNew = index < 0
                    // A first info is stored as itself. A second info under the same key turns the
                    // entry into a two-element ObjectList, and later infos are appended to that
                    // list. For example, three infos under key 5 end as one list [a, b, c].
                    val existing = if (isNew) null else map.values[index]
                    // Several infos under one key are collected into a list.
                    if (existing != null) {
                        if (existing is ObjectList) {
                            existing.add(value)
                            value = existing
                        } else {
                            val list = ObjectList(2)
                            list.add(existing)
                            list.add(value)
                            value = list
                        }
                    }
                    if (isNew) {
                        val slot = index.inv()
                        map.keys[slot] = mapKey
                        map.values[slot] = value
                    } else {
                        map.values[index] = value
                    }
                }
                // The grouped map is wrapped so that callers see one or many infos per key.
                MultiValueMap(map)
            }
            3 -> {
                val recomposer = this.target as Recomposer
                // The waiter is derived and the state is checked while holding stateLock, so the
                // check and the derivation see the same state.
                val waiter = synchronized(recomposer.stateLock) {
                    val derived = recomposer.deriveStateLocked()
                    // At or below ShuttingDown, no waiter can ever be resumed, so the caller gets
                    // a CancellationException whose cause is the recomposer's close cause.
                    if ((recomposer.stateFlow.value as RecomposerState) <= RecomposerState.ShuttingDown) {
                        val cause = recomposer.closeCause
                        val e = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                        e.initCause(cause)
                        throw e
                    }
                    derived
                }
                // Resuming happens after the synchronized block, so the continuation never runs
                // while stateLock is held. A null waiter means there is nothing to wake.
                if (waiter != null) {
                    (waiter as CancellableWaiterImpl<Any?>).resumeWith(Result.success(kotlin.Unit))
                }
                kotlin.Unit
            }
            // Looks up the input method service through the host view's context.
            4 ->
                ((this.target as InputMethodHost).view as View)
                    .context
                    .getSystemService("input_method") as InputMethodManager
            // The false flag creates a connection that is not a full editor.
            5 ->
                BaseInputConnection((this.target as TextInputHost).view, false)
            6 -> {
                // Kinds 6, 10 and 24 share one pattern: they return the fragment's arguments
                // Bundle and throw if no arguments were set.
                val fragment: Fragment = this.target as UserDashboardFragment
                fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            7 -> this.target as HostFragment
            // Delegates to another SwitchFunction0 and requires its result to be a
            // ViewModelStoreOwner.
            8 -> (this.target as SwitchFunction0).invoke() as ViewModelStoreOwner
            9 -> {
                // Collects file-system roots from the class loader: directory roots come first,
                // followed by one zip file system per jar that has a manifest.
                val resourceFileSystem = this.target as ResourceFileSystem
                val classLoader = resourceFileSystem.classLoader
                val roots = ArrayList<Pair<kotlin.Any, Path>>()
                for (url in Collections.list(classLoader.getResources(""))) {
                    // Only file: URLs become directory roots; resources with any other protocol
                    // are skipped.
                    val pair = if (url.protocol != "file") {
                        null
                    } else {
                        Pair(resourceFileSystem.systemFileSystem, FilePaths.toPath(File(url.toURI())))
                    }
                    if (pair != null) {
                        roots.add(pair)
                    }
                }
                val jarRoots = ArrayList<Pair<kotlin.Any, Path>>()
                // Each jar on the class path is found through its META-INF/MANIFEST.MF entry. Jars
                // without a manifest are not seen.
                for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                    val urlString = url.toString()
                    var pair: Pair<kotlin.Any, Path>? = null
                    if (urlString.startsWith("jar:file:")) {
                        // For example, "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" yields
                        // "file:/a/b.jar". A URL with no "!" is skipped.
                        val suffixStart = urlString.lastIndexOf("!")
                        if (suffixStart != -1) {
                            // Drop the "jar:" scheme and the entry part after "!".
                            val zipPath = FilePaths.toPath(File(URI.create(urlString.substring(4, suffixStart))))
                            val fileSystem = resourceFileSystem.systemFileSystem
                            // The file handle is closed when this block ends, even when parsing
                            // throws.
                            val zipFileSystem = fileSystem.openReadOnly(zipPath).use { fileHandle ->
                                var scanOffset = fileHandle.size() - 22
                                // The end-of-central-directory record is at least 22 bytes, so the
                                // scan starts at the last position where a record could begin. A
                                // smaller file is rejected.
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + fileHandle.size())
                                }
                                // The scan goes back at most 65536 bytes, which covers the largest
                                // 16-bit comment length. For example, a 100,000-byte file is
                                // scanned from offset 99,978 down to 34,442.
                                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                                lateinit var record: EocdRecord
                                var commentByteCount = 0
                                // Scan backwards for the end of central directory record (0x06054b50).
                                while (true) {
                                    val source = Sources.buffer(fileHandle.source(scanOffset))
                                    try {
                                        // Each probe opens a fresh buffered source at the current
                                        // offset and closes it in finally, whether or not the
                                        // signature matches.
                                        if (source.readIntLe() == 101010256) {
                                            // The 16-bit fields are masked to read as unsigned
                                            // values.
                                            val diskNumber = source.readShortLe().toInt() and 0xffff
                                            val diskWithCentralDir = source.readShortLe().toInt() and 0xffff
                                            val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                            val totalEntryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                            // Only single-disk archives are accepted. The entries
                                            // on this disk must equal the total, and both disk
                                            // numbers must be 0.
                                            if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            // Skips the central directory size, which is not
                                            // needed because entries are read by count.
                                            source.skip(4L)
                                            val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                            commentByteCount = source.readShortLe().toInt() and 0xffff
                                            record = EocdRecord(commentByteCount, entryCount, centralDirectoryOffset)
                                            // The comment bytes are read and discarded.
                                            source.readText(commentByteCount)
                                            break
                                        }
                                    } finally {
                                        source.close()
                                    }
                                    // Moves back one byte per attempt. Passing stopOffset without
                                    // a match ends the scan with an IOException.
                                    scanOffset += -1L
                                    if (scanOffset < stopOffset) {
                                        throw IOException("not a zip: end of central directory signature not found")
                                    }
                                }
                                // A zip64 locator (0x07064b50) may precede the record.
                                val zip64LocatorOffset = scanOffset - 20
                                // The locator sits 20 bytes before the record and is checked only
                                // when that position is inside the file.
                                if (zip64LocatorOffset > 0L) {
                                    Sources.buffer(fileHandle.source(zip64LocatorOffset)).use { locator ->
                                        if (locator.readIntLe() == 117853008) {
                                            val diskWithCentralDir = locator.readIntLe()
                                            val zip64EocdOffset = locator.readLongLe()
                                            // The total disk count must be exactly 1 and the
                                            // central directory must be on disk 0.
                                            if (locator.readIntLe() != 1 || diskWithCentralDir != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            Sources.buffer(fileHandle.source(zip64EocdOffset)).use { zip64Source ->
                                                // zip64 end of central directory signature 0x06064b50
                                                val signature = zip64Source.readIntLe()
                                                if (signature != 101075792) {
                                                    throw IOException(
                                                        "bad zip: expected " + ZipFiles.hex(101075792) +
                                                            " but was " + ZipFiles.hex(signature)
                                                    )
                                                }
                                                // Skips the record size and the two version fields.
                                                zip64Source.skip(12L)
                                                val diskNumber = zip64Source.readIntLe()
                                                val diskWithCentralDirStart = zip64Source.readIntLe()
                                                val entryCount = zip64Source.readLongLe()
                                                if (entryCount != zip64Source.readLongLe() || diskNumber != 0 || diskWithCentralDirStart != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                // Skips the central directory size, as in the 32-bit
                                                // record.
                                                zip64Source.skip(8L)
                                                val centralDirectoryOffset = zip64Source.readLongLe()
                                                // The zip64 values replace the 32-bit entry count
                                                // and offset; the comment length from the first
                                                // record is kept.
                                                record = EocdRecord(commentByteCount, entryCount, centralDirectoryOffset)
                                            }
                                        }
                                    }
                                }
                                val centralDirectoryOffset = record.centralDirectoryOffset
                                val entries = ArrayList<ZipEntry>()
                                // Entries are read one after another from the directory offset,
                                // exactly entryCount times.
                                Sources.buffer(fileHandle.source(centralDirectoryOffset)).use { source ->
                                    val entryCount = record.entryCount
                                    var i = 0L
                                    while (i < entryCount) {
                                        val entry = ZipFiles.readEntry(source)
                                        // Every local header must start before the central
                                        // directory; any entry that breaks this aborts the whole
                                        // archive.
                                        if (entry.offset >= centralDirectoryOffset) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        // Only entries accepted by EntryFilter go into the index.
                                        if (EntryFilter.invoke(entry) as kotlin.Boolean) {
                                            entries.add(entry)
                                        }
                                        i += 1L
                                    }
                                }
                                // Builds the archive's file system over the filtered index,
                                // keeping the zip path and the underlying file system for later
                                // reads.
                                ZipFileSystem(zipPath, fileSystem, ZipFiles.buildIndex(entries))
                            }
                            // Each archive is exposed from its ROOT path.
                            pair = Pair(zipFileSystem, ResourceFileSystem.ROOT)
                        }
                    }
                    if (pair != null) {
                        jarRoots.add(pair)
                    }
                }
                // Directory roots precede jar roots in the returned list.
                roots + jarRoots
            }
            10 -> {
                val fragment: Fragment = this.target as WebViewDialogFragment
                fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            11 -> {
                // Takes the producer's file and accepts it only when its extension is exactly
                // preferences_pb.
                val file = (this.target as PreferencesFileProducer).invoke() as File
                if (file.extension != "preferences_pb") {
                    throw IllegalStateException(
                        "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
                    )
                }
                // The absolute form is used, so a relative file becomes a full path.
                FilePaths.toPath(file.absoluteFile)
            }
            12 -> {
                val span = this.target as BrushSpan
                // 9205357640488583168L is the packed value of an unspecified size.
                if ((span.sizeState.value as SizeValue).packedValue != 9205357640488583168L) {
                    // Yields a shader only when the size is specified and not empty. In every
                    // other case the branch returns null.
                    val sizeState = span.sizeState
                    if (!SizeValue.isEmpty((sizeState.value as SizeValue).packedValue)) {
                        val size = (sizeState.value as SizeValue).packedValue
                        return span.brush.createShader(size)
                    }
                }
                null
            }
            // Builds a log prefix from the builder's tag.
            13 ->
                StringConcat.concat(
                    StringBuilder(),
                    (this.target as AttributeBuilder).tag as String,
                    " addAttributeInternal() : "
                )
            14 ->
                "RichPush_4.7.1_DefaultActionUpdater updateCouponActionInPayload() : Coupon Action: " +
                    (this.target as CouponAction)
            15 ->
                "RichPush_4.7.1_DefaultActionUpdater updateNavigationAction() : Navigation Action: " +
                    (this.target as NavigationAction)
            16 -> {
                // Saves the holder's current value with its saver. A value that is still null
                // throws instead of being saved.
                val holder = this.target as SaveableHolder
                val saver = holder.saver
                val value = holder.value ?: throw IllegalArgumentException("Value should be initialized")
                saver.save(holder, value)
            }
            // The JSON is printed with an indent of 4 spaces.
            17 -> "InApp_7.0.0_Parser \n " + (this.target as JSONObject).toString(4)
            18 ->
                "RichPush_4.7.1_CollapsedTemplateBuilder build() : Given collapsed type not supported. Type: " +
                    ((this.target as TemplateBuilder).template.collapsedTemplate.type as String)
            19 ->
                "RichPush_4.7.1_ExpandedTemplateBuilder build() : Given expanded state not supported. Mode: " +
                    ((this.target as TemplateBuilder).template.expandedTemplate.type as String)
            20 ->
                "RichPush_4.7.1_ImageBannerBuilder buildCollapsedImageBanner() : Collapsed template: " +
                    (this.target as CollapsedTemplate)
            21 -> "RichPush_4.7.1_TemplateBuilder buildBigTextStyleNotification() :"
            22 -> "RichPush_4.7.1_TemplateBuilder buildTemplate() : Template: " + (this.target as Template)
            23 -> drainQueue()
            24 -> {
                val fragment: Fragment = this.target as ResDexFragment
                fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            25 -> "Core_MoECoreEvaluator isValidUniqueId() : "
            26 -> {
                // True only when the popup has attached parent coordinates and a known content
                // size.
                val popup = this.target as PopupView
                val coordinates = PopupView.parentCoordinates(popup)
                (if (coordinates != null && coordinates.isAttached()) coordinates else null) != null &&
                    popup.popupContentSize != null
            }
            27 -> "FCM_6.6.0_MoEFireBaseHelper passPushToken() : Instance not initialised, cannot process further"
            // Wraps the target runner in a RunnerCallback built with the value 2.
            28 -> RunnerCallback(this.target as TaskRunner, 2)
            else -> "Core_AnalyticsHandler onEventTracked() : Will update last interaction time if required. Datapoint: " + (this.target as TrackedEvent).dataPoint
        }
    }

    /**
     * Sends each invalidated scope to its map's onChanged callback, then clears the invalidated
     * set.
     */
    private fun drainQueue(): kotlin.Unit {
        // Repeats while StateObserver.drainChanges reports more work, so changes that arrive
        // during a pass are picked up by another pass.
        do {
            val observer = target as StateObserver
            synchronized(observer.lock) {
                // If notifications are already being sent, this pass skips the sending work but
                // still drains changes in the loop condition.
                if (!observer.sendingNotifications) {
                    observer.sendingNotifications = true
                    try {
                        val scopeMaps = observer.scopeMaps
                        val content = scopeMaps.content
                        val size = scopeMaps.size
                        for (i in 0 until size) {
                            val scopeMap = content[i] as ScopeMap
                            val invalidated = scopeMap.invalidated
                            val elements = invalidated.elements
                            val metadata = invalidated.metadata
                            // Metadata is read in 8-byte groups packed into longs. Its last
                            // element is not scanned as a group, so lastIndex is two below its
                            // size.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var group = 0
                                while (true) {
                                    var slot = metadata[group]
                                    // Skip groups that hold no occupied slot.
                                    if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                        // For example, groups before the last give
                                        // (negative).inv() ushr 31 = 0, so all 8 slots are read;
                                        // at the last group the expression becomes 1, so only 7
                                        // slots are read.
                                        val used = 8 - ((group - lastIndex).inv() ushr 31)
                                        for (j in 0 until used) {
                                            // A metadata byte below 128 marks an occupied slot,
                                            // and its element index is group times 8 plus the slot
                                            // position.
                                            if ((slot and 0xFFL) < 128L) {
                                                val element = elements[(group shl 3) + j]
                                                scopeMap.onChanged.invoke(element)
                                            }
                                            slot = slot shr 8
                                        }
                                        // A group scanned with fewer than 8 slots is the last one,
                                        // so the loop stops there.
                                        if (used != 8) break
                                    }
                                    if (group == lastIndex) break
                                    group++
                                }
                            }
                            // Clearing after the callbacks means each invalidated scope is
                            // reported once per pass.
                            invalidated.clear()
                        }
                    } finally {
                        // The flag is reset in finally, so an exception from onChanged does not
                        // block later passes.
                        observer.sendingNotifications = false
                    }
                }
            }
        } while (StateObserver.drainChanges(observer))
        return kotlin.Unit
    }
}
