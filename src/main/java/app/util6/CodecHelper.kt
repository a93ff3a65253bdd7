/*
 * Turns JSON action descriptions into typed Action objects. It creates, configures and starts a
 * MediaCodec inside trace sections, and releases the codec if any step fails. It deletes marker
 * spans around a collapsed text cursor, counting either plain chars or whole code points. It also
 * builds an ActionHandler from three optional JSON strings. The class implements several factory,
 * listener and provider interfaces with small members, and the constructor's kind value selects
 * what zza and toString return.
 */
package app.util6

import actions.Action
import actions.CallAction
import actions.CopyAction
import actions.CouponAction
import actions.CustomAction
import actions.NavigateAction
import actions.RemindLaterAction
import actions.ShareAction
import actions.SnoozeAction
import actions.TrackAction
import android.content.Context
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Bundle
import android.os.Trace
import android.text.Editable
import android.text.Selection
import android.view.Surface
import app.core.logging2.PropertiesLogMessage
import app.receiver.EncryptionKey
import callbacks.Callback
import callbacks.Listener
import codec.CodecConfig
import codec.CodecFactory
import codec.CodecResult
import com.google.android.gms.internal.mlkit_vision_text_common.zzu
import com.google.android.gms.internal.mlkit_vision_text_common.zzvj
import config.ConfigBuilder
import config.ConfigHolder
import core.utils.CoreUtilsMessages
import core.utils.DateParser
import coroutines.CoroutineScopeHelper
import daos.JobPostDaoHolder
import documents.Listener as DocumentListener
import editing.BatchEditor
import extractor.ExtractorOutput
import extractor.SeekMap
import extractor.TrackOutput
import extractor.TrackOutputImpl
import geo.LatLng
import handlers.ActionHandler
import app.bridge.TaggedHolder2
import app.inapp.log.InAppHelper
import jobs.ActiveJobsFragment
import app.postjob.ui.SwitchLambda
import lifecycle.ViewModelLazy
import media.VersionInfo
import org.json.JSONException
import org.json.JSONObject
import output.Config
import output.Flags
import output.SinkFactory
import output.SinkImpl
import pools.ItemFactory
import app.textmodel.TextSymbolBase
import app.textmodel.TextWord
import sinks.Sink
import spans.SpanMarker
import templates.TimerTemplateBuilder
import temporal.Accessor
import temporal.Field
import temporal.Provider
import time.ZoneOffset
import java.io.IOException
import kotlin.math.max
import kotlin.math.min

// kind selects what toString and zza do
class CodecHelper(@JvmField val kind: Int) : Callback, CodecFactory, DocumentListener, ExtractorOutput, zzu,
    ItemFactory, Listener, SinkFactory, Provider {

    /**
     * The context argument is ignored and kind is always 3, so zza takes its TextWord branch and
     * toString falls through to the default.
     */
    constructor(context: Context) : this(3)

    /**
     * getString and getInt throw JSONException when a required key is missing, and that propagates
     * to the caller. Only the navigate branch's key copy catches it. The result is null for a
     * blank name, an unknown name, a blank or unsupported track type, and a userAttribute action
     * without kvPairs.
     */
    @Throws(JSONException::class)
    fun parseAction(actionJson: JSONObject): Action? {
        val name = actionJson.getString("name")
        if (name.isNullOrBlank()) return null
        return when (name) {
            "call" -> CallAction(Action(actionJson, name), actionJson.getString("value"))
            "copy" -> CopyAction(Action(actionJson, name), actionJson.getString("value"))
            "share" -> ShareAction(Action(actionJson, name), actionJson.getString("value"))
            "coupon" -> CouponAction(Action(actionJson, name), actionJson.getString("value"))
            "custom" -> CustomAction(Action(actionJson, name), actionJson.getString("value"))
            "snooze" -> SnoozeAction(Action(actionJson, name), actionJson.getInt("value"))
            "remindLater" -> {
                // Unlike navigate, remindLater requires kvPairs, since getJSONObject throws when
                // it is absent. Missing sub-keys default to -1, so {"remindAfterHours":4} gives
                // hours 4 and time -1.
                val obj = actionJson.getJSONObject("kvPairs")
                val action = Action(actionJson, actionJson.getString("name"))
                val hours = obj.optInt("remindAfterHours", -1)
                val time = obj.optInt("remindTomorrowAt", -1)
                RemindLaterAction(action, hours, time)
            }
            "navigate" -> NavigateAction(
                Action(actionJson, name), actionJson.getString("type"), actionJson.getString("value"),
                if (actionJson.has("kvPairs")) actionJson.getJSONObject("kvPairs").let { data ->
                    Bundle().apply {
                        try {
                            val iterator: Iterator<String> = data.keys()
                            while (iterator.hasNext()) {
                                val key = iterator.next()
                                putString(key, data.getString(key))
                            }
                        } catch (e: JSONException) {
                            // A failing key stops the copy but keeps the keys already put. The
                            // NavigateAction is still built with that partial Bundle.
                            CoroutineScopeHelper.logError(1, e, CoreUtilsMessages.jsonToBundleFailed)
                        }
                    }
                } else null
            )
            "track" -> {
                val trackingType = actionJson.getString("type")
                if (trackingType.isNullOrBlank()) {
                    null
                } else {
                    // optJSONObject yields null when kvPairs is missing. An event is still built
                    // with a null valueOf, while userAttribute returns null in that case. If
                    // kvPairs is present without valueOf, getString throws.
                    val data = actionJson.optJSONObject("kvPairs")
                    when (trackingType) {
                        "event" -> TrackAction(
                            Action(actionJson, actionJson.getString("name")),
                            trackingType,
                            data?.getString("valueOf"),
                            actionJson.getString("value")
                        )
                        "userAttribute" -> if (data == null) {
                            null
                        } else {
                            TrackAction(
                                Action(actionJson, actionJson.getString("name")),
                                trackingType,
                                data.getString("valueOf"),
                                actionJson.getString("value")
                            )
                        }
                        else -> null
                    }
                }
            }
            else -> {
                // Unknown action names are logged together with the name, and the method returns
                // null instead of throwing.
                CoroutineScopeHelper.log(1, 2, SwitchLambda(21, this, name))
                null
            }
        }
    }

    /**
     * Each call returns a new ActiveJobsFragment.
     */
    override fun create(): Any = ActiveJobsFragment()

    /**
     * o must be a MutableList; null or any other type fails the cast.
     */
    override fun reset(o: Any?) {
        (o as MutableList<*>).clear()
    }

    /**
     * Creation, configure and start run in that order because MediaCodec must be configured before
     * it starts. On any exception the codec, if already created, is released and the exception is
     * rethrown, so the caller never receives a half-set-up codec.
     */
    @Throws(IOException::class)
    override fun configure(configuration: TimerTemplateBuilder): CodecResult {
        var codec: MediaCodec? = null
        try {
            codec = createCodec(configuration)
            Trace.beginSection("configureCodec")
            val surface = configuration.surface as Surface?
            var flags: Int = 0
            val mime = (configuration.format as MediaFormat?)?.getString(MediaFormat.KEY_MIME)
            // The flag is considered only when there is no output surface and the format names a
            // MIME type. Otherwise flags stays 0.
            if ((surface == null) && (mime != null)) {
                if (VersionInfo.sdkInt >= 35 && codec.codecInfo.getCapabilitiesForType(mime)
                        .isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_DetachedSurface)) {
                    // flag 8 is only passed when there is no surface, on API 35 and later
                    flags = flags or 8
                }
            }
            // Format and crypto may be null. The casts only fix their types for the platform call.
            codec.configure(configuration.format as MediaFormat?, surface, configuration.crypto as MediaCrypto?, flags)
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            // The started codec is paired with the configuration's holder, which must be a
            // JobPostDaoHolder.
            return TaggedHolder2((codec), (configuration.holder as JobPostDaoHolder))
        } catch (e: java.lang.Exception) {
            codec?.release()
            throw e
        }
    }

    /**
     * Seek maps are ignored.
     */
    override fun onSeekMap(seekMap: SeekMap?) {}

    override fun flush() = Unit

    /**
     * If the accessor lacks the offset field, the result is null. Otherwise the total seconds are
     * wrapped, so 3600 gives an offset of one hour.
     */
    override fun getOffsetSeconds(accessor: Accessor): ZoneOffset? = if (accessor.supports(Field.OFFSET_SECONDS))
        ZoneOffset.ofTotalSeconds(accessor[Field.OFFSET_SECONDS]) else null

    override fun createSink(first: Config?, flags: Flags?): Sink = SinkImpl(first, flags)
    override fun createDefaultSink(): Sink = SinkImpl(Config.defaultInstance, null)
    /**
     * A new TrackOutputImpl is returned for every call; trackId and type do not affect it.
     */
    override fun createTrackOutput(trackId: Int, type: Int): TrackOutput = TrackOutputImpl()

    /**
     * For kind 9 the input must be a zzvj. Three of its values build the TextSymbolBase with an
     * empty last argument, and the results of zzb and zza are discarded. Every other kind reads a
     * TextWord's text and maps null to an empty string.
     */
    override fun zza(o: Any?): Any? = when (kind) {
        9 -> {
            val word = o as zzvj
            val symbol = TextSymbolBase(word.zzd(), word.zzc(), word.zze(), "")
            word.zzb()
            word.zza()
            symbol
        }
        else -> (o as TextWord).text as String? ?: ""
    }

    override fun toString(): String = when (kind) {
        // Kind 17 returns this fixed string; every other kind uses the default object string.
        17 -> "(appId='', appKey='', isRegistrationEnabled=false)"
        else -> super.toString()
    }

    /**
     * The ConfigHolder is fetched from the lazy and discarded, and a fresh ConfigBuilder(0) is
     * returned each time.
     */
    override fun createConfig(lazy: ViewModelLazy): Any {
        lazy.get(ConfigHolder::class.java) as ConfigHolder
        return ConfigBuilder(0)
    }

    companion object {
        /**
         * This shared mutable slot is not assigned anywhere in this class.
         */
        @JvmField
        var instance: CodecHelper? = null

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(configuration: TimerTemplateBuilder): MediaCodec {
            // The configuration's config must be a CodecConfig, whose name selects the codec.
            // createByCodecName throws IOException when that codec cannot be created.
            val codecInfoName = (configuration.config as CodecConfig).name
            Trace.beginSection("createCodec:$codecInfoName")
            val mediaCodec = MediaCodec.createByCodecName(codecInfoName)
            Trace.endSection()
            return mediaCodec
        }

        /**
         * Returns true only when something was deleted. That happens when a collapsed cursor's
         * range, counted backward and forward, touches at least one SpanMarker. The deleted range
         * is then widened to cover every such span completely.
         */
        @JvmStatic
        fun deleteSpanAtSelection(
            batchEditable: BatchEditor?,
            editable: Editable?,
            numOfCharBefore: Int,
            numOfCharAfter: Int,
            checkSurrogatePair: Boolean
        ): Boolean {
            if (editable != null && numOfCharBefore >= 0 && numOfCharAfter >= 0) {
                var selectionStart = Selection.getSelectionStart(editable)
                var selectionEnd = Selection.getSelectionEnd(editable)
                // A real range selection, or no selection at all, falls through and returns false.
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    val deletionStart: Int
                    val deletionEnd: Int
                    if (checkSurrogatePair) {
                        // walk back over the code points before the cursor; -1 on a broken surrogate pair
                        var i = max(numOfCharBefore, 0)
                        deletionStart = editable.length.let {
                            when {
                                selectionStart < 0 || selectionStart > it || i < 0 -> -1
                                else -> {
                                    var hasLeadingSurrogate = false
                                    var result = -1
                                    while (true) {
                                        // For example, with "ab" followed by an emoji, cursor 4
                                        // and numOfCharBefore 1, the walk reads the low surrogate
                                        // at 3 and then the high one at 2. i reaches 0 and
                                        // deletionStart becomes 2.
                                        if (i == 0) {
                                            result = selectionStart
                                            break
                                        }
                                        // Running past the start yields 0, unless a low surrogate
                                        // is still waiting for its high half, which yields -1.
                                        if (--selectionStart < 0) {
                                            if (!hasLeadingSurrogate) result = 0
                                            break
                                        }
                                        val currentChar = editable[selectionStart]
                                        if (hasLeadingSurrogate) {
                                            // a low surrogate must follow a high one
                                            if (!Character.isHighSurrogate(currentChar)) break
                                            hasLeadingSurrogate = false
                                            --i
                                        } else if (!Character.isSurrogate(currentChar)) {
                                            --i
                                        } else if (Character.isHighSurrogate(currentChar)) {
                                            // A lone high surrogate just before the cursor means
                                            // the cursor splits a pair, which yields -1.
                                            break
                                        } else {
                                            hasLeadingSurrogate = true
                                        }
                                    }
                                    result
                                }
                            }
                        }
                        // walk forward over the code points after the cursor; -1 on a broken surrogate pair
                        i = max(numOfCharAfter, 0)
                        // Mirrors the backward walk. With the emoji at 2..3, cursor 2 and
                        // numOfCharAfter 1, it passes the high and low surrogates and deletionEnd
                        // becomes 4.
                        deletionEnd = editable.length.let { endPos ->
                            when {
                                selectionEnd < 0 || selectionEnd > endPos || i < 0 -> -1
                                else -> {
                                    var hasTrailingSurrogate = false
                                    var result = -1
                                    while (true) {
                                        if (i == 0) {
                                            result = selectionEnd
                                            break
                                        }
                                        // Reaching the end yields the text length, unless a high
                                        // surrogate is still waiting for its low half, which
                                        // yields -1.
                                        if (selectionEnd >= endPos) {
                                            if (!hasTrailingSurrogate) result = endPos
                                            break
                                        }
                                        val currentChar = editable[selectionEnd]
                                        if (hasTrailingSurrogate) {
                                            if (!Character.isLowSurrogate(currentChar)) break
                                            hasTrailingSurrogate = false
                                            --i
                                            ++selectionEnd
                                        } else if (!Character.isSurrogate(currentChar)) {
                                            --i
                                            ++selectionEnd
                                        } else if (Character.isLowSurrogate(currentChar)) {
                                            // A low surrogate at the cursor means the cursor
                                            // splits a pair, which yields -1.
                                            break
                                        } else {
                                            hasTrailingSurrogate = true
                                            ++selectionEnd
                                        }
                                    }
                                    result
                                }
                            }
                        }
                        // Nothing is deleted when either end is invalid.
                        if (deletionStart == -1 || deletionEnd == -1) {
                            return false
                        }
                    } else {
                        // Plain mode counts chars and clamps to the text. For example, cursor 2
                        // with numOfCharBefore 5 starts at 0.
                        deletionStart = max(selectionStart - numOfCharBefore, 0)
                        deletionEnd = min(selectionEnd + numOfCharAfter, editable.length)
                    }
                    // If no marker span is found, nothing is deleted and the method returns false.
                    val spans =
                        editable.getSpans(deletionStart, deletionEnd, SpanMarker::class.java)
                    if (spans != null && spans.isNotEmpty()) {
                        // Widen the range so every marker span it touches is deleted whole.
                        var ostartMin = deletionStart
                        var oendMax = deletionEnd
                        // For example, a range of 5..6 touched by a span at 3..8 widens to 3..8,
                        // so the marker is removed whole.
                        for (span in spans) {
                            val ostart: Int = editable.getSpanStart(span)
                            val oend: Int = editable.getSpanEnd(span)
                            ostartMin = min(ostart, ostartMin)
                            oendMax = max(oend, oendMax)
                        }
                        // Keep the range inside the text.
                        ostartMin = max(ostartMin, 0)
                        oendMax = min(oendMax, editable.length)
                        // batchEditable must be non-null whenever a deletion happens, or !!
                        // throws. The single delete is wrapped in one batch edit.
                        batchEditable!!.beginBatchEdit()
                        editable.delete(ostartMin, oendMax)
                        batchEditable.endBatchEdit()
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseAttributes(
            attributes: String?,
            locations: String?,
            dates: String?,
            dispatch: Boolean
        ): ActionHandler {
            // Attributes, locations and dates are each optional; a blank or non-object string is
            // skipped.
            val handler = ActionHandler(12)
            if (!attributes.isNullOrBlank() && InAppHelper.isJsonObject(attributes)) {
                val jsonObject = JSONObject(attributes)
                for (key in jsonObject.keys()) {
                    if (!key.isNullOrBlank())
                        // Every value is stored under its key, and blank keys are skipped.
                        handler[jsonObject[key]] = key
                }
            }

            if (!locations.isNullOrBlank() && InAppHelper.isJsonObject(locations)) {
                val jsonObject = JSONObject(locations)
                for (key in jsonObject.keys()) {
                    // Each location value must be a JSON object with latitude and longitude. The
                    // cast runs before the key check, so even a blank key fails on a non-object
                    // value.
                    val coordinate = jsonObject[key] as JSONObject
                    if (!key.isNullOrBlank())
                        handler[LatLng(
                            coordinate.getDouble("latitude"),
                            coordinate.getDouble("longitude")
                        )] = key
                }
            }

            if (!dates.isNullOrBlank() && InAppHelper.isJsonObject(dates)) {
                val jsonObject = JSONObject(dates)
                for (key in jsonObject.keys()) {
                    if (!key.isNullOrBlank()) {
                        val date = jsonObject.getString(key)
                        if (!key.isBlank()) {
                            (handler.properties as EncryptionKey).run {
                                try {
                                    // A key that fails validation, or a date that fails to parse,
                                    // is logged and skipped, and the other dates continue. A blank
                                    // date is logged first and then still parsed.
                                    EncryptionKey.validate(key)
                                    if (date.isBlank()) CoroutineScopeHelper.log(2, 2, PropertiesLogMessage(this, 2))
                                    setTimestamp(DateParser.parse(date).time, key)
                                } catch (e: Exception) {
                                    CoroutineScopeHelper.logError(1, e, PropertiesLogMessage(this, 3))
                                }
                            }
                        }
                    }
                }
            }
            // finish runs only when dispatch is true; otherwise the handler is returned
            // unfinished.
            if (dispatch) handler.finish()
            return handler
        }
    }
}
