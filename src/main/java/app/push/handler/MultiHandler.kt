/*
 * Wraps one untyped delegate and builds many unrelated behaviours on it. Each method casts
 * delegate to the type it needs, so an instance only works for the methods that match what it was
 * built with, and any other call fails at the cast. The rendering methods append declaration text
 * to a StringBuilder passed as the visitor data, and the callbacks f, j, l, p and s send
 * descriptors into that rendering. The other methods act on notification payload Bundles, a
 * Parcel, a settings File, a database helper, Play services Task chains and load callbacks. The
 * only state kept between calls is delegate.
 */
package app.push.handler

import B6.r
import Eg.i_2
import Hg.M_2
import Hg.U_2
import Hg.n_2
import Hg.v_2
import Kg.G_2
import Kg.J_2
import Kg.K_2
import Kg.T_2
import Kg.t_2
import Kg.z_2
import M7.D_2
import M7.F_2
import Q3.N_2
import Q3.O0_2
import Q3.h2
import Q3.j2_2
import T.k_2
import android.app.NotificationManager
import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.O_2
import androidx.work.impl.WorkDatabase
import com.google.android.gms.common.api.internal.s_2
import com.google.android.gms.common.internal.u_2
import com.google.android.gms.internal.base.zac
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.moengage.pushbase.push.PushMessageListener
import gg.CollectionSteps
import hh.g_2
import hh.h_2
import hh.j_2
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.StringWriter
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.text.C_2
import app.adapter.m_2
import o1.q_2
import org.json.JSONObject
import app.inapp.log.w_2

/**
 * delegate is public and mutable, so other code can replace it at any time; every method reads it
 * again on each call instead of caching it.
 */
class MultiHandler(@JvmField var delegate: Any? = null) :
    Continuation<Any?, Any?>, D_2<F_2>, N_2, T2.d_2, s_2<Any?, Any?>, n_2<Any?, Any?> {

    /**
     * The secondary constructors only store their argument; the push methods
     * (handleNotificationAction, handleNotificationClick, handlePushInApp) need the Nd.q_2 form,
     * because they cast delegate to that type.
     */
    constructor(sdkInstance: Nd.q_2) : this(delegate = sdkInstance)
    constructor(workDatabase: WorkDatabase) : this(delegate = workDatabase)

    // The delegate depends on the requested variant and on the platform version.
    constructor(mode: Int) : this() {
        // Trace: mode 18 gives an empty CopyOnWriteArrayList; mode 21 gives Y1.g_2(this) on API 26
        // or higher and Y1.f_2(this) below; any other mode, such as 0, gives J1.i_2() on API 24 or
        // higher and Re.b_2(3) below.
        this.delegate = when (mode) {
            15 -> Ua.b_2(21)
            18 -> CopyOnWriteArrayList<Any?>()
            // this is handed out while delegate still holds the null default, so the new object
            // must not read delegate before this assignment finishes.
            21 -> if (Build.VERSION.SDK_INT >= 26) Y1.g_2(this) else Y1.f_2(this)
            else -> if (Build.VERSION.SDK_INT >= 24) J1.i_2() else Re.b_2(3)
        }
    }

    /**
     * Appends a class-like header and always returns Unit. When renderer.r() is false, a prefix of
     * renderer calls, the inner/data/inline/value/fun flags and the declaration keyword is written
     * first. In every case the name part follows, then (except for enum entries) type parameters,
     * an optional primary constructor, supertypes and the trailing j0 call.
     */
    fun renderClassDescriptor(descriptor: z_2, builder: StringBuilder): Any {
        val renderer = this.delegate as g_2
        // For an enum entry, the visibility call is skipped, and so is the whole type-parameter,
        // constructor and supertype block further down.
        val isEnumEntry = descriptor.g() == Hg.g_2.ENUM_ENTRY

        // r() is checked again further down so that the separating g_2.Y calls only run when this
        // prefix was written.
        if (!renderer.r()) {
            renderer.C(builder, descriptor.c1())
            renderer.y(builder, descriptor, null)
            if (!isEnumEntry) renderer.i0(descriptor.visibility, builder)

            // The M call is skipped in two cases: an interface with ABSTRACT modality, and a kind
            // whose a() holds with FINAL modality. For example, a plain abstract interface gets no
            // M call here.
            if ((descriptor.g() != Hg.g_2.INTERFACE || descriptor.j() != Hg.z_2.ABSTRACT)
                && (!descriptor.g().a() || descriptor.j() != Hg.z_2.FINAL)
            ) {
                renderer.M(descriptor.j(), builder, g_2.v(descriptor))
            }
            renderer.L(descriptor, builder)

            // Each flag passed to O is false whenever q() lacks the matching h_2 entry, whatever
            // the descriptor reports. For example, removing DATA from that set passes false for
            // "data" even for a data class.
            renderer.O(builder, renderer.q().contains(h_2.INNER) && descriptor.m(), "inner")
            renderer.O(builder, renderer.q().contains(h_2.DATA) && descriptor.h1(), "data")
            renderer.O(builder, renderer.q().contains(h_2.INLINE) && descriptor.isInline, "inline")
            renderer.O(builder, renderer.q().contains(h_2.VALUE) && descriptor.l(), "value")
            renderer.O(builder, renderer.q().contains(h_2.FUN) && descriptor.I(), "fun")

            // The checks run in a fixed order: typealias wins over companion, and companion wins
            // over the kind. The ordinal branches depend on the declared order of Hg.g_2 entries,
            // so reordering that enum changes the keyword, and an extra entry throws
            // NoWhenBranchMatchedException.
            val keyword = when {
                descriptor is U_2 -> "typealias"
                descriptor.D() -> "companion object"
                else -> when (descriptor.g().ordinal) {
                    0 -> "class"
                    1 -> "interface"
                    2 -> "enum class"
                    3 -> "enum entry"
                    4 -> "annotation class"
                    5 -> "object"
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // The keyword goes through J before it is appended; no separator is added here,
            // because the name part below adds one.
            builder.append(renderer.J(keyword))
        }

        // Companion objects take a separate naming path, in which the name itself may be left out.
        val isCompanion = ih.f_2.l(descriptor)
        val options = renderer.a
        if (!isCompanion) {
            // g_2.Y only runs when the prefix above was written, so a header without a prefix
            // starts directly with the name.
            if (!renderer.r()) g_2.Y(builder)
            renderer.Q(descriptor, builder, true)
        } else {
            // When the option at j_2.Y[31] is set, this writes the companion keyword (only if r()
            // suppressed it above) and then, when a container exists, e.g. "of Outer" using the
            // container's name.
            if (options.G.a(options, j_2.Y[31]) as Boolean) {
                if (renderer.r()) builder.append("companion object")
                g_2.Y(builder)
                // A companion with no containing declaration skips the "of" clause but keeps the
                // keyword.
                val container = descriptor.o_4()
                if (container != null) {
                    builder.append("of ")
                    builder.append(renderer.P(container.name, false))
                }
            }
            // A companion whose name equals fh.h_2.b is written without a name unless u() returns
            // true; any other name is always written.
            if (renderer.u() || descriptor.name != fh.h_2.b) {
                if (!renderer.r()) g_2.Y(builder)
                builder.append(renderer.P(descriptor.name, true))
            }
        }

        if (!isEnumEntry) {
            // typeParameters is fetched once, because it feeds both the e0 call and the trailing
            // j0 call below.
            val typeParameters = descriptor.s()
            renderer.e0(builder, typeParameters, false)
            renderer.A(descriptor, builder)
            // The primary constructor is added only for kinds where g().a() is false and the
            // option at j_2.Y[7] is set. It is written as a space, the y and i0 output, the
            // "constructor" keyword and then the h0 call.
            if (!descriptor.g().a()) {
                if (options.i.a(options, j_2.Y[7]) as Boolean) {
                    val primaryConstructor = descriptor.b0()
                    if (primaryConstructor != null) {
                        builder.append(" ")
                        renderer.y(builder, primaryConstructor, null)
                        // This cast expects every primary constructor returned by b0() to be a
                        // t_2; anything else throws here.
                        val constructorImpl = primaryConstructor as t_2
                        renderer.i0(constructorImpl.visibility, builder)
                        builder.append(renderer.J("constructor"))
                        renderer.h0(builder, constructorImpl.j0(), primaryConstructor.N())
                    }
                }
            }
            // Supertypes are written only when the option at j_2.Y[22] is off and i_2.E rejects
            // descriptor.q().
            if (!(options.x.a(options, j_2.Y[22]) as Boolean) && !i_2.E(descriptor.q())) {
                val supertypes = descriptor.B().b()
                // A list holding a single supertype that i_2.x accepts is left out. So one such
                // supertype gives no clause, while two supertypes give ": A, B".
                if (!supertypes.isEmpty() &&
                    (supertypes.size != 1 || !i_2.x(supertypes.iterator().next() as wh.x_2))
                ) {
                    g_2.Y(builder)
                    builder.append(": ")
                    // The elements are joined with ", ", and each one is formatted through
                    // hh.f_2(renderer, 1).
                    CollectionSteps.P(supertypes, builder, ", ", null, null, hh.f_2(renderer, 1), 60)
                }
            }
            renderer.j0(builder, typeParameters)
        }
        return Unit
    }

    /**
     * Appends a function declaration. f calls it directly, and renderAccessorDescriptor uses it as
     * one of its modes. When r() is false, a prefix ending in "fun " and the type parameters is
     * written. After that, Q, h0 and X always run, followed by the return type and the trailing j0
     * call.
     */
    fun renderFunctionDescriptor(descriptor: v_2, builder: StringBuilder) {
        val renderer = this.delegate as g_2
        val options = renderer.a

        if (!renderer.r()) {
            // When the option at j_2.Y[5] is set, every modifier call is skipped, but "fun" and
            // the type parameters are still written as long as r() is false.
            if (!(options.g.a(options, j_2.Y[5]) as Boolean)) {
                renderer.C(builder, descriptor.C0())
                renderer.y(builder, descriptor, null)
                renderer.i0(descriptor.visibility, builder)
                renderer.N(descriptor, builder)
                // The option at j_2.Y[44] is read twice. When it is off, only the suspend flag
                // among the function keywords reaches O.
                if (options.T.a(options, j_2.Y[44]) as Boolean) renderer.L(descriptor, builder)
                renderer.T(descriptor, builder)

                if (options.T.a(options, j_2.Y[44]) as Boolean) {
                    // operator and infix stay true only if none of descriptor.p() already has the
                    // flag, or if the option at j_2.Y[39] is on. For example, an operator override
                    // with that option off passes false.
                    val isOperator =
                        descriptor.isOperator && (descriptor.p().none { it.isOperator } ||
                            options.O.a(options, j_2.Y[39]) as Boolean)

                    val isInfix = descriptor.isInfix && (descriptor.p()
                        .none { it.isInfix } || options.O.a(options, j_2.Y[39]) as Boolean)
                    // Keyword flags are passed in a fixed order: tailrec, suspend, inline, infix,
                    // operator.
                    renderer.O(builder, descriptor.Y(), "tailrec")
                    renderer.O(builder, descriptor.isSuspend, "suspend")
                    renderer.O(builder, descriptor.isInline, "inline")
                    renderer.O(builder, isInfix, "infix")
                    renderer.O(builder, isOperator, "operator")
                } else {
                    renderer.O(builder, descriptor.isSuspend, "suspend")
                }

                renderer.K(descriptor, builder)

                // These markers are appended as literal comment text, and only when u() returns
                // true; each one ends with a trailing space.
                if (renderer.u()) {
                    if (descriptor.M0()) {
                        builder.append("/*isHiddenToOvercomeSignatureClash*/ ")
                    }
                    if (descriptor.U0()) {
                        builder.append("/*isHiddenForResolutionEverywhereBesideSupercalls*/ ")
                    }
                }
            }

            // The space is appended here so that the type parameters and the name that follow are
            // separated from the keyword.
            builder.append(renderer.J("fun")).append(" ")
            renderer.e0(builder, descriptor.typeParameters, true)
            renderer.W(descriptor, builder)
        }

        // These three calls run even when r() skipped the whole prefix above.
        renderer.Q(descriptor, builder, true)
        renderer.h0(builder, descriptor.j0(), descriptor.N())
        renderer.X(descriptor, builder)

        val returnType = descriptor.returnType
        // When the option at j_2.Y[10] is set, no return type is written at all. Otherwise it is
        // written if the option at j_2.Y[9] is set, if the type is null, or if i_2.D rejects it
        // against Eg.o_2.d, so a type accepted by i_2.D is left out by default.
        if (!(options.l.a(options, j_2.Y[10]) as Boolean)) {
            if ((options.k.a(options, j_2.Y[9]) as Boolean) || returnType == null ||
                !i_2.D(returnType, Eg.o_2.d)
            ) {
                // A null return type becomes the literal ": [NULL]" rather than causing an error.
                builder.append(": ").append(if (returnType == null) "[NULL]" else renderer.Z(returnType))
            }
        }
        renderer.j0(builder, descriptor.typeParameters)
    }

    /**
     * The output depends on the ordinal of the hh.o_2 option at j_2.Y[32]. Ordinal 0 writes L's
     * output, then text such as "getter for ", then the property through g_2.n. Ordinal 1 renders
     * the accessor like a plain function. Ordinal 2 writes nothing.
     */
    fun renderAccessorDescriptor(accessor: M_2, builder: StringBuilder, kind: String) {
        val renderer = this.delegate as g_2
        val options = renderer.a
        when ((options.H.a(options, j_2.Y[32]) as hh.o_2).ordinal) {
            0 -> {
                renderer.L(accessor, builder)
                builder.append(kind + " for ")
                // The accessor must also be a G_2 for its property to be reached; otherwise this
                // cast throws.
                val property = (accessor as G_2).J1()
                g_2.n(renderer, property, builder)
            }
            1 -> renderFunctionDescriptor(accessor, builder)
            2 -> return
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun onMessage(code: Int, item: Y1.e_2?, text: String?, extras: Bundle?) {
    }

    /**
     * Gets the service from the client and creates a parcel with zaa. It writes the delegate into
     * that parcel as a u_2 through zac.zac, passes the parcel with 1 to zad, and then sets a null
     * result on the completion source.
     */
    override fun accept(client: Any?, completionSource: Any?) {
        val gmsClient = client as g8.c_2
        val source = completionSource as TaskCompletionSource<Any?>
        val service = gmsClient.getService() as g8.a_2
        val parcel = service.zaa()
        zac.zac(parcel, this.delegate as u_2)
        service.zad(1, parcel)
        source.setResult(null)
    }

    fun getUnusedBinder(index: Int): Y1.e_2? {
        return null
    }

    /**
     * hint is null when viewportHint is not an h2, but the original viewportHint is still passed
     * to E.O0_2 with 10.
     */
    override fun c(viewportHint: j2_2) {
        val fetcher = delegate as O0_2
        val hintHandler = fetcher.g
        val hint = viewportHint as? h2
        (hintHandler.b as z4.g_2).m(hint, E.O0_2(viewportHint, 10))
    }

    /**
     * The writer is built over a StringWriter from the encoder's a, b, c and d fields. Then value
     * goes to a, c() is called and b is flushed, in that order, and the text collected so far is
     * returned.
     */
    fun serializeToString(value: Any?): String {
        val stringWriter = StringWriter()
        try {
            val encoder = this.delegate as fa.d_2
            val jsonWriter = fa.e_2(stringWriter, encoder.a, encoder.b, encoder.c, encoder.d)
            jsonWriter.a(value)
            jsonWriter.c()
            jsonWriter.b.flush()
        } catch (e: IOException) {
            // Write failures leave whatever was written so far.
        }
        return stringWriter.toString()
    }

    /**
     * Writes straight to the Parcel held in delegate, so the write order here is the order a
     * reader must follow.
     */
    fun writeByte(value: Byte) {
        (delegate as Parcel).writeByte(value)
    }

    /**
     * Visitor callback: data must be the StringBuilder being built; the callback always returns
     * Unit.
     */
    override fun f(descriptor: v_2, data: Any?): Any? {
        renderFunctionDescriptor(descriptor, data as StringBuilder)
        return Unit
    }

    fun writeFloat(value: Float) {
        (delegate as Parcel).writeFloat(value)
    }

    // Writes a one-byte type code and, for a non-zero type, the float value.
    fun writeUnitValue(unitValue: Long) {
        // q_2.a compares the type taken by o1.p_2.b. 0L gives code 0, 4294967296L gives 1 and
        // 8589934592L gives 2. A type matching none of these keeps code 0 but, being non-zero,
        // still gets a float written.
        val type = o1.p_2.b(unitValue)
        var typeCode = 0
        if (!q_2.a(type, 0L)) {
            if (q_2.a(type, 4294967296L)) {
                typeCode = 1
            } else if (q_2.a(type, 8589934592L)) {
                typeCode = 2
            }
        }
        writeByte(typeCode.toByte())
        // The type is computed again rather than reused, and the value comes from o1.p_2.c. So a
        // reader sees the byte first and then reads a float only for a non-zero type.
        if (!q_2.a(o1.p_2.b(unitValue), 0L)) {
            writeFloat(o1.p_2.c(unitValue))
        }
    }

    fun getNullBinder(index: Int): Y1.e_2? {
        return null
    }

    /**
     * Appends a constructor. It writes the y output, then the visibility unless the owning class
     * is SEALED with the option at j_2.Y[13] off, then K. It adds the keyword when needed,
     * optionally the class name and type parameters, the parameters, and for a secondary
     * constructor possibly ": this(...)".
     */
    override fun j(constructorDescriptor: Kg.h_2, data: Any?): Any? {
        val builder = data as StringBuilder
        val renderer = this.delegate as g_2

        renderer.y(builder, constructorDescriptor, null)
        val options = renderer.a
        // The result of i0 is kept so that the keyword rule below can depend on it; for a sealed
        // owner with the option off it is simply false.
        val visibilityRendered =
            if ((options.o.a(options, j_2.Y[13]) as Boolean) || constructorDescriptor.H().j() != Hg.z_2.SEALED) {
                renderer.i0(constructorDescriptor.visibility, builder)
            } else {
                false
            }
        renderer.K(constructorDescriptor, builder)

        val isPrimary = constructorDescriptor.a0
        // Example: a primary constructor where i0 returned false and the option at j_2.Y[40] is
        // off gets no "constructor" keyword; any secondary constructor always gets one.
        val renderKeyword = (options.P.a(options, j_2.Y[40]) as Boolean) || !isPrimary || visibilityRendered
        if (renderKeyword) {
            builder.append(renderer.J("constructor"))
        }

        val container = constructorDescriptor.o()
        // With the option at j_2.Y[25] on, the container name and type parameters follow. The
        // separating space is added only if the keyword was written.
        if (options.A.a(options, j_2.Y[25]) as Boolean) {
            if (renderKeyword) builder.append(" ")
            renderer.Q(container, builder, true)
            renderer.e0(builder, constructorDescriptor.typeParameters, false)
        }

        renderer.h0(builder, constructorDescriptor.j0(), constructorDescriptor.N())

        // A delegation call is added only when the option at j_2.Y[15] is on, the constructor is
        // secondary and A.s_2.E accepts the container.
        if ((options.q.a(options, j_2.Y[15]) as Boolean) && !isPrimary && A.s_2.E(container)) {
            val primaryConstructor = container.b0()
            if (primaryConstructor != null) {
                val parameters = (primaryConstructor as t_2).j0()
                val requiredParameters = ArrayList<Any?>()
                // A primary parameter counts as required when K1() is false and B is null. If only
                // the first of two parameters qualifies, the output is " : this(" plus that
                // parameter formatted by hh.d_2.J plus ")".
                for (parameter in parameters) {
                    val valueParameter = parameter as T_2
                    if (!valueParameter.K1() && valueParameter.B == null) {
                        requiredParameters.add(parameter)
                    }
                }
                // When no parameter qualifies, no delegation text is written at all.
                if (!requiredParameters.isEmpty()) {
                    builder.append(" : ")
                    builder.append(renderer.J("this"))
                    builder.append(CollectionSteps.Q(requiredParameters, ", ", "(", ")", hh.d_2.J, 24))
                }
            }
        }

        // The trailing j0 call is tied to the same option that added the container name above.
        if (options.A.a(options, j_2.Y[25]) as Boolean) {
            renderer.j0(builder, constructorDescriptor.typeParameters)
        }
        return Unit
    }

    /**
     * Returns null when the key is absent, so callers can tell an unset flag from an explicit
     * false.
     */
    fun getSessionsEnabledFlag(): Boolean? {
        val metadata = this.delegate as Bundle
        return if (metadata.containsKey("firebase_sessions_enabled")) {
            metadata.getBoolean("firebase_sessions_enabled")
        } else {
            null
        }
    }

    /**
     * Sends the descriptor to the shared g_2.n routine with the delegate renderer; data must be a
     * StringBuilder.
     */
    override fun l(descriptor: Kg.I_2, data: Any?): Any? {
        val builder = data as StringBuilder
        g_2.n(this.delegate as g_2, descriptor, builder)
        return Unit
    }

    /**
     * Does nothing when delegate is null; otherwise it asks InputMethodManager to hide the soft
     * input for the view's window token, with no flags.
     */
    fun hideKeyboard() {
        val target = delegate as View?
        target?.let { view ->
            val inputManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Any Throwable, including a failed cast of delegate, is logged through d9.e_2.F and becomes
     * -1L, the same value SQLiteDatabase.insert returns when the insert fails.
     */
    fun insertRow(tableName: String, contentValue: ContentValues): Long {
        try {
            return (delegate as ie.f_2).writableDatabase.insert(tableName, null, contentValue)
        } catch (e: Throwable) {
            d9.e_2.F(1, e, ie.a_2(this, 2))
            return -1L
        }
    }

    /**
     * Whatever the error or errorCount, this logs the error, calls x(true) on the object held in
     * callback.b and returns M7.I_2.e.
     */
    override fun o(loadable: F_2, error: IOException, errorCount: Int): H3.f_2 {
        val callback = delegate as m_2
        val mediaSource = callback.b as s7.f_2
        N7.a_2.s("DashMediaSource", "Failed to resolve time offset.", error)
        mediaSource.x(true)
        return M7.I_2.e
    }

    /**
     * Setter callback: it reuses the accessor path with the kind "setter".
     */
    override fun p(descriptor: K_2, data: Any?): Any? {
        renderAccessorDescriptor(descriptor, data as StringBuilder, "setter")
        return Unit
    }

    /**
     * A new transport is requested on every call, using the fixed name, json encoding and a
     * transformer built from this. The event is sent wrapped in y6.a_2 with y6.e_2.DEFAULT and an
     * A7.a_2(2) callback.
     */
    fun logSessionEvent(sessionEvent: Ma.I_2) {
        val transportFactory = (this.delegate as ka.b_2).get() as y6.g_2
        val encoding = y6.c_2("json")
        val transformer = B7.h_2(this, 28)
        val transport = (transportFactory as r).a("FIREBASE_APPQUALITY_SESSION", encoding, transformer)
        transport.a(y6.a_2(sessionEvent, y6.e_2.DEFAULT, null), A7.a_2(2))
    }

    /**
     * When the payload has "moe_action", the listed actions are handled in array order. Otherwise
     * the payload is marked with "moe_isDefaultAction" and passed to the shared Ze.b_2 instance's
     * k method.
     */
    fun handleNotificationAction(payload: Bundle, activity: O_2) {
        val sdkInstance = this.delegate as Nd.q_2

        Md.g_2.c(sdkInstance.d, 0, k_2(this, 27), 3)

        if (payload.containsKey("moe_action")) {
            val actions = Xa.c_2.N(payload)
            val actionHandler = Jd.f_2(sdkInstance, 2)
            val parser = xa.b_2(14)

            val length = actions.length()
            // Each action runs inside its own try, so a failing action is logged and the loop
            // moves on; an entry the parser turns into null is skipped.
            for (index in 0 until length) {
                val actionJson = actions.getJSONObject(index)
                val action = parser.c(actionJson) ?: continue
                val actionType = action.a
                val handlerInstance = actionHandler.a
                try {
                    // A type accepted by C_2.A is skipped before the per-action log call.
                    if (C_2.A(actionType)) {
                        continue
                    }
                    Md.g_2.c(handlerInstance.d, 0, bf.c_2(actionHandler, action, 1), 3)
                    // The type string picks the actionHandler method; an unknown type is only
                    // logged.
                    when (actionType) {
                        "custom" -> actionHandler.c(activity.applicationContext, action)
                        "snooze" -> actionHandler.r(activity, action)
                        "remindLater" -> actionHandler.m(activity, action)
                        "call" -> actionHandler.b(activity, action)
                        "copy" -> {
                            // Only an lf.c_2 action has its text action.c passed to
                            // VectorResourceCalls.p and is then followed by a0 with "". Any other
                            // class of action is only logged.
                            val context = activity.applicationContext
                            if (action !is lf.c_2) {
                                Md.g_2.c(handlerInstance.d, 1, Yd.d_2(actionHandler, 26), 2)
                            } else {
                                Md.g_2.c(handlerInstance.d, 0, bf.c_2(actionHandler, action, 0), 3)
                                val textToCopy = action.c
                                jd.VectorResourceCalls.p(context, textToCopy)
                                jd.VectorResourceCalls.a0(context, "")
                            }
                        }
                        "share" -> actionHandler.n(activity, action)
                        "track" -> actionHandler.s(activity.applicationContext, action)
                        "dismiss" -> {
                            // Only an lf.f_2 action cancels a notification. The id comes from
                            // "MOE_NOTIFICATION_ID", so a payload without that key calls
                            // cancel(-1).
                            val context = activity.applicationContext
                            if (action !is lf.f_2) {
                                Md.g_2.c(actionHandler.a.d, 1, bf.a_2(actionHandler, 3), 2)
                            } else {
                                (context.getSystemService("notification") as NotificationManager)
                                    .cancel(payload.getInt("MOE_NOTIFICATION_ID", -1))
                            }
                        }
                        "navigate" -> actionHandler.h(activity, action)
                        else -> Md.g_2.c(handlerInstance.d, 0, Yd.d_2(actionHandler, 27), 3)
                    }
                } catch (e: Exception) {
                    handlerInstance.d.a(1, e, Yd.d_2(actionHandler, 28))
                }
            }
        } else {
            // Clicks without actions go to the default click handling.
            payload.putBoolean("moe_isDefaultAction", true)
            // The unlocked check skips locking once the instance exists. The second read under the
            // class lock stops two threads from each storing a new Ze.b_2.
            if (Ze.b_2.b == null) {
                synchronized(Ze.b_2::class.java) {
                    val current = Ze.b_2.b
                    Ze.b_2.b = current ?: Ze.b_2(0)
                }
            }
            // G gives the handler for this sdkInstance, and that handler receives the marked
            // payload together with the activity.
            Ze.b_2.G(sdkInstance).k(payload, activity)
        }
    }

    override fun s(descriptor: J_2, data: Any?): Any? {
        renderAccessorDescriptor(descriptor, data as StringBuilder, "getter")
        return Unit
    }

    fun onTransact(id: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * On success, the delegate action runs on the client and the resulting Task is returned. On
     * failure, an H9.n_2 error is logged at INFO level and replaced by a Task completed with "",
     * while any other exception becomes a failed Task.
     */
    override fun then(task: Task<Any?>): Any? {
        if (task.isSuccessful) {
            return (task.result as RecaptchaTasksClient).executeTask(this.delegate as RecaptchaAction)
        }
        val exception = task.exception
        com.google.android.gms.common.internal.F_2.g(exception)
        if (exception is H9.n_2) {
            if (Log.isLoggable("RecaptchaHandler", Log.INFO)) {
                Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - " + exception.message)
            }
            return Tasks.forResult("")
        }
        return Tasks.forException<Any?>(exception!!)
    }

    /**
     * Returns early when there is no intent or no extras. Otherwise it may cancel the tapped
     * notification, queues the click task and finally passes the extras to Xa.c_2.K with true.
     */
    fun handleNotificationClick(activity: O_2) {
        val intent = activity.intent ?: return
        val extras = intent.extras ?: return

        if (Ze.b_2.b == null) {
            synchronized(Ze.b_2::class.java) {
                val current = Ze.b_2.b
                Ze.b_2.b = current ?: Ze.b_2(0)
            }
        }
        // The same double-checked setup as in handleNotificationAction runs first, so G never sees
        // a missing shared instance.
        val listener: PushMessageListener = Ze.b_2.G(delegate as Nd.q_2)
        val applicationContext = activity.applicationContext
        val sdkInstance = listener.h
        try {
            Md.g_2.c(sdkInstance.d, 0, mf.a_2(listener, 0), 3)
            // -1 marks a missing id; the cancel step below checks for it.
            val notificationId = extras.getInt("MOE_NOTIFICATION_ID", -1)
            val notificationPayload = Jd.f_2(sdkInstance, 3).l(extras)
            val addOns = notificationPayload.h
            Md.g_2.c(sdkInstance.d, 0, mf.b_2(listener, notificationPayload, notificationId, 0), 3)
            // A null jf.b_2.a counts as no template support, so isTemplate depends on both
            // addOns.e and that optional handler.
            val isTemplate = addOns.e &&
                (jf.b_2.a?.isTemplateSupported(applicationContext, notificationPayload, sdkInstance) ?: false)
            // Template notifications are left as they are; others may be cancelled on click.
            if (!isTemplate && notificationId != -1 && addOns.f) {
                (applicationContext.getSystemService("notification") as NotificationManager).cancel(notificationId)
                // Runs only together with the cancel above, after the notification has been
                // removed.
                jf.b_2.c(applicationContext, extras, sdkInstance)
            }
        } catch (e: Throwable) {
            // A failure in this block is only logged, so the click task and the final call below
            // still run.
            sdkInstance.d.a(1, e, mf.a_2(listener, 1))
        }

        val clickContext = activity.applicationContext
        val clickIntent = activity.intent
        val listenerInstance = listener.h
        Md.g_2.c(listenerInstance.d, 0, mf.a_2(listener, 4), 3)
        // The click is handled through a named task queued on e.r, not inline on this thread.
        listenerInstance.e.r(
            Ed.c_2(
                "PUSH_BASE_LOG_NOTIFICATION_CLICK_TASK", false,
                Ba.c_2(listener, clickContext, clickIntent, 24)
            )
        )
        // Runs whatever happened above, casting delegate to Nd.q_2 again.
        Xa.c_2.K(activity.applicationContext, delegate as Nd.q_2, extras, true)
    }

    /**
     * Reads N7.a_2.j under the lock N7.a_2.i. When it is false, this repeats the failure steps of
     * o with an IOException wrapping ConcurrentModificationException; otherwise it calls
     * callback.x().
     */
    override fun v(loadable: F_2, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        val callback = delegate as m_2
        val initialized = synchronized(N7.a_2.i) { N7.a_2.j }

        if (!initialized) {
            val error = IOException(ConcurrentModificationException())
            val mediaSource = callback.b as s7.f_2
            N7.a_2.s("DashMediaSource", "Failed to resolve time offset.", error)
            mediaSource.x(true)
            return
        }
        callback.x()
    }

    override fun w(loadable: F_2, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {
    }

    /**
     * Returns null when the file is missing or when any reading or parsing step throws. O9.g_2.b
     * runs in finally even when the stream was never opened and is still null.
     */
    fun renderFileData(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)

        var fileInputStream: FileInputStream? = null

        try {
            val file = delegate as File
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                return null
            }
            fileInputStream = FileInputStream(file)
            val inputStreamString = O9.g_2.i(fileInputStream)
            return JSONObject(inputStreamString)
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            return null
        } finally {
            O9.g_2.b(fileInputStream, "Error while closing settings cache file.")
        }
    }

    /**
     * A view that is in edit mode or is a text editor takes focus itself. Otherwise the current
     * focus in its root is used, with the root's content view as the fallback; U8.D_2 is posted
     * only when that view has window focus.
     */
    fun requestKeyboardFocus() {
        val target = delegate as View?

        target?.let { view ->
            val focused = if (view.isInEditMode || view.onCheckIsTextEditor()) view.also { it.requestFocus() }
            else view.rootView.findFocus()

            (focused ?: view.rootView.findViewById<View>(android.R.id.content))?.let { v ->
                if (v.hasWindowFocus()) v.post(U8.D_2(v, 1))
            }
        }
    }

    /**
     * Acts only when the payload has either in-app key, Gd.b_2.a is set and both config flags are
     * on. Then the context and payload go to q on Jd.f_2(controllerInstance, 5), and any Throwable
     * is logged instead of being thrown.
     */
    fun handlePushInApp(context: Context, payload: Bundle) {
        if (payload.containsKey("moe_inapp") || payload.containsKey("moe_inapp_cid")) {
            val sdkInstance = this.delegate as Nd.q_2
            val inAppHandler = Gd.b_2.a
            if (inAppHandler != null) {
                val config = sdkInstance.c
                if (config.b.a && config.a) {
                    val controller = we.u_2.b(sdkInstance)
                    val controllerInstance = controller.a
                    try {
                        Md.g_2.c(controllerInstance.d, 0, w_2(controller, 20), 3)
                        Jd.f_2(controllerInstance, 5).q(context, payload)
                    } catch (e: Throwable) {
                        controllerInstance.d.a(1, e, w_2(controller, 21))
                    }
                }
            }
        }
    }
}
