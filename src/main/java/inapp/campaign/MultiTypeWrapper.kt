/*
 * Packs several unrelated roles into one object: an applier that shifts indices by a fixed offset
 * outside nested down calls, a window-insets handler that grows a view, sample-size readers for
 * two parser stacks, cached lookups about the GMS package, and a view metadata holder. Each
 * constructor fixes kind and fills target, primary and secondary for its role. Only the methods of
 * that role should then be called, since the others cast target to a type it may not hold. The
 * applier and the GMS lookups change primary or secondary between calls, while the other roles
 * only read them.
 */
package inapp.campaign

import M6.B_2
import N7.x_2
import Q.N0_2
import X1.s0_2
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.XmlResourceParser
import android.util.Log
import android.util.Xml
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

/**
 * One class serving several small roles; [kind] selects which role a call acts in.
 */
class MultiTypeWrapper : J2.g_2, M7.l_2, g1.r, a7.e_2, X1.s_2, f0.c_2<Any?>, t3.a_2 {

    /**
     * Role selector fixed at construction; toString and the sample-size accessor c branch on it,
     * while the other methods rely on target holding the type they cast it to.
     */
    val kind: Int
    /**
     * Object whose type depends on the constructor used; each method casts it to the type its role
     * expects, so a mismatched call throws ClassCastException.
     */
    val target: Any?
    var primary: Int = 0
    /**
     * Like primary, a role-dependent slot: the down-call depth for the applier, the cached IID
     * result for the context role, the second value read by the sample-size roles, or the base top
     * padding for the insets role.
     */
    var secondary: Int = 0

    /**
     * Context role: primary and secondary start at 0, which the two GMS getters read as not yet
     * resolved.
     */
    constructor(context: Context) {
        kind = 9
        secondary = 0
        target = context
    }

    /**
     * General holder; with kind 0 and a Dimension target it prints as view creation metadata with
     * two bar heights.
     */
    constructor(target: Any?, primary: Int, secondary: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Builds target from a factory chosen by kind, both branches starting primary and secondary at
     * 8000; p later hands these three to M7.u_2 when target is the kind-4 z4.d_2.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
                target = z4.d_2(15)
                primary = 8000
                secondary = 8000
            }
            else -> {
                target = S.p_2(11)
                primary = 8000
                secondary = 8000
            }
        }
    }

    /**
     * Reads a styled attribute set from the parser: attribute index 0 gives a resource id for
     * primary and index 1 one for secondary, and a secondary of layout type is inflated at once
     * and passed on.
     */
    constructor(context: Context, parser: XmlResourceParser) {
        kind = 1
        target = ArrayList<Any?>()
        // Serves as the getResourceId default when the attribute is absent, as primary's initial 0
        // does for its attribute.
        secondary = -1
        val array = context.obtainStyledAttributes(Xml.asAttributeSet(parser), F1.q_2.h)
        val indexCount = array.indexCount
        for (i in 0 until indexCount) {
            val index = array.getIndex(i)
            if (index == 0) {
                primary = array.getResourceId(index, primary)
            } else if (index == 1) {
                val resourceId = array.getResourceId(index, secondary)
                secondary = resourceId
                val resourceTypeName = context.resources.getResourceTypeName(resourceId)
                context.resources.getResourceName(resourceId)
                if ("layout" == resourceTypeName) {
                    // The inflated root must be a ConstraintLayout or the cast throws
                    // ClassCastException.
                    F1.m_2().b(LayoutInflater.from(context).inflate(resourceId, null) as ConstraintLayout)
                }
            }
        }
        // The TypedArray is recycled only after every attribute has been read from it.
        array.recycle()
    }

    /**
     * Offset applier: primary is the index offset and secondary, starting at 0, counts outstanding
     * down calls.
     */
    constructor(applier: f0.c_2<Any?>, offset: Int) {
        kind = 10
        target = applier
        primary = offset
    }

    constructor(primary: Int, secondary: Int, function: Function0<*>) {
        kind = 5
        this.primary = primary
        this.secondary = secondary
        target = function
    }

    constructor(view: View, primary: Int, secondary: Int) {
        kind = 8
        this.primary = primary
        target = view
        this.secondary = secondary
    }

    /**
     * Reads a sample size from the box data, then a second value into secondary. For raw audio, a
     * size of 0 or one not divisible by the frame size computed from the format is logged and
     * replaced by that frame size, so size 6 with frame size 4 becomes 4. A final 0 is stored as
     * -1, which makes c read a size from target on each call.
     */
    constructor(box: a7.b_2, format: B_2) {
        kind = 7
        target = box.c
        (target as N7.q_2).G(12)
        var sampleSize = (target as N7.q_2).y()
        if ("audio/raw" == format.C) {
            val frameSize = x_2.y(format.W, format.U)
            if (sampleSize == 0 || sampleSize % frameSize != 0) {
                N7.a_2.O(
                    "AtomParsers",
                    "Audio sample size mismatch. stsd sample size: " + frameSize + ", stsz sample size: " + sampleSize
                )
                sampleSize = frameSize
            }
        }
        primary = if (sampleSize == 0) -1 else sampleSize
        secondary = (target as N7.q_2).y()
    }

    /**
     * Same flow as the constructor above, for the other parser stack's box and format types, with
     * its own frame-size calculation and log tag.
     */
    constructor(box: I2.d_2, format: E2.r) {
        kind = 11
        target = box.c
        (target as H2.s_2).F(12)
        var sampleSize = (target as H2.s_2).x()
        if ("audio/raw" == format.n) {
            val frameSize = H2.B_2.p(format.F) * format.D
            if (sampleSize == 0 || sampleSize % frameSize != 0) {
                H2.a_2.v(
                    "BoxParsers",
                    "Audio sample size mismatch. stsd sample size: " + frameSize + ", stsz sample size: " + sampleSize
                )
                sampleSize = frameSize
            }
        }
        primary = if (sampleSize == 0) -1 else sampleSize
        secondary = (target as H2.s_2).x()
    }

    /**
     * Returns the fixed sample size, or -1 when the size read was 0.
     */
    override fun a(): Int = when (kind) {
        7 -> primary
        else -> primary
    }

    /**
     * Returns the second value read at construction.
     */
    override fun b(): Int = when (kind) {
        7 -> secondary
        else -> secondary
    }

    /**
     * Returns the stored size when it is not -1; otherwise it reads a value from target, through
     * N7.q_2 for kind 7 and H2.s_2 for any other kind.
     */
    override fun c(): Int = when (kind) {
        7 -> {
            val size = primary
            if (size == -1) (target as N7.q_2).y() else size
        }
        else -> {
            val size = primary
            if (size == -1) (target as H2.s_2).x() else size
        }
    }

    /**
     * Current node of the wrapped applier; g and m both act on it.
     */
    override fun d(): Any? = (target as f0.c_2<Any?>).d()

    /**
     * Index methods add the offset only at depth 0, while no down call is outstanding: with offset
     * 3 at depth 0, e(2, x) becomes e(5, x), but after one f call the index passes through as 2.
     */
    override fun e(index: Int, instance: Any?) {
        val shifted = index + (if (secondary == 0) primary else 0)
        (target as f0.c_2<Any?>).e(shifted, instance)
    }

    /**
     * Going down into a node raises the depth before delegating, so index calls are no longer
     * shifted until the matching up.
     */
    override fun f(node: Any?) {
        secondary++
        (target as f0.c_2<Any?>).f(node)
    }

    /**
     * Calls j on the current node only when it is an f0.i_2; any other node is left alone.
     */
    override fun g() {
        val current = d()
        val node: f0.i_2? = if (current is f0.i_2) current else null
        if (node != null) {
            node.j()
        }
    }

    /**
     * Applies the top inset read from insets to the held view: with primary 56 and an inset of 24,
     * the height becomes 80 and the top padding becomes secondary plus 24. A negative primary
     * leaves the height untouched. Reassigning layoutParams makes the view lay out with the new
     * height, and the same insets object is returned.
     */
    override fun h(view: View, insets: s0_2): s0_2 {
        val top = insets.a.f(7).b
        val targetView = target as View
        val height = primary
        if (height >= 0) {
            targetView.layoutParams.height = height + top
            targetView.layoutParams = targetView.layoutParams
        }
        targetView.setPadding(targetView.paddingLeft, secondary + top, targetView.paddingRight, targetView.paddingBottom)
        return insets
    }

    /**
     * Both ends of the move shift by the same offset, so the count passes through unchanged.
     */
    override fun i(from: Int, to: Int, count: Int) {
        val offset: Int
        if (secondary == 0) {
            offset = primary
        } else {
            offset = 0
        }
        val shiftedFrom = from + offset
        val shiftedTo = to + offset
        (target as f0.c_2<Any?>).i(shiftedFrom, shiftedTo, count)
    }

    override fun j(index: Int, count: Int) {
        val shifted = index + (if (secondary == 0) primary else 0)
        (target as f0.c_2<Any?>).j(shifted, count)
    }

    /**
     * Returns the delegate's result unchanged; for offsets in 0..secondary inclusive, it first
     * passes that result, primary and the offset to N0_2.c.
     */
    override fun k(offset: Int): Int {
        val transformed = (target as g1.r).k(offset)
        if (offset >= 0 && offset <= secondary) {
            N0_2.c(transformed, primary, offset)
        }
        return transformed
    }

    /**
     * Up: reports through f0.p_2.c when no down call is outstanding, then lowers the depth and
     * delegates.
     */
    override fun l() {
        if (!(secondary > 0)) {
            f0.p_2.c("OffsetApplier up called with no corresponding down")
        }
        secondary--
        (target as f0.c_2<Any?>).l()
    }

    /**
     * Invokes the function with the current node first and value second.
     */
    override fun m(value: Any?, function: Function2<Any?, Any?, Unit>) {
        function.invoke(d(), value)
    }

    override fun n(index: Int, instance: Any?) {
        val shifted = index + (if (secondary == 0) primary else 0)
        (target as f0.c_2<Any?>).n(shifted, instance)
    }

    override fun o() {}

    /**
     * Needs a z4.d_2 target, which the single-int constructor supplies for kind 4.
     */
    override fun p(): M7.m_2 = M7.u_2(primary, secondary, target as z4.d_2)

    /**
     * Mirror of k with the bounds swapped: offsets in 0..primary inclusive are passed with
     * secondary to N0_2.b.
     */
    override fun q(offset: Int): Int {
        val original = (target as g1.r).q(offset)
        if (offset >= 0 && offset <= primary) {
            N0_2.b(original, secondary, offset)
        }
        return original
    }

    /**
     * Caches the version code in primary, where 0 means unresolved. A missing package is logged
     * and leaves primary at 0, so the next call looks it up again; synchronization keeps
     * concurrent calls from racing on the cache.
     */
    @Synchronized
    fun getGmsVersionCode(): Int {
        if (primary == 0) {
            val info: PackageInfo? = try {
                p8.c_2.a(target as Context).a(0, "com.google.android.gms")
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("Metadata", "Failed to find package " + e.toString())
                null
            }
            if (info != null) {
                primary = info.versionCode
            }
        }
        return primary
    }

    /**
     * Returns a cached nonzero result from secondary. Without the send permission granted to the
     * GMS package, it returns 0 and caches nothing. Otherwise it caches 1 when registration
     * services resolve, a check skipped when n8.c_2.d() is true, and 2 when token-request
     * receivers resolve. With neither, it caches 2 if n8.c_2.d() is true and 1 if not. For
     * example, no services but some receivers gives 2.
     */
    @Synchronized
    fun getIidImplementation(): Int {
        val cached = secondary
        if (cached != 0) {
            return cached
        }
        val context = target as Context
        val packageManager = context.packageManager
        if (p8.c_2.a(context).a.packageManager
                .checkPermission("com.google.android.c2dm.permission.SEND", "com.google.android.gms") == -1
        ) {
            Log.e("Metadata", "Google Play services missing or without correct permission.")
            return 0
        }
        val skipServiceCheck = n8.c_2.d()
        var result = 1
        if (!skipServiceCheck) {
            val intent = Intent("com.google.android.c2dm.intent.REGISTER")
            intent.setPackage("com.google.android.gms")
            val services = packageManager.queryIntentServices(intent, 0)
            if (services != null && !services.isEmpty()) {
                secondary = result
                return result
            }
        }
        val intent = Intent("com.google.iid.TOKEN_REQUEST")
        intent.setPackage("com.google.android.gms")
        val receivers = packageManager.queryBroadcastReceivers(intent, 0)
        if (receivers == null || receivers.isEmpty()) {
            Log.w("Metadata", "Failed to resolve IID implementation package, falling back")
            if (n8.c_2.d()) {
                result = 2
            }
            secondary = result
            return result
        }
        result = 2
        secondary = result
        return result
    }

    /**
     * Only kind 0 has a custom form, with target printed as a Dimension and primary and secondary
     * as status and navigation bar heights.
     */
    override fun toString(): String = when (kind) {
        0 -> "ViewCreationMeta{deviceDimensions=" + (target as Dimension) + ", statusBarHeight=" + primary +
            ", navigationBarHeight=" + secondary + "}"
        else -> super.toString()
    }
}
