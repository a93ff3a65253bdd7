/*
 * Provides one abstract base whose behaviour is chosen by an integer kind, paired with a single
 * payload object that each member casts to the type it expects. Kind 0 treats the instance itself
 * as a PlayerEngine and uses a TimelineWindow payload as scratch space when asking the timeline
 * about the current window. Other kinds go through getPlaybackTimeline, a LegacyWindow payload and
 * seekInternal. Navigation methods compute a target window, then hand it to seekToWindow or
 * seekInternal. The Config payload is filled field by field from a TypedArray in applyAttributes,
 * and computeTextureCoords derives four colour stops and four position stops from those same
 * fields.
 */
package app.player

import account.AccountMeta
import android.content.res.TypedArray
import annotations.AnnotationOwner
import annotations.Annotations
import constant.Element
import engine.PlayerEngine
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import keyframes.Rule
import legacy.LegacyPlayerControls
import legacy.LegacyWindow
import model.KeyframedValue
import naming.Key
import naming.Scope
import pool.Event
import receivers.TypedReceiver
import selection.TabSelection
import session.Handle
import session.Request
import session.Session
import session.SessionFactory
import session.SessionImpl
import shimmer.Config
import state.StateFactory
import state.StringOutlines
import text.StringHelper
import types.Descriptor
import util.TimeUtil
import visitor.ArrayValueVisitor
import visitor.Result

// The kind selects the role an instance plays and what its payload holds.
abstract class PlayerBase(@JvmField val payload: Any?, @JvmField val kind: Int) : PlayerControls, AnnotationOwner, LegacyPlayerControls, ArrayValueVisitor, KeyframedValue, TypedReceiver, SessionFactory {
    companion object {
        /**
         * Sentinel duration and position passed to seek calls as the target time, compared against
         * in seekBy and returned by contentDurationMs when the timeline is empty.
         */
        private const val TIME_UNSET = -9223372036854775807L

        /**
         * Builds the default payload for a kind, so later casts in members match it. Any kind not
         * listed, including 0, gets a TimelineWindow.
         */
        private fun createPayload(kind: Int): Any? = when (kind) {
            2 -> LegacyWindow()
            4 -> ArrayList<String>()
            8 -> Config()
            // The initial capacity of 20 matches the cap that enqueueEvent enforces.
            10 -> ArrayDeque<Event>(20)
            12 -> StateFactory.create(false)
            else -> TimelineWindow()
        }
    }
    /**
     * Passes the same int as both the payload selector and the kind, so for example kind 8 gets a
     * fresh Config.
     */
    constructor(initialFlags: Int) : this(createPayload(initialFlags), initialFlags)

    /**
     * The given object becomes the payload, and the kind is fixed at 7.
     */
    constructor(accountMeta: AccountMeta) : this(accountMeta, 7)

    /**
     * Stores the Annotations as the payload under kind 1, which is what the annotations getter
     * casts back.
     */
    constructor(priority: Annotations) : this(priority, 1)

    /**
     * Stores the Descriptor as the payload under kind 9, which is what ownerDescriptor casts back.
     */
    constructor(provider: Descriptor) : this(provider, 9)

    abstract fun setPlaybackParameters(parameters: TabSelection)

    abstract fun setValue(value: Any?)

    /**
     * Returns no result for any key.
     */
    override fun visitAnnotation(key: Key): Result? {
        return null
    }

    abstract fun setValues(value: Array<String>)

    abstract fun createInstance(): Any?

    override fun onEntryResolved(key: Key, request: Scope?) {
    }

    /**
     * Throws ClassCastException unless the payload is a Descriptor, as set by the Descriptor
     * constructor.
     */
    override val ownerDescriptor: Descriptor
        get() = payload as Descriptor

    abstract fun createResult(): Any?

    abstract fun clearState()

    override fun visitClassLiteral(callback: Element) {
    }

    /**
     * Throws ClassCastException unless the payload is an Annotations instance, as set by the
     * Annotations constructor.
     */
    override val annotations: Annotations
        get() = payload as Annotations

    /**
     * Appends only String values. Any other value, including null, is ignored without error. The
     * payload must be the ArrayList created for kind 4.
     */
    override fun addValue(value: Any?) {
        if (value is String) {
            (payload as ArrayList<String>).add(value)
        }
    }

    /**
     * Wraps the payload, cast to Handle, in a SessionImpl with the fixed argument 2.
     */
    override fun createSession(v: Request): Session {
        return SessionImpl(payload as Handle, 2)
    }

    /**
     * Returns true for an empty list. Returns true for a single element only when that element,
     * cast to Rule, reports isValid. Two or more elements always give false.
     */
    override fun isEmptyOrSingleDefault(): Boolean {
        val values = payload as List<*>
        return values.isEmpty() || values.size == 1 && (values[0] as Rule).isValid
    }

    /**
     * Exposes the payload list itself, so callers see later changes to it.
     */
    override fun getValues(): List<*> {
        return payload as List<*>
    }

    /**
     * Copies the collected strings into a new array and passes it to setValues. Later addValue
     * calls do not change that array.
     */
    override fun visitEnd() {
        setValues((payload as ArrayList<String>).toTypedArray())
    }

    /**
     * For kind 5 with values [a, b], the result is "values=[a, b]". An empty list gives an empty
     * string. Every other kind falls back to the default Object representation.
     */
    override fun toString(): String {
        when (kind) {
            5 -> {
                val builder = StringBuilder()
                val values = payload as List<*>
                if (!values.isEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(values.toTypedArray()))
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Writes into the Config's existing colors and positions arrays in place and returns the same
     * Config. Each array needs at least four slots.
     */
    open fun computeTextureCoords(): Config {
        val config = payload as Config
        val shape = config.shape
        val textureCoords = config.colors
        // For any shape other than 1, colours run base, highlight, highlight, base, so the
        // highlight sits in the middle. For shape 1 they run highlight, highlight, base, base.
        if (shape != 1) {
            val baseColor = config.baseColor
            textureCoords[0] = baseColor
            val highlightColor = config.highlightColor
            textureCoords[1] = highlightColor
            textureCoords[2] = highlightColor
            textureCoords[3] = baseColor
        } else {
            val highlightColor = config.highlightColor
            textureCoords[0] = highlightColor
            textureCoords[1] = highlightColor
            val baseColor = config.baseColor
            textureCoords[2] = baseColor
            textureCoords[3] = baseColor
        }

        val points = config.positions
        if (shape != 1) {
            // Stops are centred on 0.5 and clamped to 0..1. For example, intensity 0.2 and dropoff
            // 0.5 give stops 0.15, 0.3995, 0.6005 and 0.85. The 0.001 offset keeps the two inner
            // stops apart when intensity is 0.
            points[0] = Math.max((1.0f - config.intensity - config.dropoff) / 2.0f, 0.0f)
            points[1] = Math.max((1.0f - config.intensity - 0.001f) / 2.0f, 0.0f)
            points[2] = Math.min((config.intensity + 1.0f + 0.001f) / 2.0f, 1.0f)
            points[3] = Math.min((config.intensity + 1.0f + config.dropoff) / 2.0f, 1.0f)
            return config
        }
        // For shape 1 the stops start at 0. For example, intensity 0.2 and dropoff 0.5 give 0,
        // 0.2, 0.7 and 1.
        points[0] = 0.0f
        points[1] = Math.min(config.intensity, 1.0f)
        points[2] = Math.min(config.intensity + config.dropoff, 1.0f)
        points[3] = 1.0f
        return config
    }

    /**
     * Moves to the next window as ordered by shuffle and repeat settings. When there is no next
     * window, a live and dynamic current window is re-entered at the default position instead.
     */
    open fun seekToNext() {
        when (kind) {
            // Kind 0 casts this to PlayerEngine, so only a PlayerEngine subclass may use kind 0.
            0 -> {
                val engine = this as PlayerEngine
                // An empty timeline or a playing ad skips navigation and only calls
                // refreshPlaybackState.
                if (!engine.getCurrentTimeline().isEmpty() && !engine.isPlayingAd()) {
                    val timeline = engine.getCurrentTimeline()
                    val nextIndex: Int
                    if (timeline.isEmpty()) {
                        nextIndex = -1
                    } else {
                        val index = engine.getCurrentMediaItemIndex()
                        engine.verifyApplicationThread()
                        val repeatMode = engine.currentRepeatMode
                        // Repeat-one navigates like repeat-off.
                        val navigationRepeatMode = if (repeatMode == 1) 0 else repeatMode
                        engine.verifyApplicationThread()
                        nextIndex = timeline.getNextWindowIndex(index, engine.shuffleEnabled, navigationRepeatMode)
                    }
                    // A result of -1 from getNextWindowIndex means there is no next window, for
                    // example at the last item with repeat off.
                    if (nextIndex != -1) {
                        val nextTimeline = engine.getCurrentTimeline()
                        val targetIndex: Int
                        if (nextTimeline.isEmpty()) {
                            targetIndex = -1
                        } else {
                            val index = engine.getCurrentMediaItemIndex()
                            engine.verifyApplicationThread()
                            val repeatMode = engine.currentRepeatMode
                            val navigationRepeatMode = if (repeatMode == 1) 0 else repeatMode
                            engine.verifyApplicationThread()
                            targetIndex = nextTimeline.getNextWindowIndex(index, engine.shuffleEnabled, navigationRepeatMode)
                        }
                        // Seeking to the index that is already current passes true as the last
                        // argument, while moving to a different window passes false.
                        if (targetIndex == -1) {
                            refreshPlaybackState()
                        } else if (targetIndex == engine.getCurrentMediaItemIndex()) {
                            seekToWindow(engine.getCurrentMediaItemIndex(), TIME_UNSET, true)
                        } else {
                            seekToWindow(targetIndex, TIME_UNSET, false)
                        }
                    } else if (isCurrentWindowLive() && isCurrentWindowDynamic()) {
                        // The window index stays the same, and TIME_UNSET is passed as the target
                        // time.
                        seekToWindow(engine.getCurrentMediaItemIndex(), TIME_UNSET, false)
                    } else {
                        // Neither a next window nor a live dynamic window applies, so the only
                        // effect is the thread check in refreshPlaybackState.
                        refreshPlaybackState()
                    }
                } else {
                    refreshPlaybackState()
                }
            }
            else -> {
                // In this branch, failed checks end the call with no further call, unlike kind 0,
                // which calls refreshPlaybackState. Seeks pass command code 9 to seekInternal.
                if (!getPlaybackTimeline().isEmpty() && !isPlayingAd()) {
                    val timeline = getPlaybackTimeline()
                    val nextIndex: Int
                    if (timeline.isEmpty()) {
                        nextIndex = -1
                    } else {
                        val index = getCurrentMediaItemIndex()
                        val repeatMode = getRepeatMode()
                        val navigationRepeatMode = if (repeatMode == 1) 0 else repeatMode
                        nextIndex = timeline.getNextWindowIndex(index, getShuffleModeEnabled(), navigationRepeatMode)
                    }
                    if (nextIndex != -1) {
                        val nextTimeline = getPlaybackTimeline()
                        val targetIndex: Int
                        if (nextTimeline.isEmpty()) {
                            targetIndex = -1
                        } else {
                            val index = getCurrentMediaItemIndex()
                            val repeatMode = getRepeatMode()
                            val navigationRepeatMode = if (repeatMode != 1) repeatMode else 0
                            targetIndex = nextTimeline.getNextWindowIndex(index, getShuffleModeEnabled(), navigationRepeatMode)
                        }
                        // When the target is the current index, the last argument is true;
                        // otherwise it is false.
                        if (targetIndex != -1) {
                            if (targetIndex == getCurrentMediaItemIndex()) {
                                seekInternal(getCurrentMediaItemIndex(), 9, TIME_UNSET, true)
                            } else {
                                seekInternal(targetIndex, 9, TIME_UNSET, false)
                            }
                        }
                    } else if (isCurrentWindowLive()) {
                        val liveTimeline = getPlaybackTimeline()
                        // Reads the current window into the payload, so this path needs the
                        // LegacyWindow payload made for kind 2.
                        if (!liveTimeline.isEmpty() && liveTimeline.getWindow(getCurrentMediaItemIndex(), payload as LegacyWindow, 0L).isDynamic) {
                            seekInternal(getCurrentMediaItemIndex(), 9, TIME_UNSET, false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Results are clamped to the known duration of the current ad or content. The seekCommand
     * argument is not read.
     */
    open fun seekBy(seekCommand: Int, offsetMs: Long) {
        val engine = this as PlayerEngine
        // The target is the current position plus the offset, and a negative offset moves
        // backwards.
        val positionMs = engine.getCurrentPosition() + offsetMs
        engine.verifyApplicationThread()
        val durationMs: Long
        if (engine.isPlayingAd()) {
            val playbackInfo = engine.playbackInfo
            val periodId = playbackInfo.periodId
            val periodUid = periodId.periodUid
            val timeline = playbackInfo.timeline
            val period = engine.period
            timeline.getPeriodByUid(periodUid, period)
            durationMs = TimeUtil.usToMs(period.getAdDurationUs(periodId.adGroupIndex, periodId.adIndexInAdGroup))
        } else {
            durationMs = engine.contentDurationMs()
        }
        // For example, 10000 ms with offset -15000 gives -5000, which clamps to 0. For 58000 ms
        // with offset 5000 and a duration of 60000, the result clamps to 60000. With an unknown
        // duration, only the lower bound of 0 applies.
        val max = Math.max(if (durationMs != TIME_UNSET) Math.min(positionMs, durationMs) else positionMs, 0L)
        // Always stays in the current window, passing false as the last argument.
        seekToWindow(engine.getCurrentMediaItemIndex(), max, false)
    }

    /**
     * Goes to the previous window or restarts the current one. The choice depends on live and
     * seekable state and on how far playback has progressed.
     */
    open fun seekToPrevious() {
        when (kind) {
            0 -> {
                val engine = this as PlayerEngine
                if (!engine.getCurrentTimeline().isEmpty() && !engine.isPlayingAd()) {
                    val timeline = engine.getCurrentTimeline()
                    val previousIndex: Int
                    if (timeline.isEmpty()) {
                        previousIndex = -1
                    } else {
                        val index = engine.getCurrentMediaItemIndex()
                        engine.verifyApplicationThread()
                        val repeatMode = engine.currentRepeatMode
                        val navigationRepeatMode = if (repeatMode == 1) 0 else repeatMode
                        engine.verifyApplicationThread()
                        previousIndex = timeline.getPreviousWindowIndex(index, engine.shuffleEnabled, navigationRepeatMode)
                    }
                    val hasPrevious = previousIndex != -1
                    // A live window that cannot be seeked cannot restart, so the only options are
                    // moving to the previous window or calling refreshPlaybackState.
                    if (isCurrentWindowLive() && !isCurrentWindowSeekable()) {
                        if (hasPrevious) {
                            val previousTimeline = engine.getCurrentTimeline()
                            val targetIndex: Int
                            if (previousTimeline.isEmpty()) {
                                targetIndex = -1
                            } else {
                                val index = engine.getCurrentMediaItemIndex()
                                engine.verifyApplicationThread()
                                val repeatMode = engine.currentRepeatMode
                                val navigationRepeatMode = if (repeatMode == 1) 0 else repeatMode
                                engine.verifyApplicationThread()
                                targetIndex = previousTimeline.getPreviousWindowIndex(index, engine.shuffleEnabled, navigationRepeatMode)
                            }
                            if (targetIndex == -1) {
                                refreshPlaybackState()
                            } else if (targetIndex == engine.getCurrentMediaItemIndex()) {
                                seekToWindow(engine.getCurrentMediaItemIndex(), TIME_UNSET, true)
                            } else {
                                seekToWindow(targetIndex, TIME_UNSET, false)
                            }
                        } else {
                            refreshPlaybackState()
                        }
                    } else {
                        // Near the start of an item, within maxSeekToPreviousPositionMs, the
                        // method moves to the previous window. Otherwise it restarts the current
                        // one.
                        if (hasPrevious) {
                            val currentPosition = engine.getCurrentPosition()
                            engine.verifyApplicationThread()
                            // For example, with a limit of 3000, a position of 2500 ms goes to the
                            // previous item, while 5000 ms falls through to a restart at 0.
                            if (currentPosition <= engine.maxSeekToPreviousPositionMs) {
                                val previousTimeline = engine.getCurrentTimeline()
                                val targetIndex: Int
                                if (previousTimeline.isEmpty()) {
                                    targetIndex = -1
                                } else {
                                    val index = engine.getCurrentMediaItemIndex()
                                    engine.verifyApplicationThread()
                                    val repeatMode = engine.currentRepeatMode
                                    val navigationRepeatMode = if (repeatMode == 1) 0 else repeatMode
                                    engine.verifyApplicationThread()
                                    targetIndex = previousTimeline.getPreviousWindowIndex(index, engine.shuffleEnabled, navigationRepeatMode)
                                }
                                if (targetIndex == -1) {
                                    refreshPlaybackState()
                                    return
                                }
                                if (targetIndex == engine.getCurrentMediaItemIndex()) {
                                    seekToWindow(engine.getCurrentMediaItemIndex(), TIME_UNSET, true)
                                    return
                                }
                                seekToWindow(targetIndex, TIME_UNSET, false)
                                return
                            }
                        }
                        // Reached when there is no previous window or the position is past the
                        // limit. It seeks to position 0 in the current window.
                        seekToWindow(engine.getCurrentMediaItemIndex(), 0L, false)
                    }
                } else {
                    refreshPlaybackState()
                }
            }
            else -> {
                // Mirrors the kind 0 logic through seekInternal with command code 7. Paths that
                // kind 0 ends with refreshPlaybackState simply return here.
                if (!getPlaybackTimeline().isEmpty() && !isPlayingAd()) {
                    val timeline = getPlaybackTimeline()
                    val previousIndex: Int
                    if (timeline.isEmpty()) {
                        previousIndex = -1
                    } else {
                        val index = getCurrentMediaItemIndex()
                        val repeatMode = getRepeatMode()
                        val navigationRepeatMode = if (repeatMode == 1) 0 else repeatMode
                        previousIndex = timeline.getPreviousWindowIndex(index, getShuffleModeEnabled(), navigationRepeatMode)
                    }
                    val hasPrevious = previousIndex != -1
                    // Seekability is read into the LegacyWindow payload. A live window that is not
                    // seekable never restarts and only moves to a previous window if one exists.
                    if (isCurrentWindowLive()) {
                        val liveTimeline = getPlaybackTimeline()
                        if (!(!liveTimeline.isEmpty() && liveTimeline.getWindow(getCurrentMediaItemIndex(), payload as LegacyWindow, 0L).isSeekable)) {
                            if (hasPrevious) {
                                val previousTimeline = getPlaybackTimeline()
                                val targetIndex: Int
                                if (previousTimeline.isEmpty()) {
                                    targetIndex = -1
                                } else {
                                    val index = getCurrentMediaItemIndex()
                                    val repeatMode = getRepeatMode()
                                    val navigationRepeatMode = if (repeatMode != 1) repeatMode else 0
                                    targetIndex = previousTimeline.getPreviousWindowIndex(index, getShuffleModeEnabled(), navigationRepeatMode)
                                }
                                if (targetIndex == -1) {
                                    return
                                }
                                if (targetIndex == getCurrentMediaItemIndex()) {
                                    seekInternal(getCurrentMediaItemIndex(), 7, TIME_UNSET, true)
                                    return
                                }
                                seekInternal(targetIndex, 7, TIME_UNSET, false)
                            }
                            return
                        }
                    }
                    if (hasPrevious) {
                        val currentPosition = getCurrentPosition()
                        // The configured maximum is read, but a fixed 3000 ms threshold applies.
                        getMaxSeekToPreviousPosition()
                        // For example, at 2999 ms with a previous window the call moves back. At
                        // 3001 ms it restarts the current item at 0.
                        if (currentPosition <= 3000L) {
                            val previousTimeline = getPlaybackTimeline()
                            val targetIndex: Int
                            if (previousTimeline.isEmpty()) {
                                targetIndex = -1
                            } else {
                                val index = getCurrentMediaItemIndex()
                                val repeatMode = getRepeatMode()
                                val navigationRepeatMode = if (repeatMode != 1) repeatMode else 0
                                targetIndex = previousTimeline.getPreviousWindowIndex(index, getShuffleModeEnabled(), navigationRepeatMode)
                            }
                            if (targetIndex == -1) {
                                return
                            }
                            if (targetIndex == getCurrentMediaItemIndex()) {
                                seekInternal(getCurrentMediaItemIndex(), 7, TIME_UNSET, true)
                                return
                            }
                            seekInternal(targetIndex, 7, TIME_UNSET, false)
                            return
                        }
                    }
                    // Reached when there is no previous window or the position exceeds 3000 ms, so
                    // playback restarts the current window at 0.
                    seekInternal(getCurrentMediaItemIndex(), 7, 0L, false)
                }
            }
        }
    }

    /**
     * Requires this to be a PlayerEngine and does nothing but call verifyApplicationThread.
     */
    open fun refreshPlaybackState() {
        (this as PlayerEngine).verifyApplicationThread()
    }

    abstract fun seekToWindow(int: Int, long: Long, boolean: Boolean)

    /**
     * Reads only the indices present in the array, so absent attributes keep their current Config
     * values. Rejected values throw IllegalArgumentException, and any fields set before the throw
     * keep their new values. Ends by calling build.
     */
    open fun applyAttributes(array: TypedArray): PlayerBase {
        val hasValue = array.hasValue(3)
        val config = payload as Config
        if (hasValue) {
            config.clipToChildren = array.getBoolean(3, config.clipToChildren)
        }

        if (array.hasValue(0)) {
            config.autoStart = array.getBoolean(0, config.autoStart)
        }

        if (array.hasValue(1)) {
            // The float is clamped to 0..1, scaled to 0..255 and placed in the top byte, while the
            // colour's low 24 bits are kept. For example, 0.3 gives 76, so the top byte becomes
            // 0x4C.
            config.baseColor = ((Math.min(1.0f, Math.max(0.0f, array.getFloat(1, 0.3f))) * 255.0f).toInt() shl 24) or (config.baseColor and 0xffffff)
        }

        // Same alpha packing as the base colour, with a default of 1.0, which gives a top byte of
        // 255.
        if (array.hasValue(11)) {
            config.highlightColor = ((Math.min(1.0f, Math.max(0.0f, array.getFloat(11, 1.0f))) * 255.0f).toInt() shl 24) or (config.highlightColor and 0xffffff)
        }

        if (array.hasValue(7)) {
            // The existing duration is narrowed to Int to serve as the default, and the value read
            // is widened back to Long before the sign check.
            val duration = array.getInt(7, config.animationDuration.toInt()).toLong()
            if (duration < 0L) {
                throw IllegalArgumentException(StringHelper.withLong(duration, "Given a negative duration: "))
            }
            config.animationDuration = duration
        }

        if (array.hasValue(14)) {
            config.repeatCount = array.getInt(14, config.repeatCount)
        }

        if (array.hasValue(15)) {
            val repeat = array.getInt(15, config.repeatDelay.toInt()).toLong()
            if (repeat < 0L) {
                throw IllegalArgumentException(StringHelper.withLong(repeat, "Given a negative repeat delay: "))
            }
            config.repeatDelay = repeat
        }

        if (array.hasValue(16)) {
            config.repeatMode = array.getInt(16, config.repeatMode)
        }

        if (array.hasValue(5)) {
            // Values 1, 2 and 3 are kept, and anything else, including negatives, becomes 0.
            config.direction = when (array.getInt(5, config.direction)) {
                1 -> 1
                2 -> 2
                3 -> 3
                else -> 0
            }
        }

        if (array.hasValue(17)) {
            // Collapses any value to either 1 or 0, matching the two branches in
            // computeTextureCoords.
            config.shape = if (array.getInt(17, config.shape) != 1) 0 else 1
        }

        // Only negative values are rejected. A zero dropoff is accepted, and computeTextureCoords
        // still handles it.
        if (array.hasValue(6)) {
            val dropoff = array.getFloat(6, config.dropoff)
            if (dropoff < 0.0f) {
                throw IllegalArgumentException("Given invalid dropoff value: $dropoff")
            }
            config.dropoff = dropoff
        }

        if (array.hasValue(9)) {
            val value = array.getDimensionPixelSize(9, config.fixedWidth)
            if (value < 0) {
                throw IllegalArgumentException(StringOutlines.withInt(value, "Given invalid width: "))
            }
            config.fixedWidth = value
        }

        if (array.hasValue(8)) {
            val value = array.getDimensionPixelSize(8, config.fixedHeight)
            if (value < 0) {
                throw IllegalArgumentException(StringOutlines.withInt(value, "Given invalid height: "))
            }
            config.fixedHeight = value
        }

        if (array.hasValue(13)) {
            val intensity = array.getFloat(13, config.intensity)
            if (intensity < 0.0f) {
                throw IllegalArgumentException("Given invalid intensity value: $intensity")
            }
            config.intensity = intensity
        }

        if (array.hasValue(19)) {
            val ratio = array.getFloat(19, config.widthRatio)
            if (ratio < 0.0f) {
                throw IllegalArgumentException("Given invalid width ratio: $ratio")
            }
            config.widthRatio = ratio
        }

        if (array.hasValue(10)) {
            val ratio = array.getFloat(10, config.heightRatio)
            if (ratio < 0.0f) {
                throw IllegalArgumentException("Given invalid height ratio: $ratio")
            }
            config.heightRatio = ratio
        }

        if (array.hasValue(18)) {
            config.tilt = array.getFloat(18, config.tilt)
        }

        // The result of build is returned, not this, so callers must use the returned instance.
        return build()
    }

    abstract fun build(): PlayerBase

    abstract fun seekInternal(mediaItemIndex: Int, seekCommand: Int, targetTimeMs: Long, windowChanged: Boolean)

    /**
     * Reads a bit of the command set by index. Kind 0 does so after the engine thread check, and
     * other kinds use getAvailableCommands.
     */
    open fun hasCommand(command: Int): Boolean {
        when (kind) {
            0 -> {
                val engine = this as PlayerEngine
                engine.verifyApplicationThread()
                return engine.commands.flagSet.flags.get(command)
            }
            else -> return getAvailableCommands().flagSet.flags.get(command)
        }
    }

    open fun isCurrentWindowLive(): Boolean {
        when (kind) {
            0 -> {
                val engine = this as PlayerEngine
                val timeline = engine.getCurrentTimeline()
                // An empty timeline returns false without touching the payload. Otherwise, the
                // current window is written into the TimelineWindow payload before isLive is read.
                return !timeline.isEmpty() && timeline.getWindow(engine.getCurrentMediaItemIndex(), payload as TimelineWindow, 0L).isLive()
            }
            else -> {
                val timeline = getPlaybackTimeline()
                // This branch needs the LegacyWindow payload, unlike kind 0.
                return !timeline.isEmpty() && timeline.getWindow(getCurrentMediaItemIndex(), payload as LegacyWindow, 0L).isLive()
            }
        }
    }

    /**
     * Always uses the PlayerEngine and TimelineWindow path, whatever the kind, and an empty
     * timeline gives false.
     */
    open fun isCurrentWindowDynamic(): Boolean {
        val engine = this as PlayerEngine
        val timeline = engine.getCurrentTimeline()
        return !timeline.isEmpty() && timeline.getWindow(engine.getCurrentMediaItemIndex(), payload as TimelineWindow, 0L).isDynamic
    }

    /**
     * Same kind 0 path as isCurrentWindowDynamic, reading isSeekable instead. An empty timeline
     * gives false.
     */
    open fun isCurrentWindowSeekable(): Boolean {
        val engine = this as PlayerEngine
        val timeline = engine.getCurrentTimeline()
        return !timeline.isEmpty() && timeline.getWindow(engine.getCurrentMediaItemIndex(), payload as TimelineWindow, 0L).isSeekable
    }

    /**
     * Holds at most 20 events. While the queue is full, further events are dropped without error,
     * and earlier ones are kept.
     */
    open fun enqueueEvent(event: Event) {
        val queue = payload as ArrayDeque<Event>
        if (queue.size < 20) {
            queue.offer(event)
        }
    }

    /**
     * Returns TIME_UNSET for an empty timeline. Otherwise, the current window's duration is
     * converted from microseconds to milliseconds, for example 60000000 us becomes 60000 ms.
     */
    open fun contentDurationMs(): Long {
        val engine = this as PlayerEngine
        val timeline = engine.getCurrentTimeline()
        if (timeline.isEmpty()) {
            return TIME_UNSET
        }
        return TimeUtil.usToMs(timeline.getWindow(engine.getCurrentMediaItemIndex(), payload as TimelineWindow, 0L).durationUs)
    }
}
