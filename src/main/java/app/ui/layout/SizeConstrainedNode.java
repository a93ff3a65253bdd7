/*
 * Layout node that sizes its child from two optional MutableIntState fields scaled by scale,
 * falling back to bounds read from the incoming constraints when a state is null or holds
 * Integer.MAX_VALUE. The node reports the child's own size and places it through s_2. The four
 * intrinsic size methods delegate to InlinedLayoutUpdater.
 */
package app.ui.layout;

import G4.s_2;

import O0.L_2;
import O0.N_2;
import O0.O_2;
import O0.a0_2;
import O0.InlinedLayoutUpdater;

import Q0.A_2;
import Q0.Q_2;

import androidx.compose.runtime.MutableIntState;

import o1.a_2;
import o1.b_2;

public final class SizeConstrainedNode extends r0.r implements A_2 {
    public float scale;
    public MutableIntState widthState;
    public MutableIntState heightState;

    @Override
    public final int b(Q_2 scope, L_2 measurable, int n) {
        return InlinedLayoutUpdater.d(this, scope, measurable, n);
    }

    @Override
    public final N_2 c(O_2 measureScope, L_2 measurable, long l) {
        MutableIntState dialogHost = this.widthState;
        // Integer.MAX_VALUE marks an unset dimension; any other value is multiplied by scale and
        // rounded, so a width of 200 with scale 1.5 becomes 300.
        int n = dialogHost != null && dialogHost.getValue().intValue() != Integer.MAX_VALUE ? Math.round(dialogHost.getValue().floatValue() * this.scale) : Integer.MAX_VALUE;
        MutableIntState dialogHost2 = this.heightState;
        int n2 = dialogHost2 != null && dialogHost2.getValue().intValue() != Integer.MAX_VALUE ? Math.round(dialogHost2.getValue().floatValue() * this.scale) : Integer.MAX_VALUE;
        int n3 = n != Integer.MAX_VALUE ? n : a_2.j(l);
        int n4 = n2 != Integer.MAX_VALUE ? n2 : a_2.i(l);
        // A set dimension is used as both bounds of its axis, fixing that axis exactly; an unset
        // axis takes both of its bounds from l.
        a0_2 placeable = measurable.n(b_2.a(n3, n == Integer.MAX_VALUE ? a_2.h(l) : n, n4,
                n2 == Integer.MAX_VALUE ? a_2.g(l) : n2));
        // The layout result uses the placeable's own size from its a and b fields and places it
        // through s_2 mode 7.
        return InlinedLayoutUpdater.t(measureScope, placeable.a, placeable.b, new s_2(placeable, 7));
    }

    @Override
    public final int d(Q_2 scope, L_2 measurable, int n) {
        return InlinedLayoutUpdater.j(this, scope, measurable, n);
    }

    @Override
    public final int f(Q_2 scope, L_2 measurable, int n) {
        return InlinedLayoutUpdater.m(this, scope, measurable, n);
    }

    @Override
    public final int i(Q_2 scope, L_2 measurable, int n) {
        return InlinedLayoutUpdater.g(this, scope, measurable, n);
    }
}
