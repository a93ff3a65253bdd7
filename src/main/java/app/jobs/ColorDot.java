/*
 * Badge visual holding one long color; equals compares colors through y0.q_2.d, while hashCode and
 * toString derive from the same field.
 */
package app.jobs;

public final class ColorDot implements BadgeVisual {
    public final long color;

    public ColorDot(long color) {
        this.color = color;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorDot)) {
            return false;
        }
        ColorDot colorDot = (ColorDot) obj;
        // Two dots are equal when y0.q_2.d accepts their colors; any object that is not a
        // ColorDot, including null, is unequal.
        return y0.q_2.d(this.color, colorDot.color);
    }

    @Override
    public final int hashCode() {
        int staticValue = y0.q_2.l;
        return app.core2.C_2.a(this.color);
    }

    @Override
    public final String toString() {
        return Y0.s_2.q("Dot(color=", y0.q_2.j(this.color), ")");
    }
}
