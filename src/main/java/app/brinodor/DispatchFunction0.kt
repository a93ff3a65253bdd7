/*
 * Bundles many small zero-argument actions into one function type whose invoke chooses a behaviour
 * by the integer kind and applies it to the stored target. Most branches cast the target and then
 * forward to its own invoke, return it unchanged, read one of its fields or build a fixed log
 * message. Two large branches turn a source into a BitmapDrawable wrapped in H4.g_2. One decodes a
 * raster image with EXIF orientation, sampling and density scaling, and the other renders an SVG
 * document at a chosen size. Both fields are set only by the constructors, so a kind that does not
 * match its target fails with ClassCastException only when invoke runs.
 */
package app.brinodor

import E.Q0_2
import E.d0_2

import E0.P_2

import R5.A0_2
import R5.K0_2
import R5.U_2
import R5.y0_2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.Log

import androidx.lifecycle.E0_2

import app.solrobex.IdleState
import app.companyrole.ActivityProviderLambda
import app.jobs.ui.JobTabFragment
import app.screening.ScreeningPreviewFragment

import java.util.Stack

import kotlin.jvm.internal.Lambda
import kotlin.math.max
import kotlin.math.min

/**
 * Passing arity 0 to Lambda and implementing Function0 lets an instance go anywhere a no-argument
 * Kotlin function is expected.
 */
class DispatchFunction0 : Lambda<Any?>, Function0<Any?> {
    /**
     * Chooses the branch in invoke: values 0 to 28 have their own branch, and any other value
     * falls to the else branch, which reads field d of a J0.d_2.
     */
    @JvmField
    val kind: Int

    /**
     * Only branches 0, 8, 14 and 27 cast it to a nullable type; every other branch needs a
     * non-null target of the type it casts to.
     */
    @JvmField
    val target: Any?

    constructor(marker: Bd.c_2?, target: Any?, kind: Int) : super(0) {
        // The marker argument is never stored, so this constructor behaves the same as the
        // two-argument one.
        this.kind = kind
        this.target = target
    }

    constructor(target: Any?, kind: Int) : super(0) {
        this.kind = kind
        this.target = target
    }

    constructor(function: Function0<*>?) : super(0) {
        // A wrapped function always gets kind 10, which calls it, drops its result and returns
        // Unit.
        this.kind = 10
        // A Function0 that does not extend Lambda fails here at construction; null passes, but
        // kind 10 then fails on its non-null cast.
        this.target = function as Lambda<*>?
    }

    /**
     * Runs the chosen branch again on every call and caches no result.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Branches 0, 14 and 27 return the target itself, typed as a fragment.
            0 -> target as BrinoDorCertificateFragment?
            1 -> (target as DispatchFunction0).invoke() as E0_2?
            2 -> (target as ArgumentsProvider).invoke() as E0_2?
            3 -> {
                (target as C.k_2).R.invoke()
                // Branch 3 runs the callback held in field R and reports true whatever that
                // callback does.
                true
            }
            4 -> o1.i_2.y((target as C.T_2).R)
            5 -> {
                // Branch 5 looks up a value for this node through Q0.g_2.i and stores it in W; X
                // gets a C.n_2 built from its four fields a to d, and both are cleared to null
                // when the lookup finds nothing.
                val node = target as C.J0_2
                val factory = Q0.g_2.i(node, C.v0_2.a) as C.o_2?
                node.W = factory
                node.X = if (factory != null) {
                    C.n_2(factory.a, factory.b, factory.c, factory.d)
                } else {
                    null
                }
                Unit
            }
            // Kinds 6 and 7 behave the same.
            6 -> (target as Cc.t_2).invoke() as E0_2?
            7 -> (target as Cc.t_2).invoke() as E0_2?
            8 -> "Core_UserAttributeHandler setAlias() : Will try to track alias: " + (target as Nd.b_2?)
            9 -> "Core_UserAttributeHandler setAlias() : Not a valid unique id. Tracked Value: " +
                (target as Rd.a_2).b
            10 -> {
                ((target as Lambda<*>) as Function0<*>).invoke()
                Unit
            }
            11 -> Nh.l_2.a((target as Nh.e_2).c()) as d0_2?
            12 -> (target as Q0_2).J_3
            13 -> {
                val owner = target as P_2
                val counter = owner.A_3
                if (owner.I == counter.B()) {
                    counter.D(counter.B() + 1)
                }
                Unit
            }
            14 -> target as ScreeningPreviewFragment?
            15 -> (target as DispatchFunction0).invoke() as E0_2?
            16 -> {
                // The cast only checks the target's type, and the returned message does not depend
                // on it.
                target as Fe.h_2
                "Trigger toString(): Exception while converting Trigger to String"
            }
            17 -> {
                target as Fe.i_2
                "TriggerCondition toString(): Exception while converting TriggerCondition to String"
            }
            18 -> (target as Q0.j_2).invoke()
            19 -> (target as G4.p_2).N.value as Q4.i_2?
            20 -> (target as ActivityProviderLambda).invoke() as E0_2?
            21 -> (target as IdleState).invoke() as E0_2?
            22 -> (target as IdleState).invoke() as E0_2?
            23 -> (target as IdleState).invoke() as E0_2?
            24 -> (target as IdleState).invoke() as E0_2?
            25 -> {
                // Decodes the bitmap, honouring the orientation tag and the requested size.
                val options = BitmapFactory.Options()
                // Branch 25 takes its source from field a, the decode request from b and the EXIF
                // policy from d.
                val input = target as H4.e_2
                val source = input.a
                // Field c of this wrapper is checked after each read pass, and any exception
                // stored there is rethrown.
                val exceptionSource = H4.b_2(source.d())
                val buffered = hi.b_2.c(exceptionSource)
                // This first pass fills only outWidth, outHeight, outMimeType and outConfig and
                // allocates no pixels.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(hi.h_2(buffered.d(), 1), null, options)
                (exceptionSource.c as Exception?)?.let { throw it }
                // Must be reset so that the second decode produces pixels.
                options.inJustDecodeBounds = false
                val mimeType = options.outMimeType
                val policy = input.d.ordinal
                // Policy ordinal 0 ignores EXIF, 1 reads it only when the mime type is in
                // H4.n_2.a, and 2 always reads it.
                val exifData: H4.j_2 = when (policy) {
                    0 -> H4.j_2.c
                    1, 2 -> if (policy == 1 && (mimeType == null || !H4.n_2.a.contains(mimeType))) {
                        H4.j_2.c
                    } else {
                        val exif = q2.g_2(H4.k_2(hi.h_2(buffered.d(), 1)))
                        val orientation = exif.c()
                        // EXIF orientations 2, 4, 5 and 7 are mirrored; 3 and 4 map to 180
                        // degrees, 5 and 8 to 270, and 6 and 7 to 90, so 7 gives a flip plus 90.
                        val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                        val rotation = when (exif.c()) {
                            3, 4 -> 180
                            5, 8 -> 270
                            6, 7 -> 90
                            else -> 0
                        }
                        H4.j_2(isFlipped, rotation)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                (exceptionSource.c as Exception?)?.let { throw it }
                options.inMutable = false
                val sdk = Build.VERSION.SDK_INT
                val request = input.b
                options.inPremultiplied = request.g
                val rotationDegrees = exifData.b
                var preferredConfig = request.b
                val flipped = exifData.a
                // When a flip or rotation will follow, a null config or one accepted by u1.a_2.G
                // becomes ARGB_8888.
                if ((flipped || rotationDegrees > 0) && (preferredConfig == null || u1.a_2.G(preferredConfig))) {
                    preferredConfig = Bitmap.Config.ARGB_8888
                }
                // request.f allows RGB_565 for JPEG sources only.
                if (request.f && preferredConfig == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    preferredConfig = Bitmap.Config.RGB_565
                }
                // On API 26 and later, an RGBA_F16 source stays F16 unless HARDWARE was requested.
                options.inPreferredConfig = if (sdk >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 &&
                    preferredConfig != Bitmap.Config.HARDWARE
                ) {
                    Bitmap.Config.RGBA_F16
                } else {
                    preferredConfig
                }
                val metadata = source.c()
                val context = request.a
                val size = request.c
                // When the metadata is H4.r and the size is R4.h_2.c, decoding is scaled only by
                // density, from metadata.i to the display density, without sampling.
                if (metadata is H4.r && size == R4.h_2.c) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.i
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    if (outWidth > 0 && outHeight > 0) {
                        // For 90 or 270 degrees the source sides are swapped, so the size request
                        // applies to the image after rotation.
                        val swapped = rotationDegrees == 90 || rotationDegrees == 270
                        val srcWidth = if (swapped) outHeight else outWidth
                        val srcHeight = if (swapped) outWidth else outHeight
                        val scale = request.d
                        val dstWidth = if (size == R4.h_2.c) srcWidth else V4.e_2.e(size.a, scale)
                        val dstHeight = if (size == R4.h_2.c) srcHeight else V4.e_2.e(size.b, scale)
                        // With a 4000x3000 source and a 1000x1000 target, the width sample is 4
                        // and the height sample is highestOneBit(3) = 2; scale ordinal 0 takes 2
                        // and ordinal 1 takes 4.
                        val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                        val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                        var sampleSize = when (scale.ordinal) {
                            0 -> min(widthSample, heightSample)
                            1 -> max(widthSample, heightSample)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // A source smaller than the target gives a quotient of 0, and
                        // highestOneBit(0) is 0, so the sample is raised to 1.
                        if (sampleSize < 1) {
                            sampleSize = 1
                        }
                        options.inSampleSize = sampleSize
                        val sample = sampleSize.toDouble()
                        // These are the scale factors still needed after sampling; with sample 2
                        // in the example they are 1000/2000 = 0.5 and 1000/1500 ≈ 0.667, and
                        // ordinal 0 takes 0.667.
                        val widthScale = dstWidth / (srcWidth / sample)
                        val heightScale = dstHeight / (srcHeight / sample)
                        var multiplier = when (scale.ordinal) {
                            0 -> max(widthScale, heightScale)
                            1 -> min(widthScale, heightScale)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // request.e caps the multiplier at 1.0 so the image is never enlarged.
                        if (request.e && multiplier > 1.0) {
                            multiplier = 1.0
                        }
                        val unscaled = multiplier == 1.0
                        options.inScaled = !unscaled
                        if (!unscaled) {
                            if (multiplier > 1.0) {
                                // BitmapFactory scales by inTargetDensity / inDensity, so one side
                                // is set to Int.MAX_VALUE and the other to MAX_VALUE multiplied or
                                // divided by the multiplier, converted by ug.c_2.a.
                                options.inDensity = ug.c_2.a(Int.MAX_VALUE / multiplier)
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = ug.c_2.a(Int.MAX_VALUE * multiplier)
                            }
                        }
                    } else {
                        // Without known bounds, the image is decoded without sampling or scaling.
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }
                // On failure, buffered and the error go to qg.s_2.a before the rethrow; on success
                // buffered is closed explicitly just below.
                val decoded: Bitmap? = try {
                    BitmapFactory.decodeStream(hi.h_2(buffered, 1), null, options)
                } catch (e: Throwable) {
                    qg.s_2.a(buffered, e)
                    throw e
                }
                buffered.close()
                (exceptionSource.c as Exception?)?.let { throw it }
                var bitmap = decoded
                    ?: throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (flipped || rotationDegrees > 0) {
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    // postScale comes before postRotate, so the mirror is applied first and the
                    // rotation second.
                    if (flipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                    }
                    val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(bounds)
                    // Moves the transformed bounds back to the origin; a 100x50 bitmap rotated 90
                    // degrees about (50, 25) maps to left 25 and top -25, so it is translated by
                    // (-25, 25).
                    if (bounds.left != 0.0f || bounds.top != 0.0f) {
                        matrix.postTranslate(-bounds.left, -bounds.top)
                    }
                    // The output takes the transformed size, with width and height swapped for 90
                    // and 270 degrees.
                    val output = if (rotationDegrees != 90 && rotationDegrees != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(output).drawBitmap(bitmap, matrix, H4.m_2.a)
                    // The source bitmap is recycled once it has been drawn into the output.
                    bitmap.recycle()
                    bitmap = output
                }
                val drawable = BitmapDrawable(context.resources, bitmap)
                // The flag is true when the image was sampled or density-scaled.
                H4.g_2(drawable, options.inSampleSize > 1 || options.inScaled)
            }
            26 -> {
                // Renders the SVG document into a bitmap of the requested size.
                val input = target as H4.v_2
                // Branch 26 reads the source through I() and parses it with z4.k_2.w; on failure
                // the source goes to qg.s_2.a and the error is rethrown.
                val source = input.a.d()
                val svg: z4.k_2 = try {
                    z4.k_2.w(source.I())
                } catch (e: Throwable) {
                    qg.s_2.a(source, e)
                    throw e
                }
                source.close()
                val root = svg.a as U_2? ?: throw IllegalArgumentException("SVG document is empty")
                val viewBox = root.o
                val viewBoxRect = if (viewBox == null) {
                    null
                } else {
                    RectF(viewBox.b, viewBox.c, viewBox.c(), viewBox.d())
                }
                val svgWidth: Float
                val svgHeight: Float
                // The intrinsic size comes from the viewBox when there is one, otherwise from
                // fields d and e of svg.u().
                if (viewBoxRect != null) {
                    svgWidth = viewBoxRect.width()
                    svgHeight = viewBoxRect.height()
                } else {
                    if ((svg.a as U_2?) == null) {
                        throw IllegalArgumentException("SVG document is empty")
                    }
                    svgWidth = svg.u().d
                    if ((svg.a as U_2?) == null) {
                        throw IllegalArgumentException("SVG document is empty")
                    }
                    svgHeight = svg.u().e
                }
                val request = input.b
                val scale = request.d
                val size = request.c
                // For size R4.h_2.c, the intrinsic size is used, and any non-positive side falls
                // back to 512; otherwise both sides are converted by
                // R9.DividerAndBackHandlerCalls.G with the scale.
                val dimensions: Pair<Float, Float> = if (size == R4.h_2.c) {
                    val height = if (svgHeight > 0.0f) svgHeight else 512.0f
                    Pair(if (svgWidth > 0.0f) svgWidth else 512.0f, height)
                } else {
                    Pair(R9.DividerAndBackHandlerCalls.G(size.a, scale), R9.DividerAndBackHandlerCalls.G(size.b, scale))
                }
                val dstWidth = dimensions.first
                val dstHeight = dimensions.second
                val bitmapWidth: Int
                val bitmapHeight: Int
                // An SVG of 20x10 with a 100x100 target gives factors 5 and 10; ordinal 0 takes
                // 10, giving 200x100, and ordinal 1 takes 5, giving 100x50.
                if (svgWidth > 0.0f && svgHeight > 0.0f) {
                    val widthPercent = dstWidth / svgWidth
                    val heightPercent = dstHeight / svgHeight
                    val multiplier = when (request.d.ordinal) {
                        0 -> max(widthPercent, heightPercent)
                        1 -> min(widthPercent, heightPercent)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    bitmapWidth = (multiplier * svgWidth).toInt()
                    bitmapHeight = (multiplier * svgHeight).toInt()
                } else {
                    // Without a positive intrinsic size, the target size converted by ug.c_2.b is
                    // used directly.
                    bitmapWidth = ug.c_2.b(dstWidth)
                    bitmapHeight = ug.c_2.b(dstHeight)
                }
                // A document without a viewBox gets one spanning its intrinsic size, so its
                // content scales with the bitmap.
                if (viewBoxRect == null && svgWidth > 0.0f && svgHeight > 0.0f) {
                    val document = svg.a as U_2? ?: throw IllegalArgumentException("SVG document is empty")
                    document.o = R5.r(0.0f, 0.0f, svgWidth, svgHeight)
                }
                val widthDocument = svg.a as U_2? ?: throw IllegalArgumentException("SVG document is empty")
                // Setting width and height to 100% makes the document fill whatever viewport it is
                // rendered into.
                widthDocument.r = K0_2.s("100%")
                val heightDocument = svg.a as U_2? ?: throw IllegalArgumentException("SVG document is empty")
                heightDocument.s = K0_2.s("100%")
                val config = request.b
                val bitmap = Bitmap.createBitmap(
                    bitmapWidth,
                    bitmapHeight,
                    if (config == null || Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE) {
                        Bitmap.Config.ARGB_8888
                    } else {
                        config
                    },
                )
                if (request.j.a["coil#css"] != null) {
                    throw ClassCastException()
                }
                val canvas = Canvas(bitmap)
                // The viewport matches the bitmap's pixel size.
                val viewPort = R5.r(0.0f, 0.0f, canvas.width.toFloat(), canvas.height.toFloat())
                val renderer = A0_2()
                renderer.a_4 = canvas
                renderer.b = svg
                val document = svg.a as U_2?
                if (document == null) {
                    Log.w("SVGAndroidRenderer", "Nothing to render. Document is empty.")
                } else {
                    val documentViewBox = document.o
                    val aspectRatio = document.n
                    // Sets up a fresh state and stacks, applies R5.T_2.a() through F0 and pushes a
                    // copy of the state before drawing starts.
                    renderer.c = y0_2()
                    renderer.d = Stack<Any?>()
                    renderer.F0(renderer.c as y0_2, R5.T_2.a())
                    val state = renderer.c as y0_2
                    state.f = null
                    state.h = false
                    (renderer.d as Stack<Any?>).push(y0_2(state))
                    renderer.f = Stack<Any?>()
                    renderer.e = Stack<Any?>()
                    val spacePreserve = document.d
                    // The document's own d value replaces the state's h only when it is set.
                    if (spacePreserve != null) {
                        (renderer.c as y0_2).h = spacePreserve
                    }
                    renderer.A0()
                    // The document viewport starts as the canvas viewport, then its sides are
                    // resolved from the document's width and height lengths against the renderer.
                    val documentViewPort = R5.r(viewPort)
                    val width = document.r
                    if (width != null) {
                        documentViewPort.d = width.b(renderer, documentViewPort.d)
                    }
                    val height = document.s
                    if (height != null) {
                        documentViewPort.e = height.b(renderer, documentViewPort.e)
                    }
                    // The document is rendered through n0 between the calls to A0 and z0.
                    renderer.n0(document, documentViewPort, documentViewBox, aspectRatio)
                    renderer.z0()
                }
                val drawable = BitmapDrawable(request.a.resources, bitmap)
                // The flag is always true because the SVG is rasterized at the computed size.
                H4.g_2(drawable, true)
            }
            27 -> target as JobTabFragment?
            28 -> (target as DispatchFunction0).invoke() as E0_2?
            else -> (target as J0.d_2).d
        }
    }
}
