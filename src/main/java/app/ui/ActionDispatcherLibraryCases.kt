/*
 * Gathers unrelated callbacks that share one untyped host reference. A constructor, or code that
 * assigns host later, stores the host, and each method that needs it casts host to the one type it
 * works with. An instance therefore serves only the methods whose cast matches what host holds,
 * and the others throw ClassCastException. The largest part is an MKV reader: parseEbmlUnsignedInt
 * records track, cue and timing values on the MkvParser host, and parseEbmlElement reads block
 * headers, works out sample sizes for each lacing mode and writes samples, with block progress
 * kept in parser.blockState across calls. Other methods log profile-install results, copy
 * class-header arguments into a HeaderReader, resolve Java classes to descriptors, report
 * RecyclerView child bounds, filter and forward analytics events, pick a settings transform by
 * version and rewind a ByteBuffer, while a second abstract class holds one fragment handler that
 * reads its own abstract host.
 */
package app.ui

import aborts.OwnedAbortException
import analytics.AnalyticsEventListener
import analytics.EventNameTable
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.profileinstaller.ProfileInstallReceiver
import appupdate.ContextProvider
import appupdate.UpdateComponent
import appupdate.UpdateService
import app.common.UiUtils
import app.solrobex.CandidateActionCallback
import app.solrobex.CandidateEventHandler
import app.solrobex.SolroBexTask
import app.solrobex.LorneTiaClickHandler
import colors.ColorMapping
import com.bumptech.glide.load.data.DataRewinder
import com.google.android.material.tabs.TabLayout
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import com.lanletra.recruiter.data.entities.responsemanager.ViewType
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.SplashActivity
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import com.lanletra.recruiter.utils.JHDrawerLayout
import common.ValueObserver
import app.ui.text.showActivityToast
import crashsupport.SettingsHelper
import descriptors.ClassSymbol
import app.credits.sheets.BottomSheetLauncher
import app.credits.sheets.HiltBottomSheetFragment
import app.di3.ActionGlobalEmailVerification
import app.di3.ActionGlobalEmailVerifiedFragment
import app.di3.ActionGlobalMiniBoostBottomSheet
import drawer.DrawerCommand
import app.postjob.ui.EmailDialogFragment
import emoji.EmojiLoader
import errors.ContainerParseException
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import app.user.prefs.InvitationStatus
import extract.EncryptionInfo
import extract.InputSource
import finder.ClassRequest
import fonts.FixedState
import fonts.LoadStateCallback
import header.HeaderKind
import header.HeaderReader
import header.StringArrayCollector
import imageload.LoadConfig
import insets.InsetsControllerApi26
import insets.InsetsControllerApi30
import insets.InsetsControllerApi35
import insets.InsetsControllerLegacy
import java.io.Serializable
import java.lang.ref.WeakReference
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Arrays
import javaclasses.JavaClassWrapper
import javapackages.PackageFragmentEntry
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import layout.ConstrainLinks
import literals.ClassLiteral
import loading.ClassLoading
import lookup.LookupOrigin
import messaging.EventForwarder
import metadata.ArgumentVisitor
import metadata.ArrayVisitor
import mkv.MkvParser
import mkv.MkvTrack
import names.ClassIdentifier
import names.SimpleName
import app.util.UiHelpers
import observing.LiveDataHelpers
import org.json.JSONException
import org.json.JSONObject
import packages.PackageProvider
import profiles.InstallDiagnostics
import ratings.RatingInteractionListener
import recycler.ChildBoundsCallback
import recycler.ItemLayoutParams
import registry.AnalyticsRegistry
import screens.ScreenAction
import session.SessionTask
import settings.AppSettings
import settings.SettingsTransform
import settingsdefaults.DefaultSettingsTransform
import simplemaps.IndexedMap
import state.ReadableState
import state.StateFactory
import support.CallbackHolder
import toggles.ToggleState
import app.ui.credits.CommonUtils
import updatehooks.AppUpdateTaskSource
import app.dashboard3.EmailChangeListener


/**
 * Cases of ActionDispatcher that only library internals reach (the real library does this work);
 * kept aside, out of the build. They come from media3's MKV extractor, ProfileInstaller, EmojiCompat,
 * kotlin-reflect's class/metadata readers, RecyclerView's bounds check, Glide's ByteBuffer rewinder,
 * Crashlytics settings/analytics, AndroidX SplashScreen and insets controllers, DrawerLayout's
 * dismiss action, coroutines' abort handling and Play's app-update task source.
 */
open class ActionDispatcherLibraryCases : DataRewinder<ByteBuffer>, AnalyticsEventListener, InstallDiagnostics,
    ChildBoundsCallback, RatingInteractionListener, ArgumentVisitor, DrawerCommand,
    ConstrainLinks, AppUpdateTaskSource {

    /**
     * The only shared state. What it holds decides which methods work: each method casts it to a
     * fixed type, so calling one whose type doesn't match what was stored throws
     * ClassCastException.
     */
    var host: Any? = null

    /**
     * Keeps the activity so applySplashTheme and applyThemeAttribute can cast host back to
     * SplashActivity.
     */
    constructor(activity: SplashActivity) {
        host = activity
    }

    /**
     * Wraps the view in a CallbackHolder and picks an insets controller by the running SDK level,
     * testing the highest threshold first. SDK 33 fails the 35 test and gets the Api30 controller,
     * and SDK 24 falls through to the legacy one.
     */
    constructor(view: View, window: Window) {
        val holder = CallbackHolder(view)
        val sdk = Build.VERSION.SDK_INT
        host = when {
            sdk >= 35 -> InsetsControllerApi35(window, holder)
            sdk >= 30 -> InsetsControllerApi30(window, holder)
            sdk >= 26 -> InsetsControllerApi26(window, holder)
            else -> InsetsControllerLegacy(window, holder)
        }
    }

    /**
     * Stores a ToggleState built from this instance and the flag.
     */
    constructor(flag: Boolean) {
        host = ToggleState(this, flag)
    }

    /**
     * Only type 7 gets a plain Any. Every other value, including zero and negatives, gets an empty
     * ArrayList.
     */
    constructor(type: Int) {
        host = when (type) {
            7 -> Any()
            else -> ArrayList<Any>()
        }
    }

    companion object {
        @JvmStatic
        fun buildRequestOptions(config: LoadConfig): com.bumptech.glide.d_2 {
            IndexedMap(11)
            HashMap<Any?, Any?>()
            throw NullPointerException()
        }
    }

    /**
     * Turns the result code into its constant name for the log, and any unlisted code such as 9
     * logs an empty message. After logging, the code is written to the host, which must be a
     * ProfileInstallReceiver.
     */
    override fun onInstallResult(resultCode: Int, data: Serializable?) {
        val resultMessage = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged at error level with data passed as the throwable, so for
        // them data must be a Throwable or null or the cast throws. All other codes, known or not,
        // go to debug.
        if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
            Log.d("ProfileInstaller", resultMessage)
        } else {
            Log.e("ProfileInstaller", resultMessage, data as Throwable?)
        }
        (host as ProfileInstallReceiver).resultCode = resultCode
    }

    /**
     * Closes the drawer only when it is open and its lock mode is not 2. Returns true only when it
     * issued the close, and false leaves the drawer untouched.
     */
    override fun closeDrawerIfOpen(view: View): Boolean {
        val currentDrawer = host as JHDrawerLayout
        if (
            currentDrawer.isDrawerOpen(view) &&
            currentDrawer.getDrawerLockMode(view) != 2
        ) {
            currentDrawer.closeDrawer(view)
            return true
        }
        return false
    }

    /**
     * If the loader already reports state 1, the result is a fixed true state. Otherwise a mutable
     * state starting at false is returned, and it is handed, together with this instance, to a
     * LoadStateCallback registered on the loader.
     */
    fun ensureProfileInstalled(): ReadableState {
        val loader = EmojiLoader.get()
        if (loader.loadState() == 1) {
            return FixedState(true)
        }
        val result = StateFactory.newMutableState(false)
        loader.registerCallback(LoadStateCallback(result, this))
        return result
    }

    /**
     * Nested annotation arguments get no visitor; returning null means none of them reach this
     * object.
     */
    override fun createVisitor(classId: ClassIdentifier?, name: SimpleName?): ArgumentVisitor? {
        return null
    }

    /**
     * Copies recognised header arguments into the HeaderReader host by name. An unknown name, or a
     * value of the wrong type for its name, is dropped without error.
     */
    override fun setArgument(name: SimpleName, value: Any?) {
        val fieldName = name.asString()
        val reader = host as HeaderReader
        if ("k" == fieldName) {
            if (value is Int) {
                // Looks up the kind by its numeric id. An id with no entry becomes
                // HeaderKind.UNKNOWN, so headerKind is never set to null here.
                val kind = HeaderKind.byId[value] as HeaderKind?
                reader.headerKind = kind ?: HeaderKind.UNKNOWN
            }
        } else if ("mv" == fieldName) {
            if (value is IntArray) {
                reader.versionNumbers = value
            }
        } else if ("xs" == fieldName) {
            if (value is String) {
                val xsStr: String = value
                // Only a non-empty string replaces extraText, so an earlier value survives an
                // empty one.
                if (!xsStr.isEmpty()) {
                    reader.extraText = xsStr
                }
            }
        } else if ("xi" == fieldName) {
            if (value is Int) {
                reader.extraFlags = value
            }
        }
    }

    /**
     * Calls operation once with the given attempt number inside coroutineScope. Exceptions other
     * than OwnedAbortException propagate to the caller unchanged.
     */
    suspend fun runWithRetry(
        attempt: Int,
        operation: (Int) -> Unit
    ) {
        try {
            coroutineScope {
                operation(attempt)
            }
        } catch (e: OwnedAbortException) {
            // Only an abort raised for this instance ends the run quietly.
            if (e.owner !== this) {
                // The check uses identity, so an abort whose owner is a different instance is
                // rethrown, even if that instance would compare equal.
                throw e
            }
        }
    }

    /**
     * Reads settings_version first. org.json's getInt throws JSONException when the key is absent
     * or not convertible to an int, before any transform is chosen.
     */
    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): AppSettings {
        val version = json.getInt("settings_version")
        val transform: SettingsTransform
        // Only version 3 gets SettingsHelper. Any other number, such as 2 or 4, is logged as an
        // error and parsed with DefaultSettingsTransform. Either way the JSON is parsed against
        // host cast to SettingsHelper.
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version +
                    ". Using default settings values.",
                null
            )
            transform = DefaultSettingsTransform(9)
        } else {
            transform = SettingsHelper(9)
        }
        return transform.fromJson(host as SettingsHelper, json)
    }

    /**
     * Switches the activity theme only if the attribute resolves and yields a non-zero resource
     * id. A zero id, meaning no resource reference, leaves the current theme as it was.
     */
    fun applyThemeAttribute(currentTheme: Resources.Theme, typedValue: TypedValue) {
        if (currentTheme.resolveAttribute(2130969658, typedValue, true)) {
            val resourceId = typedValue.resourceId
            if (resourceId != 0) {
                (host as SplashActivity).setTheme(resourceId)
            }
        }
    }

    /**
     * Resolves several splash attributes from the activity's theme into one shared TypedValue, so
     * each resolve overwrites the previous result. The drawable lookup runs only when its
     * attribute resolves, and applyThemeAttribute then resolves its own attribute into that same
     * TypedValue.
     */
    fun applySplashTheme() {
        val value = TypedValue()
        val theme = (host as SplashActivity).theme
        theme.resolveAttribute(2130970111, value, true)
        if (theme.resolveAttribute(2130970109, value, true)) {
            theme.getDrawable(value.resourceId)
        }
        theme.resolveAttribute(2130969823, value, true)
        applyThemeAttribute(theme, value)
    }

    /**
     * Drops the event unless its keyword is in the forwarder's allowed set, which must be a
     * HashSet or the cast throws. Otherwise the keyword is swapped for its registered label when
     * one exists, and the bundle goes with code 2 to the delegate, which must itself be an
     * EventForwarder.
     */
    override fun logAnalyticsEvent(eventCode: String?, eventKeyword: String?, bundle: Bundle?, meta: Long) {
        val forwarder = host as EventForwarder
        if (!(forwarder.allowedEvents as HashSet<*>).contains(eventKeyword)) {
            return
        }
        val eventBundle = Bundle()
        AnalyticsRegistry.instance
        val eventKeys = EventNameTable.eventKeys
        val eventLabels = EventNameTable.eventLabels
        // Both arguments are 33, so the scan covers exactly the first 33 entries of the key and
        // label tables. Both tables must hold at least that many entries, or indexing throws.
        val count = Math.min(33, 33)
        var index = 0
        var eventName: String?
        // Map the event name to its registered label, if any.
        while (true) {
            if (index >= count) {
                eventName = null
                break
            }
            // Linear search where the first match wins. If eventKeys[4] equals the keyword,
            // eventLabels[4] is used and any later duplicate key is never reached.
            if (eventKeyword == eventKeys[index]) {
                eventName = eventLabels[index]
                break
            }
            index++
        }
        // When no key matched, eventName is null and the original keyword goes into the bundle
        // unchanged.
        eventBundle.putString("events", eventName ?: eventKeyword)
        (forwarder.delegate as EventForwarder).forward(2, eventBundle)
    }

    override fun visitEnd() {}

    override fun onVisitAnnotation(name: SimpleName?, classLiteral: ClassLiteral?) {}

    /**
     * Subtracts the child's top margin from what a_2.P returns for the child, so 120 with a 16
     * margin gives 104. The child's layout params must be ItemLayoutParams or the cast throws.
     */
    override fun computeTopPadding(
        childView: View
    ): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = childView.layoutParams as ItemLayoutParams
        return androidx.recyclerview.widget.a_2.P(childView) - layoutParams.topMargin
    }

    /**
     * Builds a binary class name for ClassLoader lookup, with nested classes joined by $. Relative
     * name Outer.Inner in package a.b becomes a.b.Outer$Inner, and in the root package it becomes
     * just Outer$Inner.
     */
    fun resolveClass(request: ClassRequest): JavaClassWrapper? {
        val classId = request.classId
        val relativeName = classId.relativeName.asString()
        val nestedName = relativeName.replace('.', '$')
        val packageName = classId.packageName
        val className = if (!packageName.isRoot()) {
            packageName.asString() + "." + nestedName
        } else {
            nestedName
        }
        // When tryLoadClass returns null the result is null. Otherwise the loaded class is
        // wrapped.
        val loadedClass = ClassLoading.tryLoadClass(host as ClassLoader, className)
        if (loadedClass != null) {
            return JavaClassWrapper(loadedClass)
        }
        return null
    }

    override fun onVisit(name: SimpleName?, enumClassId: ClassIdentifier?, entryName: SimpleName?) {}

    /**
     * Walks outward from the class. A nested class first resolves its declaring class, recursing
     * once per nesting level, then looks its own name up in that descriptor's inner scope. A
     * top-level class is resolved through the first package fragment the host provider returns for
     * its parent package.
     */
    fun findClassDescriptor(javaClass: JavaClassWrapper): ClassSymbol? {
        val fqName = javaClass.fqName()
        val declaringClass = javaClass.klass.declaringClass
        val outer = if (declaringClass != null) JavaClassWrapper(declaringClass) else null

        // A nested class never falls back to the package path. If the outer lookup fails or the
        // classifier found isn't a ClassSymbol, the result is null.
        if (outer != null) {
            val outerDescriptor = findClassDescriptor(outer)
            val scope = outerDescriptor?.innerScope()
            val classifier = scope?.findClassifier(javaClass.name(), LookupOrigin.FROM_JAVA_LOADER)
            if (classifier is ClassSymbol) {
                return classifier
            }
        } else if (fqName != null) {
            val parent = fqName.parent()
            val packageFragment = (host as PackageProvider).packagesFor(parent).firstOrNull() as PackageFragmentEntry?
            if (packageFragment != null) {
                val resolver = packageFragment.components.classResolver
                return resolver.resolveClass(javaClass.name(), javaClass)
            }
        }

        return null
    }

    /**
     * Passes the index straight to the host's F, so whatever it returns, including null, is the
     * result.
     */
    override fun getChildAt(index: Int): View? {
        return (host as androidx.recyclerview.widget.a_2)
            .F(index)
    }

    /**
     * The bottom edge is K minus the bottom padding, so 800 and 24 give 776. Like the other bounds
     * methods, it needs host to be a_2.
     */
    override fun getBottomEdge(): Int {
        val layoutManager = this.host as androidx.recyclerview.widget.a_2
        val height = layoutManager.K
        val paddingBottom = layoutManager.paddingBottom
        return height - paddingBottom
    }

    override fun logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * The top edge is simply the host's top padding, with no margin adjustment.
     */
    override fun getTopPadding(): Int {
        return (host as androidx.recyclerview.widget.a_2).paddingTop
    }

    /**
     * Works the opposite way to computeTopPadding: it adds the bottom margin to a_2.J for the
     * child, so 300 plus 8 gives 308.
     */
    override fun computeBottomMargin(childView: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = childView.layoutParams as ItemLayoutParams
        return androidx.recyclerview.widget.a_2.J(childView) + layoutParams.bottomMargin
    }

    /**
     * Only array arguments d1 and d2 get a StringArrayCollector, tagged 0 and 1 respectively and
     * both bound to this instance. Any other name returns null.
     */
    override fun findProcessor(name: SimpleName): ArrayVisitor? {
        val argumentName = name.asString()
        if ("d1" == argumentName) {
            return StringArrayCollector(this, 0)
        }
        if ("d2" == argumentName) {
            return StringArrayCollector(this, 1)
        }
        return null
    }

    /**
     * Rewinds by resetting only the position to 0, so the same bytes are read again while limit
     * and contents stay as they were. Calling position through Buffer binds to
     * Buffer.position(int), which every Java runtime has, rather than the covariant ByteBuffer
     * override added in Java 9.
     */
    override fun rewindAndGet(): ByteBuffer {
        val buffer = host as ByteBuffer
        (buffer as Buffer).position(0)
        return buffer
    }

    override fun cleanup() {}

    @Throws(ContainerParseException::class)
    fun parseEbmlElement(id: Int, contentSize: Int, input: InputSource) {
        val parser = host as MkvParser
        val tracks = parser.tracks
        if (id == 161 || id == 163) {
            val scratch = parser.scratch
            // First header step: reads the track number as a varint of up to 8 bytes and keeps its
            // byte length. Every later size is computed from contentSize minus that length.
            if (parser.blockState == 0) {
                val varintDecoder = parser.varintDecoder
                parser.blockTrackNumber = varintDecoder.readUnsignedVarint(input, false, true, 8).toInt()
                parser.blockTrackNumberLength = varintDecoder.lastLength
                parser.blockDurationUs = -9223372036854775807L
                parser.blockState = 1
                scratch.reset(0)
            }
            // A track number with no registered track: the rest of the element is skipped and the
            // state reset, so the next block starts clean. For example, contentSize 50 with a
            // 1-byte track number skips 49 bytes.
            val track = tracks.get(parser.blockTrackNumber) as MkvTrack?
            if (track == null) {
                input.skipFully(contentSize - parser.blockTrackNumberLength)
                parser.blockState = 0
                return
            }
            // The track must have an output. A null output throws here, before anything else of
            // the block is read.
            track.output!!
            // Reads the 3 fixed header bytes after the track number. Bytes 0 and 1 hold the
            // relative timecode, and byte 2 holds the flags, including the lacing bits.
            if (parser.blockState == 1) {
                parser.readScratch(input, 3)
                // Bits 1-2 of the flags byte give the lacing type.
                val lacing = (scratch.data[2].toInt() and 6) shr 1
                // With no lacing the block is one sample filling the rest of the element. For
                // example, contentSize 100 with a 1-byte track number gives 100 - 1 - 3 = 96.
                if (lacing == 0) {
                    parser.blockSampleCount = 1
                    var sizes = parser.blockSampleSizes
                    // An existing array of any non-zero length already fits the one sample, so it
                    // is reused as is.
                    if (sizes == null) {
                        sizes = IntArray(1)
                    } else if (sizes.size < 1) {
                        sizes = IntArray(Math.max(sizes.size * 2, 1))
                    }
                    parser.blockSampleSizes = sizes
                    sizes[0] = contentSize - parser.blockTrackNumberLength - 3
                } else {
                    // Laced blocks have a fourth header byte holding the sample count minus one,
                    // so 0 means one sample and 255 means 256.
                    parser.readScratch(input, 4)
                    val sampleCount = (scratch.data[3].toInt() and 0xff) + 1
                    parser.blockSampleCount = sampleCount
                    // The sizes array is reused across blocks and only grows, to at least double
                    // its old length. With 6 samples an array of 4 becomes 8, and with 20 samples
                    // it becomes 20. It can therefore be longer than blockSampleCount, and only
                    // the first blockSampleCount entries count.
                    var sizes = parser.blockSampleSizes
                    if (sizes == null) {
                        sizes = IntArray(sampleCount)
                    } else if (sizes.size < sampleCount) {
                        sizes = IntArray(Math.max(sizes.size * 2, sampleCount))
                    }
                    parser.blockSampleSizes = sizes
                    if (lacing != 2) {
                        if (lacing == 1) {
                            // Xiph lacing: each size is a run of bytes ending with one below 255.
                            var frameIndex = 0
                            // Every sample except the last gets an explicit size. headerSize
                            // counts the header bytes consumed so far, starting after the 4 fixed
                            // ones.
                            var sizeSum = 0
                            var headerSize = 4
                            var lastIndex: Int
                            while (true) {
                                lastIndex = parser.blockSampleCount - 1
                                if (frameIndex >= lastIndex) {
                                    break
                                }
                                sizes[frameIndex] = 0
                                while (true) {
                                    val next = headerSize + 1
                                    parser.readScratch(input, next)
                                    // Bytes add up until one is below 255. For example, 255, 255,
                                    // 10 gives 520 and advances headerSize by 3, while a single 40
                                    // gives 40.
                                    val byteValue = scratch.data[headerSize].toInt() and 0xff
                                    sizes[frameIndex] += byteValue
                                    val frameSize = sizes[frameIndex]
                                    if (byteValue != 255) {
                                        sizeSum += frameSize
                                        frameIndex++
                                        headerSize = next
                                        break
                                    }
                                    headerSize = next
                                }
                            }
                            // The last sample takes what is left. For example, contentSize 1000, a
                            // 1-byte track number, a 6-byte header and earlier sizes summing to
                            // 600 leave 393.
                            sizes[lastIndex] = contentSize - parser.blockTrackNumberLength - headerSize - sizeSum
                        } else {
                            if (lacing != 3) {
                                throw ContainerParseException.malformed("Unexpected lacing value: $lacing", null)
                            }
                            // EBML lacing: sizes are varints, later ones relative to the previous one.
                            var frameIndex = 0
                            // Uses the same bookkeeping as the Xiph branch: explicit sizes for all
                            // but the last sample, with headerSize counting the header bytes
                            // consumed.
                            var sizeSum = 0
                            var headerSize = 4
                            var lastIndex: Int
                            while (true) {
                                lastIndex = parser.blockSampleCount - 1
                                if (frameIndex >= lastIndex) {
                                    break
                                }
                                sizes[frameIndex] = 0
                                var readPosition = headerSize + 1
                                parser.readScratch(input, readPosition)
                                // A zero first byte has no marker bit, so no varint length can be
                                // derived from it.
                                if (scratch.data[headerSize].toInt() == 0) {
                                    throw ContainerParseException.malformed("No valid varint length mask found", null)
                                }
                                var lengthIndex = 0
                                var end: Int
                                var value: Long
                                while (true) {
                                    if (lengthIndex >= 8) {
                                        value = 0L
                                        end = readPosition
                                        break
                                    }
                                    // The varint's byte length is one more than the position of
                                    // the first set bit from the top. 0x81 has it at index 0, so
                                    // the value is 1 byte long, and 0x40 has it at index 1, so the
                                    // value is 2 bytes long.
                                    val mask = 1 shl (7 - lengthIndex)
                                    if ((scratch.data[headerSize].toInt() and mask) == 0) {
                                        lengthIndex++
                                        continue
                                    }
                                    end = readPosition + lengthIndex
                                    parser.readScratch(input, end)
                                    // Removes the marker bit and appends each further byte in
                                    // big-endian order, so 0x40 0x05 gives 5.
                                    value = (scratch.data[headerSize].toInt() and 0xff and mask.inv()).toLong()
                                    while (readPosition < end) {
                                        value = (value shl 8) or (scratch.data[readPosition].toInt() and 0xff).toLong()
                                        readPosition++
                                    }
                                    // Sizes after the first are signed differences stored with a
                                    // bias of 2^(7n-1) - 1 for an n-byte varint. With 1 byte the
                                    // bias is 63, so 0xBF (63) becomes 0 and 0x81 (1) becomes -62.
                                    if (frameIndex > 0) {
                                        value -= (1L shl (lengthIndex * 7 + 6)) - 1L
                                    }
                                    break
                                }
                                // A decoded difference or size must fit in an Int before it is
                                // combined with the previous size.
                                if (value < -2147483648L || value > 2147483647L) {
                                    throw ContainerParseException.malformed("EBML lacing sample size out of range.", null)
                                }
                                var frameSize = value.toInt()
                                // Turns the difference back into a size, so a previous size of 500
                                // and a difference of -62 give 438.
                                if (frameIndex != 0) {
                                    frameSize += sizes[frameIndex - 1]
                                }
                                sizes[frameIndex] = frameSize
                                sizeSum += frameSize
                                frameIndex++
                                headerSize = end
                            }
                            // As with Xiph lacing, the last sample gets the content left after the
                            // track number, the full lacing header and all earlier sizes.
                            sizes[lastIndex] = contentSize - parser.blockTrackNumberLength - headerSize - sizeSum
                        }
                    } else {
                        // Fixed-size lacing.
                        val totalSize = contentSize - parser.blockTrackNumberLength - 4
                        // Every sample gets an equal share of the bytes after the 4 header bytes.
                        // For example, contentSize 1001 with a 1-byte track number leaves 996,
                        // split over 4 samples as 249 each.
                        val count = parser.blockSampleCount
                        Arrays.fill(sizes, 0, count, totalSize / count)
                    }
                }
                val data = scratch.data
                // Reads a big-endian signed 16-bit offset, where the high byte keeps its sign.
                // 0xFF 0xFE reads as -2 and 0x01 0x00 as 256. The offset is scaled to microseconds
                // and added to the cluster timecode.
                val relativeTimecode = (data[1].toInt() and 0xff) or (data[0].toInt() shl 8)
                val clusterTimecode = parser.clusterTimecodeUs
                parser.blockTimeUs = parser.scaleTimecodeToUs(relativeTimecode.toLong()) + clusterTimecode
                // Flag 1 goes to every sample of a type-2 track and, for element 163, to samples
                // whose flags byte has its top bit set. Element 161 on any other track type always
                // gets 0.
                parser.blockFlags =
                    if (track.type != 2 && (id != 163 || (scratch.data[2].toInt() and 0x80) != 128)) 0 else 1
                // State 2 with sample index 0 means the header is finished and sample writing
                // starts from the first entry.
                parser.blockState = 2
                parser.blockSampleIndex = 0
            }
            // For 163, each sample is written and committed at once, offset by the track's default
            // duration converted from ns to µs. For example, a start of 10000 µs and a duration of
            // 20000000 ns put sample 2 at 10000 + 2 * 20000000 / 1000 = 50000.
            if (id == 163) {
                while (parser.blockSampleIndex < parser.blockSampleCount) {
                    val written = parser.writeSampleData(
                        input, track, parser.blockSampleSizes[parser.blockSampleIndex], false
                    )
                    parser.commitSample(
                        track,
                        parser.blockTimeUs + parser.blockSampleIndex * track.defaultSampleDurationNs / 1000,
                        parser.blockFlags,
                        written,
                        0
                    )
                    parser.blockSampleIndex++
                }
                // Resetting to 0 ends the block, so a following 165 element no longer applies to
                // it.
                parser.blockState = 0
                return
            }
            // For 161, samples are written but not committed here, and each size slot is
            // overwritten with what writeSampleData returned. blockState stays 2, so following 165
            // data applies to this block.
            while (parser.blockSampleIndex < parser.blockSampleCount) {
                val sizes = parser.blockSampleSizes
                sizes[parser.blockSampleIndex] =
                    parser.writeSampleData(input, track, sizes[parser.blockSampleIndex], true)
                parser.blockSampleIndex++
            }
            return
        }
        if (id != 165) {
            when (id) {
                16877 -> {
                    parser.requireTrackEntry(id)
                    val track = parser.currentTrack
                    val addIdType = track.blockAddIdType
                    // Only the two accepted addition id types keep their payload as
                    // dolbyVisionConfig. Any other type skips the element's content.
                    if (addIdType != 1685485123 && addIdType != 1685480259) {
                        input.skipFully(contentSize)
                        return
                    }
                    // The array is attached to the track before it is filled, and readFully then
                    // writes into that same array.
                    val bytes = ByteArray(contentSize)
                    track.dolbyVisionConfig = bytes
                    input.readFully(bytes, 0, contentSize, false)
                }

                16981 -> {
                    parser.requireTrackEntry(id)
                    val bytes = ByteArray(contentSize)
                    parser.currentTrack.strippedBytes = bytes
                    input.readFully(bytes, 0, contentSize, false)
                }

                18402 -> {
                    val keyId = ByteArray(contentSize)
                    input.readFully(keyId, 0, contentSize, false)
                    parser.requireTrackEntry(id)
                    parser.currentTrack.encryption = EncryptionInfo(1, keyId, 0, 0)
                }

                21419 -> {
                    val idScratch = parser.seekIdScratch
                    Arrays.fill(idScratch.data, 0.toByte())
                    // Right-aligns up to 4 bytes in a zeroed 4-byte scratch, so shorter ids read
                    // as unsigned big-endian ints. For example, 0x12 0x34 becomes 0x00001234.
                    input.readFully(idScratch.data, 4 - contentSize, contentSize, false)
                    idScratch.setPosition(0)
                    parser.seekEntryId = idScratch.readUnsignedInt().toInt()
                }

                25506 -> {
                    parser.requireTrackEntry(id)
                    val bytes = ByteArray(contentSize)
                    parser.currentTrack.codecPrivate = bytes
                    input.readFully(bytes, 0, contentSize, false)
                }

                30322 -> {
                    parser.requireTrackEntry(id)
                    val bytes = ByteArray(contentSize)
                    parser.currentTrack.projectionData = bytes
                    input.readFully(bytes, 0, contentSize, false)
                }

                else -> throw ContainerParseException.malformed("Unexpected id: $id", null)
            }
            return
        }
        // Element 165 data belongs to the block still in state 2. It is kept as supplemental data
        // only for additional id 4 on a V_VP9 track and is skipped otherwise. The track lookup
        // must succeed, or the non-null assertion throws.
        if (parser.blockState == 2) {
            val track = tracks.get(parser.blockTrackNumber) as MkvTrack?
            if (parser.blockAdditionalId == 4 && "V_VP9" == track!!.codecId) {
                val supplemental = parser.supplementalData
                supplemental.reset(contentSize)
                input.readFully(supplemental.data, 0, contentSize, false)
                return
            }
            input.skipFully(contentSize)
        }
    }

    @Throws(ContainerParseException::class)
    fun parseEbmlUnsignedInt(id: Int, value: Long) {
        val parser = host as MkvParser

        when (id) {
            20529 -> if (value != 0L) {
                throw ContainerParseException.malformed("ContentEncodingOrder $value not supported", null)
            }

            20530 -> if (value != 1L) {
                throw ContainerParseException.malformed("ContentEncodingScope $value not supported", null)
            }

            131 -> {
                parser.requireTrackEntry(id)
                parser.currentTrack.type = value.toInt()
            }

            136 -> {
                parser.requireTrackEntry(id)
                parser.currentTrack.isDefault = value == 1L
            }

            // Block duration, cluster timecode and cue times all pass through scaleTimecodeToUs
            // before they are stored.
            155 -> parser.blockDurationUs = parser.scaleTimecodeToUs(value)

            159 -> {
                parser.requireTrackEntry(id)
                parser.currentTrack.channelCount = value.toInt()
            }

            176 -> {
                parser.requireTrackEntry(id)
                parser.currentTrack.width = value.toInt()
            }

            179 -> {
                parser.requireCues(id)
                parser.cueTimes.add(parser.scaleTimecodeToUs(value))
            }

            186 -> {
                parser.requireTrackEntry(id)
                parser.currentTrack.height = value.toInt()
            }

            215 -> {
                parser.requireTrackEntry(id)
                parser.currentTrack.number = value.toInt()
            }

            231 -> parser.clusterTimecodeUs = parser.scaleTimecodeToUs(value)

            238 -> parser.blockAdditionalId = value.toInt()

            // Records a position only while the flag is false, then sets the flag. The first
            // position therefore wins, and later ones are ignored until something else clears the
            // flag.
            241 -> if (!parser.seenClusterPositionForCuePoint) {
                parser.requireCues(id)
                parser.cueClusterPositions.add(value)
                parser.seenClusterPositionForCuePoint = true
            }

            251 -> parser.blockHasReference = true

            16871 -> {
                parser.requireTrackEntry(id)
                parser.currentTrack.blockAddIdType = value.toInt()
            }

            16980 -> if (value != 3L) {
                throw ContainerParseException.malformed("ContentCompAlgo $value not supported", null)
            }

            // Accepts DocTypeReadVersion 1 or 2 only, so 0 or 3 throw.
            17029 -> if (value < 1L || value > 2L) {
                throw ContainerParseException.malformed("DocTypeReadVersion $value not supported", null)
            }

            17143 -> if (value != 1L) {
                throw ContainerParseException.malformed("EBMLReadVersion $value not supported", null)
            }

            18401 -> if (value != 5L) {
                throw ContainerParseException.malformed("ContentEncAlgo $value not supported", null)
            }

            18408 -> if (value != 1L) {
                throw ContainerParseException.malformed("AESSettingsCipherMode $value not supported", null)
            }

            // Seek positions are read relative to the segment content, and adding its start makes
            // them absolute. For example, 4096 with the segment content at 59 gives 4155.
            21420 -> parser.seekEntryPosition = value + parser.segmentContentPosition

            21432 -> {
                val mode = value.toInt()
                parser.requireTrackEntry(id)
                // Only modes 0, 1, 3 and 15 map, to 0, 2, 1 and 3 respectively. Any other mode
                // leaves stereoMode unchanged.
                when (mode) {
                    0 -> parser.currentTrack.stereoMode = 0
                    1 -> parser.currentTrack.stereoMode = 2
                    3 -> parser.currentTrack.stereoMode = 1
                    15 -> parser.currentTrack.stereoMode = 3
                }
            }

            21680 -> {
                parser.requireTrackEntry(id)
                parser.currentTrack.displayWidth = value.toInt()
            }

            21682 -> {
                parser.requireTrackEntry(id)
                parser.currentTrack.displayUnit = value.toInt()
            }

            21690 -> {
                parser.requireTrackEntry(id)
                parser.currentTrack.displayHeight = value.toInt()
            }

            21930 -> {
                parser.requireTrackEntry(id)
                parser.currentTrack.isForced = value == 1L
            }

            21998 -> {
                parser.requireTrackEntry(id)
                parser.currentTrack.maxBlockAdditionId = value.toInt()
            }

            22186 -> {
                parser.requireTrackEntry(id)
                parser.currentTrack.codecDelayNs = value
            }

            22203 -> {
                parser.requireTrackEntry(id)
                parser.currentTrack.seekPreRollNs = value
            }

            25188 -> {
                parser.requireTrackEntry(id)
                parser.currentTrack.audioBitDepth = value.toInt()
            }

            30321 -> {
                parser.requireTrackEntry(id)
                // Values 0 to 3 are copied unchanged. Anything else leaves projectionType as it
                // was.
                when (value.toInt()) {
                    0 -> parser.currentTrack.projectionType = 0
                    1 -> parser.currentTrack.projectionType = 1
                    2 -> parser.currentTrack.projectionType = 2
                    3 -> parser.currentTrack.projectionType = 3
                }
            }

            2352003 -> {
                parser.requireTrackEntry(id)
                parser.currentTrack.defaultSampleDurationNs = value.toInt()
            }

            2807729 -> parser.timecodeScale = value

            21945 -> {
                parser.requireTrackEntry(id)
                // Values 1 and 2 are swapped to 2 and 1. Other values leave colorRange unchanged.
                when (value.toInt()) {
                    1 -> parser.currentTrack.colorRange = 2
                    2 -> parser.currentTrack.colorRange = 1
                }
            }

            21946 -> {
                parser.requireTrackEntry(id)
                // A result of -1 from ColorMapping means no mapping, so the field keeps its
                // previous value.
                val colorTransfer = ColorMapping.transferFromIso(value.toInt())
                if (colorTransfer != -1) {
                    parser.currentTrack.colorTransfer = colorTransfer
                }
            }

            21947 -> {
                parser.requireTrackEntry(id)
                // hasColorInfo is set even when the colour space has no mapping.
                parser.currentTrack.hasColorInfo = true
                val colorSpace = ColorMapping.spaceFromIso(value.toInt())
                if (colorSpace != -1) {
                    parser.currentTrack.colorSpace = colorSpace
                }
            }

            21948 -> {
                parser.requireTrackEntry(id)
                parser.currentTrack.maxContentLuminance = value.toInt()
            }

            21949 -> {
                parser.requireTrackEntry(id)
                parser.currentTrack.maxFrameAverageLuminance = value.toInt()
            }
        }
    }

    /**
     * Returns a new UpdateService built on the context held by the host's provider. Both the host
     * cast and the provider cast must match, or they throw.
     */
    override fun onUpdateResult(): Any {
        val context = ((host as UpdateComponent).contextProvider as ContextProvider).context
        return UpdateService(context)
    }
}

/**
 * Members of ActionDispatcher that nothing calls (the applicants screen's certificate download);
 * kept aside, out of the build.
 */
abstract class ActionDispatcherUnusedMembers {
    /**
     * Supplied by a subclass. handleCertificateDownload requires it to be a SolroBexFragment.
     */
    abstract val host: Any?

    fun handleCertificateDownload(utilsLoaded: Boolean) {
        // With utilsLoaded, logs the certificate event and dispatches screen action 43. Otherwise
        // it posts a SolroBexTask to the tabs view, so that work runs later from the view's
        // message queue rather than within this call.
        val fragment = host as SolroBexFragment
        if (utilsLoaded) {
            // The event logged depends on whether the fragment came from the hired tab.
            val event = if (fragment.fromHiredTab) AnalyticsEvent.DOWNLOAD_CERTI_POST_CLOSE
            else AnalyticsEvent.CLOSE_PAGE_DOWNLOAD_CERTI
            val job = fragment.job
            // A null job title is sent as an empty string, and the tab and job ids are sent in
            // their string forms.
            val jobTitle = job.jobTitle ?: ""
            CommonUtils.trackFragmentEvent(
                fragment,
                event,
                hashMapOf(
                    "job_title" to jobTitle,
                    "tab_id" to fragment.tabId.toString(),
                    "job_id" to job.jobId.toString()
                )
            )
            fragment.dispatchAction(ScreenAction(43))
            return
        }
        (fragment.binding.tabs as TabLayout).post(SolroBexTask(fragment, 1))
    }
}
