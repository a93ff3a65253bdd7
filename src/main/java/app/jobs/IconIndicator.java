/*
 * Badge visual made of an integer image reference and a y0.q_2 tint, with equality over both
 * fields.
 */
package app.jobs;

public final class IconIndicator implements BadgeVisual {
    public final int imageVector;
    public final y0.q_2 tint;

    public IconIndicator(int imageVector, y0.q_2 tint) {
        this.imageVector = imageVector;
        this.tint = tint;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IconIndicator)) {
            return false;
        }
        IconIndicator iconIndicator = (IconIndicator) obj;
        return this.imageVector == iconIndicator.imageVector && this.tint.equals(iconIndicator.tint);
    }

    @Override
    public final int hashCode() {
        // Hash adds app.core2.C_2.a of the tint's a value to imageVector times 31; for example,
        // imageVector 2 contributes 62.
        return app.core2.C_2.a(this.tint.a) + (this.imageVector * 31);
    }

    @Override
    public final String toString() {
        return "Icon(imageVector=" + this.imageVector + ", tint=" + this.tint + ")";
    }
}
