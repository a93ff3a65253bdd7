/*
 * Packs a one-slot callback, a `kotlin` `Lambda` of arity zero, whose behaviour is picked by an
 * integer case index fixed at construction. `invoke` casts the stored receiver and payload to the
 * types that case expects. A few cases do real work: placing a drag cursor on a text line,
 * snapping anchored state, bounding a layout node, gating a sheet expansion, walking a hash set,
 * and building a preferences file path. Most cases only build a log message string. Nothing is
 * shared between instances, and a receiver or payload of the wrong type fails its cast when
 * `invoke` runs.
 */
package app.postjob.ui

// Cases of SwitchLambda that only library internals reach (the real library does this work);
// kept aside, out of the build.

import android.content.Context
import android.graphics.Bitmap
import app.anchor.AnchoredState
import app.async.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import app.collection.OpenHashSet
import app.common.ChainHelper
import app.common2.toRect
import app.core.util.TaggedHolder
import app.core2.StateException
import app.credits.ui.PaymentFlowActions
import lornetia.ui.PreferenceDataStoreDelegate
import app.drag.CompanyLogoBinding
import androidx.compose.foundation.gestures.DragScope
import app.geometry.Bounds
import app.geometry.CursorPosition
import app.inapp.view.CarouselBuilder
import app.layout.NodeCoordinates
import app.messaging.cache.CoreRepository
import app.notification.NotificationHelper
import app.push.PushHandler
import app.push.redirect.TemplateHelper
import app.push3.PushEventHandler
import app.remoteconfig.ConfigBuilder
import app.richpush.model.TemplatePayload
import app.selection.DragHandler
import app.sheet.ComposeScope
import app.sheet.PartialExpandBlock
import app.sheet.SheetPosition
import app.state.FloatStateHolder
import androidx.compose.runtime.MutableState
import app.state.ReadObserver
import app.storage.EncryptionComponent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import app.unit.PackedIntSize
import app.util6.CodecHelper
import com.moengage.pushbase.internal.MoEPushReceiver
import com.moengage.pushbase.internal.MoEPushWorker
import com.moengage.pushbase.push.PushMessageListener
import com.moengage.richnotification.internal.MoERichPushIntentService
import java.io.File
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import kotlin.jvm.internal.Lambda

/**
 * A zero-argument function object; each instance always takes the same branch of `invoke`, so the
 * case index, receiver and payload must be chosen together when it is built.
 */
class SwitchLambdaLibraryCases : Lambda<Any?>, () -> Any? {
    /**
     * Selects the branch in `invoke`; any value without a branch of its own (for example 0, 1, 2,
     * 7, 20 or anything above 28) falls to the last one.
     */
    val caseIndex: Int
    /**
     * The object the chosen case reads or updates; its expected type differs per case and is only
     * checked by the cast in `invoke`.
     */
    val receiver: Any?
    val payload: Any?

    constructor(caseIndex: Int, receiver: Any?, payload: Any?) : super(0) {
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.payload = payload
    }

    /**
     * Builds a case-6 instance: an optional bounds supplier as receiver and the node coordinates
     * as fallback payload.
     */
    constructor(function: Function0<*>?, j0: NodeCoordinates) : this(6, function, j0)

    /**
     * Reads both fields once into locals, then returns either a computed value, Unit, true or a
     * message string depending on the case.
     */
    override fun invoke(): Any? {
        val payload = this.payload
        val receiver = this.receiver
        when (caseIndex) {
            3 -> {
                val packedSize = (payload as MutableState<PackedIntSize>).value.packedValue
                val handler = receiver as DragHandler
                val cursor = handler.dragPosition()
                // Yields a packed position; every early exit below that cannot finish falls
                // through to the constant at the end of this block.
                val l: Long = run l1@{
                    if (cursor != null) {
                        val state = handler.textState
                        var annotated: AnnotatedString? = null
                        if (state != null) {
                            annotated = state.delegate.text
                        }
                        // A missing or empty text gives the fallback, so the layout lookups below
                        // never run on zero-length text.
                        if (annotated != null && annotated.text.length != 0) {
                            val mode = handler.draggingHandle.value
                            // A null handle mode maps to -1 and also gives the fallback.
                            val i = if (mode == null) -1 else mode.ordinal + 1
                            if (i != -1) {
                                val rawOffset: Long
                                if (i != 1 && i != 2) {
                                    // Only ordinal + 1 values of 1 to 3 are handled; any other
                                    // value throws `StateException`.
                                    if (i != 3) throw StateException(0)
                                    val b2 = handler.currentValue().selection
                                    val c1 = TextRange.marker
                                    // Value 3 takes the lower 32 bits of the selection as the text
                                    // offset.
                                    rawOffset = b2 and 0xffffffffL
                                } else {
                                    val b2 = handler.currentValue().selection
                                    val c1 = TextRange.marker
                                    // Values 1 and 2 take the upper 32 bits of the selection
                                    // instead.
                                    rawOffset = b2 shr 32
                                }
                                val i1 = rawOffset.toInt()
                                val state2 = handler.textState
                                if (state2 != null) {
                                    val layout = state2.layoutResult()
                                    if (layout != null) {
                                        val state3 = handler.textState
                                        if (state3 != null) {
                                            val a1 = state3.delegate.text
                                            if (a1 != null) {
                                                // Maps the raw offset through the offset mapping,
                                                // then clamps it to 0..length, so an offset past the
                                                // text end lands on the last position.
                                                val c1 = handler.offsetMapping.toTransformed(i1).coerceIn(0, a1.text.length)
                                                // The cursor is converted into the layout's inner
                                                // coordinates, and the float stored in its upper 32
                                                // bits is used as x.
                                                val intBitsToFloat = Float.fromBits((layout.toInnerCoordinates(cursor.packedValue) shr 32).toInt())
                                                val request = layout.result
                                                val styleValue = request.paragraph
                                                val d3 = styleValue.lineForOffset(c1)
                                                val f = request.lineLeft(d3)
                                                val f1 = styleValue.lineRight(d3)
                                                // `minOf`/`maxOf` keep the clamp valid whichever way
                                                // round the line's left and right edges come, e.g. a
                                                // line spanning 10..100 clamps x = 130 to 100.
                                                val b3 = intBitsToFloat.coerceIn(minOf(f, f1), maxOf(f, f1))
                                                // With packedSize zero the clamped x is always used;
                                                // otherwise the cursor may be at most half the upper
                                                // 32 bits of packedSize (integer division) away.
                                                // E.g. 40 allows 20: x = 115 clamped to 100 is kept,
                                                // x = 130 is not and gives the fallback.
                                                if (PackedIntSize.equalsPacked(packedSize, 0L) ||
                                                    !(Math.abs(intBitsToFloat - b3) > ((packedSize shr 32).toInt() / 2).toFloat())
                                                ) {
                                                    val g2 = styleValue.lineTop(d3)
                                                    // Vertical centre of the line, e.g. top 20 and
                                                    // bottom 40 give 30.
                                                    val f2 = (styleValue.lineBottom(d3) - g2) / 2 + g2
                                                    val l2 = b3.toRawBits().toLong()
                                                    // Packs clamped x into the upper 32 bits and the
                                                    // centre y into the lower 32 bits; the mask keeps
                                                    // y's sign bits from spilling into x.
                                                    return@l1 (f2.toRawBits().toLong() and 0xffffffffL) or (l2 shl 32)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Both coordinates NaN: no position
                    9205357640488583168L
                }
                return CursorPosition(l)
            }
            4 -> {
                (receiver as PushHandler)
                // Log-message cases only cast the receiver to check its type; the payload is
                // appended by string conversion.
                return "PelroTro_4.6.0_CampaignHandler showCampaigns(): " + payload
            }
            5 -> {
                val state = receiver as AnchoredState
                val n = state.scope
                // A payload with no anchor position yields NaN; then offset, velocity and drag
                // target are left untouched, but the current value is still set below.
                val offset = state.anchors().positionOf(payload)
                if (!offset.isNaN()) {
                    val inner = n.state
                    inner.offset.setFloatValue(offset)
                    inner.lastVelocity.setFloatValue(0.0F)
                    state.setDragTarget(null)
                }
                state.setCurrentValue(payload)
                return Unit
            }
            6 -> {
                val function = receiver as Function0<*>?
                if (function != null) {
                    // A non-null result from the supplied function wins; a null function or null
                    // result falls back to the node's own size.
                    val result = function() as Bounds?
                    if (result != null) return result
                }
                // Only a node whose tail node is attached gives a rectangle starting at 0 with the
                // node's size; otherwise the case returns null.
                val j0 = (payload as NodeCoordinates).takeIf { it.tailNode().isAttached }
                var result: Any? = null
                if (j0 != null) {
                    result = toRect(0L, PaymentFlowActions.toSize(j0.size))
                }
                return result
            }
            8 -> {
                (receiver as ConfigBuilder)
                // The stored config is pretty-printed with an indent of 4 spaces.
                val s = (payload as JSONObject).toString(4)
                return "Core_RemoteConfigHandler loadConfig() : Stored Config: " + s
            }
            9 -> {
                (receiver as CoreRepository)
                // A payload that is not a `String` fails the cast before the message is built.
                return "Core_CoreRepository syncReports() : Syncing reports: requestId: " + payload as String
            }
            10 -> {
                (receiver as EncryptionComponent)
                return "Core_LocalRepositoryImpl addOrUpdateAttribute() : Attribute: " + payload
            }
            11 -> {
                (receiver as EncryptionComponent)
                return "Core_LocalRepositoryImpl addOrUpdateDeviceAttribute() : " + payload
            }
            12 -> {
                (receiver as TaggedHolder)
                return "PushBase_7.0.1_ImageHelper getBitmapFromUrl(): Downloading Image - " + payload as String
            }
            13 -> return (receiver as MoEPushReceiver).tag + " onReceive() : Action: " + payload as String
            14 -> return (receiver as MoEPushWorker).tag + " onHandleIntent() : Action: " + payload as String
            15 -> {
                (receiver as PushEventHandler)
                return "PushBase_7.0.1_PushProcessor serverSyncIfRequired() : Request type: " + payload as String
            }
            16 -> {
                val scope = receiver as ComposeScope
                // The sheet's `confirmValueChange` check must accept the partially expanded
                // position before the expansion block is launched in the payload scope; the case
                // returns true either way.
                if ((scope.anchoredState.confirmValueChange as (Any?) -> Any?)(SheetPosition.PartiallyExpanded) as Boolean) {
                    val block = PartialExpandBlock(scope, null)
                    CoroutineLauncher.launch(payload as CoroutineScope, null, null, block, 3)
                }
                return true
            }
            17 -> {
                (receiver as TemplateHelper)
                return "PushBase_7.0.1_RedirectionHandler handleNonDefaultClickAction() : Action " + payload
            }
            18 -> {
                val state = receiver as CompanyLogoBinding
                val n = state.scope as DragScope
                // Same snapping as case 5, applied through `DragScope` and `FloatStateHolder`
                // casts.
                val fraction = state.anchors().positionOf(payload)
                if (!fraction.isNaN()) {
                    val inner = n.state
                    (inner.offset as FloatStateHolder).setFloatValue(fraction)
                    (inner.lastVelocity as FloatStateHolder).setFloatValue(0.0F)
                    state.setDragTarget(null)
                }
                state.setCurrentValue(payload)
                return Unit
            }
            19 -> {
                val map = receiver as OpenHashSet
                val keys = map.elements
                val metadata = map.metadata
                // Metadata holds one `Long` per group of eight slots; a slot's key sits at index
                // group × 8 + byte position.
                val last = metadata.size - 2
                // Visit every occupied slot of the set
                if (last >= 0) {
                    var i1 = 0
                    while (true) {
                        var l = metadata[i1]
                        // This mask test on the whole word decides whether its eight bytes are
                        // examined at all.
                        if (((l.inv() shl 7) and l and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            // For every group before the last, this is 8; for the last group (i1 -
                            // last = 0, inv = -1, ushr 31 = 1) it is 7, e.g. last = 3 visits only
                            // 7 bytes of group 3.
                            val i2 = 8 - ((i1 - last).inv() ushr 31)
                            for (i3 in 0 until i2) {
                                // Only a low byte below 128 marks a slot whose key is passed to
                                // the observer.
                                if ((0xffL and l) < 128L) {
                                    val o3 = keys[(i1 shl 3) + i3]
                                    (payload as ReadObserver).onRead(o3)
                                }
                                l = l shr 8
                            }
                            // A shortened group is the last one, so the loop ends there.
                            if (i2 != 8) break
                        }
                        if (i1 == last) break
                        i1++
                    }
                }
                return Unit
            }
            21 -> {
                (receiver as CodecHelper)
                return "PushBase_7.0.1_ActionParser actionFromJson() : Not a supported action : " + payload as String
            }
            22 -> {
                val context = receiver as Context
                val name = (payload as PreferenceDataStoreDelegate).name
                val fileName = name + ".preferences_pb"
                // E.g. name "settings" resolves to `filesDir/datastore/settings.preferences_pb`
                // under the application context.
                return File(context.applicationContext.filesDir, ChainHelper.concat("datastore/", fileName))
            }
            23 -> return (receiver as PushMessageListener).a + " handleCustomAction() : Custom action callback. Payload" + payload as String
            // Reads the counter's value at the moment `invoke` runs, not when the instance was
            // built.
            24 -> return (receiver as MoERichPushIntentService).a + " onHandleIntent() : Next index: " + (payload as Ref.IntRef).element
            25 -> {
                (receiver as CarouselBuilder)
                return "RichPush_4.7.1_CarouselBuilder buildAutoStartCarousel() : Building Card: " + payload
            }
            26 -> {
                (receiver as CarouselBuilder)
                val i = payload as Ref.ObjectRef<*>
                // The referenced element must hold a `Bitmap` when the message is built; height
                // and width are read from it separately.
                return "RichPush_4.7.1_CarouselBuilder buildAutoStartCarousel() : Image Dimensions: Height: " +
                        (i.element as Bitmap).height + " Width: " + (i.element as Bitmap).width
            }
            27 -> {
                (receiver as CarouselBuilder)
                return "RichPush_4.7.1_CarouselBuilder downloadAndSaveImages() : Download complete, success count: " +
                        (payload as IntArray)[0]
            }
            28 -> {
                (receiver as CarouselBuilder)
                return "RichPush_4.7.1_CarouselBuilder removeFailedImagesFromPayload() : Updated Rich push payload: " +
                        payload as JSONObject
            }
            else -> {
                (receiver as NotificationHelper)
                // Every remaining case index lands here, so the receiver must be a
                // `NotificationHelper` and the payload a `TemplatePayload`.
                return "RichPush_4.7.1_TemplateBuilder buildBigTextStyleNotification() : Building big text notification. " +
                        payload as TemplatePayload
            }
        }
    }
}
