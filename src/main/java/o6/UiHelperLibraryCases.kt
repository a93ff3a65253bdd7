/*
 * Gathers unrelated helpers as static members of one companion: a buffer layout check before
 * decoding, type erasure over reflection classifiers, RSA key parsing and SHA256withRSA checks,
 * FacebookSdk calls, TextView padding and line spacing, packed text-range arithmetic, serial
 * descriptor builders, and composables written with explicit composer calls. thumbsUpIcon and
 * unityPlayerClass are static state, filled on first use by the methods that read them. Each
 * composable here computes changed flags, skips when they read unchanged and the composer is
 * skipping, and otherwise composes its content before registering a restart lambda. htmlText
 * builds an AnnotatedString with "url" annotations and passes it to linkText.
 */
package o6

import Cg.t0_2
import kotlinx.coroutines.asCoroutineDispatcher
import Cg.u0_2
import Cg.w0_2
import E.q0_2
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import E2.H_2
import Hg.Q_2
import Hg.V_2
import Hg.g_2
import I.j_2
import I.m0_2
import I.v_2
import L.T_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import O0.MultiMeasureLayoutCall
import Q.A0_2
import R0.f0_2
import R9.DividerAndBackHandlerCalls
import V.RippleCall
import V.X1_2
import androidx.compose.material3.Typography
import V.Z1_2
import V1.c_2
import Wc.L_2
import Wc.Y
import Wc.r
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.util.Base64
import android.util.Log
import android.view.ActionMode
import android.view.View
import android.view.inputmethod.HandwritingGesture
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import b0.y1_2
import b1.SpanStyleCall
import b1.M_2
import b1.N_2
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import f0.SnapshotMutationPolicies
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import f0.Z
import androidx.compose.runtime.MutableIntState
import app.util2.u_2
import gg.CollectionSteps
import gg.K_2
import gh.k_2
import gh.m_2
import java.io.IOException
import java.lang.reflect.Field
import java.net.MalformedURLException
import java.net.URL
import java.nio.ByteBuffer
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.EmptyCoroutineContext
import org.json.JSONException
import org.json.JSONObject
import app.util5.F_2
import androidx.compose.ui.Modifier
import app.state.StringResourceCalls
import wh.c0_2
import y0.solidColorOf
import y0.q_2
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import app.ui.typography.TypeScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Alignment

/**
 * Cases of UiHelper that only library internals reach (the real library does this work); kept aside,
 * out of the build.
 */
abstract class UiHelperLibraryCases {
    /**
     * decode reads no data itself. It takes inputBuffer.e, passes the layout condition to
     * H2.a_2.c, and returns decodeBuffer's result unchanged, with the same inputBuffer and the
     * buffer read from its e field.
     */
    open fun decode(inputBuffer: i3.a_2): H_2 {
        val data = inputBuffer.e!!
        // The condition passed to H2.a_2.c requires position 0, an accessible backing array and
        // arrayOffset 0, so buffer index i and array index i coincide. A null inputBuffer.e throws
        // at the line above.
        H2.a_2.c(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0)
        return decodeBuffer(inputBuffer, data)
    }

    /**
     * Subclasses do the decoding here. decode calls it after H2.a_2.c has been handed the layout
     * condition, passing inputBuffer together with inputBuffer.e.
     */
    abstract fun decodeBuffer(inputBuffer: i3.a_2, buffer: ByteBuffer): H_2

    companion object {
        @JvmField
        var vectorCache: ImageVector? = null

        /**
         * Set by sendUnityMessage the first time Class.forName succeeds, and reused afterwards.
         * Reading it before that throws UninitializedPropertyAccessException, which is why
         * sendUnityMessage tests isInitialized first.
         */
        lateinit var unityPlayerClass: Class<*>

        @JvmField
        var secondVectorCache: ImageVector? = null

        /**
         * Starts as null. getThumbsUpIcon builds the icon on its first call, stores it here, and
         * returns the stored instance on later calls, so all callers share one ImageVector.
         */
        @JvmField
        var thumbsUpIcon: ImageVector? = null

        /**
         * Returns the element at index of a repeated extension after passing it through
         * extension.a. message.o(extension) and the descriptor.c test run before the size check,
         * and again before the element is read. Example: with three stored elements, index 2
         * returns extension.a of the third, and index 3 returns null without reaching the second
         * lookup.
         */
        @JvmStatic
        fun getRepeatedExtension(
            message: k_2,
            extension: m_2,
            index: Int
        ): Any? {
            message.o(extension)
            val extensions = message.a
            val descriptor = extension.d
            if (!descriptor.c) {
                throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
            }
            val fields = extensions.a
            val field = fields.get(descriptor)
            // A missing field counts as size 0, so any index then returns null. An index at or
            // past the size also returns null. A negative index passes this test and reaches
            // List.get, which throws IndexOutOfBoundsException.
            if (index < (if (field == null) 0 else (field as List<*>).size)) {
                message.o(extension)
                if (!descriptor.c) {
                    throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
                }
                // A null from this second lookup throws IndexOutOfBoundsException, whereas a null
                // from the first lookup made the method return null.
                val repeated = fields.get(descriptor) ?: throw IndexOutOfBoundsException()
                return extension.a((repeated as List<*>).get(index))
            }
            return null
        }

        /**
         * Returns a KClass for any classifier it can resolve. A KClass comes back as it is. A
         * zg.z_2 is resolved through its bound list, and the chosen bound goes to erasureOfType,
         * which calls back into this method with that bound's classifier. The two methods recurse
         * until a KClass is reached or w0_2 is thrown.
         */
        @JvmStatic
        fun erasureOfClassifier(classifier: KClassifier): KClass<*> {
            if (classifier is KClass<*>) {
                return classifier
            }

            // Classifiers that are neither KClass nor zg.z_2 have no erasure and raise w0_2.
            if (classifier !is zg.z_2) {
                throw w0_2("Cannot calculate JVM erasure for type: $classifier")
            }

            // The zg.z_2 is cast to u0_2 and its b is invoked for the bound list. A zg.z_2 that is
            // not a u0_2 fails here with ClassCastException.
            val upperBounds = (classifier as u0_2).b.invoke() as List<*>
            var firstClassUpperBound: KType? = null

            // The first upper bound whose classifier is a class that is neither an interface nor an annotation
            for (upperBound in upperBounds) {
                // Each bound is cast to t0_2, so any other element throws ClassCastException. Its
                // classifier is reached through a.A().a(), and only an Hg.f_2 can qualify.
                val bound = (upperBound as t0_2).a.A().a()
                if (bound is Hg.f_2 && bound.g() != g_2.INTERFACE && bound.g() != g_2.ANNOTATION_CLASS) {
                    firstClassUpperBound = upperBound as KType
                    break
                }
            }

            // With no class-like bound, CollectionSteps.L of the bound list is used instead.
            val resolvedUpperBound = firstClassUpperBound ?: (CollectionSteps.L(upperBounds) as KType?)
            // Example: for bounds [I, C], where I's g() is g_2.INTERFACE and C is an Hg.f_2 of
            // another kind, C is chosen. With [I] alone, the fallback CollectionSteps.L of the
            // list is used.
            return if (resolvedUpperBound != null) {
                erasureOfType(resolvedUpperBound)
            } else {
                // With no bound to follow, the result is built from Any::class.java.
                kotlin.jvm.internal.J_2.a.b(Any::class.java)
            }
        }

        /**
         * Reads the type's classifier through type.o(). A null there throws w0_2 naming the type,
         * the same exception erasureOfClassifier raises for a classifier it cannot handle.
         */
        @JvmStatic
        fun erasureOfType(type: KType): KClass<*> =
            erasureOfClassifier(type.o() ?: throw w0_2("Cannot calculate JVM erasure for type: $type"))

        /**
         * Turns a PEM string into an RSA PublicKey. A string without the armour lines also works,
         * since the replacements then only drop newlines. The result has the PublicKey type that
         * verifySignature takes.
         */
        @JvmStatic
        @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
        fun parsePublicKey(key: String): PublicKey {
            // Only "\n" and the PEM armour lines are removed. What remains must be the Base64 of
            // an X.509 SubjectPublicKeyInfo holding an RSA key.
            val publicKeyPEM =
                key
                    .replace("\n", "")
                    .replace("-----BEGIN PUBLIC KEY-----", "")
                    .replace("-----END PUBLIC KEY-----", "")
            // Base64.decode throws IllegalArgumentException on bad input, which is not among the
            // declared exceptions.
            val decoded = Base64.decode(publicKeyPEM, Base64.DEFAULT)
            // X509EncodedKeySpec only wraps the bytes. Malformed DER, or a key that is not RSA,
            // surfaces from generatePublic as InvalidKeySpecException.
            val keySpec = X509EncodedKeySpec(decoded)
            return KeyFactory
                .getInstance("RSA")
                .generatePublic(keySpec)
        }

        /**
         * Keeps one dispatcher per database in database.k under the key "QueryDispatcher". The
         * first call wraps database.b with asCoroutineDispatcher and stores it. Later calls return
         * the stored object while it stays in the map, so queries share one dispatcher over that
         * executor.
         */
        @JvmStatic
        fun getQueryDispatcher(database: androidx.room.RoomDatabase): CoroutineDispatcher =
            database.k
                .getOrPut("QueryDispatcher") {
                    database.b.asCoroutineDispatcher()
                } as CoroutineDispatcher

        /**
         * Submits a_2 to FacebookSdk's executor and waits here for at most 5 seconds. The task
         * receives the URL, the result holder, kid, the lock and its condition. The method returns
         * whatever the task has put in jsonHolder.element by the time the wait ends.
         */
        @JvmStatic
        @Throws(InterruptedException::class, MalformedURLException::class)
        fun fetchOpenIdKey(kid: String): String? {
            val host = "www." + FacebookSdk.getFacebookDomain()
            val jwksUrl = URL("https", host, "/.well-known/oauth/openid/keys/")
            val lock = ReentrantLock()
            val condition = lock.newCondition()
            // ObjectRef gives the task a slot it can write into from another thread. It starts at
            // null, which is the result when the task leaves it unset.
            val jsonHolder = kotlin.jvm.internal.Ref.ObjectRef<String?>()

            FacebookSdk.getExecutor().execute(a_2(jwksUrl, jsonHolder, kid, lock, condition, 0))

            // The lock is held only around the wait. Condition.await releases it while waiting, so
            // the task can take the lock to signal.
            lock.lock()
            try {
                // The result of await is not checked. A timeout and a signal both fall through to
                // reading jsonHolder, so a response arriving after 5 seconds yields null.
                condition.await(5000L, TimeUnit.MILLISECONDS)
            } finally {
                lock.unlock()
            }

            return jsonHolder.element
        }

        /**
         * Walks a view tree depth first and returns the lowercased text of each short TextView, in
         * visit order. Example: a layout holding a TextView showing "Pay" and an EditText returns
         * ["pay"].
         */
        @JvmStatic
        fun collectVisibleText(view: View): ArrayList<String> {
            val texts = ArrayList<String>()

            // EditText is a TextView, so it has to be tested first. Text typed into fields is
            // never collected.
            if (view is EditText) return texts

            if (view is TextView) {
                val text = view.text.toString()
                // Only text of 1 to 99 chars is kept. Empty or longer TextViews add nothing.
                if (text.length > 0 && text.length < 100) {
                    // Lowercasing follows the default locale, so the same text can come out
                    // differently on devices with different locales.
                    texts.add(text.lowercase(Locale.getDefault()))
                    return texts
                }
            } else {
                // Each element that X5.f_2.a returns for a view that is not a TextView is recursed
                // on, and its results are appended in that order.
                for (child in X5.f_2.a(view)) {
                    texts.addAll(collectVisibleText(child))
                }
            }

            // A TextView whose text fails the length test also ends here with the empty list,
            // because the recursion runs only for views that are not TextViews.
            return texts
        }

        /**
         * Builds the c_2 value for the view. On API 28 and later, A4.a_2.o(view) supplies it in
         * one value. Earlier releases get a copied paint, a direction heuristic, and the view's
         * break strategy and hyphenation frequency.
         */
        @JvmStatic
        fun getTextMetricsParams(view: AppCompatTextView): c_2 {
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 28) {
                // From API 28 the parameters come straight from A4.a_2.o(view). The code below
                // covers older releases.
                return c_2(A4.a_2.o(view))
            }
            // The paint is copied so that the returned parameters do not follow later changes to
            // the view's paint.
            val paint = TextPaint(view.paint)
            // FIRSTSTRONG_LTR is the starting value. It is kept for textDirection 6, and for 0 or
            // 1 when the layout direction is not RTL.
            var heuristic: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
            val breakStrategy = view.breakStrategy
            val hyphenationFrequency = view.hyphenationFrequency
            // Password fields are laid out LTR whatever the view's text direction.
            if (view.transformationMethod is PasswordTransformationMethod) {
                heuristic = TextDirectionHeuristics.LTR
            } else if (sdkInt >= 28 && (view.inputType and 0xf) == 3) {
                // Phone input: direction follows the first digit of the text locale
                val directionality =
                    Character.getDirectionality(A4.a_2.c(K1.a_2.e(view.textLocale))[0].codePointAt(0)).toInt()
                heuristic =
                    if (directionality != 1 && directionality != 2) {
                        TextDirectionHeuristics.LTR
                    } else {
                        TextDirectionHeuristics.RTL
                    }
            } else {
                // 1 is View.LAYOUT_DIRECTION_RTL.
                val isRtl = view.layoutDirection == 1
                // These are View.TEXT_DIRECTION_* values: 2 ANY_RTL, 3 LTR, 4 RTL, 5 LOCALE, 6
                // FIRST_STRONG_LTR (keeps the default) and 7 FIRST_STRONG_RTL. 0 and 1 follow the
                // layout direction.
                when (view.textDirection) {
                    2 -> heuristic = TextDirectionHeuristics.ANYRTL_LTR
                    3 -> heuristic = TextDirectionHeuristics.LTR
                    4 -> heuristic = TextDirectionHeuristics.RTL
                    5 -> heuristic = TextDirectionHeuristics.LOCALE
                    6 -> {}
                    7 -> heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
                    else -> if (isRtl) heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
                }
            }
            // Example: a view with layout direction RTL and textDirection 0 yields
            // FIRSTSTRONG_RTL. The same view with textDirection 3 yields LTR, since an explicit
            // direction ignores the layout.
            return c_2(paint, heuristic, breakStrategy, hyphenationFrequency)
        }

        /**
         * Returns the thumbs-up vector, building it only on the first call. The builder gets the
         * name "ThumbsUp" and 24 for width, height and both viewport sides. Two stroked paths are
         * added: a stem and a hand outline.
         */
        @JvmStatic
        fun getThumbsUpIcon(): ImageVector {
            val cached = thumbsUpIcon
            if (cached != null) {
                return cached
            }
            val size = 24.0f
            val builder = E0.ImageVectorBuilder("ThumbsUp", size, size, 24.0f, 24.0f, 0L, 0, false, 224)
            val stemFill = solidColorOf(y0.I_2.c(0))
            val stemStroke = solidColorOf(y0.I_2.e(4278190080L))
            val stem = ArrayList<Any?>(32)
            // The stem starts at (7, 10) and runs 12 units along y relative to that point, ending
            // at (7, 22).
            stem.add(PathNode.MoveTo(7.0f, 10.0f))
            stem.add(PathNode.RelativeVerticalTo(12.0f))
            // The stem and the hand are added with the same trailing arguments (2.0f, 1, 1, 4.0f).
            // Each path gets its own fill and stroke objects, built from the same values.
            E0.ImageVectorBuilder.a(builder, stem, stemFill, stemStroke, 2.0f, 1, 1, 4.0f)
            val handFill = solidColorOf(y0.I_2.c(0))
            val handStroke = solidColorOf(y0.I_2.e(4278190080L))
            val hand = E0.PathBuilderCalls(0)
            hand.l(15.0f, 5.88f)
            hand.j(14.0f, 10.0f)
            hand.i(5.83f)
            hand.d(2.0f, 2.0f, false, true, 1.92f, 2.56f)
            hand.k(-2.33f, 8.0f)
            hand.c(2.0f, 2.0f, 17.5f, 22.0f, true)
            hand.h(4.0f)
            hand.d(2.0f, 2.0f, false, true, -2.0f, -2.0f)
            hand.p(-8.0f)
            hand.d(2.0f, 2.0f, false, true, 2.0f, -2.0f)
            hand.i(2.76f)
            hand.d(2.0f, 2.0f, false, false, 1.79f, -1.11f)
            hand.j(12.0f, 2.0f)
            hand.d(3.13f, 3.13f, false, true, 3.0f, 3.88f)
            hand.e()
            // hand.b is read only after hand.e() has run on the sequence of calls above.
            E0.ImageVectorBuilder.a(builder, hand.b, handFill, handStroke, 2.0f, 1, 1, 4.0f)
            val icon = builder.b()
            // The icon is stored before returning, so the next call takes the cached branch and
            // gets this same instance.
            thumbsUpIcon = icon
            return icon
        }

        /**
         * True when some indicator contains some key as a substring, compared case-sensitively
         * because ignoreCase is false. Example: indicators ["pay now"] with keys ["pay"] gives
         * true, with keys ["Pay"] gives false. An empty indicators list or an empty keys list
         * gives false.
         */
        @JvmStatic
        fun containsAnyIndicator(
            indicators: ArrayList<String>,
            keys: ArrayList<String>
        ): Boolean =
            indicators.any { indicator -> keys.any { indicator.contains(it, false) } }

        /**
         * The range is widened only when isLeft is set. Start moves back while the code point
         * before it passes p8.b_2.G, provided the code point after end passes F or E. Otherwise
         * end moves forward under the mirrored test. The resulting range is always sent as two
         * edit commands.
         */
        @JvmStatic
        fun adjustSelectionToWords(
            initialSelection: Long,
            text: androidx.compose.ui.text.AnnotatedString,
            isLeft: Boolean,
            onEditCommand: Q0.a_2
        ) {
            // selection stays initialSelection unless isLeft is set and one of the two widening
            // branches repacks it. In every case the method ends by sending commands built from
            // selection.
            var selection = initialSelection
            if (isLeft) {
                // The selection is packed as packTextRange lays it out, with start in the high
                // half and end in the low half.
                var start = (selection shr 32).toInt()
                var end = (selection and 0xffffffffL).toInt()
                // 10 (line feed) is used as the neighbouring code point when the range touches
                // either edge of the text.
                var charAfter = 10
                // Character.codePointBefore needs an index of at least 1, hence the start > 0
                // guard. The loop below stops at 0 for the same reason.
                var charBefore = if (start > 0) Character.codePointBefore(text, start) else 10
                // Character.codePointAt needs an index below the length, so an end at the length
                // keeps the line-feed value.
                if (end < text.b.length) {
                    charAfter = Character.codePointAt(text, end)
                }
                // Example: start 5 and end 5, with G true for the code points at 4, 3 and 2 but
                // false at 1, and F true for the one at 5. Start steps to 4, 3 and 2, then stops,
                // and the selection becomes (2, 5).
                if (p8.b_2.G(charBefore) && (p8.b_2.F(charAfter) || p8.b_2.E(charAfter))) {
                    // Start moves by Character.charCount, so a surrogate pair moves it by 2 chars
                    // and the range never splits a code point.
                    do {
                        start -= Character.charCount(charBefore)
                        if (start == 0) {
                            break
                        }
                        charBefore = Character.codePointBefore(text, start)
                    } while (p8.b_2.G(charBefore))
                    selection = packTextRange(start, end)
                } else if (p8.b_2.G(charAfter) && (p8.b_2.F(charBefore) || p8.b_2.E(charBefore))) {
                    // The loop stops as soon as end reaches the text length, before codePointAt
                    // could be asked for an index past the end.
                    while (true) {
                        // Example: text length 6, end 3, the first branch not taken, G true at 3
                        // and 4 but false at 5, and F or E true for the code point before start.
                        // End steps to 4 and then 5, G fails at 5, and the selection becomes
                        // (start, 5).
                        end += Character.charCount(charAfter)
                        if (end != text.b.length) {
                            charAfter = Character.codePointAt(text, end)
                            if (p8.b_2.G(charAfter)) {
                                continue
                            }
                        }
                        selection = packTextRange(start, end)
                        break
                    }
                }
            }

            // Only the low half of the possibly widened selection, its end, positions the cursor.
            // Start enters only through M_2.d.
            val selectionEnd = (0xffffffffL and selection).toInt()
            val startCursor = g1.w_2(selectionEnd, selectionEnd)
            val rangeLength = M_2.d(selection)
            // The cursor command comes before g1.e_2 in the array, and the array is handed on in
            // that order.
            val commands = arrayOf<g1.g_2>(startCursor, g1.e_2(rangeLength, 0))
            // Both commands reach onEditCommand in a single call, as S.o_2 of the two-element
            // array.
            onEditCommand.invoke(S.o_2(commands))
        }

        /**
         * Acts only when eventType is in f6.c_2.b or f6.c_2.c. The first set hands the event to
         * T5.k_2's a with a Bundle. The second builds a Graph request and waits for it, so the
         * caller's thread is blocked for the whole request.
         */
        @JvmStatic
        fun logSuggestedEvent(
            eventType: String,
            buttonText: String?,
            buttonFeatures: FloatArray?
        ) {
            // Events in f6.c_2.b are logged through T5.k_2 and the method returns, so an event
            // that is also in f6.c_2.c is not posted. An event in neither set does nothing.
            if (f6.c_2.b.contains(eventType)) {
                val applicationContext = FacebookSdk.getApplicationContext()
                // T5.k_2 is built from the application context and null. buttonFeatures is never
                // read in this branch, so null is accepted for these events.
                val logger = T5.k_2(applicationContext, null)
                val paramBundle = Bundle()
                // The suggested-event flag is sent as the string "1". putString stores a null
                // buttonText as null.
                paramBundle.putString("_is_suggested_event", "1")
                paramBundle.putString("_button_text", buttonText)
                logger.a(paramBundle, eventType)
                return
            }

            if (f6.c_2.c.contains(eventType)) {
                val params = Bundle()
                try {
                    params.putString("event_name", eventType)
                    val metadataJson = JSONObject()
                    val denseValueBuilder = StringBuilder()
                    // buttonFeatures must be non-null for events in f6.c_2.c. The
                    // NullPointerException from !! is not a JSONException and propagates.
                    for (feature in buttonFeatures!!) {
                        denseValueBuilder.append(feature)
                        denseValueBuilder.append(",")
                    }
                    // Every value is followed by a comma, so [0.5, 1.0] is sent as "0.5,1.0,".
                    metadataJson.put("dense", denseValueBuilder.toString())
                    metadataJson.put("button_text", buttonText)
                    params.putString("metadata", metadataJson.toString())

                    // The Graph path is the application id followed by "/suggested_events". The
                    // graph object argument is null, and the parameters are set on the request
                    // afterwards.
                    val postRequest =
                        GraphRequest.Companion.newPostRequest(
                            null,
                            String.format(Locale.US, "%s/suggested_events", FacebookSdk.getApplicationId()),
                            null,
                            null
                        )
                    postRequest.setParameters(params)
                    // executeAndWait blocks the calling thread until the Graph request completes.
                    postRequest.executeAndWait()
                } catch (_: JSONException) {
                    // Ignore parse issues when building analytics payload.
                }
            }
        }

        /**
         * Sends methodName and message to the object named "UnityFacebookSDKPlugin" through the
         * static UnitySendMessage of the class looked up by name. getMethod runs on every call;
         * only the class is cached.
         */
        @JvmStatic
        fun sendUnityMessage(
            methodName: String?,
            message: String?
        ) {
            try {
                // The class is looked up once and kept. If the lookup throws, the field stays
                // unset and the next call tries again.
                if (!::unityPlayerClass.isInitialized) {
                    unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer")
                }

                val sendMessageMethod =
                    unityPlayerClass.getMethod("UnitySendMessage", String::class.java, String::class.java, String::class.java)
                // For a static method, reflection ignores the receiver argument.
                sendMessageMethod.invoke(unityPlayerClass, "UnityFacebookSDKPlugin", methodName, message)
            } catch (exception: Exception) {
                // A missing Unity class or method, or a failure inside the call, is logged here
                // and not rethrown.
                Log.e("o6.b", "Failed to send message to Unity", exception)
            }
        }

        @JvmStatic
        fun setFirstLineTopPadding(
            textView: TextView,
            firstLineTopPaddingPx: Int
        ) {
            // u1.a_2.p receives the target first, before the API check, so it sees the value on
            // every release.
            u1.a_2.p(firstLineTopPaddingPx)

            if (Build.VERSION.SDK_INT >= 28) {
                // From API 28 the value is applied through A4.a_2.r, and the metrics below are not
                // used.
                A4.a_2.r(textView, firstLineTopPaddingPx)
                return
            }

            // Metrics come from the view's current paint, so the text size and typeface must be
            // set before this call. Changing them later leaves the padding computed here.
            val fontMetricsInt = textView.paint.fontMetricsInt
            // ascent and top are negative offsets above the baseline. Adding one to the target
            // gives the padding that puts the first baseline firstLineTopPaddingPx below the top
            // edge. Example: a target of 40 with ascent -30 gives padding 10.
            val fontPaddingTop = if (textView.includeFontPadding) fontMetricsInt.top else fontMetricsInt.ascent

            // A target no larger than the font's own extent above the baseline would need negative
            // padding, so the padding is left unchanged.
            if (firstLineTopPaddingPx > Math.abs(fontPaddingTop)) {
                val newPaddingTop = firstLineTopPaddingPx + fontPaddingTop
                // Only the top padding is written. Left, right and bottom are read back and passed
                // unchanged.
                textView.setPadding(
                    textView.paddingLeft,
                    newPaddingTop,
                    textView.paddingRight,
                    textView.paddingBottom
                )
            }
        }

        /**
         * Mirror of setFirstLineTopPadding for the last line, using descent or bottom where that
         * method uses ascent or top.
         */
        @JvmStatic
        fun setLastLineBottomPadding(
            textView: TextView,
            lastLineBottomPaddingPx: Int
        ) {
            u1.a_2.p(lastLineBottomPaddingPx)

            val fontMetricsInt = textView.paint.fontMetricsInt
            // descent and bottom are positive offsets below the baseline. Example: a target of 20
            // with descent 8 gives bottom padding 12, while a target of 8 or less changes nothing.
            val paddingBottom = if (textView.includeFontPadding) fontMetricsInt.bottom else fontMetricsInt.descent

            if (lastLineBottomPaddingPx > Math.abs(paddingBottom)) {
                // There is no API 28 branch here, so the font-metrics path runs on every release.
                // Example: with includeFontPadding set and bottom 10, a target of 25 gives bottom
                // padding 15.
                textView.setPadding(
                    textView.paddingLeft,
                    textView.paddingTop,
                    textView.paddingRight,
                    lastLineBottomPaddingPx - paddingBottom
                )
            }
        }

        /**
         * Unlike the padding helpers, a target below the font's spacing is applied too, as
         * negative extra spacing. u1.a_2.p sees the value before anything changes.
         */
        @JvmStatic
        fun setLineHeight(
            textView: TextView,
            lineHeight: Int
        ) {
            u1.a_2.p(lineHeight)

            // getFontMetricsInt(null) returns the font's recommended line spacing. The difference
            // is added as extra spacing with multiplier 1. Example: a target of 24 with natural
            // spacing 19 adds 5, and a target of 16 adds -3.
            val internalLineHeight = textView.paint.getFontMetricsInt(null)
            // Equal values skip the call and keep any spacing already set. setLineSpacing would
            // replace both the extra and the multiplier.
            if (lineHeight != internalLineHeight) {
                textView.setLineSpacing((lineHeight - internalLineHeight).toFloat(), 1f)
            }
        }

        /**
         * Counterpart of wrapActionModeCallback. On API 26 and later an a2.i_2 gives back its
         * field a, and anything else, null included, is returned as given.
         */
        @JvmStatic
        fun unwrapActionModeCallback(callback: ActionMode.Callback?): ActionMode.Callback? =
            if (callback is a2.i_2 && Build.VERSION.SDK_INT >= 26) callback.a else callback

        /**
         * Checks a SHA256withRSA signature over the UTF-8 bytes of data. Every failure is caught
         * and reported as false: an unavailable algorithm, an unusable key or a malformed
         * signature string. A caller therefore cannot tell an error from a mismatch.
         */
        @JvmStatic
        fun verifySignature(
            publicKey: PublicKey,
            data: String,
            signature: String
        ): Boolean =
            try {
                val sig = Signature.getInstance("SHA256withRSA")
                sig.initVerify(publicKey)
                // toByteArray encodes data as UTF-8, so the signer must have signed those same
                // bytes.
                sig.update(data.toByteArray())
                // The signature must be Base64 in the URL-safe alphabet. One written with '+' or
                // '/' fails to decode and ends as false.
                sig.verify(Base64.decode(signature, Base64.URL_SAFE))
            } catch (_: Exception) {
                false
            }

        /**
         * Wraps only on API 26 and 27. On other releases, or when the callback is null or already
         * an a2.i_2, the original comes back, so repeated calls never nest wrappers.
         */
        @JvmStatic
        fun wrapActionModeCallback(
            originalCallback: ActionMode.Callback?,
            textView: TextView
        ): ActionMode.Callback? =
            if (Build.VERSION.SDK_INT < 26 || Build.VERSION.SDK_INT > 27 || originalCallback is a2.i_2 || originalCallback == null) {
                originalCallback
            } else {
                a2.i_2(originalCallback, textView)
            }

        /**
         * Draws a column, centred horizontally, holding errorMessage styled from
         * TypeScale.SUBTITLE_3 and bb.c_2.DESTRUCTIVE, followed by a "Retry" control whose action
         * is onRetry. The restart lambda L_2 carries the message, isEnabled, onRetry and the
         * original changed.
         */
        @JvmStatic
        fun errorRetryContent(
            errorMessage: String,
            enabled: Boolean,
            onRetry: () -> Unit,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ) {
            var isEnabled = enabled
            composer.startRestartGroup(1478653429)
            // enabled is never compared; its slot is fixed at 0x30. Example: with changed 0 and
            // both errorMessage and onRetry unchanged, dirty is 2 | 0x30 | 128 = 178. Since 178
            // and 0x93 = 146, a skipping composer skips the body.
            val dirty =
                changed or (if (composer.changed(errorMessage)) 4 else 2) or 0x30 or (if (composer.changedInstance(onRetry)) 256 else 128)
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = Modifier
                val columnSource =
                    androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.a_2.b(modifier, q_2.e, y0.I_2.a)
                            .a(androidx.compose.foundation.layout.d_2.c),
                        24f
                    )
                val centerHorizontally = Alignment.CenterHorizontally
                val columnPolicy = v_2.a(j_2.e, centerHorizontally, composer, 54)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = r0.a_2.c(composer, columnSource)
                val factory = Q0.k_2.b
                // The node is created from factory only while inserting. On recomposition useNode
                // takes the existing node, so the f0.b_2.z calls below act on it either way.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, columnPolicy, Q0.k_2.g)
                f0.b_2.z(composer, columnLocals, Q0.k_2.f)
                val setCompositeKeyHash = Q0.k_2.j
                // The composite key hash is written only when composer.O is set or the stored
                // value differs from columnHash. Every container in this file repeats this step.
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    w6.b_2.i(columnHash, composer, columnHash, setCompositeKeyHash)
                }
                f0.b_2.z(composer, columnModifier, Q0.k_2.d)
                val errorStyle =
                    N_2.a(
                        fb.d_2.A(TypeScale.SUBTITLE_3), bb.b_2.s(bb.c_2.DESTRUCTIVE), 0L, null, null, null, 0L, 0, 0L,
                        null, null, 16777214
                    )
                // dirty and 0xe passes on only errorMessage's slot to the text call.
                y1_2.b(
                    errorMessage, null, 0L, 0L, null, 0L, null, m1.textAlignOf(3), 0L, 0, false, 0, 0, null, errorStyle,
                    composer, dirty and 0xe, 0, 65022
                )
                composer.startReplaceGroup(356073762)
                I.c_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, 16f))
                // ((dirty shl 12) and 0x380000) lifts onRetry's slot from bits 7 to 9 up to bits
                // 19 to 21 of the callee's flags, next to the fixed 0x180.
                com.bumptech.glide.d_2.c(
                    null, 0.0f, "Retry", null, null, false, onRetry, false,
                    android.support.v4.media.session.b_2.J(), null, composer,
                    ((dirty shl 12) and 0x380000) or 0x180, 1723
                )
                composer.endReplaceGroup()
                composer.endNode()
                // isEnabled turns true only when the body ran. A skipped call gives the restart
                // lambda the enabled value it received.
                isEnabled = true
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda keeps the original changed, so a re-run recomputes the flags
                // from scratch.
                scope.updateScope(L_2(errorMessage, isEnabled, onRetry, changed, 3))
            }
        }

        /**
         * Draws a Box holding a card column with an image described as "new tag" and a two-part
         * message built from string resources. After the column come an image described as "tip
         * arrow", aligned BottomEnd, and an icon described as "Clear", aligned TopEnd, whose click
         * calls onClear. The first part of the message takes count as its format argument.
         */
        @JvmStatic
        fun newTagTooltip(
            count: Int,
            changed: Int,
            composer: androidx.compose.runtime.Composer,
            onClear: () -> Unit
        ) {
            composer.startRestartGroup(1196920608)
            // Against mask 0x13, the value 18 means count (2) and onClear (16) are both unchanged
            // and bit 0 is clear.
            if (((changed or (if (composer.changed(count)) 4 else 2) or (if (composer.changedInstance(onClear)) 32 else 16)) and 0x13) == 18 &&
                composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                val empty = androidx.compose.runtime.Composer.Empty
                val modifier = Modifier
                val boxPolicy = I.p_2.d(Alignment.TopStart, false)
                val boxHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = r0.a_2.c(composer, modifier)
                val factory = Q0.k_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = Q0.k_2.g
                f0.b_2.z(composer, boxPolicy, setMeasurePolicy)
                val setLocalMap = Q0.k_2.f
                f0.b_2.z(composer, boxLocals, setLocalMap)
                val setCompositeKeyHash = Q0.k_2.j
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    w6.b_2.i(boxHash, composer, boxHash, setCompositeKeyHash)
                }
                val setModifier = Q0.k_2.d
                f0.b_2.z(composer, boxModifier, setModifier)
                // boxScope.a pairs a modifier with an Alignment. It is used below for the arrow
                // (BottomEnd) and the close icon (TopEnd).
                val boxScope = androidx.compose.foundation.layout.BoxScopeInstanceRef.a
                val shadowSource = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 0.0f, 0.0f, 10.5f, 7)
                val shadowColor = bb.b_2.K
                val cornerRadius = 8f
                val borderWidth = 1f
                val cardSource =
                    androidx.compose.foundation.layout.a_2.m(
                        StringResourceCalls.m(
                            androidx.compose.foundation.a_2.b(
                                androidx.compose.ui.draw.a_2.a(
                                    shadowSource,
                                    gb.f_2(shadowColor, 0.12f, 14f, borderWidth, cornerRadius, cornerRadius)
                                ),
                                q_2.e,
                                P.h_2.b(cornerRadius)
                            ),
                            borderWidth,
                            bb.b_2.z,
                            P.h_2.b(cornerRadius)
                        ),
                        24f
                    )
                val columnPolicy = v_2.a(j_2.c, Alignment.Start, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = r0.a_2.c(composer, cardSource)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, columnPolicy, setMeasurePolicy)
                f0.b_2.z(composer, columnLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    w6.b_2.i(columnHash, composer, columnHash, setCompositeKeyHash)
                }
                f0.b_2.z(composer, columnModifier, setModifier)
                F2.d_2.d(p8.b_2.K(2131231575, composer, 6), "new tag", null, null, null, 0.0f, null, composer, 48, 124)
                val textModifier =
                    androidx.compose.foundation.layout.d_2.n(
                        androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, cornerRadius, 0.0f, 0.0f, 13),
                        268f
                    )
                composer.startReplaceGroup(-1477802347)
                val builder = androidx.compose.ui.text.AnnotatedString.Builder()
                val localTypography = Z1_2.b
                // Styles are pushed and never popped. The first covers the whole message and the
                // second only the text appended after it, and toAnnotatedString ends both at the
                // end of the text.
                builder.pushStyle(
                    N_2.a(
                        bb.h_2.N(composer.consume(localTypography) as Typography, composer), bb.b_2.p, 0L, null, null, null, 0L,
                        0, 0L, null, null, 16777214
                    ).a
                )
                // count is the only format argument of the first string resource. The second
                // resource takes none.
                builder.append(StringResourceCalls.L(2132017317, arrayOf<Any>(count), composer))
                builder.pushStyle(
                    N_2.a(
                        bb.h_2.N(composer.consume(localTypography) as Typography, composer), bb.b_2.J, 0L, null, null, null, 0L,
                        0, 0L, null, null, 16777214
                    ).a
                )
                builder.append(StringResourceCalls.K(2132018302, composer))
                val message = builder.toAnnotatedString()
                composer.endReplaceGroup()
                X1_2.c(message, textModifier, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, null, composer, 48, 0, 262140)
                // This endNode closes the card column, so the arrow and the close icon that follow
                // are children of the outer Box and align against it.
                composer.endNode()
                val arrowModifier =
                    androidx.compose.foundation.layout.a_2.q(boxScope.a(modifier, Alignment.BottomEnd), 30f, 0.0f, 0.0f, 0.0f, 14)
                F2.d_2.d(p8.b_2.K(2131231763, composer, 6), "tip arrow", arrowModifier, null, null, 0.0f, null, composer, 48, 120)
                val closePadding = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 11f, 23f, 0.0f, 9)
                val closeSize = 22f
                val closeSource = boxScope.a(androidx.compose.foundation.layout.d_2.k(closePadding, closeSize), Alignment.TopEnd)
                // Unbounded ripple; the mask leaves the color at its default
                val ripple = RippleCall.a(closeSize, 4, false)
                composer.startReplaceGroup(279423368)
                val interactionSlot = composer.rememberedValue()
                // The interaction source is created once and afterwards read back from the slot
                // table.
                val interactionSource = (if (interactionSlot == empty) A.s_2.r(composer) else interactionSlot) as MutableInteractionSource
                composer.endReplaceGroup()
                val closeModifier =
                    androidx.compose.foundation.a_2.e(closeSource, interactionSource, ripple, false, null, null, onClear, 28)
                V.IconCall.b(DividerAndBackHandlerCalls.z(), "Clear", closeModifier, bb.b_2.j0, composer, 48, 0)
                // Closes the outer Box opened at the top of the body.
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // Ob.a_2 captures count, onClear and the original changed for the re-run.
                scope.updateScope(Ob.a_2(count, onClear, changed, 0))
            }
        }

        /**
         * Draws a panel whose content comes from the composition that r8.f_2.D returns and the
         * progress that F_2.h derives from it. MultiMeasureLayoutCall lays it out with a
         * constraint-layout measure policy. The measurer, layout scope, remeasure flag, constraint
         * set and content tracker are kept in the slot table across recompositions.
         */
        @JvmStatic
        fun animationPanel(changed: Int, composer: androidx.compose.runtime.Composer) {
            composer.startRestartGroup(2094036473)
            // The function has no parameters, so the test rests only on changed being 0.
            if (changed == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val composition = r8.f_2.D(a5.o_2(), composer, 6)
                val progress = F_2.h(composition.value as W4.i_2?, composer)
                val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                val white = q_2.e
                val topRadius = 20f
                val background =
                    androidx.compose.foundation.a_2.b(fillMaxSize, white, P.h_2.c(topRadius, topRadius, 0.0f, 0.0f, 12))
                Z.v(-1003410150, 212064437, composer, false)
                val density = composer.consume(LocalDensity) as androidx.compose.ui.unit.Density
                // The remembered values are read in a fixed order: measurer, scope, remeasure
                // flag, constraint set, tracker, policy, helpers, semantics. Each read takes the
                // next slot, so reordering the reads would hand each value another's slot.
                val measurerSlot = composer.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                val measurer = (if (measurerSlot == empty) Z.u(density, composer) else measurerSlot) as u1.q_2
                val scopeSlot = composer.rememberedValue()
                val layoutScope = (if (scopeSlot == empty) Z.s(composer) else scopeSlot) as u1.j_2
                var remeasureSlot = composer.rememberedValue()
                if (remeasureSlot == empty) {
                    // remeasureRequested starts as false and is kept across recompositions.
                    remeasureSlot = f0.b_2.v(false)
                    composer.updateRememberedValue(remeasureSlot)
                }
                val remeasureRequested = remeasureSlot as MutableState<Any?>
                val constraintSetSlot = composer.rememberedValue()
                val constraintSet =
                    (if (constraintSetSlot == empty) Z.t(layoutScope, composer) else constraintSetSlot) as u1.l_2
                val contentTrackerSlot = composer.rememberedValue()
                val contentTracker =
                    (if (contentTrackerSlot == empty) Z.g(Unit, SnapshotMutationPolicies.c, composer) else contentTrackerSlot) as MutableState<Any?>
                val measurerChanged = composer.changedInstance(measurer) or composer.changed(257)
                var policySlot = composer.rememberedValue()
                // The measure policy is rebuilt when measurer changes or when the composer.e(257)
                // comparison fires. The helpers lambda below is built only once.
                if (measurerChanged || policySlot == empty) {
                    // The policy, the helpers callback and the semantics block all take
                    // remeasureRequested or measurer, so they act on the same remembered objects.
                    val policy = Fb.ConstraintLayoutMeasurePolicy(contentTracker, measurer, constraintSet, remeasureRequested, 5)
                    composer.updateRememberedValue(policy)
                    policySlot = policy
                }
                val measurePolicy = policySlot as androidx.compose.ui.layout.MeasurePolicy
                var helpersSlot = composer.rememberedValue()
                if (helpersSlot == empty) {
                    helpersSlot = Fb.ConstraintHelpersChanged(remeasureRequested, constraintSet, 5)
                    composer.updateRememberedValue(helpersSlot)
                }
                val onHelpersChanged = helpersSlot as () -> Unit
                val semanticsChanged = composer.changedInstance(measurer)
                var semanticsSlot = composer.rememberedValue()
                if (semanticsChanged || semanticsSlot == empty) {
                    semanticsSlot = Fb.DesignInfoSemantics(measurer, 5)
                    composer.updateRememberedValue(semanticsSlot)
                }
                // The content lambda goes through n0.c_2.e, which calls rememberComposableLambda
                // with key 1200550679 and tracked true. It captures the content tracker, layout
                // scope, helpers callback, progress and composition.
                MultiMeasureLayoutCall.a(
                    Y0.SemanticsModifierCall.a(background, false, semanticsSlot as (Any?) -> Unit),
                    n0.c_2.e(
                        1200550679,
                        B.d_2(contentTracker, layoutScope, onHelpersChanged, progress, composition, 2),
                        composer
                    ),
                    measurePolicy,
                    composer,
                    48
                )
                composer.endReplaceGroup()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // Ac.x_2 re-runs this function with the same changed. placeholderCard registers
                // Ac.x_2 with 6 instead of 7.
                scope.updateScope(Ac.x_2(changed, 7))
            }
        }

        /**
         * Shows annotatedString through y1_2.c. Only when the string carries "url" annotations
         * does it add a pointer handler built by A0_2 and a semantics block built by Cc.b_2, both
         * given onLinkClick and the uri handler. A wrapped onTextLayout (Y) and the pointer
         * handler share one remembered holder. Each remembered piece is rebuilt only when the
         * flags or instance checks for its inputs report a change.
         */
        @JvmStatic
        fun linkText(
            modifier: Modifier,
            annotatedString: androidx.compose.ui.text.AnnotatedString,
            color: Long,
            fontSize: Long,
            letterSpacing: Long,
            lineHeight: Long,
            overflow: Int,
            softWrap: Boolean,
            maxLines: Int,
            inlineContent: Map<*, *>,
            onTextLayout: (Any?) -> Unit,
            style: androidx.compose.ui.text.TextStyle,
            onLinkClick: ((Any?) -> Unit)?,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            changed1: Int
        ) {
            composer.startRestartGroup(1671141900)
            // A slot that is already non-zero in changed is taken from the caller as it stands.
            // Only zero slots are filled by comparing the argument: the higher value of the pair
            // means changed, the lower means unchanged.
            var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(annotatedString)) 32 else 16)
            // Long arguments (color, fontSize, letterSpacing, lineHeight) are compared with
            // composer.f. Other objects use changed, and lambdas and maps use changedInstance.
            if ((changed and 0x180) == 0) dirty = dirty or (if (composer.f(color)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.f(fontSize)) 2048 else 1024)
            // This slot and the other null slots compare a literal null rather than a parameter.
            if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.changed(null)) 16384 else 8192)
            if ((changed and 0x30000) == 0) dirty = dirty or (if (composer.changed(null)) 131072 else 65536)
            if ((changed and 0x180000) == 0) dirty = dirty or (if (composer.changed(null)) 1048576 else 524288)
            if ((changed and 0xc00000) == 0) dirty = dirty or (if (composer.f(letterSpacing)) 8388608 else 4194304)
            if ((changed and 0x6000000) == 0) dirty = dirty or (if (composer.changed(null)) 67108864 else 33554432)
            if ((changed and 0x30000000) == 0) dirty = dirty or (if (composer.changed(null)) 536870912 else 268435456)
            // dirty1 packs the remaining eight parameters, lineHeight through onLinkClick, in the
            // same 3-bit slots starting at bit 1.
            var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.f(lineHeight)) 4 else 2) else changed1
            if ((changed1 and 0x30) == 0) dirty1 = dirty1 or (if (composer.changed(overflow)) 32 else 16)
            if ((changed1 and 0x180) == 0) dirty1 = dirty1 or (if (composer.changed(softWrap)) 256 else 128)
            if ((changed1 and 0xc00) == 0) dirty1 = dirty1 or (if (composer.changed(maxLines)) 2048 else 1024)
            if ((changed1 and 0x6000) == 0) dirty1 = dirty1 or (if (composer.changedInstance(inlineContent)) 16384 else 8192)
            if ((changed1 and 0x30000) == 0) dirty1 = dirty1 or (if (composer.changedInstance(onTextLayout)) 131072 else 65536)
            if ((changed1 and 0x180000) == 0) dirty1 = dirty1 or (if (composer.changed(style)) 1048576 else 524288)
            if ((changed1 and 0xc00000) == 0) dirty1 = dirty1 or (if (composer.changedInstance(onLinkClick)) 8388608 else 4194304)
            // 0x12492493 selects bit 0 and the low bit of all ten 3-bit slots. 306783378
            // (0x12492492) has every low bit set and bit 0 clear, which is the pattern left when
            // every comparison reported no change. dirty1 gets the same test over its eight slots,
            // 0x492493 against 0x492492.
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x492493) == 4793490 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                val length = annotatedString.b.length
                val annotations = annotatedString.b(0, length - 1)
                // The pointer handler and link semantics are attached only when the text carries
                // an annotation tagged "url". Plain text gets Modifier and no click handling.
                val hasUrlAnnotation = annotations.any { it.d == "url" }
                // uriHandler is read from the R0.u0_2.r local on every composition. A new instance
                // forces both the pointer handler and the semantics block to be rebuilt.
                val uriHandler = composer.consume(R0.u0_2.r) as f0_2
                composer.startReplaceGroup(555089533)
                var layoutSlot = composer.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                if (layoutSlot == empty) {
                    // A single holder, first set to null, is passed to both Y and A0_2, so the
                    // layout callback and the pointer handler share one value.
                    layoutSlot = f0.b_2.v(null)
                    composer.updateRememberedValue(layoutSlot)
                }
                val layoutResult = layoutSlot as MutableState<Any?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(555091818)
                // textBits == 32 is the changed value of the annotatedString slot. That alone
                // forces the url list, the handler and the semantics below to be rebuilt.
                val textBits = dirty and 0x70
                var urlSlot = composer.rememberedValue()
                if (textBits == 32 || urlSlot == empty) {
                    // The url annotations are kept in the slot table. They are recomputed only
                    // when the text slot reports a change or nothing is stored yet.
                    urlSlot = annotatedString.c(0, annotatedString.lastIndex, "url")
                    composer.updateRememberedValue(urlSlot)
                }
                val urlAnnotations = urlSlot as List<*>
                composer.endReplaceGroup()
                composer.startReplaceGroup(555098854)
                val clickModifier: Modifier
                if (hasUrlAnnotation) {
                    composer.startReplaceGroup(555099778)
                    val clickBits = dirty1 and 0x1c00000
                    // 8388608 (0x800000) is the changed value of the onLinkClick slot. The handler
                    // is rebuilt when the text, onLinkClick or uriHandler changed.
                    val handlerChanged = (textBits == 32) or (clickBits == 8388608) or composer.changedInstance(uriHandler)
                    var handlerSlot = composer.rememberedValue()
                    if (handlerChanged || handlerSlot == empty) {
                        // A0_2 gets the shared layout holder, the text, onLinkClick and
                        // uriHandler. A rebuild hands SuspendPointerInputElement a new handler
                        // instance.
                        handlerSlot = A0_2(layoutResult, annotatedString, onLinkClick, uriHandler)
                        composer.updateRememberedValue(handlerSlot)
                    }
                    val handler = handlerSlot as PointerInputEventHandler
                    composer.endReplaceGroup()
                    val element = SuspendPointerInputElement(Unit, null, handler, 6)
                    composer.startReplaceGroup(555123919)
                    // The semantics block also depends on the urlAnnotations instance. The url
                    // list is recomputed when the text changes, so that rebuilds the block as
                    // well.
                    val semanticsChanged =
                        composer.changedInstance(urlAnnotations) or (textBits == 32) or (clickBits == 8388608) or composer.changedInstance(uriHandler)
                    var semanticsSlot = composer.rememberedValue()
                    if (semanticsChanged || semanticsSlot == empty) {
                        val semantics = Cc.b_2(urlAnnotations, annotatedString, onLinkClick, uriHandler, 14)
                        composer.updateRememberedValue(semantics)
                        semanticsSlot = semantics
                    }
                    val semanticsBlock = semanticsSlot as (Any?) -> Unit
                    composer.endReplaceGroup()
                    clickModifier = Y0.SemanticsModifierCall.a(element, false, semanticsBlock)
                } else {
                    // Without url annotations, no remembered handler or semantics is created or
                    // read in this group.
                    clickModifier = Modifier
                }
                composer.endReplaceGroup()
                val textModifier = modifier.a(clickModifier)
                composer.startReplaceGroup(555163701)
                // 131072 (0x20000) is the changed value of the onTextLayout slot. The wrapping
                // callback is rebuilt only when that callback changed.
                val onTextLayoutChanged = (dirty1 and 0x70000) == 131072
                var layoutCallbackSlot = composer.rememberedValue()
                if (onTextLayoutChanged || layoutCallbackSlot == empty) {
                    layoutCallbackSlot = Y(layoutResult, onTextLayout)
                    composer.updateRememberedValue(layoutCallbackSlot)
                }
                val layoutCallback = layoutCallbackSlot as (Any?) -> Unit
                composer.endReplaceGroup()
                // Example: style's slot at bits 19 to 21 of dirty1 moves by shl 3 to bits 22 to
                // 24. inlineContent's bits 13 to 15 move to 16 to 18. lineHeight through maxLines
                // keep bits 1 to 12 through the 0x1ffe mask.
                val shifted1 = dirty1 shl 3
                // The flags are repacked for y1_2.c. The text flags move from slot 1 down to slot
                // 0 by shr 3, and the other masks are copied in place.
                y1_2.c(
                    annotatedString, textModifier, color, fontSize, null, letterSpacing, null, lineHeight, overflow,
                    softWrap, maxLines, 0, inlineContent, layoutCallback, style, composer,
                    ((dirty shr 3) and 0xe) or (dirty and 0x380) or (dirty and 0x1c00) or (dirty and 0xe000) or
                        (dirty and 0x70000) or (dirty and 0x380000) or (dirty and 0x1c00000) or
                        (dirty and 0xe000000) or (dirty and 0x70000000),
                    (shifted1 and 0x70000) or (dirty1 and 0x1ffe) or (shifted1 and 0x1c00000),
                    16384
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda captures every argument together with the original changed
                // masks, not the computed dirty ones.
                scope.d =
                    gb.e_2(
                        modifier, annotatedString, color, fontSize, letterSpacing, lineHeight, overflow, softWrap,
                        maxLines, inlineContent, onTextLayout, style, onLinkClick, changed, changed1
                    )
            }
        }

        /**
         * Parses text as HTML and copies its plain text into an AnnotatedString. URL, colour,
         * style, underline and strikethrough spans become span styles, and each link also gains a
         * "url" annotation. The result is passed to linkText. colorMapping replaces matching span
         * colours. When defaults are not already resolved, the defaults branch replaces most
         * arguments with fixed values before the call.
         */
        @JvmStatic
        fun htmlText(
            modifier: Modifier?,
            text: String,
            urlSpanStyle: androidx.compose.ui.text.SpanStyle,
            colorMapping: Map<q_2, q_2>,
            color: Long,
            fontSize: Long,
            letterSpacing: Long,
            lineHeight: Long,
            overflow: Int,
            softWrap: Boolean,
            maxLines: Int,
            inlineContent: Map<*, *>,
            onTextLayout: (Any?) -> Unit,
            style: androidx.compose.ui.text.TextStyle,
            onLinkClick: ((Any?) -> Unit)?,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(486882707)
            // Bit 0 of defaults marks modifier as defaulted, and bit 0x80000 marks onLinkClick. A
            // defaulted slot is written as 6 without comparing the argument.
            val modifierDefault = defaults and 1
            // currentModifier holds modifier until the defaults branch replaces it, and is the
            // value the restart lambda receives.
            var currentModifier = modifier
            var dirty: Int
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(text)) 32 else 16)
            }
            // Slot 2 gets 0x80 and slots 3 to 9 get 0x36db6c00 as fixed values. Only modifier,
            // text, style and onLinkClick are compared.
            val dirtyFull = (if ((changed and 0x180) == 0) dirty or 0x80 else dirty) or 0x36db6c00
            val styleBits = if (composer.changed(style)) 67108864 else 33554432
            // 0xdb6db6 sets slots 0 to 7 of dirty1 to 6, a non-zero pattern whose low bit the skip
            // test reads as unchanged. style's 4 or 2 lands in slot 8 as 0x4000000 or 0x2000000.
            // onLinkClick lands in slot 9 as 0x20000000 or 0x10000000, or as 6 there (0x30000000)
            // when defaulted.
            val dirty1Base = 0xdb6db6 or styleBits
            val linkClickDefault = defaults and 0x80000
            var currentOnLinkClick = onLinkClick
            val dirty1 =
                if (linkClickDefault != 0) {
                    styleBits or 0x30db6db6
                } else {
                    dirty1Base or (if (composer.changedInstance(onLinkClick)) 536870912 else 268435456)
                }
            var currentColor = color
            var currentFontSize = fontSize
            var currentLetterSpacing = letterSpacing
            var currentLineHeight = lineHeight
            var currentOverflow = overflow
            var currentSoftWrap = softWrap
            var currentMaxLines = maxLines
            val spanStyle: androidx.compose.ui.text.SpanStyle
            val colors: Map<q_2, q_2>
            val currentInlineContent: Map<*, *>
            val currentOnTextLayout: (Any?) -> Unit
            // On a skip, the caller's urlSpanStyle, colorMapping, inlineContent and onTextLayout
            // pass straight to the restart lambda.
            if ((dirtyFull and 0x12492493) == 306783378 && (dirty1 and 0x12492493) == 306783378 && composer.skipping) {
                composer.skipToGroupEnd()
                spanStyle = urlSpanStyle
                colors = colorMapping
                currentInlineContent = inlineContent
                currentOnTextLayout = onTextLayout
            } else {
                composer.startDefaults()
                val underline = m1.l_2.c
                val resolvedDirty: Int
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    spanStyle = urlSpanStyle
                    currentInlineContent = inlineContent
                    currentOnTextLayout = onTextLayout
                    resolvedDirty = dirtyFull and 0x380.inv()
                    colors = colorMapping
                } else {
                    if (modifierDefault != 0) {
                        currentModifier = Modifier
                    }
                    // The link style takes its colour from the f field of the ColorSchemeLocal
                    // value, and m1.l_2.c, the same value the underline spans use.
                    spanStyle =
                        SpanStyleCall(
                            (composer.consume(b0.ColorSchemeLocal.a) as b0.F_2).f, 0L, null, null, null, null, null, 0L, null, null, null,
                            0L, underline, null, 61438
                        )
                    resolvedDirty = dirtyFull and 0x380.inv()
                    // In this branch, colorMapping, color, fontSize, letterSpacing, lineHeight,
                    // overflow, softWrap, maxLines, inlineContent and onTextLayout take fixed
                    // values whatever was passed. Only modifier and onLinkClick consult their
                    // defaults bits.
                    colors = emptyMap()
                    currentColor = q_2.k
                    currentFontSize = o1.p_2.c
                    currentInlineContent = emptyMap()
                    composer.startReplaceGroup(555019147)
                    var layoutSlot = composer.rememberedValue()
                    // The default layout callback Yb.g_2(29) is created once and then read back
                    // from the slot table.
                    if (layoutSlot == androidx.compose.runtime.Composer.Empty) {
                        layoutSlot = Yb.g_2(29)
                        composer.updateRememberedValue(layoutSlot)
                    }
                    currentOnTextLayout = layoutSlot as (Any?) -> Unit
                    composer.endReplaceGroup()
                    currentMaxLines = Int.MAX_VALUE
                    if (linkClickDefault != 0) {
                        currentOnLinkClick = null
                    }
                    // letterSpacing and lineHeight both end up with fontSize's value o1.p_2.c,
                    // since each copies the one set before it.
                    currentLetterSpacing = currentFontSize
                    currentLineHeight = currentLetterSpacing
                    currentOverflow = 1
                    currentSoftWrap = true
                }
                composer.endDefaults()
                // Below API 24 the one-argument Html.fromHtml is used, because the overload taking
                // flags exists only from API 24.
                val spanned: Spanned =
                    if (Build.VERSION.SDK_INT < 24) {
                        Html.fromHtml(text)
                    } else {
                        com.esotericsoftware.kryo.serializers.HtmlFromHtmlCall.g(text)
                    }
                val builder = androidx.compose.ui.text.AnnotatedString.Builder()
                // The plain text is appended before any span, so offsets taken from spanned apply
                // unchanged to the builder.
                builder.append(spanned.toString())
                // All five span kinds are gathered first. Styles are then added in a fixed order:
                // links, colours, bold and italic, underlines, strikethroughs. Spans of one kind
                // are applied in the order getSpans returns them.
                val urlSpans = spanned.getSpans(0, spanned.length, URLSpan::class.java)
                val styleSpans = spanned.getSpans(0, spanned.length, StyleSpan::class.java)
                val colorSpans = spanned.getSpans(0, spanned.length, ForegroundColorSpan::class.java)
                val underlineSpans = spanned.getSpans(0, spanned.length, UnderlineSpan::class.java)
                val strikethroughSpans = spanned.getSpans(0, spanned.length, StrikethroughSpan::class.java)
                for (span in urlSpans) {
                    val spanStart = spanned.getSpanStart(span)
                    val spanEnd = spanned.getSpanEnd(span)
                    // spanStyle is the caller's urlSpanStyle only when defaults were already
                    // resolved. Otherwise it is the style built in the defaults branch.
                    builder.addStyle(spanStyle, spanStart, spanEnd)
                    // Each link carries its target in an annotation tagged "url". linkText finds
                    // links by this exact tag.
                    builder.a(spanStart, "url", spanEnd, span.url)
                }
                for (span in colorSpans) {
                    val spanStart = spanned.getSpanStart(span)
                    val spanEnd = spanned.getSpanEnd(span)
                    // A colour present in colorMapping is swapped for its mapped value. Any other
                    // colour is kept as parsed.
                    val mapped = colors[q_2(y0.I_2.c(span.foregroundColor))] ?: q_2(y0.I_2.c(span.foregroundColor))
                    builder.addStyle(
                        SpanStyleCall(mapped.a, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534),
                        spanStart,
                        spanEnd
                    )
                }
                for (span in styleSpans) {
                    val spanStart = spanned.getSpanStart(span)
                    val spanEnd = spanned.getSpanEnd(span)
                    // 1, 2 and 3 are Typeface.BOLD, ITALIC and BOLD_ITALIC. Any other style adds
                    // nothing.
                    when (span.style) {
                        1 ->
                            builder.addStyle(
                                SpanStyleCall(0L, 0L, u_2.C, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531),
                                spanStart,
                                spanEnd
                            )
                        2 ->
                            builder.addStyle(
                                SpanStyleCall(0L, 0L, null, f1.q_2(1), null, null, null, 0L, null, null, null, 0L, null, null, 65527),
                                spanStart,
                                spanEnd
                            )
                        3 ->
                            builder.addStyle(
                                SpanStyleCall(0L, 0L, u_2.C, f1.q_2(1), null, null, null, 0L, null, null, null, 0L, null, null, 65523),
                                spanStart,
                                spanEnd
                            )
                    }
                }
                for (span in underlineSpans) {
                    val spanStart = spanned.getSpanStart(span)
                    val spanEnd = spanned.getSpanEnd(span)
                    builder.addStyle(
                        SpanStyleCall(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline, null, 61439),
                        spanStart,
                        spanEnd
                    )
                }
                for (span in strikethroughSpans) {
                    val spanStart = spanned.getSpanStart(span)
                    val spanEnd = spanned.getSpanEnd(span)
                    builder.addStyle(
                        SpanStyleCall(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, m1.l_2.d, null, 61439),
                        spanStart,
                        spanEnd
                    )
                }
                val annotated = builder.toAnnotatedString()
                val shifted = resolvedDirty shr 6
                // Example: color's slot at bits 13 to 15 of resolvedDirty lands at bits 7 to 9,
                // linkText's color slot, and fontSize's bits 16 to 18 land at 10 to 12.
                // annotatedString's slot stays 0, so linkText compares the new text itself, and
                // 0x36000000 fixes slots 8 and 9 at 6. In dirty1, shr 6 moves style from slot 8 to
                // slot 6 and onLinkClick from slot 9 to slot 7, linkText's positions for them.
                linkText(
                    currentModifier!!, annotated, currentColor, currentFontSize, currentLetterSpacing, currentLineHeight,
                    currentOverflow, currentSoftWrap, currentMaxLines, currentInlineContent, currentOnTextLayout, style,
                    currentOnLinkClick, composer,
                    (resolvedDirty and 0xe) or (shifted and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000) or
                        (shifted and 0x70000) or (shifted and 0x380000) or (shifted and 0x1c00000) or 0x36000000,
                    (dirty1 shr 6) and 0x1fffffe
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d =
                    gb.d_2(
                        currentModifier, text, spanStyle, colors, currentColor, currentFontSize, currentLetterSpacing,
                        currentLineHeight, currentOverflow, currentSoftWrap, currentMaxLines, currentInlineContent,
                        currentOnTextLayout, style, currentOnLinkClick, changed, defaults
                    )
            }
        }

        /**
         * Sets up a lazy list layout. It computes changed flags for twelve parameters and
         * remembers an item provider, a semantic state, a coroutine scope and a measure policy.
         * Each of these is rebuilt only when the flags or instance checks for its inputs report a
         * change. They are passed to L.w_2.a with a modifier chain built from the caller's
         * modifier and state.
         */
        @JvmStatic
        fun lazyList(
            modifier: Modifier,
            state: K.z_2,
            contentPadding: m0_2,
            isVertical: Boolean,
            flingBehavior: E.n_2,
            userScrollEnabled: Boolean,
            overscrollEffect: C.n_2,
            horizontalAlignment: r0.h_2?,
            verticalArrangement: I.h_2?,
            verticalAlignment: r0.i_2?,
            horizontalArrangement: I.e_2?,
            content: (Any?) -> Unit,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(924924659)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(state)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changed(contentPadding)) 256 else 128)
            // Slot 3 compares the literal false rather than a parameter. The measure-policy check
            // below compares false again for that slot.
            if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.changed(false)) 2048 else 1024)
            if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.changed(isVertical)) 16384 else 8192)
            if ((changed and 0x30000) == 0) dirty = dirty or (if (composer.changed(flingBehavior)) 131072 else 65536)
            if ((changed and 0x180000) == 0) dirty = dirty or (if (composer.changed(userScrollEnabled)) 1048576 else 524288)
            if ((changed and 0xc00000) == 0) dirty = dirty or (if (composer.changed(overscrollEffect)) 8388608 else 4194304)
            // Slot 8 is fixed at 6 (0x6000000) and has no parameter compared. A defaulted
            // horizontalAlignment sets slot 9 to 6 as well (0x36000000).
            var dirtyAll = dirty or 0x6000000
            val horizontalAlignmentDefault = defaults and 0x200
            if (horizontalAlignmentDefault != 0) {
                dirtyAll = dirty or 0x36000000
            } else if ((changed and 0x30000000) == 0) {
                dirtyAll = dirtyAll or (if (composer.changed(horizontalAlignment)) 536870912 else 268435456)
            }
            val verticalArrangementDefault = defaults and 0x400
            var dirty1: Int
            if (verticalArrangementDefault != 0) {
                dirty1 = changed1 or 6
            } else if ((changed1 and 6) == 0) {
                dirty1 = changed1 or (if (composer.changed(verticalArrangement)) 4 else 2)
            } else {
                dirty1 = changed1
            }
            val verticalAlignmentDefault = defaults and 0x800
            if (verticalAlignmentDefault != 0) {
                dirty1 = dirty1 or 0x30
            } else if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.changed(verticalAlignment)) 32 else 16)
            }
            val horizontalArrangementDefault = defaults and 0x1000
            if (horizontalArrangementDefault != 0) {
                dirty1 = dirty1 or 0x180
            } else if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composer.changed(horizontalArrangement)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(content)) 2048 else 1024)
            }
            // The test below skips only when dirtyAll's ten slots and its bit 0 read unchanged,
            // and dirty1's four slots and its bit 0 read unchanged too (0x493 against 1170).
            val resolvedHorizontalAlignment: r0.h_2?
            val resolvedVerticalArrangement: I.h_2?
            val resolvedVerticalAlignment: r0.i_2?
            val resolvedHorizontalArrangement: I.e_2?
            if (((dirtyAll and 0x12492493) != 306783378 || (dirty1 and 0x493) != 1170 || !composer.skipping)) {
                // A defaulted alignment or arrangement resolves to null, not to the argument
                // passed.
                resolvedHorizontalAlignment = if (horizontalAlignmentDefault != 0) null else horizontalAlignment
                resolvedVerticalArrangement = if (verticalArrangementDefault != 0) null else verticalArrangement
                resolvedVerticalAlignment = if (verticalAlignmentDefault != 0) null else verticalAlignment
                resolvedHorizontalArrangement = if (horizontalArrangementDefault != 0) null else horizontalArrangement
                // stateBits moves state's slot from bits 4 to 6 down to bits 1 to 3, the position
                // every xor test below uses for its first slot.
                val stateBits = (dirtyAll shr 3) and 0xe
                // (dirty1 shr 6) and 0x70 moves content's slot, bits 10 to 12 of dirty1, to bits 4
                // to 6, beside state.
                val providerBits = stateBits or ((dirty1 shr 6) and 0x70)
                val latestContent = f0.b_2.y(content, composer)
                // For the state slot, 4 counts as changed outright. A value of 0 (6 after the xor)
                // falls back to comparing state, and 2 counts as unchanged. The same rule decides
                // every remembered value below.
                val providerChanged =
                    (((providerBits and 0xe) xor 6) > 4 && composer.changed(state)) || (providerBits and 6) == 4
                // Example for the test above. A slot value of 4 gives (4 and 6) == 4, so changed.
                // 2 gives 2 xor 6 = 4, not above 4, and 2 and 6 = 2, so unchanged. 6 gives 0, so
                // unchanged. 0 gives 6, which is above 4, so composer.changed(state) decides.
                var providerSlot = composer.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                if (providerChanged || providerSlot == empty) {
                    val intervals = K.d_2()
                    intervals.a = MutableIntState(Int.MAX_VALUE)
                    intervals.b = MutableIntState(Int.MAX_VALUE)
                    val policy = SnapshotMutationPolicies.d
                    val intervalContent = f0.b_2.p(policy, K.m_2(latestContent, 0))
                    val itemProvider = f0.b_2.p(policy, E.h_2(intervalContent, state, intervals, 2))
                    // The provider is kept as a reference to itemProvider's value getter. Each
                    // read goes through getValue and sees the current provider, not one captured
                    // value.
                    providerSlot = K.l_2(0, 0, State<Any?>::class.java, itemProvider, "value", "getValue()Ljava/lang/Object;")
                    composer.updateRememberedValue(providerSlot)
                }
                val itemProviderLambda = providerSlot as zg.s_2
                val upperBits = dirtyAll shr 9
                // semanticsBits pairs state with isVertical, whose slot moves by shr 9 from bits
                // 13 to 15 of dirtyAll to bits 4 to 6.
                val semanticsBits = stateBits or (upperBits and 0x70)
                val semanticsStateChanged =
                    (((semanticsBits and 0xe) xor 6) > 4 && composer.changed(state)) || (semanticsBits and 6) == 4
                val semanticsChanged =
                    ((((semanticsBits and 0x70) xor 0x30) > 32 && composer.changed(isVertical)) || (semanticsBits and 0x30) == 32) or
                        semanticsStateChanged
                var semanticsSlot = composer.rememberedValue()
                if (semanticsChanged || semanticsSlot == empty) {
                    semanticsSlot = K.e_2(state, isVertical, 0)
                    composer.updateRememberedValue(semanticsSlot)
                }
                val semanticState = semanticsSlot as K.e_2
                // The coroutine scope has no key. It is created once with EmptyCoroutineContext,
                // and the same scope goes to every rebuilt measure policy.
                var scopeSlot = composer.rememberedValue()
                if (scopeSlot == empty) {
                    scopeSlot = f0.b_2.n(EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(scopeSlot)
                }
                val coroutineScope = scopeSlot as CoroutineScope
                val graphicsContext = composer.consume(R0.u0_2.g) as y0.v_2
                val stickyItems: L.g_2? = if (!(composer.consume(R0.u0_2.v) as Boolean)) T_2.a else null
                // Example: verticalArrangement's slot at bits 1 to 3 of dirty1 moves by shl 27 to
                // bits 28 to 30, where policyChanged compares resolvedVerticalArrangement.
                // horizontalAlignment's bits 28 to 30 of dirtyAll move by shr 9 to bits 19 to 21.
                // verticalAlignment's bits 4 to 6 and horizontalArrangement's bits 7 to 9 of
                // dirty1 move by shl 18 to bits 22 to 24 and 25 to 27.
                val shifted1 = dirty1 shl 18
                // policyBits gathers every slot the measure policy depends on into one word, so
                // each can be checked with the 4/0/2 rule. graphicsContext and stickyItems are
                // always compared directly.
                val policyBits =
                    (dirtyAll and 0xfff0) or (upperBits and 0x70000) or (upperBits and 0x380000) or
                        (shifted1 and 0x1c00000) or (shifted1 and 0xe000000) or ((dirty1 shl 27) and 0x70000000)
                val policyChanged =
                    ((((policyBits and 0x70) xor 0x30) > 32 && composer.changed(state)) || (policyBits and 0x30) == 32) or
                        ((((policyBits and 0x380) xor 0x180) > 256 && composer.changed(contentPadding)) || (policyBits and 0x180) == 256) or
                        ((((policyBits and 0x1c00) xor 0xc00) > 2048 && composer.changed(false)) || (policyBits and 0xc00) == 2048) or
                        ((((policyBits and 0xe000) xor 0x6000) > 16384 && composer.changed(isVertical)) || (policyBits and 0x6000) == 16384) or
                        ((((policyBits and 0x380000) xor 0x180000) > 1048576 && composer.changed(resolvedHorizontalAlignment)) ||
                            (policyBits and 0x180000) == 1048576) or
                        ((((policyBits and 0x1c00000) xor 0xc00000) > 8388608 && composer.changed(resolvedVerticalAlignment)) ||
                            (policyBits and 0xc00000) == 8388608) or
                        ((((policyBits and 0xe000000) xor 0x6000000) > 67108864 && composer.changed(resolvedHorizontalArrangement)) ||
                            (policyBits and 0x6000000) == 67108864) or
                        ((((policyBits and 0x70000000) xor 0x30000000) > 536870912 && composer.changed(resolvedVerticalArrangement)) ||
                            (policyBits and 0x30000000) == 536870912) or
                        composer.changed(graphicsContext) or composer.changed(stickyItems)
                var measureSlot = composer.rememberedValue()
                if (policyChanged || measureSlot == empty) {
                    measureSlot =
                        K.q_2(
                            state, isVertical, contentPadding, itemProviderLambda, resolvedVerticalArrangement,
                            resolvedHorizontalArrangement, coroutineScope, graphicsContext, stickyItems,
                            resolvedHorizontalAlignment, resolvedVerticalAlignment
                        )
                    composer.updateRememberedValue(measureSlot)
                }
                val measurePolicy = measureSlot as (Any?, Any?) -> Any?
                val orientation = if (isVertical) q0_2.Vertical else q0_2.Horizontal
                val beyondBoundsModifier: Modifier
                // With user scrolling off, no beyond-bounds modifier is attached and Modifier is used
                // instead.
                if (userScrollEnabled) {
                    composer.startReplaceGroup(-1513147781)
                    // scrollBits pairs state with slot 8 of dirtyAll, moved by shr 21 to bits 4 to
                    // 6. That slot is fixed at 6, so 0x60 xor 0x30 = 80 exceeds 32 and the test
                    // goes on to composer.changed(0).
                    val scrollBits = stateBits or ((dirtyAll shr 21) and 0x70)
                    val scrollChanged =
                        ((((scrollBits and 0xe) xor 6) > 4 && composer.changed(state)) || (scrollBits and 6) == 4) or
                            (((scrollBits and 0x70) xor 0x30) > 32 && composer.changed(0))
                    var scrollSlot = composer.rememberedValue()
                    if (scrollChanged || scrollSlot == empty) {
                        scrollSlot = K.f_2(state)
                        composer.updateRememberedValue(scrollSlot)
                    }
                    beyondBoundsModifier =
                        androidx.compose.foundation.lazy.layout.a_2.a(scrollSlot as K.f_2, state.n, orientation)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1512720880)
                    composer.endReplaceGroup()
                    beyondBoundsModifier = Modifier
                }
                L.w_2.a(
                    itemProviderLambda,
                    androidx.compose.foundation.a_2.k(
                        androidx.compose.foundation.lazy.layout.a_2.b(
                            modifier.a(state.k).a(state.l),
                            itemProviderLambda,
                            semanticState,
                            orientation,
                            userScrollEnabled
                        ).a(beyondBoundsModifier).a(state.m.i),
                        state,
                        orientation,
                        userScrollEnabled,
                        flingBehavior,
                        state.f,
                        false,
                        overscrollEffect,
                        null
                    ),
                    state.o,
                    measurePolicy,
                    composer,
                    0
                )
            } else {
                // Skipping hands the four arguments themselves to the restart lambda, where the
                // composed branch gives null for a defaulted one.
                composer.skipToGroupEnd()
                resolvedHorizontalAlignment = horizontalAlignment
                resolvedVerticalArrangement = verticalArrangement
                resolvedVerticalAlignment = verticalAlignment
                resolvedHorizontalArrangement = horizontalArrangement
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d =
                    K.n_2(
                        modifier, state, contentPadding, isVertical, flingBehavior, userScrollEnabled, overscrollEffect,
                        resolvedHorizontalAlignment, resolvedVerticalArrangement, resolvedVerticalAlignment,
                        resolvedHorizontalArrangement, content, changed, changed1, defaults
                    )
            }
        }

        /**
         * Draws one Wc.X as a row. The row holds a box sized 32 in MUTED2 containing item.a at
         * size 16, then a column with weight 1 showing item.b and, when item.c is non-null, the
         * subtitle, then a trailing icon sized 24 and centred vertically. item.d goes into the
         * row's modifier chain along with the background, border and shapes from fb.b_2.a.
         */
        @JvmStatic
        fun quickLinkRow(
            item: Wc.X,
            modifier: Modifier?,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ) {
            composer.startRestartGroup(533984641)
            val currentModifier: Modifier?
            if (((changed or (if (composer.changed(item)) 4 else 2) or 0x30) and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
                currentModifier = modifier
            } else {
                val rowBase = Modifier
                currentModifier = rowBase
                val fillWidth = androidx.compose.foundation.layout.d_2.d(rowBase, 1.0f)
                val shapes = fb.b_2.a
                val rowSource =
                    androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.a_2.f(
                            StringResourceCalls.m(
                                androidx.compose.foundation.a_2.b(
                                    jd.ClipModifier.d(fillWidth, fb.b_2.a(shapes, composer)),
                                    bb.b_2.s(bb.c_2.WHITE),
                                    fb.b_2.a(shapes, composer)
                                ),
                                1f,
                                bb.b_2.k1,
                                fb.b_2.a(shapes, composer)
                            ),
                            false,
                            null,
                            item.d,
                            7
                        ),
                        12f,
                        14f
                    )
                val centerVertically = Alignment.CenterVertically
                val rowPolicy = I.q0_2.a(j_2.a, centerVertically, composer, 48)
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = r0.a_2.c(composer, rowSource)
                val factory = Q0.k_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = Q0.k_2.g
                f0.b_2.z(composer, rowPolicy, setMeasurePolicy)
                val setLocalMap = Q0.k_2.f
                f0.b_2.z(composer, rowLocals, setLocalMap)
                val setCompositeKeyHash = Q0.k_2.j
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    w6.b_2.i(rowHash, composer, rowHash, setCompositeKeyHash)
                }
                val setModifier = Q0.k_2.d
                f0.b_2.z(composer, rowModifier, setModifier)
                val iconBoxSize = androidx.compose.foundation.layout.d_2.k(rowBase, 32f)
                val iconBoxColor = bb.b_2.s(bb.c_2.MUTED2)
                val cornerRadius = 8f
                val iconBoxSource = androidx.compose.foundation.a_2.b(iconBoxSize, iconBoxColor, P.h_2.b(cornerRadius))
                val boxPolicy = I.p_2.d(Alignment.Center, false)
                val boxHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = r0.a_2.c(composer, iconBoxSource)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, boxPolicy, setMeasurePolicy)
                f0.b_2.z(composer, boxLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    w6.b_2.i(boxHash, composer, boxHash, setCompositeKeyHash)
                }
                f0.b_2.z(composer, boxModifier, setModifier)
                val iconSize = 16f
                val iconModifier = androidx.compose.foundation.layout.d_2.k(rowBase, iconSize)
                val iconColor = bb.b_2.s(bb.c_2.FOREGROUND)
                b0.S_2.b(item.a, null, iconModifier, iconColor, composer, 432, 0)
                composer.endNode()
                I.c_2.d(composer, androidx.compose.foundation.layout.d_2.n(rowBase, iconSize))
                if (!(1.0f > 0.0)) {
                    J.IllegalArgumentThrower.a("invalid weight; must be greater than zero")
                }
                // Weight 1 with fill true gives the text column the width left over by the icon
                // box, spacers and trailing icon.
                val element = LayoutWeightElement(1.0f, true)
                val columnPolicy = v_2.a(j_2.c, Alignment.Start, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = r0.a_2.c(composer, element)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, columnPolicy, setMeasurePolicy)
                f0.b_2.z(composer, columnLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    w6.b_2.i(columnHash, composer, columnHash, setCompositeKeyHash)
                }
                f0.b_2.z(composer, columnModifier, setModifier)
                val titleStyle = fb.d_2.A(TypeScale.SUBTITLE_4)
                y1_2.b(item.b, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65534)
                composer.startReplaceGroup(-936656872)
                val subtitle = item.c
                // The subtitle and its 4 spacer appear only when item.c is non-null.
                if (subtitle != null) {
                    I.c_2.d(composer, androidx.compose.foundation.layout.d_2.f(rowBase, 4f))
                    val subtitleStyle = fb.d_2.A(TypeScale.CAPTION_2)
                    y1_2.b(
                        subtitle, null, bb.b_2.s(bb.c_2.MUTED_FOREGROUND), 0L, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, subtitleStyle, composer, 0, 0, 65530
                    )
                }
                composer.endReplaceGroup()
                composer.endNode()
                I.c_2.d(composer, androidx.compose.foundation.layout.d_2.n(rowBase, cornerRadius))
                b0.S_2.b(
                    a.a_2.C(),
                    null,
                    androidx.compose.foundation.layout.d_2.k(rowBase, 24f).a(VerticalAlignElement(centerVertically)),
                    bb.b_2.s(bb.c_2.SECONDARY_FOREGROUND),
                    composer,
                    48,
                    0
                )
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // StartScreenRestartLambda gets item, the modifier in effect and the original
                // changed, with tag 15. statusBadge uses the same class with tag 5.
                scope.updateScope(Cc.StartScreenRestartLambda(item, currentModifier, changed, 15))
            }
        }

        @JvmStatic
        fun quickLinksSection(
            onContactUs: () -> Unit,
            onTermsClick: () -> Unit,
            onPrivacyClick: () -> Unit,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ) {
            composer.startRestartGroup(189410777)
            // Each callback is compared by instance. Example: with none changed and changed 0, the
            // flags are 2 | 16 | 128 = 146, which matches the 0x93 test, so the body is skipped
            // while the composer is skipping.
            if (((changed or (if (composer.changedInstance(onContactUs)) 4 else 2) or (if (composer.changedInstance(onTermsClick)) 32 else 16) or
                    (if (composer.changedInstance(onPrivacyClick)) 256 else 128)) and 0x93) == 146 && composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                // The Phone and NotepadText icons are built on first use and kept in static
                // fields, T5.j_2.A_3 and F2.d_2.d, which other callers read too.
                var phoneIcon = T5.j_2.A_3
                if (phoneIcon == null) {
                    val size = 24.0f
                    val builder = E0.ImageVectorBuilder("Phone", size, size, 24.0f, 24.0f, 0L, 0, false, 224)
                    val fill = solidColorOf(y0.I_2.c(0))
                    val stroke = solidColorOf(y0.I_2.e(4278190080L))
                    val path = E0.PathBuilderCalls(0)
                    path.l(13.832f, 16.568f)
                    path.d(1.0f, 1.0f, false, false, 1.213f, -0.303f)
                    path.k(0.355f, -0.465f)
                    path.c(2.0f, 2.0f, 17.0f, 15.0f, true)
                    path.i(3.0f)
                    path.d(2.0f, 2.0f, false, true, 2.0f, 2.0f)
                    path.p(3.0f)
                    path.d(2.0f, 2.0f, false, true, -2.0f, 2.0f)
                    path.c(18.0f, 18.0f, 2.0f, 4.0f, true)
                    path.d(2.0f, 2.0f, false, true, 2.0f, -2.0f)
                    path.i(3.0f)
                    path.d(2.0f, 2.0f, false, true, 2.0f, 2.0f)
                    path.p(3.0f)
                    path.d(2.0f, 2.0f, false, true, -0.8f, 1.6f)
                    path.k(-0.468f, 0.351f)
                    path.d(1.0f, 1.0f, false, false, -0.292f, 1.233f)
                    path.d(14.0f, 14.0f, false, false, 6.392f, 6.384f)
                    E0.ImageVectorBuilder.a(builder, path.b, fill, stroke, 2.0f, 1, 1, 4.0f)
                    phoneIcon = builder.b()
                    // The icon is stored for later calls. While T5.j_2.A_3 stays set, the path is
                    // not rebuilt.
                    T5.j_2.A_3 = phoneIcon
                }
                // Only the contact entry has a subtitle. Terms and privacy pass null, so
                // quickLinkRow draws no subtitle or spacer for them.
                val contactItem = Wc.X(phoneIcon, "Contact us", "We'll reply shortly with a solution.", onContactUs)
                var notepadIcon = F2.d_2.d
                if (notepadIcon == null) {
                    val size = 24.0f
                    val builder = E0.ImageVectorBuilder("NotepadText", size, size, 24.0f, 24.0f, 0L, 0, false, 224)
                    val firstRingFill = solidColorOf(y0.I_2.c(0))
                    val firstRingStroke = solidColorOf(y0.I_2.e(4278190080L))
                    val firstRing = ArrayList<Any?>(32)
                    firstRing.add(PathNode.MoveTo(8.0f, 2.0f))
                    firstRing.add(PathNode.RelativeVerticalTo(4.0f))
                    E0.ImageVectorBuilder.a(builder, firstRing, firstRingFill, firstRingStroke, 2.0f, 1, 1, 4.0f)
                    val secondRingFill = solidColorOf(y0.I_2.c(0))
                    val secondRingStroke = solidColorOf(y0.I_2.e(4278190080L))
                    val secondRing = ArrayList<Any?>(32)
                    secondRing.add(PathNode.MoveTo(12.0f, 2.0f))
                    secondRing.add(PathNode.RelativeVerticalTo(4.0f))
                    E0.ImageVectorBuilder.a(builder, secondRing, secondRingFill, secondRingStroke, 2.0f, 1, 1, 4.0f)
                    val thirdRingFill = solidColorOf(y0.I_2.c(0))
                    val thirdRingStroke = solidColorOf(y0.I_2.e(4278190080L))
                    val thirdRing = ArrayList<Any?>(32)
                    thirdRing.add(PathNode.MoveTo(16.0f, 2.0f))
                    thirdRing.add(PathNode.RelativeVerticalTo(4.0f))
                    E0.ImageVectorBuilder.a(builder, thirdRing, thirdRingFill, thirdRingStroke, 2.0f, 1, 1, 4.0f)
                    val pageFill = solidColorOf(y0.I_2.c(0))
                    val pageStroke = solidColorOf(y0.I_2.e(4278190080L))
                    val page = E0.PathBuilderCalls(0)
                    page.l(6.0f, 4.0f)
                    page.j(18.0f, 4.0f)
                    page.c(2.0f, 2.0f, 20.0f, 6.0f, true)
                    page.j(20.0f, 20.0f)
                    page.c(2.0f, 2.0f, 18.0f, 22.0f, true)
                    page.j(6.0f, 22.0f)
                    page.c(2.0f, 2.0f, 4.0f, 20.0f, true)
                    page.j(4.0f, 6.0f)
                    page.c(2.0f, 2.0f, 6.0f, 4.0f, true)
                    page.e()
                    E0.ImageVectorBuilder.a(builder, page.b, pageFill, pageStroke, 2.0f, 1, 1, 4.0f)
                    val firstLineFill = solidColorOf(y0.I_2.c(0))
                    val firstLineStroke = solidColorOf(y0.I_2.e(4278190080L))
                    val firstLine = ArrayList<Any?>(32)
                    firstLine.add(PathNode.MoveTo(8.0f, 10.0f))
                    firstLine.add(PathNode.RelativeHorizontalTo(6.0f))
                    E0.ImageVectorBuilder.a(builder, firstLine, firstLineFill, firstLineStroke, 2.0f, 1, 1, 4.0f)
                    val secondLineFill = solidColorOf(y0.I_2.c(0))
                    val secondLineStroke = solidColorOf(y0.I_2.e(4278190080L))
                    val secondLine = ArrayList<Any?>(32)
                    secondLine.add(PathNode.MoveTo(8.0f, 14.0f))
                    secondLine.add(PathNode.RelativeHorizontalTo(8.0f))
                    E0.ImageVectorBuilder.a(builder, secondLine, secondLineFill, secondLineStroke, 2.0f, 1, 1, 4.0f)
                    val thirdLineFill = solidColorOf(y0.I_2.c(0))
                    val thirdLineStroke = solidColorOf(y0.I_2.e(4278190080L))
                    val thirdLine = ArrayList<Any?>(32)
                    thirdLine.add(PathNode.MoveTo(8.0f, 18.0f))
                    thirdLine.add(PathNode.RelativeHorizontalTo(5.0f))
                    E0.ImageVectorBuilder.a(builder, thirdLine, thirdLineFill, thirdLineStroke, 2.0f, 1, 1, 4.0f)
                    notepadIcon = builder.b()
                    F2.d_2.d = notepadIcon
                }
                val termsItem = Wc.X(notepadIcon, "Terms & Conditions", null, onTermsClick)
                // The privacy icon comes from com.bumptech.glide.c_2.x() and is not cached here.
                val privacyIcon = com.bumptech.glide.c_2.x()
                val links = gg.z_2.j(contactItem, termsItem, Wc.X(privacyIcon, "Privacy Policy", null, onPrivacyClick))
                val modifier = Modifier
                val white = bb.b_2.s(bb.c_2.WHITE)
                val shapes = fb.b_2.a
                val cardSource =
                    androidx.compose.foundation.layout.d_2.d(
                        StringResourceCalls.m(
                            androidx.compose.foundation.a_2.b(modifier, white, fb.b_2.a(shapes, composer)),
                            1f,
                            bb.b_2.k1,
                            fb.b_2.a(shapes, composer)
                        ),
                        1.0f
                    )
                val horizontalPadding = 16f
                val paddedSource = androidx.compose.foundation.layout.a_2.n(cardSource, horizontalPadding, 24f)
                val top = j_2.c
                val start = Alignment.Start
                val columnPolicy = v_2.a(top, start, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = r0.a_2.c(composer, paddedSource)
                val factory = Q0.k_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = Q0.k_2.g
                f0.b_2.z(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = Q0.k_2.f
                f0.b_2.z(composer, columnLocals, setLocalMap)
                val setCompositeKeyHash = Q0.k_2.j
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    w6.b_2.i(columnHash, composer, columnHash, setCompositeKeyHash)
                }
                val setModifier = Q0.k_2.d
                f0.b_2.z(composer, columnModifier, setModifier)
                val headerStyle = fb.d_2.A(TypeScale.EMPHASIS_4)
                val headerColor = bb.b_2.s(bb.c_2.MUTED_FOREGROUND)
                y1_2.b(
                    "Quick Links",
                    androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 0.0f, 0.0f, horizontalPadding, 7),
                    headerColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle, composer, 54, 0, 65528
                )
                val listPolicy = v_2.a(j_2.j(12f), start, composer, 6)
                val listHash = composer.compoundKeyHash
                val listLocals = composer.currentCompositionLocalMap
                val listModifier = r0.a_2.c(composer, modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, listPolicy, setMeasurePolicy)
                f0.b_2.z(composer, listLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != listHash) {
                    w6.b_2.i(listHash, composer, listHash, setCompositeKeyHash)
                }
                f0.b_2.z(composer, listModifier, setModifier)
                composer.startReplaceGroup(-2123401125)
                // Rows are rendered in list order: contact, terms, then privacy.
                for (link in links) {
                    // Each row is composed with a null modifier and changed 0, so it compares its
                    // item itself.
                    quickLinkRow(link as Wc.X, null, composer, 0)
                }
                Ee.j_2.s(composer, false, true, true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(Rc.g_2(onContactUs, onTermsClick, onPrivacyClick, changed, 3))
            }
        }

        /**
         * Draws a row for statusInfo: an optional icon lambda, then statusInfo.a in
         * TypeScale.CAPTION_2 with statusInfo.d as the style colour. The row's modifier is built
         * from statusInfo.c and the shape from fb.b_2.b. The icon depends on the type of
         * statusInfo.b: Mc.t_2 and Mc.u_2 each get a remembered lambda from Mc.z_2 (tags 0 and 1),
         * and Mc.v_2.a gets none.
         */
        @JvmStatic
        fun statusBadge(
            statusInfo: Mc.y_2,
            modifier: Modifier?,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-466217949)
            // Only statusInfo is compared in the test below. Mask 3 keeps bit 0 and bit 1, so 2
            // from an unchanged statusInfo skips, and 4 from a changed one composes.
            val currentModifier: Modifier?
            if (((changed or (if (composer.changed(statusInfo)) 4 else 2)) and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                currentModifier = modifier
            } else {
                val badgeBase = Modifier
                currentModifier = badgeBase
                val status = statusInfo.b
                val icon: n0.b_2?
                if (status is Mc.t_2) {
                    composer.startReplaceGroup(-1846247220)
                    icon = n0.c_2.e(-673179753, Mc.z_2(statusInfo, 0), composer)
                    composer.endReplaceGroup()
                } else if (status is Mc.u_2) {
                    composer.startReplaceGroup(-1845914993)
                    icon = n0.c_2.e(-98447730, Mc.z_2(statusInfo, 1), composer)
                    composer.endReplaceGroup()
                } else {
                    // Mc.v_2.a shows no icon. Any other status first closes the group opened with
                    // Y and then throws NoWhenBranchMatchedException.
                    if (status != Mc.v_2.a) {
                        composer.startReplaceGroup(-59558082)
                        composer.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                    composer.startReplaceGroup(-1845478452)
                    composer.endReplaceGroup()
                    icon = null
                }
                val shapes = fb.b_2.a
                val shape = fb.b_2.b(shapes, composer)
                val badgeSource =
                    androidx.compose.foundation.layout.a_2.n(
                        StringResourceCalls.m(
                            androidx.compose.foundation.a_2.b(badgeBase, statusInfo.c, shape),
                            1f,
                            bb.b_2.k1,
                            fb.b_2.b(shapes, composer)
                        ),
                        8f,
                        4f
                    )
                val centerVertically = Alignment.CenterVertically
                val rowPolicy = I.q0_2.a(j_2.j(6f), centerVertically, composer, 54)
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = r0.a_2.c(composer, badgeSource)
                val factory = Q0.k_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, rowPolicy, Q0.k_2.g)
                f0.b_2.z(composer, rowLocals, Q0.k_2.f)
                val setCompositeKeyHash = Q0.k_2.j
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    w6.b_2.i(rowHash, composer, rowHash, setCompositeKeyHash)
                }
                f0.b_2.z(composer, rowModifier, Q0.k_2.d)
                composer.startReplaceGroup(-1199424264)
                // The icon is called inside its own replace group, so the slot layout for the text
                // stays the same whether or not an icon is drawn.
                if (icon != null) {
                    icon.invoke(composer, 0)
                }
                composer.endReplaceGroup()
                val labelStyle =
                    N_2.a(
                        fb.d_2.A(TypeScale.CAPTION_2), statusInfo.d, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214
                    )
                y1_2.b(
                    statusInfo.a, null, 0L, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, labelStyle, composer,
                    0, 3120, 55294
                )
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(Cc.StartScreenRestartLambda(statusInfo, currentModifier, changed, 5))
            }
        }

        /**
         * Draws a fixed loading card with no inputs. Its parts are an outer box with a shadow and
         * nd.b_2.E's shimmer, a bordered card column, a header row with a chip label from a string
         * resource and a menu icon, a body column of bars and a j6.h_2.c block, and a final bar.
         * The bars and the menu icon are filled or tinted with placeholderColor.
         */
        @JvmStatic
        fun placeholderCard(changed: Int, composer: androidx.compose.runtime.Composer) {
            composer.startRestartGroup(743364491)
            // The function has no parameters, so the test rests only on changed being 0.
            if (changed == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = Modifier
                val shadowColor = bb.b_2.I
                val smallGap = 2f
                val cornerRadius = 8f
                // The same shadow call, with the same arguments, is applied to both the outer box
                // and the card background.
                val shadowSource = p8.b_2.k(modifier, shadowColor, 0.16f, cornerRadius, cornerRadius, smallGap, 0.0f, 32)
                val white = q_2.e
                // nd.b_2.E adds shimmerEffect to the outer box's modifier, after its background.
                val outerSource = nd.b_2.E(androidx.compose.foundation.a_2.b(shadowSource, white, P.h_2.b(cornerRadius)))
                val outerPolicy = I.p_2.d(Alignment.TopStart, false)
                val outerHash = composer.compoundKeyHash
                val outerLocals = composer.currentCompositionLocalMap
                val outerModifier = r0.a_2.c(composer, outerSource)
                val factory = Q0.k_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = Q0.k_2.g
                f0.b_2.z(composer, outerPolicy, setMeasurePolicy)
                val setLocalMap = Q0.k_2.f
                f0.b_2.z(composer, outerLocals, setLocalMap)
                val setCompositeKeyHash = Q0.k_2.j
                if (composer.inserting || composer.rememberedValue() != outerHash) {
                    w6.b_2.i(outerHash, composer, outerHash, setCompositeKeyHash)
                }
                val setModifier = Q0.k_2.d
                f0.b_2.z(composer, outerModifier, setModifier)
                val cardBackground =
                    androidx.compose.foundation.a_2.b(
                        p8.b_2.k(modifier, shadowColor, 0.16f, cornerRadius, cornerRadius, smallGap, 0.0f, 32),
                        white,
                        P.h_2.b(cornerRadius)
                    )
                val borderWidth = 1f
                val cardSource =
                    androidx.compose.foundation.layout.d_2.d(
                        StringResourceCalls.m(cardBackground, borderWidth, y0.I_2.e(4293520629L), P.h_2.b(cornerRadius)),
                        1.0f
                    )
                val top = j_2.c
                val start = Alignment.Start
                val cardPolicy = v_2.a(top, start, composer, 0)
                val cardHash = composer.compoundKeyHash
                val cardLocals = composer.currentCompositionLocalMap
                val cardModifier = r0.a_2.c(composer, cardSource)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, cardPolicy, setMeasurePolicy)
                f0.b_2.z(composer, cardLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != cardHash) {
                    w6.b_2.i(cardHash, composer, cardHash, setCompositeKeyHash)
                }
                f0.b_2.z(composer, cardModifier, setModifier)
                val placeholderColor = q_2.d
                val innerSource = StringResourceCalls.m(modifier, borderWidth, placeholderColor, P.h_2.b(cornerRadius))
                val innerPolicy = v_2.a(top, start, composer, 0)
                val innerHash = composer.compoundKeyHash
                val innerLocals = composer.currentCompositionLocalMap
                val innerModifier = r0.a_2.c(composer, innerSource)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, innerPolicy, setMeasurePolicy)
                f0.b_2.z(composer, innerLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != innerHash) {
                    w6.b_2.i(innerHash, composer, innerHash, setCompositeKeyHash)
                }
                f0.b_2.z(composer, innerModifier, setModifier)
                val largeRadius = 14f
                val tinyPadding = 4f
                val edgePadding = 20f
                val headerSource =
                    androidx.compose.foundation.layout.d_2.d(
                        androidx.compose.foundation.layout.a_2.q(modifier, edgePadding, largeRadius, tinyPadding, 0.0f, 8),
                        1.0f
                    )
                val centerVertically = Alignment.CenterVertically
                val headerPolicy = I.q0_2.a(j_2.g, centerVertically, composer, 54)
                val headerHash = composer.compoundKeyHash
                val headerLocals = composer.currentCompositionLocalMap
                val headerModifier = r0.a_2.c(composer, headerSource)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, headerPolicy, setMeasurePolicy)
                f0.b_2.z(composer, headerLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != headerHash) {
                    w6.b_2.i(headerHash, composer, headerHash, setCompositeKeyHash)
                }
                f0.b_2.z(composer, headerModifier, setModifier)
                val chipRadius = 9f
                val chipBackground = androidx.compose.foundation.a_2.b(modifier, placeholderColor, P.h_2.b(chipRadius))
                val chipHeight = 18f
                val chipSource =
                    androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.d_2.f(chipBackground, chipHeight),
                        cornerRadius,
                        0.0f,
                        2
                    )
                val chipPolicy = I.p_2.d(Alignment.Center, false)
                val chipHash = composer.compoundKeyHash
                val chipLocals = composer.currentCompositionLocalMap
                val chipModifier = r0.a_2.c(composer, chipSource)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, chipPolicy, setMeasurePolicy)
                f0.b_2.z(composer, chipLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != chipHash) {
                    w6.b_2.i(chipHash, composer, chipHash, setCompositeKeyHash)
                }
                f0.b_2.z(composer, chipModifier, setModifier)
                val chipLabel = StringResourceCalls.K(2132017688, composer)
                val localTypography = Z1_2.b
                X1_2.b(
                    chipLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    N_2.a(
                        bb.h_2.S(composer.consume(localTypography) as Typography, composer), placeholderColor, 0L, null, null,
                        null, 0L, 0, 0L, null, null, 16777214
                    ),
                    composer, 0, 0, 65534
                )
                // Closes the chip box. The title row opened next is the header row's second child.
                composer.endNode()
                val titleRowPolicy = I.q0_2.a(j_2.a, centerVertically, composer, 48)
                val titleRowHash = composer.compoundKeyHash
                val titleRowLocals = composer.currentCompositionLocalMap
                val titleRowModifier = r0.a_2.c(composer, modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, titleRowPolicy, setMeasurePolicy)
                f0.b_2.z(composer, titleRowLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != titleRowHash) {
                    w6.b_2.i(titleRowHash, composer, titleRowHash, setCompositeKeyHash)
                }
                f0.b_2.z(composer, titleRowModifier, setModifier)
                val titleModifier =
                    androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.d_2.n(
                            androidx.compose.foundation.a_2.b(modifier, placeholderColor, P.h_2.b(chipRadius)),
                            100f
                        ),
                        0.0f, 0.0f, cornerRadius, 0.0f, 11
                    )
                val titleStyle = bb.h_2.k(composer.consume(localTypography) as Typography, composer)
                val titleColor = bb.b_2.x
                X1_2.b(
                    "", titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    N_2.a(titleStyle, titleColor, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214),
                    composer, 6, 0, 65532
                )
                val menuModifier =
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.layout.d_2.k(modifier, 40f),
                            tinyPadding
                        ),
                        placeholderColor,
                        P.h_2.b(edgePadding)
                    )
                V.IconCall.b(com.bumptech.glide.c_2.w(), "Menu", menuModifier, placeholderColor, composer, 3120, 0)
                // These two endNode calls close the title row and then the header row.
                composer.endNode()
                composer.endNode()
                val bodySource = androidx.compose.foundation.layout.a_2.q(modifier, edgePadding, 0.0f, edgePadding, edgePadding, 2)
                val bodyPolicy = v_2.a(top, start, composer, 0)
                val bodyHash = composer.compoundKeyHash
                val bodyLocals = composer.currentCompositionLocalMap
                val bodyModifier = r0.a_2.c(composer, bodySource)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, bodyPolicy, setMeasurePolicy)
                f0.b_2.z(composer, bodyLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != bodyHash) {
                    w6.b_2.i(bodyHash, composer, bodyHash, setCompositeKeyHash)
                }
                f0.b_2.z(composer, bodyModifier, setModifier)
                X1_2.b(
                    "",
                    androidx.compose.foundation.layout.d_2.n(
                        androidx.compose.foundation.a_2.b(modifier, placeholderColor, P.h_2.b(chipHeight)),
                        150f
                    ),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    N_2.a(
                        bb.h_2.O(composer.consume(localTypography) as Typography, composer), bb.b_2.p, 0L, null, null, null, 0L,
                        0, 0L, null, null, 16777214
                    ),
                    composer, 6, 0, 65532
                )
                X1_2.b(
                    "",
                    androidx.compose.foundation.layout.d_2.n(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, smallGap, 0.0f, 0.0f, 13),
                            placeholderColor,
                            P.h_2.b(edgePadding)
                        ),
                        220f
                    ),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    N_2.a(
                        bb.h_2.m(composer.consume(localTypography) as Typography, composer), bb.b_2.r, 0L, null, null, null, 0L,
                        0, 0L, null, null, 16777214
                    ),
                    composer, 6, 0, 65532
                )
                j6.h_2.c(
                    androidx.compose.foundation.layout.d_2.d(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 10f, 0.0f, 0.0f, 13),
                            placeholderColor,
                            P.h_2.b(largeRadius)
                        ),
                        1.0f
                    ),
                    null, null, 0.0f, u6.a_2.Center, 0.0f, null, Hb.f_2.a, composer, 12607488, 110
                )
                // Closes the body column and then the inner column, so the last placeholder bar
                // sits directly in the card column.
                composer.endNode()
                composer.endNode()
                X1_2.b(
                    "",
                    androidx.compose.foundation.layout.d_2.d(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.a_2.p(modifier, edgePadding, 12f, edgePadding, edgePadding),
                            placeholderColor,
                            P.h_2.b(chipRadius)
                        ),
                        1.0f
                    ),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    N_2.a(
                        bb.h_2.m(composer.consume(localTypography) as Typography, composer), titleColor, 0L, null, null, null, 0L,
                        0, 0L, null, null, 16777214
                    ),
                    composer, 6, 0, 65532
                )
                // Closes the card column and then the outer box.
                composer.endNode()
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(Ac.x_2(changed, 6))
            }
        }

        /**
         * Hands com.bumptech.glide.b_2.b a content lambda remembered through n0.c_2.e with key
         * 1271393162 and built from dc.j_2 over checked and onCheckedChange. The skip test is the
         * same as newTagTooltip's, 0x13 against 18, with checked in slot 0 and onCheckedChange in
         * slot 1.
         */
        @JvmStatic
        fun toggleContent(
            checked: Boolean,
            onCheckedChange: (Any?) -> Unit,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ) {
            composer.startRestartGroup(1016652540)
            if ((((if (composer.changed(checked)) 4 else 2) or changed or (if (composer.changedInstance(onCheckedChange)) 32 else 16)) and 0x13) == 18 &&
                composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                com.bumptech.glide.b_2.b(n0.c_2.e(1271393162, dc.j_2(checked, onCheckedChange, 0), composer), composer, 6)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(r(checked, onCheckedChange, changed, 3))
            }
        }

        @JvmStatic
        fun getChildClassId(classId: fh.c_2, childName: String): fh.c_2 =
            classId.c(fh.f_2.e(childName))

        /**
         * Views are told apart only by hashCode, so two distinct views with the same hashCode
         * count as one and the second is skipped.
         */
        @JvmStatic
        fun attachClickListener(hostView: View, rootView: View, activityName: String) {
            val hashCode = hostView.hashCode()
            // Views are tracked by hashCode, so each is handled at most once. The hash is recorded
            // even when attaching failed, and that view is not tried again.
            if (!f6.e_2.e.contains(hashCode)) {
                // The listener is created before any reflection and receives hostView, rootView
                // and activityName.
                val listener = f6.e_2(hostView, rootView, activityName)
                try {
                    var listenerInfo: Any? = null
                    var listenerInfoField: Field? = null
                    var clickListenerField: Field?
                    try {
                        listenerInfoField = Class.forName("android.view.View").getDeclaredField("mListenerInfo")
                        clickListenerField =
                            Class.forName("android.view.View\$ListenerInfo").getDeclaredField("mOnClickListener")
                    } catch (e: ClassNotFoundException) {
                        clickListenerField = null
                    } catch (e: NoSuchFieldException) {
                        clickListenerField = null
                    }
                    // When View's private mListenerInfo and ListenerInfo.mOnClickListener are both
                    // reachable, the listener is written straight into the field. This leaves the
                    // view's clickable flag as it was, whereas setOnClickListener would set it.
                    if (listenerInfoField != null && clickListenerField != null) {
                        listenerInfoField.isAccessible = true
                        clickListenerField.isAccessible = true
                        try {
                            listenerInfoField.isAccessible = true
                            listenerInfo = listenerInfoField.get(hostView)
                        } catch (e: IllegalAccessException) {
                        }
                        // A null mListenerInfo leaves no object to write into, so the public
                        // setter is used.
                        if (listenerInfo == null) {
                            hostView.setOnClickListener(listener)
                        } else {
                            // Writing the field replaces whatever mOnClickListener held before.
                            clickListenerField.set(listenerInfo, listener)
                        }
                    } else {
                        hostView.setOnClickListener(listener)
                    }
                } catch (e: Exception) {
                }
                f6.e_2.e.add(hashCode)
            }
        }

        /**
         * Runs builderAction on a fresh Yh.a_2 and wraps the result in a Yh.h_2 with kind
         * Yh.k_2.f, the builder's element count, and typeParameters converted through gg.w_2.R.
         */
        @JvmStatic
        fun buildClassSerialDescriptor(
            serialName: String,
            typeParameters: Array<Yh.g_2>,
            builderAction: (Yh.a_2) -> Unit
        ): Yh.h_2 {
            // Blank names, including whitespace-only ones, are rejected before the builder runs.
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            val builder = Yh.a_2(serialName)
            // builder.c.size is read only after builderAction has run, so the element count
            // includes every element it added.
            builderAction.invoke(builder)
            // Yh.k_2.f is the kind buildSerialDescriptor refuses, so class-kind descriptors come
            // only from here.
            return Yh.h_2(serialName, Yh.k_2.f, builder.c.size, gg.w_2.R(typeParameters), builder)
        }

        /**
         * Same steps with the caller's kind. The blank-name check runs first, so a blank name with
         * kind Yh.k_2.f reports the blank-name error.
         */
        @JvmStatic
        fun buildSerialDescriptor(
            serialName: String,
            kind: p8.b_2,
            typeParameters: Array<Yh.g_2>,
            builder: (Yh.a_2) -> Unit
        ): Yh.h_2 {
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            // Class-kind descriptors must come from buildClassSerialDescriptor, which fixes the
            // kind to Yh.k_2.f.
            if (kind == Yh.k_2.f) {
                throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
            }
            val descriptorBuilder = Yh.a_2(serialName)
            builder.invoke(descriptorBuilder)
            return Yh.h_2(serialName, kind, descriptorBuilder.c.size, gg.w_2.R(typeParameters), descriptorBuilder)
        }

        /**
         * Delegates with Yb.g_2(3) as the builder action, so the blank-name and class-kind checks
         * apply here too.
         */
        @JvmStatic
        fun buildEmptySerialDescriptor(serialName: String, kind: p8.b_2, typeParameters: Array<Yh.g_2>): Yh.h_2 =
            buildSerialDescriptor(serialName, kind, typeParameters, Yb.g_2(3))

        @JvmStatic
        fun clearState(viewModel: D.o_2) {
            viewModel.a.setValue(D.l_2.a)
        }

        @JvmStatic
        fun coerceRange(
            maxLength: Int,
            rangeToCoerce: Long
        ): Long {
            // Both halves are read back as signed Ints. An end stored with its top bit set
            // therefore reads as negative and is clamped to 0.
            val start = (rangeToCoerce shr 32).toInt()
            // Each end is clamped into 0..maxLength on its own, and start is never reordered
            // against end. Example: with maxLength 5, the range (2, 9) becomes (2, 5) and (-1, 3)
            // becomes (0, 3).
            var coercedStart = if (start < 0) 0 else start
            if (coercedStart > maxLength) {
                coercedStart = maxLength
            }
            val end = (0xffffffffL and rangeToCoerce).toInt()
            var coercedEnd = if (end >= 0) end else 0
            // Example with maxLength 5: (7, 9) becomes (5, 5), with both ends clamped to the
            // length.
            if (coercedEnd > maxLength) {
                coercedEnd = maxLength
            }

            // When neither end moved, the original Long is returned, so an in-range value comes
            // back bit for bit identical.
            return if (coercedStart == start && coercedEnd == end) {
                rangeToCoerce
            } else {
                packTextRange(coercedStart, coercedEnd)
            }
        }

        /**
         * Builds an abstract invoke descriptor for functionClass. Leading IN_VARIANCE type
         * parameters become value parameters, the dispatch receiver comes from functionClass.j1(),
         * and descriptor.T is set last.
         */
        @JvmStatic
        fun createFunctionInvokeDescriptor(
            functionClass: Fg.c_2,
            isSuspend: Boolean
        ): Fg.f_2 {
            val typeParameters = functionClass.B
            val descriptor = Fg.f_2(functionClass, null, Hg.c_2.DECLARATION, isSuspend)
            val dispatchReceiver = functionClass.j1()
            val emptyList = K_2.a

            // Leading "in" type parameters become the value parameters of invoke
            val inParameters = ArrayList<Any?>()
            // Collection stops at the first type parameter that is not IN_VARIANCE. Example: <P1
            // in, P2 in, R> gives value parameters p1 at index 0 and p2 at index 1.
            for (parameter in typeParameters) {
                if ((parameter as V_2).T() != c0_2.IN_VARIANCE) {
                    break
                }
                inParameters.add(parameter)
            }
            val indexedParameters = CollectionSteps.z0(inParameters)
            val valueParameters = ArrayList<Any?>(gg.CollectionSizeOrDefault.o(indexedParameters, 10))
            for (indexed in indexedParameters) {
                val value = indexed as IndexedValue<*>
                val index = value.index
                val parameter = value.value as V_2
                // Names are lowercased with Locale.ROOT, so the result does not depend on the
                // device locale. T and E are renamed rather than lowercased.
                val rawName = parameter.name.b()
                val parameterName =
                    when (rawName) {
                        "T" -> "instance"
                        "E" -> "receiver"
                        else -> rawName.lowercase(Locale.ROOT)
                    }

                valueParameters.add(
                    Kg.T_2(
                        descriptor,
                        null,
                        index,
                        Ig.g_2.a,
                        fh.f_2.e(parameterName),
                        parameter.q(),
                        false,
                        false,
                        false,
                        null,
                        Q_2.a
                    )
                )
            }

            // The return type comes from CollectionSteps.S of the full type-parameter list, including
            // parameters that did not become value parameters.
            descriptor.W1(
                null,
                dispatchReceiver,
                emptyList,
                emptyList,
                valueParameters,
                (CollectionSteps.S(typeParameters) as V_2).q(),
                Hg.z_2.ABSTRACT,
                Hg.q_2.e
            )
            descriptor.T = true
            return descriptor
        }

        @JvmStatic
        @Throws(IOException::class)
        fun deleteFtsSyncTriggers(db: c4.b_2) {
            val triggerNames = gg.y_2.b()
            // Only column 0, the trigger name, is read from each row.
            val cursor = db.K("SELECT name FROM sqlite_master WHERE type = 'trigger'")
            // All names are gathered and the cursor closed by use before anything is dropped, so
            // sqlite_master is not altered while it is being read.
            cursor.use {
                while (it.moveToNext()) {
                    triggerNames.add(it.getString(0))
                }
            }

            for (triggerName in gg.y_2.a(triggerNames)) {
                // Only triggers with Room's "room_fts_content_sync_" prefix are dropped. IF EXISTS
                // keeps a trigger that disappeared since the scan from failing the statement.
                if ((triggerName as String).startsWith("room_fts_content_sync_", false)) {
                    db.q("DROP TRIGGER IF EXISTS $triggerName")
                }
            }
        }

        // Returns 3 when there is no fallback text and 5 after committing it
        @JvmStatic
        fun handleFallbackText(
            gesture: HandwritingGesture,
            onEditCommand: Q0.a_2
        ): Int {
            val text = gesture.fallbackText ?: return 3
            onEditCommand.invoke(g1.a_2(text, 1))
            return 5
        }

        @JvmStatic
        fun resolveLineConstrainer(
            previous: T.b_2?,
            layoutDirection: o1.n_2,
            style: androidx.compose.ui.text.TextStyle,
            density: androidx.compose.ui.unit.Density,
            fontFamilyResolver: f1.i_2
        ): T.b_2 {
            // Reuse requires the same layoutDirection and fontFamilyResolver instances, an equal
            // resolved style and an equal density value.
            if (previous != null && layoutDirection === previous.a && p8.b_2.Q(style, layoutDirection) == previous.b &&
                density.a() == previous.c.a && fontFamilyResolver === previous.d
            ) {
                return previous
            }
            // T.b_2.h holds the last instance created by any caller, and serves as a one-entry
            // cache shared across all calls.
            val last = T.b_2.h
            if (last != null && layoutDirection === last.a && p8.b_2.Q(style, layoutDirection) == last.b &&
                density.a() == last.c.a && fontFamilyResolver === last.d
            ) {
                return last
            }
            val resolvedStyle = p8.b_2.Q(style, layoutDirection)
            val densityValue = density.a()
            val fontScale = density.K()
            // The density is stored as o1.d_2 of its two values rather than as the object passed
            // in. Later checks compare previous.c.a with density.a() by value.
            val resolvedDensity = o1.d_2(densityValue, fontScale)
            val created = T.b_2(layoutDirection, resolvedStyle, resolvedDensity, fontFamilyResolver)
            // Each newly created instance replaces the shared one.
            T.b_2.h = created
            return created
        }

        /**
         * Returns message.k(extension) when message.l(extension) is true, and null otherwise.
         * Unlike getRepeatedExtension, it calls no o() and checks no descriptor.
         */
        @JvmStatic
        fun getExtensionOrNull(
            message: k_2,
            extension: m_2
        ): Any? = if (message.l(extension)) message.k(extension) else null

    }
}
