/*
 * Dispatches one-argument callbacks on an integer kind: each branch casts the stored target and
 * the argument to the types it expects, then runs one small piece of UI logic. The branches cover
 * clipped layer drawing, building a cached shadow-style draw result from a shape outline, click
 * forwarding, scroll and drag delta handling, layer clip setup, key and text actions, focus-driven
 * scrolling, job and IO bookkeeping, state factories, navigation restore, semantics and matrix
 * updates. Target and kind are fixed at construction, so an instance runs the same branch on every
 * call. A wrong argument type fails at the cast.
 */
package app.cropper.lambdas

import activity.BackCallback
import android.content.Context
import android.graphics.Path
import android.graphics.RectF
import android.os.Bundle
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import com.canhub.cropper.CropImageActivity
import core.FocusNodeHolder
import core.KeyHandlerNode
import androidx.compose.foundation.gestures.Orientation
import core.ScrollConfig
import core.Scroller
import corners.CornerRadii
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import drawutils.DrawUtils
import errors.Errors
import events.EventSource
import exceptions.NoBranchException
import foundation.BitmapDrawLambda
import foundation.ClickableNode
import foundation.CombinedClickableNode
import foundation.EmptyDrawLambda
import foundation.LayerModes
import foundation.OutlineDrawLambda
import foundation.RectDrawLambda
import foundation.RoundRectDrawLambda
import foundation.ScrollNode
import foundation.ScrollPosition
import foundation.ShadowCache
import foundation.ShadowNode
import foundation.SimpleClickableNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import graphics.BitmapConfig
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.material.Colors
import graphics.GenericOutline
import graphics.GraphicsUtils
import graphics.LayerScope
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Outline
import graphics.RectangleOutline
import graphics.RoundedOutline
import input.InputEvent
import input.PendingRequest
import java.io.IOException
import java.util.HashSet
import jobs.Job
import jobs.JobLambda
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min
import layout.LayoutNodeWrapper
import layout.LayoutTree
import lazylayout.GridScope
import lazylayout.ItemScope
import list.ScrollbarNode
import listeners.Listener
import listeners.ListenerRegistry
import logging.Logger
import mathutils.Rounding
import modifier.Event
import modifier.EventNode
import modifier.StateLambda
import navfactory.Navigation
import navigation.BackStackEntry
import navui.EntryHost
import navui.EntryLambda
import pager.Anchor
import pager.DragState
import pager.ItemProvider
import androidx.compose.ui.graphics.painter.Painter
import paths.Paths
import saveable.SaverRegistry
import selection.HandleAnchor
import selection.HandleInfo
import selection.HandleState
import selection.SelectionKeys
import semantics.SemanticsConfig
import shapes.RoundRects
import sizes.IntSizes
import state.DisposableScope
import androidx.compose.runtime.snapshots.StateObject
import storage.IoTracker
import textfield.Handle
import textfield.ScrollRange
import textfield.TextFieldAction
import androidx.compose.ui.unit.Dp
import worker.JobTracker

/**
 * target is the object the selected branch works on. Any kind not matched below, including every
 * value above 28, falls to the final ScrollRange branch.
 */
class SwitchLambda(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Binds a ScrollbarNode to kind 22, the branch that turns a pixel delta into whole item steps.
     */
    constructor(state: ScrollbarNode, config: ScrollConfig) : this(state, 22)

    /**
     * The unchecked casts are needed because stored callbacks are invoked as Function1<Any?,
     * Any?>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Draws the node's layer. It is clipped to the clip path only when clipping is
            // enabled, the clip is valid and a path exists; otherwise the layer is drawn
            // unclipped.
            0 -> {
                val drawScope = p1 as DrawScope
                val id = target as ClipLayerNode

                val clipPath = id.clipPath
                if (id.clipEnabled && id.clipValid && clipPath != null) {
                    val drawContext = drawScope.drawContext()
                    val previousSize = drawContext.size()
                    // The canvas is saved before clipping, and the finally block restores it with
                    // the size captured above even if drawLayer throws, so the clip does not leak
                    // into later drawing.
                    drawContext.canvas().save()
                    try {
                        ((drawContext.transform as DrawTransform).owner as DrawContext).canvas().clipPath(clipPath)
                        id.drawLayer(drawScope)
                    } finally {
                        DrawUtils.restoreAndResize(drawContext, previousSize)
                    }
                } else {
                    id.drawLayer(drawScope)
                }
                return Unit
            }
            // Builds a DrawResult for a shadow-style ring around the node's shape. The dp radius
            // becomes a pixel spread, which is capped, and the outline type picks how the ring is
            // drawn. A negative pixel radius or an empty size falls back to EmptyDrawLambda.
            1 -> {
                val drawScope = p1 as CacheDrawScope
                val id = target as ShadowNode
                val shadowRadius = id.radius

                val outline: DrawResult
                if (drawScope.density() * shadowRadius >= 0.0f &&
                    Size.minDimension(drawScope.params.size()) > 0.0f
                ) {
                    // A zero radius still gives a 1-pixel spread. Otherwise the pixel radius is
                    // rounded up, e.g. 1.5dp at density 2 gives 3.
                    val spreadRadius: Float = if (Dp.equalsValue(id.radius, 0.0f)) {
                        1.0f
                    } else {
                        ceil(drawScope.density() * id.radius)
                    }

                    // The spread is capped at half of the smaller side of the size.
                    val minDimension = Size.minDimension(drawScope.params.size())
                    val spreadRadiusCapped = min(spreadRadius, ceil(minDimension / 2f))
                    // Half the capped spread is the inset at which a stroke of spread width has
                    // its outer edge on the bounds. For example, a 100x40 size with a 30px spread
                    // caps to min(30, 20) = 20, giving an inset of 10.
                    val mirrorDistance = spreadRadiusCapped / 2f
                    // Packs mirrorDistance into both halves of a long, the Offset layout with x in
                    // the high 32 bits and y in the low 32 bits.
                    val inset = (mirrorDistance.toRawBits().toLong() shl 32) or
                        (mirrorDistance.toRawBits().toLong() and 0xffffffffL)
                    // Width and height are unpacked from the packed size and shrunk by the full
                    // spread, leaving half the spread on each side, e.g. 100x40 with spread 20
                    // gives 80x20.
                    val width = Float.fromBits((drawScope.params.size() shr 32).toInt()) - spreadRadiusCapped
                    val height = Float.fromBits((drawScope.params.size() and 0xffffffffL).toInt()) - spreadRadiusCapped
                    val size = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                    // A stroke is centred on its path, so a stroke twice the spread wide puts one
                    // spread of its width inside the shape outline.
                    val strokeWidth = spreadRadiusCapped * 2f
                    // cutOut holds when the doubled stroke is wider than the smaller side. For
                    // example, spread 20 on 100x40 gives 40, which is not greater than 40, so
                    // cutOut stays false. Because of the cap, strokeWidth can exceed minDimension
                    // by at most one pixel.
                    val cutOut = strokeWidth > Size.minDimension(drawScope.params.size())
                    // The outline is created for the current size, layout direction and density,
                    // and its concrete type selects one of three drawing strategies below.
                    val shape = id.shape.createOutline(
                        drawScope.params.size(),
                        drawScope.params.getLayoutDirection(),
                        drawScope,
                    )
                    when (shape) {
                        is GenericOutline -> {
                            // For a generic outline with cutOut, the shape goes to
                            // OutlineDrawLambda. Otherwise the ring is rendered into a cached
                            // offscreen bitmap, and the returned result paints that bitmap.
                            val shadowOutput = id.brush
                            if (cutOut) {
                                outline = drawScope.drawWith(OutlineDrawLambda(0, shape, shadowOutput))
                            } else {
                                val config: Int
                                val colorFilter: ColorFilter?
                                if (DrawUtils.isPresent(shadowOutput)) {
                                    colorFilter = ColorFilter(Colors.withAlpha(shadowOutput.color, 1.0f), 5)
                                    config = 1
                                } else {
                                    colorFilter = null
                                    config = 0
                                }
                                val shadowMask = shape.path.bounds()
                                // The ShadowCache is created lazily on the node and reused, so its
                                // path, bitmap, canvas and draw scope survive between cache
                                // rebuilds.
                                if (id.cache == null) {
                                    id.cache = ShadowCache()
                                }
                                val frameOutput = id.cache!!
                                var path = frameOutput.path
                                if (path == null) {
                                    path = GraphicsUtils.newPath()
                                    frameOutput.path = path
                                }
                                // The cached path is reset before reuse so that geometry from an
                                // earlier size does not accumulate.
                                path.reset()
                                val left = shadowMask.left
                                val top = shadowMask.top
                                val right = shadowMask.right
                                val bottom = shadowMask.bottom
                                // NaN bounds are rejected before they reach RectF.
                                if (left.isNaN() || top.isNaN() || right.isNaN() || bottom.isNaN()) {
                                    GraphicsUtils.throwIllegalArgument("Invalid rectangle, make sure no value is NaN")
                                }
                                if (path.rectF == null) {
                                    path.rectF = RectF()
                                }
                                path.rectF!!.set(left, top, right, bottom)
                                // The path becomes the shape's bounding rectangle combined with
                                // the shape path through path.op. It is later filled under a
                                // slight scale-up.
                                path.internalPath.addRect(path.rectF!!, Path.Direction.CCW)
                                path.op(path, shape.path, 0)

                                // bitmapRef lets BitmapDrawLambda read whichever bitmap ends up
                                // chosen below.
                                val bitmapRef = Ref.ObjectRef<Any?>()
                                // The mask size rounds the bounds up to whole pixels, with width
                                // in the high bits and height in the low bits; e.g. a width of
                                // 99.2 and a height of 40 give 100x40.
                                val maskWidth = ceil(right - left).toInt()
                                val shadowIntSize = (ceil(bottom - top).toInt().toLong() and 0xffffffffL) or
                                    (maskWidth.toLong() shl 32)

                                val frameCache = id.cache!!
                                var shadowBitmap = frameCache.bitmap
                                var shadowCanvas = frameCache.canvas
                                val currentConfig = if (shadowBitmap != null) BitmapConfig(shadowBitmap.config()) else null
                                // When a bitmap exists and its config value is 0, no further check
                                // is made. Otherwise the bitmap's config must be present and equal
                                // the requested one. With no bitmap at all, the null check below
                                // reallocates whatever this yields.
                                val configMatches = if (currentConfig == null || currentConfig.value != 0) {
                                    val bitmapConfig = if (shadowBitmap != null) BitmapConfig(shadowBitmap.config()) else null
                                    DrawUtils.isPresent(bitmapConfig) && config == bitmapConfig!!.value
                                } else {
                                    true
                                }
                                // Reallocate when missing, smaller than the mask size or of another config
                                if (shadowBitmap == null ||
                                    shadowCanvas == null ||
                                    (shadowIntSize shr 32).toInt() > shadowBitmap.bitmap.width ||
                                    (shadowIntSize and 0xffffffffL).toInt() > shadowBitmap.bitmap.height ||
                                    !configMatches
                                ) {
                                    // The new bitmap has exactly the mask size. A larger cached
                                    // bitmap of the right config is kept, so the bitmap may be
                                    // bigger than the current mask.
                                    shadowBitmap = Outline.createBitmap(
                                        (shadowIntSize shr 32).toInt(),
                                        (shadowIntSize and 0xffffffffL).toInt(),
                                        config,
                                    )
                                    frameCache.bitmap = shadowBitmap
                                    shadowCanvas = Outline.createCanvas(shadowBitmap)
                                    frameCache.canvas = shadowCanvas
                                }
                                // The CanvasDrawScope is reused across calls; its draw params are
                                // pointed at the shadow canvas only while the mask is drawn.
                                var canvasDrawScope = frameCache.drawScope
                                if (canvasDrawScope == null) {
                                    canvasDrawScope = CanvasDrawScope()
                                    frameCache.drawScope = canvasDrawScope
                                }
                                val maskSize = IntSizes.toSize(shadowIntSize)
                                val layoutDirection = drawScope.params.getLayoutDirection()

                                // The scope's previous density, layout direction, canvas and size
                                // are saved here and put back after drawing, leaving the reused
                                // scope as it was.
                                val outerDrawParams = canvasDrawScope.drawParams
                                val outerDensity = outerDrawParams.density
                                val outerLayoutDirection = outerDrawParams.layoutDirection
                                val outerCanvas = outerDrawParams.canvas
                                val outerSize = outerDrawParams.size

                                // The outer draw scope serves as density, so sizes in the mask
                                // convert with the same density as the caller's drawing.
                                outerDrawParams.density = drawScope
                                outerDrawParams.layoutDirection = layoutDirection
                                outerDrawParams.canvas = shadowCanvas
                                outerDrawParams.size = maskSize

                                // shadowCanvas.save is paired with the restore after drawing. The
                                // clear fill runs before the translation, so it covers the mask
                                // area from the bitmap origin and wipes the previous contents of
                                // the reused bitmap there.
                                shadowCanvas.save()
                                // Fill the whole bitmap first
                                DrawUtils.drawRect(canvasDrawScope, Colors.clearColor, 0L, maskSize, 0.0f, 58)

                                // Translating by the negated bounds origin moves the shape into
                                // bitmap coordinates, e.g. bounds starting at (-5, 10) shift by
                                // (5, -10). The outer finally undoes it even if drawing throws.
                                val translateX = -left
                                val translateY = -top
                                val drawContext = canvasDrawScope.context
                                (drawContext.transform as DrawTransform).translate(translateX, translateY)
                                try {
                                    // The shape outline is stroked first, at twice the spread.
                                    DrawUtils.drawPath(
                                        canvasDrawScope,
                                        shape.path,
                                        shadowOutput,
                                        0.0f,
                                        Stroke(strokeWidth, 0.0f, 0, 0, null, 30),
                                        52,
                                    )
                                    // The factors grow the drawing by one pixel per axis about the
                                    // centre, e.g. width 100 gives 101 / 100 = 1.01. The
                                    // bounds-and-shape path is then filled under that scale.
                                    val unscaleX = (Float.fromBits((drawContext.size() shr 32).toInt()) + 1f) /
                                        Float.fromBits((drawContext.size() shr 32).toInt())
                                    val unscaleY = (Float.fromBits((drawContext.size() and 0xffffffffL).toInt()) + 1f) /
                                        Float.fromBits((drawContext.size() and 0xffffffffL).toInt())
                                    val center = canvasDrawScope.center()
                                    val prevClip = drawContext.size()
                                    // The scale is applied between save and restore, and the size
                                    // is reset from prevClip, so only the filled path is scaled.
                                    drawContext.canvas().save()
                                    try {
                                        (drawContext.transform as DrawTransform).scale(center, unscaleX, unscaleY)
                                        DrawUtils.drawPath(canvasDrawScope, path, shadowOutput, 0.0f, null, 28)
                                    } finally {
                                        drawContext.canvas().restore()
                                        drawContext.setSize(prevClip)
                                    }
                                } finally {
                                    (drawContext.transform as DrawTransform).translate(-translateX, -translateY)
                                }
                                // The canvas is restored first, then the saved draw params, so the
                                // reused scope is handed back in its prior state.
                                shadowCanvas.restore()

                                outerDrawParams.density = outerDensity
                                outerDrawParams.layoutDirection = outerLayoutDirection
                                outerDrawParams.canvas = outerCanvas
                                outerDrawParams.size = outerSize

                                // prepareToDraw is Android's hint to prepare the bitmap for
                                // drawing. The draw result then paints the bitmap at the shape
                                // bounds with the optional colour filter.
                                shadowBitmap.bitmap.prepareToDraw()
                                bitmapRef.element = shadowBitmap
                                outline = drawScope.drawWith(
                                    BitmapDrawLambda(shadowMask, bitmapRef, shadowIntSize, colorFilter, 0),
                                )
                            }
                        }

                        is RoundedOutline -> {
                            // For rounded outlines where RoundRects.isSimple holds,
                            // RoundRectDrawLambda draws straight from the packed inset, size and
                            // stroke. Otherwise a path is built.
                            val shadowOutput = id.brush
                            val simple = RoundRects.isSimple(shape.roundRect)
                            val roundRect = shape.roundRect
                            if (simple) {
                                val stroke = Stroke(spreadRadiusCapped, 0.0f, 0, 0, null, 30)
                                outline = drawScope.drawWith(
                                    RoundRectDrawLambda(
                                        cutOut,
                                        shadowOutput,
                                        roundRect.topLeft,
                                        mirrorDistance,
                                        spreadRadiusCapped,
                                        inset,
                                        size,
                                        stroke,
                                    ),
                                )
                            } else {
                                // The non-simple case reuses the cached path and adds the outer
                                // round rect. Unless cutOut holds, it also adds an inner round
                                // rect inset by the spread, with each corner radius shrunk by it,
                                // and joins the two with path.op. With cutOut, the path holds only
                                // the outer round rect.
                                if (id.cache == null) {
                                    id.cache = ShadowCache()
                                }
                                val frameOutput = id.cache!!
                                var path = frameOutput.path
                                if (path == null) {
                                    path = GraphicsUtils.newPath()
                                    frameOutput.path = path
                                }
                                path.reset()
                                Paths.addRoundRect(path, roundRect)
                                if (!cutOut) {
                                    val innerCutoutPath = GraphicsUtils.newPath()
                                    // The inner rectangle runs from the spread to the size minus
                                    // the spread, e.g. a 100x40 rect with spread 10 gives 10,10 to
                                    // 90,30.
                                    val right = roundRect.width() - spreadRadiusCapped
                                    val bottom = roundRect.height() - spreadRadiusCapped
                                    val topLeft = CornerRadii.shrink(roundRect.topLeft, spreadRadiusCapped)
                                    val topRight = CornerRadii.shrink(roundRect.topRight, spreadRadiusCapped)
                                    val bottomLeft = CornerRadii.shrink(roundRect.bottomLeft, spreadRadiusCapped)
                                    val bottomRight = CornerRadii.shrink(roundRect.bottomRight, spreadRadiusCapped)
                                    // The corner radii are passed in RoundRect's order: top-left,
                                    // top-right, bottom-right, bottom-left.
                                    Paths.addRoundRect(
                                        innerCutoutPath,
                                        RoundRect(
                                            spreadRadiusCapped,
                                            spreadRadiusCapped,
                                            right,
                                            bottom,
                                            topLeft,
                                            topRight,
                                            bottomRight,
                                            bottomLeft,
                                        ),
                                    )
                                    path.op(path, innerCutoutPath, 0)
                                }
                                outline = drawScope.drawWith(OutlineDrawLambda(1, path, shadowOutput))
                            }
                        }

                        is RectangleOutline -> {
                            // With cutOut, the rectangle is filled over the full size from the
                            // origin. Otherwise a stroke as wide as the spread is drawn on the
                            // inset rectangle; e.g. 100x40 with spread 20 strokes an 80x20
                            // rectangle at (10,10), covering 20px in from each edge.
                            val shadowOutput = id.brush
                            val topLeft = if (cutOut) 0L else inset
                            val rectSize = if (cutOut) drawScope.params.size() else size
                            val style: DrawStyle = if (cutOut) Fill.INSTANCE else Stroke(spreadRadiusCapped, 0.0f, 0, 0, null, 30)
                            outline = drawScope.drawWith(RectDrawLambda(shadowOutput, topLeft, rectSize, style, 0))
                        }

                        else -> throw NoBranchException(0)
                    }
                } else {
                    outline = drawScope.drawWith(EmptyDrawLambda.INSTANCE)
                }
                return outline
            }
            // A tap on a simple clickable node reaches onClick only while the node is enabled; the
            // tap Offset itself is ignored.
            2 -> {
                p1 as Offset
                val clickable: ClickableNode = target as SimpleClickableNode
                if (clickable.enabled) {
                    clickable.onClick.invoke()
                }
                return Unit
            }
            // Same as kind 2, for a combined clickable node.
            3 -> {
                p1 as Offset
                val clickable: ClickableNode = target as CombinedClickableNode
                if (clickable.enabled) {
                    clickable.onClick.invoke()
                }
                return Unit
            }
            // Applies a float delta to an integer position and carries the fraction in remainder,
            // so small deltas add up. For example, value 10, remainder 0.3 and delta 0.4 give
            // 10.7; the absorbed 0.7 rounds to 1, so the value becomes 11 and the remainder -0.3.
            4 -> {
                val delta = (p1 as Number).toFloat()
                val context = target as ScrollPosition
                val newPosition = context.value.getIntValue() + delta + context.remainder
                // The target is clamped to 0..maxValue. When clamping changed it, the absorbed
                // amount is returned instead of the raw delta; e.g. value 95, max 100, delta 10
                // and no remainder return 5.
                val coercedPosition = newPosition.coerceIn(0.0f, context.maxValue.getIntValue().toFloat())
                val isPositionUnchanged = newPosition == coercedPosition
                val dragState = context.value
                val absorbedDelta = coercedPosition - dragState.getIntValue()
                val newPositionRounded = Math.round(absorbedDelta)
                dragState.setIntValue(dragState.getIntValue() + newPositionRounded)
                context.remainder = absorbedDelta - newPositionRounded
                return if (!isPositionUnchanged) absorbedDelta else delta
            }
            // Sets up a scroll node's layer with clipping on and the mode chosen by the node's
            // orientation.
            5 -> {
                val scope = p1 as LayerScope
                scope.setClip(true)
                scope.setMode(
                    if ((target as ScrollNode).orientation == Orientation.Vertical) {
                        LayerModes.verticalMode
                    } else {
                        LayerModes.horizontalMode
                    },
                )
                return Unit
            }
            // Same as kind 5, but the target is the Orientation itself.
            6 -> {
                val scope = p1 as LayerScope
                scope.setClip(true)
                scope.setMode(
                    if (target as Orientation == Orientation.Vertical) {
                        LayerModes.verticalMode
                    } else {
                        LayerModes.horizontalMode
                    },
                )
                return Unit
            }
            // Draws the painter into the given scope.
            7 -> {
                val drawScope = p1 as DrawScope
                (target as Painter).onDraw(drawScope)
                return Unit
            }
            8 -> {
                // The action runs for any input event; the event content is ignored.
                p1 as InputEvent
                (target as TextFieldAction).invoke()
                return Unit
            }
            // The handler's result is cast to Boolean, so it must be a non-null Boolean.
            9 -> {
                val event = p1 as InputEvent
                return ((target as KeyHandlerNode).onEvent as Function1<Any?, Any?>).invoke(event) as Boolean
            }
            // Stores the node's new coordinates. If a reveal was pending and the focused bounds
            // exist but are not visible within containerSize, the node is marked as scrolling and
            // a scroll is launched. pending is cleared in every case, so each request is acted on
            // once.
            10 -> {
                val coordinates = p1 as LayoutNodeWrapper
                val node = (target as FocusNodeHolder).node
                node.coordinates = coordinates
                if (node.pending) {
                    val bounds = node.focusedBounds()
                    if (bounds != null && !node.isVisible(bounds, node.containerSize)) {
                        node.scrolling = true
                        node.launchScroll()
                    }
                }
                node.pending = false
                return Unit
            }
            // Adjusts the offset for the scroller's axis and reversal and wraps the packed result
            // back into an Offset.
            11 -> {
                val offset = (p1 as Offset).packedValue
                val id = target as Scroller
                return Offset(Scroller.adjust(id, id.axis, offset, id.reversed))
            }
            // The node handles the event before its optional listener sees it.
            12 -> {
                val event = p1 as Event
                val id = target as EventNode
                id.handle(event)
                val listener = id.listener
                if (listener != null) {
                    (listener as Function1<Any?, Any?>).invoke(event)
                }
                return Unit
            }
            // Returns StateLambda variant 0 for the state object; the DisposableScope argument is
            // only checked by the cast.
            13 -> {
                p1 as DisposableScope
                return StateLambda(target as StateObject, 0)
            }
            // Logs a message built by JobLambda for the job, then removes the job's id from
            // runningIds; removing an absent id leaves the set unchanged.
            14 -> {
                val job = p1 as Job
                val id = target as JobTracker
                val logger = id.logger as Logger
                val message = JobLambda(id, job, 2)
                logger.log(5, null, message)
                (id.runningIds as HashSet<Any?>).remove(job.id)
                return Unit
            }
            // Any IOException sets hasErrors; this branch never clears it.
            15 -> {
                p1 as IOException
                (target as IoTracker).hasErrors = true
                return Unit
            }
            // Maps an index to the item the provider builds from its content.
            16 -> {
                val index = (p1 as Number).toInt()
                val provider = target as ItemProvider
                return provider.itemAt(index, provider.content)
            }
            // Anchored drag handler. The negated delta builds up in pendingDelta, and once it
            // passes half a pixel it is rounded and applied by moving the current anchor, plus the
            // secondary anchor if there is one. The return value is the negated consumed amount,
            // and it is 0 when the direction cannot scroll.
            17 -> {
                var delta = -(p1 as Number).toFloat()
                val state = target as DragState
                var consumed = 0.0f
                // A negative delta needs canScrollBackward and a positive one needs
                // canScrollForward; a zero delta always passes.
                if ((!(delta < 0.0f) || state.canScrollBackward()) && (!(delta > 0.0f) || state.canScrollForward())) {
                    // pendingDelta must be within half a pixel on entry, or illegalState reports
                    // it.
                    if (!(Math.abs(state.pendingDelta) <= 0.5f)) {
                        Errors.illegalState("entered drag with non-zero pending scroll")
                    }
                    state.pendingDelta += delta
                    // For example, a pending 0.3 plus a delta 0.4 gives 0.7, which rounds to a
                    // move of 1.
                    if (Math.abs(state.pendingDelta) > 0.5f) {
                        val pending = state.pendingDelta
                        val newOffset = Math.round(pending)
                        // The move runs against the reversed flag. With a secondary anchor, both
                        // moves must succeed, and the secondary is replaced only when its own move
                        // succeeds.
                        val dragResult = (state.current.getValue() as Anchor).move(newOffset, !state.reversed)
                        var movedAnchor: Anchor? = null
                        if (dragResult != null) {
                            val secondary = state.secondary
                            if (secondary != null) {
                                val secondaryResult = secondary.move(newOffset, true)
                                if (secondaryResult != null) {
                                    state.secondary = secondaryResult
                                    movedAnchor = dragResult
                                }
                            } else {
                                movedAnchor = dragResult
                            }
                        } else {
                            movedAnchor = dragResult
                        }
                        // On success, the new anchor is stored, changeSignal is written, and
                        // onDragged gets pending minus whatever pendingDelta is after the update.
                        // On failure, the running task is cancelled and onDragged reports against
                        // the current anchor.
                        if (movedAnchor != null) {
                            state.update(movedAnchor, state.reversed, true)
                            state.changeSignal.setValue(Unit)
                            state.onDragged(pending - state.pendingDelta, movedAnchor)
                        } else {
                            val task = state.task
                            task?.cancel()
                            state.onDragged(pending - state.pendingDelta, state.currentAnchor())
                        }
                    }
                    // A remainder above half a pixel was not applied, so it is taken off the
                    // consumed delta and pendingDelta is zeroed. A remainder of half a pixel or
                    // less stays pending for the next call.
                    if (!(Math.abs(state.pendingDelta) <= 0.5f)) {
                        delta -= state.pendingDelta
                        state.pendingDelta = 0.0f
                    }
                    consumed = delta
                }
                return -consumed
            }
            // Fails the waiting continuation with the error and then clears it, so it cannot be
            // resumed twice; with no continuation, only the clear happens.
            18 -> {
                val error = p1 as Throwable
                val id = target as PendingRequest
                val continuation = id.continuation
                if (continuation != null) {
                    continuation.resumeWithError(error)
                }
                id.continuation = null
                return Unit
            }
            // Returns StateLambda variant 1 for the item scope.
            19 -> {
                p1 as DisposableScope
                return StateLambda(target as ItemScope, 1)
            }
            // Returns StateLambda variant 3 for the grid scope.
            20 -> {
                p1 as DisposableScope
                return StateLambda(target as GridScope, 3)
            }
            // With no registry, every value counts as saveable; otherwise the registry decides.
            21 -> {
                val registry = target as SaverRegistry?
                return if (registry != null) registry.canBeSaved(p1) else true
            }
            // Turns a pixel delta into whole item steps: the delta is divided by the item size,
            // rounded, added to the position and clamped. A zero item size gives zero steps. For
            // example, delta 130 with item size 50 gives 2.6, which Rounding.round makes a whole
            // step count.
            22 -> {
                val delta = (p1 as Number).toFloat()
                val node = target as ScrollbarNode
                val itemSize = node.state.itemSize()
                val listState = node.state
                val steps = Rounding.round(if (itemSize != 0) delta / listState.itemSize() else 0.0f)
                val position = listState.clamp(listState.position() + steps)
                listState.positionState.setIntValue(position)
                return Unit
            }
            // Creates a navigation controller for the context and restores it from the saved
            // bundle before returning it.
            23 -> {
                val savedInstanceState = p1 as Bundle
                val controller = Navigation.createController(target as Context)
                controller.restoreState(savedInstanceState)
                return controller
            }
            24 -> {
                // The event source must also be a ListenerRegistry, or the cast throws.
                val source = p1 as EventSource
                val registry = source as ListenerRegistry
                registry.listeners.add(target as Listener)
                return Unit
            }
            25 -> {
                // Wraps the back stack entry and the host in EntryLambda variant 0.
                val entry = p1 as BackStackEntry
                return EntryLambda(0, target as EntryHost, entry)
            }
            26 -> {
                // The back callback argument is only checked by the cast before the activity's k()
                // is called.
                p1 as BackCallback
                (target as CropImageActivity).k()
                return Unit
            }
            // Publishes cursor handle info for semantics: a cursor handle at the state's current
            // position, with the middle anchor and the final flag set to true.
            27 -> {
                (p1 as SemanticsConfig).set(
                    SelectionKeys.handleInfoKey,
                    HandleInfo(Handle.Cursor, (target as HandleState).position(), HandleAnchor.Middle, true),
                )
                return Unit
            }
            // The matrix values go to the owner only while the wrapper is attached; detached
            // wrappers are skipped.
            28 -> {
                val matrix = (p1 as Matrix).values
                val wrapper = target as LayoutNodeWrapper
                if (wrapper.isAttached()) {
                    LayoutTree.requireOwner(wrapper).updateMatrix(wrapper, matrix)
                }
                return Unit
            }
            else -> {
                // Clamps a float offset to 0..maxOffset and returns the delta actually applied.
                // For example, offset 90, max 100 and delta 25 return 10; offset 5 and delta -8
                // return -5.
                var delta = (p1 as Number).toFloat()
                val context = target as ScrollRange
                val dragState = context.offset
                val newPosition = dragState.getFloatValue() + delta
                val maxOffset = context.maxOffset
                if (newPosition > maxOffset.getFloatValue()) {
                    delta = maxOffset.getFloatValue() - dragState.getFloatValue()
                } else if (newPosition < 0.0f) {
                    delta = -dragState.getFloatValue()
                }
                dragState.setFloatValue(dragState.getFloatValue() + delta)
                return delta
            }
        }
    }
}
