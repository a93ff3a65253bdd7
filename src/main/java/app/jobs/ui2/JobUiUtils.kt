package app.jobs.ui2

import Cc.f0_2
import E.D0_2
import E0.A_2
import E0.B_2
import E0.u_2
import Gc.H_2
import I.u0_2
import Kb.E_2
import M6.c0_2
import androidx.compose.ui.layout.MeasurePolicy as M_2
import O0.g0_2
import Q.Y
import R0.Q_2
import R0.q0_2
import R9.v0_2
import V.K0_2
import V.N0_2
import V.X1_2
import androidx.compose.material3.Typography as Y1_2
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
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.core.content.FileProvider
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import androidx.compose.material.Typography as H1_2
import b0.I1_2
import b0.y1_2
import b1.D_2
import com.facebook.FacebookSdk
import com.facebook.appevents.PersistedEvents
import com.lanletra.recruiter.base.enums.TabType
import com.lanletra.recruiter.base.network.AnswerOption
import com.lanletra.recruiter.base.network.QuestionsAnswers
import com.lanletra.recruiter.data.viewModels.MetadataVM
import f0.S_2
import androidx.compose.runtime.MutableState as X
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
import app.state.t_2
import y0.I_2
import y0.O_2

object JobUiUtils {
    var clearIconCache: androidx.compose.ui.graphics.vector.ImageVector? = null
    var spareIconCache: androidx.compose.ui.graphics.vector.ImageVector? = null
    var briefcaseIconCache: androidx.compose.ui.graphics.vector.ImageVector? = null
    var extraIconCache: androidx.compose.ui.graphics.vector.ImageVector? = null

    /**
     * Splits a slash-separated name into package and class. Slashes count only before the first
     * backtick, so a backticked class name may itself hold slashes. Examples: "a/b/C" gives
     * package "a.b" and class "C". "a/b/`c/d`" gives package "a.b" and class "c/d". "C" gives
     * class "C" and leaves packageName at its initial value. All backticks are dropped from the
     * class part.
     */
    fun parseClassId(string: String, isLocal: Boolean): fh.b_2 {
        val backtickIndex = string.indexOf('`')
        // With no backtick, the search for the last slash starts from the end of the string.
        val lastSlashIndex = string.lastIndexOf("/", if (backtickIndex == -1) string.length else backtickIndex)
        var packageName = ""
        val className: String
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
     * Built on the first call and kept in briefcaseIconCache; later calls return that same object.
     * Setting the field back to null makes the next call rebuild it.
     */
    fun briefcaseIcon(): androidx.compose.ui.graphics.vector.ImageVector {
        val cached = briefcaseIconCache
        if (cached != null) {
            return cached
        }
        val size = 24.0f
        val builder = E0.e_2("Briefcase", size, size, 24.0f, 24.0f, 0L, 0, false, 224)
        val handleFill = O_2(I_2.c(0))
        val handleStroke = O_2(I_2.e(4278190080L))
        val handleNodes = arrayListOf(
            E0.o_2(16.0f, 20.0f),
            B_2(4.0f),
            E0.s_2(2.0f, 2.0f, 0.0f, false, false, -2.0f, -2.0f),
            u_2(-4.0f),
            E0.s_2(2.0f, 2.0f, 0.0f, false, false, -2.0f, 2.0f),
            A_2(16.0f)
        )
        E0.e_2.a(builder, handleNodes, handleFill, handleStroke, 2.0f, 1, 1, 4.0f)
        val bodyFill = O_2(I_2.c(0))
        val bodyStroke = O_2(I_2.e(4278190080L))
        // The outline points stay within x 2 to 22 and y 6 to 20. Each corner joins two points 2
        // units apart on both axes, matching the 2.0 radii passed with them.
        val body = E0.g_2(0)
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
        E0.e_2.a(builder, body.b, bodyFill, bodyStroke, 2.0f, 1, 1, 4.0f)
        val icon = builder.b()
        briefcaseIconCache = icon
        return icon
    }

    /**
     * Cached the same way as briefcaseIcon, in clearIconCache.
     */
    fun clearIcon(): androidx.compose.ui.graphics.vector.ImageVector {
        val cached = clearIconCache
        if (cached != null) {
            return cached
        }
        val builder = E0.e_2("Filled.Clear", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = O_2(y0.q_2.b)
        val path = E0.g_2(0)
        // Every point has a partner at 24 minus each coordinate, so the shape is symmetric about
        // 12,12. The values 17.59 and 6.41 lie 1.41 in from 19 and 5.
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
        E0.e_2.a(builder, path.b, fill, null, 1.0f, 0, 2, 1.0f)
        val icon = builder.b()
        clearIconCache = icon
        return icon
    }

    /**
     * Lazily creates the shared af.j_2 instance held in b. The fast path reads b without taking
     * the lock.
     */
    fun getInstance(): af.j_2 {
        val current = af.j_2.b
        if (current == null) {
            val created: af.j_2
            synchronized(af.j_2::class.java) {
                // b is read again under the class lock, so a thread that waited here picks up the
                // instance another thread just stored instead of making a second one.
                var instance = af.j_2.b
                if (instance == null) {
                    instance = af.j_2(0)
                }
                // Written under the same lock as the second read, so every caller on the slow path
                // ends up with one instance.
                af.j_2.b = instance
                created = instance
            }
            return created
        }
        return current
    }

    /**
     * Tries four ways in turn and returns the first that does not throw: the file through the
     * provider, a cache copy through the provider, a hand-built content string, then a file URI.
     * The authority is the package name plus ".cropper.fileprovider" and must match a provider
     * declared for this package, or the first step throws.
     */
    fun getShareableUri(context: Context, file: File): Uri {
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
                // The copy keeps the file's name, so copying two files with the same name leaves
                // only the later one. If the CROP_LIB_CACHE directory is missing, opening the
                // output throws and the hand-built URI is tried instead.
                val cacheParent = File(context.cacheDir, "CROP_LIB_CACHE")
                val cacheCopy = File(cacheParent, file.name)
                var inputStream: InputStream? = null
                var outputStream: OutputStream? = null
                try {
                    try {
                        inputStream = FileInputStream(file)
                        outputStream = FileOutputStream(cacheCopy)
                        // The copy runs on the calling thread, which is why it is logged as an ANR
                        // risk for large files.
                        qg.s_2.b(inputStream, outputStream)
                        Log.i("AIC", "Completed Android N+ file copy. Attempting to return the cached file")
                        return FileProvider.getUriForFile(context, providerAuthority, cacheCopy)
                    } catch (copyException: Exception) {
                        Log.e("AIC", copyException.message.toString())
                        Log.i("AIC", "Trying to provide URI manually")
                        val manualUriString = "content://$providerAuthority/files/my_images/"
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
                    // Both streams are closed whichever way the block ends. A null stream means
                    // its opening was never reached.
                    inputStream?.close()
                    outputStream?.close()
                }
            } catch (ex: Exception) {
                Log.e("AIC", ex.message.toString())
                // Reached only if the hand-built step itself throws. Below API 29 the file is
                // looked up under externalCacheDir.
                if (Build.VERSION.SDK_INT < 29) {
                    val cacheDirectory = context.externalCacheDir
                    if (cacheDirectory != null) {
                        try {
                            Log.i("AIC", "Use External storage, do not work for OS 29 and above")
                            // File(parent, child) with an absolute child joins the two paths. For
                            // example, /ext/cache and /data/x/a.jpg give /ext/cache/data/x/a.jpg.
                            return Uri.fromFile(File(cacheDirectory.path, file.absolutePath))
                        } catch (exc: Exception) {
                            Log.e("AIC", exc.message.toString())
                        }
                    }
                }
                Log.i("AIC", "Try get URI using file://")
                // Last resort, also used from API 29 on or when externalCacheDir is null.
                return Uri.fromFile(file)
            }
        }
    }

    /**
     * Both checks must pass. The pattern is case-sensitive, so an upper-case spelling of a listed
     * domain does not match. Nothing follows the domain names in the pattern, so a longer domain
     * that starts with one of them matches as well. \b needs a letter, digit or underscore right
     * before the @, so a local part ending in '.' or '-' does not match.
     */
    fun isPersonalEmail(userEmail: String): Boolean {
        return ld.l_2.E(userEmail) &&
            Regex("\\b(?:@gmail|@yahoo|@hotmail|@aol|@msn|@live|@rediffmail|@outlook|@rocketmail)").a(userEmail)
    }

    // Synchronized so that only one reader/writer works on the events file at a time.
    @Synchronized
    fun loadPersistedEvents(): PersistedEvents {
        val applicationContext = FacebookSdk.getApplicationContext()
        var retValue: PersistedEvents? = null
        var inputStream: ObjectInputStream? = null
        try {
            // A missing file means nothing was saved before. It goes to the silent
            // FileNotFoundException branch and yields an empty result.
            val fileStream = applicationContext.openFileInput("AppEventsLogger.persistedevents")
            inputStream = T5.f_2(BufferedInputStream(fileStream))
            // A file holding null fails this non-null cast and is handled by the generic branch:
            // logged, deleted, and an empty result returned.
            retValue = inputStream.readObject() as PersistedEvents
        } catch (exception: FileNotFoundException) {
            // Expected if we never persisted any events. Don't log
        } catch (exception: Exception) {
            Log.w("T5.g", "Got unexpected exception while reading events: ", exception)
        } finally {
            Xa.c_2.A(inputStream)
            try {
                // The file is deleted on every path, whether read or not, so loading consumes the
                // saved events. Anything still unsent has to be saved again by the caller.
                applicationContext.getFileStreamPath("AppEventsLogger.persistedevents").delete()
            } catch (exception: Exception) {
                Log.w("T5.g", "Got unexpected exception when removing events file: ", exception)
            }
        }
        // Never returns null: a missing, unreadable or null file yields a new empty
        // PersistedEvents.
        return if (retValue != null) retValue else PersistedEvents()
    }

    /**
     * Replaces the whole events file with events. A null argument is written as a null object,
     * which a later load turns into an empty result.
     */
    fun savePersistedEvents(events: PersistedEvents?) {
        val applicationContext = FacebookSdk.getApplicationContext()
        var outputStream: ObjectOutputStream? = null
        try {
            // MODE_PRIVATE replaces any previous file instead of appending to it.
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
                    // On any failure, including throwables that are not Exceptions, the partly
                    // written file is removed so the next load does not read half an object.
                    applicationContext.getFileStreamPath("AppEventsLogger.persistedevents").delete()
                } catch (ex: Exception) {
                }
            } finally {
                Xa.c_2.A(outputStream)
            }
            return
        }
        Xa.c_2.A(outputStream)
    }

    // Encodes each span style into a parcel so that styling survives the clipboard.
    fun toClipEntry(text: androidx.compose.ui.text.AnnotatedString): q0_2 {
        var spanStyles = text.c
        // A null span list is treated as empty. With no spans the plain text goes out without any
        // annotation.
        val noSpans = (spanStyles ?: K_2.a).isEmpty()
        var clipText: CharSequence = text.b
        if (!noSpans) {
            val spannableString = SpannableString(clipText)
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
                // A fresh Parcel is taken for every span, with the previous one recycled first, so
                // each annotation holds only that span's fields.
                encoder.a_4 = Parcel.obtain()
                val color = spanStyle.a.a()
                val unspecifiedColor = y0.q_2.k
                if (!y0.q_2.d(color, unspecifiedColor)) {
                    // Each present field is written as a tag byte from 1 to 12 followed by its
                    // value. Unspecified colors and sizes and null fields write nothing at all, so
                    // whatever reads this must branch on the tags. The tag numbers must stay in
                    // step with that reader.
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
                    // Only style 1 is written as 1; 0 and any other value are written as 0.
                    encoder.e((if (style == 0 || style != 1) 0 else 1).toByte())
                }
                val fontSynthesis = spanStyle.e
                if (fontSynthesis != null) {
                    encoder.e(5.toByte())
                    val synthesis = fontSynthesis.a
                    var synthesisCode = 2
                    // Mapping written: 0 gives 0, 65535 gives 1, 1 gives 2, 2 gives 3, and
                    // anything else gives 0.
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
                    // The offset Long packs two floats. The high 32 bits and then the low 32 bits
                    // are each read as Float bits and written in that order. Example:
                    // 0x3F80000040000000 is written as 1.0 then 2.0.
                    encoder.g(Float.fromBits((offset shr 32).toInt()))
                    encoder.g(Float.fromBits((offset and 0xffffffffL).toInt()))
                    encoder.g(shadow.c)
                }
                // Flag 0 is Base64.DEFAULT, which breaks the encoded output into lines.
                val encodeToString = Base64.encodeToString((encoder.a_4 as Parcel).marshall(), 0)
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the
                // range is not covered by the annotation. range.b and range.c are passed as start
                // and end.
                spannableString.setSpan(Annotation("androidx.compose.text.SpanStyle", encodeToString), range.b, range.c, 33)
            }
            clipText = spannableString
        }
        // The label is fixed. The clip text keeps its annotations when there were spans.
        val clipData = ClipData.newPlainText("plain text", clipText)
        return q0_2(clipData)
    }

    fun toClassId(topLevelFqName: fh.c_2): fh.b_2 {
        val parent = topLevelFqName.e()
        return fh.b_2(parent, A.s_2.s(parent, "parent(...)", topLevelFqName, "shortName(...)"))
    }

    // Walks the semantics tree depth-first and reports every visible node that can scroll.
    fun traverseSemanticsNodes(node: Y0.n_2, depth: Int, onCandidate: X0.j_2) {
        // This is an explicit stack with room for 16 entries to start. Children of plain nodes are
        // pushed here instead of recursing, so only scrollable nodes add a call frame.
        val stack = h0.e_2(arrayOfNulls<Y0.n_2>(16))
        var children = node.g(false, false)
        while (true) {
            // The children of the node last examined are pushed as one batch before anything is
            // taken off again.
            stack.d(stack.c, children)
            while (true) {
                var size = stack.c
                if (size == 0) {
                    return
                }
                // Entries are taken from index size - 1, so within one batch the last child is
                // visited first.
                size--
                val child = stack.l(size) as Y0.n_2
                // A node that fails this check, or that carries the invisible key, is dropped
                // together with its whole subtree, since its children are never pushed.
                if (!Q_2.A(child)) {
                    val invisibleKey = Y0.q_2.i
                    val config = child.d
                    val properties = config.a
                    if (properties.c(invisibleKey)) {
                        continue
                    }
                    // Every node that gets this far must have a coordinator; a missing one throws
                    // instead of being skipped.
                    val coordinator = child.c()
                        ?: throw o1.i_2.h("Expected semantics node to have a coordinator.")
                    val bounds = j6.c_2.u(g0_2.f(coordinator))
                    // Both the a/c pair and the b/d pair must be strictly increasing. An equal
                    // pair, such as zero height, drops the node and its subtree.
                    if (bounds.a < bounds.c && bounds.b < bounds.d) {
                        // A node is a candidate only with the scroll action, a vertical range, and
                        // a range value above 0. A value of exactly 0 is treated like a plain
                        // node, and its children are searched.
                        val scrollByOffset = config.a.g(Y0.j_2.e) as Function2<*, *, *>?
                        val verticalScrollRange = properties.g(Y0.q_2.t) as Y0.i_2?
                        if (scrollByOffset != null && verticalScrollRange != null &&
                            ((verticalScrollRange.b as Function0<*>).invoke() as Number).toFloat() > 0.0f
                        ) {
                            // depth counts scrollable ancestors only: a scrollable node inside
                            // another is reported at depth + 2 relative to this call. The
                            // recursive call walks its subtree, so its children are not pushed
                            // here.
                            val nextDepth = depth + 1
                            onCandidate.invoke(X0.k_2(child, nextDepth, bounds, coordinator))
                            traverseSemanticsNodes(child, nextDepth, onCandidate)
                            continue
                        }
                        children = child.g(false, false)
                        break
                    }
                }
            }
        }
    }

    fun FeedbackOptionsSection(
        metadataVM: MetadataVM,
        onFilterClick: () -> Unit,
        onDone: Function2<*, *, *>,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-1352765749)
        // Mask 0x93 holds bit 0 and bits 1, 4 and 7, and 146 = 2 + 16 + 128. The first branch runs
        // only when the checks for metadataVM, onFilterClick and onDone all chose their lower
        // value, and changed has bit 0 clear. Example: if onDone's check reports true, 256 is
        // added instead of 128, so bit 7 stays clear unless changed already had it, and the else
        // branch runs.
        if (((changed or (if (composer.changedInstance(metadataVM)) 4 else 2) or (if (composer.changedInstance(onFilterClick)) 32 else 16) or
                (if (composer.changedInstance(onDone)) 256 else 128)) and 0x93) == 146 && composer.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            val empty = androidx.compose.runtime.Composer.Empty
            val feedbackOptions = f0.b_2.m(metadataVM.feedbackOptionsList, composer, 0)
            composer.startReplaceGroup(1317344615)
            // selectedOptions is created once and kept across passes; the animated blocks below
            // all key off its size.
            var selectedValue = composer.rememberedValue()
            if (selectedValue === empty) {
                selectedValue = p0.q_2<Any?>()
                composer.updateRememberedValue(selectedValue)
            }
            val selectedOptions = selectedValue as p0.q_2<*>
            var feedbackTextValue = Z.j(composer, false, 1317346605)
            if (feedbackTextValue === empty) {
                feedbackTextValue = f0.b_2.v(x_2(null, 0L, 7))
                composer.updateRememberedValue(feedbackTextValue)
            }
            val feedbackText = feedbackTextValue as X<Any?>
            composer.endReplaceGroup()
            val modifier = r0.p_2.a
            val cornerRadius = 24f
            val topCorners = P.h_2.c(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)
            val sectionModifier = androidx.compose.foundation.a_2.b(modifier, y0.q_2.e, topCorners)
            val columnPolicy = I.v_2.a(I.j_2.c, r0.c_2.I, composer, 0)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = r0.a_2.c(composer, sectionModifier)
            val constructor = Q0.k_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = Q0.k_2.g
            f0.b_2.z(composer, columnPolicy, setMeasurePolicy)
            val setLocals = Q0.k_2.f
            f0.b_2.z(composer, columnLocals, setLocals)
            val setHash = Q0.k_2.j
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                w6.b_2.i(columnHash, composer, columnHash, setHash)
            }
            val setModifier = Q0.k_2.d
            f0.b_2.z(composer, columnModifier, setModifier)
            val filterBoxModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
            val filterBoxPolicy = I.p_2.d(r0.c_2.a, false)
            val filterBoxHash = composer.compoundKeyHash
            val filterBoxLocals = composer.currentCompositionLocalMap
            val filterBoxMaterialized = r0.a_2.c(composer, filterBoxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, filterBoxPolicy, setMeasurePolicy)
            f0.b_2.z(composer, filterBoxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != filterBoxHash) {
                w6.b_2.i(filterBoxHash, composer, filterBoxHash, setHash)
            }
            f0.b_2.z(composer, filterBoxMaterialized, setModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val iconPadding = 10f
            val iconModifier = androidx.compose.foundation.layout.d_2.k(
                boxScope.a(
                    androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 12f, iconPadding, 0.0f, 9),
                    r0.c_2.c
                ), 35f
            )
            val filterLabel = t_2.K(2132017308, composer)
            val ripple = N0_2.a(cornerRadius, 4, false)
            composer.startReplaceGroup(-334208058)
            val interactionValue = composer.rememberedValue()
            val interactionSource = (if (interactionValue === empty) A.s_2.r(composer) else interactionValue) as G.l_2
            composer.endReplaceGroup()
            val clickableIconModifier = androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.a_2.e(
                    iconModifier, interactionSource, ripple, false,
                    filterLabel, null, onFilterClick, 20
                ), iconPadding
            )
            V.k0_2.b(r8.f_2.G(2131231296, composer, 54), "cmp filter icon", clickableIconModifier, bb.b_2.W, composer, 48, 0)
            composer.endNode()
            val rowArrangement = I.j_2.a
            val rowAlignment = r0.c_2.A
            val emptyRowPolicy = I.q0_2.a(rowArrangement, rowAlignment, composer, 0)
            val emptyRowHash = composer.compoundKeyHash
            val emptyRowLocals = composer.currentCompositionLocalMap
            val emptyRowModifier = r0.a_2.c(composer, modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, emptyRowPolicy, setMeasurePolicy)
            f0.b_2.z(composer, emptyRowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != emptyRowHash) {
                w6.b_2.i(emptyRowHash, composer, emptyRowHash, setHash)
            }
            f0.b_2.z(composer, emptyRowModifier, setModifier)
            val rowScope = u0_2.a
            // Shown only while nothing is selected. The later blocks are shown only when at least
            // one option is selected, so the two never show together.
            androidx.compose.animation.b_2.b(
                rowScope, selectedOptions.size <= 0, modifier, x.A_2.e(null, 7), x.A_2.f(), null, E_2.a, composer,
                1600902, 16
            )
            composer.endNode()
            val selectedRowPolicy = I.q0_2.a(rowArrangement, rowAlignment, composer, 0)
            val selectedRowHash = composer.compoundKeyHash
            val selectedRowLocals = composer.currentCompositionLocalMap
            val selectedRowModifier = r0.a_2.c(composer, modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, selectedRowPolicy, setMeasurePolicy)
            f0.b_2.z(composer, selectedRowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != selectedRowHash) {
                w6.b_2.i(selectedRowHash, composer, selectedRowHash, setHash)
            }
            f0.b_2.z(composer, selectedRowModifier, setModifier)
            androidx.compose.animation.b_2.b(
                rowScope, selectedOptions.size > 0, modifier, x.A_2.c(null, 3), x.A_2.d(null, 3), null, E_2.b, composer,
                1600902, 16
            )
            composer.endNode()
            val optionsListModifier = androidx.compose.foundation.layout.d_2.p(
                androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 1
            )
            composer.startReplaceGroup(2037370553)
            // The click lambda captures feedbackOptions and selectedOptions and is rebuilt when
            // the feedbackOptions state object changes.
            val optionsChanged = composer.changed(feedbackOptions)
            var onOptionClick = composer.rememberedValue()
            if (optionsChanged || onOptionClick === empty) {
                onOptionClick = Ac.t_2(13, feedbackOptions, selectedOptions)
                composer.updateRememberedValue(onOptionClick)
            }
            composer.endReplaceGroup()
            nd.b_2.h(optionsListModifier, null, null, null, null, null, false, null, onOptionClick as Function1<*, *>, composer, 6, 510)
            I.c_2.d(
                composer,
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.f(
                        androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 30f
                    ), y0.q_2.j, I_2.a
                )
            )
            val textRowPolicy = I.q0_2.a(rowArrangement, rowAlignment, composer, 0)
            val textRowHash = composer.compoundKeyHash
            val textRowLocals = composer.currentCompositionLocalMap
            val textRowModifier = r0.a_2.c(composer, modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, textRowPolicy, setMeasurePolicy)
            f0.b_2.z(composer, textRowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != textRowHash) {
                w6.b_2.i(textRowHash, composer, textRowHash, setHash)
            }
            f0.b_2.z(composer, textRowModifier, setModifier)
            androidx.compose.animation.b_2.b(
                rowScope, selectedOptions.size > 0, modifier, x.A_2.e(null, 7), x.A_2.f(), null,
                n0.c_2.e(1192914785, Kb.d_2(feedbackText, 1), composer), composer, 1600902, 16
            )
            composer.endNode()
            val buttonRowBase = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
            val horizontalPadding = 20f
            val buttonRowPadded = androidx.compose.foundation.layout.a_2.p(buttonRowBase, horizontalPadding, 0f, horizontalPadding, 37f)
            val buttonRowPolicy = I.q0_2.a(I.j_2.b, rowAlignment, composer, 6)
            val buttonRowHash = composer.compoundKeyHash
            val buttonRowLocals = composer.currentCompositionLocalMap
            val buttonRowModifier = r0.a_2.c(composer, buttonRowPadded)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, buttonRowPolicy, setMeasurePolicy)
            f0.b_2.z(composer, buttonRowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != buttonRowHash) {
                w6.b_2.i(buttonRowHash, composer, buttonRowHash, setHash)
            }
            f0.b_2.z(composer, buttonRowModifier, setModifier)
            val buttonModifier = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 9f, 0.0f, 0.0f, 13)
            androidx.compose.animation.b_2.b(
                rowScope, selectedOptions.size > 0, buttonModifier, x.A_2.c(null, 3), x.A_2.d(null, 3), null,
                n0.c_2.e(-1390774144, Kb.i_2(onDone, selectedOptions, feedbackText, 0), composer), composer,
                1600902, 16
            )
            composer.endNode()
            composer.endNode()
        }
        // Re-invoked with the same arguments when this group recomposes.
        composer.endRestartGroup()?.updateScope(Ib.m_2(changed, 1, metadataVM, onFilterClick, onDone))
    }

    fun CompanyHeader(
        jobCount: Int,
        changed: Int,
        composer: androidx.compose.runtime.Composer,
        companyName: String?,
        logoUrl: String?,
        onClickCompany: () -> Unit,
        isClickable: Boolean
    ) {
        composer.startRestartGroup(2106846103)
        // Each parameter has a 3-bit slot. isClickable adds 2 or 4, companyName 16 or 32, logoUrl
        // 128 or 256, jobCount 1024 or 2048, and onClickCompany 8192 or 16384, taking the higher
        // value when the composer check reports true.
        val dirty = changed or (if (composer.changed(isClickable)) 4 else 2) or (if (composer.changed(companyName)) 32 else 16) or
            (if (composer.changed(logoUrl)) 256 else 128) or (if (composer.changed(jobCount)) 2048 else 1024) or
            (if (composer.changedInstance(onClickCompany)) 16384 else 8192)
        // 0x2493 keeps bit 0 and the lower bit of each slot, and 9362 = 2 + 16 + 128 + 1024 +
        // 8192. The first branch therefore needs every check to have reported false and bit 0 of
        // changed clear.
        if ((dirty and 0x2493) == 9362 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
            val modifier = r0.p_2.a
            val horizontalPadding = 8f
            val paddedModifier = androidx.compose.foundation.layout.a_2.o(modifier, horizontalPadding, 0.0f, 2)
            val shapes = fb.b_2.a
            val clippedModifier = jd.n_2.d(paddedModifier, fb.b_2.f(shapes, composer))
            composer.startReplaceGroup(9817020)
            // True only when the onClickCompany slot, bits 13 to 15, holds 16384. The click lambda
            // is rebuilt then or on the first pass; otherwise the remembered one is reused even if
            // other arguments change.
            val callbackChanged = (dirty and 0xe000) == 16384
            var onClickValue = composer.rememberedValue()
            if (callbackChanged || onClickValue === androidx.compose.runtime.Composer.Empty) {
                onClickValue = Fc.h_2(23, onClickCompany)
                composer.updateRememberedValue(onClickValue)
            }
            val onClick = onClickValue as Function0<*>
            composer.endReplaceGroup()
            val headerModifier = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.foundation.layout.d_2.d(
                        androidx.compose.foundation.a_2.f(clippedModifier, isClickable, null, onClick, 6), 1.0f
                    ), 54f
                ), horizontalPadding, 0.0f, 2
            )
            val spaceBetween = I.j_2.g
            val centerVertically = r0.c_2.B
            val headerRowPolicy = I.q0_2.a(spaceBetween, centerVertically, composer, 54)
            val headerRowHash = composer.compoundKeyHash
            val headerRowLocals = composer.currentCompositionLocalMap
            val headerRowModifier = r0.a_2.c(composer, headerModifier)
            val constructor = Q0.k_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = Q0.k_2.g
            f0.b_2.z(composer, headerRowPolicy, setMeasurePolicy)
            val setLocals = Q0.k_2.f
            f0.b_2.z(composer, headerRowLocals, setLocals)
            val setHash = Q0.k_2.j
            if (composer.inserting || composer.rememberedValue() != headerRowHash) {
                w6.b_2.i(headerRowHash, composer, headerRowHash, setHash)
            }
            val setModifier = Q0.k_2.d
            f0.b_2.z(composer, headerRowModifier, setModifier)
            val companyRowPolicy = I.q0_2.a(I.j_2.j(10f), centerVertically, composer, 54)
            val companyRowHash = composer.compoundKeyHash
            val companyRowLocals = composer.currentCompositionLocalMap
            val companyRowModifier = r0.a_2.c(composer, modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, companyRowPolicy, setMeasurePolicy)
            f0.b_2.z(composer, companyRowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != companyRowHash) {
                w6.b_2.i(companyRowHash, composer, companyRowHash, setHash)
            }
            f0.b_2.z(composer, companyRowModifier, setModifier)
            val logoRequest = Q4.h_2(context)
            logoRequest.c = logoUrl
            logoRequest.d(2131231655)
            logoRequest.c(2131231655)
            G4.r.a(
                logoRequest.a(), "Company Logo",
                jd.n_2.d(
                    androidx.compose.foundation.layout.d_2.k(
                        androidx.compose.foundation.a_2.b(modifier, bb.b_2.g1, fb.b_2.f(shapes, composer)), 36f
                    ), fb.b_2.f(shapes, composer)
                ), O0.i_2.d, composer, 1572912, 952
            )
            val textColumnPolicy = I.v_2.a(I.j_2.c, r0.c_2.I, composer, 0)
            val textColumnHash = composer.compoundKeyHash
            val textColumnLocals = composer.currentCompositionLocalMap
            val textColumnModifier = r0.a_2.c(composer, modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, textColumnPolicy, setMeasurePolicy)
            f0.b_2.z(composer, textColumnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != textColumnHash) {
                w6.b_2.i(textColumnHash, composer, textColumnHash, setHash)
            }
            f0.b_2.z(composer, textColumnModifier, setModifier)
            // A null company name shows the fixed placeholder text.
            val displayName = companyName ?: "Company Name"
            val localTypography = I1_2.a
            y1_2.b(
                displayName, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                fb.d_2.c(composer.consume(localTypography) as H1_2).c as androidx.compose.ui.text.TextStyle, composer, 0, 0, 65534
            )
            val jobCountText = A.s_2.u(jobCount, " Jobs")
            val jobCountTypography = fb.d_2.d(composer.consume(localTypography) as H1_2)
            val secondaryColor = bb.b_2.i1
            y1_2.b(
                jobCountText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                b1.N_2.a(jobCountTypography.b as androidx.compose.ui.text.TextStyle, secondaryColor, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214),
                composer, 0, 0, 65534
            )
            composer.endNode()
            composer.endNode()
            val arrowsBoxModifier = androidx.compose.foundation.layout.d_2.k(modifier, 20f)
            val arrowsBoxPolicy = I.p_2.d(r0.c_2.e, false)
            val arrowsBoxHash = composer.compoundKeyHash
            val arrowsBoxLocals = composer.currentCompositionLocalMap
            val arrowsBoxMaterialized = r0.a_2.c(composer, arrowsBoxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, arrowsBoxPolicy, setMeasurePolicy)
            f0.b_2.z(composer, arrowsBoxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != arrowsBoxHash) {
                w6.b_2.i(arrowsBoxHash, composer, arrowsBoxHash, setHash)
            }
            f0.b_2.z(composer, arrowsBoxMaterialized, setModifier)
            val arrowOffset = 6f
            val upArrowPadded = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 0.0f, 0.0f, arrowOffset, 7)
            val arrowSize = 14f
            val upArrowModifier = androidx.compose.foundation.layout.d_2.k(upArrowPadded, arrowSize)
            // The up and down arrows are cached in static fields of other classes, so any other
            // code reading those fields gets the same objects.
            var arrowUp = com.bumptech.glide.e_2.a_4
            if (arrowUp == null) {
                val builder = E0.e_2("Filled.KeyboardArrowUp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = O_2(y0.q_2.b)
                // The down arrow's first points mirror the up arrow's about y = 12: 15.41 and
                // 8.59, 10.83 and 13.17, 14 and 10.
                val nodes = arrayListOf(
                    E0.o_2(7.41f, 15.41f),
                    E0.n_2(12.0f, 10.83f),
                    E0.v_2(4.59f, 4.58f),
                    E0.n_2(18.0f, 14.0f),
                    E0.v_2(-6.0f, -6.0f),
                    E0.v_2(-6.0f, 6.0f),
                    E0.k_2.c
                )
                E0.e_2.a(builder, nodes, fill, null, 1.0f, 0, 2, 1.0f)
                arrowUp = builder.b()
                com.bumptech.glide.e_2.a_4 = arrowUp
            }
            b0.S_2.b(arrowUp, "More", upArrowModifier, 0L, composer, 432, 8)
            val downArrowModifier = androidx.compose.foundation.layout.d_2.k(
                androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, arrowOffset, 0.0f, 0.0f, 13), arrowSize
            )
            var arrowDown = com.bumptech.glide.d_2.b
            if (arrowDown == null) {
                val builder = E0.e_2("Filled.KeyboardArrowDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = O_2(y0.q_2.b)
                val nodes = arrayListOf(
                    E0.o_2(7.41f, 8.59f),
                    E0.n_2(12.0f, 13.17f),
                    E0.v_2(4.59f, -4.58f),
                    E0.n_2(18.0f, 10.0f),
                    E0.v_2(-6.0f, 6.0f),
                    E0.v_2(-6.0f, -6.0f),
                    E0.v_2(1.41f, -1.41f),
                    E0.k_2.c
                )
                E0.e_2.a(builder, nodes, fill, null, 1.0f, 0, 2, 1.0f)
                arrowDown = builder.b()
                com.bumptech.glide.d_2.b = arrowDown
            }
            b0.S_2.b(arrowDown, "More", downArrowModifier, 0L, composer, 432, 8)
            composer.endNode()
            composer.endNode()
        }
        composer.endRestartGroup()?.updateScope(Rc.a_2(jobCount, changed, companyName, logoUrl, onClickCompany, isClickable))
    }

    fun FreeAndPaidJobCounts(freeJobs: Int, paidJobs: Int, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.startRestartGroup(1511973096)
        // 0x13 with 18 = 2 + 16: the first branch runs only when both count checks chose their
        // lower value and bit 0 of changed is clear.
        if (((changed or (if (composer.changed(freeJobs)) 4 else 2) or (if (composer.changed(paidJobs)) 32 else 16)) and 0x13) == 18 &&
            composer.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            val modifier = r0.p_2.a
            val cardBackground = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.a_2.q(
                    androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 0.0f, 20f, 0.0f, 0.0f, 13
                ), I_2.e(4294375935L), I_2.a
            )
            val cardPadding = 10f
            val cardModifier = androidx.compose.foundation.layout.a_2.p(cardBackground, cardPadding, cardPadding, cardPadding, cardPadding)
            val cardPolicy = I.p_2.d(r0.c_2.e, false)
            val cardHash = composer.compoundKeyHash
            val cardLocals = composer.currentCompositionLocalMap
            val cardMaterialized = r0.a_2.c(composer, cardModifier)
            val constructor = Q0.k_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = Q0.k_2.g
            f0.b_2.z(composer, cardPolicy, setMeasurePolicy)
            val setLocals = Q0.k_2.f
            f0.b_2.z(composer, cardLocals, setLocals)
            val setHash = Q0.k_2.j
            if (composer.inserting || composer.rememberedValue() != cardHash) {
                w6.b_2.i(cardHash, composer, cardHash, setHash)
            }
            val setModifier = Q0.k_2.d
            f0.b_2.z(composer, cardMaterialized, setModifier)
            val spacing = 8f
            val countsRowPolicy = I.q0_2.a(I.j_2.j(spacing), r0.c_2.A, composer, 6)
            val countsRowHash = composer.compoundKeyHash
            val countsRowLocals = composer.currentCompositionLocalMap
            val countsRowModifier = r0.a_2.c(composer, modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, countsRowPolicy, setMeasurePolicy)
            f0.b_2.z(composer, countsRowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != countsRowHash) {
                w6.b_2.i(countsRowHash, composer, countsRowHash, setHash)
            }
            f0.b_2.z(composer, countsRowModifier, setModifier)
            val centerVertically = r0.c_2.B
            val freeRowPolicy = I.q0_2.a(I.j_2.j(spacing), centerVertically, composer, 54)
            val freeRowHash = composer.compoundKeyHash
            val freeRowLocals = composer.currentCompositionLocalMap
            val freeRowModifier = r0.a_2.c(composer, modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, freeRowPolicy, setMeasurePolicy)
            f0.b_2.z(composer, freeRowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != freeRowHash) {
                w6.b_2.i(freeRowHash, composer, freeRowHash, setHash)
            }
            f0.b_2.z(composer, freeRowModifier, setModifier)
            F2.d_2.d(p8.b_2.K(2131231445, composer, 6), null, null, null, null, 0.0f, null, composer, 48, 124)
            composer.startReplaceGroup(798519737)
            val freeText = androidx.compose.ui.text.AnnotatedString.Builder()
            val localTypography = Z1_2.b
            freeText.pushStyle(
                b1.N_2.a(
                    bb.h_2.H(composer.consume(localTypography) as Y1_2, composer), I_2.e(4282469213L), 0L, null, null, null,
                    0L, 0, 0L, null, null, 16777214
                ).a
            )
            // The singular is used for counts up to 1: 0 gives "0 Free job left", 1 gives "1 Free
            // job left", and 2 gives "2 Free jobs left". The closing word uses the second style.
            freeText.append("$freeJobs Free " + (if (freeJobs > 1) "jobs" else "job") + " ")
            freeText.pushStyle(
                b1.N_2.a(
                    bb.h_2.l(composer.consume(localTypography) as Y1_2, composer), I_2.e(4282469213L), 0L, null, null, null,
                    0L, 0, 0L, null, null, 16777214
                ).a
            )
            freeText.append("left")
            val freeAnnotated = freeText.toAnnotatedString()
            composer.endReplaceGroup()
            X1_2.c(freeAnnotated, null, 0L, 0L, 0L, null, jc.g0_2.l(16), 0, false, 0, 0, null, null, null, composer, 0, 6, 261118)
            composer.endNode()
            val dividerColor = I_2.e(4293520629L)
            val dividerWidth = 1f
            I.p_2.a(
                androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.foundation.layout.d_2.n(
                        androidx.compose.foundation.a_2.b(modifier, dividerColor, P.h_2.b(dividerWidth)), dividerWidth
                    ), 25f
                ), composer, 0
            )
            val paidRowPolicy = I.q0_2.a(I.j_2.j(6f), centerVertically, composer, 54)
            val paidRowHash = composer.compoundKeyHash
            val paidRowLocals = composer.currentCompositionLocalMap
            val paidRowModifier = r0.a_2.c(composer, modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, paidRowPolicy, setMeasurePolicy)
            f0.b_2.z(composer, paidRowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != paidRowHash) {
                w6.b_2.i(paidRowHash, composer, paidRowHash, setHash)
            }
            f0.b_2.z(composer, paidRowModifier, setModifier)
            F2.d_2.d(p8.b_2.K(2131231584, composer, 6), null, null, null, null, 0.0f, null, composer, 48, 124)
            composer.startReplaceGroup(798556249)
            val paidText = androidx.compose.ui.text.AnnotatedString.Builder()
            paidText.pushStyle(
                b1.N_2.a(
                    bb.h_2.H(composer.consume(localTypography) as Y1_2, composer), I_2.e(4282469213L), 0L, null, null, null,
                    0L, 0, 0L, null, null, 16777214
                ).a
            )
            paidText.append("$paidJobs Paid " + (if (paidJobs > 1) "jobs" else "job") + " ")
            paidText.pushStyle(
                b1.N_2.a(
                    bb.h_2.l(composer.consume(localTypography) as Y1_2, composer), I_2.e(4282469213L), 0L, null, null, null,
                    0L, 0, 0L, null, null, 16777214
                ).a
            )
            paidText.append("left")
            val paidAnnotated = paidText.toAnnotatedString()
            composer.endReplaceGroup()
            X1_2.c(paidAnnotated, null, 0L, 0L, 0L, null, jc.g0_2.l(16), 0, false, 0, 0, null, null, null, composer, 0, 6, 261118)
            Ee.j_2.s(composer, true, true, true)
        }
        composer.endRestartGroup()?.updateScope(Ib.l_2(freeJobs, paidJobs, changed))
    }

    fun OnboardingScreen(
        viewModel: hc.g_2,
        onPrimaryClick: () -> Unit,
        onInputChange: Function1<*, *>,
        onSecondaryClick: () -> Unit,
        onResult: Function1<*, *>,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-901295748)
        if (((changed or (if (composer.changedInstance(viewModel)) 4 else 2) or (if (composer.changedInstance(onPrimaryClick)) 32 else 16) or
                (if (composer.changedInstance(onSecondaryClick)) 2048 else 1024) or (if (composer.changedInstance(onResult)) 16384 else 8192)) and 0x2493) == 9362 &&
            composer.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            composer.startDefaults()
            val empty = androidx.compose.runtime.Composer.Empty
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
            }
            composer.endDefaults()
            val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
            val density = composer.consume(R0.u0_2.h) as androidx.compose.ui.unit.Density
            val firstState = f0.b_2.m(viewModel.d, composer, 0)
            val secondState = f0.b_2.m(viewModel.f, composer, 0)
            val modifier = r0.p_2.a
            val fillMaxSize = androidx.compose.foundation.layout.d_2.c
            val columnPolicy = I.v_2.a(I.j_2.c, r0.c_2.I, composer, 0)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = r0.a_2.c(composer, fillMaxSize)
            val constructor = Q0.k_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = Q0.k_2.g
            f0.b_2.z(composer, columnPolicy, setMeasurePolicy)
            val setLocals = Q0.k_2.f
            f0.b_2.z(composer, columnLocals, setLocals)
            val setHash = Q0.k_2.j
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                w6.b_2.i(columnHash, composer, columnHash, setHash)
            }
            val setModifier = Q0.k_2.d
            f0.b_2.z(composer, columnModifier, setModifier)
            F2.d_2.d(
                p8.b_2.K(2131231459, composer, 6), "", androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), null,
                O0.i_2.a, 0.0f, null, composer, 25008, 104
            )
            val rowPolicy = I.q0_2.a(I.j_2.a, r0.c_2.A, composer, 0)
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = r0.a_2.c(composer, fillMaxSize)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, rowPolicy, setMeasurePolicy)
            f0.b_2.z(composer, rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                w6.b_2.i(rowHash, composer, rowHash, setHash)
            }
            f0.b_2.z(composer, rowModifier, setModifier)
            val rowScope = u0_2.a
            // The first block shows while the first flag is false.
            androidx.compose.animation.b_2.b(
                rowScope, !(firstState.getValue() as Boolean), null, null, null, null,
                n0.c_2.e(200237706, Lb.h_2(viewModel, context, onResult, onPrimaryClick, onInputChange, 4), composer), composer,
                1572870, 30
            )
            // The second block shows only when the first flag is true and the second is false;
            // with both true, neither block is shown.
            val showSecondStep = (firstState.getValue() as Boolean) && !(secondState.getValue() as Boolean)
            composer.startReplaceGroup(-1385326045)
            val densityChanged = composer.changed(density)
            var slideOffsetValue = composer.rememberedValue()
            // The slide offset depends on density, so it is rebuilt when density changes and
            // reused otherwise.
            if (densityChanged || slideOffsetValue === empty) {
                slideOffsetValue = H_2(density, 3)
                composer.updateRememberedValue(slideOffsetValue)
            }
            val slideOffset = slideOffsetValue as Function1<*, *>
            composer.endReplaceGroup()
            androidx.compose.animation.b_2.b(
                rowScope, showSecondStep, null, x.A_2.i(slideOffset).a(x.A_2.c(null, 1)),
                x.A_2.k(null, 3).a(x.A_2.d(null, 3)), null,
                n0.c_2.e(1106428851, hc.j_2(context, viewModel, onSecondaryClick), composer), composer, 1597446, 18
            )
            composer.endNode()
            composer.endNode()
            composer.startReplaceGroup(-1700859095)
            val contextChanged = composer.changedInstance(context)
            var effectValue = composer.rememberedValue()
            if (contextChanged || effectValue === empty) {
                effectValue = hc.k_2(context, null)
                composer.updateRememberedValue(effectValue)
            }
            val effect = effectValue as Function2<*, *, *>
            composer.endReplaceGroup()
            f0.b_2.f(composer, Unit, effect)
        }
        composer.endRestartGroup()?.updateScope(Wc.s_2(viewModel, onPrimaryClick, onInputChange, onSecondaryClick, onResult, changed, 5))
    }

    fun EmptyTabContent(
        selectedTab: TabType,
        onPostJob: Function0<*>?,
        onViewUnderReviewJobs: Function0<*>?,
        onViewLiveJobs: Function0<*>?,
        onViewOlderJobs: Function0<*>?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int
    ) {
        composer.startRestartGroup(-148361289)
        // The composer is asked about selectedTab only when the caller left its slot, bits 1 to 3,
        // empty; otherwise the caller's bits are used as given.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(selectedTab)) 4 else 2) or changed
        } else {
            changed
        }
        // Bits 1, 2 and 3 of defaults mean onPostJob, onViewUnderReviewJobs and onViewLiveJobs
        // were omitted. onViewOlderJobs has no default bit and is always taken as passed.
        val postJobDefault = defaults and 2
        if (postJobDefault != 0) {
            // An omitted argument gets both bits of its slot set (0x30 = 16 + 32), so it counts as
            // unchanged in the skip check below.
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(onPostJob)) 32 else 16)
        }
        val underReviewDefault = defaults and 4
        if (underReviewDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(onViewUnderReviewJobs)) 256 else 128)
        }
        val liveJobsDefault = defaults and 8
        if (liveJobsDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(onViewLiveJobs)) 2048 else 1024)
        }
        // onViewOlderJobs is checked only when the caller left its slot empty.
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onViewOlderJobs)) 16384 else 8192)
        }
        val postJobAction: Function0<*>?
        val underReviewAction: Function0<*>?
        val liveJobsAction: Function0<*>?
        if ((dirty and 0x2493) == 9362 && composer.skipping) {
            composer.skipToGroupEnd()
            postJobAction = onPostJob
            underReviewAction = onViewUnderReviewJobs
            liveJobsAction = onViewLiveJobs
        } else {
            val empty = androidx.compose.runtime.Composer.Empty
            var postJob = onPostJob
            if (postJobDefault != 0) {
                // The default actions for omitted arguments are created once and reused on later
                // passes.
                composer.startReplaceGroup(-197145640)
                var value = composer.rememberedValue()
                if (value === empty) {
                    value = Ac.h_2(28)
                    composer.updateRememberedValue(value)
                }
                postJob = value as Function0<*>
                composer.endReplaceGroup()
            }
            postJobAction = postJob
            if (underReviewDefault != 0) {
                composer.startReplaceGroup(-197144264)
                var value = composer.rememberedValue()
                if (value === empty) {
                    value = Ac.h_2(29)
                    composer.updateRememberedValue(value)
                }
                underReviewAction = value as Function0<*>
                composer.endReplaceGroup()
            } else {
                underReviewAction = onViewUnderReviewJobs
            }
            if (liveJobsDefault != 0) {
                composer.startReplaceGroup(-197143112)
                var value = composer.rememberedValue()
                if (value === empty) {
                    value = Nc.a_2(0)
                    composer.updateRememberedValue(value)
                }
                liveJobsAction = value as Function0<*>
                composer.endReplaceGroup()
            } else {
                liveJobsAction = onViewLiveJobs
            }
            // sb.s_2.b must be set before this composes; otherwise this throws with the lateinit
            // message.
            val liveCountStore = sb.s_2.b
                ?: throw UninitializedPropertyAccessException("lateinit property dataStoreManager has not been initialized")
            // 0 is passed with each key as its initial value; the keys are liveCount and
            // underReviewCount.
            val liveCount = ih.j_2.g(liveCountStore.b(0, "liveCount"), 0, composer, 48)
            val underReviewStore = sb.s_2.b
                ?: throw UninitializedPropertyAccessException("lateinit property dataStoreManager has not been initialized")
            val underReviewCount = ih.j_2.g(underReviewStore.b(0, "underReviewCount"), 0, composer, 48)
            EmptyTabMessage(
                selectedTab, postJobAction, underReviewAction, liveJobsAction, onViewOlderJobs,
                (liveCount.getValue() as Number).toInt(), (underReviewCount.getValue() as Number).toInt(), composer,
                dirty and 0xfffe
            )
        }
        // The recompose call gets the resolved actions and the original defaults mask.
        composer.endRestartGroup()?.updateScope(Nc.b_2(selectedTab, postJobAction, underReviewAction, liveJobsAction, onViewOlderJobs, changed, defaults))
    }

    fun EmptyTabMessage(
        selectedTab: TabType,
        onPostJob: Function0<*>?,
        onViewUnderReviewJobs: Function0<*>?,
        onViewLiveJobs: Function0<*>?,
        onViewOlderJobs: Function0<*>?,
        liveCount: Int,
        underReviewCount: Int,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        composer.startRestartGroup(9899197)
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(selectedTab)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(onPostJob)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(onViewUnderReviewJobs)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(onViewLiveJobs)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onViewOlderJobs)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(liveCount)) 131072 else 65536)
        }
        // 0x92493 adds bits 16 and 19 for liveCount and underReviewCount, and 599186 = 9362 +
        // 65536 + 524288. All seven checks must have chosen their lower value for the first
        // branch.
        if ((((if ((0x180000 and changed) == 0) dirty or (if (composer.changed(underReviewCount)) 1048576 else 524288) else dirty)) and 0x92493) == 599186 &&
            composer.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            val empty = androidx.compose.runtime.Composer.Empty
            // buttonAction.a starts as the remembered default, and each tab branch below may
            // replace it before buttonAction is handed to the button.
            val buttonAction = kotlin.jvm.internal.I_2()
            composer.startReplaceGroup(-746162984)
            var defaultActionValue = composer.rememberedValue()
            if (defaultActionValue === empty) {
                defaultActionValue = Nc.a_2(1)
                composer.updateRememberedValue(defaultActionValue)
            }
            val defaultAction = defaultActionValue as Function0<*>
            composer.endReplaceGroup()
            buttonAction.a = defaultAction
            var buttonText = "Post a Job"
            val imageRes: Int
            val title: String
            val subtitle: String
            // Outcome per tab: LIVE shows View Jobs when underReviewCount > 0, else Post a Job.
            // UNDER_REVIEW and CLOSE_REJECT show View Live Jobs when liveCount > 0, else Post a
            // Job. DRAFT always posts, and CLOSE_REJECT_ARCHIVED shows View Older Jobs. Any other
            // tab gets a blank title, subtitle and button text and keeps the remembered default
            // action.
            if (selectedTab == TabType.LIVE) {
                val messageBuilder = androidx.compose.ui.text.AnnotatedString.Builder()
                if (underReviewCount > 0) {
                    messageBuilder.pushStyle(fb.d_2.A(fb.a_2.EMPHASIS_4).a)
                    // With underReviewCount 3 the message reads "3 jobs are under review …", with
                    // the count part in the EMPHASIS_4 style.
                    messageBuilder.append("$underReviewCount jobs ")
                    messageBuilder.pop()
                    messageBuilder.append("are under review \u2014 we\u2019ll notify you once they go live.")
                } else {
                    messageBuilder.append("Post a job and start connecting with potential candidates")
                }
                val message = messageBuilder.toAnnotatedString()
                imageRes = if (underReviewCount > 0) 2131231089 else 2131231088
                buttonAction.a = if (underReviewCount > 0) onViewUnderReviewJobs else onPostJob
                if (underReviewCount > 0) {
                    buttonText = "View Jobs"
                }
                subtitle = message.b
                title = "No live jobs yet"
            } else {
                val postNextJob = "Post your next job to hire more candidates"
                if (selectedTab != TabType.UNDER_REVIEW) {
                    if (selectedTab == TabType.CLOSE_REJECT) {
                        subtitle = if (liveCount > 0) "Browse all your live job posts" else "Post your next job to hire more candidates"
                        buttonAction.a = if (liveCount > 0) onViewLiveJobs else onPostJob
                        if (liveCount > 0) {
                            buttonText = "View Live Jobs"
                        }
                        title = "No Closed Jobs yet!"
                        imageRes = 2131231088
                    } else if (selectedTab == TabType.DRAFT) {
                        buttonAction.a = onPostJob
                        imageRes = 2131231087
                        title = "No Drafts yet!"
                        subtitle = ""
                    } else if (selectedTab != TabType.CLOSE_REJECT_ARCHIVED) {
                        subtitle = ""
                        title = ""
                        buttonText = ""
                        imageRes = 2131231089
                    } else {
                        buttonAction.a = onViewOlderJobs
                        buttonText = "View Older Jobs"
                        title = "Your jobs have been archived!"
                        subtitle = ""
                        imageRes = 2131231088
                    }
                } else {
                    title = if (liveCount > 0) "You\u2019re all caught up!" else "No jobs in the queue"
                    subtitle = if (liveCount > 0) "Your dashboard is clear \u2014 no jobs awaiting review." else postNextJob
                    buttonAction.a = if (liveCount > 0) onViewLiveJobs else onPostJob
                    buttonText = if (liveCount > 0) "View Live Jobs" else buttonText
                    imageRes = 2131231089
                }
            }
            val view = composer.consume(AndroidCompositionLocals_androidKt.f) as View
            val modifier = r0.p_2.a
            val fillMaxSize = androidx.compose.foundation.layout.d_2.c
            val horizontalPadding = 32f
            val contentModifier = androidx.compose.foundation.layout.a_2.o(fillMaxSize, horizontalPadding, 0.0f, 2)
            val columnPolicy = I.v_2.a(I.j_2.e, r0.c_2.J, composer, 54)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = r0.a_2.c(composer, contentModifier)
            val constructor = Q0.k_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, columnPolicy, Q0.k_2.g)
            f0.b_2.z(composer, columnLocals, Q0.k_2.f)
            val setHash = Q0.k_2.j
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                w6.b_2.i(columnHash, composer, columnHash, setHash)
            }
            f0.b_2.z(composer, columnModifier, Q0.k_2.d)
            // isInEditMode is true in tools previews; there the image id goes through p8.b_2.K
            // instead of an image request.
            if (view.isInEditMode) {
                composer.startReplaceGroup(-827590323)
                F2.d_2.d(p8.b_2.K(imageRes, composer, 0), null, null, null, O0.i_2.d, 0.0f, null, composer, 24624, 108)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-996521022)
                val imageRequest = Q4.h_2(composer.consume(AndroidCompositionLocals_androidKt.b) as Context)
                imageRequest.c = imageRes
                imageRequest.u = R4.g_2.FIT
                G4.r.a(imageRequest.a(), null, null, null, composer, 48, 1020)
                composer.endReplaceGroup()
            }
            val titleBase = fb.d_2.A(fb.a_2.EMPHASIS_2)
            val foreground = bb.c_2.FOREGROUND
            val titleStyle = b1.N_2.a(titleBase, bb.b_2.s(foreground), 0L, null, null, null, 0L, 0, 0L, null, null, 16777214)
            y1_2.b(
                title, androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, horizontalPadding, 0.0f, 0.0f, 13), 0L, 0L, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532
            )
            // An empty subtitle is replaced by a fixed spacer of 24, so DRAFT, archived and other
            // tabs keep a gap above the button.
            if (subtitle.length > 0) {
                composer.startReplaceGroup(-826899488)
                val subtitleStyle = b1.N_2.a(
                    fb.d_2.A(fb.a_2.BODY_2), bb.b_2.s(foreground), 0L, null, null, null, 0L, 0, 0L, null,
                    null, 16777214
                )
                y1_2.b(
                    subtitle, androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 8f, 0.0f, horizontalPadding, 5), 0L, 0L, null, 0L, null,
                    m1.k_2(3), 0L, 0, false, 0, 0, null, subtitleStyle, composer, 48, 0, 65020
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-826602260)
                I.c_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, 24f))
                composer.endReplaceGroup()
            }
            com.bumptech.glide.d_2.c(
                null, 36f, buttonText, cb.a_2.PRIMARY, null, false, Ac.j_2(buttonAction, 15), false, null, null,
                composer, 12586032, 1841
            )
            composer.endNode()
        }
        composer.endRestartGroup()?.updateScope(Nc.c_2(selectedTab, onPostJob, onViewUnderReviewJobs, onViewLiveJobs, onViewOlderJobs, liveCount, underReviewCount, changed))
    }

    fun SheetHeader(
        changed: Int,
        composer: androidx.compose.runtime.Composer,
        title: String,
        subtitle: String?,
        highlight: String?,
        onClose: () -> Unit
    ) {
        composer.startRestartGroup(-716386087)
        val dirty = changed or (if (composer.changed(title)) 4 else 2) or (if (composer.changed(subtitle)) 32 else 16) or
            (if (composer.changed(highlight)) 256 else 128) or (if (composer.changedInstance(onClose)) 2048 else 1024)
        // 0x493 with 1170 = 2 + 16 + 128 + 1024 covers the four parameters and bit 0 of changed.
        if ((dirty and 0x493) == 1170 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = r0.p_2.a
            val fullWidth = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
            val white = y0.q_2.e
            val cornerRadius = 12f
            val sheetBackground = androidx.compose.foundation.a_2.b(
                fullWidth, white, P.h_2.c(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)
            )
            val sheetPadding = 16f
            val sheetModifier = androidx.compose.foundation.layout.a_2.m(sheetBackground, sheetPadding)
            val sheetPolicy = I.p_2.d(r0.c_2.a, false)
            val sheetHash = composer.compoundKeyHash
            val sheetLocals = composer.currentCompositionLocalMap
            val sheetMaterialized = r0.a_2.c(composer, sheetModifier)
            val constructor = Q0.k_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = Q0.k_2.g
            f0.b_2.z(composer, sheetPolicy, setMeasurePolicy)
            val setLocals = Q0.k_2.f
            f0.b_2.z(composer, sheetLocals, setLocals)
            val setHash = Q0.k_2.j
            if (composer.inserting || composer.rememberedValue() != sheetHash) {
                w6.b_2.i(sheetHash, composer, sheetHash, setHash)
            }
            val setModifier = Q0.k_2.d
            f0.b_2.z(composer, sheetMaterialized, setModifier)
            val closeModifier = androidx.compose.foundation.layout.b_2.a.a(
                androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.a_2.f(
                        androidx.compose.foundation.layout.d_2.k(
                            androidx.compose.foundation.layout.a_2.j(modifier, sheetPadding, -sheetPadding), 48f
                        ), false, null, onClose, 7
                    ), 14f
                ), r0.c_2.c
            )
            F2.d_2.d(p8.b_2.K(2131231301, composer, 0), "Close Sheet", closeModifier, null, null, 0.0f, null, composer, 48, 120)
            val contentWidth = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
            val contentPadding = 24f
            val contentModifier = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.layout.a_2.q(contentWidth, 0.0f, contentPadding, 0.0f, 0.0f, 13), contentPadding, 0.0f, 2
            )
            val centerHorizontally = r0.c_2.J
            val columnPolicy = I.v_2.a(I.j_2.c, centerHorizontally, composer, 48)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = r0.a_2.c(composer, contentModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, columnPolicy, setMeasurePolicy)
            f0.b_2.z(composer, columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                w6.b_2.i(columnHash, composer, columnHash, setHash)
            }
            f0.b_2.z(composer, columnModifier, setModifier)
            F2.d_2.d(p8.b_2.K(2131231571, composer, 0), null, null, null, null, 0.0f, null, composer, 48, 124)
            val titleModifier = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, contentPadding, 0.0f, cornerRadius, 5)
            val localTypography = I1_2.a
            val titleStyle = b1.N_2.a(
                fb.d_2.s(composer.consume(localTypography) as H1_2, composer), bb.b_2.m1, 0L, null, null, null, 0L, 0, 0L, null, null,
                16777214
            )
            // Passes title's own slot, bits 1 to 3, plus 0x30 for the modifier's slot.
            y1_2.b(
                title, titleModifier, 0L, 0L, null, 0L, null, m1.k_2(3), 0L, 0, false, 0, 0, null, titleStyle, composer,
                (dirty and 0xe) or 0x30, 0, 65020
            )
            composer.startReplaceGroup(400884305)
            // The subtitle row and the highlight row are left out entirely when their value is
            // null.
            if (subtitle != null) {
                val subtitleModifier = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 8f, 0.0f, cornerRadius, 5)
                val subtitleStyle = b1.N_2.a(
                    fb.d_2.j(composer.consume(localTypography) as H1_2, composer), bb.b_2.i1, 0L, null, null, null, 0L, 0, 0L, null,
                    null, 16777214
                )
                // Shifting right by 3 and masking with 0xe moves original bits 4 to 6, where
                // subtitle's 16 or 32 sits, into bits 1 to 3, the slot of the first text argument.
                y1_2.b(
                    subtitle, subtitleModifier, 0L, 0L, null, 0L, null, m1.k_2(3), 0L, 0, false, 0, 0, null, subtitleStyle, composer,
                    ((dirty shr 3) and 0xe) or 0x30, 0, 65020
                )
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(400895965)
            if (highlight != null) {
                val highlightModifier = androidx.compose.foundation.layout.a_2.m(
                    t_2.m(
                        androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 8f, 0.0f, cornerRadius, 5), 1f, y0.q_2.d, I_2.a
                    ), 10f
                )
                val centerVertically = r0.c_2.B
                val highlightRowPolicy = I.q0_2.a(I.j_2.e, centerVertically, composer, 54)
                val highlightRowHash = composer.compoundKeyHash
                val highlightRowLocals = composer.currentCompositionLocalMap
                val highlightRowModifier = r0.a_2.c(composer, highlightModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, highlightRowPolicy, setMeasurePolicy)
                f0.b_2.z(composer, highlightRowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != highlightRowHash) {
                    w6.b_2.i(highlightRowHash, composer, highlightRowHash, setHash)
                }
                f0.b_2.z(composer, highlightRowModifier, setModifier)
                // The highlight is shown as "label: [zap icon] value".
                val label = Z.o(C_2.V(highlight, ":"), ": ")
                val labelBase = fb.d_2.j(composer.consume(localTypography) as H1_2, composer)
                val secondaryColor = bb.b_2.i1
                val labelStyle = b1.N_2.a(labelBase, secondaryColor, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214)
                y1_2.b(label, null, 0L, 0L, null, 0L, null, m1.k_2(3), 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65022)
                b0.S_2.b(r8.f_2.G(2131231556, composer, 6), "Zap icon", modifier, secondaryColor, composer, 432, 0)
                val value = C_2.S(highlight, ":", highlight)
                val valueStyle = b1.N_2.a(
                    fb.d_2.j(composer.consume(localTypography) as H1_2, composer), secondaryColor, 0L, null, null, null, 0L, 0, 0L, null, null,
                    16777214
                )
                y1_2.b(value, null, 0L, 0L, null, 0L, null, m1.k_2(3), 0L, 0, false, 0, 0, null, valueStyle, composer, 0, 0, 65022)
                composer.endNode()
            }
            Ee.j_2.s(composer, false, true, true)
        }
        composer.endRestartGroup()?.updateScope(Sb.B_2(title, subtitle, highlight, onClose, changed, 2))
    }

    fun QuestionAnswersList(questionIndex: Int, questionsAnswers: QuestionsAnswers, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.startRestartGroup(30308047)
        // 0x13 with 18 = 2 + 16: the first branch needs both argument checks to have chosen their
        // lower value.
        if (((changed or (if (composer.changed(questionIndex)) 4 else 2) or (if (composer.changedInstance(questionsAnswers)) 32 else 16)) and 0x13) == 18 &&
            composer.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            val question = questionsAnswers.question
            val answerOptions = questionsAnswers.answerOptions
            // Null answerOptions gives no rows.
            val options: Iterable<*> = answerOptions ?: K_2.a
            val modifier = r0.p_2.a
            val cardBase = androidx.compose.foundation.layout.d_2.p(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 3)
            val borderColor = bb.b_2.k1
            val cornerRadius = 8f
            val cardModifier = androidx.compose.foundation.a_2.b(
                t_2.m(cardBase, 1f, borderColor, P.h_2.b(cornerRadius)), y0.q_2.e, P.h_2.b(cornerRadius)
            )
            val top = I.j_2.c
            val start = r0.c_2.I
            val cardPolicy = I.v_2.a(top, start, composer, 0)
            val cardHash = composer.compoundKeyHash
            val cardLocals = composer.currentCompositionLocalMap
            val cardMaterialized = r0.a_2.c(composer, cardModifier)
            val constructor = Q0.k_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = Q0.k_2.g
            f0.b_2.z(composer, cardPolicy, setMeasurePolicy)
            val setLocals = Q0.k_2.f
            f0.b_2.z(composer, cardLocals, setLocals)
            val setHash = Q0.k_2.j
            if (composer.inserting || composer.rememberedValue() != cardHash) {
                w6.b_2.i(cardHash, composer, cardHash, setHash)
            }
            val setModifier = Q0.k_2.d
            f0.b_2.z(composer, cardMaterialized, setModifier)
            val headerBase = androidx.compose.foundation.layout.d_2.p(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 3)
            val padding = 14f
            val headerModifier = androidx.compose.foundation.layout.a_2.q(headerBase, padding, padding, padding, 0.0f, 8)
            val headerPolicy = I.q0_2.a(I.j_2.a, r0.c_2.A, composer, 6)
            val headerHash = composer.compoundKeyHash
            val headerLocals = composer.currentCompositionLocalMap
            val headerMaterialized = r0.a_2.c(composer, headerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, headerPolicy, setMeasurePolicy)
            f0.b_2.z(composer, headerLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != headerHash) {
                w6.b_2.i(headerHash, composer, headerHash, setHash)
            }
            f0.b_2.z(composer, headerMaterialized, setModifier)
            // Example: questionIndex 3 shows "Q3.".
            val questionNumber = "Q$questionIndex."
            val localTypography = Z1_2.b
            X1_2.b(
                questionNumber, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                b1.N_2.a(
                    bb.h_2.G(composer.consume(localTypography) as Y1_2, composer), bb.b_2.f1, 0L, null, null, null, 0L, 0, 0L, null, null,
                    16777214
                ), composer, 0, 0, 65534
            )
            composer.endNode()
            // A null question shows as the text "null", since toString is called on the nullable
            // value.
            val questionText = question.toString()
            val questionStyle = b1.N_2.a(
                bb.h_2.u(composer.consume(localTypography) as Y1_2, composer), bb.b_2.m1, 0L, null, null, null, 0L, 0, 0L, null, null,
                16777214
            )
            X1_2.b(
                questionText,
                androidx.compose.foundation.layout.a_2.q(
                    androidx.compose.foundation.layout.d_2.p(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 3),
                    padding, 10f, padding, 0.0f, 8
                ), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                questionStyle, composer, 0, 0, 65532
            )
            v0_2.h(androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, padding, 0.0f, 0.0f, 13), 0L, 0.0f, 0.0f, composer, 6, 14)
            val optionsModifier = androidx.compose.foundation.layout.a_2.n(modifier, padding, padding)
            val optionsPolicy = I.v_2.a(top, start, composer, 0)
            val optionsHash = composer.compoundKeyHash
            val optionsLocals = composer.currentCompositionLocalMap
            val optionsMaterialized = r0.a_2.c(composer, optionsModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, optionsPolicy, setMeasurePolicy)
            f0.b_2.z(composer, optionsLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != optionsHash) {
                w6.b_2.i(optionsHash, composer, optionsHash, setHash)
            }
            f0.b_2.z(composer, optionsMaterialized, setModifier)
            composer.startReplaceGroup(-1599122223)
            // Each option is followed by a spacer 12 high, the last one included.
            for (option in options) {
                AnswerOptionRow(option as AnswerOption, composer, 0)
                I.c_2.d(
                    composer,
                    androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 12f)
                )
            }
            Ee.j_2.s(composer, false, true, true)
        }
        composer.endRestartGroup()?.updateScope(Yc.i_2(questionsAnswers, questionIndex, changed, 0))
    }

    fun AnswerOptionRow(option: AnswerOption, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.startRestartGroup(1992521277)
        if (((changed or (if (composer.changedInstance(option)) 4 else 2)) and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
            }
            composer.endDefaults()
            val modifier = r0.p_2.a
            val rowBase = androidx.compose.foundation.layout.d_2.p(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 3)
            val selectedFlag = option.isSelected
            // Only isSelected == 1 counts as selected. Null and any other value give the
            // unselected background and text color and no tick.
            val rowBackground = androidx.compose.foundation.a_2.b(
                rowBase, if (selectedFlag == null || selectedFlag != 1) bb.b_2.g1 else bb.b_2.h1,
                P.h_2.b(24f)
            )
            val rowPolicy = I.q0_2.a(I.j_2.e, r0.c_2.B, composer, 54)
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = r0.a_2.c(composer, rowBackground)
            val constructor = Q0.k_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, rowPolicy, Q0.k_2.g)
            f0.b_2.z(composer, rowLocals, Q0.k_2.f)
            val setHash = Q0.k_2.j
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                w6.b_2.i(rowHash, composer, rowHash, setHash)
            }
            f0.b_2.z(composer, rowModifier, Q0.k_2.d)
            composer.startReplaceGroup(-871546734)
            val selected = option.isSelected
            if (selected != null && selected == 1) {
                val tickModifier = androidx.compose.foundation.layout.d_2.k(
                    androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 0.0f, 4f, 0.0f, 11), 16f
                )
                F2.d_2.d(p8.b_2.K(2131231721, composer, 0), null, tickModifier, null, null, 0.0f, null, composer, 432, 120)
            }
            composer.endReplaceGroup()
            val textModifier = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.layout.d_2.p(androidx.compose.foundation.layout.d_2.q(modifier, 3), 3), 0.0f, 8f, 1
            )
            val answerText = option.answer.toString()
            val answerStyle = b1.N_2.a(
                bb.h_2.u(composer.consume(Z1_2.b) as Y1_2, composer),
                if (selected == null || selected != 1) bb.b_2.f1 else bb.b_2.i, 0L, null, null, null, 0L, 0, 0L, null,
                null, 16777214
            )
            X1_2.b(
                answerText, textModifier, 0L, 0L, null, null, null, 0L, null, m1.k_2(3), 0L, 0, false, 0, 0, null, answerStyle, composer, 48, 0,
                65020
            )
            composer.endNode()
        }
        composer.endRestartGroup()?.updateScope(Ac.g_2(option, changed, 13))
    }

    fun ProvideEntryOwners(entry: K3.r, stateHolder: o0.f_2, content: n0.b_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.startRestartGroup(-1579360880)
        if ((((if (composer.changedInstance(entry)) 4 else 2) or changed or (if (composer.changedInstance(stateHolder)) 32 else 16)) and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The same entry is supplied to all three locals.
            f0.b_2.b(
                arrayOf<o0_2>(z2.b_2.a.a(entry), x2.e_2.a.a(entry), AndroidCompositionLocals_androidKt.e.a(entry)),
                n0.c_2.e(-52928304, C.A_2(15, stateHolder, content), composer), composer, 56
            )
        }
        composer.endRestartGroup()?.updateScope(D0_2(changed, 1, entry, stateHolder, content))
    }

    fun LoginScreen(viewModel: Wb.g_2, onLinkClick: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.startRestartGroup(1488570400)
        val dirty = changed or (if (composer.changedInstance(viewModel)) 4 else 2) or (if (composer.changedInstance(onLinkClick)) 32 else 16)
        // 0x13 with 18 = 2 + 16: the first branch needs both argument checks to have chosen their
        // lower value and bit 0 of changed clear.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
            }
            composer.endDefaults()
            val loginStepState = f0.b_2.m(viewModel.d, composer, 0)
            val scrollState = I0.c_2.I(composer)
            val density = composer.consume(R0.u0_2.h) as androidx.compose.ui.unit.Density
            val modifier = r0.p_2.a
            val fillMaxSize = androidx.compose.foundation.layout.d_2.c
            val scrollModifier = I0.c_2.L(fillMaxSize, scrollState, true, true)
            val white = y0.q_2.e
            val rectangle = I_2.a
            val screenModifier = androidx.compose.foundation.a_2.b(scrollModifier, white, rectangle)
            val topStart = r0.c_2.a
            val screenPolicy = I.p_2.d(topStart, false)
            val screenHash = composer.compoundKeyHash
            val screenLocals = composer.currentCompositionLocalMap
            val screenMaterialized = r0.a_2.c(composer, screenModifier)
            val constructor = Q0.k_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = Q0.k_2.g
            f0.b_2.z(composer, screenPolicy, setMeasurePolicy)
            val setLocals = Q0.k_2.f
            f0.b_2.z(composer, screenLocals, setLocals)
            val setHash = Q0.k_2.j
            if (composer.inserting || composer.rememberedValue() != screenHash) {
                w6.b_2.i(screenHash, composer, screenHash, setHash)
            }
            val setModifier = Q0.k_2.d
            f0.b_2.z(composer, screenMaterialized, setModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val top = I.j_2.c
            val backgroundPolicy = I.v_2.a(top, r0.c_2.I, composer, 0)
            val backgroundHash = composer.compoundKeyHash
            val backgroundLocals = composer.currentCompositionLocalMap
            val backgroundModifier = r0.a_2.c(composer, fillMaxSize)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, backgroundPolicy, setMeasurePolicy)
            f0.b_2.z(composer, backgroundLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != backgroundHash) {
                w6.b_2.i(backgroundHash, composer, backgroundHash, setHash)
            }
            f0.b_2.z(composer, backgroundModifier, setModifier)
            I.p_2.a(
                androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.a_2.b(modifier, bb.b_2.Z, rectangle), 1.0f), 246f
                ), composer, 0
            )
            I.p_2.a(androidx.compose.foundation.a_2.b(modifier, white, rectangle).a(fillMaxSize), composer, 6)
            composer.endNode()
            val contentBoxModifier = androidx.compose.foundation.layout.a_2.q(fillMaxSize, 0.0f, 0.0f, 0.0f, 48f, 7)
            val contentBoxPolicy = I.p_2.d(topStart, false)
            val contentBoxHash = composer.compoundKeyHash
            val contentBoxLocals = composer.currentCompositionLocalMap
            val contentBoxMaterialized = r0.a_2.c(composer, contentBoxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, contentBoxPolicy, setMeasurePolicy)
            f0.b_2.z(composer, contentBoxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != contentBoxHash) {
                w6.b_2.i(contentBoxHash, composer, contentBoxHash, setHash)
            }
            f0.b_2.z(composer, contentBoxMaterialized, setModifier)
            val contentColumnPolicy = I.v_2.a(top, r0.c_2.J, composer, 48)
            val contentColumnHash = composer.compoundKeyHash
            val contentColumnLocals = composer.currentCompositionLocalMap
            val contentColumnModifier = r0.a_2.c(composer, fillMaxSize)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, contentColumnPolicy, setMeasurePolicy)
            f0.b_2.z(composer, contentColumnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != contentColumnHash) {
                w6.b_2.i(contentColumnHash, composer, contentColumnHash, setHash)
            }
            f0.b_2.z(composer, contentColumnModifier, setModifier)
            val titleModifier = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 60f, 0.0f, 28f, 5)
            val titleText = t_2.K(2132018094, composer)
            val titleStyle = bb.h_2.R(composer.consume(Z1_2.b) as Y1_2, composer)
            X1_2.b(
                titleText, titleModifier, bb.b_2.O, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0,
                65528
            )
            val stepsModifier = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 280f)
            val stepsPolicy = I.q0_2.a(I.j_2.a, r0.c_2.A, composer, 0)
            val stepsHash = composer.compoundKeyHash
            val stepsLocals = composer.currentCompositionLocalMap
            val stepsMaterialized = r0.a_2.c(composer, stepsModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, stepsPolicy, setMeasurePolicy)
            f0.b_2.z(composer, stepsLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != stepsHash) {
                w6.b_2.i(stepsHash, composer, stepsHash, setHash)
            }
            f0.b_2.z(composer, stepsMaterialized, setModifier)
            val rowScope = u0_2.a
            // The first block shows while the login step flag is false and the second while it is
            // true, so exactly one of them is shown.
            androidx.compose.animation.b_2.b(
                rowScope, !(loginStepState.getValue() as Boolean), null, null, null, null,
                n0.c_2.e(-1544934238, Cc.Z(13, viewModel, onLinkClick), composer), composer, 1572870, 30
            )
            val showNextStep = loginStepState.getValue() as Boolean
            composer.startReplaceGroup(386333755)
            val densityChanged = composer.changed(density)
            var slideOffsetValue = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (densityChanged || slideOffsetValue === empty) {
                slideOffsetValue = H_2(density, 2)
                composer.updateRememberedValue(slideOffsetValue)
            }
            val slideOffset = slideOffsetValue as Function1<*, *>
            composer.endReplaceGroup()
            androidx.compose.animation.b_2.b(
                rowScope, showNextStep, null, x.A_2.i(slideOffset).a(x.A_2.c(null, 1)),
                x.A_2.k(null, 3).a(x.A_2.d(null, 3)), null, n0.c_2.e(-327387893, Ac.q_2(viewModel, 5), composer), composer,
                1597446, 18
            )
            Ee.j_2.s(composer, true, true, true)
            val termsModifier = boxScope.a(androidx.compose.foundation.layout.a_2.m(modifier, 24f), r0.c_2.v)
            composer.startReplaceGroup(-433022441)
            val termsBuilder = androidx.compose.ui.text.AnnotatedString.Builder()
            val typography = bb.h_2.a
            termsBuilder.pushStyle(b1.N_2.a(bb.h_2.k(typography, composer), bb.b_2.f0, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214).a)
            termsBuilder.append("I agree to ")
            val linkBase = bb.h_2.k(typography, composer)
            val linkColor = bb.b_2.h
            termsBuilder.pushStyle(b1.N_2.a(linkBase, linkColor, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214).a)
            termsBuilder.append("Terms of Use")
            termsBuilder.pop()
            termsBuilder.append(" & ")
            termsBuilder.pushStyle(b1.N_2.a(bb.h_2.k(typography, composer), linkColor, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214).a)
            termsBuilder.append("Privacy Policy")
            termsBuilder.pop()
            termsBuilder.append(" of Hirely ")
            val termsText = termsBuilder.toAnnotatedString()
            composer.endReplaceGroup()
            composer.startReplaceGroup(-433002867)
            // True only when the onLinkClick slot holds 32; the link handler is rebuilt then or on
            // the first pass.
            val callbackChanged = (dirty and 0x70) == 32
            var onTermsClickValue = composer.rememberedValue()
            if (callbackChanged || onTermsClickValue === empty) {
                onTermsClickValue = Ib.n_2(onLinkClick, 5)
                composer.updateRememberedValue(onTermsClickValue)
            }
            val onTermsClick = onTermsClickValue as Function1<*, *>
            composer.endReplaceGroup()
            Y.e(termsText, termsModifier, null, false, 0, 0, null, onTermsClick, composer, 0, 124)
            composer.startReplaceGroup(-432992695)
            if (f0.b_2.m(viewModel.e, composer, 0).getValue() as Boolean) {
                K0_2.a(0.0f, 0, 0, 30, 0L, 0L, composer, boxScope.a(modifier, r0.c_2.e))
            }
            composer.endReplaceGroup()
            composer.endNode()
        }
        composer.endRestartGroup()?.updateScope(f0_2(viewModel, onLinkClick, changed, 11))
    }

    fun BackPressHandler(enabled: Boolean, onBack: Function2<*, *, *>, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.startRestartGroup(-642000585)
        val dirty = (if (composer.changed(enabled)) 4 else 2) or changed or (if (composer.changedInstance(onBack)) 32 else 16)
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // currentOnBack follows the latest onBack, so the callback created once below picks up
            // a new handler without being recreated.
            val currentOnBack = f0.b_2.y(onBack, composer)
            var scopeValue = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (scopeValue === empty) {
                val scope = f0.b_2.n(kotlin.coroutines.j_2.a, composer)
                val scopeHolder = f0.x_2(scope)
                composer.updateRememberedValue(scopeHolder)
                scopeValue = scopeHolder
            }
            val coroutineScope = (scopeValue as f0.x_2).a
            var callbackValue = composer.rememberedValue()
            // The callback object is created only on the first pass, with the enabled value of
            // that moment; later changes to enabled arrive through the effect below.
            if (callbackValue === empty) {
                val handler = currentOnBack.getValue() as Function2<*, *, *>
                val newCallback = d.l_2(enabled)
                callbackValue = newCallback
                newCallback.d = coroutineScope
                newCallback.e = handler
                composer.updateRememberedValue(callbackValue)
            }
            val backCallback = callbackValue as d.l_2
            val handlerChanged = composer.changed(currentOnBack.getValue() as Function2<*, *, *>) or composer.changed(coroutineScope)
            val updateMarker = composer.rememberedValue()
            // Handler and scope are copied into the existing callback again whenever either
            // changes; the marker stored is Unit.
            if (handlerChanged || updateMarker === empty) {
                backCallback.e = currentOnBack.getValue() as Function2<*, *, *>
                backCallback.d = coroutineScope
                composer.updateRememberedValue(Unit)
            }
            val enabledKey: Boolean = enabled
            // (dirty and 0xe) == 4 means the enabled check reported true. The enable effect is
            // rebuilt then, or when the callback instance changes.
            val effectChanged = ((dirty and 0xe) == 4) or composer.changedInstance(backCallback)
            var enableEffect = composer.rememberedValue()
            if (effectChanged || enableEffect === empty) {
                enableEffect = d.m_2(backCallback, enabled, null)
                composer.updateRememberedValue(enableEffect)
            }
            f0.b_2.f(composer, enabledKey, enableEffect as Function2<*, *, *>)
            // Composing without a provided dispatcher owner throws here.
            val dispatcherOwner = d.i_2.a(composer)
                ?: throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
            val onBackPressedDispatcher = dispatcherOwner.getOnBackPressedDispatcher()
            val lifecycleOwner = composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as androidx.lifecycle.LifecycleOwner
            val registrationChanged = composer.changedInstance(onBackPressedDispatcher) or composer.changedInstance(lifecycleOwner) or composer.changedInstance(backCallback)
            var registration = composer.rememberedValue()
            // The registration is rebuilt when the dispatcher, the lifecycle owner or the callback
            // changes.
            if (registrationChanged || registration === empty) {
                registration = E.g_2(onBackPressedDispatcher, lifecycleOwner, backCallback, 22)
                composer.updateRememberedValue(registration)
            }
            f0.b_2.c(lifecycleOwner, onBackPressedDispatcher, registration as Function1<*, *>, composer)
        }
        composer.endRestartGroup()?.updateScope(d.n_2(enabled, onBack, changed))
    }

    fun QuestionHeader(questionIndex: Int, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.startRestartGroup(1035794480)
        if (((changed or (if (composer.changed(questionIndex)) 4 else 2)) and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val dashSize = 5f
            val headerModifier = nd.b_2.o(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.d(r0.p_2.a, 1.0f), 234f),
                    y0.q_2.e, P.h_2.b(8f)
                ), 1f, bb.b_2.k1, bb.e_2.a.b, dashSize, dashSize
            )
            val centerHorizontally = r0.c_2.J
            val columnPolicy = I.v_2.a(I.j_2.e, centerHorizontally, composer, 54)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = r0.a_2.c(composer, headerModifier)
            val constructor = Q0.k_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, columnPolicy, Q0.k_2.g)
            f0.b_2.z(composer, columnLocals, Q0.k_2.f)
            val setHash = Q0.k_2.j
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                w6.b_2.i(columnHash, composer, columnHash, setHash)
            }
            f0.b_2.z(composer, columnModifier, Q0.k_2.d)
            X1_2.b(
                "Question $questionIndex", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                b1.N_2.a(
                    bb.h_2.u(composer.consume(Z1_2.b) as Y1_2, composer), bb.b_2.f1, 0L, null, null, null, 0L, 0, 0L, null, null,
                    16777214
                ), composer, 0, 0, 65534
            )
            composer.endNode()
        }
        composer.endRestartGroup()?.updateScope(Yc.h_2(questionIndex, changed, 0))
    }

    fun CreatePlaceholderQuestionCard(
        index: Int,
        questionsAnswers: Yc.g_2,
        onRemoveQuestion: Function1<*, *>,
        listName: String?,
        applicationInstruction: String?,
        jobId: String?,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        composer.startRestartGroup(625801251)
        val dirty = changed or (if (composer.changed(index)) 4 else 2) or (if (composer.changedInstance(questionsAnswers)) 32 else 16) or
            (if (composer.changedInstance(onRemoveQuestion)) 256 else 128) or (if (composer.changed(listName)) 2048 else 1024) or
            (if (composer.changed(applicationInstruction)) 16384 else 8192) or (if (composer.changed(jobId)) 131072 else 65536)
        // 0x12493 with 74898 = 2 + 16 + 128 + 1024 + 8192 + 65536 covers all six parameters.
        if ((0x12493 and dirty) == 74898 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val question = questionsAnswers.b
            val answerOptions = question.answerOptions
            val optionTexts: Iterable<*>
            // Null answerOptions gives no rows. Otherwise each option's answer is collected, and
            // each one reaching the loop below must be a String.
            if (answerOptions != null) {
                val texts = ArrayList<Any?>(gg.A_2.o(answerOptions, 10))
                for (option in answerOptions) {
                    texts.add((option as AnswerOption).answer)
                }
                optionTexts = gg.I_2.H(texts)
            } else {
                optionTexts = K_2.a
            }
            val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
            val modifier = r0.p_2.a
            val cardBase = androidx.compose.foundation.layout.d_2.p(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 3)
            val borderColor = bb.b_2.k1
            val cornerRadius = 8f
            val cardModifier = androidx.compose.foundation.a_2.b(
                t_2.m(cardBase, 1f, borderColor, P.h_2.b(cornerRadius)), y0.q_2.e, P.h_2.b(cornerRadius)
            )
            val top = I.j_2.c
            val start = r0.c_2.I
            val cardPolicy = I.v_2.a(top, start, composer, 0)
            val cardHash = composer.compoundKeyHash
            val cardLocals = composer.currentCompositionLocalMap
            val cardMaterialized = r0.a_2.c(composer, cardModifier)
            val constructor = Q0.k_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = Q0.k_2.g
            f0.b_2.z(composer, cardPolicy, setMeasurePolicy)
            val setLocals = Q0.k_2.f
            f0.b_2.z(composer, cardLocals, setLocals)
            val setHash = Q0.k_2.j
            if (composer.inserting || composer.rememberedValue() != cardHash) {
                w6.b_2.i(cardHash, composer, cardHash, setHash)
            }
            val setModifier = Q0.k_2.d
            f0.b_2.z(composer, cardMaterialized, setModifier)
            val headerBase = androidx.compose.foundation.layout.d_2.p(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 3)
            val padding = 14f
            val headerModifier = androidx.compose.foundation.layout.a_2.q(headerBase, padding, padding, padding, 0.0f, 8)
            val headerPolicy = I.q0_2.a(I.j_2.g, r0.c_2.A, composer, 6)
            val headerHash = composer.compoundKeyHash
            val headerLocals = composer.currentCompositionLocalMap
            val headerMaterialized = r0.a_2.c(composer, headerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, headerPolicy, setMeasurePolicy)
            f0.b_2.z(composer, headerLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != headerHash) {
                w6.b_2.i(headerHash, composer, headerHash, setHash)
            }
            f0.b_2.z(composer, headerMaterialized, setModifier)
            val questionNumber = "Q$index."
            val localTypography = Z1_2.b
            X1_2.b(
                questionNumber, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                b1.N_2.a(
                    bb.h_2.G(composer.consume(localTypography) as Y1_2, composer), bb.b_2.f1, 0L, null, null, null, 0L, 0, 0L, null, null,
                    16777214
                ), composer, 0, 0, 65534
            )
            composer.startReplaceGroup(-1190436574)
            // Each slot test picks the value meaning that argument's check reported true: 256 for
            // onRemoveQuestion, 2048 for listName, 16384 for applicationInstruction and 131072 for
            // jobId. The remove handler is rebuilt when any of these, context or questionsAnswers
            // change.
            val removeChanged = composer.changedInstance(context) or ((dirty and 0x1c00) == 2048) or ((0x70000 and dirty) == 131072) or
                ((0xe000 and dirty) == 16384) or composer.changedInstance(questionsAnswers) or ((dirty and 0x380) == 256)
            var onRemoveValue = composer.rememberedValue()
            if (removeChanged || onRemoveValue === androidx.compose.runtime.Composer.Empty) {
                val onRemove = Wc.j_2(context, listName, jobId, applicationInstruction, questionsAnswers, onRemoveQuestion, 1)
                composer.updateRememberedValue(onRemove)
                onRemoveValue = onRemove
            }
            val onRemoveClick = onRemoveValue as Function0<*>
            composer.endReplaceGroup()
            val closeModifier = androidx.compose.foundation.a_2.f(modifier, false, null, onRemoveClick, 7)
            F2.d_2.d(p8.b_2.K(2131231301, composer, 0), "close", closeModifier, null, null, 0.0f, null, composer, 48, 120)
            composer.endNode()
            val questionText = question.question.toString()
            val questionStyle = b1.N_2.a(
                bb.h_2.u(composer.consume(localTypography) as Y1_2, composer), bb.b_2.m1, 0L, null, null, null, 0L, 0, 0L, null, null,
                16777214
            )
            X1_2.b(
                questionText,
                androidx.compose.foundation.layout.a_2.q(
                    androidx.compose.foundation.layout.d_2.p(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 3),
                    padding, 10f, padding, 0.0f, 8
                ), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                questionStyle, composer, 0, 0, 65532
            )
            v0_2.h(androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, padding, 0.0f, 0.0f, 13), 0L, 0.0f, 0.0f, composer, 6, 14)
            val optionsModifier = androidx.compose.foundation.layout.a_2.n(modifier, padding, padding)
            val optionsPolicy = I.v_2.a(top, start, composer, 0)
            val optionsHash = composer.compoundKeyHash
            val optionsLocals = composer.currentCompositionLocalMap
            val optionsMaterialized = r0.a_2.c(composer, optionsModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f0.b_2.z(composer, optionsPolicy, setMeasurePolicy)
            f0.b_2.z(composer, optionsLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != optionsHash) {
                w6.b_2.i(optionsHash, composer, optionsHash, setHash)
            }
            f0.b_2.z(composer, optionsMaterialized, setModifier)
            composer.startReplaceGroup(-1190400958)
            for (optionText in optionTexts) {
                AnswerText(optionText as String, composer, 0)
                I.c_2.d(
                    composer,
                    androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 12f)
                )
            }
            Ee.j_2.s(composer, false, true, true)
        }
        composer.endRestartGroup()?.updateScope(Mc.o_2(index, questionsAnswers, onRemoveQuestion, listName, applicationInstruction, jobId, changed))
    }

    fun AnswerText(text: String?, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.startRestartGroup(850219254)
        if (((changed or (if (composer.changed(text)) 4 else 2)) and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val background = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.d_2.p(androidx.compose.foundation.layout.d_2.d(r0.p_2.a, 1.0f), 3),
                bb.b_2.g1, P.h_2.b(24f)
            )
            val padding = 8f
            val textModifier = androidx.compose.foundation.layout.a_2.n(background, padding, padding)
            // A null text shows as "null".
            val displayText = text.toString()
            val textStyle = b1.N_2.a(
                bb.h_2.u(composer.consume(Z1_2.b) as Y1_2, composer), bb.b_2.f1, 0L, null, null, null, 0L, 0, 0L, null,
                null, 16777214
            )
            X1_2.b(
                displayText, textModifier, 0L, 0L, null, null, null, 0L, null, m1.k_2(3), 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0,
                65020
            )
        }
        composer.endRestartGroup()?.updateScope(Vb.b_2(text, changed, 2))
    }

    fun SplashScreen(splashViewModel: ec.e_2, onSplashEnded: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.startRestartGroup(-143673945)
        val dirty = (if (composer.changedInstance(splashViewModel)) 4 else 2) or changed or (if (composer.changedInstance(onSplashEnded)) 32 else 16)
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val empty = androidx.compose.runtime.Composer.Empty
            var scopeValue = composer.rememberedValue()
            if (scopeValue === empty) {
                scopeValue = f0.b_2.n(kotlin.coroutines.j_2.a, composer)
                composer.updateRememberedValue(scopeValue)
            }
            val coroutineScope = scopeValue as kotlinx.coroutines.CoroutineScope
            val logo = jd.o_2.j(2131230996, composer)
            composer.startReplaceGroup(81961379)
            var randomStartValue = composer.rememberedValue()
            if (randomStartValue === empty) {
                randomStartValue = f0.b_2.v(false)
                composer.updateRememberedValue(randomStartValue)
            }
            val randomStart = randomStartValue as X<Any?>
            var animationFinishedValue = Z.j(composer, false, 81963043)
            if (animationFinishedValue === empty) {
                animationFinishedValue = f0.b_2.v(false)
                composer.updateRememberedValue(animationFinishedValue)
            }
            val animationFinished = animationFinishedValue as X<Any?>
            composer.endReplaceGroup()
            val logoVector = logo.a
            val aspectRatio = logoVector.b / logoVector.c
            val background = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c, bb.b_2.e, I_2.a)
            Z.v(-1003410150, 212064437, composer, false)
            val density = composer.consume(R0.u0_2.h) as androidx.compose.ui.unit.Density
            val measurerValue = composer.rememberedValue()
            val measurer = (if (measurerValue === empty) Z.u(density, composer) else measurerValue) as u1.q_2
            val layoutStateValue = composer.rememberedValue()
            val layoutState = (if (layoutStateValue === empty) Z.s(composer) else layoutStateValue) as u1.j_2
            var remeasureValue = composer.rememberedValue()
            if (remeasureValue === empty) {
                remeasureValue = f0.b_2.v(false)
                composer.updateRememberedValue(remeasureValue)
            }
            val remeasureRequested = remeasureValue as X<Any?>
            val layoutScopeValue = composer.rememberedValue()
            val layoutScope = (if (layoutScopeValue === empty) Z.t(layoutState, composer) else layoutScopeValue) as u1.l_2
            val contentTrackerValue = composer.rememberedValue()
            val contentTracker = (if (contentTrackerValue === empty) Z.g(Unit, S_2.c, composer) else contentTrackerValue) as X<Any?>
            val measurerChanged = composer.changedInstance(measurer) or composer.changed(257)
            var measurePolicyValue = composer.rememberedValue()
            if (measurerChanged || measurePolicyValue === empty) {
                measurePolicyValue = Fb.g_2(contentTracker, measurer, layoutScope, remeasureRequested, 29)
                composer.updateRememberedValue(measurePolicyValue)
            }
            val measurePolicy = measurePolicyValue as M_2
            var onHelpersChangedValue = composer.rememberedValue()
            if (onHelpersChangedValue === empty) {
                onHelpersChangedValue = Fb.h_2(remeasureRequested, layoutScope, 29)
                composer.updateRememberedValue(onHelpersChangedValue)
            }
            val onHelpersChanged = onHelpersChangedValue as Function0<*>
            val measurerChangedForSemantics = composer.changedInstance(measurer)
            var semanticsValue = composer.rememberedValue()
            if (measurerChangedForSemantics || semanticsValue === empty) {
                semanticsValue = Fb.i_2(measurer, 29)
                composer.updateRememberedValue(semanticsValue)
            }
            g0_2.a(
                Y0.l_2.a(background, false, semanticsValue as Function1<*, *>),
                n0.c_2.e(1200550679, ec.a_2(contentTracker, layoutState, onHelpersChanged, aspectRatio, logo, animationFinished), composer),
                measurePolicy, composer, 48
            )
            composer.endReplaceGroup()
            composer.startReplaceGroup(81989641)
            // The animation effect is rebuilt when the scope or the view model changes, or when
            // the onSplashEnded slot holds 32.
            val effectChanged = composer.changedInstance(coroutineScope) or composer.changedInstance(splashViewModel) or ((dirty and 0x70) == 32)
            var animationEffectValue = composer.rememberedValue()
            if (effectChanged || animationEffectValue === empty) {
                animationEffectValue = ec.d_2(coroutineScope, animationFinished, splashViewModel, onSplashEnded, randomStart, null)
                composer.updateRememberedValue(animationEffectValue)
            }
            val animationEffect = animationEffectValue as Function2<*, *, *>
            composer.endReplaceGroup()
            f0.b_2.f(composer, "run_animation", animationEffect)
        }
        composer.endRestartGroup()?.updateScope(f0_2(splashViewModel, onSplashEnded, changed, 18))
    }

    fun BindViewModel(stateHolder: o0.f_2, content: n0.b_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.startRestartGroup(1211832233)
        // The composer is asked about stateHolder only when the caller left its slot empty; the
        // same holds for content below.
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
            composer.Z(1729797275)
            val owner = z2.b_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras: y2.c_2 = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                owner.getDefaultViewModelCreationExtras()
            } else {
                y2.a_2.b
            }
            composer.Z(1673618944)
            val viewModel = ic.b_2.m(owner, M3.a_2::class, null, extras)
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            val entryViewModel = viewModel as M3.a_2
            // The view model gets only a WeakReference to stateHolder, so it does not keep the
            // holder reachable on its own.
            entryViewModel.c = WeakReference(stateHolder)
            // shl 6 moves stateHolder's slot from bits 1 to 3 into bits 7 to 9, while content's
            // slot stays in bits 4 to 6.
            stateHolder.a(entryViewModel.b, content, composer, ((dirty shl 6) and 0x380) or (dirty and 0x70))
        }
        composer.endRestartGroup()?.updateScope(E0.Q_2(stateHolder, content, changed, 2))
    }

    /**
     * Appends richSpan's text and then its children depth-first, recording each span's range, and
     * returns the index just past the subtree. Example: a span "ab" at startIndex 5 with one child
     * "cde" gets 5 to 7, the child gets 7 to 10, and 10 is returned.
     */
    fun appendRichSpanTree(
        builder: androidx.compose.ui.text.AnnotatedString.Builder,
        state: tf.p_2,
        richSpan: tf.c_2,
        startIndex: Int,
        onStyledRichSpan: tf.o_2
    ): Int {
        // The style pushed here is popped in finally, so an exception from a child still leaves
        // the builder's style stack balanced.
        val styleIndex = builder.pushStyle(richSpan.g.d(richSpan.h.a().invoke(state.x) as androidx.compose.ui.text.SpanStyle))
        val nextIndex = try {
            richSpan.f = o6.b_2.j(startIndex, richSpan.e.length + startIndex)
            builder.append(richSpan.e)
            richSpan.h.b(builder, state)
            // Spans whose h is a tf.f_2 are not reported to onStyledRichSpan.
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
        // index walks through text in step with the spans; each span takes the next
        // richSpan.e.length characters.
        var index = startIndex
        val mergedIndexes = ArrayList<Int>()
        val size = richSpanList.size
        // previous starts as parent. In the recursive call parent.b is this same list, which is
        // non-empty while the loop runs, so the first item never merges into parent.
        var previous: tf.c_2? = parent
        var position = 0
        while (position < size) {
            val richSpan = richSpanList[position] as tf.c_2
            val styleIndex = builder.pushStyle(richSpan.g.d(richSpan.h.a().invoke(state.x) as androidx.compose.ui.text.SpanStyle))
            try {
                // text must hold richSpan.e.length characters from index onward, or substring
                // throws before anything is appended for this span.
                val spanText = text.substring(index, richSpan.e.length + index)
                richSpan.r(spanText)
                richSpan.f = o6.b_2.j(index, richSpan.e.length + index)
                val collapsed = b1.M_2.c(selection)
                // Only a selection whose collapsed flag is false and that overlaps this span is
                // split out. Example: span text "hello" at index 10, with M_2.f(selection) = 12
                // and M_2.e(selection) = 20. That gives "he" before, "llo" selected (the end is
                // clamped to the span length 5) and nothing after, because 20 - 10 is not below 5.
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
                    // The highlight style is pushed only around the selected part and popped in
                    // finally, nested inside the span's own style.
                    val highlightIndex = builder.pushStyle(
                        D_2(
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
                // Children start right after this span's own text, and index becomes the end of
                // the whole subtree.
                val childStart = index + richSpan.e.length
                val children = richSpan.b
                index = appendRichSpanList(builder, state, richSpan, children, childStart, text, selection, onStyledRichSpan)
            } finally {
                builder.pop(styleIndex)
            }
            // Two neighbours merge only when their g styles and h styles are both equal and
            // neither has children. The later one's text is appended to previous, and its position
            // is queued for removal.
            if (previous != null && previous.g == richSpan.g && previous.h == richSpan.h && previous.b.isEmpty() &&
                richSpan.b.isEmpty()
            ) {
                // Example: previous "ab" over 0 to 2 and richSpan "cd" over 2 to 4 leave previous
                // as "abcd", with a range from previous's start to richSpan's end, 0 to 4.
                previous.r(previous.e + richSpan.e)
                previous.f = o6.b_2.j(b1.M_2.f(previous.f), b1.M_2.e(richSpan.f))
                // previous is not advanced after a merge, so a run of equal neighbours all fold
                // into the first of them.
                mergedIndexes.add(position)
            } else {
                previous = richSpan
            }
            position++
        }
        // Removal waits until the loop ends so positions stay valid while iterating. Each removal
        // shifts later entries down, so the order gg.I_2.c0 yields matters.
        val iterator = gg.I_2.c0(mergedIndexes).iterator()
        while (iterator.hasNext()) {
            richSpanList.removeAt((iterator.next() as Number).toInt())
        }
        // A parent with no text of its own and exactly one child absorbs that child when either
        // has style tf.f_2. The span styles are combined, and the parent's h is kept when the
        // child's is a tf.f_2, otherwise the child's is taken. The child's text, range and
        // children then move up into the parent.
        if (parent != null && parent.e.length == 0 && richSpanList.size == 1 &&
            (parent.h is tf.f_2 || (gg.I_2.J(richSpanList) as tf.c_2).h is tf.f_2)
        ) {
            val onlyChild = gg.I_2.J(richSpanList) as tf.c_2
            val childStyle = onlyChild.h
            val mergedStyle = if (childStyle is tf.f_2) parent.h else childStyle
            val mergedSpanStyle = parent.g.d(onlyChild.g)
            parent.g = mergedSpanStyle
            parent.p(mergedStyle)
            parent.r(onlyChild.e)
            parent.f = onlyChild.f
            val parentChildren = parent.b
            parentChildren.clear()
            parentChildren.addAll(onlyChild.b)
        }
        // Returns the index just past everything appended; merging never changes it.
        return index
    }

    /**
     * The result is the larger adjusted value over the smaller, so it is always at least 1 and
     * does not depend on which color is lighter. contentColor at contentAlpha is first combined
     * with backgroundColor, and overlayColor is then combined over that result. Each I_2.u value
     * gets 0.05 added, so values 1.0 and 0.0 give 1.05 / 0.05 = 21, and equal values give 1.
     */
    fun contrastRatio(contentColor: Long, contentAlpha: Float, overlayColor: Long, backgroundColor: Long): Float {
        val composite = I_2.m(y0.q_2.c(contentColor, contentAlpha), backgroundColor)
        val overlayLuminance = I_2.u(I_2.m(overlayColor, composite)) + 0.05f
        val compositeLuminance = I_2.u(composite) + 0.05f
        return Math.max(overlayLuminance, compositeLuminance) / Math.min(overlayLuminance, compositeLuminance)
    }

    /**
     * errorMessage is built by the caller even when condition holds, so it should be cheap to
     * produce.
     */
    @Throws(c0_2::class)
    fun checkArgument(errorMessage: String, condition: Boolean) {
        if (!condition) {
            throw c0_2.a(errorMessage, null)
        }
    }

    /**
     * Throws IllegalArgumentException when the workers already enqueued with content URI triggers
     * plus the new ones in continuation exceed configuration.j; it does nothing below API 24.
     * Example: with a limit of 8, 6 already counted and 3 new give 9 > 8 and throw, while 6 + 2 =
     * 8 passes.
     */
    fun checkContentUriTriggerLimit(database: WorkDatabase, configuration: q4.c_2, continuation: r4.n_2) {
        var enqueuedCount = 0
        if (Build.VERSION.SDK_INT >= 24) {
            val pending = z_2.l(continuation)
            var newCount = 0
            while (!pending.isEmpty()) {
                val work = (gg.E_2.y(pending) as r4.n_2).c
                val triggerCount = if (work.isEmpty()) {
                    0
                } else {
                    work.count { (it as q4.A_2).b.j.a() }
                }
                newCount += triggerCount
            }
            // When there are no new trigger workers, the database is not queried at all.
            if (newCount != 0) {
                val workSpecDao = database.w()
                // Counts existing rows with a non-empty content_uri_triggers column whose state is
                // outside the three listed values.
                val query = androidx.room.RoomSQLiteQuery.acquire("Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)", 0)
                val workDb = workSpecDao.b as WorkDatabase_Impl
                workDb.b()
                val cursor = o6.b_2.M(workDb, query)
                try {
                    if (cursor.moveToFirst()) {
                        enqueuedCount = cursor.getInt(0)
                    }
                } finally {
                    // The cursor is closed and the query released even if reading throws.
                    cursor.close()
                    query.g()
                }
                val limit = configuration.j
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

    fun withContainingDeclaration(
        context: C3.i_2,
        containingDeclaration: Hg.h_2,
        typeParameterOwner: Ng.n_2?,
        defaults: Int
    ): C3.i_2 {
        var owner = typeParameterOwner
        // Bit 2 of defaults means typeParameterOwner was omitted; it then counts as null whatever
        // value was passed.
        if ((defaults and 2) != 0) {
            owner = null
        }
        val lazyQualifiers = lazy(LazyThreadSafetyMode.NONE, Cc.j0_2(16, context, containingDeclaration))
        val components = context.b as Tg.a_2
        // Without an owner, the context's own type parameter resolver is reused.
        val typeParameterResolver: Tg.e_2 = if (owner != null) {
            G3.E_2(context, containingDeclaration, owner, 0)
        } else {
            context.c as Tg.e_2
        }
        return C3.i_2(components, typeParameterResolver, lazyQualifiers)
    }

    /**
     * Returns the drawable's own bitmap when it already fits, and otherwise draws into a new one.
     * The result may be shared with the drawable, so recycling or changing it affects the drawable
     * as well.
     */
    fun drawableToBitmap(
        drawable: Drawable,
        config: Bitmap.Config?,
        size: R4.h_2,
        scale: R4.g_2,
        allowInexactSize: Boolean
    ): Bitmap {
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            // The expected config is config itself unless it is null or u1.a_2.G(config) is true,
            // in which case ARGB_8888 is expected.
            if (bitmap.config == (if (config != null && !u1.a_2.G(config)) config else Bitmap.Config.ARGB_8888)) {
                // With allowInexactSize any size is accepted; otherwise the multiplier from
                // Xa.c_2.C must be exactly 1.0.
                if (allowInexactSize) {
                    return bitmap
                }
                val width = bitmap.width
                val height = bitmap.height
                val originalSize = R4.h_2.c
                // When size is R4.h_2.c, the bitmap's own width and height are passed as the
                // targets.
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
        // mutate() keeps later changes to this drawable from reaching other drawables that share
        // its state.
        val mutated = drawable.mutate()
        var width = (mutated as? BitmapDrawable)?.bitmap?.width ?: mutated.intrinsicWidth
        // Drawables without an intrinsic size, such as a ColorDrawable, report -1; zero and
        // negative sizes fall back to 512.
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
        // Example: 100 by 50 with a multiplier of 2.0 gives a 200 by 100 bitmap, each product
        // passed through ug.c_2.a.
        val bitmapWidth = ug.c_2.a(width * multiplier)
        val bitmapHeight = ug.c_2.a(multiplier * height)
        val bitmap = Bitmap.createBitmap(
            bitmapWidth, bitmapHeight,
            if (config == null || u1.a_2.G(config)) Bitmap.Config.ARGB_8888 else config
        )
        // Bounds are saved and restored around the draw, so the drawable keeps the bounds it had
        // before.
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

    fun withAdditionalAnnotations(context: C3.i_2, additionalAnnotations: Ig.h_2): C3.i_2 {
        // No annotations returns the same context object. Otherwise a new one is built that shares
        // the components and the resolver.
        if (additionalAnnotations.isEmpty()) {
            return context
        }
        val components = context.b as Tg.a_2
        val lazyQualifiers = lazy(LazyThreadSafetyMode.NONE, Cc.j0_2(17, context, additionalAnnotations))
        val typeParameterResolver = context.c as Tg.e_2
        return C3.i_2(components, typeParameterResolver, lazyQualifiers)
    }

    /**
     * A linear search over all values in which the first match on a wins if codes repeat. An
     * unknown code returns Unknown instead of throwing.
     */
    fun fromCode(code: Int): h6.i_2 {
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
