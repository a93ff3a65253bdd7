/*
 * Wraps one untyped value together with an integer kind and implements several callback and
 * factory interfaces, each method casting the value to the type it needs. The constructors pick
 * the kind and build the value: 3 is a log prefix, 7 a widget-properties JSONObject, 12 a style
 * array, 14 a header builder filled through addHeader, 16 a y.D_2 array and 18 an 8-byte buffer. A
 * method used on an instance holding a different type throws ClassCastException, so each instance
 * works only through the role its constructor set up.
 */
package app.dashboard3

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.autofill.AutofillManager
import android.widget.EditText
import app.documentverification.DocumentVerificationViewModel
import app.upload.UploadCallback
import Bb.UploadResult
import kotlinx.coroutines.flow.update
import org.json.JSONObject
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.IllegalFormatException
import java.util.Locale
import java.util.UUID

class ValueHolder(val value: Any?, var kind: Int) : UploadCallback,
    n9.c_2, o.o_2, M7.J_2, vf.f_2, w5.q_2, y.s_2,
    yi.g_2, q5.g_2 {

    /**
     * Kind 18 gets an 8-byte buffer, sized for the one long that b writes. Every other kind gets a
     * new t9.q0_2, the builder that addHeader casts to.
     */
    constructor(kind: Int) : this(
        if (kind == 18) ByteBuffer.allocate(8) else t9.q0_2(4, false),
        kind
    )

    /**
     * Calls X.a() on the held source and then rethrows whatever Throwable the source holds in Z at
     * that point.
     */
    override fun a() {
        val source = this.value as s7.f_2
        source.X.a()
        val error = source.Z
        if (error != null) {
            throw error
        }
    }

    /**
     * Feeds the key bytes and then the 8 big-endian bytes of the Long into the digest. The shared
     * buffer is rewound and filled under its own lock, so concurrent calls never mix their bytes.
     */
    public override fun b(x: ByteArray, y: Any, data: MessageDigest) {
        val x2 = (y as Long).toLong()
        data.update(x)
        val buffer = this.value as ByteBuffer
        synchronized(buffer) {
            (buffer as Buffer).position(0)
            data.update(
                buffer.putLong(x2).array()
            )
        }
    }

    /**
     * Clamps the level into 1..3 to pick a style, so level 0 uses styles[0] and level 7 uses
     * styles[2]. The unclamped level is still passed on, and the array needs at least three
     * entries.
     */
    override fun c(level: Int): String {
        val styles = this.value as Array<vf.f_2>
        return styles[(level - 1).coerceIn(0..2)].c(level)
    }

    /**
     * Picks the style with the same clamping as c and forwards both the number and the level.
     */
    override fun d(number: Int, level: Int): String {
        val styles = this.value as Array<vf.f_2>
        return styles[(level - 1).coerceIn(0..2)].d(number, level)
    }

    /**
     * Trims characters at or below space from both ends and passes the name through w7.o_2.a. The
     * value is appended to that name's list, and the map and list are created on first use, so a
     * repeated name collects several values.
     */
    fun addHeader(key: String, text: String) {
        val headerName = w7.o_2.a(key.trim { it <= ' ' })
        val headerValue = text.trim { it <= ' ' }
        val builder: o4.b_2 = this.value as t9.q0_2
        t9.T1_2.g(headerName, headerValue)
        var headerMap = builder.b as t9.I_2?
        if (headerMap == null) {
            headerMap = t9.I_2.g()
            builder.b = headerMap
        }
        var headerValues = headerMap.get(headerName) as t9.f0_2?
        if (headerValues == null) {
            headerValues = t9.p0_2.w(4)
            var headerMap2 = builder.b as t9.I_2?
            if (headerMap2 == null) {
                headerMap2 = t9.I_2.g()
                builder.b = headerMap2
            }
            headerMap2.put(headerName, headerValues)
        }
        headerValues.c(headerValue)
    }

    /**
     * Splits each entry at the first colon plus at most one following whitespace, so "CSeq: 2"
     * gives "CSeq" and "2", and "a:b:c" gives "a" and "b:c". An entry with no colon is skipped.
     */
    fun addHeaders(headers: List<String>) {
        for (i in headers.indices) {
            val header = headers[i]
            val regex = ":\\s?".toRegex()
            val splits = header.split(regex, 2)
            if (splits.size == 2) {
                addHeader(splits[0], splits[1])
            }
        }
    }

    /**
     * Forwards the held yi.i_2 with the response to i.o_2.z, while t forwards it with the error to
     * i.o_2.x.
     */
    public override fun g(call: yi.d_2, response: yi.Q_2) {
        i.o_2.z(this.value as yi.i_2, response)
    }

    override fun get(i: Int): y.C_2 {
        val factory = this.value as Array<y.D_2>
        return factory[i]
    }

    /**
     * Below API 27 the call does nothing.
     */
    fun notifyAutofillVisibility(view: View, virtualId: Int, isVisible: Boolean) {
        if (Build.VERSION.SDK_INT >= 27) {
            (this.value as AutofillManager).notifyViewVisibilityChanged(view, virtualId, isVisible)
        }
    }

    /**
     * Each log helper checks tag PlayCore at DEBUG (3), ERROR (6) or INFO (4) before formatting,
     * so no message string is built when that level is off.
     */
    fun logDebug(s: String, vararg objects: Any?) {
        if (Log.isLoggable("PlayCore", 3)) {
            Log.d("PlayCore", formatLogMessage(this.value as String, s, *objects))
        }
    }

    fun logError(remoteException: RemoteException, s: String, vararg objects: Any?) {
        if (Log.isLoggable("PlayCore", 6)) {
            Log.e(
                "PlayCore",
                formatLogMessage(this.value as String, s, *objects),
                remoteException
            )
        }
    }

    fun logInfo(s: String, vararg objects: Any?) {
        if (Log.isLoggable("PlayCore", 4)) {
            Log.i("PlayCore", formatLogMessage(this.value as String, s, *objects))
        }
    }

    /**
     * Asks the multi-factory for a Uri-to-AssetFileDescriptor loader and pairs it with the held
     * Resources.
     */
    public override fun m0(multiFactory: w5.v_2): w5.p_2 {
        val assetFileDescriptorLoader =
            multiFactory.c(Uri::class.java, AssetFileDescriptor::class.java)
        return w5.b_2(this.value as Resources, assetFileDescriptorLoader)
    }

    /**
     * Replaces the view model's upload result with an Error carrying the exception; the start,
     * progress and finish callbacks are empty.
     */
    public override fun onError(e: Exception) {
        val viewModel = this.value as DocumentVerificationViewModel
        viewModel._uploadResult.update { UploadResult.Error(e) }
    }

    public override fun onFinish() {

    }

    public override fun onProgress(i1: Int) {

    }

    public override fun t(call: yi.d_2, error: Throwable) {
        i.o_2.x(this.value as yi.i_2, error)
    }

    /**
     * Only kind 7 has its own text, for example WidgetProperties('properties':{"a":1}).
     */
    override fun toString(): String {
        if (this.kind != 7) return super.toString()
        return "WidgetProperties('properties':" + (this.value as JSONObject) + ')'
    }

    public override fun uploadStart() {

    }

    /**
     * Throws NullPointerException rather than returning null from the held provider.
     */
    override fun zza(): Any {
        return (value as n9.c_2).zza() as m9.d_2?
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    companion object {
        @JvmStatic
        fun formatLogMessage(
            packageName: String,
            message: String,
            vararg args: Any?
        ): String {
            // Formats with Locale.US so that output does not depend on the device locale, and
            // leaves the message untouched when there are no args. A bad pattern is logged and the
            // args are appended instead, so "x %d" with "a" becomes "x %d [a]".
            var message = message
            if (args.isNotEmpty()) {
                try {
                    message = String.format(Locale.US, message, *args)
                } catch (e: IllegalFormatException) {
                    Log.e("PlayCore", "Unable to format $message", e)
                    val argJoined = TextUtils.join(", ", args)
                    message = "$message [$argJoined]"
                }
            }
            return "$packageName : $message"
        }

        private fun createFlingValues(density: androidx.compose.ui.unit.Density): L8.e_2 {
            val friction = x.T_2.a
            val flingValues = L8.e_2(0)
            flingValues.a = friction
            // Gravity in inches per second squared, scaled by screen density
            flingValues.b = density.a() * 386.0878f * 160.0f * 0.84f
            return flingValues
        }
    }

    /**
     * Kind 7 keeps the JSONObject. The copy constructor below shares the other holder's JSONObject
     * rather than copying it, and throws if that holder holds something else.
     */
    constructor(properties: JSONObject) : this(properties, 7)

    constructor(widgetProperties: ValueHolder) : this(widgetProperties.value as JSONObject)

    /**
     * Builds kind 14 through the t9.q0_2 constructor path and adds User-Agent and CSeq headers,
     * plus Session only when an id is given.
     */
    constructor(cSeq: Int, userAgent: String, sessionId: String?) : this(14) {
        addHeader("User-Agent", userAgent)
        addHeader("CSeq", cSeq.toString())
        if (sessionId != null) {
            addHeader("Session", sessionId)
        }
    }

    /**
     * Kind 3 holds a prefix such as "UID: [10123]  PID: [4567] tag" that the log helpers put
     * before each message.
     */
    constructor(tag: String) : this(
        "UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] " + tag,
        3
    )

    constructor(context: Context) : this(m9.e_2(context), 11)
    constructor(editText: EditText) : this(b7.i_2(editText), 5)

    constructor(styles: Array<vf.f_2>) : this(styles, 12)

    /**
     * Kind 10 keeps only the uuid; number, data and uuids are ignored.
     */
    constructor(uuid: UUID, number: Int, data: ByteArray, uuids: Array<UUID>) : this(uuid, 10)

    /**
     * Holds one y.D_2 for each index below vector.b(), each built from first, second and
     * vector.a(i), and get(i) returns entry i.
     */
    constructor(first: Float, second: Float, vector: y.r) : this(
        Array(vector.b()) { i -> y.D_2(first, second, vector.a(i)) },
        16
    )

    constructor(density: androidx.compose.ui.unit.Density) : this(createFlingValues(density), 15)


}
