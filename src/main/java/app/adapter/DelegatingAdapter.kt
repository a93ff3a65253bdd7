/*
 * One class plays several unrelated roles: variant records which one, and each method casts
 * delegate to the type that role needs, so a method only works on an instance whose delegate has
 * that type and otherwise throws ClassCastException. The secondary constructors fix the role: 3
 * for a String, 5 for a J_2 and 7 for a new empty SparseArray. Most Hg.u_2 methods ignore their
 * argument and return this, so chained calls leave the object unchanged. Menu callbacks, pager
 * stepping, class lookup, response conversion and playback sync each act only on their own
 * delegate.
 */
package app.adapter

import Hg.G_2
import Hg.J_2
import android.content.ContentResolver
import android.net.Uri
import android.util.SparseArray
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import gg.K_2
import app.adapter.D_2
import app.adapter.k_2
import app.adapter.w_2
import okhttp3.ResponseBody
import java.util.Optional

// One class serving several roles; variant selects the role and delegate holds the wrapped object.
class DelegatingAdapter(val delegate: Any?, val variant: Int) : w_2, Y1.o_2, sh.f_2, w5.q_2, w5.z_2, Hg.u_2, yi.l_2 {

    /**
     * Variant 3 is the only one toString formats specially.
     */
    constructor(text: String) : this(text, 3)

    constructor(packageFragmentProvider: J_2) : this(packageFragmentProvider, 5)

    constructor() : this(SparseArray<Any>(), 7)

    override fun a(): Hg.v_2? {
        return delegate as yh.c_2?
    }

    override fun b(menu: k_2?, closeAll: Boolean) {
        if (menu is D_2) {
            // A D_2 menu gets this extra c(false) call before the close is passed on; other menus
            // skip it.
            menu.V.k().c(false)
        }

        // The close is forwarded only when the delegate's callback e is set.
        val callback = (delegate as o.k_2).e
        if (callback != null) {
            callback.b(menu, closeAll)
        }
    }

    override fun c(view: View): Boolean {
        // The index comes from the clicked pager but moves the delegate's pager: current page 3
        // gives item 2.
        val item = (view as ViewPager2).currentItem - 1
        val pager = (delegate as kb.f_2).e as ViewPager2
        // While N is false nothing moves, yet the click still counts as handled.
        if (pager.N) {
            pager.c(item, true)
        }
        return true
    }

    /**
     * Builder-style setters return this without storing the argument.
     */
    override fun d(visibility: Hg.p_2): Hg.u_2 {
        return this
    }

    override fun e(parameters: List<*>): Hg.u_2 {
        return this
    }

    override fun f(type: wh.x_2): Hg.u_2 {
        return this
    }

    override fun g(parameters: K_2): Hg.u_2 {
        return this
    }

    override fun h(value: Any?): Any? {
        val body = value as ResponseBody?
        return Optional.ofNullable((delegate as yi.l_2).h(body))
    }

    override fun i(): Hg.u_2 {
        return this
    }

    override fun j(menu: k_2?): Boolean {
        val presenter = delegate as o.k_2
        // Identity check: the presenter's own menu c is refused without reaching the callback.
        if (menu === presenter.c) {
            return false
        }
        // U is set before the callback runs, and this cast throws for menus that are not D_2.
        presenter.U = (menu as D_2).W.a
        val callback = presenter.e
        if (callback != null) {
            return callback.j(menu)
        }
        return false
    }

    override fun k(): Hg.u_2 {
        return this
    }

    override fun l(): Hg.u_2 {
        return this
    }

    override fun m(): Hg.u_2 {
        return this
    }

    /**
     * The factory is ignored; each call wraps this in a new w5.A_2.
     */
    override fun m0(factory: w5.v_2?): w5.p_2 {
        return w5.A_2(this)
    }

    override fun n(value: Kg.u_2?): Hg.u_2 {
        return this
    }

    override fun o(owner: Hg.f_2): Hg.u_2 {
        return this
    }

    override fun p(kind: Hg.c_2?): Hg.u_2 {
        return this
    }

    override fun q(name: fh.f_2): Hg.u_2 {
        return this
    }

    override fun r(): Hg.u_2 {
        return this
    }

    override fun s(modality: Hg.z_2): Hg.u_2 {
        return this
    }

    override fun t(classId: fh.b_2): sh.e_2? {
        val fqName = classId.a
        // Fragments are searched in the order D returns them for the class's package name a.
        for (fragment in r4.t_2.D(delegate as J_2, fqName) as ArrayList<G_2>) {
            if (fragment is th.c_2) {
                // The first non-null result wins; fragments of other types are skipped, and null
                // means no match.
                val classData = fragment.A.t(classId)
                if (classData != null) {
                    return classData
                }
            }
        }
        return null
    }

    override fun toString(): String {
        when (variant) {
            3 -> {
                val builder = StringBuilder("DismissCta(text='")
                builder.append(delegate as String)
                builder.append("')")
                // For example, text "OK" gives DismissCta(text='OK').
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    override fun u(uri: Uri?): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.a_2(delegate as ContentResolver?, uri, 0)
    }

    override fun v(additionalAnnotations: Ig.h_2): Hg.u_2 {
        return this
    }

    override fun w(): Hg.u_2 {
        return this
    }

    fun syncPlaybackPosition() {
        val source = delegate as s7.f_2
        // Falls back to the "unset" marker while no offset is known.
        val offset = synchronized(N7.a_2.i) {
            if (N7.a_2.j) N7.a_2.k else -9223372036854775807L
        }

        // The offset is assigned before x(true) is called.
        source.i0 = offset
        source.x(true)
    }
}
