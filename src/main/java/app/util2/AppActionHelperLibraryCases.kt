/*
 * Packs unrelated behaviours into one class: each constructor stores a case code in type and fills
 * the untyped slots first, second and third, and each method casts the slots back to what its case
 * stored. A method therefore works only on an instance from the matching constructor, such as
 * build on type 16, newInstance on the reflective class path, currentValue and updateValue on type
 * 12, the stream methods c, u, p and s on type 22, and the tracking methods on type 20. Where the
 * slots hold other kinds, the casts throw. rerenderTemplate takes its payload from the companion's
 * loadCampaignPayload.
 */
package app.util2

import android.app.NotificationManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.Choreographer
import androidx.compose.ui.platform.ComposeView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.load.ImageHeaderParser
import com.lanletra.recruiter.base.entitiesv2.AppUpdate
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.utils.JhRecyclerView
import app.util2.E_2
import app.util2.d_2
import app.util2.e_2
import app.util2.y_2
import R9.DividerAndBackHandlerCalls
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectStreamClass
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Date
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import v.J_2
import v.Q_2

/**
 * Cases of AppActionHelper that only library internals reach (the real library does this work);
 * kept aside, out of the build. They come from MoEngage (push templates, install/update tracking,
 * rich-push notification text), WorkManager's request builder, Firebase encoders, Glide's
 * image-header stream, Compose snapshot thread-locals, ConstraintLayout's dimension resolver,
 * AppCompat's twilight manager, Gson's unsafe allocator and AndroidX choreographer callbacks.
 */
@Suppress("UNCHECKED_CAST")
open class AppActionHelperLibraryCases : ld.b_2, S4.b_2, li.a_2<AppUpdate>, o0.h_2, z5.u_2 {

    /**
     * Case code. Constructors store a fixed value (8, 15, 13, 20, 5, 14, 22, 6, 10, 18) or the
     * caller's value. Only toString reads it; every other method trusts the slots to hold its own
     * kinds.
     */
    @JvmField
    var type: Int = 0

    /**
     * first, second and third are untyped slots whose meaning depends on the constructor. For
     * example, type 8 keeps title, message and summary, while the reflective path keeps a Class, a
     * Method and a constructor id.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    constructor(title: String, message: String, summary: String) {
        type = 8
        first = title
        second = message
        third = summary
    }

    constructor(templateType: String, layoutStyle: pf.h_2?, cards: ArrayList<*>) {
        type = 15
        first = templateType
        second = layoutStyle
        third = cards
    }

    constructor(context: Context, intentAction: String, payload: Bundle) {
        type = 13
        first = context
        second = intentAction
        third = payload
    }

    /**
     * Type 16 seeds a request builder: a random UUID in first, a record built from that id and the
     * class name in second, and a set holding the class name in third. Any other value takes the
     * reflective path.
     */
    constructor(targetClass: Class<*>, type: Int) {
        this.type = type
        when (type) {
            16 -> {
                val id = UUID.randomUUID()
                first = id
                // The id string is read back from first, so first and the record in second carry
                // the same id. build keeps this pairing when it renews them.
                val idString = (first as UUID).toString()
                val name = targetClass.name
                second = z4.l_2(
                    idString, null, name, null, null, null, 0L, 0L, 0L, null, 0, null, 0L, 0L, 0L, 0L, false,
                    null, 0, 0L, 0, 0, null, 16777210
                )
                third = mutableSetOf(targetClass.name)
            }

            else -> {
                first = targetClass
                // Instantiates classes without calling a constructor, via ObjectStreamClass internals
                val newInstanceMethod: Method
                try {
                    newInstanceMethod = ObjectStreamClass::class.java
                        .getDeclaredMethod("newInstance", Class::class.java, Int::class.javaPrimitiveType)
                    newInstanceMethod.isAccessible = true
                } catch (e: RuntimeException) {
                    // Reflection failures are rethrown wrapped in I9.n_2, so construction fails at
                    // once and no instance is left with an empty second or third.
                    throw I9.n_2(e)
                } catch (e: NoSuchMethodException) {
                    throw I9.n_2(e)
                }
                second = newInstanceMethod
                val constructorId: Int?
                try {
                    val getConstructorId = ObjectStreamClass::class.java
                        .getDeclaredMethod("getConstructorId", Class::class.java)
                    getConstructorId.isAccessible = true
                    // The id requested is that of Any (java.lang.Object). newInstance passes it
                    // together with the target class, so the only constructor that runs is
                    // Object's.
                    constructorId = getConstructorId.invoke(null, Any::class.java) as Int?
                } catch (e: RuntimeException) {
                    throw I9.n_2(e)
                } catch (e: NoSuchMethodException) {
                    throw I9.n_2(e)
                } catch (e: IllegalAccessException) {
                    throw I9.n_2(e)
                } catch (e: InvocationTargetException) {
                    throw I9.n_2(e)
                }
                third = constructorId
            }
        }
    }

    /**
     * Type 20 backs trackEvent, trackInstall and trackUpdate, which cast first back to the SDK
     * instance. Second and third are built from that instance.
     */
    constructor(sdkInstance: Nd.q_2) {
        type = 20
        first = sdkInstance
        second = Ad.c_2(sdkInstance, 0)
        third = Ye.b_2(sdkInstance, 1)
    }

    constructor(context: Context?, locationManager: LocationManager?) {
        type = 5
        third = i.E_2()
        first = context
        second = locationManager
    }

    /**
     * Type 14 keeps the observer map, the key and the callback, so that removeObserver can later
     * detach exactly that callback.
     */
    constructor(observers: J_2<Any?, Any?>?, key: String?, function: Function0<*>?) {
        type = 14
        second = observers
        first = key
        third = function as kotlin.jvm.internal.r<*>?
    }

    /**
     * Type 22 null-checks the pool and the parser list with the message "Argument must not be
     * null" before storing them. It then wraps the stream with the pool in first, and c, u, p and
     * s all read that wrapper's b field.
     */
    constructor(stream: M5.j_2?, parsers: ArrayList<*>?, arrayPool: Hc.g_2?) {
        type = 22
        M5.e_2.c(arrayPool, "Argument must not be null")
        second = arrayPool
        M5.e_2.c(parsers, "Argument must not be null")
        third = parsers
        first = com.bumptech.glide.load.data.h_2(stream, arrayPool)
    }

    /**
     * Type 6 snapshots state.value into third at construction. isChanged compares against this
     * snapshot by identity.
     */
    constructor(state: E_2, parent: AppActionHelper?) {
        type = 6
        first = state
        second = parent
        third = state.value
    }

    constructor(callback: g5.c_2?) {
        type = 10
        first = callback
        second = Choreographer.getInstance()
        third = m2.a_2(this)
    }

    /**
     * Type 12 sets up per-thread storage: an AtomicReference to a starting table in first and a
     * plain lock object in second, both used by updateValue. Any other value builds the two maps
     * and the lock that storeValue expects.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            12 -> {
                first = AtomicReference<Any?>(n0.c_2.b)
                second = Any()
            }

            else -> {
                first = v.u_2<Any?, Any?>(16)
                val emptyGroups = Q_2.a
                second = J_2<Any?, Any?>()
                third = ia.d_2(15)
            }
        }
    }

    constructor(resource: s5.k_2?, transcoder: I5.f_2?, options: s5.o_2?) {
        type = 18
        third = resource
        second = transcoder
        first = options
    }

    /**
     * The request is created from the current slots before any checks run. If a check throws,
     * first and second keep their old id and record.
     */
    fun build(): app.util5.A_2 {
        val request = app.util5.A_2(first as UUID, second as z4.l_2, third as Set<String>)
        val constraints = (second as z4.l_2).j
        // Kotlin binds && before ||, so the API level test guards only constraints.a(); e, c and d
        // count on every API level. On API 23 with e true, the result is true.
        val hasUnsupportedConstraints =
            Build.VERSION.SDK_INT >= 24 && constraints.a() || constraints.e || constraints.c || constraints.d
        val spec = second as z4.l_2
        // When q is set (the expedited case, per the messages below), none of the constraints
        // above may be present and g must be 0 or less.
        if (spec.q) {
            if (hasUnsupportedConstraints) {
                throw IllegalArgumentException("Expedited jobs only support network and storage constraints")
            }
            if (spec.g > 0L) {
                throw IllegalArgumentException("Expedited jobs cannot be delayed")
            }
        }
        // An unset x is filled from the last dot-separated part of c, cut to 127 characters. For
        // example, "a.b.SyncWorker" gives "SyncWorker", and a name with no dot is used whole.
        if (spec.x == null) {
            val parts = spec.c.split(".")
            val traceTag = if (parts.size == 1) parts[0] else parts.last()
            spec.x = if (traceTag.length > 127) traceTag.take(127) else traceTag
        }
        // Every built request gets a fresh id for the next build
        val id = UUID.randomUUID()
        first = id
        val newId = id.toString()
        val source = second as z4.l_2
        val dataDefaults = q4.k_2.b
        val constraintDefaults = q4.f_2.j
        // The replacement record repeats the old record's fields under the new id. The e, f and j
        // fields are passed through the q4.k_2 and q4.f_2 constructors rather than reused as they
        // are.
        second = z4.l_2(
            newId, source.b, source.c, source.d, q4.k_2(source.e), q4.k_2(source.f), source.g, source.h,
            source.i, q4.f_2(source.j), source.k, source.l, source.m, source.n, source.o, source.p, source.q,
            source.r, source.s, source.u, source.v, source.w, source.x, 524288
        )
        return request
    }

    /**
     * Builds the writer from both maps and third, then returns without writing anything for a null
     * value.
     */
    @Throws(IOException::class)
    fun encode(value: Any?, stream: ByteArrayOutputStream) {
        val encoderDefaults = ga.f_2.f
        val valueEncoders = second as HashMap<Any?, Any?>
        val objectEncoders = first as HashMap<Any?, Any?>
        val writer = ga.f_2(stream, objectEncoders, valueEncoders, third as fa.a_2?)
        if (value == null) {
            return
        }
        // The lookup uses the value's exact runtime class, so a subclass does not match an entry
        // registered for its superclass. An unknown class throws da.b_2 naming the class.
        val encoder = objectEncoders[value.javaClass] as da.d_2<Any?>?
        if (encoder == null) {
            throw da.b_2("No encoder for " + value.javaClass)
        }
        encoder.encode(value, writer)
    }

    /**
     * Rewinds the shared stream before handing it to the parsers, so each call reads the header
     * from the start regardless of what earlier calls consumed; u and p rewind the same way.
     */
    @Throws(IOException::class)
    override fun c(): Int {
        val stream = (first as com.bumptech.glide.load.data.h_2).b as z5.v_2
        stream.reset()
        return ih.CollectAsStateCall.m(third as ArrayList<ImageHeaderParser>, stream, second as Hc.g_2?)
    }

    /**
     * For y1.i_2 elements the key is looked up in the dimension map in second first, then in the
     * integer map in first, so a key present in both resolves to the dimension. y1.e_2 elements
     * give their own m() value. A null element, any other type, or a key found in neither map
     * yields 0.
     */
    fun resolveValue(element: y1.c_2?): Float {
        if (element is y1.i_2) {
            val key = element.j()
            val dimensions = second as HashMap<Any?, Any?>
            if (dimensions.containsKey(key)) {
                return (dimensions[key] as z1.d_2).value()
            }
            val integers = first as HashMap<Any?, Any?>
            if (integers.containsKey(key)) {
                return (integers[key] as Int).toFloat()
            }
        } else if (element is y1.e_2) {
            return element.m()
        }
        return 0.0f
    }

    /**
     * The thread whose id equals n0.i_2.a keeps its value in third. Every other thread finds its
     * entry by index in the table behind first and gets null when it has none. Reads take no lock
     * and rely on the AtomicReference to see the table last published by updateValue.
     */
    fun currentValue(): Any? {
        val threadId = n0.c_2.c()
        if (threadId == n0.i_2.a) {
            return third
        }
        val values = (first as AtomicReference<n0.h_2>).get()
        val index = values.a(threadId)
        if (index >= 0) {
            return values.c[index]
        }
        return null
    }

    /**
     * Returns silently when displayName is missing or no stored payload exists for
     * gcm_campaign_id. Otherwise it attaches the template metadata and the notification id to the
     * stored payload and hands it to Xa.c_2.K.
     */
    fun rerenderTemplate(context: Context, payload: Bundle, sdkInstance: Nd.q_2) {
        Md.g_2.c(sdkInstance.d, 0, nf.b_2(this, 1), 3)
        val templateName = payload.getString("displayName") ?: return
        // Bundle.getInt returns 0 for a missing key, so an absent MOE_NOTIFICATION_ID becomes id
        // 0.
        val notificationId = payload.getInt("MOE_NOTIFICATION_ID")
        val templatePayload =
            loadCampaignPayload(sdkInstance, context, payload.getString("gcm_campaign_id")) ?: return
        ic.c_2.h(context, payload, sdkInstance)
        Md.g_2.c(sdkInstance.d, 0, mf.b_2(this, notificationId, templateName, 1), 3)
        // On API 24 only, the existing notification with this id is cancelled before the payload
        // is passed on.
        if (Build.VERSION.SDK_INT == 24) {
            val systemService = context.getSystemService("notification")
            (systemService as NotificationManager).cancel(notificationId)
        }
        templatePayload.putString("moe_template_meta", DividerAndBackHandlerCalls.F(Z2.a_2(templateName, -1, -1)))
        templatePayload.putInt("MOE_NOTIFICATION_ID", notificationId)
        // Double-checked creation of the af.j_2 singleton: the field is read without a lock, and
        // only under the class lock is an instance created if it is still null.
        // loadCampaignPayload uses the same pattern.
        val processor = af.j_2.b ?: synchronized(af.j_2::class.java) {
            val current = af.j_2.b ?: af.j_2(0)
            af.j_2.b = current
            current
        }
        Md.g_2.c(sdkInstance.d, 0, af.n_2(processor, 20), 3)
        Xa.c_2.K(context, sdkInstance, templatePayload, false)
    }

    /**
     * True when the state's current value is a different object from the snapshot in third. When
     * it is the same object, the parent decides, and a null parent means unchanged. Because
     * identity is compared, an equal but new value still counts as a change.
     */
    fun isChanged(): Boolean {
        if ((first as E_2).value === third) {
            val parent = second as AppActionHelper?
            if (parent == null || !parent.isChanged()) {
                return false
            }
        }
        return true
    }

    /**
     * The n0.i_2.a thread writes third directly with no lock. Every other thread updates its slot
     * under the lock.
     */
    fun updateValue(value: Any?) {
        val threadId = n0.c_2.c()
        if (threadId == n0.i_2.a) {
            third = value
            return
        }
        // Holding the lock stops two threads from each replacing the table and losing the other's
        // entry. An existing slot is overwritten in place; otherwise the table returned by
        // values.b is published.
        synchronized(second!!) {
            val values = (first as AtomicReference<n0.h_2>).get()
            val index = values.a(threadId)
            if (index >= 0) {
                values.c[index] = value
                return
            }
            (first as AtomicReference<n0.h_2>).set(values.b(value, threadId))
        }
    }

    /**
     * Submits a TRACK_EVENT task built from the event to sdkInstance.e.r. The inner catch logs
     * failures in submitting and the outer catch logs failures in building the event, both at
     * level 1, and neither rethrows.
     */
    fun trackEvent(context: Context, action: String, properties: b7.i_2) {
        val sdkInstance = first as Nd.q_2
        try {
            val event = Nd.i_2((properties.b as F5.w_2).c(), action)
            try {
                sdkInstance.e.r(Ed.c_2("TRACK_EVENT", false, r4.q_2(this, context, event, 8)))
            } catch (e: Exception) {
                sdkInstance.d.a(1, e, xd.b_2(this, 1))
            }
        } catch (e: Exception) {
            sdkInstance.d.a(1, e, xd.b_2(this, 0))
        }
    }

    /**
     * Sends INSTALL only while the pref_installed flag is false; once the flag is true, the call
     * just logs and returns. The flag is set after trackEvent returns, and because trackEvent
     * catches its own exceptions, the flag is set even when sending failed.
     */
    fun trackInstall(context: Context, repository: Zd.c_2, versionCode: Int) {
        if ((repository.b.b as Qd.a_2).a.y("pref_installed", false)) {
            Md.g_2.c((first as Nd.q_2).d, 0, xd.b_2(this, 2), 3)
            return
        }
        val properties = b7.i_2(12)
        properties.u0(versionCode, "VERSION")
        properties.u0(jd.VectorResourceCalls.H(), "sdk_ver")
        properties.u0(System.currentTimeMillis(), "INSTALLED_TIME")
        properties.u0("ANDROID", "os")
        trackEvent(context, "INSTALL", properties)
        (repository.b.b as Qd.a_2).a.L("pref_installed", true)
    }

    /**
     * Invokes the hidden static newInstance with the class and the stored constructor id, then
     * casts the result to the class. Any exception, including a failed slot cast, is wrapped in
     * I9.n_2.
     */
    override fun newInstance(): Any? {
        try {
            val targetClass = first as Class<*>
            return targetClass.cast((second as Method).invoke(null, targetClass, third as Int?))
        } catch (e: Exception) {
            throw I9.n_2(e)
        }
    }

    /**
     * Rewinds the stream and decodes it from the start into a bitmap with the given options.
     */
    override fun p(options: BitmapFactory.Options?): Bitmap? {
        val stream = (first as com.bumptech.glide.load.data.h_2).b as z5.v_2
        stream.reset()
        return BitmapFactory.decodeStream(stream, null, options)
    }

    /**
     * A missing appVersion reads as 0. When versionCode equals the stored value, the call only
     * logs; otherwise it sends UPDATE with the old version, the new version and the current time.
     */
    fun trackUpdate(context: Context, repository: Zd.c_2, versionCode: Int) {
        val storedVersion = (repository.b.b as Qd.a_2).a.C("appVersion", 0)
        if (versionCode == storedVersion) {
            Md.g_2.c((first as Nd.q_2).d, 2, xd.b_2(this, 4), 2)
            return
        }
        val properties = b7.i_2(12)
        properties.u0(storedVersion, "VERSION_FROM")
        properties.u0(versionCode, "VERSION_TO")
        properties.u0(Date(), "UPDATED_ON")
        trackEvent(context, "UPDATE", properties)
    }

    /**
     * Sets c to a.size while holding the stream's monitor, so the write does not interleave with
     * other code synchronized on the same stream.
     */
    override fun s() {
        val stream = (first as com.bumptech.glide.load.data.h_2).b as z5.v_2
        synchronized(stream) {
            stream.c = stream.a.size
        }
    }

    /**
     * Only types 8 and 15 have a readable form; every other case falls back to the inherited
     * toString.
     */
    override fun toString(): String {
        return when (type) {
            8 -> "NotificationText(title='" + (first as String?) + "', message='" + (second as String?) +
                "', summary='" + (third as String?) + "')"

            15 -> "CollapsedTemplate(type='" + (first as String?) + "', layoutStyle=" + (second as pf.h_2?) +
                ", cards=" + (third as ArrayList<*>?) + ")"

            else -> super.toString()
        }
    }

    @Throws(IOException::class)
    override fun u(): ImageHeaderParser.ImageType {
        val stream = (first as com.bumptech.glide.load.data.h_2).b as z5.v_2
        stream.reset()
        return ih.CollectAsStateCall.n(third as ArrayList<ImageHeaderParser>, stream, second as Hc.g_2?)
    }

    /**
     * Removes this helper's callback from the list stored under key. Nothing happens when there is
     * no list.
     */
    fun removeObserver() {
        val observers = second as J_2<Any?, Any?>
        val key = first as String
        val callbacks = observers.j(key) as MutableList<Any?>?
        callbacks?.remove(third as kotlin.jvm.internal.r<*>?)
        // The list is written back only when callbacks remain in it.
        if (callbacks != null && !callbacks.isEmpty()) {
            observers.l(key, callbacks)
        }
    }


    companion object {
        @JvmField
        var instance: AppActionHelper? = null
        /**
         * Returns the bundle stored for the campaign id, or null when the id is null, no row
         * matches, or reading fails. Failures are logged, not thrown, and only the cursor's first
         * row is parsed.
         */
        @JvmStatic
        fun loadCampaignPayload(sdkInstance: Nd.q_2, context: Context, campaignId: String?): Bundle? {
            if (campaignId == null) {
                return null
            }
            if (af.j_2.b == null) {
                synchronized(af.j_2::class.java) {
                    val current = af.j_2.b
                    af.j_2.b = current ?: af.j_2(0)
                }
            }
            val repository = af.h_2.b(context, sdkInstance)
            val localStore = repository.a
            val storeSdkInstance = localStore.c as Nd.q_2
            Md.g_2.c(storeSdkInstance.d, 0, if_.b_2(localStore, campaignId, 0), 3)
            var cursor: Cursor? = null
            var bundle: Bundle? = null
            try {
                cursor = localStore.j(campaignId)
                if (cursor != null && cursor.moveToFirst()) {
                    bundle = (localStore.e as bf.g_2).S(cursor)
                }
            } catch (e: Exception) {
                storeSdkInstance.d.a(1, e, if_.a_2(localStore, 3))
            } finally {
                // The cursor is closed on every path, including after a parse failure.
                cursor?.close()
            }
            return bundle
        }
        /**
         * Wraps the key in e_2 and writes while holding the lock kept in third. A null value goes
         * through l into the map in second, and a non-null value is put into the map in first, so
         * the two kinds of entry live in separate maps.
         */
        @JvmStatic
        fun storeValue(helper: AppActionHelper, key: y_2, listener: B6.k_2, value: Any?) {
            val entryKey = e_2(key)
            synchronized(helper.third as ia.d_2) {
                if (value == null) {
                    (helper.second as J_2<Any?, Any?>).l(entryKey, d_2(null))
                } else {
                    (helper.first as v.u_2<Any?, Any?>).put(entryKey, d_2(value))
                }
            }
        }
    }
}
