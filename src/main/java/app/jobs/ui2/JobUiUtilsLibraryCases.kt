/*
 * Gathers unrelated helpers that share only the icon cache fields, which briefcaseIcon and
 * clearIcon fill on first call and return from then on. Most helpers take their inputs and return
 * a result, but a few work through side effects. loadPersistedEvents reads and then deletes the
 * events file that savePersistedEvents writes. The rich-span appenders update span text, ranges
 * and nesting in place while writing to an AnnotatedString builder. The composables follow the
 * Compose runtime's group and remembered-slot protocol, so the order of their composer calls must
 * stay the same on every composition.
 */
package app.jobs.ui2

import Cc.StartScreenRestartLambda
import E.D0_2
import androidx.compose.ui.graphics.vector.PathNode
import Gc.NextStepSlideOffset
import I.RowScopeInstanceRef
import Kb.FeedbackSheetLines
import M6.c0_2
import O0.MultiMeasureLayoutCall
import Q.Y
import R0.Q_2
import R0.q0_2
import R9.DividerAndBackHandlerCalls
import V.CircularProgressIndicatorCall
import V.RippleCall
import V.X1_2
import androidx.compose.material3.Typography
import V.Z1_2
import android.content.ClipData
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.text.Annotation
import android.text.SpannableString
import android.util.Base64
import android.util.Log
import android.view.View
import compose.ui.AndroidLocals as AndroidCompositionLocals_androidKt
import androidx.core.content.FileProvider
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import androidx.compose.material.Typography as MaterialTypography
import b0.I1_2
import b0.y1_2
import b1.SpanStyleCall
import com.facebook.FacebookSdk
import com.facebook.appevents.PersistedEvents
import com.lanletra.recruiter.base.enums.TabType
import com.lanletra.recruiter.base.network.AnswerOption
import com.lanletra.recruiter.base.network.QuestionsAnswers
import com.lanletra.recruiter.data.viewModels.MetadataVM
import f0.SnapshotMutationPolicies
import androidx.compose.runtime.MutableState
import f0.Z
import f0.o0_2
import g1.x_2
import gg.K_2
import gg.z_2
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.nio.file.Paths
import java.nio.file.attribute.FileAttribute
import kotlin.text.C_2
import app.state.StringResourceCalls
import y0.I_2
import y0.solidColorOf
import coil.size.Scale
import kotlin.coroutines.EmptyCoroutineContext
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Cases of JobUiUtils that only library internals reach (the real library does this work); kept aside, out of the build.
 */
object JobUiUtilsLibraryCases {
    /**
     * Null until clearIcon first runs; clearIcon sets it then and returns it on every later call.
     */
    var clearIconCache: androidx.compose.ui.graphics.vector.ImageVector? = null

    var spareIconCache: androidx.compose.ui.graphics.vector.ImageVector? = null

    /**
     * Null until briefcaseIcon first builds the icon; later calls return this instance.
     */
    var briefcaseIconCache: androidx.compose.ui.graphics.vector.ImageVector? = null

    var extraIconCache: androidx.compose.ui.graphics.vector.ImageVector? = null

    /**
     * Splits a slash-separated class path into a package and a class name. For example,
     * "kotlin/collections/List" gives package "kotlin.collections" and class "List". isLocal is
     * passed through unchanged.
     */
    fun parseClassId(string: String, isLocal: Boolean): fh.b_2 {
        val backtickIndex = string.indexOf('`')
        // Only slashes before the first backtick count as package separators, so a backtick-quoted
        // name may contain slashes. In "a/b`c/d`" the backtick is at 3 and the last slash before
        // it is at 1, which yields package "a" and class "bc/d".
        val lastSlashIndex = string.lastIndexOf("/", if (backtickIndex == -1) string.length else backtickIndex)
        var packageName = ""
        val className: String
        // With no slash, the whole string with backticks removed becomes the class name, and
        // packageName keeps its initial value.
        if (lastSlashIndex == -1) {
            className = string.replace("`", "")
        } else {
            val packagePart = string.substring(0, lastSlashIndex)
            packageName = packagePart.replace('/', '.')
            val classPart = string.substring(lastSlashIndex + 1)
            className = classPart.replace("`", "")
        }
        return fh.b_2(fh.c_2(packageName), fh.c_2(className), isLocal)
    }

    /**
     * Builds the icon once on a 24 by 24 viewport and caches it. The handle and the body are added
     * as two separate paths, each with a fill, a stroke and a stroke width of 2.
     */
    fun briefcaseIcon(): androidx.compose.ui.graphics.vector.ImageVector {
        val cached = briefcaseIconCache
        if (cached != null) {
            return cached
        }
        val size = 24.0f
        val builder = E0.ImageVectorBuilder("Briefcase", size, size, 24.0f, 24.0f, 0L, 0, false, 224)
        val handleFill = solidColorOf(I_2.c(0))
        val handleStroke = solidColorOf(I_2.e(4278190080L))
        // Traced from (16, 20): up to (16, 4), an arc of radius 2 to (14, 2), across to (10, 2),
        // an arc to (8, 4), then down to (8, 20). The result is an open handle shape 8 units wide.
        val handleNodes = arrayListOf(
            PathNode.MoveTo(16.0f, 20.0f),
            PathNode.VerticalTo(4.0f),
            PathNode.RelativeArcTo(2.0f, 2.0f, 0.0f, false, false, -2.0f, -2.0f),
            PathNode.RelativeHorizontalTo(-4.0f),
            PathNode.RelativeArcTo(2.0f, 2.0f, 0.0f, false, false, -2.0f, 2.0f),
            PathNode.RelativeVerticalTo(16.0f)
        )
        E0.ImageVectorBuilder.a(builder, handleNodes, handleFill, handleStroke, 2.0f, 1, 1, 4.0f)
        val bodyFill = solidColorOf(I_2.c(0))
        val bodyStroke = solidColorOf(I_2.e(4278190080L))
        val body = E0.PathBuilderCalls(0)
        body.l(4.0f, 6.0f)
        body.j(20.0f, 6.0f)
        body.c(2.0f, 2.0f, 22.0f, 8.0f, true)
        body.j(22.0f, 18.0f)
        body.c(2.0f, 2.0f, 20.0f, 20.0f, true)
        body.j(4.0f, 20.0f)
        body.c(2.0f, 2.0f, 2.0f, 18.0f, true)
        body.j(2.0f, 8.0f)
        body.c(2.0f, 2.0f, 4.0f, 6.0f, true)
        body.e()
        E0.ImageVectorBuilder.a(builder, body.b, bodyFill, bodyStroke, 2.0f, 1, 1, 4.0f)
        val icon = builder.b()
        briefcaseIconCache = icon
        return icon
    }

    /**
     * Follows the same check-cache-then-build pattern as briefcaseIcon, but with a single filled
     * path and no stroke.
     */
    fun clearIcon(): androidx.compose.ui.graphics.vector.ImageVector {
        val cached = clearIconCache
        if (cached != null) {
            return cached
        }
        val builder = E0.ImageVectorBuilder("Filled.Clear", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = solidColorOf(y0.q_2.b)
        val path = E0.PathBuilderCalls(0)
        // The twelve points are mirror images about the viewport centre (12, 12). For example,
        // (19, 6.41) pairs with (5, 17.59), and (12, 10.59) pairs with (12, 13.41).
        path.l(19.0f, 6.41f)
        path.j(17.59f, 5.0f)
        path.j(12.0f, 10.59f)
        path.j(6.41f, 5.0f)
        path.j(5.0f, 6.41f)
        path.j(10.59f, 12.0f)
        path.j(5.0f, 17.59f)
        path.j(6.41f, 19.0f)
        path.j(12.0f, 13.41f)
        path.j(17.59f, 19.0f)
        path.j(19.0f, 17.59f)
        path.j(13.41f, 12.0f)
        path.e()
        E0.ImageVectorBuilder.a(builder, path.b, fill, null, 1.0f, 0, 2, 1.0f)
        val icon = builder.b()
        clearIconCache = icon
        return icon
    }

    /**
     * Returns the instance held in af.j_2.b, creating it with af.j_2(0) when the field is still
     * null.
     */
    fun getInstance(): af.j_2 {
        val current = af.j_2.b
        if (current == null) {
            val created: af.j_2
            // The field is read again under the class lock. A caller that found null and then
            // waited on the lock therefore reuses the instance stored by the caller ahead of it
            // instead of creating a second one.
            synchronized(af.j_2::class.java) {
                var instance = af.j_2.b
                if (instance == null) {
                    instance = af.j_2(0)
                }
                af.j_2.b = instance
                created = instance
            }
            return created
        }
        return current
    }

    fun getShareableUri(context: Context, file: File): Uri {
        // The authority is the app's package name plus a fixed suffix; for example, package "a.b"
        // gives "a.b.cropper.fileprovider". getUriForFile throws when the file lies outside the
        // paths configured for that provider.
        val providerAuthority = context.packageName + ".cropper.fileprovider"
        try {
            Log.i("AIC", "Try get URI for scope storage - content://")
            return FileProvider.getUriForFile(context, providerAuthority, file)
        } catch (exception: Exception) {
            try {
                Log.e("AIC", exception.message.toString())
                Log.w(
                    "AIC",
                    "ANR Risk -- Copying the file the location cache to avoid 'external-files-path' bug for N+ devices"
                )
                // The copy keeps the source's file name, so copying two files with the same name
                // replaces the earlier copy.
                val cacheParent = File(context.cacheDir, "CROP_LIB_CACHE")
                val cacheCopy = File(cacheParent, file.name)
                var inputStream: InputStream? = null
                var outputStream: OutputStream? = null
                try {
                    try {
                        // If either stream fails to open, the inner catch takes over, and the
                        // finally closes whichever stream was opened.
                        inputStream = FileInputStream(file)
                        outputStream = FileOutputStream(cacheCopy)
                        qg.s_2.b(inputStream, outputStream)
                        Log.i("AIC", "Completed Android N+ file copy. Attempting to return the cached file")
                        // Returning from inside the try still runs the finally, so both streams
                        // are closed after the URI is built.
                        return FileProvider.getUriForFile(context, providerAuthority, cacheCopy)
                    } catch (copyException: Exception) {
                        Log.e("AIC", copyException.message.toString())
                        Log.i("AIC", "Trying to provide URI manually")
                        val manualUriString = "content://$providerAuthority/files/my_images/"
                        // The folder step depends on API level: from 26 the string is handed as a
                        // Path to E8.a_2.A, and below 26 java.io.File.mkdirs runs on the same
                        // string.
                        if (Build.VERSION.SDK_INT >= 26) {
                            E8.a_2.A(Paths.get(manualUriString), arrayOf<FileAttribute<*>>())
                        } else {
                            val imagePath = File(manualUriString)
                            if (!imagePath.exists()) {
                                imagePath.mkdirs()
                            }
                        }
                        return Uri.parse(manualUriString + file.name)
                    }
                } finally {
                    inputStream?.close()
                    outputStream?.close()
                }
            } catch (ex: Exception) {
                // Reached when anything in the copy or manual steps throws outward, including
                // closing the streams in the inner finally.
                Log.e("AIC", ex.message.toString())
                // Below API 29, when an external cache folder exists, the file's absolute path is
                // joined under it. For example, cache "/ext/cache" and file "/data/x.jpg" give
                // "/ext/cache/data/x.jpg".
                if (Build.VERSION.SDK_INT < 29) {
                    val cacheDirectory = context.externalCacheDir
                    if (cacheDirectory != null) {
                        try {
                            Log.i("AIC", "Use External storage, do not work for OS 29 and above")
                            return Uri.fromFile(File(cacheDirectory.path, file.absolutePath))
                        } catch (exc: Exception) {
                            Log.e("AIC", exc.message.toString())
                        }
                    }
                }
                // Used on API 29 and above, when there is no external cache folder, or when
                // building the external-cache URI failed.
                Log.i("AIC", "Try get URI using file://")
                return Uri.fromFile(file)
            }
        }
    }

    // Synchronized so that only one reader/writer works on the events file at a time.
    @Synchronized
    fun loadPersistedEvents(): PersistedEvents {
        // The events file sits in the app's private files folder, under the same fixed name that
        // savePersistedEvents writes to.
        val applicationContext = FacebookSdk.getApplicationContext()
        var retValue: PersistedEvents? = null
        var inputStream: ObjectInputStream? = null
        try {
            // A missing file raises FileNotFoundException here, and the method then returns an
            // empty PersistedEvents without logging.
            val fileStream = applicationContext.openFileInput("AppEventsLogger.persistedevents")
            inputStream = T5.f_2(BufferedInputStream(fileStream))
            // This cast fails for a file holding another type, or holding the null written by
            // savePersistedEvents(null). The general catch logs the failure, and an empty
            // PersistedEvents is returned.
            retValue = inputStream.readObject() as PersistedEvents
        } catch (exception: FileNotFoundException) {
            // Expected if we never persisted any events. Don't log
        } catch (exception: Exception) {
            Log.w("T5.g", "Got unexpected exception while reading events: ", exception)
        } finally {
            Xa.c_2.A(inputStream)
            try {
                // Deleting in the finally makes each load consume the file. A second call with no
                // save in between finds nothing and returns an empty object, so callers must save
                // again to keep the events.
                applicationContext.getFileStreamPath("AppEventsLogger.persistedevents").delete()
            } catch (exception: Exception) {
                Log.w("T5.g", "Got unexpected exception when removing events file: ", exception)
            }
        }
        return if (retValue != null) retValue else PersistedEvents()
    }

    /**
     * Replaces the file's contents with events, since openFileOutput in MODE_PRIVATE truncates an
     * existing file; a null argument is written as a null object.
     */
    fun savePersistedEvents(events: PersistedEvents?) {
        val applicationContext = FacebookSdk.getApplicationContext()
        var outputStream: ObjectOutputStream? = null
        try {
            outputStream = ObjectOutputStream(
                BufferedOutputStream(
                    applicationContext.openFileOutput(
                        "AppEventsLogger.persistedevents",
                        Context.MODE_PRIVATE
                    )
                )
            )
            outputStream.writeObject(events)
        } catch (exception: Throwable) {
            try {
                Log.w("T5.g", "Got unexpected exception while persisting events: ", exception)
                try {
                    applicationContext.getFileStreamPath("AppEventsLogger.persistedevents").delete()
                } catch (ex: Exception) {
                }
            } finally {
                Xa.c_2.A(outputStream)
            }
            // The early return stops the success path below from passing the stream to Xa.c_2.A a
            // second time.
            return
        }
        Xa.c_2.A(outputStream)
    }

    // Encodes each span style into a parcel so that styling survives the clipboard.
    fun toClipEntry(text: androidx.compose.ui.text.AnnotatedString): q0_2 {
        // Span styles may be null; both null and an empty list produce a plain-text clip with no
        // annotations.
        var spanStyles = text.c
        val noSpans = (spanStyles ?: K_2.a).isEmpty()
        var clipText: CharSequence = text.b
        if (!noSpans) {
            val spannableString = SpannableString(clipText)
            // One encoder is used for the whole loop, but its parcel is replaced for each span.
            val encoder = Ta.d_2()
            encoder.a_4 = Parcel.obtain()
            if (spanStyles == null) {
                spanStyles = K_2.a
            }
            val size = spanStyles.size
            for (index in 0 until size) {
                val range = spanStyles[index] as b1.e_2
                val spanStyle = range.a as androidx.compose.ui.text.SpanStyle
                (encoder.a_4 as Parcel).recycle()
                // The previous parcel has just been recycled. A fresh one per span keeps each
                // annotation's bytes limited to that span's own style.
                encoder.a_4 = Parcel.obtain()
                val color = spanStyle.a.a()
                val unspecifiedColor = y0.q_2.k
                // Each attribute is written only when set, preceded by its own number, counting
                // from 1 for color up to 12 for shadow in the order checked. An unset attribute
                // adds no bytes.
                if (!y0.q_2.d(color, unspecifiedColor)) {
                    encoder.e(1.toByte())
                    (encoder.a_4 as Parcel).writeLong(spanStyle.a.a())
                }
                val unspecifiedUnit = o1.p_2.c
                val fontSize = spanStyle.b
                if (!o1.p_2.a(fontSize, unspecifiedUnit)) {
                    encoder.e(2.toByte())
                    encoder.h(fontSize)
                }
                val fontWeight = spanStyle.c
                if (fontWeight != null) {
                    encoder.e(3.toByte())
                    (encoder.a_4 as Parcel).writeInt(fontWeight.a)
                }
                val fontStyle = spanStyle.d
                if (fontStyle != null) {
                    encoder.e(4.toByte())
                    val style = fontStyle.a
                    // Only a style value of 1 is written as 1; 0 and every other value are written
                    // as 0.
                    encoder.e((if (style == 0 || style != 1) 0 else 1).toByte())
                }
                val fontSynthesis = spanStyle.e
                if (fontSynthesis != null) {
                    encoder.e(5.toByte())
                    val synthesis = fontSynthesis.a
                    // Maps the synthesis value: 0 gives 0, 65535 gives 1, 1 gives 2, 2 gives 3,
                    // and any other value gives 0. For example, synthesis 1 skips both inner
                    // branches and keeps the starting 2.
                    var synthesisCode = 2
                    if (synthesis != 0) {
                        if (synthesis == 65535) {
                            synthesisCode = 1
                        } else if (synthesis != 1) {
                            synthesisCode = if (synthesis == 2) 3 else 0
                        }
                    } else {
                        synthesisCode = 0
                    }
                    encoder.e(synthesisCode.toByte())
                }
                val fontFeatureSettings = spanStyle.g
                if (fontFeatureSettings != null) {
                    encoder.e(6.toByte())
                    (encoder.a_4 as Parcel).writeString(fontFeatureSettings)
                }
                val letterSpacing = spanStyle.h
                if (!o1.p_2.a(letterSpacing, unspecifiedUnit)) {
                    encoder.e(7.toByte())
                    encoder.h(letterSpacing)
                }
                val baselineShift = spanStyle.i
                if (baselineShift != null) {
                    encoder.e(8.toByte())
                    encoder.g(baselineShift.a)
                }
                val geometricTransform = spanStyle.j
                if (geometricTransform != null) {
                    encoder.e(9.toByte())
                    encoder.g(geometricTransform.a)
                    encoder.g(geometricTransform.b)
                }
                val background = spanStyle.l
                if (!y0.q_2.d(background, unspecifiedColor)) {
                    encoder.e(10.toByte())
                    (encoder.a_4 as Parcel).writeLong(background)
                }
                val textDecoration = spanStyle.m
                if (textDecoration != null) {
                    encoder.e(11.toByte())
                    (encoder.a_4 as Parcel).writeInt(textDecoration.a)
                }
                val shadow = spanStyle.n
                if (shadow != null) {
                    encoder.e(12.toByte())
                    (encoder.a_4 as Parcel).writeLong(shadow.a)
                    val offset = shadow.b
                    // The offset packs two floats into one Long, high 32 bits first. For example,
                    // 0x3F80000040000000 is written as 1.0 and then 2.0.
                    encoder.g(Float.fromBits((offset shr 32).toInt()))
                    encoder.g(Float.fromBits((offset and 0xffffffffL).toInt()))
                    encoder.g(shadow.c)
                }
                // Flag 0 is Base64.DEFAULT; the marshalled bytes of this span's parcel become the
                // annotation's value.
                val encodeToString = Base64.encodeToString((encoder.a_4 as Parcel).marshall(), 0)
                // The annotation covers the range from range.b to range.c. Flag 33 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not
                // covered.
                spannableString.setSpan(Annotation("androidx.compose.text.SpanStyle", encodeToString), range.b, range.c, 33)
            }
            clipText = spannableString
        }
        // The clip is always plain-text typed; styling travels only as Annotation spans inside the
        // CharSequence.
        val clipData = ClipData.newPlainText("plain text", clipText)
        return q0_2(clipData)
    }

    /**
     * The parent is computed once and used twice: as the package, and, together with the fq name,
     * as input to A.s_2.s for the second argument.
     */
    fun toClassId(topLevelFqName: fh.c_2): fh.b_2 {
        val parent = topLevelFqName.e()
        return fh.b_2(parent, A.s_2.s(parent, "parent(...)", topLevelFqName, "shortName(...)"))
    }

    // Walks the semantics tree depth-first and reports every visible node that can scroll.
    fun traverseSemanticsNodes(node: Y0.n_2, depth: Int, onCandidate: X0.j_2) {
        // The stack starts with room for 16 nodes. The outer loop adds the current children list
        // to it, and the inner loop takes nodes from its top, ending the walk when the stack is
        // empty.
        val stack = h0.e_2(arrayOfNulls<Y0.n_2>(16))
        var children = node.g(false, false)
        while (true) {
            stack.d(stack.c, children)
            while (true) {
                var size = stack.c
                if (size == 0) {
                    return
                }
                size--
                val child = stack.l(size) as Y0.n_2
                // Nodes for which Q_2.A is true are dropped together with their whole subtree, and
                // so are nodes whose configuration holds the invisible key.
                if (!Q_2.A(child)) {
                    val invisibleKey = Y0.q_2.i
                    val config = child.d
                    val properties = config.a
                    if (properties.c(invisibleKey)) {
                        continue
                    }
                    // A node that passes the filters must have a coordinator; without one, the
                    // walk stops with the exception built by o1.i_2.h.
                    val coordinator = child.c()
                        ?: throw o1.i_2.h("Expected semantics node to have a coordinator.")
                    val bounds = j6.c_2.u(MultiMeasureLayoutCall.f(coordinator))
                    // Bounds where a is not below c, or b is not below d, have no area. Such a
                    // node is skipped without visiting its children.
                    if (bounds.a < bounds.c && bounds.b < bounds.d) {
                        // A node counts only if it has the action under Y0.j_2.e and a vertical
                        // range whose b value, when invoked, is above 0. A node whose range is 0
                        // is treated as not scrollable.
                        val scrollByOffset = config.a.g(Y0.j_2.e) as Function2<*, *, *>?
                        val verticalScrollRange = properties.g(Y0.q_2.t) as Y0.i_2?
                        if (scrollByOffset != null && verticalScrollRange != null &&
                            ((verticalScrollRange.b as Function0<*>).invoke() as Number).toFloat() > 0.0f
                        ) {
                            // Depth counts only reported ancestors. A scrollable list under the
                            // root is reported at depth + 1 and a scrollable inside it at depth +
                            // 2, while plain containers between them add nothing.
                            val nextDepth = depth + 1
                            onCandidate.invoke(X0.k_2(child, nextDepth, bounds, coordinator))
                            // This recursive call walks the reported node's children, and continue
                            // keeps them from also being pushed here.
                            traverseSemanticsNodes(child, nextDepth, onCandidate)
                            continue
                        }
                        // A visible node that does not qualify contributes its children, which the
                        // outer loop adds on top of the stack before popping resumes.
                        children = child.g(false, false)
                        break
                    }
                }
            }
        }
    }

    /**
     * Provides three composition locals, all bound to entry, around content built from
     * stateHolder. The work sits inside a restart group so this call can recompose on its own.
     */
    fun ProvideEntryOwners(entry: K3.r, stateHolder: o0.f_2, content: n0.b_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.startRestartGroup(-1579360880)
        // Masked with 0x93 (bits 1, 2, 16 and 128), the value must be 146: bits 2, 16 and 128 set
        // and bit 1 clear. Unchanged entry and stateHolder supply bits 2 and 16, and bit 128 can
        // only come from changed. Only then, and only while the composer is skipping, is the body
        // skipped.
        if ((((if (composer.changedInstance(entry)) 4 else 2) or changed or (if (composer.changedInstance(stateHolder)) 32 else 16)) and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            f0.b_2.b(
                arrayOf<o0_2>(z2.LocalViewModelStoreOwnerRead.a.a(entry), x2.e_2.a.a(entry), AndroidCompositionLocals_androidKt.e.a(entry)),
                n0.c_2.e(-52928304, C.A_2(15, stateHolder, content), composer), composer, 56
            )
        }
        // On recomposition, the restart scope calls back with the same entry, stateHolder, content
        // and changed flags.
        composer.endRestartGroup()?.updateScope(D0_2(changed, 1, entry, stateHolder, content))
    }

    /**
     * Registers a back callback with the composition's OnBackPressedDispatcher. The callback is
     * enabled by enabled and runs the latest onBack in a remembered coroutine scope.
     */
    fun BackPressHandler(enabled: Boolean, onBack: Function2<*, *, *>, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.startRestartGroup(-642000585)
        val dirty = (if (composer.changed(enabled)) 4 else 2) or changed or (if (composer.changedInstance(onBack)) 32 else 16)
        // 0x13 keeps bits 1, 2 and 16, and matching 18 needs 2 and 16 set with 1 clear. Unchanged
        // enabled and onBack supply bits 2 and 16.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val currentOnBack = f0.b_2.y(onBack, composer)
            // Five remembered slots are read in a fixed order: scope holder, callback, update
            // marker, enable effect, registration. Compose matches remembered values by position,
            // so adding or reordering reads here would hand each slot the wrong value.
            var scopeValue = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (scopeValue === empty) {
                // The scope is created once, on the first composition, and reused while the
                // composable stays in the composition.
                val scope = f0.b_2.n(EmptyCoroutineContext, composer)
                val scopeHolder = f0.x_2(scope)
                composer.updateRememberedValue(scopeHolder)
                scopeValue = scopeHolder
            }
            val coroutineScope = (scopeValue as f0.x_2).a
            var callbackValue = composer.rememberedValue()
            if (callbackValue === empty) {
                val handler = currentOnBack.getValue() as Function2<*, *, *>
                // The callback is created once with the starting enabled value. Later onBack and
                // scope changes are written into its fields rather than replacing it.
                val newCallback = d.l_2(enabled)
                callbackValue = newCallback
                newCallback.d = coroutineScope
                newCallback.e = handler
                composer.updateRememberedValue(callbackValue)
            }
            val backCallback = callbackValue as d.l_2
            // Kotlin's or on Booleans does not short-circuit, so both changed calls always run.
            // This keeps the composer's slot sequence the same whether or not the first call
            // reports a change.
            val handlerChanged = composer.changed(currentOnBack.getValue() as Function2<*, *, *>) or composer.changed(coroutineScope)
            val updateMarker = composer.rememberedValue()
            if (handlerChanged || updateMarker === empty) {
                backCallback.e = currentOnBack.getValue() as Function2<*, *, *>
                backCallback.d = coroutineScope
                composer.updateRememberedValue(Unit)
            }
            val enabledKey: Boolean = enabled
            // The test equals 4 when composer.changed(enabled) set bit 4 and changed adds neither
            // bit 2 nor bit 8. In that case a new effect is built by d.m_2 for the new value.
            val effectChanged = ((dirty and 0xe) == 4) or composer.changedInstance(backCallback)
            var enableEffect = composer.rememberedValue()
            if (effectChanged || enableEffect === empty) {
                enableEffect = d.m_2(backCallback, enabled, null)
                composer.updateRememberedValue(enableEffect)
            }
            f0.b_2.f(composer, enabledKey, enableEffect as Function2<*, *, *>)
            // Throws when the composition provides no OnBackPressedDispatcherOwner.
            val dispatcherOwner = d.i_2.a(composer)
                ?: throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
            val onBackPressedDispatcher = dispatcherOwner.getOnBackPressedDispatcher()
            val lifecycleOwner = composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as androidx.lifecycle.LifecycleOwner
            // The registration is rebuilt when the dispatcher, the lifecycle owner or the callback
            // instance changes. f0.b_2.c then receives it together with the lifecycle owner and
            // the dispatcher.
            val registrationChanged = composer.changedInstance(onBackPressedDispatcher) or composer.changedInstance(lifecycleOwner) or composer.changedInstance(backCallback)
            var registration = composer.rememberedValue()
            if (registrationChanged || registration === empty) {
                registration = E.g_2(onBackPressedDispatcher, lifecycleOwner, backCallback, 22)
                composer.updateRememberedValue(registration)
            }
            f0.b_2.c(lifecycleOwner, onBackPressedDispatcher, registration as Function1<*, *>, composer)
        }
        // The restart scope calls back with the same enabled, onBack and changed.
        composer.endRestartGroup()?.updateScope(d.n_2(enabled, onBack, changed))
    }

    /**
     * Gets an M3.a_2 view model from the composition's ViewModelStoreOwner and points it weakly at
     * stateHolder. stateHolder then composes content with the view model's b.
     */
    fun BindViewModel(stateHolder: o0.f_2, content: n0.b_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.startRestartGroup(1211832233)
        // Each argument's changed bits are worked out here only when the caller left them at zero;
        // otherwise the caller's bits are used as they are.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changedInstance(stateHolder)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
        }
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The two Z calls open groups that the two endReplaceGroup calls close. They must stay
            // paired, or the composer's group structure no longer matches between compositions.
            composer.Z(1729797275)
            val owner = z2.LocalViewModelStoreOwnerRead.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            // Owners with a default factory supply their own creation extras; any other owner gets
            // CreationExtras.Empty.
            val extras: y2.c_2 = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                owner.getDefaultViewModelCreationExtras()
            } else {
                CreationExtras.Empty
            }
            composer.Z(1673618944)
            val viewModel = ic.ViewModelCall.m(owner, M3.a_2::class, null, extras)
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            val entryViewModel = viewModel as M3.a_2
            // Reassigned on every composition, so the view model refers to the current stateHolder
            // without keeping it alive.
            entryViewModel.c = WeakReference(stateHolder)
            // The flags move dirty bits into stateHolder.a's argument positions. For example, with
            // dirty 20 (4 + 16), (20 shl 6) and 0x380 is 256, and 20 and 0x70 is 16, giving 272.
            stateHolder.a(entryViewModel.b, content, composer, ((dirty shl 6) and 0x380) or (dirty and 0x70))
        }
        composer.endRestartGroup()?.updateScope(E0.Q_2(stateHolder, content, changed, 2))
    }

    /**
     * Appends richSpan and its descendants depth-first under the span's style, and returns the
     * index just past the subtree. For example, span "ab" at 0 with one child "cd" places the
     * child at 2 and returns 4.
     */
    fun appendRichSpanTree(
        builder: androidx.compose.ui.text.AnnotatedString.Builder,
        state: tf.p_2,
        richSpan: tf.c_2,
        startIndex: Int,
        onStyledRichSpan: tf.o_2
    ): Int {
        // The pushed style is the span's own g combined with the style that h produces from
        // state.x. The returned index is what the finally pops.
        val styleIndex = builder.pushStyle(richSpan.g.d(richSpan.h.a().invoke(state.x) as androidx.compose.ui.text.SpanStyle))
        val nextIndex = try {
            // The span's range f is rewritten from startIndex and startIndex plus the text length,
            // so ranges follow the positions the builder actually uses.
            richSpan.f = o6.b_2.j(startIndex, richSpan.e.length + startIndex)
            builder.append(richSpan.e)
            richSpan.h.b(builder, state)
            // Spans whose h is tf.f_2 are appended but not reported to onStyledRichSpan.
            if (richSpan.h !is tf.f_2) {
                onStyledRichSpan.invoke(richSpan)
            }
            var index = startIndex + richSpan.e.length
            val children = richSpan.b
            val size = children.size
            for (childIndex in 0 until size) {
                index = appendRichSpanTree(builder, state, children[childIndex] as tf.c_2, index, onStyledRichSpan)
            }
            index
        } finally {
            // Popping in the finally keeps the builder's style stack balanced even when a callback
            // or a child throws.
            builder.pop(styleIndex)
        }
        return nextIndex
    }

    // Appends the spans with the current selection highlighted, merging neighbours that share a style.
    fun appendRichSpanList(
        builder: androidx.compose.ui.text.AnnotatedString.Builder,
        state: tf.p_2,
        parent: tf.c_2?,
        richSpanList: MutableList<Any?>,
        startIndex: Int,
        text: String,
        selection: Long,
        onStyledRichSpan: tf.o_2
    ): Int {
        // index is the running position in both text and the builder; each span consumes its own
        // length, then its children's.
        var index = startIndex
        val mergedIndexes = ArrayList<Int>()
        val size = richSpanList.size
        // previous starts as parent, so the first span faces the same merge test against parent.
        var previous: tf.c_2? = parent
        var position = 0
        while (position < size) {
            val richSpan = richSpanList[position] as tf.c_2
            val styleIndex = builder.pushStyle(richSpan.g.d(richSpan.h.a().invoke(state.x) as androidx.compose.ui.text.SpanStyle))
            try {
                // The span's text is refreshed from text at its position. text must reach at least
                // index plus the span's length, or substring throws.
                val spanText = text.substring(index, richSpan.e.length + index)
                richSpan.r(spanText)
                richSpan.f = o6.b_2.j(index, richSpan.e.length + index)
                // Only a non-collapsed selection that overlaps the span is split. For example,
                // span "hello" at 10 with selection f 12 and e 14 gives "he", then highlighted
                // "ll", then "o".
                val collapsed = b1.M_2.c(selection)
                if (!collapsed && b1.M_2.f(selection) < richSpan.e.length + index && b1.M_2.e(selection) > index) {
                    val beforeSelection = if (b1.M_2.f(selection) > index) {
                        richSpan.e.substring(0, b1.M_2.f(selection) - index)
                    } else {
                        ""
                    }
                    val selectedText = richSpan.e.substring(
                        Math.max(0, b1.M_2.f(selection) - index),
                        Math.min(b1.M_2.e(selection) - index, richSpan.e.length)
                    )
                    var afterSelection = ""
                    if (b1.M_2.e(selection) - index < richSpan.e.length) {
                        afterSelection = richSpan.e.substring(b1.M_2.e(selection) - index)
                    }
                    builder.append(beforeSelection)
                    // The highlight style from SpanStyleCall is pushed and popped around the
                    // selected part alone, nested inside the span's own style.
                    val highlightIndex = builder.pushStyle(
                        SpanStyleCall(
                            0L, 0L, null, null, null, null, null, 0L, null, null, null,
                            y0.q_2.j, null, null, 63487
                        )
                    )
                    try {
                        builder.append(selectedText)
                    } finally {
                        builder.pop(highlightIndex)
                    }
                    builder.append(afterSelection)
                } else {
                    builder.append(spanText)
                }
                richSpan.h.b(builder, state)
                if (richSpan.h !is tf.f_2) {
                    onStyledRichSpan.invoke(richSpan)
                }
                val childStart = index + richSpan.e.length
                val children = richSpan.b
                // The children are laid out starting after the span's own text, and index becomes
                // the end of the whole subtree.
                index = appendRichSpanList(builder, state, richSpan, children, childStart, text, selection, onStyledRichSpan)
            } finally {
                builder.pop(styleIndex)
            }
            // Two neighbours merge only when both have no children and equal g and h. For example,
            // "ab" at 0 to 2 and "cd" at 2 to 4 become "abcd" at 0 to 4, and the second span's
            // position is queued for removal.
            if (previous != null && previous.g == richSpan.g && previous.h == richSpan.h && previous.b.isEmpty() &&
                richSpan.b.isEmpty()
            ) {
                // The merge changes only the span list; the builder has already received both
                // texts with their styles.
                previous.r(previous.e + richSpan.e)
                previous.f = o6.b_2.j(b1.M_2.f(previous.f), b1.M_2.e(richSpan.f))
                mergedIndexes.add(position)
            } else {
                previous = richSpan
            }
            position++
        }
        // Removal waits until the loop ends so positions stay valid while iterating. Each removal
        // shifts later entries down, so the order gg.CollectionSteps.c0 yields matters.
        val iterator = gg.CollectionSteps.c0(mergedIndexes).iterator()
        while (iterator.hasNext()) {
            richSpanList.removeAt((iterator.next() as Number).toInt())
        }
        // After merging, a parent with no text of its own and one remaining child absorbs that
        // child when either one's h is tf.f_2.
        if (parent != null && parent.e.length == 0 && richSpanList.size == 1 &&
            (parent.h is tf.f_2 || (gg.CollectionSteps.J(richSpanList) as tf.c_2).h is tf.f_2)
        ) {
            val onlyChild = gg.CollectionSteps.J(richSpanList) as tf.c_2
            val childStyle = onlyChild.h
            // The child's h wins unless it is tf.f_2, in which case the parent keeps its own.
            val mergedStyle = if (childStyle is tf.f_2) parent.h else childStyle
            val mergedSpanStyle = parent.g.d(onlyChild.g)
            parent.g = mergedSpanStyle
            parent.p(mergedStyle)
            parent.r(onlyChild.e)
            parent.f = onlyChild.f
            val parentChildren = parent.b
            // The parent's children are replaced by the child's children, so the absorbed child
            // drops out of the tree.
            parentChildren.clear()
            parentChildren.addAll(onlyChild.b)
        }
        // Returns the position just past the last span's subtree.
        return index
    }

    /**
     * Composites the content color at contentAlpha over the background, then the overlay over that
     * result. It returns the larger luminance plus 0.05 divided by the smaller, so the ratio is at
     * least 1; for example, luminances 1.0 and 0.0 give 1.05 / 0.05 = 21.
     */
    fun contrastRatio(contentColor: Long, contentAlpha: Float, overlayColor: Long, backgroundColor: Long): Float {
        val composite = I_2.m(y0.q_2.c(contentColor, contentAlpha), backgroundColor)
        val overlayLuminance = I_2.u(I_2.m(overlayColor, composite)) + 0.05f
        val compositeLuminance = I_2.u(composite) + 0.05f
        return Math.max(overlayLuminance, compositeLuminance) / Math.min(overlayLuminance, compositeLuminance)
    }

    @Throws(c0_2::class)
    fun checkArgument(errorMessage: String, condition: Boolean) {
        // Returns quietly when condition holds. Otherwise it throws the c0_2 that c0_2.a builds
        // from errorMessage with a null second argument.
        if (!condition) {
            throw c0_2.a(errorMessage, null)
        }
    }

    /**
     * Below API 24 nothing is checked. From 24, it counts matching work items in continuation and
     * throws IllegalArgumentException when they, plus those already stored, exceed
     * configuration.j.
     */
    fun checkContentUriTriggerLimit(database: WorkDatabase, configuration: q4.c_2, continuation: r4.n_2) {
        var enqueuedCount = 0
        if (Build.VERSION.SDK_INT >= 24) {
            val pending = z_2.l(continuation)
            var newCount = 0
            // Items are taken from pending via gg.E_2.y until it is empty. Each item's work list
            // adds the number of entries whose b.j.a() is true.
            while (!pending.isEmpty()) {
                val work = (gg.E_2.y(pending) as r4.n_2).c
                val triggerCount = if (work.isEmpty()) {
                    0
                } else {
                    work.count { (it as q4.A_2).b.j.a() }
                }
                newCount += triggerCount
            }
            // When there is no new matching work, the database is not queried at all.
            if (newCount != 0) {
                val workSpecDao = database.w()
                // Counts stored work specs that have content URI triggers and a state outside 2, 3
                // and 5. The query has no bound arguments.
                val query = androidx.room.RoomSQLiteQuery.acquire("Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)", 0)
                val workDb = workSpecDao.b as WorkDatabase_Impl
                workDb.b()
                val cursor = o6.b_2.M(workDb, query)
                // The cursor is closed and the query released in the finally, even when reading
                // the count throws.
                try {
                    if (cursor.moveToFirst()) {
                        enqueuedCount = cursor.getInt(0)
                    }
                } finally {
                    cursor.close()
                    query.g()
                }
                val limit = configuration.j
                // Reaching the limit itself is allowed. For example, with limit 8 and 6 already
                // enqueued, 2 new items (8) pass and 3 (9) are rejected.
                if (enqueuedCount + newCount > limit) {
                    throw IllegalArgumentException(
                        Y0.s_2.n(
                            newCount,
                            ".\nTo address this issue you can: \n1. enqueue less workers or batch some of workers with content uri triggers together;\n2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\nPlease beware that workers with content uri triggers immediately occupy slots in JobScheduler so no updates to content uris are missed.",
                            o1.i_2.m(
                                limit, enqueuedCount,
                                "Too many workers with contentUriTriggers are enqueued:\ncontentUriTrigger workers limit: ",
                                ";\nalready enqueued count: ", ";\ncurrent enqueue operation count: "
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Builds a new context that shares components with context and whose qualifiers are computed
     * lazily for containingDeclaration.
     */
    fun withContainingDeclaration(
        context: C3.i_2,
        containingDeclaration: Hg.h_2,
        typeParameterOwner: Ng.n_2?,
        defaults: Int
    ): C3.i_2 {
        var owner = typeParameterOwner
        // Bit value 2 in defaults discards typeParameterOwner, as if it had not been passed.
        if ((defaults and 2) != 0) {
            owner = null
        }
        // LazyThreadSafetyMode.NONE computes the qualifiers on first read without locking, so the
        // returned context is meant to be read from one thread.
        val lazyQualifiers = lazy(LazyThreadSafetyMode.NONE, Cc.j0_2(16, context, containingDeclaration))
        val components = context.b as Tg.a_2
        // With an owner, a new resolver is made from context, containingDeclaration and owner;
        // without one, the context's existing resolver is reused.
        val typeParameterResolver: Tg.e_2 = if (owner != null) {
            G3.E_2(context, containingDeclaration, owner, 0)
        } else {
            context.c as Tg.e_2
        }
        return C3.i_2(components, typeParameterResolver, lazyQualifiers)
    }

    /**
     * Returns the drawable's own bitmap when it already fits the request. Otherwise it draws the
     * drawable into a new bitmap scaled for size and scale.
     */
    fun drawableToBitmap(
        drawable: Drawable,
        config: Bitmap.Config?,
        size: R4.h_2,
        scale: Scale,
        allowInexactSize: Boolean
    ): Bitmap {
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            // The wanted config is config, unless config is null or u1.a_2.G(config) is true, in
            // which case it is ARGB_8888. Only a bitmap already in that config is returned as is.
            if (bitmap.config == (if (config != null && !u1.a_2.G(config)) config else Bitmap.Config.ARGB_8888)) {
                if (allowInexactSize) {
                    return bitmap
                }
                val width = bitmap.width
                val height = bitmap.height
                val originalSize = R4.h_2.c
                // Without allowInexactSize, the bitmap is reused only when Xa.c_2.C gives a
                // multiplier of exactly 1.0. Passing R4.h_2.c as size makes the bitmap's own
                // dimensions the target.
                if (Xa.c_2.C(
                        width, height,
                        if (size == originalSize) bitmap.width else V4.e_2.e(size.a, scale),
                        if (size == originalSize) bitmap.height else V4.e_2.e(size.b, scale), scale
                    ) == 1.0
                ) {
                    return bitmap
                }
            }
        }
        val mutated = drawable.mutate()
        var width = (mutated as? BitmapDrawable)?.bitmap?.width ?: mutated.intrinsicWidth
        // A zero or negative size, such as the -1 reported by a drawable with no intrinsic width,
        // becomes 512.
        if (width <= 0) {
            width = 512
        }
        var height = (mutated as? BitmapDrawable)?.bitmap?.height ?: mutated.intrinsicHeight
        if (height <= 0) {
            height = 512
        }
        val originalSize = R4.h_2.c
        val multiplier = Xa.c_2.C(
            width, height,
            if (size == originalSize) width else V4.e_2.e(size.a, scale),
            if (size == originalSize) height else V4.e_2.e(size.b, scale), scale
        )
        // Both dimensions are scaled by the same multiplier and passed through ug.c_2.a. For
        // example, 100 by 50 with multiplier 2.0 gives 200.0 by 100.0 before that call.
        val bitmapWidth = ug.c_2.a(width * multiplier)
        val bitmapHeight = ug.c_2.a(multiplier * height)
        val bitmap = Bitmap.createBitmap(
            bitmapWidth, bitmapHeight,
            if (config == null || u1.a_2.G(config)) Bitmap.Config.ARGB_8888 else config
        )
        // The drawable's bounds are saved before drawing and restored after it, so callers see
        // them unchanged.
        val bounds = mutated.bounds
        val left = bounds.left
        val top = bounds.top
        val right = bounds.right
        val bottom = bounds.bottom
        mutated.setBounds(0, 0, bitmapWidth, bitmapHeight)
        mutated.draw(Canvas(bitmap))
        mutated.setBounds(left, top, right, bottom)
        return bitmap
    }

    /**
     * An empty annotation set returns the same context object. Otherwise the new context shares
     * components and resolver, and only its lazily computed qualifiers differ.
     */
    fun withAdditionalAnnotations(context: C3.i_2, additionalAnnotations: Ig.h_2): C3.i_2 {
        if (additionalAnnotations.isEmpty()) {
            return context
        }
        val components = context.b as Tg.a_2
        val lazyQualifiers = lazy(LazyThreadSafetyMode.NONE, Cc.j0_2(17, context, additionalAnnotations))
        val typeParameterResolver = context.c as Tg.e_2
        return C3.i_2(components, typeParameterResolver, lazyQualifiers)
    }

    /**
     * Scans values() in declaration order and returns the first entry whose a equals code. With
     * duplicate codes the earlier entry wins, and a code with no match gives Unknown.
     */
    fun fromCode(code: Int): h6.i_2 {
        // values() returns a new array on every call, so each lookup allocates.
        val values = h6.i_2.values()
        val length = values.size
        var index = 0
        while (index < length) {
            val value = values[index]
            index++
            if (value.a == code) {
                return value
            }
        }
        return h6.i_2.Unknown
    }
}
